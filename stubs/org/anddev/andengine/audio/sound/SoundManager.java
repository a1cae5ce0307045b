/* Stand-in for AndEngine GLES1's SoundManager: the engine hands it out only when its options ask
 * for sound; with no sound output there is nothing for it to mix. */
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
