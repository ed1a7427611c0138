/*
 * Holds a player name and points, the points being the seconds that RankingAdapter shows as mm:ss;
 * the no-argument constructor leaves name null and points 0.
 */
package com.gi.skirtup.main.free;

public final class ScoreEntry
{
    private String name;
    private int points;

    public ScoreEntry()
    {
    }

    public ScoreEntry(String name, int points)
    {
        this.name = name;
        this.points = points;
    }

    public final String getName()
    {
    	return name;
	}

    public final int getPoints()
    {
    	return points;
	}
}
