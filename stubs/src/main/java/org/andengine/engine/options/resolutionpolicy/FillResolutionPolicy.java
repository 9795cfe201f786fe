// Stand-in for AndEngine's FillResolutionPolicy: the camera is stretched over the whole view.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
