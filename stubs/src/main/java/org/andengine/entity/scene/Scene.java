// Stand-in for AndEngine's Scene: the root entity, and the touch areas that a touch is handed to.
package org.andengine.entity.scene;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private final List<Sprite> mTouchAreas = new ArrayList<Sprite>();
    private final SparseArray<Sprite> mBoundTouchAreas = new SparseArray<Sprite>();
    private boolean mFrontToBack;
    private boolean mTouchAreaBindingOnActionDown;

    public List<Sprite> getTouchAreas() {
        return mTouchAreas;
    }

    public void registerTouchArea(Sprite pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public boolean unregisterTouchArea(Sprite pTouchArea) {
        return mTouchAreas.remove(pTouchArea);
    }

    /** The last registered touch area is asked first. */
    public void setOnAreaTouchTraversalFrontToBack() {
        mFrontToBack = true;
    }

    /** The moves and the up of a pointer go to the area that took its down. */
    public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
        mTouchAreaBindingOnActionDown = pEnabled;
    }

    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        int pointerID = pSceneTouchEvent.getPointerID();
        Sprite boundTouchArea = mBoundTouchAreas.get(pointerID);
        if (boundTouchArea != null && !pSceneTouchEvent.isActionDown()) {
            if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_MOVE) {
                mBoundTouchAreas.remove(pointerID);
            }
            return onAreaTouched(boundTouchArea, pSceneTouchEvent);
        }
        List<Sprite> touchAreas = new ArrayList<Sprite>(mTouchAreas);
        if (mFrontToBack) {
            Collections.reverse(touchAreas);
        }
        for (Sprite touchArea : touchAreas) {
            if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
                    && onAreaTouched(touchArea, pSceneTouchEvent)) {
                if (mTouchAreaBindingOnActionDown && pSceneTouchEvent.isActionDown()) {
                    mBoundTouchAreas.put(pointerID, touchArea);
                }
                return true;
            }
        }
        // Unlike AndEngine's Scene, this stub passes a touch that no area takes to no scene touch
        // listener or child scene.
        return false;
    }

    private static boolean onAreaTouched(Sprite pTouchArea, TouchEvent pSceneTouchEvent) {
        // In this stub the local coordinates are only the touch minus the area's scene position,
        // while AndEngine's conversion also undoes rotation and scale.
        float[] position = pTouchArea.getSceneCoordinates();
        return pTouchArea.onAreaTouched(pSceneTouchEvent, pSceneTouchEvent.getX() - position[0],
                pSceneTouchEvent.getY() - position[1]);
    }
}
