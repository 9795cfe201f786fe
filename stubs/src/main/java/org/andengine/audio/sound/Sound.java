// Stand-in for AndEngine's Sound: there is no audio device, so playing and stopping make no sound.
package org.andengine.audio.sound;

public class Sound {
    public void play() {
    }

    public void stop() {
    }
}
