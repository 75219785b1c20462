// Stand-in for the Titanium SDK: Ti.Platform, from the Android display and an ACTION_VIEW intent.
package ti.modules.titanium.platform;

import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.ScriptRuntime;

public class PlatformModule extends KrollModule
{
	public PlatformModule(TiContext tiContext)
	{
		super(tiContext, "Platform");
		put("osname", this, "android");
		put("name", this, "android");
		DisplayMetrics metrics = tiContext.getApplication().getResources().getDisplayMetrics();
		// The width and height are copied once when this module is built; in Titanium, displayCaps
		// reads them from the display each time they are asked for.
		KrollProxy displayCaps = new KrollProxy();
		displayCaps.put("platformWidth", displayCaps, metrics.widthPixels);
		displayCaps.put("platformHeight", displayCaps, metrics.heightPixels);
		put("displayCaps", this, displayCaps);
		method("openURL", (cx, scope, args) -> {
			Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(ScriptRuntime.toString(args[0])));
			tiContext.getApplication().startActivity(view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			return Boolean.TRUE;
		});
	}
}
