// Stand-in for the Titanium SDK: runs a compiled script in a fresh Titanium context of the
// running app. The script's folder is the part of its class name before the first "_".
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
		String name = script.getClass().getSimpleName();
		int folder = name.indexOf('_');
		run(new TiContext(TiApplication.getInstance(), folder < 0 ? "" : name.substring(0, folder) + "/"), script);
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
