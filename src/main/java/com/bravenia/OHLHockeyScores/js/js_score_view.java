/*
 * Shows a day's game scores on the Rhino runtime with one Java class standing in for every
 * JavaScript function: each instance holds a functionId, the constructor sets it up for that id,
 * and call dispatches on it. The top-level body builds the header and date bar, then calls
 * loadScores for targetDate. That sends an HTTP GET whose onload handler turns the cleaned XML
 * into a score table, and whose onerror handler shows a single error row. Clicking a row opens a
 * detail popup. The functions share state only through script names such as targetDate,
 * dateDisplay, scoreTable and TabulousView1, found through the scope chain.
 */
package com.bravenia.OHLHockeyScores.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.RegExpProxy;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

/**
 * Implements Script so that exec can run the top-level body, and extends NativeFunction so that
 * each instance can act as a callable script function. The metadata overrides at the end of the
 * class describe, for each functionId, the function name and the parameter and variable names
 * Rhino needs to build activations. Every instance except the script itself is created with a
 * scope and an id, and that scope becomes its parent scope, which is where its handlers later look
 * up names.
 */
public class js_score_view extends NativeFunction implements Script
{

    // Top-level script body: sets up the layout values, the views and labels,
    // and the click listeners, then loads the scores for the target date.
    private static Object runScript(js_score_view script, Context context, Scriptable scope, Scriptable thisObj, Object args[])
    {
        // Declares the top-level names listed under getParamOrVarName's default case in the given
        // scope, before any statement assigns them. Later code therefore reads and writes names
        // like dateBar or targetDate as variables of this scope, not as stray globals.
        ScriptRuntime.initScript(script, thisObj, context, scope, false);
        // Each named function is a new instance whose id picks its body in call (1 is showDate, 5
        // is loadScores, 11 is cleanXML). initFunction registers it in the scope under the name
        // getFunctionName returns, so the callName lookups of "showDate" and "loadScores" further
        // down, and of "cleanXML" inside buildScoreView, find these objects.
        js_score_view showDateFunction = new js_score_view(scope, context, 1);
        showDateFunction.closureHolder = script;
        OptRuntime.initFunction(showDateFunction, 1, scope, context);
        js_score_view loadScoresFunction = new js_score_view(scope, context, 5);
        loadScoresFunction.closureHolder = script;
        OptRuntime.initFunction(loadScoresFunction, 1, scope, context);
        // Only id 11 gets regexes compiled and wrapped (see initFunction11). cleanXML reads
        // self.regexes, so it works only on an instance built through this constructor path.
        js_score_view cleanXMLFunction = new js_score_view(scope, context, 11);
        cleanXMLFunction.closureHolder = script;
        OptRuntime.initFunction(cleanXMLFunction, 1, scope, context);
        // Runs only when osname is exactly "iphone" or "ipad". It fills the layout names from the
        // screen size in displayCaps, each as the screen width or height multiplied by a ratio
        // field.
        if(ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "osname", context, scope), "iphone") || ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "osname", context, scope), "ipad"))
        {
            // TabBtnTop is the screen height minus a fixed 155, not a ratio. For example, a
            // platformHeight of 480 gives 480 - 155 = 325.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "TabBtnTop"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformHeight", context, scope)) - ScriptRuntime.toNumber(tabBarHeight)), context, scope, "TabBtnTop");
            // Left and right edges are fractions of the screen width. On a 320-wide screen, left
            // is 320 × 0.04 = 12.8 and right is 320 × 0.96 = 307.2, which leaves the same 12.8
            // margin on each side.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "ScrollViewLeftSide"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformWidth", context, scope)) * ScriptRuntime.toNumber(leftSideRatio)), context, scope, "ScrollViewLeftSide");
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "ScrollViewRightSide"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformWidth", context, scope)) * ScriptRuntime.toNumber(rightSideRatio)), context, scope, "ScrollViewRightSide");
            // Top and bottom are fractions of the screen height: with 480, top is 480 × 0.18 =
            // 86.4 and bottom is 480 × 0.90 = 432. ViewContainer and View1Content1 below use the
            // top value.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "ScrollViewTopSide"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformHeight", context, scope)) * ScriptRuntime.toNumber(topSideRatio)), context, scope, "ScrollViewTopSide");
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "ScrollViewBottomSide"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformHeight", context, scope)) * ScriptRuntime.toNumber(bottomSideRatio)), context, scope, "ScrollViewBottomSide");
            // Width is 92 percent of the screen width and height 81 percent of the screen height.
            // A 320 × 480 screen gives 294.4 by 388.8.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "ScrollViewWidth"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformWidth", context, scope)) * ScriptRuntime.toNumber(fullWidthRatio)), context, scope, "ScrollViewWidth");
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "ScrollViewHeight"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformHeight", context, scope)) * ScriptRuntime.toNumber(heightRatio)), context, scope, "ScrollViewHeight");
            // The background size follows the scroll view's width ratio but uses its own height
            // ratio of 0.82. BkgViewHeight is assigned only in this iOS branch.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "BkgViewWidth"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformWidth", context, scope)) * ScriptRuntime.toNumber(fullWidthRatio)), context, scope, "BkgViewWidth");
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "BkgViewHeight"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformHeight", context, scope)) * ScriptRuntime.toNumber(bkgHeightRatio)), context, scope, "BkgViewHeight");
        }
        // Tests Ti.Platform.name where the branch above tests Titanium.Platform.osname; Ti is the
        // short alias for the Titanium object. When neither branch matches, none of the layout
        // names are assigned and they keep whatever initScript gave them.
        if(ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Ti"), "Platform", context, scope), "name", context, scope), "android"))
        {
            // On Android the left margin ratio is 0.025. A 480-wide screen gives 12.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "ScrollViewLeftSide"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformWidth", context, scope)) * ScriptRuntime.toNumber(androidLeftRatio)), context, scope, "ScrollViewLeftSide");
            // The right edge here is computed with bottomSideRatio (0.90), so a 480-wide screen
            // gives 432.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "ScrollViewRightSide"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformWidth", context, scope)) * ScriptRuntime.toNumber(bottomSideRatio)), context, scope, "ScrollViewRightSide");
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "ScrollViewTopSide"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformHeight", context, scope)) * ScriptRuntime.toNumber(topSideRatio)), context, scope, "ScrollViewTopSide");
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "ScrollViewBottomSide"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformHeight", context, scope)) * ScriptRuntime.toNumber(bottomSideRatio)), context, scope, "ScrollViewBottomSide");
            // Width uses 0.95 of the screen width here, against 0.92 on iOS.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "ScrollViewWidth"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformWidth", context, scope)) * ScriptRuntime.toNumber(androidWidthRatio)), context, scope, "ScrollViewWidth");
            // BkgViewWidth and, on the next line, ScrollViewHeight both use partialRatio (0.70),
            // one from the width and one from the height.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "BkgViewWidth"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformWidth", context, scope)) * ScriptRuntime.toNumber(partialRatio)), context, scope, "BkgViewWidth");
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "ScrollViewHeight"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformHeight", context, scope)) * ScriptRuntime.toNumber(partialRatio)), context, scope, "ScrollViewHeight");
            // Computes the height minus 97 percent of itself, which puts TabBtnTop at 3 percent of
            // the screen height. For example, 800 - 800 × 0.97 = 24.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "TabBtnTop"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformHeight", context, scope)) - ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformHeight", context, scope)) * ScriptRuntime.toNumber(tabTopRatio)), context, scope, "TabBtnTop");
        }
        // The view's top, left and width are read by name, so they come from whichever platform
        // branch ran above.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "ViewContainer"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Ti"), "UI", context, scope), "createView", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
            "top", "left", "width"
        }, new Object[] {
            ScriptRuntime.name(context, scope, "ScrollViewTopSide"), ScriptRuntime.name(context, scope, "ScrollViewLeftSide"), ScriptRuntime.name(context, scope, "ScrollViewWidth")
        }, new int[] {
            0, 0, 0
        }, context, scope), context, scope), context, scope, "ViewContainer");
        // The scroll view takes the same top, left and width as ViewContainer, with contentWidth
        // equal to its width and contentHeight "auto". Its opacity reuses partialRatio (0.70) and
        // its borderRadius reuses cornerRadius (10).
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "View1Content1"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "createScrollView", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
            "contentWidth", "contentHeight", "top", "left", "width", "borderRadius", "backgroundColor", "opacity", "layout", "showVerticalScrollIndicator", 
            "showHorizontalScrollIndicator"
        }, new Object[] {
            ScriptRuntime.name(context, scope, "ScrollViewWidth"), "auto", ScriptRuntime.name(context, scope, "ScrollViewTopSide"), ScriptRuntime.name(context, scope, "ScrollViewLeftSide"), ScriptRuntime.name(context, scope, "ScrollViewWidth"), cornerRadius, "white", partialRatio, 
            "vertical", Boolean.valueOf(true), Boolean.valueOf(true)
        }, new int[] {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 
            0
        }, context, scope), context, scope), context, scope, "View1Content1");
        // The placeholder text label that is added to TabulousView1 further down, using the
        // 20-point font from twentyValue.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "label1"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "createLabel", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
            "color", "text", "font", "textAlign", "width"
        }, new Object[] {
            "#FFFFFF", "Loading Scores...", ScriptRuntime.newObjectLiteral(new Object[] {
                "fontSize", "fontFamily"
            }, new Object[] {
                twentyValue, "Helvetica"
            }, new int[] {
                0, 0
            }, context, scope), "center", "auto"
        }, new int[] {
            0, 0, 0, 0, 0
        }, context, scope), context, scope), context, scope, "label1");
        // Logo strip at the very top (top 0, height 54), with its image taken from the app's
        // graphics folder.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "mainLogo"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "createView", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
            "top", "height", "backgroundImage"
        }, new Object[] {
            OptRuntime.zeroObj, logoHeight, "/graphics/top.png"
        }, new int[] {
            0, 0, 0
        }, context, scope), context, scope), context, scope, "mainLogo");
        // The label text is the "league_id" app property followed by " Scores". ScriptRuntime.add
        // concatenates strings, so a property value "X" gives "X Scores".
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "logoLabel"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "createLabel", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
            "color", "text", "font", "textAlign", "width"
        }, new Object[] {
            "#FFFFFF", ScriptRuntime.add(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Ti"), "App", context, scope), "Properties", context, scope), "getString", context, scope), ScriptRuntime.lastStoredScriptable(context), "league_id", context, scope), " Scores"), ScriptRuntime.newObjectLiteral(new Object[] {
                "fontSize", "fontFamily"
            }, new Object[] {
                logoFontSize, "Helvetica"
            }, new int[] {
                0, 0
            }, context, scope), "center", "auto"
        }, new int[] {
            0, 0, 0, 0, 0
        }, context, scope), context, scope), context, scope, "logoLabel");
        // The title label sits inside mainLogo rather than directly on the tab view, so it is
        // placed within the logo strip.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "mainLogo"), "add", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scope, "logoLabel"), context, scope);
        // Full-width bar at top 50, just below the 54-high logo strip. zIndex 1 puts it above
        // siblings that keep the default zIndex.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "dateBar"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "createView", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
            "backgroundImage", "width", "top", "height", "zIndex"
        }, new Object[] {
            "/graphics/line.png", "100%", fiftyValue, dateRowHeight, OptRuntime.oneObj
        }, new int[] {
            0, 0, 0, 0, 0
        }, context, scope), context, scope), context, scope, "dateBar");
        // Both arrow positions derive from Ti.App.SCREEN_WIDTH minus 60. For example, a width of
        // 320 gives dateImagePos 260.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "dateImagePos"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Ti"), "App", context, scope), "SCREEN_WIDTH", context, scope)) - ScriptRuntime.toNumber(sixtyValue)), context, scope, "dateImagePos");
        // The refresh button sits 15 to the left of the next arrow. With dateImagePos 260 this
        // gives 245, and the button is 35 wide.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "refreshImagePos"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scope, "dateImagePos")) - ScriptRuntime.toNumber(refreshOffset)), context, scope, "refreshImagePos");
        // dateNext is placed with "left" and datePrev with "right", both set to dateImagePos. The
        // two arrows therefore sit at the same distance from opposite edges of the bar.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "dateNext"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "createView", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
            "backgroundImage", "left", "height", "width"
        }, new Object[] {
            "/graphics/next.png", ScriptRuntime.name(context, scope, "dateImagePos"), dateRowHeight, seventyFiveValue
        }, new int[] {
            0, 0, 0, 0
        }, context, scope), context, scope), context, scope, "dateNext");
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "datePrev"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "createView", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
            "backgroundImage", "right", "height", "width"
        }, new Object[] {
            "/graphics/prev.png", ScriptRuntime.name(context, scope, "dateImagePos"), dateRowHeight, seventyFiveValue
        }, new int[] {
            0, 0, 0, 0
        }, context, scope), context, scope), context, scope, "datePrev");
        // zIndex 1 keeps the refresh image above the next arrow, which it overlaps when
        // dateImagePos leaves less room than the refresh width.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "refreshScores"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "createView", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
            "backgroundImage", "left", "height", "width", "zIndex"
        }, new Object[] {
            "/graphics/btn-refresh.png", ScriptRuntime.name(context, scope, "refreshImagePos"), dateRowHeight, refreshSize, OptRuntime.oneObj
        }, new int[] {
            0, 0, 0, 0, 0
        }, context, scope), context, scope), context, scope, "refreshScores");
        // The three controls go into dateBar now. The date text label is added later, by each
        // showDate call.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "dateBar"), "add", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scope, "datePrev"), context, scope);
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "dateBar"), "add", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scope, "dateNext"), context, scope);
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "dateBar"), "add", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scope, "refreshScores"), context, scope);
        // targetDate is the one date shared by every function. showDate formats it, loadScores
        // puts it in the request URL, and previousDay and nextDay replace it with a shifted value.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "targetDate"), OptRuntime.callProp0(ScriptRuntime.name(context, scope, "Date"), "today", context, scope), context, scope, "targetDate");
        // Binds dateDisplay and scoreTable to real views before any handler passes them to remove.
        // showDate replaces this label right away, and this table is never added; the first
        // response removes it and puts its own table in its place.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "dateDisplay"), OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "createLabel", context, scope), context, scope, "dateDisplay");
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "scoreTable"), OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "createTableView", context, scope), context, scope, "scoreTable");
        // Adds the bar, logo and loading label to TabulousView1, which is read by name from the
        // enclosing scope and must exist before this line runs.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "TabulousView1"), "add", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scope, "dateBar"), context, scope);
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "TabulousView1"), "add", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scope, "mainLogo"), context, scope);
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "TabulousView1"), "add", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scope, "label1"), context, scope);
        // showDate runs before loadScores so the date label is on screen while the request is
        // still pending.
        OptRuntime.callName(new Object[] {
            ScriptRuntime.name(context, scope, "targetDate")
        }, "showDate", context, scope);
        // Each click handler is a new function object linked back to the script, like the declarations
        // above.
        Callable prevAddListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "datePrev"), "addEventListener", context, scope);
        // lastStoredScriptable returns the "this" object saved by the getPropFunctionAndThis call
        // just before it. Rhino clears that slot once it is read, so the two calls must stay
        // paired in this order with nothing in between.
        Scriptable prevListenerThis = ScriptRuntime.lastStoredScriptable(context);
        // Ids 2, 3 and 4 dispatch in call to previousDay, reloadScores and nextDay. Because they
        // are created with the top-level scope, they read and write the shared names there.
        js_score_view prevClickHandler = new js_score_view(scope, context, 2);
        prevClickHandler.closureHolder = script;
        OptRuntime.call2(prevAddListener, prevListenerThis, "click", prevClickHandler, context, scope);
        Callable refreshAddListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "refreshScores"), "addEventListener", context, scope);
        Scriptable refreshListenerThis = ScriptRuntime.lastStoredScriptable(context);
        js_score_view refreshClickHandler = new js_score_view(scope, context, 3);
        refreshClickHandler.closureHolder = script;
        OptRuntime.call2(refreshAddListener, refreshListenerThis, "click", refreshClickHandler, context, scope);
        Callable nextAddListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "dateNext"), "addEventListener", context, scope);
        Scriptable nextListenerThis = ScriptRuntime.lastStoredScriptable(context);
        js_score_view nextClickHandler = new js_score_view(scope, context, 4);
        nextClickHandler.closureHolder = script;
        OptRuntime.call2(nextAddListener, nextListenerThis, "click", nextClickHandler, context, scope);
        // The first load runs last, after all three listeners are attached. Its return value,
        // Undefined, becomes the script's result.
        return OptRuntime.callName(new Object[] {
            ScriptRuntime.name(context, scope, "targetDate")
        }, "loadScores", context, scope);
    }

    private js_score_view closureHolder;
    private int functionId;
    /**
     * Subtracted from the screen height for TabBtnTop on iOS only. Android uses tabTopRatio
     * instead.
     */
    private static Integer tabBarHeight = new Integer(155);
    /**
     * Screen-size ratios for the iOS branch. Each one multiplies platformWidth or platformHeight.
     */
    private static Double leftSideRatio = OptRuntime.wrapDouble(0.04D);
    private static Double rightSideRatio = OptRuntime.wrapDouble(0.96D);
    private static Double topSideRatio = OptRuntime.wrapDouble(0.18D);
    private static Double bottomSideRatio = OptRuntime.wrapDouble(0.90D);
    private static Double fullWidthRatio = OptRuntime.wrapDouble(0.92D);
    private static Double heightRatio = OptRuntime.wrapDouble(0.81D);
    private static Double bkgHeightRatio = OptRuntime.wrapDouble(0.82D);
    /**
     * Android-only ratios for the left margin and width. Android reuses topSideRatio and
     * bottomSideRatio for the other edges.
     */
    private static Double androidLeftRatio = OptRuntime.wrapDouble(0.025D);
    private static Double androidWidthRatio = OptRuntime.wrapDouble(0.95D);
    /**
     * Used as a multiplier for Android's BkgViewWidth and ScrollViewHeight, and also as
     * View1Content1's opacity.
     */
    private static Double partialRatio = OptRuntime.wrapDouble(0.70D);
    /**
     * Android's TabBtnTop is the height times (1 - 0.97), as worked out in runScript.
     */
    private static Double tabTopRatio = OptRuntime.wrapDouble(0.97D);
    private static Integer cornerRadius = new Integer(10);
    /**
     * Used in several roles: the loading label's font size, showDate's length threshold, and the
     * right offset of the power-play labels.
     */
    private static Integer twentyValue = new Integer(20);
    private static Integer logoHeight = new Integer(54);
    private static Integer logoFontSize = new Integer(25);
    /**
     * Used in several roles: the date bar's top, the left position of team name labels, and the
     * base value of period3Right, overTimeRight and the shootout column.
     */
    private static Integer fiftyValue = new Integer(50);
    /**
     * Height of the date bar and of the arrow and refresh images inside it.
     */
    private static Integer dateRowHeight = new Integer(30);
    /**
     * Used in several roles: the offset in dateImagePos, the base value of period2Right, the top
     * of status labels, and the header logo and Close button sizes.
     */
    private static Integer sixtyValue = new Integer(60);
    private static Integer refreshOffset = new Integer(15);
    private static Integer seventyFiveValue = new Integer(75);
    private static Integer refreshSize = new Integer(35);
    private static Integer sixteenValue = new Integer(16);
    private static Integer fourteenValue = new Integer(14);
    /**
     * Height of every score, error and no-games row.
     */
    private static Integer rowHeight = new Integer(85);
    /**
     * Font size for row team names at or under the length limit, for scores, and for the message
     * rows.
     */
    private static Integer defaultFontSize = new Integer(18);
    /**
     * Top offset shared by every score table this code creates, whether it holds games, an error
     * or the no-games row.
     */
    private static Integer tableTop = new Integer(80);
    /**
     * A name longer than 28 characters gets the smaller font: 29 characters does, exactly 28 does
     * not. cmp_LT(limit, length) is true only when length exceeds the limit.
     */
    private static Integer nameLengthLimit = new Integer(28);
    private static Integer twoValue = new Integer(2);
    /**
     * Fixed height of the detail popup, whose width is 85 percent of its parent.
     */
    private static Integer gameDetailHeight = new Integer(200);
    /**
     * The popup header's height and also the starting right offset of the first period column.
     */
    private static Integer headerHeight = new Integer(70);
    /**
     * Subtracted to get boxScoreLabel1Top, and also used as the top of the venue label in the
     * header.
     */
    private static Integer boxScoreTopOffset1 = new Integer(55);
    /**
     * Subtracted to get boxScoreLabel2Top, and also used as the right offset of each team's total
     * score label.
     */
    private static Integer boxScoreTopOffset2 = new Integer(40);
    /**
     * Fixed size of the box score panel whose background image changes for overtime and shootout.
     */
    private static Integer gameDetailBoxScoreWidth = new Integer(264);
    private static Integer gameDetailBoxScoreHeight = new Integer(69);
    /**
     * Font size of the venue label in the detail header.
     */
    private static Integer eightValue = new Integer(8);
    /**
     * Smaller detail font, used for long team names in the popup and for the power-play and shots
     * labels.
     */
    private static Integer twelveValue = new Integer(12);
    /**
     * Left offset of team name labels inside the box score panel.
     */
    private static Integer fiveValue = new Integer(5);
    /**
     * Used as the right offset of the shots labels and as goal array index 3, the overtime entry.
     */
    private static Integer threeValue = new Integer(3);
    /**
     * Used only as goal array index 4, the shootout entry.
     */
    private static Integer fourValue = new Integer(4);
    /**
     * Width of the Game Sheet button.
     */
    private static Integer hundredValue = new Integer(100);
    /**
     * Boxed because Rhino passes script values as Objects. This 10 serves both as the right inset
     * of score and status labels and as the status label's font size. It is also the corner
     * radius of the popup, the left shift per extra score column, and the inset of both buttons
     * from the bottom and sides.
     */
    private static Integer smallInset = new Integer(10);
	/**
	 * Compiled patterns shared by every instance. initRegExps fills them once under a class lock,
	 * and initFunction11 wraps them for each cleanXML instance's scope.
	 */
	private static Object ticketsUrlPattern;
	private static Object audioUrlPattern;
	private static Object apostrophePattern;
	private static Object ampersandPattern;
	/**
	 * Set only inside the synchronized initRegExps after all four patterns are assigned, so a
	 * later call never sees a partly filled set.
	 */
	private static boolean regExpsInitDone;
	/**
	 * Four wrapped RegExp objects in the order ticket URL, audio URL, apostrophe entity,
	 * ampersand. Only id 11 instances have them, and cleanXML depends on that order.
	 */
	private Object[] regexes;



	/**
	 * Formats the given date into a new label on dateBar. It reads its argument straight from
	 * args, with no activation object.
	 */
	private static Object showDate(js_score_view self, Context cx, Scriptable scope, Scriptable thisObj, Object args[])
	{
	    // Without an activation, every name here resolves from the scope the instance was created
	    // with, which for this function is the top-level scope.
	    Scriptable parentScope = self.getParentScope();
	    // With no argument the array is padded, so arg becomes undefined.
	    Object arg = (args.length < 1) ? ScriptRuntime.padArguments(args, 1)[0] : args[0];

	    // Calls the date object's toString with a format pattern. The result is stored in
	    // displayDate through the scope chain, and loadScores later overwrites that name with a
	    // second format.
	    ScriptRuntime.setName(ScriptRuntime.bind(cx, parentScope, "displayDate"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(arg, "toString", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), "dddd, MMMM d", cx, parentScope), cx, parentScope, "displayDate");
	    // Long date texts get a smaller font
	    Integer dateDisplayFontSize = ScriptRuntime.cmp_LT(twentyValue, ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "displayDate"), "length", cx, parentScope)) ? fourteenValue : sixteenValue;
	    // Creates a new label on each call and rebinds dateDisplay to it. The font comes from the
	    // length test above: a 21-character text gets 14 and a 20-character one gets 16.
	    ScriptRuntime.setName(ScriptRuntime.bind(cx, parentScope, "dateDisplay"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Titanium"), "UI", cx, parentScope), "createLabel", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"text","textAlign","color","font"}, new Object[]{ ScriptRuntime.name(cx, parentScope, "displayDate"),"center","#000000", ScriptRuntime.newObjectLiteral(new Object[]{"fontSize"}, new Object[]{dateDisplayFontSize}, new int[]{0}, cx, parentScope)}, new int[]{0, 0, 0, 0}, cx, parentScope), cx, parentScope), cx, parentScope, "dateDisplay");
	    // Each call adds one more label to dateBar. Callers remove the old dateDisplay first,
	    // which previousDay and nextDay do; otherwise the texts would stack.
	    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, parentScope, "dateBar"), "add", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, parentScope, "dateDisplay"), cx, parentScope);
	    return Undefined.instance;
	}
	
	/**
	 * Handler for the previous arrow. It steps targetDate back one day and rebuilds both the date
	 * label and the score table.
	 */
	private static Object previousDay(js_score_view self, Context cx, Scriptable scope, Scriptable thisObj, Object args[])
	{
	    Scriptable parentScope = self.getParentScope();

	    // Both views are removed while the names still refer to them. showDate and the load
	    // handlers rebind those names, after which these objects could no longer be reached for
	    // removal.
	    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, parentScope, "dateBar"), "remove", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, parentScope, "dateDisplay"), cx, parentScope);
	    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, parentScope, "TabulousView1"), "remove", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, parentScope, "scoreTable"), cx, parentScope);
	    // Calls add(-1) on the date and then day() on its result, and stores what comes back in
	    // targetDate. showDate and loadScores below read that new value.
	    ScriptRuntime.setName(ScriptRuntime.bind(cx, parentScope, "targetDate"), OptRuntime.callProp0(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, parentScope, "targetDate"), "add", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.minusOneObj, cx, parentScope), "day", cx, parentScope), cx, parentScope, "targetDate");
	    // The label is redrawn before the request starts, so the new date shows while its scores
	    // are still loading.
	    OptRuntime.callName(new Object[]{ScriptRuntime.name(cx, parentScope, "targetDate")}, "showDate", cx, parentScope);
	    OptRuntime.callName(new Object[]{ScriptRuntime.name(cx, parentScope, "targetDate")}, "loadScores", cx, parentScope);
	    return Undefined.instance;
	}
	
	/**
	 * Handler for the refresh button. It drops the current table and fetches the same date again.
	 * The date label stays as it is, since targetDate does not change.
	 */
	private static Object reloadScores(js_score_view self, Context cx, Scriptable scope, Scriptable thisObj, Object args[])
	{
	    Scriptable parentScope = self.getParentScope();

	    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, parentScope, "TabulousView1"), "remove", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, parentScope, "scoreTable"), cx, parentScope);
	    OptRuntime.callName(new Object[]{ScriptRuntime.name(cx, parentScope, "targetDate")}, "loadScores", cx, parentScope);
	    return Undefined.instance;
	}
	/**
	 * Same steps as previousDay, but add(1) moves targetDate one day forward.
	 */
	private static Object nextDay(js_score_view self, Context cx, Scriptable scope, Scriptable thisObj, Object args[])
	{
	    Scriptable parentScope = self.getParentScope();

	    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, parentScope, "dateBar"), "remove", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, parentScope, "dateDisplay"), cx, parentScope);
	    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, parentScope, "TabulousView1"), "remove", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, parentScope, "scoreTable"), cx, parentScope);
	    ScriptRuntime.setName(ScriptRuntime.bind(cx, parentScope, "targetDate"), OptRuntime.callProp0(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, parentScope, "targetDate"), "add", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.oneObj, cx, parentScope), "day", cx, parentScope), cx, parentScope, "targetDate");
	    OptRuntime.callName(new Object[]{ScriptRuntime.name(cx, parentScope, "targetDate")}, "showDate", cx, parentScope);
	    OptRuntime.callName(new Object[]{ScriptRuntime.name(cx, parentScope, "targetDate")}, "loadScores", cx, parentScope);
	    return Undefined.instance;
	}
	
	/**
	 * Builds a per-call activation, so every request has its own xhr and urlDate. The handlers
	 * created here are parented to that activation.
	 */
	private static Object loadScores(js_score_view self, Context cx, Scriptable scope, Scriptable thisObj, Object args[])
	{
		// The activation binds targetDate, parameter 0 in getParamOrVarName case 5, to args[0] and
		// declares xhr and urlDate. Inside this function targetDate therefore means the argument,
		// not the top-level variable.
		Scriptable localScope = ScriptRuntime.createFunctionActivation(self, self.getParentScope(), args);
		
		// Must pair with the exitActivationFunction in finally, or the context keeps a stale
		// activation after this function returns or throws.
		ScriptRuntime.enterActivationFunction(cx, localScope); 
		try 
		{
			// A new HTTP client for each call. Two quick clicks leave two requests in flight, each
			// with its own handlers.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, localScope, "xhr"), OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, localScope, "Titanium"), "Network", cx, localScope), "createHTTPClient", cx, localScope), cx, localScope, "xhr");
			Object errorTarget = ScriptRuntime.name(cx, localScope, "xhr");
			// Id 6 dispatches to showEmptyScores. Parenting it to this activation lets it reach
			// the top-level names through this function's scope.
			js_score_view onError = new js_score_view(localScope, cx, 6);
			onError.closureHolder = self.closureHolder;
			ScriptRuntime.setObjectProp(errorTarget, "onerror", onError, cx);
			Object loadTarget = ScriptRuntime.name(cx, localScope, "xhr");
			// Id 7 dispatches to buildScoreView, which is called as the client's onload with the
			// client as its "this" and reads responseText from it.
			js_score_view onLoad = new js_score_view(localScope, cx, 7);
			onLoad.closureHolder = self.closureHolder;
			ScriptRuntime.setObjectProp(loadTarget, "onload", onLoad, cx);

			// A chained assignment: displayDate gets the yyyy-MM-dd text and urlDate gets that
			// same string. displayDate is not one of this function's variables, so that write goes
			// up the scope chain.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, localScope, "urlDate"), ScriptRuntime.setName(ScriptRuntime.bind(cx, localScope, "displayDate"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, localScope, "targetDate"), "toString", cx, localScope), ScriptRuntime.lastStoredScriptable(cx), "yyyy-MM-dd", cx, localScope), cx, localScope, "displayDate"), cx, localScope, "urlDate");
			// The URL is the "score_url" app property with the date text appended directly, with
			// no separator added, so the property must end where the date belongs.
			OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, localScope, "xhr"), "open", cx, localScope), ScriptRuntime.lastStoredScriptable(cx), "GET", ScriptRuntime.add( OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, localScope, "Ti"), "App", cx, localScope), "Properties", cx, localScope), "getString", cx, localScope), ScriptRuntime.lastStoredScriptable(cx), "score_url", cx, localScope), ScriptRuntime.name(cx, localScope, "urlDate"), cx), cx, localScope);
			// Handlers are set and open has been called before send, so the response always finds
			// onload or onerror in place.
			OptRuntime.callProp0(ScriptRuntime.name(cx, localScope, "xhr"), "send", cx, localScope);
			return Undefined.instance;
		} 
		finally {
				ScriptRuntime.exitActivationFunction(cx);
		}
	}

	// onerror handler: shows a single error row in place of the scores
	private static Object showEmptyScores(js_score_view self, Context cx, Scriptable scope, Scriptable thisObj, Object args[])
	{
	    // The parent scope is the loadScores activation that created this handler, so scoreTable
	    // and TabulousView1 resolve through it to the top-level names.
	    Scriptable parentScope = self.getParentScope();

	    // data and row are Java locals here, even though getParamOrVarName case 6 lists them,
	    // because this function builds no activation.
	    Scriptable data = OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, parentScope);

	    OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Titanium"), "API", cx, parentScope), "log", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), "info", "error", cx, parentScope);
	    OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Titanium"), "API", cx, parentScope), "log", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), "info", "no games!", cx, parentScope);
	    
	    // Plain red row of rowHeight (85) with no background image, unlike the game rows.
	    Object row = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "UI", cx, parentScope), "createTableViewRow", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"height","backgroundColor"}, new Object[]{rowHeight,"#A00000"}, new int[]{0, 0}, cx, parentScope), cx, parentScope);
	    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(row, "add", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "UI", cx, parentScope), "createLabel", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"text","textAlign","font","color"}, new Object[]{"Unable to load scores.  Check your Internet connection and try again.","center", ScriptRuntime.newObjectLiteral(new Object[]{"fontSize","fontFamily"}, new Object[]{defaultFontSize,"Helvetica"}, new int[]{0, 0}, cx, parentScope),"#FFFFFF"}, new int[]{0, 0, 0, 0}, cx, parentScope), cx, parentScope), cx, parentScope);
	    // The message row is the only element, at index 0.
	    ScriptRuntime.setObjectElem(data, OptRuntime.zeroObj, row, cx);
	    // Rebinding scoreTable here is what lets the next previousDay, nextDay or reloadScores
	    // remove this table. The table it names now is removed first: after two quick clicks that
	    // is the first response's table, which would otherwise stay behind.
	    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, parentScope, "TabulousView1"), "remove", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, parentScope, "scoreTable"), cx, parentScope);
	    // Sets no height, unlike the game table, so the table keeps its default height.
	    ScriptRuntime.setName(ScriptRuntime.bind(cx, parentScope, "scoreTable"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Titanium"), "UI", cx, parentScope), "createTableView", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"separatorColor","backgroundColor","borderColor","borderWidth","top","data"}, new Object[]{"#A00000","#A00000","#A00000","4",tableTop, data}, new int[]{0, 0, 0, 0, 0, 0}, cx, parentScope), cx, parentScope), cx, parentScope, "scoreTable");
	    // Added only after the old table has been removed, so one table per screen remains when
	    // responses arrive in order.
	    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, parentScope, "TabulousView1"), "add", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, parentScope, "scoreTable"), cx, parentScope);
	    return Undefined.instance;
	}


	/**
	 * onload handler. It parses the response and builds either one row per game or a single
	 * no-games row, then attaches a click handler that opens the detail popup for the tapped row.
	 */
	private static Object buildScoreView(final js_score_view self, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        /* function activation */
    	
    	scope = ScriptRuntime.createFunctionActivation(self, self.getParentScope(), args);
        
    	ScriptRuntime.enterActivationFunction(cx, scope);
        try {

            // data is declared in this activation (index 0 of case 7), so each response fills its
            // own array.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "data"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, scope), cx, scope, "data");
            // Either path below rebinds scoreTable, so the table it names now is removed first:
            // after two quick clicks that is the first response's table, which would otherwise
            // stay behind.
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "TabulousView1"), "remove", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "scoreTable"), cx, scope);

            // The responseText of "this", the HTTP client, goes through cleanXML, then
            // Ti.XML.parseString, then documentElement. If parsing fails, the exception escapes
            // and the finally block still exits the activation.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "doc"), ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "XML", cx, scope), "parseString", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.callName(new Object[] {ScriptRuntime.getObjectProp(thisObj, "responseText", cx)}, "cleanXML", cx, scope), cx, scope), "documentElement", cx, scope), cx, scope, "doc");
            // games, visitors and home are matched by position: the loop below reads item i from
            // each list, so the document is expected to hold one VisitingTeam and one HomeTeam per
            // Game, in the same order.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "games"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "doc"), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Game", cx, scope), cx, scope, "games");
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "visitors"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "doc"), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "VisitingTeam", cx, scope), cx, scope, "visitors");
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "home"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "doc"), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "HomeTeam", cx, scope), cx, scope, "home");
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "summary"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "doc"), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "GameSummaryUrl", cx, scope), cx, scope, "summary");
            // goals is not read in this function. buildGameDetail finds it through this
            // activation, using the tapped row's index.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "goals"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "doc"), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "GoalsByPeriod", cx, scope), cx, scope, "goals");
            // A labeled block. Breaking out of it skips the game list and falls through to the
            // no-games row after the block.
            checkGames: {
                // On iOS, a null or undefined games value breaks to the no-games row. An empty
                // list on iOS still takes the listing path, runs the loop zero times and adds an
                // empty table.
                if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Platform", cx, scope), "osname", cx, scope), "iphone") || ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Platform", cx, scope), "osname", cx, scope), "ipad")) {
                    Object gamesValue = ScriptRuntime.name(cx, scope, "games");
                    if (gamesValue == null || gamesValue == Undefined.instance) {
                        break checkGames;
                    }
                }
                // on Android an empty game list falls through to the "no games" row
                if (!ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Platform", cx, scope), "osname", cx, scope), "android") || !ScriptRuntime.cmp_LT(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "games"), "length", cx, scope), OptRuntime.oneObj)) {
                    // list games
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "i"), OptRuntime.zeroObj, cx, scope, "i");
                    // Loop condition, checked once before entry and again after each row. i <
                    // games.length is evaluated by the script's comparison rules.
                    boolean hasMoreGames = ScriptRuntime.cmp_LT(ScriptRuntime.name(cx, scope, "i"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "games"), "length", cx, scope));
                    while (hasMoreGames) {
                        // Each row gets a red background with an image on top at rowHeight (85).
                        // row is an activation variable, rebound on every pass.
                        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "row"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createTableViewRow", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"height", "backgroundColor", "backgroundImage"}, new Object[]{rowHeight, "#A00000", "/graphics/row-bg.png"}, new int[]{0, 0, 0}, cx, scope), cx, scope), cx, scope, "row");
                        // The logo path is "/team_logos/team-" plus the team's Code text plus
                        // ".gif". A Code of "ABC" gives "/team_logos/team-ABC.gif". Size and
                        // position come from names read through the scope chain.
                        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "row"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"backgroundImage", "width", "height", "left", "top"}, new Object[]{ScriptRuntime.add((Object) ScriptRuntime.add("/team_logos/team-", ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "visitors"), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "i"), cx, scope), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Code", cx, scope), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, scope), "text", cx, scope)), ".gif"), ScriptRuntime.name(cx, scope, "teamLogo_dimension"), ScriptRuntime.name(cx, scope, "teamLogo_dimension"), ScriptRuntime.name(cx, scope, "visitors_teamLogo_left"), ScriptRuntime.name(cx, scope, "visitors_teamLogo_top")}, new int[]{0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope);
                        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "row"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"backgroundImage", "width", "height", "left", "top"}, new Object[]{ScriptRuntime.add((Object) ScriptRuntime.add("/team_logos/team-", ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "home"), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "i"), cx, scope), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Code", cx, scope), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, scope), "text", cx, scope)), ".gif"), ScriptRuntime.name(cx, scope, "teamLogo_dimension"), ScriptRuntime.name(cx, scope, "teamLogo_dimension"), ScriptRuntime.name(cx, scope, "home_teamLogo_left"), ScriptRuntime.name(cx, scope, "home_teamLogo_top")}, new int[]{0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope);
                        // Both sizes are reset to 18 on every pass, so a small font chosen for one
                        // game does not carry over to the next row.
                        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "awayFontSize"), defaultFontSize, cx, scope, "awayFontSize");
                        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "homeFontSize"), defaultFontSize, cx, scope, "homeFontSize");
                        // The name texts are read here only for the length tests. The labels below
                        // read the same Name nodes again.
                        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "visitorsTeam"), ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "visitors"), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "i"), cx, scope), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Name", cx, scope), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, scope), "text", cx, scope), cx, scope, "visitorsTeam");
                        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "homeTeam"), ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "home"), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "i"), cx, scope), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Name", cx, scope), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, scope), "text", cx, scope), cx, scope, "homeTeam");
                        // long team names get a smaller font
                        if (ScriptRuntime.cmp_LT(nameLengthLimit, ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "visitorsTeam"), "length", cx, scope))) {
                            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "awayFontSize"), fourteenValue, cx, scope, "awayFontSize");
                        }
                        if (ScriptRuntime.cmp_LT(nameLengthLimit, ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "homeTeam"), "length", cx, scope))) {
                            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "homeFontSize"), fourteenValue, cx, scope, "homeFontSize");
                        }
                        // Team names go at left 50. Only the vertical positions differ between
                        // visitor and home, and they are read by name from the enclosing scope.
                        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "row"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createLabel", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "left", "top"}, new Object[]{ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "visitors"), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "i"), cx, scope), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Name", cx, scope), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, scope), "text", cx, scope), "left", ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"}, new Object[]{ScriptRuntime.name(cx, scope, "awayFontSize"), "Helvetica"}, new int[]{0, 0}, cx, scope), "#FFFFFF", fiftyValue, ScriptRuntime.name(cx, scope, "visitors_teamName_top")}, new int[]{0, 0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope);
                        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "row"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createLabel", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "left", "top"}, new Object[]{ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "home"), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "i"), cx, scope), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Name", cx, scope), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, scope), "text", cx, scope), "left", ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"}, new Object[]{ScriptRuntime.name(cx, scope, "homeFontSize"), "Helvetica"}, new int[]{0, 0}, cx, scope), "#FFFFFF", fiftyValue, ScriptRuntime.name(cx, scope, "home_teamName_top")}, new int[]{0, 0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope);
                        // Scores are right-aligned 10 from the row's right edge, at the default
                        // font size.
                        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "row"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createLabel", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "right", "top"}, new Object[]{ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "visitors"), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "i"), cx, scope), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Score", cx, scope), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, scope), "text", cx, scope), "right", ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"}, new Object[]{defaultFontSize, "Helvetica"}, new int[]{0, 0}, cx, scope), "#FFFFFF", smallInset, ScriptRuntime.name(cx, scope, "visitors_teamScore_top")}, new int[]{0, 0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope);
                        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "row"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createLabel", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "right", "top"}, new Object[]{ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "home"), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "i"), cx, scope), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Score", cx, scope), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, scope), "text", cx, scope), "right", ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"}, new Object[]{defaultFontSize, "Helvetica"}, new int[]{0, 0}, cx, scope), "#FFFFFF", smallInset, ScriptRuntime.name(cx, scope, "home_teamScore_top")}, new int[]{0, 0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope);
                        // Taken from the Status child of games[i]. It decides the label color and
                        // whether the venue is shown.
                        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "gameStatus"), ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "games"), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "i"), cx, scope), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Status", cx, scope), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, scope), "text", cx, scope), cx, scope, "gameStatus");
                        // indexOf returns -1 when absent, so cmp_LT(-1, index) is true exactly
                        // when "Final" occurs somewhere in the status.
                        Object finalIndex = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "gameStatus"), "indexOf", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Final", cx, scope);
                        if (!ScriptRuntime.cmp_LT(OptRuntime.minusOneObj, finalIndex)) {
                            // game not final: status alone, or venue and status when it holds "PM"
                            Object pmIndex = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "gameStatus"), "indexOf", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "PM", cx, scope);
                            if (!ScriptRuntime.cmp_LT(OptRuntime.minusOneObj, pmIndex)) {
                                // Gray status text at font size 10, right 10 and top 60, showing
                                // the status alone.
                                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "row"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createLabel", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "right", "top"}, new Object[]{ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "games"), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "i"), cx, scope), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Status", cx, scope), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, scope), "text", cx, scope), "right", ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"}, new Object[]{smallInset, "Helvetica"}, new int[]{0, 0}, cx, scope), "#CECECE", smallInset, sixtyValue}, new int[]{0, 0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope);
                            } else {
                                // Venue, a space, then the status, with the same gray style. A
                                // status with "PM" thus reads as the venue followed by the time
                                // text.
                                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "row"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createLabel", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "right", "top"}, new Object[]{ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "games"), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "i"), cx, scope), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Venue", cx, scope), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, scope), "text", cx, scope), " "), ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "games"), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "i"), cx, scope), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Status", cx, scope), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, scope), "text", cx, scope), cx), "right", ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"}, new Object[]{smallInset, "Helvetica"}, new int[]{0, 0}, cx, scope), "#CECECE", smallInset, sixtyValue}, new int[]{0, 0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope);
                            }
                        } else {
                            // A final game's status gets light green text instead of gray, in the
                            // same position.
                            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "row"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createLabel", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "right", "top"}, new Object[]{ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "games"), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "i"), cx, scope), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Status", cx, scope), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, scope), "text", cx, scope), "right", ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"}, new Object[]{smallInset, "Helvetica"}, new int[]{0, 0}, cx, scope), "#CEFFCE", smallInset, sixtyValue}, new int[]{0, 0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope);
                        }
                        // data[i] = row keeps the rows in the same order as the XML games, which
                        // is the order e.index refers to in buildGameDetail.
                        ScriptRuntime.setObjectElem(ScriptRuntime.name(cx, scope, "data"), ScriptRuntime.name(cx, scope, "i"), ScriptRuntime.name(cx, scope, "row"), cx);
                        // Steps i forward by one. Without this the loop would never end.
                        ScriptRuntime.nameIncrDecr(scope, "i", cx, 2);
                        hasMoreGames = ScriptRuntime.cmp_LT(ScriptRuntime.name(cx, scope, "i"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "games"), "length", cx, scope));
                    }
                    // scoreTable is not a variable of this function, so this rebinding reaches the
                    // top-level name that the date and refresh handlers remove. The height comes
                    // from scoreTableHeight in the enclosing scope.
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "scoreTable"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createTableView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"separatorColor", "backgroundColor", "borderColor", "borderWidth", "top", "height", "data"}, new Object[]{"#A00000", "#A00000", "#A00000", "4", tableTop, ScriptRuntime.name(cx, scope, "scoreTableHeight"), ScriptRuntime.name(cx, scope, "data")}, new int[]{0, 0, 0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope, "scoreTable");
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "TabulousView1"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "scoreTable"), cx, scope);
                    // The this object for addEventListener has to be read right after the lookup,
                    // before any other getPropFunctionAndThis call replaces it.
                    Callable addEventListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "scoreTable"), "addEventListener", cx, scope);
                    Scriptable scoreTableThis = ScriptRuntime.lastStoredScriptable(cx);
                    
                    // click handler for the score table
                    js_score_view clickHandler = new js_score_view(scope, cx, 8);
                    // Shares the same closureHolder as this instance, matching the rule on that
                    // field.
                    clickHandler.closureHolder = self.closureHolder;
                    
                    // Returning here skips the no-games code after the labeled block.
                    OptRuntime.call2(addEventListener, scoreTableThis, "click", clickHandler, cx, scope);
                    return Undefined.instance;
                }
            }
            // no games to display
            OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "API", cx, scope), "log", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "info", "no games!", cx, scope);
            // Same row style as the error row in showEmptyScores, with a different message.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "row"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createTableViewRow", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"height", "backgroundColor"}, new Object[]{rowHeight, "#A00000"}, new int[]{0, 0}, cx, scope), cx, scope), cx, scope, "row");
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "row"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createLabel", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color"}, new Object[]{"No games are scheduled for today.", "center", ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"}, new Object[]{defaultFontSize, "Helvetica"}, new int[]{0, 0}, cx, scope), "#FFFFFF"}, new int[]{0, 0, 0, 0}, cx, scope), cx, scope), cx, scope);
            // The message row is the only entry, at index 0.
            ScriptRuntime.setObjectElem(ScriptRuntime.name(cx, scope, "data"), OptRuntime.zeroObj, ScriptRuntime.name(cx, scope, "row"), cx);
            // Like the error table, this one sets no height.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "scoreTable"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createTableView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"separatorColor", "backgroundColor", "borderColor", "borderWidth", "top", "data"}, new Object[]{"#A00000", "#A00000", "#A00000", "4", tableTop, ScriptRuntime.name(cx, scope, "data")}, new int[]{0, 0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope, "scoreTable");
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "TabulousView1"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "scoreTable"), cx, scope);
            return Undefined.instance;
        } finally {
            ScriptRuntime.exitActivationFunction(cx);
        }
    }

	// Builds the game detail popup (header, box score and buttons) for the game at e.index.
	private static Object buildGameDetail(js_score_view self, Context cx, Scriptable scope,
			Scriptable thisObj, Object[] args)
	{
		// The activation binds the click event to e, parameter 0 of case 8. e.index picks the row,
		// and that same index selects the game, team and goal nodes below.
		Scriptable activation = ScriptRuntime.createFunctionActivation(self, self.getParentScope(), args);
		ScriptRuntime.enterActivationFunction(cx, activation);
		try {
			// Popup shell: 85 percent wide, gameDetailHeight (200) high, with a 2-wide red border
			// and zIndex 1 to sit above the table.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "gameDetail"),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Titanium"), "UI", cx, activation), "createView", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[]{"borderRadius", "borderWidth", "borderColor",
					"backgroundColor", "width", "height", "zIndex"},
					new Object[]{smallInset, twoValue, "red", "black", "85%", gameDetailHeight, OptRuntime.oneObj},
					new int[]{0, 0, 0, 0, 0, 0, 0}, cx, activation), cx, activation), cx, activation,
					"gameDetail");
			// Both arrays start as three "0" strings, so a period missing from the XML still shows
			// 0. Indexes 3 and 4 exist only if the Period list has that many entries.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "awayGoals"),
					OptRuntime.newArrayLiteral(new Object[]{"0", "0", "0"}, null, 0, cx, activation), cx,
					activation, "awayGoals");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "homeGoals"),
					OptRuntime.newArrayLiteral(new Object[]{"0", "0", "0"}, null, 0, cx, activation), cx,
					activation, "homeGoals");
			// Read once here and searched for "OT", "SO" and "PM" below.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "gameStatus"),
					ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx,
					activation, "games"), "item", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"), "index", cx,
					activation), cx, activation), "getElementsByTagName", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx), "Status", cx, activation), "item", cx,
					activation), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, activation),
					"text", cx, activation), cx, activation, "gameStatus");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "i"), OptRuntime.zeroObj, cx,
					activation, "i");
			// Runs once per Period child of the tapped game's GoalsByPeriod element, in document
			// order. Period i goes to index i in both arrays.
			while (ScriptRuntime.cmp_LT(ScriptRuntime.name(cx, activation, "i"),
					ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx,
					activation, "goals"), "item", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"), "index", cx,
					activation), cx, activation), "getElementsByTagName", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx), "Period", cx, activation), "length", cx,
					activation))) {
				// getGoals holds the i-th Period node. Its two goal counts are read from it below.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "getGoals"),
						OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx,
						activation, "goals"), "item", cx, activation),
						ScriptRuntime.lastStoredScriptable(cx),
						ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"), "index", cx,
						activation), cx, activation), "getElementsByTagName", cx, activation),
						ScriptRuntime.lastStoredScriptable(cx), "Period", cx, activation), "item", cx,
						activation), ScriptRuntime.lastStoredScriptable(cx),
						ScriptRuntime.name(cx, activation, "i"), cx, activation), cx, activation,
						"getGoals");
				// Stores the period's VisitingGoalCount text, not a number, at index i. For
				// example, a Period holding 2 sets awayGoals[i] to "2".
				ScriptRuntime.setObjectElem(ScriptRuntime.name(cx, activation, "awayGoals"),
						ScriptRuntime.name(cx, activation, "i"),
						ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx,
						activation, "getGoals"), "getElementsByTagName", cx, activation),
						ScriptRuntime.lastStoredScriptable(cx), "VisitingGoalCount", cx, activation), "item",
						cx, activation), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx,
						activation), "text", cx, activation), cx);
				ScriptRuntime.setObjectElem(ScriptRuntime.name(cx, activation, "homeGoals"),
						ScriptRuntime.name(cx, activation, "i"),
						ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx,
						activation, "getGoals"), "getElementsByTagName", cx, activation),
						ScriptRuntime.lastStoredScriptable(cx), "HomeGoalCount", cx, activation), "item",
						cx, activation), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx,
						activation), "text", cx, activation), cx);
				ScriptRuntime.nameIncrDecr(activation, "i", cx, 2);
			}
			// Both flags start false, and the background defaults to the .jpg file. The checks
			// below switch to the .png on iPhone or iPad.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "overtime"), Boolean.FALSE, cx, activation, "overtime");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "shootout"), Boolean.FALSE, cx, activation, "shootout");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "scoreBoxBackground"), "/graphics/score_box.jpg", cx, activation, "scoreBoxBackground");
			if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Titanium"), "Platform", cx, activation), "osname", cx, activation), "iphone")
					|| ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Titanium"), "Platform", cx, activation), "osname", cx, activation), "ipad")) {
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "scoreBoxBackground"), "/graphics/score_box.png", cx, activation, "scoreBoxBackground");
			}
			// cmp_LT(-1, index) is true when "OT" appears anywhere in the status. That turns on
			// the overtime column and its background.
			Object otIndex = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
					"gameStatus"), "indexOf", cx, activation), ScriptRuntime.lastStoredScriptable(cx), "OT",
					cx, activation);
			if (ScriptRuntime.cmp_LT(OptRuntime.minusOneObj, otIndex)) {
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "overtime"), Boolean.TRUE, cx, activation, "overtime");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "scoreBoxBackground"), "/graphics/score_box_ot.jpg", cx, activation, "scoreBoxBackground");
				if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
						activation, "Titanium"), "Platform", cx, activation), "osname", cx, activation), "iphone")
						|| ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
						activation, "Titanium"), "Platform", cx, activation), "osname", cx, activation), "ipad")) {
					ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "scoreBoxBackground"), "/graphics/score_box_ot.png", cx, activation, "scoreBoxBackground");
				}
			}
			// "SO" sets overtime as well as shootout, so every shootout game also gets the
			// overtime column and background path, with the shootout image replacing the overtime
			// one.
			Object soIndex = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
					"gameStatus"), "indexOf", cx, activation), ScriptRuntime.lastStoredScriptable(cx), "SO",
					cx, activation);
			if (ScriptRuntime.cmp_LT(OptRuntime.minusOneObj, soIndex)) {
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "overtime"), Boolean.TRUE, cx, activation, "overtime");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "shootout"), Boolean.TRUE, cx, activation, "shootout");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "scoreBoxBackground"), "/graphics/score_box_so.jpg", cx, activation, "scoreBoxBackground");
				if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
						activation, "Titanium"), "Platform", cx, activation), "osname", cx, activation), "iphone")
						|| ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
						activation, "Titanium"), "Platform", cx, activation), "osname", cx, activation), "ipad")) {
					ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "scoreBoxBackground"), "/graphics/score_box_so.png", cx, activation, "scoreBoxBackground");
				}
			}
			// Right offsets of the three period columns before any extra columns. Each later
			// column shifts the earlier ones left by smallInset.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "period1Right"), headerHeight, cx, activation, "period1Right");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "period2Right"), sixtyValue, cx, activation, "period2Right");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "period3Right"), fiftyValue, cx, activation, "period3Right");
			if (ScriptRuntime.toBoolean(ScriptRuntime.name(cx, activation, "overtime"))) {
				// With overtime the columns become 80, 70 and 60, and the overtime column takes
				// 50.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "period1Right"), ScriptRuntime.add(ScriptRuntime.name(cx, activation, "period1Right"), smallInset, cx), cx, activation, "period1Right");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "period2Right"), ScriptRuntime.add(ScriptRuntime.name(cx, activation, "period2Right"), smallInset, cx), cx, activation, "period2Right");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "period3Right"), ScriptRuntime.add(ScriptRuntime.name(cx, activation, "period3Right"), smallInset, cx), cx, activation, "period3Right");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "overTimeRight"), fiftyValue, cx, activation, "overTimeRight");
			}
			if (ScriptRuntime.toBoolean(ScriptRuntime.name(cx, activation, "shootout"))) {
				// With a shootout the columns move once more, to 90, 80, 70 and 60, and the
				// shootout column takes 50. The overTimeRight add relies on the overtime block
				// having run, which the "SO" check guarantees.
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "period1Right"), ScriptRuntime.add(ScriptRuntime.name(cx, activation, "period1Right"), smallInset, cx), cx, activation, "period1Right");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "period2Right"), ScriptRuntime.add(ScriptRuntime.name(cx, activation, "period2Right"), smallInset, cx), cx, activation, "period2Right");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "period3Right"), ScriptRuntime.add(ScriptRuntime.name(cx, activation, "period3Right"), smallInset, cx), cx, activation, "period3Right");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "overTimeRight"), ScriptRuntime.add(ScriptRuntime.name(cx, activation, "overTimeRight"), smallInset, cx), cx, activation, "overTimeRight");
			}
			// Both values come from visitors_teamName_top, read by name from the enclosing scope,
			// minus 55 and minus 40.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "boxScoreLabel1Top"),
					OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, activation,
					"visitors_teamName_top")) - ScriptRuntime.toNumber(boxScoreTopOffset1)), cx, activation,
					"boxScoreLabel1Top");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "boxScoreLabel2Top"),
					OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, activation,
					"visitors_teamName_top")) - ScriptRuntime.toNumber(boxScoreTopOffset2)), cx, activation,
					"boxScoreLabel2Top");
			// White header strip, 98 percent of the popup's width and 70 high. Its top comes from
			// gameDetailHeaderTop, read by name through the scope chain.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "gameDetailHeader"),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Titanium"), "UI", cx, activation), "createView", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[]{"borderRadius", "borderColor", "backgroundColor",
					"width", "height", "top"},
					new Object[]{OptRuntime.zeroObj, "white", "white", "98%", headerHeight,
					ScriptRuntime.name(cx, activation, "gameDetailHeaderTop")}, new int[]{0, 0, 0, 0, 0, 0},
					cx, activation), cx, activation), cx, activation, "gameDetailHeader");
			// The background image is the one chosen above for a regular, overtime or shootout
			// game, in the format that matches the platform.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "gameDetailBoxScore"),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Titanium"), "UI", cx, activation), "createView", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[]{"backgroundImage", "borderRadius", "width", "height",
					"top"},
					new Object[]{ScriptRuntime.name(cx, activation, "scoreBoxBackground"), OptRuntime.zeroObj,
					gameDetailBoxScoreWidth, gameDetailBoxScoreHeight, ScriptRuntime.name(cx, activation, "gameDetailBoxScoreTop")},
					new int[]{0, 0, 0, 0, 0}, cx, activation), cx, activation), cx, activation,
					"gameDetailBoxScore");
			// In the header the visiting team's logo is set against the right edge and the home
			// team's logo against the left, each 1 from its edge and 75 × 60 in size.
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
					"gameDetailHeader"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Ti"), "UI", cx, activation), "createView", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[]{"backgroundImage", "width", "height", "right"},
					new Object[]{ScriptRuntime.add((Object) ScriptRuntime.add("/team_logos/team-",
					ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx,
					activation, "visitors"), "item", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"), "index", cx,
					activation), cx, activation), "getElementsByTagName", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx), "Code", cx, activation), "item", cx,
					activation), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, activation),
					"text", cx, activation)), ".gif"), seventyFiveValue, sixtyValue, OptRuntime.oneObj}, new int[]{0, 0, 0, 0},
					cx, activation), cx, activation), cx, activation);
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
					"gameDetailHeader"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Ti"), "UI", cx, activation), "createView", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[]{"backgroundImage", "width", "height", "left"},
					new Object[]{ScriptRuntime.add((Object) ScriptRuntime.add("/team_logos/team-",
					ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx,
					activation, "home"), "item", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"), "index", cx,
					activation), cx, activation), "getElementsByTagName", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx), "Code", cx, activation), "item", cx,
					activation), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, activation),
					"text", cx, activation)), ".gif"), seventyFiveValue, sixtyValue, OptRuntime.oneObj}, new int[]{0, 0, 0, 0},
					cx, activation), cx, activation), cx, activation);
			// The venue text is centered in the header at top 55 in the 8-point font.
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
					"gameDetailHeader"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Ti"), "UI", cx, activation), "createLabel", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "top"},
					new Object[]{ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx,
					activation, "games"), "item", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"), "index", cx,
					activation), cx, activation), "getElementsByTagName", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx), "Venue", cx, activation), "item", cx,
					activation), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, activation),
					"text", cx, activation), "center",
					ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"},
					new Object[]{eightValue, "Helvetica"}, new int[]{0, 0}, cx, activation), "#000000", boxScoreTopOffset1},
					new int[]{0, 0, 0, 0, 0}, cx, activation), cx, activation), cx, activation);
			// The game's ShortStatus text, centered at 16 points, with its top read from
			// scoreBoxStatusTop.
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
					"gameDetailHeader"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Ti"), "UI", cx, activation), "createLabel", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "top"},
					new Object[]{ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx,
					activation, "games"), "item", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"), "index", cx,
					activation), cx, activation), "getElementsByTagName", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx), "ShortStatus", cx, activation), "item", cx,
					activation), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, activation),
					"text", cx, activation), "center",
					ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"},
					new Object[]{sixteenValue, "Helvetica"}, new int[]{0, 0}, cx, activation), "#000000",
					ScriptRuntime.name(cx, activation, "scoreBoxStatusTop")}, new int[]{0, 0, 0, 0, 0}, cx,
					activation), cx, activation), cx, activation);
			// The header is added before the box score panel, so the panel comes after it among
			// the popup's children.
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "gameDetail"),
					"add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.name(cx, activation, "gameDetailHeader"), cx, activation);
			// These texts are used only for the length tests. The labels below read the Name nodes
			// again.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "visitorsTeam"),
					ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx,
					activation, "visitors"), "item", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"), "index", cx,
					activation), cx, activation), "getElementsByTagName", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx), "Name", cx, activation), "item", cx,
					activation), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, activation),
					"text", cx, activation), cx, activation, "visitorsTeam");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "homeTeam"),
					ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx,
					activation, "home"), "item", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"), "index", cx,
					activation), cx, activation), "getElementsByTagName", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx), "Name", cx, activation), "item", cx,
					activation), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, activation),
					"text", cx, activation), cx, activation, "homeTeam");
			// Both sizes start at 14 in one chained assignment. homeFontSize is not among this
			// function's variables (case 8 has no such name), so it resolves to the variable of
			// the same name in buildScoreView's activation and is written there.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "awayFontSize"),
					ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "homeFontSize"), fourteenValue, cx,
					activation, "homeFontSize"), cx, activation, "awayFontSize");
			Object visitorsLength = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "visitorsTeam"),
					"length", cx, activation);
			// A name longer than 28 characters drops to 12 points, so the popup's two name sizes
			// are 14 or 12, against 18 or 14 in the row list.
			if (ScriptRuntime.cmp_LT(nameLengthLimit, visitorsLength)) {
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "awayFontSize"), twelveValue, cx,
						activation, "awayFontSize");
			}
			Object homeLength = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "homeTeam"),
					"length", cx, activation);
			if (ScriptRuntime.cmp_LT(nameLengthLimit, homeLength)) {
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "homeFontSize"), twelveValue, cx,
						activation, "homeFontSize");
			}
			// Names go at left 5 inside the box score panel. The visitor and home label tops come
			// from visitors_ScoreBox_top and home_ScoreBox_top, read by name from the enclosing
			// scope.
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
					"gameDetailBoxScore"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Ti"), "UI", cx, activation), "createLabel", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "left", "top"},
					new Object[]{ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx,
					activation, "visitors"), "item", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"), "index", cx,
					activation), cx, activation), "getElementsByTagName", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx), "Name", cx, activation), "item", cx,
					activation), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, activation),
					"text", cx, activation), "left",
					ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"},
					new Object[]{ScriptRuntime.name(cx, activation, "awayFontSize"), "Helvetica"},
					new int[]{0, 0}, cx, activation), "#FFFFFF", fiveValue,
					ScriptRuntime.name(cx, activation, "visitors_ScoreBox_top")}, new int[]{0, 0, 0, 0, 0, 0},
					cx, activation), cx, activation), cx, activation);
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
					"gameDetailBoxScore"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Ti"), "UI", cx, activation), "createLabel", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "left", "top"},
					new Object[]{ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx,
					activation, "home"), "item", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"), "index", cx,
					activation), cx, activation), "getElementsByTagName", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx), "Name", cx, activation), "item", cx,
					activation), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, activation),
					"text", cx, activation), "left",
					ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"},
					new Object[]{ScriptRuntime.name(cx, activation, "homeFontSize"), "Helvetica"},
					new int[]{0, 0}, cx, activation), "#FFFFFF", fiveValue,
					ScriptRuntime.name(cx, activation, "home_ScoreBox_top")}, new int[]{0, 0, 0, 0, 0, 0},
					cx, activation), cx, activation), cx, activation);
			// Period 1 goals go in the column at period1Right. Index 0 holds the "0" default
			// unless the Period loop replaced it.
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
					"gameDetailBoxScore"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Ti"), "UI", cx, activation), "createLabel", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "right", "top"},
					new Object[]{ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, activation, "awayGoals"),
					OptRuntime.zeroObj, cx, activation), "right",
					ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"},
					new Object[]{fourteenValue, "Helvetica"}, new int[]{0, 0}, cx, activation), "#FFFFFF",
					ScriptRuntime.name(cx, activation, "period1Right"),
					ScriptRuntime.name(cx, activation, "visitors_ScoreBox_top")}, new int[]{0, 0, 0, 0, 0, 0},
					cx, activation), cx, activation), cx, activation);
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
					"gameDetailBoxScore"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Ti"), "UI", cx, activation), "createLabel", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "right", "top"},
					new Object[]{ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, activation, "homeGoals"),
					OptRuntime.zeroObj, cx, activation), "right",
					ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"},
					new Object[]{fourteenValue, "Helvetica"}, new int[]{0, 0}, cx, activation), "#FFFFFF",
					ScriptRuntime.name(cx, activation, "period1Right"),
					ScriptRuntime.name(cx, activation, "home_ScoreBox_top")}, new int[]{0, 0, 0, 0, 0, 0},
					cx, activation), cx, activation), cx, activation);
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
					"gameDetailBoxScore"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Ti"), "UI", cx, activation), "createLabel", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "right", "top"},
					new Object[]{ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, activation, "awayGoals"),
					OptRuntime.oneObj, cx, activation), "right",
					ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"},
					new Object[]{fourteenValue, "Helvetica"}, new int[]{0, 0}, cx, activation), "#FFFFFF",
					ScriptRuntime.name(cx, activation, "period2Right"),
					ScriptRuntime.name(cx, activation, "visitors_ScoreBox_top")}, new int[]{0, 0, 0, 0, 0, 0},
					cx, activation), cx, activation), cx, activation);
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
					"gameDetailBoxScore"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Ti"), "UI", cx, activation), "createLabel", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "right", "top"},
					new Object[]{ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, activation, "homeGoals"),
					OptRuntime.oneObj, cx, activation), "right",
					ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"},
					new Object[]{fourteenValue, "Helvetica"}, new int[]{0, 0}, cx, activation), "#FFFFFF",
					ScriptRuntime.name(cx, activation, "period2Right"),
					ScriptRuntime.name(cx, activation, "home_ScoreBox_top")}, new int[]{0, 0, 0, 0, 0, 0},
					cx, activation), cx, activation), cx, activation);
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
					"gameDetailBoxScore"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Ti"), "UI", cx, activation), "createLabel", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "right", "top"},
					new Object[]{ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, activation, "awayGoals"),
					twoValue, cx, activation), "right",
					ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"},
					new Object[]{fourteenValue, "Helvetica"}, new int[]{0, 0}, cx, activation), "#FFFFFF",
					ScriptRuntime.name(cx, activation, "period3Right"),
					ScriptRuntime.name(cx, activation, "visitors_ScoreBox_top")}, new int[]{0, 0, 0, 0, 0, 0},
					cx, activation), cx, activation), cx, activation);
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
					"gameDetailBoxScore"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Ti"), "UI", cx, activation), "createLabel", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "right", "top"},
					new Object[]{ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, activation, "homeGoals"),
					twoValue, cx, activation), "right",
					ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"},
					new Object[]{fourteenValue, "Helvetica"}, new int[]{0, 0}, cx, activation), "#FFFFFF",
					ScriptRuntime.name(cx, activation, "period3Right"),
					ScriptRuntime.name(cx, activation, "home_ScoreBox_top")}, new int[]{0, 0, 0, 0, 0, 0},
					cx, activation), cx, activation), cx, activation);
			// Only overtime games show index 3 of the goal arrays, at overTimeRight (50, or 60
			// when a shootout is added).
			if (ScriptRuntime.toBoolean(ScriptRuntime.name(cx, activation, "overtime"))) {
				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
						"gameDetailBoxScore"), "add", cx, activation),
						ScriptRuntime.lastStoredScriptable(cx),
						OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
						activation, "Ti"), "UI", cx, activation), "createLabel", cx, activation),
						ScriptRuntime.lastStoredScriptable(cx),
						ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "right",
						"top"},
						new Object[]{ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, activation, "awayGoals"),
						threeValue, cx, activation), "right",
						ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"},
						new Object[]{fourteenValue, "Helvetica"}, new int[]{0, 0}, cx, activation), "#FFFFFF",
						ScriptRuntime.name(cx, activation, "overTimeRight"),
						ScriptRuntime.name(cx, activation, "visitors_ScoreBox_top")}, new int[]{0, 0, 0, 0, 0, 0},
						cx, activation), cx, activation), cx, activation);
				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
						"gameDetailBoxScore"), "add", cx, activation),
						ScriptRuntime.lastStoredScriptable(cx),
						OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
						activation, "Ti"), "UI", cx, activation), "createLabel", cx, activation),
						ScriptRuntime.lastStoredScriptable(cx),
						ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "right",
						"top"},
						new Object[]{ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, activation, "homeGoals"),
						threeValue, cx, activation), "right",
						ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"},
						new Object[]{fourteenValue, "Helvetica"}, new int[]{0, 0}, cx, activation), "#FFFFFF",
						ScriptRuntime.name(cx, activation, "overTimeRight"),
						ScriptRuntime.name(cx, activation, "home_ScoreBox_top")}, new int[]{0, 0, 0, 0, 0, 0},
						cx, activation), cx, activation), cx, activation);
			}
			// The shootout column shows index 4 at a fixed right 50. That is the slot the shift
			// above left free.
			if (ScriptRuntime.toBoolean(ScriptRuntime.name(cx, activation, "shootout"))) {
				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
						"gameDetailBoxScore"), "add", cx, activation),
						ScriptRuntime.lastStoredScriptable(cx),
						OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
						activation, "Ti"), "UI", cx, activation), "createLabel", cx, activation),
						ScriptRuntime.lastStoredScriptable(cx),
						ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "right",
						"top"},
						new Object[]{ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, activation, "awayGoals"),
						fourValue, cx, activation), "right",
						ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"},
						new Object[]{fourteenValue, "Helvetica"}, new int[]{0, 0}, cx, activation), "#FFFFFF", fiftyValue,
						ScriptRuntime.name(cx, activation, "visitors_ScoreBox_top")}, new int[]{0, 0, 0, 0, 0, 0},
						cx, activation), cx, activation), cx, activation);
				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
						"gameDetailBoxScore"), "add", cx, activation),
						ScriptRuntime.lastStoredScriptable(cx),
						OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
						activation, "Ti"), "UI", cx, activation), "createLabel", cx, activation),
						ScriptRuntime.lastStoredScriptable(cx),
						ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "right",
						"top"},
						new Object[]{ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, activation, "homeGoals"),
						fourValue, cx, activation), "right",
						ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"},
						new Object[]{fourteenValue, "Helvetica"}, new int[]{0, 0}, cx, activation), "#FFFFFF", fiftyValue,
						ScriptRuntime.name(cx, activation, "home_ScoreBox_top")}, new int[]{0, 0, 0, 0, 0, 0},
						cx, activation), cx, activation), cx, activation);
			}
			// The team's final score is right-aligned 40 from the panel's edge, to the right of
			// every period column.
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
					"gameDetailBoxScore"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Ti"), "UI", cx, activation), "createLabel", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "right", "top"},
					new Object[]{ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx,
					activation, "visitors"), "item", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"), "index", cx,
					activation), cx, activation), "getElementsByTagName", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx), "Score", cx, activation), "item", cx,
					activation), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, activation),
					"text", cx, activation), "right",
					ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"},
					new Object[]{fourteenValue, "Helvetica"}, new int[]{0, 0}, cx, activation), "#FFFFFF", boxScoreTopOffset2,
					ScriptRuntime.name(cx, activation, "visitors_ScoreBox_top")}, new int[]{0, 0, 0, 0, 0, 0},
					cx, activation), cx, activation), cx, activation);
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
					"gameDetailBoxScore"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Ti"), "UI", cx, activation), "createLabel", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "right", "top"},
					new Object[]{ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx,
					activation, "home"), "item", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"), "index", cx,
					activation), cx, activation), "getElementsByTagName", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx), "Score", cx, activation), "item", cx,
					activation), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, activation),
					"text", cx, activation), "right",
					ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"},
					new Object[]{fourteenValue, "Helvetica"}, new int[]{0, 0}, cx, activation), "#FFFFFF", boxScoreTopOffset2,
					ScriptRuntime.name(cx, activation, "home_ScoreBox_top")}, new int[]{0, 0, 0, 0, 0, 0},
					cx, activation), cx, activation), cx, activation);
			// Joins the power-play goals and opportunities with a slash: texts "2" and "5" give
			// "2/5". The label is right-aligned at 20 in the 12-point font.
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
					"gameDetailBoxScore"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Ti"), "UI", cx, activation), "createLabel", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "right", "top"},
					new Object[]{ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx,
					activation, "visitors"), "item", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"), "index", cx,
					activation), cx, activation), "getElementsByTagName", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx), "PowerPlayGoals", cx, activation), "item",
					cx, activation), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx,
					activation), "text", cx, activation), "/"),
					ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx,
					activation, "visitors"), "item", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"), "index", cx,
					activation), cx, activation), "getElementsByTagName", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx), "PowerPlayOpportunities", cx, activation),
					"item", cx, activation), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj,
					cx, activation), "text", cx, activation), cx), "right",
					ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"},
					new Object[]{twelveValue, "Helvetica"}, new int[]{0, 0}, cx, activation), "#FFFFFF", twentyValue,
					ScriptRuntime.name(cx, activation, "visitors_ScoreBox_top")}, new int[]{0, 0, 0, 0, 0, 0},
					cx, activation), cx, activation), cx, activation);
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
					"gameDetailBoxScore"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Ti"), "UI", cx, activation), "createLabel", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "right", "top"},
					new Object[]{ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx,
					activation, "home"), "item", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"), "index", cx,
					activation), cx, activation), "getElementsByTagName", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx), "PowerPlayGoals", cx, activation), "item",
					cx, activation), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx,
					activation), "text", cx, activation), "/"),
					ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx,
					activation, "home"), "item", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"), "index", cx,
					activation), cx, activation), "getElementsByTagName", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx), "PowerPlayOpportunities", cx, activation),
					"item", cx, activation), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj,
					cx, activation), "text", cx, activation), cx), "right",
					ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"},
					new Object[]{twelveValue, "Helvetica"}, new int[]{0, 0}, cx, activation), "#FFFFFF", twentyValue,
					ScriptRuntime.name(cx, activation, "home_ScoreBox_top")}, new int[]{0, 0, 0, 0, 0, 0},
					cx, activation), cx, activation), cx, activation);
			// Shots go nearest the right edge, at 3.
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
					"gameDetailBoxScore"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Ti"), "UI", cx, activation), "createLabel", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "right", "top"},
					new Object[]{ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx,
					activation, "visitors"), "item", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"), "index", cx,
					activation), cx, activation), "getElementsByTagName", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx), "Shots", cx, activation), "item", cx,
					activation), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, activation),
					"text", cx, activation), "right",
					ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"},
					new Object[]{twelveValue, "Helvetica"}, new int[]{0, 0}, cx, activation), "#FFFFFF", threeValue,
					ScriptRuntime.name(cx, activation, "visitors_ScoreBox_top")}, new int[]{0, 0, 0, 0, 0, 0},
					cx, activation), cx, activation), cx, activation);
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
					"gameDetailBoxScore"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Ti"), "UI", cx, activation), "createLabel", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "right", "top"},
					new Object[]{ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx,
					activation, "home"), "item", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"), "index", cx,
					activation), cx, activation), "getElementsByTagName", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx), "Shots", cx, activation), "item", cx,
					activation), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, activation),
					"text", cx, activation), "right",
					ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"},
					new Object[]{twelveValue, "Helvetica"}, new int[]{0, 0}, cx, activation), "#FFFFFF", threeValue,
					ScriptRuntime.name(cx, activation, "home_ScoreBox_top")}, new int[]{0, 0, 0, 0, 0, 0},
					cx, activation), cx, activation), cx, activation);
			// The panel is added only after all its labels, so it joins the popup complete.
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "gameDetail"),
					"add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.name(cx, activation, "gameDetailBoxScore"), cx, activation);
			// Bottom-left button, 100 wide. Its height is read by name from the enclosing scope.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "button"),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Titanium"), "UI", cx, activation), "createButton", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[]{"title", "zIndex", "height", "width", "bottom", "left"},
					new Object[]{"Game Sheet", OptRuntime.oneObj,
					ScriptRuntime.name(cx, activation, "scoreBoxButtonHeight"), hundredValue, smallInset, smallInset},
					new int[]{0, 0, 0, 0, 0, 0}, cx, activation), cx, activation), cx, activation,
					"button");
			// Bottom-right Close button, 60 wide. Its height is the same as the Game Sheet
			// button's.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "button2"),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Titanium"), "UI", cx, activation), "createButton", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[]{"title", "zIndex", "height", "width", "bottom", "right"},
					new Object[]{"Close", OptRuntime.oneObj,
					ScriptRuntime.name(cx, activation, "scoreBoxButtonHeight"), sixtyValue, smallInset, smallInset},
					new int[]{0, 0, 0, 0, 0, 0}, cx, activation), cx, activation), cx, activation,
					"button2");
			// The report URL is stored in this activation so that the id 9 handler, parented here,
			// opens the URL of the game this popup shows.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "gameSheetURL"),
					ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx,
					activation, "games"), "item", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"), "index", cx,
					activation), cx, activation), "getElementsByTagName", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx), "GameReportUrl", cx, activation), "item",
					cx, activation), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx,
					activation), "text", cx, activation), cx, activation, "gameSheetURL");
			// The listener is attached whether or not the button ends up in the popup.
			Callable buttonAddListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
					"button"), "addEventListener", cx, activation);
			Scriptable buttonThis = ScriptRuntime.lastStoredScriptable(cx);
			// Each click handler is a new instance of this class built with this activation and id
			// 9. It carries this function's closureHolder, so it does not start with its own.
			js_score_view buttonClickHandler = new js_score_view(activation, cx, 9);
			buttonClickHandler.closureHolder = self.closureHolder;
			OptRuntime.call2(buttonAddListener, buttonThis, "click", buttonClickHandler, cx, activation);
			// A status containing "PM" counts as a game not yet played. The Game Sheet button is
			// then left out and only Close appears.
			Object pmIndex = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
					"gameStatus"), "indexOf", cx, activation), ScriptRuntime.lastStoredScriptable(cx), "PM",
					cx, activation);
			// The game sheet button is only shown once the game is no longer scheduled.
			if (!ScriptRuntime.cmp_LT(OptRuntime.minusOneObj, pmIndex)) {
				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
						"gameDetail"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
						ScriptRuntime.name(cx, activation, "button"), cx, activation);
			}
			// Close is added in every case.
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "gameDetail"),
					"add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.name(cx, activation, "button2"), cx, activation);
			// Each tap on a row adds a new popup, bound to a new activation. Its gameDetail name
			// is what the id 10 handler removes.
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
					"TabulousView1"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.name(cx, activation, "gameDetail"), cx, activation);
			// Id 10 dispatches to closeGameDetail. Since it is attached to the whole popup, a
			// click on the popup's surface runs it.
			Callable detailAddListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx,
					activation, "gameDetail"), "addEventListener", cx, activation);
			Scriptable detailThis = ScriptRuntime.lastStoredScriptable(cx);
			// The popup's own click handler uses id 10 and gets the same closureHolder as this function.
			js_score_view detailClickHandler = new js_score_view(activation, cx, 10);
			detailClickHandler.closureHolder = self.closureHolder;
			OptRuntime.call2(detailAddListener, detailThis, "click", detailClickHandler, cx, activation);
			return Undefined.instance;
		} finally {
			ScriptRuntime.exitActivationFunction(cx);
		}
	}


	// Titanium.Platform.openURL(gameSheetURL)
	private static Object openGameSheet(js_score_view self, Context cx, Scriptable scope,
			Scriptable thisObj, Object[] args) {
		// The parent scope is the buildGameDetail activation this handler was created with, so
		// gameSheetURL is that popup's own value.
		Scriptable parentScope = self.getParentScope();
		Object platform = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Titanium"), "Platform", cx, parentScope);
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(platform, "openURL", cx, parentScope),
				ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, parentScope, "gameSheetURL"),
				cx, parentScope);
		return Undefined.instance;
	}

	// TabulousView1.remove(gameDetail)
	private static Object closeGameDetail(js_score_view self, Context cx, Scriptable scope,
			Scriptable thisObj, Object[] args) {
		// gameDetail resolves through the creating activation, so each popup's handler removes
		// only its own popup, even when several were opened.
		Scriptable parentScope = self.getParentScope();
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, parentScope, "TabulousView1"),
				"remove", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx),
				ScriptRuntime.name(cx, parentScope, "gameDetail"), cx, parentScope);
		return Undefined.instance;
	}

	// Replaces the ticket and audio URL elements with empty ones and unescapes apostrophes and ampersands.
	private static Object cleanXML(js_score_view self, Context cx, Scriptable scope,
			Scriptable thisObj, Object[] args) {
		// The parent scope is the top-level scope in which runScript created this instance.
		Scriptable parentScope = self.getParentScope();
		// A missing argument is padded, so text becomes undefined and the replace lookup on it
		// then fails.
		Object text = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];
		// Patterns use the "g" flag, so every match is replaced. ".*" is greedy and does not cross
		// line ends: two TicketsUrl elements on one line become a single empty element.
		text = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(text, "replace", cx, parentScope),
				ScriptRuntime.lastStoredScriptable(cx), self.regexes[0], "<TicketsUrl />", cx, parentScope);
		// The same replacement for AudioUrl elements, leaving an empty self-closing element in
		// place of each one.
		text = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(text, "replace", cx, parentScope),
				ScriptRuntime.lastStoredScriptable(cx), self.regexes[1], "<AudioUrl />", cx, parentScope);
		// Every "&apos;" entity becomes a literal apostrophe before the ampersand pass runs.
		text = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(text, "replace", cx, parentScope),
				ScriptRuntime.lastStoredScriptable(cx), self.regexes[2], "'", cx, parentScope);
		// This must run after the &apos; replacement. Otherwise "&apos;" would turn into
		// "andapos;" and never become an apostrophe. For example, "A &apos; B & C" becomes "A ' B
		// and C".
		return OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(text, "replace", cx, parentScope),
				ScriptRuntime.lastStoredScriptable(cx), self.regexes[3], "and", cx, parentScope);
	}

	/**
	 * Builds the script instance itself, with functionId 0. It skips initScriptFunction, and
	 * call's default case runs runScript for it.
	 */
	public js_score_view() {
		this.functionId = 0;
	}

	/**
	 * Records the id first, because call, getFunctionName and the parameter metadata all switch on
	 * functionId from then on.
	 */
	public js_score_view(Scriptable scope, Context cx, int id) {
		this.functionId = id;
		switch (id) {
			case 2: initFunction2(cx, scope); break;
			case 3: initFunction3(cx, scope); break;
			case 4: initFunction4(cx, scope); break;
			case 5: initFunction5(cx, scope); break;
			case 6: initFunction6(cx, scope); break;
			case 7: initFunction7(cx, scope); break;
			case 8: initFunction8(cx, scope); break;
			case 9: initFunction9(cx, scope); break;
			case 10: initFunction10(cx, scope); break;
			case 11: initFunction11(cx, scope); break;
			// Id 1 and any id not listed take this path. Only id 11 differs in setup, since it
			// also prepares the regexes.
			default: initFunction1(cx, scope);
		}
	}

	/**
	 * Ids 1 through 10 need nothing beyond Rhino's standard function setup with the given scope.
	 */
	private final void initFunction1(Context cx, Scriptable scope) {
		this.initScriptFunction(cx,scope);
	}

	private final void initFunction10(Context cx, Scriptable scope) {
		this.initScriptFunction(cx,scope);
	}

	/**
	 * Compiles the shared patterns on first use, then wraps each one in a RegExp object for this
	 * scope and stores them in the fixed order cleanXML reads.
	 */
	private final void initFunction11(Context cx, Scriptable scope) {
		this.initScriptFunction(cx,scope);
		Object[] vars = new Object[4];
		// Returns the context's regular expression support. Compiling and wrapping below both go
		// through it.
		RegExpProxy rep = ScriptRuntime.checkRegExpProxy(cx);
		initRegExps(rep, cx);
		vars[0] = rep.wrapRegExp(cx, scope, ticketsUrlPattern);
		vars[1] = rep.wrapRegExp(cx, scope, audioUrlPattern);
		vars[2] = rep.wrapRegExp(cx, scope, apostrophePattern);
		vars[3] = rep.wrapRegExp(cx, scope, ampersandPattern);
		this.regexes = vars;
	}

	private final void initFunction2(Context cx, Scriptable scope) {
		this.initScriptFunction(cx,scope);
	}

	private final void initFunction3(Context cx, Scriptable scope) {
		this.initScriptFunction(cx,scope);
	}

	private final void initFunction4(Context cx, Scriptable scope) {
		this.initScriptFunction(cx,scope);
	}

	private final void initFunction5(Context cx, Scriptable scope) {
		this.initScriptFunction(cx,scope);
	}

	private final void initFunction6(Context cx, Scriptable scope) {
		this.initScriptFunction(cx,scope);
	}

	private final void initFunction7(Context cx, Scriptable scope) {
		this.initScriptFunction(cx,scope);
	}

	private final void initFunction8(Context cx, Scriptable scope) {
		this.initScriptFunction(cx,scope);
	}

	private final void initFunction9(Context cx, Scriptable scope) {
		this.initScriptFunction(cx,scope);
	}

	/**
	 * Synchronized on the class, so two threads creating cleanXML instances at once cannot both
	 * compile or leave the fields half set. After the first run it only checks the flag.
	 */
	private static synchronized void initRegExps(RegExpProxy rep, Context cx) {
		if (!regExpsInitDone) {
			// Both URL patterns capture their element's content. The replacements in cleanXML do
			// not use the captured text.
			ticketsUrlPattern = rep.compileRegExp(cx, "\\<TicketsUrl\\>(.*)\\<\\/TicketsUrl\\>", "gm");
			audioUrlPattern = rep.compileRegExp(cx, "\\<AudioUrl\\>(.*)\\<\\/AudioUrl\\>", "gm");
			apostrophePattern = rep.compileRegExp(cx, "&apos;", "gm");
			// Matches every ampersand left after the apostrophe pass. After cleanXML no "&"
			// remains in the text handed to the XML parser.
			ampersandPattern = rep.compileRegExp(cx, "&", "gm");
			regExpsInitDone = true;
		}
	}

	/**
	 * Passes a new script instance, id 0, to the Titanium runner, which executes it through exec.
	 */
	public static void main(String args[]) { TiScriptRunner.main(new com.bravenia.OHLHockeyScores.js.js_score_view(), args); }

	/**
	 * Every function instance comes through here. The switch maps ids 1 to 11 to their bodies, and
	 * any other id runs the top-level script.
	 */
	@Override
	public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
		// With no top-level call active, Rhino's doTopCall sets one up and calls back into this
		// method, which then reaches the switch.
		if (!ScriptRuntime.hasTopCall(cx))
			return ScriptRuntime.doTopCall(this,cx,scope,thisObj,args);
		switch (this.functionId) {
			case 1: return showDate(this,cx,scope,thisObj,args);
			case 2: return previousDay(this,cx,scope,thisObj,args);
			case 3: return reloadScores(this,cx,scope,thisObj,args);
			case 4: return nextDay(this,cx,scope,thisObj,args);
			case 5: return loadScores(this,cx,scope,thisObj,args);
			case 6: return showEmptyScores(this,cx,scope,thisObj,args);
			case 7: return buildScoreView(this,cx,scope,thisObj,args);
			case 8: return buildGameDetail(this,cx,scope,thisObj,args);
			case 9: return openGameSheet(this,cx,scope,thisObj,args);
			case 10: return closeGameDetail(this,cx,scope,thisObj,args);
			case 11: return cleanXML(this,cx,scope,thisObj,args);
			default: return runScript(this,cx,scope,thisObj,args);
		}
	}

	/**
	 * Runs the top-level body with the scope as both scope and this. The null args array is never
	 * read by runScript.
	 */
	@Override
	public final Object exec(Context cx, Scriptable scope) {
		return call(cx, scope, scope, null);
	}

	/**
	 * Only the three named declarations have names. Handlers created inline are anonymous, so they
	 * return the empty string.
	 */
	@Override
	public String getFunctionName() {
		switch (this.functionId) {
			case 1: return "showDate";
			case 2: return "";
			case 3: return "";
			case 4: return "";
			case 5: return "loadScores";
			case 6: return "";
			case 7: return "";
			case 8: return "";
			case 9: return "";
			case 10: return "";
			case 11: return "cleanXML";
			default: return "";
		}
	}

	/**
	 * 0 is Rhino's default language version.
	 */
	@Override
	public int getLanguageVersion() {
		return 0;
	}

	/**
	 * Counts parameters plus variables per id, matching the names getParamOrVarName returns. For
	 * example, case 8's 24 names cover indexes 0 to 23.
	 */
	@Override
	public int getParamAndVarCount() {
		switch (this.functionId) {
			case 1: return 2;
			case 2: return 1;
			case 3: return 1;
			case 4: return 1;
			case 5: return 3;
			case 6: return 2;
			case 7: return 14;
			case 8: return 24;
			case 9: return 1;
			case 10: return 1;
			case 11: return 1;
			default: return 26;
		}
	}

	/**
	 * Leading names that are parameters: for example, 1 for buildGameDetail, where index 0 is e,
	 * and 0 for the onerror and onload handlers.
	 */
	@Override
	public int getParamCount() {
		switch (this.functionId) {
			case 1: return 1;
			case 2: return 1;
			case 3: return 1;
			case 4: return 1;
			case 5: return 1;
			case 6: return 0;
			case 7: return 0;
			case 8: return 1;
			case 9: return 1;
			case 10: return 1;
			case 11: return 1;
			default: return 0;
		}
	}

	/**
	 * None of the parameters or variables is const.
	 */
	@Override
	public boolean getParamOrVarConst(int index) {
		return false;
	}

	/**
	 * createFunctionActivation declares these names in each activation, so a name missing from a
	 * case makes assignments to it travel up the scope chain.
	 */
	@Override
	public String getParamOrVarName(int index) {
		switch (this.functionId) {
			// showDate never builds an activation, so these two names are not bound when it runs.
			// The method reads args[0] directly.
			case 1: {
				switch (index) {
					case 1: return "dateFontSize";
					default: return "targetDate";
				}
			}
			case 2: return "e";
			case 3: return "e";
			case 4: return "e";
			// Index 0 is the targetDate parameter, so inside loadScores that name refers to the
			// argument.
			case 5: {
				switch (index) {
					case 1: return "xhr";
					case 2: return "urlDate";
					default: return "targetDate";
				}
			}
			case 6: {
				switch (index) {
					case 1: return "row";
					default: return "data";
				}
			}
			case 7: {
				switch (index) {
					case 1: return "doc";
					case 2: return "games";
					case 3: return "visitors";
					case 4: return "home";
					case 5: return "summary";
					case 6: return "goals";
					case 7: return "row";
					case 8: return "i";
					case 9: return "awayFontSize";
					case 10: return "homeFontSize";
					case 11: return "visitorsTeam";
					case 12: return "homeTeam";
					case 13: return "gameStatus";
					default: return "data";
				}
			}
			// buildGameDetail's names. It has no homeFontSize or boxScore position names, so those
			// resolve in outer scopes.
			case 8: {
				switch (index) {
					case 1: return "gameDetail";
					case 2: return "awayGoals";
					case 3: return "homeGoals";
					case 4: return "gameStatus";
					case 5: return "i";
					case 6: return "getGoals";
					case 7: return "overtime";
					case 8: return "shootout";
					case 9: return "scoreBoxBackground";
					case 10: return "period1Right";
					case 11: return "period2Right";
					case 12: return "period3Right";
					case 13: return "overTimeRight";
					case 14: return "boxScoreLabel1Top";
					case 15: return "boxScoreLabel2Top";
					case 16: return "gameDetailHeader";
					case 17: return "gameDetailBoxScore";
					case 18: return "visitorsTeam";
					case 19: return "homeTeam";
					case 20: return "awayFontSize";
					case 21: return "button";
					case 22: return "button2";
					case 23: return "gameSheetURL";
					default: return "e";
				}
			}
			case 9: return "e";
			case 10: return "e";
			case 11: return "s";
			// The top-level names that initScript declares, including the three function names at
			// indexes 23 to 25.
			default: {
				switch (index) {
					case 1: return "ScrollViewLeftSide";
					case 2: return "ScrollViewRightSide";
					case 3: return "ScrollViewTopSide";
					case 4: return "ScrollViewBottomSide";
					case 5: return "ScrollViewWidth";
					case 6: return "ScrollViewHeight";
					case 7: return "BkgViewWidth";
					case 8: return "BkgViewHeight";
					case 9: return "ViewContainer";
					case 10: return "View1Content1";
					case 11: return "label1";
					case 12: return "mainLogo";
					case 13: return "logoLabel";
					case 14: return "dateBar";
					case 15: return "dateImagePos";
					case 16: return "refreshImagePos";
					case 17: return "dateNext";
					case 18: return "datePrev";
					case 19: return "refreshScores";
					case 20: return "targetDate";
					case 21: return "dateDisplay";
					case 22: return "scoreTable";
					case 23: return "showDate";
					case 24: return "loadScores";
					case 25: return "cleanXML";
					default: return "TabBtnTop";
				}
			}
		}
	}

}
