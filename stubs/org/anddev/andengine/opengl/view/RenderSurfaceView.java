/* Stand-in for AndEngine GLES1's RenderSurfaceView: a plain view with no OpenGL. Its renderer,
 * the engine, receives its touches. */
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.anddev.andengine.engine.Engine;

public class RenderSurfaceView extends View {

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setRenderer(final Engine pEngine) {
		this.setOnTouchListener(pEngine);
	}
}
