// Stand-in for AndEngine's Entity: a position in the scene tree with update handlers, modifiers and
// children. Nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.MoveModifier;

public class Entity {
    private final List<Entity> mChildren = new ArrayList<Entity>();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    private final List<MoveModifier> mEntityModifiers = new ArrayList<MoveModifier>();
    private Entity mParent;
    private float mX;
    private float mY;
    private boolean mVisible = true;
    private boolean mDisposed;

    public Entity() {
    }

    public Entity(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean pVisible) {
        mVisible = pVisible;
    }

    public Entity getParent() {
        return mParent;
    }

    public List<Entity> getChildren() {
        return mChildren;
    }

    public void attachChild(Entity pEntity) {
        // Attaching does not check for an existing parent, so an entity can end up in two child
        // lists; AndEngine throws IllegalStateException in that case.
        pEntity.mParent = this;
        mChildren.add(pEntity);
    }

    public boolean detachChild(Entity pEntity) {
        if (!mChildren.remove(pEntity)) {
            return false;
        }
        pEntity.mParent = null;
        return true;
    }

    public boolean detachSelf() {
        return mParent != null && mParent.detachChild(this);
    }

    // There are no GL buffers to free in the stand-in; it only notes the call.
    public void dispose() {
        mDisposed = true;
    }

    public boolean isDisposed() {
        return mDisposed;
    }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
        return mUpdateHandlers.remove(pUpdateHandler);
    }

    public int getUpdateHandlerCount() {
        return mUpdateHandlers.size();
    }

    public void registerEntityModifier(MoveModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    public boolean unregisterEntityModifier(MoveModifier pEntityModifier) {
        return mEntityModifiers.remove(pEntityModifier);
    }

    /** Handlers, then modifiers, then children, over copies so that callbacks may change them. */
    public void onUpdate(float pSecondsElapsed) {
        for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
            updateHandler.onUpdate(pSecondsElapsed);
        }
        for (MoveModifier entityModifier : new ArrayList<MoveModifier>(mEntityModifiers)) {
            entityModifier.onUpdate(pSecondsElapsed, this);
        }
        for (Entity child : new ArrayList<Entity>(mChildren)) {
            if (child.mParent == this) {
                child.onUpdate(pSecondsElapsed);
            }
        }
    }

    /** The position in the scene: this one's plus its parents'. */
    public float[] getSceneCoordinates() {
        // Only offsets are added: no scale or rotation is applied, unlike AndEngine, which
        // converts through each entity's transformation.
        float x = mX;
        float y = mY;
        for (Entity parent = mParent; parent != null; parent = parent.mParent) {
            x += parent.mX;
            y += parent.mY;
        }
        return new float[] {x, y};
    }
}
