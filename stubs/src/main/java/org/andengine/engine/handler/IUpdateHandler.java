// Stand-in for AndEngine's update handler: called with the seconds elapsed on each engine update.
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);
}
