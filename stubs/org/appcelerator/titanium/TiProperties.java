// Stand-in for the Titanium SDK: string properties kept in SharedPreferences, used both as the
// system properties and as Ti.App.Properties.
package org.appcelerator.titanium;

import android.content.SharedPreferences;

import org.appcelerator.kroll.KrollProxy;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Undefined;

public class TiProperties extends KrollProxy
{
	private final SharedPreferences preferences;

	public TiProperties(android.content.Context context, String name)
	{
		preferences = context.getSharedPreferences(name, android.content.Context.MODE_PRIVATE);
		// Ignores a second, default argument, unlike Titanium's getString, which returns that
		// default for a missing key.
		method("getString", (cx, scope, args) -> getString(ScriptRuntime.toString(args[0]), null));
		method("setString", (cx, scope, args) -> {
			setString(ScriptRuntime.toString(args[0]), ScriptRuntime.toString(args[1]));
			return Undefined.instance;
		});
	}

	public String getString(String key, String defaultValue)
	{
		return preferences.getString(key, defaultValue);
	}

	public void setString(String key, String value)
	{
		preferences.edit().putString(key, value).apply();
	}
}
