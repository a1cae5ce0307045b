/* Stand-in for AndEngine GLES1's MusicManager: the engine hands it out only when its options ask
 * for music; with no sound output there is nothing for it to mix. */
package org.anddev.andengine.audio.music;

public class MusicManager {
}
