// Stand-in for the Titanium SDK: Ti.API, logging to Android's log.
package ti.modules.titanium.api;

import android.util.Log;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Undefined;

public class APIModule extends KrollModule
{
	public APIModule(TiContext tiContext)
	{
		super(tiContext, "API");
		method("log", (cx, scope, args) -> {
			// Logs every level at info, unlike Titanium, which logs at the level given.
			Log.i("TiAPI", ScriptRuntime.toString(args[0]) + ": " + ScriptRuntime.toString(args[1]));
			return Undefined.instance;
		});
	}
}
