/*
 * Caches the name and time TextViews of one ranking row, looking each up on first access so a
 * recycled row searches its views only once.
 */
package com.gi.skirtup.ranking;

import android.view.View;
import android.widget.TextView;

import com.gi.skirtup.ads.R;

public final class RankingRowHolder
{
	private View root;
	private TextView nameView;
	private TextView timeView;

	public RankingRowHolder(View root)
	{
		this.root = root;
	}

	public final TextView getNameView()
	{
		if (nameView == null)
			nameView = (TextView) root.findViewById(R.id.txtNombre);
		return nameView;
	}

	public final TextView getTimeView()
	{
		if (timeView == null)
			timeView = (TextView) root.findViewById(R.id.txtTiempo);
		return timeView;
	}
}
