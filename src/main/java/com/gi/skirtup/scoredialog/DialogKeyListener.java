/*
 * Logs each key code and consumes Enter, so the name field never handles Enter; every other key
 * goes on to the field's normal handling.
 */
package com.gi.skirtup.scoredialog;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

final class DialogKeyListener implements View.OnKeyListener
{
	private ScoreDialog dialog;

	DialogKeyListener(ScoreDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event)
	{
		Log.d("KEYS", keyCode+"");
		return (keyCode == KeyEvent.KEYCODE_ENTER);
	}
}
