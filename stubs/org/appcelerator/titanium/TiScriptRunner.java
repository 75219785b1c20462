// Stand-in for the Titanium SDK: runs compiled scripts; main() runs one in a fresh Titanium
// context of the running app, based at the app's Resources folder as app.js is.
package org.appcelerator.titanium;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Script;

public final class TiScriptRunner
{
	private TiScriptRunner()
	{
	}

	public static void main(Script script, String[] args)
	{
		run(new TiContext(TiApplication.getInstance(), ""), script);
	}

	static Object run(TiContext tiContext, Script script)
	{
		Context cx = Context.enter();
		try {
			return script.exec(cx, tiContext.getScope());
		} finally {
			Context.exit();
		}
	}
}
