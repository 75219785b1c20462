// Stand-in for the Titanium SDK: Ti.Analytics, booted by the app; no script here calls it.
package ti.modules.titanium.analytics;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class AnalyticsModule extends KrollModule
{
	public AnalyticsModule(TiContext tiContext)
	{
		super(tiContext, "Analytics");
	}
}
