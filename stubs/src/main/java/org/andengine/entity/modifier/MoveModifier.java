// Stand-in for AndEngine's MoveModifier: moves its entity linearly from (fromX, fromY) to
// (toX, toY) over its duration, then leaves it at the end.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class MoveModifier {
    private float mDuration;
    private float mFromX;
    private float mToX;
    private float mFromY;
    private float mToY;
    private float mSecondsElapsed;

    public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
        reset(pDuration, pFromX, pToX, pFromY, pToY);
    }

    public void reset(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
        mDuration = pDuration;
        mFromX = pFromX;
        mToX = pToX;
        mFromY = pFromY;
        mToY = pToY;
        mSecondsElapsed = 0;
    }

    public void onUpdate(float pSecondsElapsed, Entity pEntity) {
        if (mSecondsElapsed >= mDuration) {
            return;
        }
        mSecondsElapsed = Math.min(mSecondsElapsed + pSecondsElapsed, mDuration);
        float percentage = mSecondsElapsed / mDuration;
        pEntity.setPosition(mFromX + (mToX - mFromX) * percentage,
                mFromY + (mToY - mFromY) * percentage);
    }
}
