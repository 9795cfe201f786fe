/*
 * A balloon sprite that moves by itself once attached: its constructor registers a PhysicsHandler
 * with a random upward velocity and a downward acceleration.
 */
package tr.com.aldato.alper.christmasballoonpop;

import java.util.Random;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Balloon extends Sprite{
    private static Random rand = new Random();

    public Balloon(float pX,
                   float pY,
                   ITextureRegion pITextureRegion,
                   VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(pX,pY,pITextureRegion,pVertexBufferObjectManager);

        if(getY()<100)
            detachSelf();

        PhysicsHandler physicsHandler = new PhysicsHandler(this);
        this.registerUpdateHandler(physicsHandler);
        // Horizontal speed is 80 minus 0..159, so -79..80 px/s. Vertical speed is -80 to -560 in
        // steps of 80, so the balloon always starts rising; for example, nextInt(7)=2 gives -240.
        physicsHandler.setVelocity(80 - rand.nextInt(160),-(rand.nextInt(7)+1)*80);
        // A positive Y acceleration of 10..39 px/s² slowly bends the climb back down.
        physicsHandler.setAccelerationY(rand.nextInt(30)+10);
    }
}
