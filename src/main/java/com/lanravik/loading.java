package com.lanravik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The screen between the menu or GameOver and the game: it starts Main and finishes, so back
 * from the game never returns here.
 */
public class loading extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, Main.class));
		finish();
	}
}
