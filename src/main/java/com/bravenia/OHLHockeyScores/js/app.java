/*
 * Starts the app's JavaScript: it stores five string settings in Ti.App.Properties and then
 * includes js/app.js, returning that include's result. call is the entry point. Without an active
 * top-level call on the Context, it goes through ScriptRuntime.doTopCall, which re-enters call
 * once that call is in place; otherwise it runs runScript directly. exec forwards to call, and
 * main hands a new instance to TiScriptRunner.
 */
package com.bravenia.OHLHockeyScores.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.optimizer.OptRuntime;

public class app extends NativeFunction implements Script
{
	private static Object runScript(app script, Context cx, Scriptable scope, Scriptable thisObj, Object[] argsArray)
	{
		// Because getParamAndVarCount reports zero, initScript declares no variables in scope
		// here; the body only writes properties.
		ScriptRuntime.initScript(script, thisObj, cx, scope, false);
		// Every property is set before the include at the end, so the included script can read
		// them. js_app reads both admob publisher id keys.
		// - Ti.App.Properties.setString("league_id", "OHL");
		OptRuntime.call2( ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "App", cx, scope), "Properties", cx, scope), "setString", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "league_id", "OHL", cx, scope);
		// - Ti.App.Properties.setString("score_url", "http://cluster.leaguestat.com/xml/console/?&client_code=ohl&league_code=ohl&lang_code=en&type=gamelist&date=");
		OptRuntime.call2( ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "App", cx, scope), "Properties", cx, scope), "setString", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "score_url", "http://cluster.leaguestat.com/xml/console/?&client_code=ohl&league_code=ohl&lang_code=en&type=gamelist&date=", cx, scope);
		// - Ti.App.Properties.setString("standings_url", "http://publisher.example/hockey/ohl-standings.xml");
		OptRuntime.call2( ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "App", cx, scope), "Properties", cx, scope), "setString", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "standings_url", "http://publisher.example/hockey/ohl-standings.xml", cx, scope);
		// - Ti.App.Properties.setString("admob_publisher_id_android", "YOUR_ADMOB_PUBLISHER_ID_ANDROID");
		OptRuntime.call2( ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "App", cx, scope), "Properties", cx, scope), "setString", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "admob_publisher_id_android", "YOUR_ADMOB_PUBLISHER_ID_ANDROID", cx, scope);
		// - Ti.App.Properties.setString("admob_publisher_id_ios", "YOUR_ADMOB_PUBLISHER_ID_IOS");
		OptRuntime.call2( ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "App", cx, scope), "Properties", cx, scope), "setString", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "admob_publisher_id_ios", "YOUR_ADMOB_PUBLISHER_ID_IOS", cx, scope);
		// - Ti.include('js/app.js');
		return OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "Ti"), "include", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "js/app.js", cx, scope);
	}

    /**
     * Lets TiScriptRunner run this script as a standalone program.
     */
    public static void main(String[] args) {
        TiScriptRunner.main(new app(), args);
    }


    /**
     * The first branch keeps the body from running outside a top-level call; the second branch
     * does the work once one is active.
     */
    public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
    {
        if (!ScriptRuntime.hasTopCall(cx)) {
            return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
        }
        return runScript(this, cx, scope, thisObj, args);
    }

    /**
     * Runs the script with the scope serving as this and with null arguments, which runScript
     * never reads.
     */
    public final Object exec(Context cx, Scriptable scope)
    {
        return call(cx, scope, scope, null);
    }

	/**
	 * An empty name marks the script as anonymous.
	 */
	public String getFunctionName()
	{
		return "";
	}

	public int getLanguageVersion()
	{
		return 0;
	}

	/**
	 * Reports no parameters or variables, so the lookups below return false and null.
	 */
	public int getParamAndVarCount()
	{
		return 0;
	}

	public int getParamCount()
	{
		return 0;
	}

	public boolean getParamOrVarConst(int index)
	{
		return false;
	}

	public String getParamOrVarName(int index)
	{
		return null;
	}

	/**
	 * The instance holds no state, so each run repeats all five property writes before the
	 * include.
	 */
	public app()
	{
	}
}
