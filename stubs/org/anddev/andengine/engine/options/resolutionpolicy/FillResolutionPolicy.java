/* Stand-in for AndEngine GLES1's FillResolutionPolicy: the surface fills its parent, as the
 * default layout parameters of BaseGameActivity already ask. */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
