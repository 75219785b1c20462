/*
 * Provides the application's stylesheet, a TiStylesheet with no added entries.
 */
package com.bravenia.OHLHockeyScores;

import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends TiStylesheet
{
	public ApplicationStylesheet()
	{
	}
}
