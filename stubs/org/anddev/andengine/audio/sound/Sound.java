/* Stand-in for AndEngine GLES1's Sound: state only, no sound output. */
package org.anddev.andengine.audio.sound;

import org.anddev.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
}
