/*
 * Builds a standings screen for a Titanium app as Rhino script functions. One class serves as the
 * top-level script and as each inner function, and functionId picks which static body call runs.
 * The top-level body sizes layout values from the display, builds the logo header and a bar with
 * previous, next and refresh buttons, registers showStandings, loadStandings and fetchStandings in
 * the script scope, and starts the first load. fetchStandings sends an HTTP GET to the
 * standings_url property. Its onload callback keeps the Team nodes in docStandings, appends new
 * division names to targetStandings, sets standingsLoaded to 1 and calls loadStandings, which
 * turns the teams matching the filter into table rows. All functions share state through
 * script-scope names, and TabulousView2 and teamLogo_dimension are read but never assigned here.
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
 * Each instance is either the top-level script (functionId 0) or one of eight inner functions. The
 * id set in the constructor fixes both the body that call runs and the name, arity and variable
 * names reported to Rhino. Inner functions are created per use, so each click handler and each
 * request's pair of callbacks is a separate instance with its own parent scope.
 */
public class js_standings_view extends NativeFunction implements Script
{
    /**
     * Subtracted from platformHeight on iPhone and iPad to give TabBtnTop; for a 480-high display
     * that is 480 - 155 = 325.
     */
    private static Integer TAB_BTN_TOP_OFFSET = new Integer(155);
    /**
     * The factor constants are fractions of platformWidth or platformHeight; with a 320-wide
     * display this one puts ScrollViewLeftSide at 12.8 on iPhone and iPad.
     */
    private static Double LEFT_SIDE_FACTOR = OptRuntime.wrapDouble(0.04d);
    private static Double RIGHT_SIDE_FACTOR = OptRuntime.wrapDouble(0.96d);
    private static Double TOP_SIDE_FACTOR = OptRuntime.wrapDouble(0.18d);
    /**
     * Used for ScrollViewBottomSide on both platforms and also for ScrollViewRightSide on Android
     * (0.90 of the width), so a change here moves both values.
     */
    private static Double BOTTOM_SIDE_FACTOR = OptRuntime.wrapDouble(0.90d);
    /**
     * Shared by ScrollViewWidth and BkgViewWidth on iPhone and iPad; 0.92 of a 320-wide display
     * gives 294.4 for both.
     */
    private static Double SCROLL_WIDTH_FACTOR = OptRuntime.wrapDouble(0.92d);
    private static Double SCROLL_HEIGHT_FACTOR = OptRuntime.wrapDouble(0.81d);
    private static Double BKG_HEIGHT_FACTOR = OptRuntime.wrapDouble(0.82d);
    /**
     * Android-only left edge: 0.025 of a 480-wide display is 12.
     */
    private static Double ANDROID_LEFT_SIDE_FACTOR = OptRuntime.wrapDouble(0.025d);
    private static Double ANDROID_SCROLL_WIDTH_FACTOR = OptRuntime.wrapDouble(0.95d);
    /**
     * Used on Android for BkgViewWidth and ScrollViewHeight, and on every platform as the opacity
     * of View2Content1, so changing it affects both layout and transparency.
     */
    private static Double SEVENTY_PERCENT = OptRuntime.wrapDouble(0.7d);
    /**
     * On Android TabBtnTop is platformHeight minus 0.97 of it, which leaves 3 percent of the
     * height: 800 - 776 = 24.
     */
    private static Double ANDROID_TAB_BTN_FACTOR = OptRuntime.wrapDouble(0.97d);
    /**
     * Serves as the scroll view's borderRadius, the font size of header and division labels, the
     * reduced font for long team names and the right inset of the points label, so changing it
     * changes all four.
     */
    private static Integer TEN = new Integer(10);
    /**
     * Height of the mainLogo2 header strip drawn at the very top.
     */
    private static Integer LOGO_HEIGHT = new Integer(54);
    private static Integer LOGO_FONT_SIZE = new Integer(25);
    /**
     * Both the top offset of standingsBar and the left inset of each team-name label.
     */
    private static Integer FIFTY = new Integer(50);
    /**
     * Height shared by standingsBar and the three buttons placed on it, so the buttons fill the
     * bar exactly.
     */
    private static Integer BAR_HEIGHT = new Integer(30);
    /**
     * standingsBarPos is SCREEN_WIDTH minus this; the refresh button then sits
     * REFRESH_IMAGE_OFFSET further left, so a 320 screen gives 260 and 245.
     */
    private static Integer BAR_WIDTH_OFFSET = new Integer(60);
    private static Integer REFRESH_IMAGE_OFFSET = new Integer(15);
    /**
     * Width of both the previous and the next button.
     */
    private static Integer NAV_BUTTON_WIDTH = new Integer(75);
    private static Integer REFRESH_BUTTON_WIDTH = new Integer(35);
    /**
     * Height of the header and division rows, which are shorter than team rows.
     */
    private static Integer ROW_HEIGHT = new Integer(24);
    private static Integer FIVE = new Integer(5);
    /**
     * Height of each team row and also the right inset of the record label, which keeps the record
     * clear of the points label.
     */
    private static Integer ROW_HEIGHT_TALL = new Integer(40);
    private static Integer FOUR = new Integer(4);
    private static Integer FONT_SIZE_MEDIUM = new Integer(12);
    /**
     * Team names longer than this many characters, that is 29 or more, drop from FONT_SIZE_MEDIUM
     * to TEN.
     */
    private static Integer LONG_NAME_LENGTH = new Integer(28);
    private static Integer POINTS_FONT_SIZE = new Integer(14);
    /**
     * Top offset used for the loaded standings table as well as for the error table.
     */
    private static Integer ERROR_TABLE_TOP = new Integer(80);
    /**
     * Height of the single row shown when the request fails.
     */
    private static Integer ERROR_ROW_HEIGHT = new Integer(85);
    private static Integer ERROR_FONT_SIZE = new Integer(18);

    /**
     * Set on every inner function to the script-level function; the fetch callbacks copy it from
     * fetchStandings, so they also point at the script and not at the fetch function.
     */
    private js_standings_view parentFn;
    /**
     * Selects the body that call runs and the answers the metadata methods give; 0 is the
     * top-level script, 1 to 8 the inner functions.
     */
    private int functionId;
    
    /**
     * Top-level script body, run when functionId is 0. It must run before any other function,
     * because it binds every shared name that the handlers and loaders read, and it ends by
     * starting the first fetch through loadStandings.
     */
    private static Object runScript(js_standings_view fn, Context cx,
            Scriptable scope, Scriptable thisObj, Object[] args)
    {
        // Declares the script's variables on thisObj before any statement runs, so the names set
        // below already exist when bind looks them up.
        ScriptRuntime.initScript(fn, thisObj, cx, scope, false);
        // Functions 4, 5 and 6 are created with the script scope as parent, so their bodies
        // resolve shared names there through getParentScope.
        js_standings_view showStandingsFn = new js_standings_view(scope, cx, 4);
        showStandingsFn.parentFn = fn;
        // Type 1 defines the function in the scope under the name getFunctionName reports, which
        // is how callName later finds showStandings, loadStandings and fetchStandings by name.
        OptRuntime.initFunction(showStandingsFn, 1, scope, cx);
        js_standings_view loadStandingsFn = new js_standings_view(scope, cx, 5);
        loadStandingsFn.parentFn = fn;
        OptRuntime.initFunction(loadStandingsFn, 1, scope, cx);
        js_standings_view fetchStandingsFn = new js_standings_view(scope, cx, 6);
        fetchStandingsFn.parentFn = fn;
        OptRuntime.initFunction(fetchStandingsFn, 1, scope, cx);
        // iPhone and iPad are detected through Titanium.Platform.osname and Android below through
        // Ti.Platform.name; on any other platform neither branch assigns the layout names.
        if ((ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Platform", cx, scope), "osname", cx, scope), "iphone")) || (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Platform", cx, scope), "osname", cx, scope), "ipad"))) {
            // Layout values are bound as script-scope names so other code in the scope can read
            // them; BkgViewHeight is assigned only in this branch.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "TabBtnTop"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Platform", cx, scope), "displayCaps", cx, scope), "platformHeight", cx, scope)) - ScriptRuntime.toNumber(js_standings_view.TAB_BTN_TOP_OFFSET)), cx, scope, "TabBtnTop");
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "ScrollViewLeftSide"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Platform", cx, scope), "displayCaps", cx, scope), "platformWidth", cx, scope)) * ScriptRuntime.toNumber(js_standings_view.LEFT_SIDE_FACTOR)), cx, scope, "ScrollViewLeftSide");
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "ScrollViewRightSide"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Platform", cx, scope), "displayCaps", cx, scope), "platformWidth", cx, scope)) * ScriptRuntime.toNumber(js_standings_view.RIGHT_SIDE_FACTOR)), cx, scope, "ScrollViewRightSide");
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "ScrollViewTopSide"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Platform", cx, scope), "displayCaps", cx, scope), "platformHeight", cx, scope)) * ScriptRuntime.toNumber(js_standings_view.TOP_SIDE_FACTOR)), cx, scope, "ScrollViewTopSide");
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "ScrollViewBottomSide"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Platform", cx, scope), "displayCaps", cx, scope), "platformHeight", cx, scope)) * ScriptRuntime.toNumber(js_standings_view.BOTTOM_SIDE_FACTOR)), cx, scope, "ScrollViewBottomSide");
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "ScrollViewWidth"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Platform", cx, scope), "displayCaps", cx, scope), "platformWidth", cx, scope)) * ScriptRuntime.toNumber(js_standings_view.SCROLL_WIDTH_FACTOR)), cx, scope, "ScrollViewWidth");
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "ScrollViewHeight"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Platform", cx, scope), "displayCaps", cx, scope), "platformHeight", cx, scope)) * ScriptRuntime.toNumber(js_standings_view.SCROLL_HEIGHT_FACTOR)), cx, scope, "ScrollViewHeight");
            // Same factor as ScrollViewWidth, so on iPhone and iPad the background and scroll
            // widths are equal.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "BkgViewWidth"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Platform", cx, scope), "displayCaps", cx, scope), "platformWidth", cx, scope)) * ScriptRuntime.toNumber(js_standings_view.SCROLL_WIDTH_FACTOR)), cx, scope, "BkgViewWidth");
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "BkgViewHeight"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Platform", cx, scope), "displayCaps", cx, scope), "platformHeight", cx, scope)) * ScriptRuntime.toNumber(js_standings_view.BKG_HEIGHT_FACTOR)), cx, scope, "BkgViewHeight");
        }
        // Checked separately from the iOS test; it sets every layout name except BkgViewHeight,
        // with its own factors for left edge, scroll width, background width and scroll height.
        if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "Platform", cx, scope), "name", cx, scope), "android")) {
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "ScrollViewLeftSide"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Platform", cx, scope), "displayCaps", cx, scope), "platformWidth", cx, scope)) * ScriptRuntime.toNumber(js_standings_view.ANDROID_LEFT_SIDE_FACTOR)), cx, scope, "ScrollViewLeftSide");
            // Right side here is 0.90 of the width through BOTTOM_SIDE_FACTOR; on a 480-wide
            // display that is 432.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "ScrollViewRightSide"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Platform", cx, scope), "displayCaps", cx, scope), "platformWidth", cx, scope)) * ScriptRuntime.toNumber(js_standings_view.BOTTOM_SIDE_FACTOR)), cx, scope, "ScrollViewRightSide");
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "ScrollViewTopSide"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Platform", cx, scope), "displayCaps", cx, scope), "platformHeight", cx, scope)) * ScriptRuntime.toNumber(js_standings_view.TOP_SIDE_FACTOR)), cx, scope, "ScrollViewTopSide");
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "ScrollViewBottomSide"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Platform", cx, scope), "displayCaps", cx, scope), "platformHeight", cx, scope)) * ScriptRuntime.toNumber(js_standings_view.BOTTOM_SIDE_FACTOR)), cx, scope, "ScrollViewBottomSide");
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "ScrollViewWidth"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Platform", cx, scope), "displayCaps", cx, scope), "platformWidth", cx, scope)) * ScriptRuntime.toNumber(js_standings_view.ANDROID_SCROLL_WIDTH_FACTOR)), cx, scope, "ScrollViewWidth");
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "BkgViewWidth"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Platform", cx, scope), "displayCaps", cx, scope), "platformWidth", cx, scope)) * ScriptRuntime.toNumber(js_standings_view.SEVENTY_PERCENT)), cx, scope, "BkgViewWidth");
            // Android scroll height is 0.7 of platformHeight, against 0.81 on iPhone and iPad; 800
            // high gives 560.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "ScrollViewHeight"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Platform", cx, scope), "displayCaps", cx, scope), "platformHeight", cx, scope)) * ScriptRuntime.toNumber(js_standings_view.SEVENTY_PERCENT)), cx, scope, "ScrollViewHeight");
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "TabBtnTop"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Platform", cx, scope), "displayCaps", cx, scope), "platformHeight", cx, scope)) - ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "Platform", cx, scope), "displayCaps", cx, scope), "platformHeight", cx, scope)) * ScriptRuntime.toNumber(js_standings_view.ANDROID_TAB_BTN_FACTOR)), cx, scope, "TabBtnTop");
        }
        // Scroll view placed from the layout values above, laid out vertically, with only the
        // vertical indicator shown; it is bound to View2Content1 but this code adds it to no
        // parent.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "View2Content1"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createScrollView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                "contentWidth",
                "contentHeight",
                "top",
                "left",
                "width",
                "borderRadius",
                "backgroundColor",
                "opacity",
                "layout",
                "showVerticalScrollIndicator",
                "showHorizontalScrollIndicator"
            }, new Object[] {
                "auto",
                "auto",
                ScriptRuntime.name(cx, scope, "ScrollViewTopSide"),
                ScriptRuntime.name(cx, scope, "ScrollViewLeftSide"),
                ScriptRuntime.name(cx, scope, "ScrollViewWidth"),
                js_standings_view.TEN,
                "white",
                js_standings_view.SEVENTY_PERCENT,
                "vertical",
                Boolean.TRUE,
                Boolean.FALSE
            }, new int[] {
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
            }, cx, scope), cx, scope), cx, scope, "View2Content1");
        // Header strip pinned at top 0, 54 high, drawn from /graphics/top.png; the title label is
        // added to it below.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "mainLogo2"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                "top",
                "height",
                "backgroundImage"
            }, new Object[] {
                OptRuntime.zeroObj,
                js_standings_view.LOGO_HEIGHT,
                "/graphics/top.png"
            }, new int[] {
                0, 0, 0
            }, cx, scope), cx, scope), cx, scope, "mainLogo2");
        // Title is the league_id app property with " Scores" appended, in white 25-point
        // Helvetica, centred at its natural width.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "logoLabel2"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createLabel", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                "color",
                "text",
                "font",
                "textAlign",
                "width"
            }, new Object[] {
                "#FFFFFF",
                ScriptRuntime.add(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "App", cx, scope), "Properties", cx, scope), "getString", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "league_id", cx, scope), " Scores"),
                ScriptRuntime.newObjectLiteral(new Object[] {
                    "fontSize",
                    "fontFamily"
                }, new Object[] {
                    js_standings_view.LOGO_FONT_SIZE,
                    "Helvetica"
                }, new int[] {
                    0, 0
                }, cx, scope),
                "center",
                "auto"
            }, new int[] {
                0, 0, 0, 0, 0
            }, cx, scope), cx, scope), cx, scope, "logoLabel2");
        // The label goes into the header before the header goes into TabulousView2, which must
        // already be bound when this script runs.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "mainLogo2"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "logoLabel2"), cx, scope);
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "TabulousView2"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "mainLogo2"), cx, scope);    		
        // Navigation bar 50 below the top and 30 high, stretched to full width, with zIndex 1.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "standingsBar"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                "backgroundImage",
                "width",
                "top",
                "height",
                "zIndex"
            }, new Object[] {
                "/graphics/line.png",
                "100%",
                js_standings_view.FIFTY,
                js_standings_view.BAR_HEIGHT,
                OptRuntime.oneObj
            }, new int[] {
                0, 0, 0, 0, 0
            }, cx, scope), cx, scope), cx, scope, "standingsBar");
        // Reads Ti.App.SCREEN_WIDTH, which this class never assigns, and keeps 60 back; a width of
        // 320 gives 260.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "standingsBarPos"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "App", cx, scope), "SCREEN_WIDTH", cx, scope)) - ScriptRuntime.toNumber(js_standings_view.BAR_WIDTH_OFFSET)), cx, scope, "standingsBarPos");
        // Refresh button starts 15 left of the bar position, 245 in the 320 example; at width 35
        // it spans 245 to 280 and overlaps the next button, which starts at 260.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "refreshImagePos2"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, scope, "standingsBarPos")) - ScriptRuntime.toNumber(js_standings_view.REFRESH_IMAGE_OFFSET)), cx, scope, "refreshImagePos2");
        // Next button's left edge is at standingsBarPos, so it spans 260 to 335 in the 320
        // example.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "standingsNext"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                "backgroundImage",
                "left",
                "height",
                "width"
            }, new Object[] {
                "/graphics/next.png",
                ScriptRuntime.name(cx, scope, "standingsBarPos"),
                js_standings_view.BAR_HEIGHT,
                js_standings_view.NAV_BUTTON_WIDTH
            }, new int[] {
                0, 0, 0, 0
            }, cx, scope), cx, scope), cx, scope, "standingsNext");
        // Previous button mirrors the next one: its right edge is standingsBarPos from the bar's
        // right side, so on a 320 screen it ends at x 60.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "standingsPrev"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                "backgroundImage",
                "right",
                "height",
                "width"
            }, new Object[] {
                "/graphics/prev.png",
                ScriptRuntime.name(cx, scope, "standingsBarPos"),
                js_standings_view.BAR_HEIGHT,
                js_standings_view.NAV_BUTTON_WIDTH
            }, new int[] {
                0, 0, 0, 0
            }, cx, scope), cx, scope), cx, scope, "standingsPrev");
        // Refresh button is 35 wide at refreshImagePos2 and carries zIndex 1, which the next
        // button does not have.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "refreshStandings"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                "backgroundImage",
                "left",
                "height",
                "width",
                "zIndex"
            }, new Object[] {
                "/graphics/btn-refresh.png",
                ScriptRuntime.name(cx, scope, "refreshImagePos2"),
                js_standings_view.BAR_HEIGHT,
                js_standings_view.REFRESH_BUTTON_WIDTH,
                OptRuntime.oneObj
            }, new int[] {
                0, 0, 0, 0, 0
            }, cx, scope), cx, scope), cx, scope, "refreshStandings");
        // getPropFunctionAndThis returns addEventListener and leaves the button in
        // lastStoredScriptable, which must be read right away, before any other property lookup
        // overwrites it.
        Callable prevAddListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "standingsPrev"), "addEventListener", cx, scope);
        Scriptable prevButton = ScriptRuntime.lastStoredScriptable(cx);
        // Click handlers are anonymous inner functions (ids 1, 2 and 3) whose parent scope is the
        // script scope, so the shared names they change are the ones loadStandings reads.
        js_standings_view prevClickFn = new js_standings_view(scope, cx, 1);
        prevClickFn.parentFn = fn;
        OptRuntime.call2(prevAddListener, prevButton, "click", prevClickFn, cx, scope);
        Callable refreshAddListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "refreshStandings"), "addEventListener", cx, scope);
        Scriptable refreshButton = ScriptRuntime.lastStoredScriptable(cx);
        js_standings_view refreshClickFn = new js_standings_view(scope, cx, 2);
        refreshClickFn.parentFn = fn;
        OptRuntime.call2(refreshAddListener, refreshButton, "click", refreshClickFn, cx, scope);
        // Index of the current filter in targetStandings; it starts at 0, the "League" entry, and
        // is bound before the handlers that read it can be clicked.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "standing_count"), OptRuntime.zeroObj, cx, scope, "standing_count");
        Callable nextAddListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "standingsNext"), "addEventListener", cx, scope);
        Scriptable nextButton = ScriptRuntime.lastStoredScriptable(cx);
        js_standings_view nextClickFn = new js_standings_view(scope, cx, 3);
        nextClickFn.parentFn = fn;
        OptRuntime.call2(nextAddListener, nextButton, "click", nextClickFn, cx, scope);
        // Buttons are added in prev, next, refresh order; the filter label is added separately by
        // showStandings.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "standingsBar"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "standingsPrev"), cx, scope);
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "standingsBar"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "standingsNext"), cx, scope);
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "standingsBar"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "refreshStandings"), cx, scope);
        // Filters the buttons cycle through; only "League" at first, and onFetchLoad appends each
        // division name it finds.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "targetStandings"), OptRuntime.newArrayLiteral(new Object[] {
                "League"
            }, null, 0, cx, scope), cx, scope, "targetStandings");
        // Placeholder so handlers always find standingsDisplay; this empty label is never added to
        // the bar and is replaced by showStandings just below.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "standingsDisplay"), OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createLabel", cx, scope), cx, scope, "standingsDisplay");
        // Placeholder table; the first table build or error table removes whatever standingsTable
        // holds before adding its own.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "standingsTable"), OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createTableView", cx, scope), cx, scope, "standingsTable");
        // Shows the "League" label before any data has arrived.
        OptRuntime.callName(new Object[] {
                ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, scope, "targetStandings"), OptRuntime.zeroObj, cx, scope)
            }, "showStandings", cx, scope);
        // The bar is added to the tab view once its buttons and label are in place.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "TabulousView2"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "standingsBar"), cx, scope);
        // 0 means no data yet, which makes the loadStandings call below fetch instead of draw; it
        // must be set before that call.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "standingsLoaded"), OptRuntime.zeroObj, cx, scope, "standingsLoaded");
        // Returns what loadStandings returns, which here is undefined once the fetch has been
        // started.
        return OptRuntime.callName(new Object[] {
                "League"
            }, "loadStandings", cx, scope);
    }    	
    /**
     * Click handler for the previous button: steps standing_count back one with wrap-around, then
     * shows and loads the filter at that index. With targetStandings ["League", "D1", "D2"], count
     * 0 becomes -1, wraps to 2, and "D2" is shown.
     */
    private static Object onPrevClick(js_standings_view fn, Context cx,
            Scriptable scope, Scriptable thisObj, Object[] args)
    {
        // Parent scope is the script scope, so every name below resolves to the shared script
        // variables.
        Scriptable parentScope = fn.getParentScope();
        // The current label has to leave the bar before showStandings adds a new one, because
        // showStandings only adds and never removes.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, parentScope, "standingsBar"), "remove", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, parentScope, "standingsDisplay"), cx, parentScope);
        // Subtraction goes through toNumber, so the count stays a number even if it was read as
        // another type.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, parentScope, "standing_count"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, parentScope, "standing_count")) - ScriptRuntime.toNumber(OptRuntime.oneObj)), cx, parentScope, "standing_count");
        // wrap around to the last filter
        if (ScriptRuntime.cmp_LT(ScriptRuntime.name(cx, parentScope, "standing_count"), OptRuntime.zeroObj)) {
            // length - 1 is the last filter; with three entries the count becomes 2.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, parentScope, "standing_count"), OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "targetStandings"), "length", cx, parentScope)) - ScriptRuntime.toNumber(OptRuntime.oneObj)), cx, parentScope, "standing_count");
        }
        // Label first, then rows, both with the same filter string read from targetStandings at
        // the new index.
        OptRuntime.callName(new Object[] {
                ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, parentScope, "targetStandings"), ScriptRuntime.name(cx, parentScope, "standing_count"), cx, parentScope)
            }, "showStandings", cx, parentScope);
        OptRuntime.callName(new Object[] {
                ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, parentScope, "targetStandings"), ScriptRuntime.name(cx, parentScope, "standing_count"), cx, parentScope)
            }, "loadStandings", cx, parentScope);
        // Event handlers return undefined; the event argument e is not read.
        return Undefined.instance;
    }
    /**
     * Refresh handler: starts a new request for the current filter and then calls loadStandings
     * with it. When standingsLoaded is already 1, loadStandings redraws at once from the current
     * docStandings, and the request's onload draws again when the response arrives.
     */
    private static Object onRefreshClick(js_standings_view fn, Context cx,
            Scriptable scope, Scriptable thisObj, Object[] args)
    {
        Scriptable parentScope = fn.getParentScope();
        OptRuntime.callName(new Object[] {
                ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, parentScope, "targetStandings"), ScriptRuntime.name(cx, parentScope, "standing_count"), cx, parentScope)
            }, "fetchStandings", cx, parentScope);
        OptRuntime.callName(new Object[] {
                ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, parentScope, "targetStandings"), ScriptRuntime.name(cx, parentScope, "standing_count"), cx, parentScope)
            }, "loadStandings", cx, parentScope);
        return Undefined.instance;
    }
    /**
     * Click handler for the next button, the mirror of onPrevClick. With three filters, count 2
     * becomes 3, which is not below the length, so it wraps to 0 and "League" is shown.
     */
    private static Object onNextClick(js_standings_view fn, Context cx,
            Scriptable scope, Scriptable thisObj, Object[] args)
    {
        Scriptable parentScope = fn.getParentScope();
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, parentScope, "standingsBar"), "remove", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, parentScope, "standingsDisplay"), cx, parentScope);
        // Increment uses ScriptRuntime.add, which is JavaScript +, and stays numeric because
        // standing_count only ever holds numbers in this code.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, parentScope, "standing_count"), ScriptRuntime.add(ScriptRuntime.name(cx, parentScope, "standing_count"), OptRuntime.oneObj, cx), cx, parentScope, "standing_count");
        // wrap around to the first filter
        if (ScriptRuntime.cmp_LE(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "targetStandings"), "length", cx, parentScope), ScriptRuntime.name(cx, parentScope, "standing_count"))) {
            ScriptRuntime.setName(ScriptRuntime.bind(cx, parentScope, "standing_count"), OptRuntime.zeroObj, cx, parentScope, "standing_count");
        }
        OptRuntime.callName(new Object[] {
                ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, parentScope, "targetStandings"), ScriptRuntime.name(cx, parentScope, "standing_count"), cx, parentScope)
            }, "showStandings", cx, parentScope);
        OptRuntime.callName(new Object[] {
                ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, parentScope, "targetStandings"), ScriptRuntime.name(cx, parentScope, "standing_count"), cx, parentScope)
            }, "loadStandings", cx, parentScope);
        return Undefined.instance;
    }
    /**
     * Creates a centred black label for the filter name, binds it as standingsDisplay and adds it
     * to the bar. It leaves the previous label in place; callers remove it through
     * standingsDisplay before calling.
     */
    private static Object showStandings(js_standings_view fn, Context cx,
            Scriptable scope, Scriptable thisObj, Object[] args)
    {
        Scriptable parentScope = fn.getParentScope();
        // A missing argument becomes undefined, which is then used as the label text.
        Object targetStandingsLabel = args.length > 0 ? args[0] : Undefined.instance;
        // bind finds the script-level standingsDisplay, so the click handlers can later remove
        // exactly this label.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, parentScope, "standingsDisplay"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Titanium"), "UI", cx, parentScope), "createLabel", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                "text",
                "textAlign",
                "color"
            }, new Object[] {
                targetStandingsLabel,
                "center",
                "#000000"
            }, new int[] {
                0, 0, 0
            }, cx, parentScope), cx, parentScope), cx, parentScope, "standingsDisplay");
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, parentScope, "standingsBar"), "add", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, parentScope, "standingsDisplay"), cx, parentScope);
        return Undefined.instance;
    }
    /**
     * Draws the standings table for a filter. The value of standingsLoaded decides the path: 0
     * starts a fetch for the same filter and returns, 1 builds rows from docStandings, and any
     * other value returns without doing anything.
     */
    private static Object loadStandings(js_standings_view fn, Context cx,
            Scriptable scope, Scriptable thisObj, Object[] args)
    {
        Scriptable parentScope = fn.getParentScope();
        // The filter is "League" or a conference or division name; teams are matched against it by
        // loose equality on element text.
        Object standingsFilter = args.length > 0 ? args[0] : Undefined.instance;
        if (!(ScriptRuntime.eq(ScriptRuntime.name(cx, parentScope, "standingsLoaded"), OptRuntime.zeroObj))) {
            if (ScriptRuntime.eq(ScriptRuntime.name(cx, parentScope, "standingsLoaded"), OptRuntime.oneObj)) {
                // Rows collect here at indexes 0, 1, 2 and on, kept by rowCount, which counts
                // header and division rows as well as team rows.
                Scriptable data = OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, parentScope);
                // docStandings is the NodeList of Team elements stored by onFetchLoad;
                // standingsLoaded only becomes 1 after that, so the name is bound whenever this
                // branch runs.
                Object teams = ScriptRuntime.name(cx, parentScope, "docStandings");
                Double rowCount = OptRuntime.zeroObj;
                // displayRank is the number printed before each team name; it counts matched teams
                // and, in the league view, restarts at each division.
                Object displayRank = OptRuntime.zeroObj;
                // Visits every Team node in document order; the Rank text from the data only
                // decides where division rows go, not the order of rows.
                for (Double i = OptRuntime.zeroObj; ScriptRuntime.cmp_LT(i, ScriptRuntime.getObjectProp(teams, "length", cx, parentScope)); i = OptRuntime.wrapDouble(ScriptRuntime.toNumber(i) + 1)) {
                    // A team is listed when the filter is "League" or equals the text of the first
                    // Conference or first Division element of that team.
                    if (ScriptRuntime.eq(standingsFilter, "League") || ScriptRuntime.eq(standingsFilter, ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(teams, "item", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), i, cx, parentScope), "getElementsByTagName", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), "Conference", cx, parentScope), "item", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, parentScope), "text", cx, parentScope)) || ScriptRuntime.eq(standingsFilter, ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(teams, "item", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), i, cx, parentScope), "getElementsByTagName", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), "Division", cx, parentScope), "item", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, parentScope), "text", cx, parentScope))) {
                        // Incremented before the checks so the first matched team gets displayRank
                        // 1.
                        displayRank = ScriptRuntime.add(displayRank, OptRuntime.oneObj, cx);
                        // A division row is built only when the filter is "League" and the team's
                        // Rank text loosely equals 1 ("1" == 1 holds); every other listed team
                        // takes this branch.
                        if (!(ScriptRuntime.eq(ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(teams, "item", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), i, cx, parentScope), "getElementsByTagName", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), "Rank", cx, parentScope), "item", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, parentScope), "text", cx, parentScope), OptRuntime.oneObj) && (ScriptRuntime.eq(standingsFilter, "League")))) {
                            // column header only above the first listed team
                            if (ScriptRuntime.eq(displayRank, OptRuntime.oneObj)) {
                                // Header row 24 high with only the column caption, placed once
                                // above the first listed team.
                                Object headerRow = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "UI", cx, parentScope), "createTableViewRow", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                                        "height",
                                        "backgroundColor"
                                    }, new Object[] {
                                        js_standings_view.ROW_HEIGHT,
                                        "#FFFFFF"
                                    }, new int[] {
                                        0, 0
                                    }, cx, parentScope), cx, parentScope);
                                // Caption right-aligned 5 from the right edge, over the record and
                                // points columns.
                                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(headerRow, "add", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "UI", cx, parentScope), "createLabel", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                                        "text",
                                        "font",
                                        "color",
                                        "textAlign",
                                        "right"
                                    }, new Object[] {
                                        "Record    Points",
                                        ScriptRuntime.newObjectLiteral(new Object[] {
                                            "fontSize",
                                            "fontFamily"
                                        }, new Object[] {
                                            js_standings_view.TEN,
                                            "Helvetica"
                                        }, new int[] {
                                            0, 0
                                        }, cx, parentScope),
                                        "#000000",
                                        "right",
                                        js_standings_view.FIVE
                                    }, new int[] {
                                        0, 0, 0, 0, 0
                                    }, cx, parentScope), cx, parentScope), cx, parentScope);
                                // Header goes in before the team row so it appears above it.
                                ScriptRuntime.setObjectElem(data, rowCount, headerRow, cx);
                                rowCount = OptRuntime.wrapDouble(ScriptRuntime.toNumber(rowCount) + 1);
                            }
                        } else {
                            // league view: a rank-1 team starts a new division section
                            Object divisionRow = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "UI", cx, parentScope), "createTableViewRow", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                                    "height",
                                    "backgroundColor"
                                }, new Object[] {
                                    js_standings_view.ROW_HEIGHT,
                                    "#FFFFFF"
                                }, new int[] {
                                    0, 0
                                }, cx, parentScope), cx, parentScope);
                            // Left label is the team's Division text, right label the same caption
                            // the header row uses.
                            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(divisionRow, "add", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "UI", cx, parentScope), "createLabel", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                                    "text",
                                    "font",
                                    "color",
                                    "textAlign",
                                    "left"
                                }, new Object[] {
                                    ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(teams, "item", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), i, cx, parentScope), "getElementsByTagName", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), "Division", cx, parentScope), "item", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, parentScope), "text", cx, parentScope),
                                    ScriptRuntime.newObjectLiteral(new Object[] {
                                        "fontSize",
                                        "fontFamily"
                                    }, new Object[] {
                                        js_standings_view.TEN,
                                        "Helvetica"
                                    }, new int[] {
                                        0, 0
                                    }, cx, parentScope),
                                    "#000000",
                                    "left",
                                    js_standings_view.FIVE
                                }, new int[] {
                                    0, 0, 0, 0, 0
                                }, cx, parentScope), cx, parentScope), cx, parentScope);
                            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(divisionRow, "add", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "UI", cx, parentScope), "createLabel", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                                    "text",
                                    "font",
                                    "color",
                                    "textAlign",
                                    "right"
                                }, new Object[] {
                                    "Record    Points",
                                    ScriptRuntime.newObjectLiteral(new Object[] {
                                        "fontSize",
                                        "fontFamily"
                                    }, new Object[] {
                                        js_standings_view.TEN,
                                        "Helvetica"
                                    }, new int[] {
                                        0, 0
                                    }, cx, parentScope),
                                    "#000000",
                                    "right",
                                    js_standings_view.FIVE
                                }, new int[] {
                                    0, 0, 0, 0, 0
                                }, cx, parentScope), cx, parentScope), cx, parentScope);
                            // Division row is stored ahead of its first team, which is added below
                            // in the same pass.
                            ScriptRuntime.setObjectElem(data, rowCount, divisionRow, cx);
                            rowCount = OptRuntime.wrapDouble(ScriptRuntime.toNumber(rowCount) + 1);
                            // Resets the count so this rank-1 team prints as 1. After three teams
                            // of one division, displayRank is 4 when the next division's rank-1
                            // team arrives, and is set back to 1.
                            displayRank = OptRuntime.oneObj;
                        }
                        // Team row 40 high with a dark red fill behind /graphics/row-bg.png; four
                        // children are added to it: logo, name, record and points.
                        Object row = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "UI", cx, parentScope), "createTableViewRow", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                                "height",
                                "backgroundColor",
                                "backgroundImage"
                            }, new Object[] {
                                js_standings_view.ROW_HEIGHT_TALL,
                                "#A00000",
                                "/graphics/row-bg.png"
                            }, new int[] {
                                0, 0, 0
                            }, cx, parentScope), cx, parentScope);
                        // Logo path is "/team_logos/team-" plus the Code text plus ".gif"; the
                        // view is square, teamLogo_dimension on each side and 4 from the left.
                        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(row, "add", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "UI", cx, parentScope), "createView", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                                "backgroundImage",
                                "width",
                                "height",
                                "left"
                            }, new Object[] {
                                ScriptRuntime.add((Object) ScriptRuntime.add("/team_logos/team-", ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(teams, "item", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), i, cx, parentScope), "getElementsByTagName", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), "Code", cx, parentScope), "item", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, parentScope), "text", cx, parentScope)), ".gif"),
                                ScriptRuntime.name(cx, parentScope, "teamLogo_dimension"),
                                ScriptRuntime.name(cx, parentScope, "teamLogo_dimension"),
                                js_standings_view.FOUR
                            }, new int[] {
                                0, 0, 0, 0
                            }, cx, parentScope), cx, parentScope), cx, parentScope);
                        // smaller font for long team names
                        Integer standingsFontSize = js_standings_view.FONT_SIZE_MEDIUM;
                        // Length of the first Name element's text, compared with 28 below.
                        Object nameLength = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(teams, "item", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), i, cx, parentScope), "getElementsByTagName", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), "Name", cx, parentScope), "item", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, parentScope), "text", cx, parentScope), "length", cx, parentScope);
                        // cmp_LT(28, length) holds for 29 characters or more, so a 28-character
                        // name keeps size 12.
                        if (ScriptRuntime.cmp_LT(js_standings_view.LONG_NAME_LENGTH, nameLength)) {
                            standingsFontSize = js_standings_view.TEN;
                        }
                        // Name label starts 50 from the left, after the logo, and reads
                        // displayRank followed by ". " and the name, for example "3. " and then
                        // the team name.
                        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(row, "add", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "UI", cx, parentScope), "createLabel", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                                "text",
                                "textAlign",
                                "font",
                                "color",
                                "left"
                            }, new Object[] {
                                ScriptRuntime.add(ScriptRuntime.add(displayRank, ". "), ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(teams, "item", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), i, cx, parentScope), "getElementsByTagName", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), "Name", cx, parentScope), "item", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, parentScope), "text", cx, parentScope), cx),
                                "left",
                                ScriptRuntime.newObjectLiteral(new Object[] {
                                    "fontSize",
                                    "fontFamily"
                                }, new Object[] {
                                    standingsFontSize,
                                    "Helvetica"
                                }, new int[] {
                                    0, 0
                                }, cx, parentScope),
                                "#FFFFFF",
                                js_standings_view.FIFTY
                            }, new int[] {
                                0, 0, 0, 0, 0
                            }, cx, parentScope), cx, parentScope), cx, parentScope);
                        // Record is Wins, Losses, OTL and SOL joined by hyphens, for example
                        // 30-20-5-3, in 12-point white text 40 from the right.
                        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(row, "add", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "UI", cx, parentScope), "createLabel", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                                "text",
                                "textAlign",
                                "font",
                                "color",
                                "right"
                            }, new Object[] {
                                ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(teams, "item", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), i, cx, parentScope), "getElementsByTagName", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), "Wins", cx, parentScope), "item", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, parentScope), "text", cx, parentScope), "-"), ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(teams, "item", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), i, cx, parentScope), "getElementsByTagName", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), "Losses", cx, parentScope), "item", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, parentScope), "text", cx, parentScope), cx), "-"), ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(teams, "item", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), i, cx, parentScope), "getElementsByTagName", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), "OTL", cx, parentScope), "item", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, parentScope), "text", cx, parentScope), cx), "-"), ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(teams, "item", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), i, cx, parentScope), "getElementsByTagName", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), "SOL", cx, parentScope), "item", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, parentScope), "text", cx, parentScope), cx),
                                "right",
                                ScriptRuntime.newObjectLiteral(new Object[] {
                                    "fontSize",
                                    "fontFamily"
                                }, new Object[] {
                                    js_standings_view.FONT_SIZE_MEDIUM,
                                    "Helvetica"
                                }, new int[] {
                                    0, 0
                                }, cx, parentScope),
                                "#FFFFFF",
                                js_standings_view.ROW_HEIGHT_TALL
                            }, new int[] {
                                0, 0, 0, 0, 0
                            }, cx, parentScope), cx, parentScope), cx, parentScope);
                        // Points text in 14-point white, 10 from the right edge, so it sits right
                        // of the record.
                        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(row, "add", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "UI", cx, parentScope), "createLabel", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                                "text",
                                "textAlign",
                                "font",
                                "color",
                                "right"
                            }, new Object[] {
                                ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(teams, "item", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), i, cx, parentScope), "getElementsByTagName", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), "Points", cx, parentScope), "item", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, parentScope), "text", cx, parentScope),
                                "right",
                                ScriptRuntime.newObjectLiteral(new Object[] {
                                    "fontSize",
                                    "fontFamily"
                                }, new Object[] {
                                    js_standings_view.POINTS_FONT_SIZE,
                                    "Helvetica"
                                }, new int[] {
                                    0, 0
                                }, cx, parentScope),
                                "#FFFFFF",
                                js_standings_view.TEN
                            }, new int[] {
                                0, 0, 0, 0, 0
                            }, cx, parentScope), cx, parentScope), cx, parentScope);
                        // Team row is stored after any header or division row created for it.
                        ScriptRuntime.setObjectElem(data, rowCount, row, cx);
                        rowCount = OptRuntime.wrapDouble(ScriptRuntime.toNumber(rowCount) + 1);
                    }
                }
                // Top is 80 and height comes from standingsTableHeight, which must be bound in an
                // enclosing scope. The table shown so far is removed, and the new one takes its
                // place in the global standingsTable.
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, parentScope, "TabulousView2"), "remove", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, parentScope, "standingsTable"), cx, parentScope);
                // Border width is passed as the string "4"; separator, background and border
                // colours all match the team row fill.
                ScriptRuntime.setName(ScriptRuntime.bind(cx, parentScope, "standingsTable"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Titanium"), "UI", cx, parentScope), "createTableView", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                        "separatorColor",
                        "backgroundColor",
                        "borderColor",
                        "borderWidth",
                        "top",
                        "height",
                        "data"
                    }, new Object[] {
                        "#A00000",
                        "#A00000",
                        "#A00000",
                        "4",
                        js_standings_view.ERROR_TABLE_TOP,
                        ScriptRuntime.name(cx, parentScope, "standingsTableHeight"),
                        data
                    }, new int[] {
                        0, 0, 0, 0, 0, 0, 0
                    }, cx, parentScope), cx, parentScope), cx, parentScope, "standingsTable");
                // Added after the old table has been removed, so one standings table is in the
                // view at a time.
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, parentScope, "TabulousView2"), "add", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, parentScope, "standingsTable"), cx, parentScope);
            }
            // Reached both after a draw and when standingsLoaded holds a value other than 0 or 1.
            return Undefined.instance;
        }
        // nothing loaded yet: fetch first, the load callback comes back here
        OptRuntime.callName(new Object[] {
                standingsFilter
            }, "fetchStandings", cx, parentScope);
        return Undefined.instance;
    }
    /**
     * Starts an HTTP GET for the standings_url app property and returns without waiting for the
     * reply. Each call gets a fresh activation holding standingsFilter, xhr2 and nothing, so the
     * onerror and onload callbacks created here see their own request's filter.
     */
    private static Object fetchStandings(js_standings_view fn, Context cx,
            Scriptable scope, Scriptable thisObj, Object[] args)
    {
        Scriptable parentScope = fn.getParentScope();
        // Activation names come from getParamOrVarName for id 6: the first argument becomes
        // standingsFilter.
        Scriptable activation = ScriptRuntime.createFunctionActivation(fn, parentScope, args);
        // Entering must be paired with the exit in finally, even when open or send throws, so the
        // context's activation chain is restored.
        ScriptRuntime.enterActivationFunction(cx, activation);
        Object[] emptyArgs = ScriptRuntime.emptyArgs;
        try {
            // bind finds xhr2 in the activation, so each request keeps its own client rather than
            // sharing a script variable.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "xhr2"), OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Titanium"), "Network", cx, activation), "createHTTPClient", cx, activation), cx, activation, "xhr2");
            ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "nothing"), "", cx, activation, "nothing");
            Object xhrForError = ScriptRuntime.name(cx, activation, "xhr2");
            // Callbacks get the activation as parent scope, which lets onFetchLoad read
            // standingsFilter and still reach script names through the scope chain.
            js_standings_view errorFn = new js_standings_view(activation, cx, 7);
            errorFn.parentFn = fn.parentFn;
            // Both handlers are attached before open and send are called.
            ScriptRuntime.setObjectProp(xhrForError, "onerror", errorFn, cx);
            Object xhrForLoad = ScriptRuntime.name(cx, activation, "xhr2");
            js_standings_view loadFn = new js_standings_view(activation, cx, 8);
            loadFn.parentFn = fn.parentFn;
            ScriptRuntime.setObjectProp(xhrForLoad, "onload", loadFn, cx);
            Callable openFn = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "xhr2"), "open", cx, activation);
            Scriptable xhrThis = ScriptRuntime.lastStoredScriptable(cx);
            // URL is read from app properties on every call, so a changed property takes effect at
            // the next fetch.
            OptRuntime.call2(openFn, xhrThis, "GET", OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "Ti"), "App", cx, activation), "Properties", cx, activation), "getString", cx, activation), ScriptRuntime.lastStoredScriptable(cx), "standings_url", cx, activation), cx, activation);
            OptRuntime.callProp0(ScriptRuntime.name(cx, activation, "xhr2"), "send", cx, activation);
            return Undefined.instance;
        } finally {
            ScriptRuntime.exitActivationFunction(cx);
        }
    }
    /**
     * Error callback of the request: logs "no standings!" at info level and replaces the standings
     * table with one row carrying a connection message. It leaves standingsLoaded unchanged, so
     * after a failed first load the next loadStandings call fetches again.
     */
    private static Object onFetchError(js_standings_view fn, Context cx,
            Scriptable scope, Scriptable thisObj, Object[] args)
    {
        Scriptable parentScope = fn.getParentScope();
        Scriptable data = OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, parentScope);
        OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Titanium"), "API", cx, parentScope), "log", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), "info", "no standings!", cx, parentScope);
        // Error row 85 high in the same dark red as the table.
        Object row = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "UI", cx, parentScope), "createTableViewRow", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                "height",
                "backgroundColor"
            }, new Object[] {
                js_standings_view.ERROR_ROW_HEIGHT,
                "#A00000"
            }, new int[] {
                0, 0
            }, cx, parentScope), cx, parentScope);
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(row, "add", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Ti"), "UI", cx, parentScope), "createLabel", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                "text",
                "textAlign",
                "font",
                "color"
            }, new Object[] {
                "Unable to load standings.  Check your Internet connection and try again.",
                "center",
                ScriptRuntime.newObjectLiteral(new Object[] {
                    "fontSize",
                    "fontFamily"
                }, new Object[] {
                    js_standings_view.ERROR_FONT_SIZE,
                    "Helvetica"
                }, new int[] {
                    0, 0
                }, cx, parentScope),
                "#FFFFFF"
            }, new int[] {
                0, 0, 0, 0
            }, cx, parentScope), cx, parentScope), cx, parentScope);
        ScriptRuntime.setObjectElem(data, OptRuntime.zeroObj, row, cx);
        // bind finds the script-level standingsTable, so the error table replaces the table shown
        // so far (at first the placeholder created at startup), which is removed first.
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, parentScope, "TabulousView2"), "remove", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, parentScope, "standingsTable"), cx, parentScope);
        // No height is set, unlike the loaded table; the top is 80 as there.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, parentScope, "standingsTable"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Titanium"), "UI", cx, parentScope), "createTableView", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[] {
                "separatorColor",
                "backgroundColor",
                "borderColor",
                "borderWidth",
                "top",
                "data"
            }, new Object[] {
                "#A00000",
                "#A00000",
                "#A00000",
                "4",
                js_standings_view.ERROR_TABLE_TOP,
                data
            }, new int[] {
                0, 0, 0, 0, 0, 0
            }, cx, parentScope), cx, parentScope), cx, parentScope, "standingsTable");
        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, parentScope, "TabulousView2"), "add", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, parentScope, "standingsTable"), cx, parentScope);
        return Undefined.instance;
    }    	
    /**
     * Load callback of the request. It stores the Team nodes, extends targetStandings with
     * division names not seen yet, sets standingsLoaded to 1 and draws with the filter the request
     * was made for.
     */
    private static Object onFetchLoad(js_standings_view fn, Context cx,
            Scriptable scope, Scriptable thisObj, Object[] args) {
        Scriptable parentScope = fn.getParentScope();
        // the HTTP client is the callback's this
        Object doc = ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(thisObj, "responseXML", cx), "documentElement", cx, parentScope);
        // Stored in script scope, so later loadStandings calls, including those from the buttons,
        // reuse this document until the next response replaces it.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, parentScope, "docStandings"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(doc, "getElementsByTagName", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), "Team", cx, parentScope), cx, parentScope, "docStandings");
        // collect every division not yet in targetStandings
        for (Double i = OptRuntime.zeroObj; ScriptRuntime.cmp_LT(i, ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "docStandings"), "length", cx, parentScope)); i = OptRuntime.wrapDouble(ScriptRuntime.toNumber(i) + 1)) {
            // found becomes 1 when the team's Division text loosely equals any entry; the inner
            // loop does not stop at the first match.
            Double found = OptRuntime.zeroObj;
            for (Double z = OptRuntime.zeroObj; ScriptRuntime.cmp_LT(z, ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "targetStandings"), "length", cx, parentScope)); z = OptRuntime.wrapDouble(ScriptRuntime.toNumber(z) + 1)) {
                if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, parentScope, "docStandings"), "item", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), i, cx, parentScope), "getElementsByTagName", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), "Division", cx, parentScope), "item", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, parentScope), "text", cx, parentScope), ScriptRuntime.getObjectElem(ScriptRuntime.name(cx, parentScope, "targetStandings"), z, cx, parentScope))) {
                    found = OptRuntime.oneObj;
                }
            }
            // Teams in divisions D1, D1, D2 turn ["League"] into ["League", "D1", "D2"], and a
            // later response with the same divisions adds nothing. Conference names are never
            // added here, though loadStandings accepts them as filters.
            if (ScriptRuntime.eq(found, OptRuntime.zeroObj)) {
                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, parentScope, "targetStandings"), "push", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, parentScope, "docStandings"), "item", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), i, cx, parentScope), "getElementsByTagName", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), "Division", cx, parentScope), "item", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, parentScope), "text", cx, parentScope), cx, parentScope);
            }
        }
        // Must be set before the call below, or loadStandings would start another fetch instead of
        // drawing.
        ScriptRuntime.setName(ScriptRuntime.bind(cx, parentScope, "standingsLoaded"), OptRuntime.oneObj, cx, parentScope, "standingsLoaded");
        // standingsFilter resolves in the fetch activation, so the table is drawn for the filter
        // that started this request, which can differ from the current standing_count entry if a
        // button was pressed meanwhile.
        OptRuntime.callName(new Object[] {
                ScriptRuntime.name(cx, parentScope, "standingsFilter")
            }, "loadStandings", cx, parentScope);
        return Undefined.instance;
    }    	
    /**
     * No-argument form gives functionId 0, the top-level script; main uses it.
     */
    public js_standings_view()
    {
        functionId = 0;
    }
    
    /**
     * Stores the id first, so every later call and metadata query is answered for the function
     * this instance stands for.
     */
    public js_standings_view(Scriptable scope, Context cx, int id)
    {
        this.functionId = id;
        
        // Every init does the same setup; ids outside 1 to 8 fall back to init1.
        switch (id) {
        case 1:
            init1(cx, scope);
            break;
        case 2:
            init2(cx, scope);
            break;
        case 3:
            init3(cx, scope);
            break;
        case 4:
            init4(cx, scope);
            break;
        case 5:
            init5(cx, scope);
            break;
        case 6:
            init6(cx, scope);
            break;
        case 7:
            init7(cx, scope);
            break;
        case 8:
            init8(cx, scope);
            break;
        default:
            init1(cx, scope);
            break;
        }
    }
    /**
     * initScriptFunction ties the function to the given scope as its parent, which is the scope
     * getParentScope returns in the bodies.
     */
    private final void init1(Context cx, Scriptable scope) {
        initScriptFunction(cx, scope);
    }
    private final void init2(Context cx, Scriptable scope) {
        initScriptFunction(cx, scope);
    }
    private final void init3(Context cx, Scriptable scope) {
        initScriptFunction(cx, scope);
    }
    private final void init4(Context cx, Scriptable scope) {
        initScriptFunction(cx, scope);
    }
    private final void init5(Context cx, Scriptable scope) {
        initScriptFunction(cx, scope);
    }
    private final void init6(Context cx, Scriptable scope) {
        initScriptFunction(cx, scope);
    }
    private final void init7(Context cx, Scriptable scope) {
        initScriptFunction(cx, scope);
    }
    private final void init8(Context cx, Scriptable scope) {
        initScriptFunction(cx, scope);
    }

    /**
     * Hands a new top-level script instance and the command-line arguments to TiScriptRunner.
     */
    public static void main(String[] args) {
        TiScriptRunner.main(new js_standings_view(), args);
    }
    
    /**
     * Entry point for every invocation: dispatches on functionId to the body it names, with 0 and
     * any unknown id running the top-level script.
     */
    public final Object call(Context cx, Scriptable scope,
                             Scriptable thisObj, Object[] args)
    {
        // Without a top call in progress, doTopCall sets one up and calls back into this method,
        // which then reaches the switch.
        if (!ScriptRuntime.hasTopCall(cx)) {
            return ScriptRuntime.doTopCall(this, cx, scope, thisObj, args);
        }
        switch (functionId) {
        case 1:
            return onPrevClick(this, cx, scope, thisObj, args);
        case 2:
            return onRefreshClick(this, cx, scope, thisObj, args);
        case 3:
            return onNextClick(this, cx, scope, thisObj, args);
        case 4:
            return showStandings(this, cx, scope, thisObj, args);
        case 5:
            return loadStandings(this, cx, scope, thisObj, args);
        case 6:
            return fetchStandings(this, cx, scope, thisObj, args);
        case 7:
            return onFetchError(this, cx, scope, thisObj, args);
        case 8:
            return onFetchLoad(this, cx, scope, thisObj, args);
        default:
            return runScript(this, cx, scope, thisObj, args);
        }
    }
    
    /**
     * Script entry: runs the top-level body with scope as this and null args, which runScript
     * never reads.
     */
    public final Object exec(Context cx, Scriptable scope)
    {
        return call(cx, scope, scope, null);
    }
    /**
     * Only the three functions called by name report a name; the click handlers and request
     * callbacks are anonymous and report an empty string. initFunction registers the named ones
     * under these strings.
     */
    public String getFunctionName()
    {
        String name = "";
        switch (functionId) {
        case 1:
            break;
        case 2:
            break;
        case 3:
            break;
        case 4:
            name = "showStandings";
            break;
        case 5:
            name = "loadStandings";
            break;
        case 6:
            name = "fetchStandings";
            break;
        case 7:
            break;
        case 8:
            break;
        default:
            break;
        }
        return name;
    }
    
    public int getLanguageVersion()
    {
        return Context.VERSION_DEFAULT;
    }
    
    /**
     * Number of parameters plus local variables per function, matching the names getParamOrVarName
     * gives; the top-level script reports 27 script variables.
     */
    public int getParamAndVarCount()
    {
        switch (functionId) {
        case 1:
            return 1;
        case 2:
            return 1;
        case 3:
            return 1;
        case 4:
            return 1;
        case 5:
            return 12;
        case 6:
            return 3;
        case 7:
            return 2;
        case 8:
            return 4;
        default:
            return 27;
        }
    }
    
    /**
     * Click handlers and the three named functions take one parameter; the two request callbacks
     * and the script take none.
     */
    public int getParamCount()
    {
        switch (functionId) {
        case 1:
            return 1;
        case 2:
            return 1;
        case 3:
            return 1;
        case 4:
            return 1;
        case 5:
            return 1;
        case 6:
            return 1;
        case 7:
            return 0;
        case 8:
            return 0;
        default:
            return 0;
        }
    }
    
    /**
     * Each case either returns false or falls through to a case that does, ending at the final
     * return, so no parameter or variable is reported as const.
     */
    public boolean getParamOrVarConst(int index)
    {
        switch (functionId) {
        case 1:
            switch (index) {
                case 0: return false;
            }
        case 2:
            switch (index) {
                case 0: return false;
            }
        case 3:
            switch (index) {
                case 0: return false;
            }
        case 4:
            switch (index) {
                case 0: return false;
            }
        case 5:
            switch (index) {
                case 0: return false;
            }
        case 6:
            switch (index) {
                case 0: return false;
            }
        case 7:
            switch (index) {
                case 0: return false;
            }
        case 8:
            switch (index) {
                case 0: return false;
            }
        default:
            switch (index) {
                case 0: return false;
            }
        }
        return false;
    }
    
    /**
     * Index 0 is the first parameter, or the first local for functions without one, and higher
     * indexes follow in declaration order. Ids 1 to 4 give the same name for every index.
     */
    public String getParamOrVarName(int index)
    {
        String name = "";
        switch (functionId) {
        case 1:
            name = "e";
            break;
        case 2:
            name = "e";
            break;
        case 3:
            name = "e";
            break;
        case 4:
            name = "targetStandingsLabel";
            break;
        case 5:
            switch (index) {
                case 1: name = "data"; break;
                case 2: name = "team"; break;
                case 3: name = "rowCount"; break;
                case 4: name = "displayRank"; break;
                case 5: name = "conference"; break;
                case 6: name = "i"; break;
                case 7: name = "rank"; break;
                case 8: name = "row"; break;
                case 9: name = "standingsFontSize"; break;
                case 10: name = "standingsTeam"; break;
                case 11: name = "standingsTable"; break;
                default: name = "standingsFilter"; break;
            }
            break;
        case 6:
            switch (index) {
                // These names make xhr2 and nothing locals of each fetch activation rather than
                // script variables.
                case 1: name = "xhr2"; break;
                case 2: name = "nothing"; break;
                default: name = "standingsFilter"; break;
            }
            break;
        case 7:
            switch (index) {
                case 1: name = "row"; break;
                default: name = "data"; break;
            }
            break;
        case 8:
            switch (index) {
                case 1: name = "i"; break;
                case 2: name = "found"; break;
                case 3: name = "z"; break;
                default: name = "doc"; break;
            }
            break;
        // Script-level names declared on the scope at start-up, which is why the layout names and
        // shared state exist before they are assigned.
        default:
            switch (index) {
                case 1: name = "ScrollViewLeftSide"; break;
                case 2: name = "ScrollViewRightSide"; break;
                case 3: name = "ScrollViewTopSide"; break;
                case 4: name = "ScrollViewBottomSide"; break;
                case 5: name = "ScrollViewWidth"; break;
                case 6: name = "ScrollViewHeight"; break;
                case 7: name = "BkgViewWidth"; break;
                case 8: name = "BkgViewHeight"; break;
                case 9: name = "View2Content1"; break;
                case 10: name = "mainLogo2"; break;
                case 11: name = "logoLabel2"; break;
                case 12: name = "standingsBar"; break;
                case 13: name = "standingsBarPos"; break;
                case 14: name = "refreshImagePos2"; break;
                case 15: name = "standingsNext"; break;
                case 16: name = "standingsPrev"; break;
                case 17: name = "refreshStandings"; break;
                case 18: name = "standing_count"; break;
                case 19: name = "targetStandings"; break;
                case 20: name = "standingsDisplay"; break;
                case 21: name = "standingsTable"; break;
                case 22: name = "showStandings"; break;
                case 23: name = "loadStandings"; break;
                case 24: name = "fetchStandings"; break;
                case 25: name = "docStandings"; break;
                case 26: name = "standingsLoaded"; break;
                default: name = "TabBtnTop"; break;
            }
            break;
        }
        return name;
    }
    
}
