// Stand-in for AndEngine's wake lock options.
package org.andengine.engine.options;

public enum WakeLockOptions {
    SCREEN_ON
}
