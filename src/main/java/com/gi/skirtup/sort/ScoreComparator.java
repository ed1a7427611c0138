/*
 * Orders entries by descending points and returns only -1, 0 or 1; if either entry is null the
 * pair compares equal.
 */
package com.gi.skirtup.sort;

import com.gi.skirtup.main.free.ScoreEntry;

import java.util.Comparator;

public final class ScoreComparator implements Comparator<ScoreEntry>
{
	@Override
	public final int compare(ScoreEntry scoreEntry1, ScoreEntry scoreEntry2)
	{
		int result = 0;
		if (scoreEntry1 != null && scoreEntry2 != null)
		{
			result = scoreEntry2.getPoints() - scoreEntry1.getPoints();
			// Reduces the difference to its sign. Example: 5 versus 3 gives 3-5 = -2, then -1, so
			// the entry with 5 sorts first.
			result =  result != 0 ? (result / Math.abs(result)) : result;
		}
		
	    return result;
	}
}
