// Stand-in for AndEngine's PhysicsHandler: moves its entity by velocity and acceleration.
package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;

public class PhysicsHandler implements IUpdateHandler {
    private final Entity mEntity;
    private float mVelocityX;
    private float mVelocityY;
    private float mAccelerationY;

    public PhysicsHandler(Entity pEntity) {
        mEntity = pEntity;
    }

    public void setVelocity(float pVelocityX, float pVelocityY) {
        mVelocityX = pVelocityX;
        mVelocityY = pVelocityY;
    }

    public void setAccelerationY(float pAccelerationY) {
        mAccelerationY = pAccelerationY;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        // Unlike AndEngine's PhysicsHandler, this stub applies no x acceleration and no angular
        // velocity.
        mVelocityY += mAccelerationY * pSecondsElapsed;
        mEntity.setPosition(mEntity.getX() + mVelocityX * pSecondsElapsed,
                mEntity.getY() + mVelocityY * pSecondsElapsed);
    }
}
