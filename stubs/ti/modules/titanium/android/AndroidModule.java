// Stand-in for the Titanium SDK: Ti.Android, booted by the app; no script here calls it.
package ti.modules.titanium.android;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class AndroidModule extends KrollModule
{
	public AndroidModule(TiContext tiContext)
	{
		super(tiContext, "Android");
	}
}
