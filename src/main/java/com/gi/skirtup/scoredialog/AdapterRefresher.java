/*
 * Runnable posted to the ranking ListView so that the dialog's new adapter is set on the UI
 * thread.
 */
package com.gi.skirtup.scoredialog;

final class AdapterRefresher implements Runnable
{
	private SaveScoreListener listener;

	AdapterRefresher(SaveScoreListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public final void run()
	{
		listener.dialog.listView.setAdapter(listener.dialog.adapter);
	}
}
