/* Stand-in for AndEngine GLES1's Music: state only, no sound output. */
package org.anddev.andengine.audio.music;

import org.anddev.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
}
