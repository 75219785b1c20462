// Stand-in for the Titanium SDK: Ti.JSON, booted by the app; no script here calls it.
package ti.modules.titanium.json;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class JSONModule extends KrollModule
{
	public JSONModule(TiContext tiContext)
	{
		super(tiContext, "JSON");
	}
}
