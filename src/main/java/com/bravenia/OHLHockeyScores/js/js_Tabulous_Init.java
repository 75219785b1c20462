/*
 * Builds the main window's two tab buttons and switches between the two tab views. One class acts
 * as the top-level script and also as its two click handlers: call dispatches on functionId,
 * running runScript for 0 and showTab for 1 or 2. runScript registers fresh instances with ids 1
 * and 2 as listeners, so each handler keeps its id and the scope it was created in. The script
 * reads TabBtnTop, win, TabulousView1 and TabulousView2 by name, so all of them must already exist
 * in the scope before it runs.
 */
package com.bravenia.OHLHockeyScores.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

/**
 * Tab switcher: two buttons at TabBtnTop, "Scores" showing TabulousView1 and "Standings" showing
 * TabulousView2, each hiding the other view. functionId 0 is the script, 1 and 2 the click
 * handlers.
 */
public class js_Tabulous_Init extends NativeFunction implements Script
{
	/**
	 * Chooses which body call runs. 0 is the default, left by the no-argument constructor, and
	 * runs the whole script. 1 and 2 are the handlers built inside runScript. Any other value also
	 * falls through to the script.
	 */
	private int functionId = 0;

	private static Object runScript(js_Tabulous_Init script, Context cx, Scriptable scope, Scriptable thisObj, Object[] argsArray)
	{
		// Declares the script's variables, named by getParamOrVarName and counted by
		// getParamAndVarCount, in the scope before any statement runs; the bind calls below rely
		// on them.
		ScriptRuntime.initScript(script, thisObj, cx, scope, false);
		// - var TabBtnScores = Titanium.UI.createButton({title: 'Scores', top: TabBtnTop, left: 0, width: '50%'});
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "TabBtnScores"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createButton", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"title", "top", "left", "width"}, new Object[]{"Scores", ScriptRuntime.name(cx, scope, "TabBtnTop"), OptRuntime.zeroObj, "50%"}, new int[]{0, 0, 0, 0}, cx, scope), cx, scope), cx, scope, "TabBtnScores");
		// - var TabBtnStandings = Titanium.UI.createButton({title: 'Standings', top: TabBtnTop, right: 0, width: '50%'});
		ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "TabBtnStandings"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createButton", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"title", "top", "right", "width"}, new Object[]{"Standings", ScriptRuntime.name(cx, scope, "TabBtnTop"), OptRuntime.zeroObj, "50%"}, new int[]{0, 0, 0, 0}, cx, scope), cx, scope), cx, scope, "TabBtnStandings");
		// - TabBtnScores.addEventListener('click', function(e) { TabulousView2.hide(); TabulousView1.show(); });
		Callable addScoresListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "TabBtnScores"), "addEventListener", cx, scope);
		// getPropFunctionAndThis records the object the method was read from, and
		// lastStoredScriptable must read it straight after, before any other lookup, because it
		// becomes the this for addEventListener.
		Scriptable scoresListenerTarget = ScriptRuntime.lastStoredScriptable(cx);
		// The handler is a new instance with id 1 whose parent scope is this script's scope;
		// showTab resolves the view names through that scope.
		OptRuntime.call2(addScoresListener, scoresListenerTarget, "click", new js_Tabulous_Init(scope, cx, 1), cx, scope);
		// - TabBtnStandings.addEventListener('click', function(e) { TabulousView1.hide(); TabulousView2.show(); });
		Callable addStandingsListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "TabBtnStandings"), "addEventListener", cx, scope);
		Scriptable standingsListenerTarget = ScriptRuntime.lastStoredScriptable(cx);
		// Id 2 is the reverse handler: it hides TabulousView1 and shows TabulousView2.
		OptRuntime.call2(addStandingsListener, standingsListenerTarget, "click", new js_Tabulous_Init(scope, cx, 2), cx, scope);
		// - win.add(TabBtnScores);
		// - win.add(TabBtnStandings);
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "win"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "TabBtnScores"), cx, scope);
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "win"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "TabBtnStandings"), cx, scope);
		// Scores shows first.
		// - TabulousView2.hide();
		// - TabulousView1.show();
		OptRuntime.callProp0(ScriptRuntime.name(cx, scope, "TabulousView2"), "hide", cx, scope);
		// Hiding before showing leaves Scores as the starting tab, and the script's result is
		// whatever show returns.
		return OptRuntime.callProp0(ScriptRuntime.name(cx, scope, "TabulousView1"), "show", cx, scope);
	}

	/**
	 * Ids 1 and 2: hides one view and shows the other, by name from the script scope.
	 */
	private static Object showTab(js_Tabulous_Init function, Context cx, String hidden, String shown)
	{
		// The names are looked up when the click happens, not when the handler was made, so the
		// views found are whatever the scope holds at that moment.
		Scriptable parent = function.getParentScope();
		OptRuntime.callProp0(ScriptRuntime.name(cx, parent, hidden), "hide", cx, parent);
		OptRuntime.callProp0(ScriptRuntime.name(cx, parent, shown), "show", cx, parent);
		// The handler returns undefined whatever hide and show returned.
		return Undefined.instance;
	}

	public js_Tabulous_Init()
	{
	}

	/**
	 * Builds the handler instances: initScriptFunction ties the function to cx and scope, which is
	 * the scope getParentScope later returns.
	 */
	public js_Tabulous_Init(Scriptable scope, Context cx, int id)
	{
		functionId = id;
		initScriptFunction(cx, scope);
	}

	public static void main(String[] args)
	{
		TiScriptRunner.main(new js_Tabulous_Init(), args);
	}

	public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// The first call from outside has no top call yet; doTopCall sets one up and calls back
		// in, and the second pass reaches the switch.
		if (!ScriptRuntime.hasTopCall(cx)) {
			return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
		}
		switch (functionId)
		{
			case 1:
				return showTab(this, cx, "TabulousView2", "TabulousView1");
			case 2:
				return showTab(this, cx, "TabulousView1", "TabulousView2");
		}
		// Id 0, and any id other than 1 and 2, runs the script body.
		return runScript(this, cx, scope, thisObj, args);
	}

	public final Object exec(Context cx, Scriptable scope)
	{
		// When run as a Script, the scope serves as both scope and this, with no arguments.
		return call(cx, scope, scope, null);
	}

	public String getFunctionName()
	{
		return "";
	}

	public int getLanguageVersion()
	{
		return 0;
	}

	public int getParamAndVarCount()
	{
		// The handlers have their parameter e; the script declares the two buttons.
		return functionId == 0 ? 2 : 1;
	}

	public int getParamCount()
	{
		// Only the handlers take a parameter, e; the script takes none, so both of its two slots
		// are variables.
		return functionId == 0 ? 0 : 1;
	}

	public boolean getParamOrVarConst(int index)
	{
		return false;
	}

	public String getParamOrVarName(int index)
	{
		if (functionId != 0) {
			return "e";
		}
		// Index 0 maps to TabBtnScores; every other index yields TabBtnStandings, so callers must
		// stay below getParamAndVarCount.
		return index == 0 ? "TabBtnScores" : "TabBtnStandings";
	}
}
