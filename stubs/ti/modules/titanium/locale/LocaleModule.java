// Stand-in for the Titanium SDK: Ti.Locale, booted by the app; no script here calls it.
package ti.modules.titanium.locale;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class LocaleModule extends KrollModule
{
	public LocaleModule(TiContext tiContext)
	{
		super(tiContext, "Locale");
	}
}
