// Stand-in for AndEngine's Music: keeps the play state of a music track; no sound is made.
package org.andengine.audio.music;

public class Music {
    private boolean mLooping;
    private boolean mPlaying;

    public boolean isLooping() {
        return mLooping;
    }

    public void setLooping(boolean pLooping) {
        mLooping = pLooping;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void play() {
        mPlaying = true;
    }

    public void resume() {
        mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }
}
