// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: border, spacing and padding are taken; no
// packing is done.
package org.andengine.opengl.texture.atlas.buildable.builder;

public class BlackPawnTextureAtlasBuilder<S, T> implements ITextureAtlasBuilder<S, T> {
    public BlackPawnTextureAtlasBuilder(int pTextureAtlasBorderSpacing,
                                        int pTextureAtlasSourceSpacing, int pTextureAtlasSourcePadding) {
    }
}
