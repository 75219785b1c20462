/*
 * Builds the main hockey screen when run as a script on Rhino under Titanium: it defines globals,
 * sets up the window, and pulls in further scripts. Reads flow from the Titanium objects (Ti,
 * Titanium) into script globals. The globals are the window, the screen size,
 * Ti.App.SCREEN_WIDTH/SCREEN_HEIGHT, day and month name arrays, and a set of platform-specific
 * layout offsets. Two full-screen views are created, each followed by an include of the script for
 * its contents, and both are then added to the window. Order matters: every global is assigned
 * before the include that runs after it. The result of the final Tabulous_Init.js include is what
 * the script returns. exec enters through call, which runs runScript either directly or through
 * Rhino's top-call setup.
 */
package com.bravenia.OHLHockeyScores.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.optimizer.OptRuntime;

/**
 * Compiled form of one top-level script: NativeFunction supplies the variable-name table Rhino
 * reads during setup, and Script lets the runtime start it through exec.
 */
public class js_hockey_main extends NativeFunction implements Script
{
	/**
	 * Boxed numeric constants handed to the script as JavaScript number values; each is created
	 * once at class load and the same instance is reused on every run.
	 */
	private static Integer INT_3 = new Integer(3);
	private static Integer INT_33 = new Integer(33);
	private static Integer INT_32 = new Integer(32);
	private static Integer INT_30 = new Integer(30);
	private static Integer INT_37 = new Integer(37);
	private static Integer INT_6 = new Integer(6);
	private static Integer INT_34 = new Integer(34);
	private static Integer INT_80 = new Integer(80);
	private static Integer INT_93 = new Integer(93);
	private static Integer INT_12 = new Integer(12);
	private static Integer INT_95 = new Integer(95);
	private static Integer INT_17 = new Integer(17);
	private static Integer INT_40 = new Integer(40);
	private static Integer INT_15 = new Integer(15);
	private static Integer INT_4 = new Integer(4);
	private static Integer INT_35 = new Integer(35);
	private static Integer INT_MINUS_37 = new Integer(-37);
	private static Integer INT_18 = new Integer(18);
	private static Integer INT_70 = new Integer(70);
	private static Integer INT_85 = new Integer(85);
	private static Integer INT_MINUS_15 = new Integer(-15);
	private static Integer INT_20 = new Integer(20);
	
	/**
	 * Runs the script body against the given scope and returns whatever the last include produces.
	 * Each global assignment follows the same three steps: bind finds the scope that owns the
	 * name, the value is computed, and setName stores it there. Global names are looked up again
	 * by name each time they are read, so a value assigned earlier is visible to later steps.
	 */
	private static Object runScript(js_hockey_main script,
		Context cx,
		Scriptable scope,
		Scriptable thisObj,
		Object[] args)
	{
		// Declares the script's 28 variables, the names getParamOrVarName lists, in the scope
		// before anything is assigned, so later bind and setName calls resolve to them.
		ScriptRuntime.initScript(script, thisObj, cx, scope, false);
		// The owning scope is resolved before Ti.UI.currentWindow is read, so the later assignment
		// lands on the declared global win.
		Scriptable winRef = ScriptRuntime.bind(cx, scope, "win");
		Object winTi = ScriptRuntime.name(cx, scope, "Ti");
		String winUiKey = "UI";
		Object winUi = ScriptRuntime.getObjectProp(winTi, winUiKey, cx, scope);
		String currentWindowKey = "currentWindow";
		Object currentWindow = ScriptRuntime.getObjectProp(winUi, currentWindowKey, cx, scope);
		ScriptRuntime.setName(winRef, currentWindow, cx, scope, "win");
		// ScreenHeight and ScreenWidth come from the same displayCaps values that pHeight and
		// pWidth read below, but they are reached through the Titanium name rather than Ti.
		Scriptable screenHeightRef = ScriptRuntime.bind(cx, scope, "ScreenHeight");
		Object screenHeightTitanium = ScriptRuntime.name(cx, scope, "Titanium");
		String screenHeightPlatformKey = "Platform";
		Object screenHeightPlatform = ScriptRuntime.getObjectProp(screenHeightTitanium, screenHeightPlatformKey, cx, scope);
		String screenHeightDisplayCapsKey = "displayCaps";
		Object screenHeightDisplayCaps = ScriptRuntime.getObjectProp(screenHeightPlatform, screenHeightDisplayCapsKey, cx, scope);
		String screenHeightKey = "platformHeight";
		Object screenHeight = ScriptRuntime.getObjectProp(screenHeightDisplayCaps, screenHeightKey, cx, scope);
		ScriptRuntime.setName(screenHeightRef, screenHeight, cx, scope, "ScreenHeight");
		Scriptable screenWidthRef = ScriptRuntime.bind(cx, scope, "ScreenWidth");
		Object screenWidthTitanium = ScriptRuntime.name(cx, scope, "Titanium");
		String screenWidthPlatformKey = "Platform";
		Object screenWidthPlatform = ScriptRuntime.getObjectProp(screenWidthTitanium, screenWidthPlatformKey, cx, scope);
		String screenWidthDisplayCapsKey = "displayCaps";
		Object screenWidthDisplayCaps = ScriptRuntime.getObjectProp(screenWidthPlatform, screenWidthDisplayCapsKey, cx, scope);
		String screenWidthKey = "platformWidth";
		Object screenWidth = ScriptRuntime.getObjectProp(screenWidthDisplayCaps, screenWidthKey, cx, scope);
		ScriptRuntime.setName(screenWidthRef, screenWidth, cx, scope, "ScreenWidth");
		// Limits the window to the two portrait modes by assigning a fresh two-element array
		// [UPSIDE_PORTRAIT, PORTRAIT] to win.orientationModes.
		Object orientationWin = ScriptRuntime.name(cx, scope, "win");
		String orientationModesKey = "orientationModes";
		Object upsidePortraitTitanium = ScriptRuntime.name(cx, scope, "Titanium");
		String upsidePortraitUiKey = "UI";
		Object upsidePortraitUi = ScriptRuntime.getObjectProp(upsidePortraitTitanium, upsidePortraitUiKey, cx, scope);
		String upsidePortraitKey = "UPSIDE_PORTRAIT";
		Object upsidePortrait = ScriptRuntime.getObjectProp(upsidePortraitUi, upsidePortraitKey, cx, scope);
		Object portraitTitanium = ScriptRuntime.name(cx, scope, "Titanium");
		String portraitUiKey = "UI";
		Object portraitUi = ScriptRuntime.getObjectProp(portraitTitanium, portraitUiKey, cx, scope);
		String portraitKey = "PORTRAIT";
		Object portrait = ScriptRuntime.getObjectProp(portraitUi, portraitKey, cx, scope);
		ScriptRuntime.setObjectProp(orientationWin, orientationModesKey, OptRuntime.newArrayLiteral(new Object[] {
			upsidePortrait,
			portrait
		}, null, 0, cx, scope), cx);
		// Runs date.js before any further globals are set, so anything it defines is already
		// present when the rest of this script runs.
		Object dateTi = ScriptRuntime.name(cx, scope, "Ti");
		String dateIncludeKey = "include";
		// getPropFunctionAndThis saves the receiver, Ti, and lastStoredScriptable fetches it on
		// the next line, so the two calls must stay adjacent with no other property-function
		// lookup in between.
		Callable dateInclude = ScriptRuntime.getPropFunctionAndThis(dateTi, dateIncludeKey, cx, scope);
		String dateScript = "date.js";
		OptRuntime.call1(dateInclude, ScriptRuntime.lastStoredScriptable(cx), dateScript, cx, scope);
		// pWidth and pHeight are read again from displayCaps here, after date.js has run; they
		// feed the SCREEN_WIDTH and SCREEN_HEIGHT choice below.
		Scriptable pWidthRef = ScriptRuntime.bind(cx, scope, "pWidth");
		Object pWidthTi = ScriptRuntime.name(cx, scope, "Ti");
		String pWidthPlatformKey = "Platform";
		Object pWidthPlatform = ScriptRuntime.getObjectProp(pWidthTi, pWidthPlatformKey, cx, scope);
		String pWidthDisplayCapsKey = "displayCaps";
		Object pWidthDisplayCaps = ScriptRuntime.getObjectProp(pWidthPlatform, pWidthDisplayCapsKey, cx, scope);
		String pWidthKey = "platformWidth";
		Object pWidth = ScriptRuntime.getObjectProp(pWidthDisplayCaps, pWidthKey, cx, scope);
		ScriptRuntime.setName(pWidthRef, pWidth, cx, scope, "pWidth");
		Scriptable pHeightRef = ScriptRuntime.bind(cx, scope, "pHeight");
		Object pHeightTi = ScriptRuntime.name(cx, scope, "Ti");
		String pHeightPlatformKey = "Platform";
		Object pHeightPlatform = ScriptRuntime.getObjectProp(pHeightTi, pHeightPlatformKey, cx, scope);
		String pHeightDisplayCapsKey = "displayCaps";
		Object pHeightDisplayCaps = ScriptRuntime.getObjectProp(pHeightPlatform, pHeightDisplayCapsKey, cx, scope);
		String pHeightKey = "platformHeight";
		Object pHeight = ScriptRuntime.getObjectProp(pHeightDisplayCaps, pHeightKey, cx, scope);
		ScriptRuntime.setName(pHeightRef, pHeight, cx, scope, "pHeight");
		// SCREEN_WIDTH is the smaller of the two display dimensions
		Object widthTi = ScriptRuntime.name(cx, scope, "Ti");
		String widthAppKey = "App";
		Object widthApp = ScriptRuntime.getObjectProp(widthTi, widthAppKey, cx, scope);
		String appScreenWidthKey = "SCREEN_WIDTH";
		Object widthPHeight = ScriptRuntime.name(cx, scope, "pHeight");
		Object widthPWidth = ScriptRuntime.name(cx, scope, "pWidth");
		// JavaScript less-than on the two dimensions. With pWidth 480 and pHeight 320 the test is
		// true, so SCREEN_WIDTH becomes 320. If the values are equal, or either is not a number,
		// the test is false and pWidth is used.
		boolean widthHeightIsSmaller = ScriptRuntime.cmp_LT(widthPHeight, widthPWidth);
		Object appScreenWidth;
		if (ScriptRuntime.toBoolean(widthHeightIsSmaller))
		{
			appScreenWidth = ScriptRuntime.name(cx, scope, "pHeight");
		}
		else
		{
			appScreenWidth = ScriptRuntime.name(cx, scope, "pWidth");
		}
		// Stored on Ti.App, so it stays reachable from scripts included later through the shared
		// Ti object.
		ScriptRuntime.setObjectProp(widthApp, appScreenWidthKey, appScreenWidth, cx);
		// SCREEN_HEIGHT is the larger of the two display dimensions
		Object heightTi = ScriptRuntime.name(cx, scope, "Ti");
		String heightAppKey = "App";
		Object heightApp = ScriptRuntime.getObjectProp(heightTi, heightAppKey, cx, scope);
		String appScreenHeightKey = "SCREEN_HEIGHT";
		Object heightPHeight = ScriptRuntime.name(cx, scope, "pHeight");
		Object heightPWidth = ScriptRuntime.name(cx, scope, "pWidth");
		// Same test as above with the branches swapped. With pWidth 480 and pHeight 320 the test
		// is true and SCREEN_HEIGHT becomes 480. Together the two assignments always place the
		// smaller value in SCREEN_WIDTH and the larger in SCREEN_HEIGHT, whatever the current
		// orientation.
		boolean heightHeightIsSmaller = ScriptRuntime.cmp_LT(heightPHeight, heightPWidth);
		Object appScreenHeight;
		if (ScriptRuntime.toBoolean(heightHeightIsSmaller))
		{
			appScreenHeight = ScriptRuntime.name(cx, scope, "pWidth");
		}
		else
		{
			appScreenHeight = ScriptRuntime.name(cx, scope, "pHeight");
		}
		ScriptRuntime.setObjectProp(heightApp, appScreenHeightKey, appScreenHeight, cx);
		// Index 0 is Sunday, matching the 0–6 numbering of JavaScript Date.getDay, so a day number
		// can index this array directly.
		Scriptable daysOfWeekRef = ScriptRuntime.bind(cx, scope, "daysOfWeek");
		Object[] dayNames = new Object[7];
		dayNames[0] = "Sunday";
		dayNames[1] = "Monday";
		dayNames[2] = "Tuesday";
		dayNames[3] = "Wednesday";
		dayNames[4] = "Thursday";
		dayNames[5] = "Friday";
		dayNames[6] = "Saturday";
		Object daysOfWeek = OptRuntime.newArrayLiteral(dayNames, null, 0, cx, scope);
		ScriptRuntime.setName(daysOfWeekRef, daysOfWeek, cx, scope, "daysOfWeek");
		// Index 0 is January, matching the 0–11 numbering of JavaScript Date.getMonth.
		Scriptable monthsOfYearRef = ScriptRuntime.bind(cx, scope, "monthsOfYear");
		Object[] monthNames = new Object[12];
		monthNames[0] = "January";
		monthNames[1] = "February";
		monthNames[2] = "March";
		monthNames[3] = "April";
		monthNames[4] = "May";
		monthNames[5] = "June";
		monthNames[6] = "July";
		monthNames[7] = "August";
		monthNames[8] = "September";
		monthNames[9] = "October";
		monthNames[10] = "November";
		monthNames[11] = "December";
		Object monthsOfYear = OptRuntime.newArrayLiteral(monthNames, null, 0, cx, scope);
		ScriptRuntime.setName(monthsOfYearRef, monthsOfYear, cx, scope, "monthsOfYear");
		Object osTitanium = ScriptRuntime.name(cx, scope, "Titanium");
		String osPlatformKey = "Platform";
		Object osPlatform = ScriptRuntime.getObjectProp(osTitanium, osPlatformKey, cx, scope);
		String osNameKey = "osname";
		Object osName = ScriptRuntime.getObjectProp(osPlatform, osNameKey, cx, scope);
		Object androidName = "android";
		// Loose JavaScript equality against "android": any other osname value, including
		// undefined, takes the first branch below.
		boolean isAndroid = ScriptRuntime.eq(osName, androidName);
		// Layout offsets differ between Android and other platforms
		if (!ScriptRuntime.toBoolean(isAndroid))
		{
			// Non-Android branch. Both branches assign the same sixteen layout globals, so later
			// scripts find each name defined on every platform and only the values differ.
			Scriptable visitorsLogoTopRef = ScriptRuntime.bind(cx, scope, "visitors_teamLogo_top");
			Object visitorsLogoTop = INT_4;
			ScriptRuntime.setName(visitorsLogoTopRef, visitorsLogoTop, cx, scope, "visitors_teamLogo_top");
			Scriptable visitorsLogoLeftRef = ScriptRuntime.bind(cx, scope, "visitors_teamLogo_left");
			Object visitorsLogoLeft = INT_4;
			ScriptRuntime.setName(visitorsLogoLeftRef, visitorsLogoLeft, cx, scope, "visitors_teamLogo_left");
			Scriptable homeLogoTopRef = ScriptRuntime.bind(cx, scope, "home_teamLogo_top");
			Object homeLogoTop = INT_35;
			ScriptRuntime.setName(homeLogoTopRef, homeLogoTop, cx, scope, "home_teamLogo_top");
			Scriptable homeLogoLeftRef = ScriptRuntime.bind(cx, scope, "home_teamLogo_left");
			Object homeLogoLeft = INT_4;
			ScriptRuntime.setName(homeLogoLeftRef, homeLogoLeft, cx, scope, "home_teamLogo_left");
			Scriptable logoDimensionRef = ScriptRuntime.bind(cx, scope, "teamLogo_dimension");
			Object logoDimension = INT_32;
			ScriptRuntime.setName(logoDimensionRef, logoDimension, cx, scope, "teamLogo_dimension");
			Scriptable refreshImagePosRef = ScriptRuntime.bind(cx, scope, "refreshImagePos");
			Object refreshImagePos = INT_30;
			ScriptRuntime.setName(refreshImagePosRef, refreshImagePos, cx, scope, "refreshImagePos");
			Scriptable standingsLabelTopRef = ScriptRuntime.bind(cx, scope, "standingsLabelTop");
			Object standingsLabelTop = INT_30;
			ScriptRuntime.setName(standingsLabelTopRef, standingsLabelTop, cx, scope, "standingsLabelTop");
			Scriptable visitorsNameTopRef = ScriptRuntime.bind(cx, scope, "visitors_teamName_top");
			// Negative offset: the visitor name label is placed 37 units above its reference edge.
			// The visitor score uses the same value.
			Object visitorsNameTop = INT_MINUS_37;
			ScriptRuntime.setName(visitorsNameTopRef, visitorsNameTop, cx, scope, "visitors_teamName_top");
			Scriptable homeNameTopRef = ScriptRuntime.bind(cx, scope, "home_teamName_top");
			Object homeNameTop = INT_18;
			ScriptRuntime.setName(homeNameTopRef, homeNameTop, cx, scope, "home_teamName_top");
			Scriptable visitorsScoreTopRef = ScriptRuntime.bind(cx, scope, "visitors_teamScore_top");
			Object visitorsScoreTop = INT_MINUS_37;
			ScriptRuntime.setName(visitorsScoreTopRef, visitorsScoreTop, cx, scope, "visitors_teamScore_top");
			Scriptable homeScoreTopRef = ScriptRuntime.bind(cx, scope, "home_teamScore_top");
			Object homeScoreTop = INT_18;
			ScriptRuntime.setName(homeScoreTopRef, homeScoreTop, cx, scope, "home_teamScore_top");
			Scriptable scoreTableHeightRef = ScriptRuntime.bind(cx, scope, "scoreTableHeight");
			// Reads SCREEN_HEIGHT back from Ti.App, so this depends on the assignment above.
			// Non-Android height is SCREEN_HEIGHT − 80 − 70; a 480 screen gives 330. If
			// SCREEN_HEIGHT is not numeric, toNumber gives NaN and the height is NaN.
			Object scoreTi = ScriptRuntime.name(cx, scope, "Ti");
			String scoreAppKey = "App";
			Object scoreApp = ScriptRuntime.getObjectProp(scoreTi, scoreAppKey, cx, scope);
			String scoreScreenHeightKey = "SCREEN_HEIGHT";
			Object scoreScreenHeight = ScriptRuntime.getObjectProp(scoreApp, scoreScreenHeightKey, cx, scope);
			double scoreScreenHeightNumber = ScriptRuntime.toNumber(scoreScreenHeight);
			Object scoreFirstMargin = INT_80;
			double scoreFirstMarginNumber = ScriptRuntime.toNumber(scoreFirstMargin);
			double scoreRemaining = scoreScreenHeightNumber - scoreFirstMarginNumber;
			Object scoreSecondMargin = INT_70;
			double scoreSecondMarginNumber = ScriptRuntime.toNumber(scoreSecondMargin);
			double scoreTableHeightNumber = scoreRemaining - scoreSecondMarginNumber;
			// The double difference is wrapped as a JavaScript number before being stored in the
			// global.
			Object scoreTableHeight = OptRuntime.wrapDouble(scoreTableHeightNumber);
			ScriptRuntime.setName(scoreTableHeightRef, scoreTableHeight, cx, scope, "scoreTableHeight");
			Scriptable standingsTableHeightRef = ScriptRuntime.bind(cx, scope, "standingsTableHeight");
			// Same formula and margins as scoreTableHeight, so on this branch the two table
			// heights are always equal.
			Object standingsTi = ScriptRuntime.name(cx, scope, "Ti");
			String standingsAppKey = "App";
			Object standingsApp = ScriptRuntime.getObjectProp(standingsTi, standingsAppKey, cx, scope);
			String standingsScreenHeightKey = "SCREEN_HEIGHT";
			Object standingsScreenHeight = ScriptRuntime.getObjectProp(standingsApp, standingsScreenHeightKey, cx, scope);
			double standingsScreenHeightNumber = ScriptRuntime.toNumber(standingsScreenHeight);
			Object standingsFirstMargin = INT_80;
			double standingsFirstMarginNumber = ScriptRuntime.toNumber(standingsFirstMargin);
			double standingsRemaining = standingsScreenHeightNumber - standingsFirstMarginNumber;
			Object standingsSecondMargin = INT_70;
			double standingsSecondMarginNumber = ScriptRuntime.toNumber(standingsSecondMargin);
			double standingsTableHeightNumber = standingsRemaining - standingsSecondMarginNumber;
			Object standingsTableHeight = OptRuntime.wrapDouble(standingsTableHeightNumber);
			ScriptRuntime.setName(standingsTableHeightRef, standingsTableHeight, cx, scope, "standingsTableHeight");
			Scriptable gameDetailHeaderTopRef = ScriptRuntime.bind(cx, scope, "gameDetailHeaderTop");
			// oneObj is the shared boxed value 1, so the game detail header sits 1 unit from the
			// top here.
			Object gameDetailHeaderTop = OptRuntime.oneObj;
			ScriptRuntime.setName(gameDetailHeaderTopRef, gameDetailHeaderTop, cx, scope, "gameDetailHeaderTop");
			Scriptable gameDetailBoxScoreTopRef = ScriptRuntime.bind(cx, scope, "gameDetailBoxScoreTop");
			Object gameDetailBoxScoreTop = INT_85;
			ScriptRuntime.setName(gameDetailBoxScoreTopRef, gameDetailBoxScoreTop, cx, scope, "gameDetailBoxScoreTop");
			Scriptable visitorsScoreBoxTopRef = ScriptRuntime.bind(cx, scope, "visitors_ScoreBox_top");
			// Negative offset of 15 for the visitor score box, with the home score box 34 below
			// its reference.
			Object visitorsScoreBoxTop = INT_MINUS_15;
			ScriptRuntime.setName(visitorsScoreBoxTopRef, visitorsScoreBoxTop, cx, scope, "visitors_ScoreBox_top");
			Scriptable homeScoreBoxTopRef = ScriptRuntime.bind(cx, scope, "home_ScoreBox_top");
			Object homeScoreBoxTop = INT_34;
			ScriptRuntime.setName(homeScoreBoxTopRef, homeScoreBoxTop, cx, scope, "home_ScoreBox_top");
			Scriptable scoreBoxButtonHeightRef = ScriptRuntime.bind(cx, scope, "scoreBoxButtonHeight");
			// Stored as the number 20 on this branch, while the Android branch stores a string for
			// the same global.
			Object scoreBoxButtonHeight = INT_20;
			ScriptRuntime.setName(scoreBoxButtonHeightRef, scoreBoxButtonHeight, cx, scope, "scoreBoxButtonHeight");
			Scriptable scoreBoxStatusTopRef = ScriptRuntime.bind(cx, scope, "scoreBoxStatusTop");
			// Status text top offset of 1 on this branch, compared with 15 on Android.
			Object scoreBoxStatusTop = OptRuntime.oneObj;
			ScriptRuntime.setName(scoreBoxStatusTopRef, scoreBoxStatusTop, cx, scope, "scoreBoxStatusTop");
		}
		else
		{
			// Android branch: the logos start 1 unit higher (3 and 33 instead of 4 and 35) and sit
			// flush left, at 0.
			Scriptable visitorsLogoTopRef = ScriptRuntime.bind(cx, scope, "visitors_teamLogo_top");
			Object visitorsLogoTop = INT_3;
			ScriptRuntime.setName(visitorsLogoTopRef, visitorsLogoTop, cx, scope, "visitors_teamLogo_top");
			Scriptable visitorsLogoLeftRef = ScriptRuntime.bind(cx, scope, "visitors_teamLogo_left");
			// zeroObj is the shared boxed value 0.
			Object visitorsLogoLeft = OptRuntime.zeroObj;
			ScriptRuntime.setName(visitorsLogoLeftRef, visitorsLogoLeft, cx, scope, "visitors_teamLogo_left");
			Scriptable homeLogoTopRef = ScriptRuntime.bind(cx, scope, "home_teamLogo_top");
			Object homeLogoTop = INT_33;
			ScriptRuntime.setName(homeLogoTopRef, homeLogoTop, cx, scope, "home_teamLogo_top");
			Scriptable homeLogoLeftRef = ScriptRuntime.bind(cx, scope, "home_teamLogo_left");
			Object homeLogoLeft = OptRuntime.zeroObj;
			ScriptRuntime.setName(homeLogoLeftRef, homeLogoLeft, cx, scope, "home_teamLogo_left");
			Scriptable logoDimensionRef = ScriptRuntime.bind(cx, scope, "teamLogo_dimension");
			Object logoDimension = INT_32;
			ScriptRuntime.setName(logoDimensionRef, logoDimension, cx, scope, "teamLogo_dimension");
			Scriptable refreshImagePosRef = ScriptRuntime.bind(cx, scope, "refreshImagePos");
			Object refreshImagePos = INT_30;
			ScriptRuntime.setName(refreshImagePosRef, refreshImagePos, cx, scope, "refreshImagePos");
			Scriptable standingsLabelTopRef = ScriptRuntime.bind(cx, scope, "standingsLabelTop");
			// The standings label is lower on Android, at 37 instead of 30.
			Object standingsLabelTop = INT_37;
			ScriptRuntime.setName(standingsLabelTopRef, standingsLabelTop, cx, scope, "standingsLabelTop");
			Scriptable visitorsNameTopRef = ScriptRuntime.bind(cx, scope, "visitors_teamName_top");
			// Unlike the other branch, the visitor name and score offsets here are positive: 6 for
			// the visitor and 34 for the home team.
			Object visitorsNameTop = INT_6;
			ScriptRuntime.setName(visitorsNameTopRef, visitorsNameTop, cx, scope, "visitors_teamName_top");
			Scriptable homeNameTopRef = ScriptRuntime.bind(cx, scope, "home_teamName_top");
			Object homeNameTop = INT_34;
			ScriptRuntime.setName(homeNameTopRef, homeNameTop, cx, scope, "home_teamName_top");
			Scriptable visitorsScoreTopRef = ScriptRuntime.bind(cx, scope, "visitors_teamScore_top");
			Object visitorsScoreTop = INT_6;
			ScriptRuntime.setName(visitorsScoreTopRef, visitorsScoreTop, cx, scope, "visitors_teamScore_top");
			Scriptable homeScoreTopRef = ScriptRuntime.bind(cx, scope, "home_teamScore_top");
			Object homeScoreTop = INT_34;
			ScriptRuntime.setName(homeScoreTopRef, homeScoreTop, cx, scope, "home_teamScore_top");
			Scriptable scoreTableHeightRef = ScriptRuntime.bind(cx, scope, "scoreTableHeight");
			// Android uses a larger second margin: SCREEN_HEIGHT − 80 − 93, so a 480 screen gives
			// 307, 23 less than the other branch.
			Object scoreTi = ScriptRuntime.name(cx, scope, "Ti");
			String scoreAppKey = "App";
			Object scoreApp = ScriptRuntime.getObjectProp(scoreTi, scoreAppKey, cx, scope);
			String scoreScreenHeightKey = "SCREEN_HEIGHT";
			Object scoreScreenHeight = ScriptRuntime.getObjectProp(scoreApp, scoreScreenHeightKey, cx, scope);
			double scoreScreenHeightNumber = ScriptRuntime.toNumber(scoreScreenHeight);
			Object scoreFirstMargin = INT_80;
			double scoreFirstMarginNumber = ScriptRuntime.toNumber(scoreFirstMargin);
			double scoreRemaining = scoreScreenHeightNumber - scoreFirstMarginNumber;
			Object scoreSecondMargin = INT_93;
			double scoreSecondMarginNumber = ScriptRuntime.toNumber(scoreSecondMargin);
			double scoreTableHeightNumber = scoreRemaining - scoreSecondMarginNumber;
			Object scoreTableHeight = OptRuntime.wrapDouble(scoreTableHeightNumber);
			ScriptRuntime.setName(scoreTableHeightRef, scoreTableHeight, cx, scope, "scoreTableHeight");
			Scriptable standingsTableHeightRef = ScriptRuntime.bind(cx, scope, "standingsTableHeight");
			// Same margins as scoreTableHeight on this branch, so the two heights match here too.
			Object standingsTi = ScriptRuntime.name(cx, scope, "Ti");
			String standingsAppKey = "App";
			Object standingsApp = ScriptRuntime.getObjectProp(standingsTi, standingsAppKey, cx, scope);
			String standingsScreenHeightKey = "SCREEN_HEIGHT";
			Object standingsScreenHeight = ScriptRuntime.getObjectProp(standingsApp, standingsScreenHeightKey, cx, scope);
			double standingsScreenHeightNumber = ScriptRuntime.toNumber(standingsScreenHeight);
			Object standingsFirstMargin = INT_80;
			double standingsFirstMarginNumber = ScriptRuntime.toNumber(standingsFirstMargin);
			double standingsRemaining = standingsScreenHeightNumber - standingsFirstMarginNumber;
			Object standingsSecondMargin = INT_93;
			double standingsSecondMarginNumber = ScriptRuntime.toNumber(standingsSecondMargin);
			double standingsTableHeightNumber = standingsRemaining - standingsSecondMarginNumber;
			Object standingsTableHeight = OptRuntime.wrapDouble(standingsTableHeightNumber);
			ScriptRuntime.setName(standingsTableHeightRef, standingsTableHeight, cx, scope, "standingsTableHeight");
			Scriptable gameDetailHeaderTopRef = ScriptRuntime.bind(cx, scope, "gameDetailHeaderTop");
			// Game detail header and box score start lower on Android: 12 and 95 instead of 1 and
			// 85.
			Object gameDetailHeaderTop = INT_12;
			ScriptRuntime.setName(gameDetailHeaderTopRef, gameDetailHeaderTop, cx, scope, "gameDetailHeaderTop");
			Scriptable gameDetailBoxScoreTopRef = ScriptRuntime.bind(cx, scope, "gameDetailBoxScoreTop");
			Object gameDetailBoxScoreTop = INT_95;
			ScriptRuntime.setName(gameDetailBoxScoreTopRef, gameDetailBoxScoreTop, cx, scope, "gameDetailBoxScoreTop");
			Scriptable visitorsScoreBoxTopRef = ScriptRuntime.bind(cx, scope, "visitors_ScoreBox_top");
			Object visitorsScoreBoxTop = INT_17;
			ScriptRuntime.setName(visitorsScoreBoxTopRef, visitorsScoreBoxTop, cx, scope, "visitors_ScoreBox_top");
			Scriptable homeScoreBoxTopRef = ScriptRuntime.bind(cx, scope, "home_ScoreBox_top");
			Object homeScoreBoxTop = INT_40;
			ScriptRuntime.setName(homeScoreBoxTopRef, homeScoreBoxTop, cx, scope, "home_ScoreBox_top");
			Scriptable scoreBoxButtonHeightRef = ScriptRuntime.bind(cx, scope, "scoreBoxButtonHeight");
			// This value is the JavaScript string "27", not a number: code that reads
			// scoreBoxButtonHeight gets a string on Android and a number elsewhere.
			Object scoreBoxButtonHeight = "27";
			ScriptRuntime.setName(scoreBoxButtonHeightRef, scoreBoxButtonHeight, cx, scope, "scoreBoxButtonHeight");
			Scriptable scoreBoxStatusTopRef = ScriptRuntime.bind(cx, scope, "scoreBoxStatusTop");
			// Status text top offset of 15 on Android.
			Object scoreBoxStatusTop = INT_15;
			ScriptRuntime.setName(scoreBoxStatusTopRef, scoreBoxStatusTop, cx, scope, "scoreBoxStatusTop");
		}
		// First full-screen view, anchored at 0,0 and sized to ScreenWidth by ScreenHeight. Those
		// are the raw displayCaps values read at startup, not the ordered SCREEN_WIDTH and
		// SCREEN_HEIGHT.
		Scriptable view1Ref = ScriptRuntime.bind(cx, scope, "TabulousView1");
		Object view1Titanium = ScriptRuntime.name(cx, scope, "Titanium");
		String view1UiKey = "UI";
		Object view1Ui = ScriptRuntime.getObjectProp(view1Titanium, view1UiKey, cx, scope);
		String view1CreateViewKey = "createView";
		Callable view1CreateView = ScriptRuntime.getPropFunctionAndThis(view1Ui, view1CreateViewKey, cx, scope);
		Object[] view1PropertyNames = new Object[4];
		view1PropertyNames[0] = "top";
		view1PropertyNames[1] = "left";
		view1PropertyNames[2] = "width";
		view1PropertyNames[3] = "height";
		Object[] view1PropertyValues = new Object[4];
		view1PropertyValues[0] = OptRuntime.zeroObj;
		view1PropertyValues[1] = OptRuntime.zeroObj;
		view1PropertyValues[2] = ScriptRuntime.name(cx, scope, "ScreenWidth");
		view1PropertyValues[3] = ScriptRuntime.name(cx, scope, "ScreenHeight");
		// Kind 0 marks each entry as a plain data property rather than a getter or setter, so the
		// literal is {top: 0, left: 0, width: ScreenWidth, height: ScreenHeight}.
		int[] view1PropertyKinds = new int[4];
		view1PropertyKinds[0] = 0;
		view1PropertyKinds[1] = 0;
		view1PropertyKinds[2] = 0;
		view1PropertyKinds[3] = 0;
		Object view1Properties = ScriptRuntime.newObjectLiteral(view1PropertyNames, view1PropertyValues, view1PropertyKinds, cx, scope);
		// Calls Titanium.UI.createView with the literal as its single argument, using the receiver
		// saved by getPropFunctionAndThis.
		Object view1 = OptRuntime.call1(view1CreateView, ScriptRuntime.lastStoredScriptable(cx), view1Properties, cx, scope);
		ScriptRuntime.setName(view1Ref, view1, cx, scope, "TabulousView1");
		Object scoreViewTitanium = ScriptRuntime.name(cx, scope, "Titanium");
		String scoreViewIncludeKey = "include";
		Callable scoreViewInclude = ScriptRuntime.getPropFunctionAndThis(scoreViewTitanium, scoreViewIncludeKey, cx, scope);
		String scoreViewScript = "score_view.js";
		// score_view.js runs only after TabulousView1 and every layout global exist, so all of
		// those names are already defined when it executes.
		OptRuntime.call1(scoreViewInclude, ScriptRuntime.lastStoredScriptable(cx), scoreViewScript, cx, scope);
		// Second full-screen view with the same geometry as the first.
		Scriptable view2Ref = ScriptRuntime.bind(cx, scope, "TabulousView2");
		Object view2Titanium = ScriptRuntime.name(cx, scope, "Titanium");
		String view2UiKey = "UI";
		Object view2Ui = ScriptRuntime.getObjectProp(view2Titanium, view2UiKey, cx, scope);
		String view2CreateViewKey = "createView";
		Callable view2CreateView = ScriptRuntime.getPropFunctionAndThis(view2Ui, view2CreateViewKey, cx, scope);
		Object[] view2PropertyNames = new Object[4];
		view2PropertyNames[0] = "top";
		view2PropertyNames[1] = "left";
		view2PropertyNames[2] = "width";
		view2PropertyNames[3] = "height";
		Object[] view2PropertyValues = new Object[4];
		view2PropertyValues[0] = OptRuntime.zeroObj;
		view2PropertyValues[1] = OptRuntime.zeroObj;
		view2PropertyValues[2] = ScriptRuntime.name(cx, scope, "ScreenWidth");
		view2PropertyValues[3] = ScriptRuntime.name(cx, scope, "ScreenHeight");
		int[] view2PropertyKinds = new int[4];
		view2PropertyKinds[0] = 0;
		view2PropertyKinds[1] = 0;
		view2PropertyKinds[2] = 0;
		view2PropertyKinds[3] = 0;
		Object view2Properties = ScriptRuntime.newObjectLiteral(view2PropertyNames, view2PropertyValues, view2PropertyKinds, cx, scope);
		Object view2 = OptRuntime.call1(view2CreateView, ScriptRuntime.lastStoredScriptable(cx), view2Properties, cx, scope);
		ScriptRuntime.setName(view2Ref, view2, cx, scope, "TabulousView2");
		Object standingsViewTitanium = ScriptRuntime.name(cx, scope, "Titanium");
		String standingsViewIncludeKey = "include";
		Callable standingsViewInclude = ScriptRuntime.getPropFunctionAndThis(standingsViewTitanium, standingsViewIncludeKey, cx, scope);
		String standingsViewScript = "standings_view.js";
		// standings_view.js runs after TabulousView2 is created, mirroring the score_view.js step
		// for the first view.
		OptRuntime.call1(standingsViewInclude, ScriptRuntime.lastStoredScriptable(cx), standingsViewScript, cx, scope);
		Object addView1Win = ScriptRuntime.name(cx, scope, "win");
		String addView1Key = "add";
		Callable addView1 = ScriptRuntime.getPropFunctionAndThis(addView1Win, addView1Key, cx, scope);
		Object addedView1 = ScriptRuntime.name(cx, scope, "TabulousView1");
		// Both views are added to win only after their include scripts have run. TabulousView1 is
		// added first and TabulousView2 second.
		OptRuntime.call1(addView1, ScriptRuntime.lastStoredScriptable(cx), addedView1, cx, scope);
		Object addView2Win = ScriptRuntime.name(cx, scope, "win");
		String addView2Key = "add";
		Callable addView2 = ScriptRuntime.getPropFunctionAndThis(addView2Win, addView2Key, cx, scope);
		Object addedView2 = ScriptRuntime.name(cx, scope, "TabulousView2");
		OptRuntime.call1(addView2, ScriptRuntime.lastStoredScriptable(cx), addedView2, cx, scope);
		Object initTitanium = ScriptRuntime.name(cx, scope, "Titanium");
		String initIncludeKey = "include";
		Callable initInclude = ScriptRuntime.getPropFunctionAndThis(initTitanium, initIncludeKey, cx, scope);
		String initScript = "Tabulous_Init.js";
		// Tabulous_Init.js runs last, after both views are in the window, and its include result
		// becomes the script's return value.
		Object initIncludeResult = OptRuntime.call1(initInclude, ScriptRuntime.lastStoredScriptable(cx), initScript, cx, scope);
		return initIncludeResult;
	}
	
	/**
	 * Entry point that hands a new instance of this script, together with the command-line
	 * arguments, to TiScriptRunner.main.
	 */
	public static void main(String[] args)
	{
		js_hockey_main script = new js_hockey_main();
		TiScriptRunner.main(script, args);
	}
	
	/**
	 * When a top call is already active on the context, the body runs directly. Otherwise
	 * doTopCall sets up the top-call state and calls back into this method, which then takes the
	 * first branch.
	 */
	@Override
	public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		if (ScriptRuntime.hasTopCall(cx))
		{
			return runScript(this, cx, scope, thisObj, args);
		}
		else
		{
			return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
		}
	}
	
	/**
	 * Runs the script with the scope serving as both the variable scope and this, and with a null
	 * argument array.
	 */
	@Override
	public final Object exec(Context cx, Scriptable scope)
	{
		return call(cx, scope, scope, null);
	}
	
	/**
	 * Empty name, since the whole script body acts as one unnamed function.
	 */
	@Override
	public String getFunctionName()
	{
		return "";
	}
	
	@Override
	public int getLanguageVersion()
	{
		return 0;
	}
	
	/**
	 * Must agree with getParamOrVarName: indices 0 to 27 cover the 28 variable names that the
	 * runtime declares at startup.
	 */
	@Override
	public int getParamAndVarCount()
	{
		return 28;
	}
	
	/**
	 * No parameters, so all 28 entries counted above are variables.
	 */
	@Override
	public int getParamCount()
	{
		return 0;
	}
	
	/**
	 * No variable is declared constant, so the runtime lets each of them be reassigned.
	 */
	@Override
	public boolean getParamOrVarConst(int index)
	{
		return false;
	}
	
	/**
	 * Maps each variable index to its global name for the runtime's setup. Index 0 falls to the
	 * default case and yields "win", as does any index outside 1 to 27.
	 */
	@Override
	public String getParamOrVarName(int index)
	{
		String result = null;
		switch (index)
		{
			default:
				result = "win";
			break;
			case 1:
				result = "ScreenHeight";
			break;
			case 2:
				result = "ScreenWidth";
			break;
			case 3:
				result = "pWidth";
			break;
			case 4:
				result = "pHeight";
			break;
			case 5:
				result = "daysOfWeek";
			break;
			case 6:
				result = "monthsOfYear";
			break;
			case 7:
				result = "visitors_teamLogo_top";
			break;
			case 8:
				result = "visitors_teamLogo_left";
			break;
			case 9:
				result = "home_teamLogo_top";
			break;
			case 10:
				result = "home_teamLogo_left";
			break;
			case 11:
				result = "teamLogo_dimension";
			break;
			case 12:
				result = "refreshImagePos";
			break;
			case 13:
				result = "standingsLabelTop";
			break;
			case 14:
				result = "visitors_teamName_top";
			break;
			case 15:
				result = "home_teamName_top";
			break;
			case 16:
				result = "visitors_teamScore_top";
			break;
			case 17:
				result = "home_teamScore_top";
			break;
			case 18:
				result = "scoreTableHeight";
			break;
			case 19:
				result = "standingsTableHeight";
			break;
			case 20:
				result = "gameDetailHeaderTop";
			break;
			case 21:
				result = "gameDetailBoxScoreTop";
			break;
			case 22:
				result = "visitors_ScoreBox_top";
			break;
			case 23:
				result = "home_ScoreBox_top";
			break;
			case 24:
				result = "scoreBoxButtonHeight";
			break;
			case 25:
				result = "scoreBoxStatusTop";
			break;
			case 26:
				result = "TabulousView1";
			break;
			case 27:
				result = "TabulousView2";
			break;
		}
		return result;
	}
}
