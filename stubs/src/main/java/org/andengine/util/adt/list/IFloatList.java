// Stand-in for AndEngine's IFloatList.
package org.andengine.util.adt.list;

public interface IFloatList {
}
