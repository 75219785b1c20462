/*
 * Defines the Android application object that starts the Titanium runtime for this app. onCreate
 * installs the app info and the stylesheet in a fixed order. bootModules registers the built-in
 * Titanium modules plus metadata for the admob module. requireModule builds that admob module on
 * demand when the runtime's own lookup returns nothing.
 */
package com.bravenia.OHLHockeyScores;

import com.studioclassics.admob.AdmobModule;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiContext;

import ti.modules.titanium.analytics.AnalyticsModule;
import ti.modules.titanium.android.AndroidModule;
import ti.modules.titanium.api.APIModule;
import ti.modules.titanium.app.AppModule;
import ti.modules.titanium.filesystem.FilesystemModule;
import ti.modules.titanium.json.JSONModule;
import ti.modules.titanium.locale.LocaleModule;
import ti.modules.titanium.media.MediaModule;
import ti.modules.titanium.network.NetworkModule;
import ti.modules.titanium.platform.PlatformModule;
import ti.modules.titanium.ui.UIModule;
import ti.modules.titanium.xml.XMLModule;

public final class OhlScoresApplication extends TiApplication
{
	private static final String TAG = "OhlScoresApplication";

	@Override
	public void onCreate()
	{
		// Base setup runs first. appInfo is set before postAppInfo() is called, and the stylesheet
		// is set before postOnCreate(), so each post hook runs only after the field above it is in
		// place.
		super.onCreate();

		appInfo = new OhlScoresAppInfo(this);
		postAppInfo();

		stylesheet = new ApplicationStylesheet();

		postOnCreate();
	}

	@Override
	protected void bootModules(TiContext tiContext)
	{
        modules.add(new XMLModule(tiContext));
        modules.add(new NetworkModule(tiContext));
        modules.add(new PlatformModule(tiContext));
        modules.add(new LocaleModule(tiContext));
        modules.add(new MediaModule(tiContext));
        modules.add(new AppModule(tiContext));
        modules.add(new AnalyticsModule(tiContext));
        modules.add(new JSONModule(tiContext));
        modules.add(new APIModule(tiContext));
        modules.add(new UIModule(tiContext));
        modules.add(new FilesystemModule(tiContext));
        modules.add(new AndroidModule(tiContext));

        // Only metadata for admob is recorded here and no instance is created; the module object
        // itself is built later in requireModule.
        KrollModule.addModuleInfo(new KrollModuleInfo("admob", "com.studioclassics.admob", "2fa4573e-29b1-4f32-be23-935e7407e461", "0.1", "My module", "Your Name", "Specify your license", "Copyright (c) 2011 by Your Company"));
	}
	@Override
	public KrollModule requireModule(TiContext self, KrollModuleInfo info)
	{
		// The base lookup is tried first. Only when it yields null and the id is
		// com.studioclassics.admob is an AdmobModule created and added to modules. Any other
		// unresolved id returns null.
		KrollModule module = super.requireModule(self, info);
		if (module == null)
		{
		    if ("com.studioclassics.admob".equals(info.getId())) {
		        module = new AdmobModule( self );
                }
			if (module != null) {
                modules.add(module);
            }
		}
		return module;
	}
}
