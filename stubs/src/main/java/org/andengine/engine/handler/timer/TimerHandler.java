// Stand-in for AndEngine's TimerHandler: calls back each time its seconds have passed (once unless
// auto-reset). The elapsed time is kept while it is unregistered.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
    private final float mTimerSeconds;
    private final boolean mAutoReset;
    private final ITimerCallback mTimerCallback;
    private float mSecondsElapsed;
    private boolean mTriggered;

    public TimerHandler(float pTimerSeconds, ITimerCallback pTimerCallback) {
        this(pTimerSeconds, false, pTimerCallback);
    }

    public TimerHandler(float pTimerSeconds, boolean pAutoReset, ITimerCallback pTimerCallback) {
        mTimerSeconds = pTimerSeconds;
        mAutoReset = pAutoReset;
        mTimerCallback = pTimerCallback;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (mTriggered) {
            return;
        }
        mSecondsElapsed += pSecondsElapsed;
        while (mSecondsElapsed >= mTimerSeconds && !mTriggered) {
            mSecondsElapsed -= mTimerSeconds;
            mTriggered = !mAutoReset;
            mTimerCallback.onTimePassed(this);
        }
    }
}
