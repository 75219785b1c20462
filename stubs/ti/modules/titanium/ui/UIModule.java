// Stand-in for the Titanium SDK: Ti.UI. Views are ViewProxy objects; a window's open() runs its
// url script in a new context whose Ti.UI.currentWindow is that window.
package ti.modules.titanium.ui;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Undefined;

public class UIModule extends KrollModule
{
	private final List<ViewProxy> windows = new ArrayList<>();

	public UIModule(TiContext tiContext)
	{
		super(tiContext, "UI");
		put("PORTRAIT", this, 1);
		put("UPSIDE_PORTRAIT", this, 2);
		method("setBackgroundColor", (cx, scope, args) -> {
			put("backgroundColor", this, args[0]);
			return Undefined.instance;
		});
		for (String type : new String[] {"View", "ScrollView", "Label", "Button", "TableView", "TableViewRow"}) {
			method("create" + type, (cx, scope, args) -> new ViewProxy(type, scope, args.length > 0 ? args[0] : null));
		}
		method("createWindow", (cx, scope, args) -> {
			ViewProxy window = new ViewProxy("Window", scope, args[0]);
			TiContext opener = TiContext.of(scope);
			window.method("open", (c, s, a) -> {
				windows.add(window);
				String url = opener.resolve(ScriptRuntime.toString(window.get("url", window)));
				int folder = url.lastIndexOf('/') + 1;
				put("currentWindow", this, window);
				return new TiContext(opener.getApplication(), url.substring(0, folder)).include(url.substring(folder));
			});
			return window;
		});
	}

	/** The windows opened so far, oldest first. */
	public List<ViewProxy> getWindows()
	{
		return windows;
	}
}
