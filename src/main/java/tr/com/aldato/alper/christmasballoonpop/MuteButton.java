/*
 * A two-tile sprite that toggles the background music on each touch-down, with the tile showing
 * the new state. MainActivity.onRestart reads the tile to decide whether to resume the music.
 */
package tr.com.aldato.alper.christmasballoonpop;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MuteButton extends TiledSprite{

    public static final int MUTE = 0;
    public static final int UNMUTE = 1;

    public MuteButton(float pX,
                      float pY,
                      ITiledTextureRegion pTiledTextureRegion,
                      VertexBufferObjectManager pTiledSpriteVertexBufferObject)
    {
        super(pX, pY, pTiledTextureRegion, pTiledSpriteVertexBufferObject);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                 float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // The toggle follows the actual music state, not the tile. For example, if the music is
        // not playing, a tap plays it and switches to UNMUTE.
        if(pSceneTouchEvent.isActionDown())
        {
            if(ResourceManager.getInstance().mMusic.isPlaying()) {
                this.setCurrentTileIndex(MUTE);
                ResourceManager.getInstance().mMusic.pause();
            }
            else
            {
                this.setCurrentTileIndex(UNMUTE);
                ResourceManager.getInstance().mMusic.play();
            }
            return true;
        }
        // Touch events other than down are passed to the base class's handling.
        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
}
