/*
 * Supplies fixed metadata about the app to the Titanium runtime through ITiAppInfo: identifier,
 * name, version, publisher details, icon file, analytics and display flags. Every getter returns a
 * constant, and only the constructor has a side effect.
 */
package com.bravenia.OHLHockeyScores;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class OhlScoresAppInfo
	implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";
	
	public OhlScoresAppInfo(TiApplication app)
	{
		// Constructing this object sets the deploy type to production in the application's shared
		// system properties, so creating it changes app-wide state and not just this object.
		app.getSystemProperties().setString("ti.deploytype", "production");
	}

	public String getId()
	{
		return "com.bravenia.OHLHockeyScores";
	}

	public String getName()
	{
		return "OHL Scores";
	}

	public String getVersion()
	{
		return "1.0";
	}

	public String getPublisher()
	{
		return "Example Publisher";
	}

	public String getUrl()
	{
		return "http://publisher.example/";
	}

	public String getCopyright()
	{
		return "2011 by Example Publisher";
	}

	public String getDescription()
	{
		return "not specified";
	}

	public String getIcon()
	{
		return "appicon.png";
	}

	public boolean isAnalyticsEnabled()
	{
		return true;
	}

	public String getGUID()
	{
		return "YOUR_APP_GUID";
	}
	
	public boolean isFullscreen()
	{
		return false;
	}

	public boolean isNavBarHidden()
	{
		return false;
	}
}
