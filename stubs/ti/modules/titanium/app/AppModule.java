// Stand-in for the Titanium SDK: Ti.App, with Ti.App.Properties; scripts may add free properties.
package ti.modules.titanium.app;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.TiProperties;

public class AppModule extends KrollModule
{
	public AppModule(TiContext tiContext)
	{
		super(tiContext, "App");
		put("Properties", this, new TiProperties(tiContext.getApplication(), "titanium"));
	}
}
