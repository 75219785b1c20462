// Stand-in for the Titanium SDK: the Android application that holds the app info, the
// stylesheet, the system properties and the booted modules.
package org.appcelerator.titanium;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;

public abstract class TiApplication extends Application
{
	private static final String TAG = "TiApplication";
	private static TiApplication instance;

	protected ITiAppInfo appInfo;
	protected TiStylesheet stylesheet;
	protected final ArrayList<KrollModule> modules = new ArrayList<>();
	private TiProperties systemProperties;

	public static TiApplication getInstance()
	{
		return instance;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
		systemProperties = new TiProperties(this, "titanium.system");
	}

	public TiProperties getSystemProperties()
	{
		return systemProperties;
	}

	public ITiAppInfo getAppInfo()
	{
		return appInfo;
	}

	public TiStylesheet getStylesheet()
	{
		return stylesheet;
	}

	protected void postAppInfo()
	{
		Log.i(TAG, appInfo.getName() + " " + appInfo.getVersion() + " (" + appInfo.getId() + ")");
	}

	protected void postOnCreate()
	{
	}

	protected abstract void bootModules(TiContext tiContext);

	/** Boots the modules once, with the context of the first activity. */
	void bootModulesOnce(TiContext tiContext)
	{
		if (modules.isEmpty()) {
			bootModules(tiContext);
		}
	}

	/** The module of that name (the Titanium name, or the id of a native module). */
	public KrollModule getModule(String name)
	{
		for (KrollModule module : modules) {
			if (module.getName().equals(name)) {
				return module;
			}
		}
		return null;
	}

	/** Finds a module already created; null for one that is not. */
	public KrollModule requireModule(TiContext tiContext, KrollModuleInfo info)
	{
		return getModule(info.getId());
	}
}
