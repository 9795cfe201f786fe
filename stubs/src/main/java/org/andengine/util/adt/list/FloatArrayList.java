// Stand-in for AndEngine's FloatArrayList: a list of floats with room for the given count.
package org.andengine.util.adt.list;

public class FloatArrayList implements IFloatList {
    private final float[] mItems;

    public FloatArrayList(int pInitialCapacity) {
        mItems = new float[pInitialCapacity];
    }
}
