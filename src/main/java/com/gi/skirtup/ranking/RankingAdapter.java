/*
 * Binds ScoreEntry items to fila_ranking rows, showing the name and the points as minutes:seconds;
 * recycled rows reuse the holder kept in their tag.
 */
package com.gi.skirtup.ranking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.gi.skirtup.ads.R;
import com.gi.skirtup.main.free.ScoreEntry;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public final class RankingAdapter extends ArrayAdapter<ScoreEntry>
{
	public RankingAdapter(Context context, List<ScoreEntry> data)
	{
		// -1 is passed as the layout id because getView inflates its rows itself.
		super(context, -1, data);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		View rowView;
		RankingRowHolder holder;
		ScoreEntry scoreEntry = getItem(position);
		
		// Every row this adapter creates gets a holder tag, which is why a recycled row can be
		// cast back to a holder.
		if (convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);			
			rowView = inflater.inflate(R.layout.fila_ranking, null, false);
			holder = new RankingRowHolder(rowView);
			rowView.setTag(holder);
		}
		else
		{
			rowView = convertView;
			holder = (RankingRowHolder) rowView.getTag();
		}
		holder.getNameView().setText(scoreEntry.getName());
		
		SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
		// The value is a duration, so it must not be shifted by the local time zone
		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		// Points are seconds, turned into milliseconds and formatted as a UTC time: 75 gives
		// "01:15", and 3600 or more wraps because hours are not shown (3675 also gives "01:15").
		int timeInMil = scoreEntry.getPoints() * 1000;
		holder.getTimeView().setText(formatter.format(new Date(timeInMil)));
		
		return rowView;
	}
}
