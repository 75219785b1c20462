/*
 * Builds the app's main window and, after a delay, its banner ad. One class serves as both the
 * top-level script and four handler functions. functionId 0 runs runScript, while ids 1 to 4 route
 * call() to the two ad-event handlers and two timer callbacks. runScript creates and opens the
 * window. On Android it requires com.studioclassics.admob, wires the ad events and adds the ad
 * view to a pane later. Elsewhere it requires ti.admob and creates the ad view later. Handlers
 * find win, adPane and adMobView through their parent scope, which is the scope runScript ran in.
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

public class js_app extends NativeFunction implements Script
{
	/**
	 * Set to the running script whenever runScript creates a handler.
	 */
	private js_app enclosing;
	/**
	 * Delay in milliseconds, 5000, that both platform branches pass to setTimeout before the ad
	 * view is added or created.
	 */
	private static Integer adDelayMillis = new Integer(5000);
	/**
	 * Shared ad height: the Android adPane and the ti.admob view are both 50 tall; the latter is
	 * also adWidth, 320, wide.
	 */
	private static Integer adHeight = new Integer(50);
	private static Integer adWidth = new Integer(320);
	/**
	 * 0 selects the top-level script body; 1 to 4 select a handler in call(). The id also changes
	 * what the parameter and variable metadata methods report.
	 */
	private int functionId = 0;
	private static Object runScript(js_app script, Context cx, Scriptable scope, Scriptable thisObj, Object[] argsArray)
	{
		// initScript declares the seven names reported by getParamOrVarName in scope, so the bind
		// calls below find win, admob and the rest already there.
		ScriptRuntime.initScript(script, thisObj, cx, scope, false);
		// - Titanium.UI.setBackgroundColor('#000');
		OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "setBackgroundColor", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "#000", cx, scope);
		// - var win = Ti.UI.createWindow({
		// -     backgroundColor:'#000',
		// -     url: 'js/hockey_main.js',
		// -     tabBarHidden: true,
		// -     navBarHidden: false,
		// -     statusBarHidden: true,
		// -     exitOnClose: true
		// - });
		Scriptable winBinding = ScriptRuntime.bind(cx,scope,"win");
		// windowKeys and windowValues pair up by index, so a new key needs its value at the same
		// position and the flags array below must match the length; zero flags make each entry a
		// plain property.
		Object[] windowKeys = new Object[6];
		windowKeys[0] = "backgroundColor";
		windowKeys[1] = "url";
		windowKeys[2] = "tabBarHidden";
		windowKeys[3] = "navBarHidden";
		windowKeys[4] = "statusBarHidden";
		windowKeys[5] = "exitOnClose";
		Object[] windowValues = new Object[6];
		windowValues[0] = "#000";
		windowValues[1] = "js/hockey_main.js";
		windowValues[2] = Boolean.TRUE;
		windowValues[3] = Boolean.FALSE;
		windowValues[4] = Boolean.TRUE;
		windowValues[5] = Boolean.TRUE;

		// Each method lookup with getPropFunctionAndThis is followed at once by
		// lastStoredScriptable to get its receiver, before any other lookup can replace it; the
		// created window is then stored under win through the earlier binding.
		ScriptRuntime.setName(winBinding,OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createWindow", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(windowKeys, windowValues, new int[6], cx, scope), cx, scope), cx, scope, "win");
		// - win.orientationModes = [Titanium.UI.PORTRAIT, Titanium.UI.UPSIDE_PORTRAIT];
		ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, scope, "win"), "orientationModes",  OptRuntime.newArrayLiteral(new Object[]  { 
			ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "PORTRAIT", cx, scope),
			ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "UPSIDE_PORTRAIT", cx, scope),
		}
		, null, 0, cx, scope), cx);
		// - if (Titanium.Platform.osname == 'android') {
		if(ScriptRuntime.eq( ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Platform", cx, scope), "osname", cx, scope), "android"))
		{

			// - var admob = require('com.studioclassics.admob');
			// - admob.setPublisherId(Ti.App.Properties.getString('admob_publisher_id_android'));
			// - admob.setTesting(false);
			// - var adMobView = admob.createAdMobView();
			Scriptable admobBinding = ScriptRuntime.bind(cx, scope, "admob");
			// Bindings are looked up before values are assigned; each is later the target of
			// setName for its own variable.
			Scriptable adMobViewBinding = ScriptRuntime.bind( cx, scope, "adMobView");
			Scriptable adStatusBinding = ScriptRuntime.bind( cx, scope, "adStatus");
			Scriptable adPaneBinding = ScriptRuntime.bind(cx, scope, "adPane");
			Object[] paneKeys = new Object[]{"top", "height", "width"};
			// The pane sits at the top, 50 high and spanning the full width.
			Object[] paneValues = new Object[]{OptRuntime.zeroObj, adHeight, "100%"};
			int []paneFlags = new int[]{0, 0, 0};
			// The runtime resolves com.studioclassics.admob through
			// OhlScoresApplication.requireModule when its own lookup fails.
			ScriptRuntime.setName(admobBinding,OptRuntime.callName(new Object[]{"com.studioclassics.admob"}, "require", cx, scope), cx, scope, "admob");
			// Java evaluates arguments left to right, so the outer receiver, admob, is captured
			// before the nested getString call does its own lookup; the id read is the one the
			// startup script stored.
			OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "admob"), "setPublisherId", cx, scope), ScriptRuntime.lastStoredScriptable( cx), OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "App", cx, scope), "Properties", cx, scope), "getString", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "admob_publisher_id_android", cx, scope), cx, scope);
			OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "admob"), "setTesting", cx, scope), ScriptRuntime.lastStoredScriptable(cx), Boolean.FALSE, cx, scope);
			ScriptRuntime.setName(adMobViewBinding,OptRuntime.callProp0( ScriptRuntime.name(cx, scope, "admob"), "createAdMobView", cx, scope), cx, scope, "adMobView");
			// - var adStatus = true;
			ScriptRuntime.setName(adStatusBinding,Boolean.TRUE, cx, scope, "adStatus");
			// - var adPane = Titanium.UI.createView({
			// -     top: 0,
			// -     height: 50,
			// -     width: '100%'
			// - });

			ScriptRuntime.setName(adPaneBinding,OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(paneKeys, paneValues, paneFlags, cx, scope), cx, scope), cx, scope, "adPane");
			// - adMobView.addEventListener(admob.AD_RECEIVED, function(e){
			// - });
			Callable addReceivedListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "adMobView"), "addEventListener", cx, scope);
			// The receiver is saved right after the method lookup and before the event constant is
			// read.
			Scriptable receivedListenerTarget = ScriptRuntime.lastStoredScriptable(cx);
			Object receivedEvent = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "admob"), "AD_RECEIVED", cx, scope);
			js_app receivedHandler;
			// Id 1 gives a handler whose parent scope is this script's scope; calling it reaches
			// onAdReceived.
			receivedHandler = new js_app(scope, cx, 1);
			receivedHandler.enclosing = script;
			OptRuntime.call2(addReceivedListener, receivedListenerTarget, receivedEvent, receivedHandler, cx, scope);
			// - adMobView.addEventListener(admob.AD_NOT_RECEIVED, function (e) {
			// -     adMobView.requestAd();
			// - });
			Callable addNotReceivedListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "adMobView"), "addEventListener", cx, scope);
			Scriptable notReceivedListenerTarget = ScriptRuntime.lastStoredScriptable(cx);
			Object notReceivedEvent = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "admob"), "AD_NOT_RECEIVED", cx, scope);
			js_app notReceivedHandler;
			// Id 2 asks for a new ad each time AD_NOT_RECEIVED fires.
			notReceivedHandler = new js_app(scope, cx, 2);
			notReceivedHandler.enclosing = script;
			OptRuntime.call2(addNotReceivedListener, notReceivedListenerTarget, notReceivedEvent, notReceivedHandler, cx, scope);
			// - win.add(adPane);
			OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "win"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "adPane"), cx, scope);
			// - var adDelay = function() {
			// -     adPane.add(adMobView);
			// - };
			// - setTimeout(adDelay, 5000);
			Scriptable adDelayBinding = ScriptRuntime.bind( cx, scope, "adDelay");
			js_app addAdViewFunction;
			// Id 3 is stored as adDelay and handed to setTimeout, so adMobView joins adPane about
			// 5000 ms after the pane is added to win.
			addAdViewFunction = new js_app(scope, cx, 3);
			addAdViewFunction.enclosing = script;
			ScriptRuntime.setName(adDelayBinding,addAdViewFunction, cx, scope, "adDelay");
			OptRuntime.callName(new Object[]{ScriptRuntime.name(cx, scope, "adDelay"), adDelayMillis}, "setTimeout", cx, scope);
		// - } else {
		}
		else
		{
			// - Titanium.Admob = Ti.Admob = require('ti.admob');
			ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Admob", ScriptRuntime.setObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "Admob", OptRuntime.callName(new Object[]{"ti.admob"}, "require", cx, scope), cx), cx);
			// - var adDelay = function() { ... };
			// - setTimeout(adDelay, 5000);
			Scriptable adDelayBinding = ScriptRuntime.bind(cx,scope,"adDelay");
			// The ti.admob module is stored on both Ti and Titanium because the inner
			// setObjectProp returns the value it set.
			js_app createAdFunction;
			// Id 4 builds the ti.admob view only when the timer fires.
			createAdFunction = new js_app(scope,cx,4);
			createAdFunction.enclosing = script;
			ScriptRuntime.setName(adDelayBinding,createAdFunction,cx,scope,"adDelay");
			OptRuntime.callName(new Object[]{ScriptRuntime.name(cx,scope,"adDelay"),adDelayMillis},"setTimeout",cx,scope);
		}
		// Both branches only schedule the ad, so the window opens here before any ad view exists;
		// win.open()'s result is the script's result.
		return OptRuntime.callProp0(ScriptRuntime.name(cx,scope,"win"),"open",cx,scope);
	}

	// Handler for AD_RECEIVED; its body is empty.
	private static Object onAdReceived (js_app function, Context cx, Scriptable scope, Scriptable thisObj, Object[] argsArray)
	{
		return Undefined.instance;
	}

	/**
	 * adMobView is resolved through the parent scope set at construction, not the caller's scope,
	 * so runScript's variable is found when the event fires later.
	 */
	private static Object onAdNotReceived (js_app function, Context cx, Scriptable scope, Scriptable thisObj, Object[] argsArray)
	{
		Scriptable parent = function.getParentScope();
		// - adMobView.requestAd();
		OptRuntime.callProp0( ScriptRuntime.name(cx, parent, "adMobView"), "requestAd", cx, parent);
		return Undefined.instance;
	}

	/**
	 * adPane and adMobView are read from the parent scope when the timer fires, so both must
	 * already hold runScript's values.
	 */
	private static Object delayedAddAdView (js_app function, Context cx, Scriptable scope, Scriptable thisObj, Object[] argsArray)
	{
		Scriptable parent = function.getParentScope();
		// - adPane.add(adMobView);
		OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, parent, "adPane"), "add", cx, parent), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, parent, "adMobView"), cx, parent);
		return Undefined.instance;
	}

	/**
	 * Creates a 320 by 50 view at the top-left with zIndex 1, reading the iOS publisher id at
	 * timer time, then adds it to win.
	 */
	private static Object delayedCreateAd(js_app function,Context cx,Scriptable scope,Scriptable thisObj,Object[] argsArray)
	{
		Scriptable parent = function.getParentScope();
		// - win.add(ad = Ti.Admob.createView({
		// -     top: 0,
		// -     left: 0,
		// -     width: 320,
		// -     height: 50,
		// -     zIndex: 1,
		// -     publisherId: Ti.App.Properties.getString('admob_publisher_id_ios'),
		// -     adBackgroundColor: 'black',
		// -     testing: false,
		// -     keywords: "sports"
		// - }));
		Object adView = OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parent, "Ti"), "Admob", cx, parent), "createView", cx, parent), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"top", "left", "width", "height", "zIndex", "publisherId", "adBackgroundColor", "testing", "keywords"}, new Object[]{OptRuntime.zeroObj, OptRuntime.zeroObj, adWidth, adHeight, OptRuntime.oneObj, OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parent, "Ti"), "App", cx, parent), "Properties", cx, parent), "getString", cx, parent), ScriptRuntime.lastStoredScriptable(cx), "admob_publisher_id_ios", cx, parent), "black", Boolean.FALSE, "sports"}, new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0}, cx, parent), cx, parent);
		// ad is bound in the parent scope, where initScript already declared it alongside
		// runScript's other variables.
		ScriptRuntime.setName(ScriptRuntime.bind(cx,parent,"ad"),adView, cx, parent, "ad");
		OptRuntime.call1( ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, parent, "win"), "add", cx, parent), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, parent, "ad"), cx, parent);
		return Undefined.instance;
	}

	public js_app()
	{
		// The no-argument form is the top-level script that main runs.
		functionId = 0;
	}

	/**
	 * Ids 2, 3 and 4 pick their own init method; 1 and any other value use initOnAdReceived. Every
	 * init method calls initScriptFunction, which makes scope the function's parent scope.
	 */
	public js_app(Scriptable scope, Context cx, int id)
	{
		functionId = id;
		switch (id)
		{
			case 1:
			default:
				initOnAdReceived(cx, scope);
				break;
			case 2:
				initOnAdNotReceived(cx, scope);
				break;
			case 3:
				initDelayedAddAdView(cx, scope);
				break;
			case 4:
				initDelayedCreateAd(cx, scope);
				break;
		}

	}
	
	private final void initOnAdReceived (Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}

	private final void initOnAdNotReceived (Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}

	private final void initDelayedAddAdView (Context cx, Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}

	private final void initDelayedCreateAd(Context cx,Scriptable scope)
	{
		initScriptFunction(cx, scope);
	}

    /**
     * Runs the top-level script through TiScriptRunner.
     */
    public static void main(String[] args) {
        TiScriptRunner.main(new js_app(), args);
    }


    /**
     * For ids 1 to 4 the matching handler runs; any other id, including 0, runs the whole script.
     */
    public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
    {
        if (!ScriptRuntime.hasTopCall(cx)) {
            return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
        }
		switch (functionId)
		{
			case 1:
			    return onAdReceived(this, cx, scope, thisObj, args);
			case 2:
			    return onAdNotReceived(this, cx, scope, thisObj, args);
			case 3:
                return delayedAddAdView(this, cx, scope, thisObj, args);
            case 4:
                return delayedCreateAd(this, cx, scope, thisObj, args);
		}
        return runScript(this, cx, scope, thisObj, args);
    }

    public final Object exec(Context cx, Scriptable scope)
    {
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

	/**
	 * The top-level script reports 7 variables, the names getParamOrVarName lists, which
	 * initScript declares; handlers report none.
	 */
	public int getParamAndVarCount()
	{
		switch (functionId)
		{
			case 1:
				return 0;
			case 2:
				return 0;
			case 3:
				return 0;
			case 4:
				return 0;
		}

		return 7;
	}

	public int getParamCount()
	{
		return 0;
	}

	public boolean getParamOrVarConst(int index)
	{
		return false;
	}

	/**
	 * For example, the script gets adStatus for index 3, and win for index 0 or any index outside
	 * 1 to 6; handlers get null for every index.
	 */
	public String getParamOrVarName(int index)
	{
		switch (functionId)
		{
			case 1:
				return null;
			case 2:
				return null;
			case 3:
				return null;
			case 4:
				return null;
		}
		switch (index)
		{
			case 1:
				return "admob";
			case 2:
				return "adMobView";
			case 3:
				return "adStatus";
			case 4:
				return "adPane";
			case 5:
				return "adDelay";
			case 6:
				return "ad";
		}

		return "win";
	}

}
