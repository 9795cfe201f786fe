/*
 * Loads the game's textures, sounds and music from the app's assets and keeps them in public
 * fields of one lazily created shared instance. Each texture loader places one or more images in a
 * new buildable atlas, packs them with a Black Pawn builder and uploads the atlas through load().
 * The audio loaders create their objects through the engine's sound and music managers. Each
 * loaded field stays null until its loader has run, so callers must run the matching loader before
 * reading a field.
 */
package tr.com.aldato.alper.christmasballoonpop;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class ResourceManager {
	/**
	 * Set by getInstance on first use; it is public and non-final, so code elsewhere can also read
	 * or replace it directly.
	 */
	public static ResourceManager INSTANCE = null;
	/**
	 * Six pop sounds at indices 0 to 5, filled in order by loadGameSound; an entry stays null if
	 * loading stopped before reaching it.
	 */
	public Sound mPopSound[] = new Sound[6];
	public Sound mHohohoSound;
	public Sound mBellSound;
	public Music mMusic;
	public ITextureRegion mBackgroundTextureRegion;
	public ITextureRegion mPlayButtonTextureRegion;
	public ITextureRegion mSleighITextureRegion;
	public ITiledTextureRegion mButtonTextureRegion;
	public TiledSprite mMuteButton;
	public InterstitialAd mInterstitialAd;
	
	/**
	 * Filled one per index by loadGameTextures, from ball1.png at index 0 to ball6.png at index 5.
	 */
	public ITextureRegion mBalloonTextureRegion[] = new ITextureRegion[6];
	/**
	 * Its length of 7 sets how many gift images loadGamePopTextures reads.
	 */
	public ITextureRegion mPopITextureRegion[] = new ITextureRegion[7];
	/**
	 * Its length of 4 sets how many images loadGameSGiftTextures reads, sgift1.png to sgift4.png.
	 */
	public ITextureRegion mSGiftITextureRegion[] = new ITextureRegion[4];
	
	/**
	 * Private so that instances come only from getInstance.
	 */
	private ResourceManager() {		
	}
	
	public static ResourceManager getInstance() {
		// The first call creates the instance, and later calls return that same object as long as
		// INSTANCE is not replaced.
		if (INSTANCE == null) {
			INSTANCE = new ResourceManager();
		}
		return INSTANCE;
	}
	
	public synchronized void loadGameBackgroundTextures(Engine pEngine, Context pContext) {
		// The base path is a static setting of the factory, so it also applies to later loaders
		// that do not set it themselves.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		BuildableBitmapTextureAtlas bitmapTextureAtlas = new BuildableBitmapTextureAtlas(pEngine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		mBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, pContext, "background.png");
		mPlayButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, pContext, "playbutton.png");		
		try {
			// Packs both regions into the 1024 by 1024 atlas with one pixel of border, spacing and
			// padding; if they do not fit, the exception is only printed and the atlas is still
			// loaded below.
			bitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		// Uploads the packed atlas through the engine's texture manager; the regions can be drawn
		// only after this step.
		bitmapTextureAtlas.load();		
	}
	
	public synchronized void loadGameSleighTextures(Engine pEngine, Context pContext) {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		BuildableBitmapTextureAtlas bitmapTextureAtlas = new BuildableBitmapTextureAtlas(pEngine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		mSleighITextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, pContext, "sleigh.png");
		try {
			bitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		bitmapTextureAtlas.load();		
	}
	/**
	 * Unlike the other texture loaders, this one never sets the asset base path, so snd.png is
	 * read from whatever path the factory last held, for example gfx/ after any other texture
	 * loader has run.
	 */
	public synchronized void loadGameButtonTextures(Engine pEngine, Context pContext) {
		BuildableBitmapTextureAtlas bitmapTextureAtlas = new BuildableBitmapTextureAtlas(pEngine.getTextureManager(), 96, 48, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Splits snd.png into 2 columns and 1 row, giving two tiles that are each half the image's
		// width, for example 48 by 48 if the image fills the 96 by 48 atlas.
		mButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(bitmapTextureAtlas, pContext.getAssets(), "snd.png", 2, 1);
		try {
			// Zero border, spacing and padding let the tiles use the small atlas exactly; any
			// extra pixel would need room the 96 by 48 atlas may not have.
			bitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		bitmapTextureAtlas.load();
	}
	
	public synchronized void loadGameTextures(Engine pEngine, Context pContext) {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		BuildableBitmapTextureAtlas bitmapTextureAtlas = new BuildableBitmapTextureAtlas(pEngine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		mBalloonTextureRegion[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, pContext, "ball1.png");
		mBalloonTextureRegion[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, pContext, "ball2.png");
		mBalloonTextureRegion[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, pContext, "ball3.png");
		mBalloonTextureRegion[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, pContext, "ball4.png");
		mBalloonTextureRegion[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, pContext, "ball5.png");
		mBalloonTextureRegion[5] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, pContext, "ball6.png");
		try {
			// All six balloons must fit together in one 1024 by 1024 atlas with their one-pixel
			// gaps; otherwise the exception is printed and loading goes on.
			bitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		bitmapTextureAtlas.load();		
	}
	
	
	public synchronized void loadGamePopTextures(Engine pEngine, Context pContext) {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		BuildableBitmapTextureAtlas bitmapTextureAtlas = new BuildableBitmapTextureAtlas(pEngine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		
		// Trace: i = 0 reads gift1.png into index 0, and i = 6 reads gift7.png into index 6.
		for (int i = 0; i < mPopITextureRegion.length; i++) {
			mPopITextureRegion[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, pContext, "gift"+(i+1)+".png");
		}		
		try {
			bitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		bitmapTextureAtlas.load();		
	}
	
	public synchronized void loadGameSGiftTextures(Engine pEngine, Context pContext) {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		BuildableBitmapTextureAtlas bitmapTextureAtlas = new BuildableBitmapTextureAtlas(pEngine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		
		// The file number is always the index plus one, so index 3 holds sgift4.png.
		for (int i = 0; i < mSGiftITextureRegion.length; i++) {
			mSGiftITextureRegion[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, pContext, "sgift"+(i+1)+".png");
		}		
		try {
			bitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		bitmapTextureAtlas.load();		
	}
	
	public synchronized void loadGameMusic(Engine pEngine, Context pContext) {
		// Music and sounds are read from sfx/, which is kept apart from the gfx/ folder set on the
		// texture factory.
		MusicFactory.setAssetBasePath("sfx/");
		try {
			// If creation throws, mMusic keeps its previous value, which is null on the first
			// call.
			mMusic = MusicFactory.createMusicFromAsset(pEngine.getMusicManager(), pContext, "music.mp3");
		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}
	
	public synchronized void loadGameSound(Engine pEngine, Context pContext) {
		SoundFactory.setAssetBasePath("sfx/");
		// All eight sounds share one try block, so the first failure skips the rest: if pop3.mp3
		// fails, mPopSound[2] to [5] and both later sounds keep their earlier values.
		try {
			mPopSound[0] = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "pop1.mp3");
			mPopSound[1] = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "pop2.mp3");
			mPopSound[2] = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "pop3.mp3");
			mPopSound[3] = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "pop4.mp3");
			mPopSound[4] = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "pop5.mp3");
			mPopSound[5] = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "pop6.mp3");
			mHohohoSound = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "hohoho.mp3");
			mBellSound = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "bell.mp3");

		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}
}
