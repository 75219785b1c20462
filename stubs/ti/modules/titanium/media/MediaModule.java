// Stand-in for the Titanium SDK: Ti.Media, booted by the app; no script here calls it.
package ti.modules.titanium.media;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class MediaModule extends KrollModule
{
	public MediaModule(TiContext tiContext)
	{
		super(tiContext, "Media");
	}
}
