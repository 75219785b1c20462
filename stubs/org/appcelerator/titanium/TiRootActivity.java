// Stand-in for the Titanium SDK: the launcher activity boots the app's modules and runs app.js
// (the compiled class "app" of the app's id).
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;

public class TiRootActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		TiApplication app = (TiApplication) getApplication();
		TiContext tiContext = new TiContext(app, "");
		app.bootModulesOnce(tiContext);
		tiContext.include("app.js");
	}
}
