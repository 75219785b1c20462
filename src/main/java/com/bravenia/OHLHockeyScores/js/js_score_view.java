package com.bravenia.OHLHockeyScores.js;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

/**
 * One class serves both as the top-level script and as every function it creates; each instance is
 * built for one body, chosen by the number passed to the constructor.
 */
public class js_score_view extends NativeFunction implements Script
{

    // Top-level script body: sets up the layout values, the views and labels,
    // and the click listeners, then loads the scores for the target date.
    private static Object runScript(js_score_view p, Context context, Scriptable scope, Scriptable thisObj, Object args[])
    {
        // Must run before any statement so the script's declared names exist in scope before the
        // body reads or assigns them.
        ScriptRuntime.initScript(p, thisObj, context, scope, false);
        js_score_view thisFunction = new js_score_view(scope, context, 1);
        thisFunction.closureHolder = p;
        // Function declarations go into scope here, ahead of the body, as JavaScript hoisting
        // requires, so calls by name further down do not depend on where the declarations sit.
        OptRuntime.initFunction(thisFunction, 1, scope, context);
        js_score_view getDataFunction = new js_score_view(scope, context, 5);
        getDataFunction.closureHolder = p;
        OptRuntime.initFunction(getDataFunction, 1, scope, context);
        js_score_view showDateFunction = new js_score_view(scope, context, 11);
        showDateFunction.closureHolder = p;
        OptRuntime.initFunction(showDateFunction, 1, scope, context);
        Object tempResultVar = Undefined.instance;
        if(ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "osname", context, scope), "iphone") || ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "osname", context, scope), "ipad"))
        {
            // The tab button sits a fixed 155 above the bottom, e.g. platformHeight 480 gives 325.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "TabBtnTop"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformHeight", context, scope)) - ScriptRuntime.toNumber(p.tabBarHeight)), context, scope, "TabBtnTop");
            // With width 320: left 12.8, right 307.2, width 294.4. Left plus width always equals
            // right here (0.04 + 0.92 = 0.96), so the container ends exactly at the right margin.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "ScrollViewLeftSide"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformWidth", context, scope)) * ScriptRuntime.toNumber(p.leftSideRatio)), context, scope, "ScrollViewLeftSide");
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "ScrollViewRightSide"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformWidth", context, scope)) * ScriptRuntime.toNumber(p.rightSideRatio)), context, scope, "ScrollViewRightSide");
            // With height 480: top 86.4, bottom 432, scroll height 388.8, background height 393.6.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "ScrollViewTopSide"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformHeight", context, scope)) * ScriptRuntime.toNumber(p.topSideRatio)), context, scope, "ScrollViewTopSide");
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "ScrollViewBottomSide"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformHeight", context, scope)) * ScriptRuntime.toNumber(p.bottomSideRatio)), context, scope, "ScrollViewBottomSide");
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "ScrollViewWidth"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformWidth", context, scope)) * ScriptRuntime.toNumber(p.fullWidthRatio)), context, scope, "ScrollViewWidth");
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "ScrollViewHeight"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformHeight", context, scope)) * ScriptRuntime.toNumber(p.heightRatio)), context, scope, "ScrollViewHeight");
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "BkgViewWidth"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformWidth", context, scope)) * ScriptRuntime.toNumber(p.fullWidthRatio)), context, scope, "BkgViewWidth");
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "BkgViewHeight"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformHeight", context, scope)) * ScriptRuntime.toNumber(p.bkgHeightRatio)), context, scope, "BkgViewHeight");
        }
        if(ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Ti"), "Platform", context, scope), "name", context, scope), "android"))
        {
            // On Android the left margin is 2.5% of the width, e.g. 8 for width 320.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "ScrollViewLeftSide"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformWidth", context, scope)) * ScriptRuntime.toNumber(p.androidLeftRatio)), context, scope, "ScrollViewLeftSide");
            // The right edge reuses the 0.90 ratio that also sets the bottom edge, so changing
            // bottomSideRatio moves both.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "ScrollViewRightSide"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformWidth", context, scope)) * ScriptRuntime.toNumber(p.bottomSideRatio)), context, scope, "ScrollViewRightSide");
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "ScrollViewTopSide"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformHeight", context, scope)) * ScriptRuntime.toNumber(p.topSideRatio)), context, scope, "ScrollViewTopSide");
            // Unlike the iOS branch, BkgViewHeight is not assigned here.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "ScrollViewBottomSide"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformHeight", context, scope)) * ScriptRuntime.toNumber(p.bottomSideRatio)), context, scope, "ScrollViewBottomSide");
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "ScrollViewWidth"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformWidth", context, scope)) * ScriptRuntime.toNumber(p.androidWidthRatio)), context, scope, "ScrollViewWidth");
            // Background width and scroll height share the 0.70 ratio, e.g. 224 for width 320 and
            // 560 for height 800.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "BkgViewWidth"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformWidth", context, scope)) * ScriptRuntime.toNumber(p.partialRatio)), context, scope, "BkgViewWidth");
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "ScrollViewHeight"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformHeight", context, scope)) * ScriptRuntime.toNumber(p.partialRatio)), context, scope, "ScrollViewHeight");
            // Multiplication binds first: height - height * 0.97, so the tab button sits 3% of the
            // height from the top, e.g. 24 for height 800.
            ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "TabBtnTop"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformHeight", context, scope)) - ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "Platform", context, scope), "displayCaps", context, scope), "platformHeight", context, scope)) * ScriptRuntime.toNumber(p.tabTopRatio)), context, scope, "TabBtnTop");
        }
        // Reads the layout names set by the platform branches, so it has to come after them.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "ViewContainer"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Ti"), "UI", context, scope), "createView", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
            "top", "left", "width"
        }, new Object[] {
            ScriptRuntime.name(context, scope, "ScrollViewTopSide"), ScriptRuntime.name(context, scope, "ScrollViewLeftSide"), ScriptRuntime.name(context, scope, "ScrollViewWidth")
        }, new int[] {
            0, 0, 0
        }, context, scope), context, scope), context, scope, "ViewContainer");
        // contentWidth equals the view width, so the content only scrolls vertically. Opacity
        // reuses partialRatio (0.70), so changing that ratio also changes the Android sizes.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "View1Content1"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "createScrollView", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
            "contentWidth", "contentHeight", "top", "left", "width", "borderRadius", "backgroundColor", "opacity", "layout", "showVerticalScrollIndicator", 
            "showHorizontalScrollIndicator"
        }, new Object[] {
            ScriptRuntime.name(context, scope, "ScrollViewWidth"), "auto", ScriptRuntime.name(context, scope, "ScrollViewTopSide"), ScriptRuntime.name(context, scope, "ScrollViewLeftSide"), ScriptRuntime.name(context, scope, "ScrollViewWidth"), p.cornerRadius, "white", p.partialRatio, 
            "vertical", Boolean.valueOf(true), Boolean.valueOf(true)
        }, new int[] {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 
            0
        }, context, scope), context, scope), context, scope, "View1Content1");
        // Placeholder text shown until the scores arrive.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "label1"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "createLabel", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
            "color", "text", "font", "textAlign", "width"
        }, new Object[] {
            "#FFFFFF", "Loading Scores...", ScriptRuntime.newObjectLiteral(new Object[] {
                "fontSize", "fontFamily"
            }, new Object[] {
                p.twentyValue, "Helvetica"
            }, new int[] {
                0, 0
            }, context, scope), "center", "auto"
        }, new int[] {
            0, 0, 0, 0, 0
        }, context, scope), context, scope), context, scope, "label1");
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "mainLogo"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "createView", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
            "top", "height", "backgroundImage"
        }, new Object[] {
            OptRuntime.zeroObj, p.logoHeight, "/graphics/top.png"
        }, new int[] {
            0, 0, 0
        }, context, scope), context, scope), context, scope, "mainLogo");
        // The header text is whatever the league_id app property holds, joined with " Scores" by
        // JavaScript string concatenation.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "logoLabel"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "createLabel", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
            "color", "text", "font", "textAlign", "width"
        }, new Object[] {
            "#FFFFFF", ScriptRuntime.add(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Ti"), "App", context, scope), "Properties", context, scope), "getString", context, scope), ScriptRuntime.lastStoredScriptable(context), "league_id", context, scope), " Scores"), ScriptRuntime.newObjectLiteral(new Object[] {
                "fontSize", "fontFamily"
            }, new Object[] {
                p.logoFontSize, "Helvetica"
            }, new int[] {
                0, 0
            }, context, scope), "center", "auto"
        }, new int[] {
            0, 0, 0, 0, 0
        }, context, scope), context, scope), context, scope, "logoLabel");
        // logoLabel has to exist before it can be added, so it is created first.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "mainLogo"), "add", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scope, "logoLabel"), context, scope);
        // The date bar sits 50 below the top, under the 54-high logo.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "dateBar"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "createView", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
            "backgroundImage", "width", "top", "height", "zIndex"
        }, new Object[] {
            "/graphics/line.png", "100%", p.fiftyValue, p.dateRowHeight, OptRuntime.oneObj
        }, new int[] {
            0, 0, 0, 0, 0
        }, context, scope), context, scope), context, scope, "dateBar");
        // Arrow offset from the screen width, e.g. SCREEN_WIDTH 320 gives 260, and the refresh
        // button then starts at 245.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "dateImagePos"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Ti"), "App", context, scope), "SCREEN_WIDTH", context, scope)) - ScriptRuntime.toNumber(p.sixtyValue)), context, scope, "dateImagePos");
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "refreshImagePos"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(context, scope, "dateImagePos")) - ScriptRuntime.toNumber(p.refreshOffset)), context, scope, "refreshImagePos");
        // Next is placed from the left and Prev from the right with the same offset, so the two
        // arrows mirror each other.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "dateNext"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "createView", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
            "backgroundImage", "left", "height", "width"
        }, new Object[] {
            "/graphics/next.png", ScriptRuntime.name(context, scope, "dateImagePos"), p.dateRowHeight, p.seventyFiveValue
        }, new int[] {
            0, 0, 0, 0
        }, context, scope), context, scope), context, scope, "dateNext");
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "datePrev"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "createView", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
            "backgroundImage", "right", "height", "width"
        }, new Object[] {
            "/graphics/prev.png", ScriptRuntime.name(context, scope, "dateImagePos"), p.dateRowHeight, p.seventyFiveValue
        }, new int[] {
            0, 0, 0, 0
        }, context, scope), context, scope), context, scope, "datePrev");
        // The refresh button spans 245 to 280 when the offset is 260, overlapping dateNext; zIndex
        // 1 keeps it drawn above the arrow.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "refreshScores"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "createView", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.newObjectLiteral(new Object[] {
            "backgroundImage", "left", "height", "width", "zIndex"
        }, new Object[] {
            "/graphics/btn-refresh.png", ScriptRuntime.name(context, scope, "refreshImagePos"), p.dateRowHeight, p.refreshSize, OptRuntime.oneObj
        }, new int[] {
            0, 0, 0, 0, 0
        }, context, scope), context, scope), context, scope, "refreshScores");
        // Children are added in this order, so the refresh button is added last.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "dateBar"), "add", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scope, "datePrev"), context, scope);
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "dateBar"), "add", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scope, "dateNext"), context, scope);
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "dateBar"), "add", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scope, "refreshScores"), context, scope);
        // The date shown and loaded starts as today; the click handlers and calls below all read
        // this shared name.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "targetDate"), OptRuntime.callProp0(ScriptRuntime.name(context, scope, "Date"), "today", context, scope), context, scope, "targetDate");
        // Created with no options at the top level so the functions called below can reach them by
        // name.
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "dateDisplay"), OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "createLabel", context, scope), context, scope, "dateDisplay");
        ScriptRuntime.setName(ScriptRuntime.bind(context, scope, "scoreTable"), OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(context, scope, "Titanium"), "UI", context, scope), "createTableView", context, scope), context, scope, "scoreTable");
        // TabulousView1 is not assigned in this script; it must already be in scope or the lookup
        // throws.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "TabulousView1"), "add", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scope, "dateBar"), context, scope);
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "TabulousView1"), "add", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scope, "mainLogo"), context, scope);
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "TabulousView1"), "add", context, scope), ScriptRuntime.lastStoredScriptable(context), ScriptRuntime.name(context, scope, "label1"), context, scope);
        // The date label is filled in before any listener is attached or any scores are loaded.
        OptRuntime.callName(new Object[] {
            ScriptRuntime.name(context, scope, "targetDate")
        }, "showDate", context, scope);
        // Each click handler is a new function object linked back to p, like the declarations
        // above.
        Callable prevAddListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "datePrev"), "addEventListener", context, scope);
        Scriptable prevListenerThis = ScriptRuntime.lastStoredScriptable(context);
        js_score_view prevClickHandler = new js_score_view(scope, context, 2);
        prevClickHandler.closureHolder = p;
        OptRuntime.call2(prevAddListener, prevListenerThis, "click", prevClickHandler, context, scope);
        Callable refreshAddListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "refreshScores"), "addEventListener", context, scope);
        Scriptable refreshListenerThis = ScriptRuntime.lastStoredScriptable(context);
        js_score_view refreshClickHandler = new js_score_view(scope, context, 3);
        refreshClickHandler.closureHolder = p;
        OptRuntime.call2(refreshAddListener, refreshListenerThis, "click", refreshClickHandler, context, scope);
        Callable nextAddListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(context, scope, "dateNext"), "addEventListener", context, scope);
        Scriptable nextListenerThis = ScriptRuntime.lastStoredScriptable(context);
        js_score_view nextClickHandler = new js_score_view(scope, context, 4);
        nextClickHandler.closureHolder = p;
        OptRuntime.call2(nextAddListener, nextListenerThis, "click", nextClickHandler, context, scope);
        // Scores for the starting date load last, after the views and listeners are in place; the
        // call's result becomes the script's result.
        tempResultVar = OptRuntime.callName(new Object[] {
            ScriptRuntime.name(context, scope, "targetDate")
        }, "loadScores", context, scope);
        return tempResultVar;
    }

    private static Object cache0;
    private static Object cache1;
    private static Object cache2;
    private static Object cache3;
    private static boolean cacheInitDone;
    /**
     * Links a function instance back to the script instance that created it.
     */
    private js_score_view closureHolder;
    private Object cachedArgs[];
    private int functionId;
    /**
     * Layout constants, shared by every instance because they are static. The ratios are fractions
     * of the platform width or height.
     */
    private static Integer tabBarHeight = new Integer(155);
    private static Double leftSideRatio = OptRuntime.wrapDouble(0.04D);
    private static Double rightSideRatio = OptRuntime.wrapDouble(0.96D);
    private static Double topSideRatio = OptRuntime.wrapDouble(0.18D);
    /**
     * Also used as the Android right-edge ratio, a width fraction, not only the iOS bottom edge.
     */
    private static Double bottomSideRatio = OptRuntime.wrapDouble(0.90D);
    private static Double fullWidthRatio = OptRuntime.wrapDouble(0.92D);
    private static Double heightRatio = OptRuntime.wrapDouble(0.81D);
    private static Double bkgHeightRatio = OptRuntime.wrapDouble(0.82D);
    private static Double androidLeftRatio = OptRuntime.wrapDouble(0.025D);
    private static Double androidWidthRatio = OptRuntime.wrapDouble(0.95D);
    /**
     * Serves three roles: the scroll view opacity and, on Android, both the background width and
     * the scroll height.
     */
    private static Double partialRatio = OptRuntime.wrapDouble(0.70D);
    /**
     * Android tab button top is height minus 97% of the height, i.e. 3% down.
     */
    private static Double tabTopRatio = OptRuntime.wrapDouble(0.97D);
    private static Integer cornerRadius = new Integer(10);
    private static Integer twentyValue = new Integer(20);
    private static Integer logoHeight = new Integer(54);
    private static Integer logoFontSize = new Integer(25);
    private static Integer fiftyValue = new Integer(50);
    private static Integer dateRowHeight = new Integer(30);
    private static Integer sixtyValue = new Integer(60);
    private static Integer refreshOffset = new Integer(15);
    private static Integer seventyFiveValue = new Integer(75);
    private static Integer refreshSize = new Integer(35);
    private static Integer sixteenValue = new Integer(16);
    private static Integer fourteenValue = new Integer(14);
    private static Integer rowHeight = new Integer(85);
    private static Integer defaultFontSize = new Integer(18);
    private static Integer tableTop = new Integer(80);
    private static Integer nameLengthLimit = new Integer(28);
    private static Integer twoValue = new Integer(2);
    private static Integer gameDetailHeight = new Integer(200);
    private static Integer headerHeight = new Integer(70);
    private static Integer boxScoreTopOffset1 = new Integer(55);
    private static Integer boxScoreTopOffset2 = new Integer(40);
    private static Integer gameDetailBoxScoreWidth = new Integer(264);
    private static Integer gameDetailBoxScoreHeight = new Integer(69);
    private static Integer eightValue = new Integer(8);
    private static Integer twelveValue = new Integer(12);
    private static Integer fiveValue = new Integer(5);
    private static Integer threeValue = new Integer(3);
    private static Integer fourValue = new Integer(4);
    private static Integer hundredValue = new Integer(100);

}
