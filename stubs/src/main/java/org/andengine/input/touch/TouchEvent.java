// Stand-in for AndEngine's TouchEvent: one pointer's action at a point of the scene.
package org.andengine.input.touch;

import android.view.MotionEvent;

/**
 * Built directly with fixed values and no MotionEvent, unlike AndEngine's pooled, reusable
 * TouchEvent.
 */
public class TouchEvent {
    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int ACTION_UP = MotionEvent.ACTION_UP;
    public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;

    private final int mAction;
    private final int mPointerID;
    private final float mX;
    private final float mY;

    public TouchEvent(int pAction, int pPointerID, float pX, float pY) {
        mAction = pAction;
        mPointerID = pPointerID;
        mX = pX;
        mY = pY;
    }

    public int getAction() {
        return mAction;
    }

    public int getPointerID() {
        return mPointerID;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public boolean isActionDown() {
        return mAction == ACTION_DOWN;
    }

    public boolean isActionUp() {
        return mAction == ACTION_UP;
    }
}
