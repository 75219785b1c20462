// Stand-in for the Titanium SDK: Ti.Filesystem, booted by the app; no script here calls it.
package ti.modules.titanium.filesystem;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

public class FilesystemModule extends KrollModule
{
	public FilesystemModule(TiContext tiContext)
	{
		super(tiContext, "Filesystem");
	}
}
