/*
 * Serves as the app's root activity, adding nothing to TiRootActivity.
 */
package com.bravenia.OHLHockeyScores;

import org.appcelerator.titanium.TiRootActivity;

public final class OhlScoresActivity extends TiRootActivity
{
	public OhlScoresActivity()
	{
		super();
	}
}
