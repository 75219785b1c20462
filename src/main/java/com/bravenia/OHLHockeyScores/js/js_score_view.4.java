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
 * This is a script function object: each instance is a function callable from script, with shared
 * boxed constants for layout numbers. Click handlers are further instances created inside
 * buildGameDetail.
 */
public class js_score_view extends NativeFunction implements Script
{
	/**
	 * smallInset (10) is the corner radius of the popup, the left shift per extra score column,
	 * and the inset of both buttons from the bottom and sides.
	 */
	private static Integer smallInset = new Integer(10);
	private static Integer twentyValue = new Integer(20);
	/**
	 * fiftyValue is the regulation period-3 right offset, the initial OT column offset, and the
	 * fixed SO column offset.
	 */
	private static Integer fiftyValue = new Integer(50);
	private static Integer sixtyValue = new Integer(60);
	private static Integer seventyFiveValue = new Integer(75);
	private static Integer sixteenValue = new Integer(16);
	private static Integer fourteenValue = new Integer(14);
	/**
	 * Team names longer than this many characters get the smaller font.
	 */
	private static Integer nameLengthLimit = new Integer(28);
	private static Integer twoValue = new Integer(2);
	private static Integer gameDetailHeight = new Integer(200);
	/**
	 * headerHeight (70) is both the header's height and the starting right offset of the period-1
	 * column.
	 */
	private static Integer headerHeight = new Integer(70);
	/**
	 * This constant (55) is the subtrahend for boxScoreLabel1Top and the top of the venue label.
	 */
	private static Integer boxScoreTopOffset1 = new Integer(55);
	/**
	 * This constant (40) is the subtrahend for boxScoreLabel2Top and the right offset of the
	 * final-score labels.
	 */
	private static Integer boxScoreTopOffset2 = new Integer(40);
	private static Integer gameDetailBoxScoreWidth = new Integer(264);
	private static Integer gameDetailBoxScoreHeight = new Integer(69);
	private static Integer eightValue = new Integer(8);
	private static Integer twelveValue = new Integer(12);
	private static Integer fiveValue = new Integer(5);
	private static Integer threeValue = new Integer(3);
	private static Integer fourValue = new Integer(4);
	private static Integer hundredValue = new Integer(100);
	/**
	 * This is copied from the owner into every click handler this class creates.
	 */
	private js_score_view _dcp;

	// Builds the game detail popup (header, box score and buttons) for the game at e.index.
	private static Object buildGameDetail(js_score_view owner, Context cx, Scriptable scope,
			Scriptable thisObj, Object[] args)
	{
		// Every name this function binds (gameDetail, awayGoals, i, getGoals and so on) lives in
		// this activation scope. Other names it reads (games, goals, visitors, home, e, the *_top
		// values, TabulousView1) must already resolve from the parent scope, or ScriptRuntime.name
		// throws a ReferenceError.
		Scriptable activation = ScriptRuntime.createFunctionActivation(owner, owner.getParentScope(), args);
		// Entering the activation must be paired with exitActivationFunction in the finally block.
		// Otherwise a throw from any script call would leave the context's activation stack out of
		// step.
		ScriptRuntime.enterActivationFunction(cx, activation);
		try {
			// This is the popup container: 85% wide, 200 high, zIndex 1, with a red 2-wide border
			// and a corner radius of 10. Header, box score and buttons are added to it below, and
			// it is attached to TabulousView1 last.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "gameDetail"),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Titanium"), "UI", cx, activation), "createView", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[]{"borderRadius", "borderWidth", "borderColor",
					"backgroundColor", "width", "height", "zIndex"},
					new Object[]{smallInset, twoValue, "red", "black", "85%", gameDetailHeight, OptRuntime.oneObj},
					new int[]{0, 0, 0, 0, 0, 0, 0}, cx, activation), cx, activation), cx, activation,
					"gameDetail");
			// There are three string slots, one per regulation period, all "0". Periods missing
			// from the feed keep showing "0". Entries are text from the feed, not numbers, and are
			// displayed as-is.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "awayGoals"),
					OptRuntime.newArrayLiteral(new Object[]{"0", "0", "0"}, null, 0, cx, activation), cx,
					activation, "awayGoals");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "homeGoals"),
					OptRuntime.newArrayLiteral(new Object[]{"0", "0", "0"}, null, 0, cx, activation), cx,
					activation, "homeGoals");
			// The game is chosen by e.index, and the same index is used below for games, goals,
			// visitors and home. Those four lists must stay aligned entry for entry. The status
			// text drives the OT/SO/PM checks that follow.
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
			// The loop runs once per Period element of this game's goals entry. The length is
			// re-read from the DOM on every pass. Indexes 3 and 4 (OT and SO) are written past the
			// initial three slots, and the array grows to hold them.
			while (ScriptRuntime.cmp_LT(ScriptRuntime.name(cx, activation, "i"),
					ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx,
					activation, "goals"), "item", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"), "index", cx,
					activation), cx, activation), "getElementsByTagName", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx), "Period", cx, activation), "length", cx,
					activation))) {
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
				// The away and home arrays are filled at the same index i from the same Period
				// element. A Period with no VisitingGoalCount or HomeGoalCount child makes item(0)
				// return null, and reading .text then throws.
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
				// This is i++ on the activation variable. Without it the while loop never ends.
				ScriptRuntime.nameIncrDecr(activation, "i", cx, 2);
			}
			// These defaults mean "regulation": no overtime, no shootout, plain background. The
			// status checks below only ever turn flags on.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "overtime"), Boolean.FALSE, cx, activation, "overtime");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "shootout"), Boolean.FALSE, cx, activation, "shootout");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "scoreBoxBackground"), "/graphics/score_box.jpg", cx, activation, "scoreBoxBackground");
			// iOS devices ("iphone" or "ipad") get the .png version of each score box background;
			// other platforms keep the .jpg.
			if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Titanium"), "Platform", cx, activation), "osname", cx, activation), "iphone")
					|| ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Titanium"), "Platform", cx, activation), "osname", cx, activation), "ipad")) {
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "scoreBoxBackground"), "/graphics/score_box.png", cx, activation, "scoreBoxBackground");
			}
			Object otIndex = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
					"gameStatus"), "indexOf", cx, activation), ScriptRuntime.lastStoredScriptable(cx), "OT",
					cx, activation);
			// cmp_LT(-1, index) is true when indexOf found the substring, including at position 0.
			// A status such as "Final OT" turns overtime on.
			if (ScriptRuntime.cmp_LT(OptRuntime.minusOneObj, otIndex)) {
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "overtime"), Boolean.TRUE, cx, activation, "overtime");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "scoreBoxBackground"), "/graphics/score_box_ot.jpg", cx, activation, "scoreBoxBackground");
				// This has the same iOS rule as above, applied to the overtime background.
				if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
						activation, "Titanium"), "Platform", cx, activation), "osname", cx, activation), "iphone")
						|| ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
						activation, "Titanium"), "Platform", cx, activation), "osname", cx, activation), "ipad")) {
					ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "scoreBoxBackground"), "/graphics/score_box_ot.png", cx, activation, "scoreBoxBackground");
				}
			}
			// The SO check runs after the OT check, so a status containing both ends with the
			// shootout background. Overtime is also forced on here, so a shootout game shows the
			// OT column as well as the SO column.
			Object soIndex = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
					"gameStatus"), "indexOf", cx, activation), ScriptRuntime.lastStoredScriptable(cx), "SO",
					cx, activation);
			if (ScriptRuntime.cmp_LT(OptRuntime.minusOneObj, soIndex)) {
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "overtime"), Boolean.TRUE, cx, activation, "overtime");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "shootout"), Boolean.TRUE, cx, activation, "shootout");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "scoreBoxBackground"), "/graphics/score_box_so.jpg", cx, activation, "scoreBoxBackground");
				// This has the same iOS rule as above, applied to the shootout background.
				if (ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
						activation, "Titanium"), "Platform", cx, activation), "osname", cx, activation), "iphone")
						|| ScriptRuntime.eq(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
						activation, "Titanium"), "Platform", cx, activation), "osname", cx, activation), "ipad")) {
					ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "scoreBoxBackground"), "/graphics/score_box_so.png", cx, activation, "scoreBoxBackground");
				}
			}
			// These are right-edge offsets for the period-1, period-2 and period-3 goal columns,
			// counted from the box score's right side. Each extra column (OT, SO) shifts all
			// earlier columns left by smallInset. Regulation gives 70/60/50. Overtime gives
			// 80/70/60 with OT at 50. A shootout gives 90/80/70 with OT at 60.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "period1Right"), headerHeight, cx, activation, "period1Right");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "period2Right"), sixtyValue, cx, activation, "period2Right");
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "period3Right"), fiftyValue, cx, activation, "period3Right");
			if (ScriptRuntime.toBoolean(ScriptRuntime.name(cx, activation, "overtime"))) {
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "period1Right"), ScriptRuntime.add(ScriptRuntime.name(cx, activation, "period1Right"), smallInset, cx), cx, activation, "period1Right");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "period2Right"), ScriptRuntime.add(ScriptRuntime.name(cx, activation, "period2Right"), smallInset, cx), cx, activation, "period2Right");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "period3Right"), ScriptRuntime.add(ScriptRuntime.name(cx, activation, "period3Right"), smallInset, cx), cx, activation, "period3Right");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "overTimeRight"), fiftyValue, cx, activation, "overTimeRight");
			}
			// This block reads overTimeRight, which is only bound inside the overtime block. That
			// works only because a status containing "SO" also sets overtime to true above. Keep
			// the SO check setting overtime, or overTimeRight is undefined here and the sum
			// becomes NaN.
			if (ScriptRuntime.toBoolean(ScriptRuntime.name(cx, activation, "shootout"))) {
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "period1Right"), ScriptRuntime.add(ScriptRuntime.name(cx, activation, "period1Right"), smallInset, cx), cx, activation, "period1Right");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "period2Right"), ScriptRuntime.add(ScriptRuntime.name(cx, activation, "period2Right"), smallInset, cx), cx, activation, "period2Right");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "period3Right"), ScriptRuntime.add(ScriptRuntime.name(cx, activation, "period3Right"), smallInset, cx), cx, activation, "period3Right");
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "overTimeRight"), ScriptRuntime.add(ScriptRuntime.name(cx, activation, "overTimeRight"), smallInset, cx), cx, activation, "overTimeRight");
			}
			// The value is visitors_teamName_top minus 55, converted with toNumber. For example,
			// 100 gives 45. If the name is bound but not numeric, the result is NaN rather than an
			// error.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "boxScoreLabel1Top"),
					OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, activation,
					"visitors_teamName_top")) - ScriptRuntime.toNumber(boxScoreTopOffset1)), cx, activation,
					"boxScoreLabel1Top");
			// The value is visitors_teamName_top minus 40. For example, 100 gives 60.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "boxScoreLabel2Top"),
					OptRuntime.wrapDouble(ScriptRuntime.toNumber(ScriptRuntime.name(cx, activation,
					"visitors_teamName_top")) - ScriptRuntime.toNumber(boxScoreTopOffset2)), cx, activation,
					"boxScoreLabel2Top");
			// The header is 98% of the popup width and headerHeight (70) tall. Its vertical
			// position comes from gameDetailHeaderTop in the enclosing scope.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "gameDetailHeader"),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Titanium"), "UI", cx, activation), "createView", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[]{"borderRadius", "borderColor", "backgroundColor",
					"width", "height", "top"},
					new Object[]{OptRuntime.zeroObj, "white", "white", "98%", headerHeight,
					ScriptRuntime.name(cx, activation, "gameDetailHeaderTop")}, new int[]{0, 0, 0, 0, 0, 0},
					cx, activation), cx, activation), cx, activation, "gameDetailHeader");
			// The box score is fixed at 264 by 69. Its background is whichever image the
			// OT/SO/platform checks left in scoreBoxBackground, so those checks must run before
			// this view is created.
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
			// The visitors logo goes on the right. Its path is "/team_logos/team-" + team Code +
			// ".gif"; for example, Code "ABC" gives "/team_logos/team-ABC.gif". The logo is 75 by
			// 60 with a right inset of 1. This uses Ti where other calls use Titanium; both names
			// must resolve in scope.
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
			// The home logo goes on the left, built the same way from the home team's Code.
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
			// The venue text is in an 8-point font. It reuses boxScoreTopOffset1 (55) as its top,
			// so changing that constant moves this label too.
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
			// The short status is drawn large (16) at scoreBoxStatusTop from the enclosing scope.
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
			// The header is added to the popup before the box score. The popup's children follow
			// this add order.
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "gameDetail"),
					"add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.name(cx, activation, "gameDetailHeader"), cx, activation);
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
			// Both font sizes start at 14 through a chained assignment, then drop per team below.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "awayFontSize"),
					ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "homeFontSize"), fourteenValue, cx,
					activation, "homeFontSize"), cx, activation, "awayFontSize");
			Object visitorsLength = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "visitorsTeam"),
					"length", cx, activation);
			// A name longer than 28 characters drops to size 12. A name of exactly 28 stays at 14.
			if (ScriptRuntime.cmp_LT(nameLengthLimit, visitorsLength)) {
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "awayFontSize"), twelveValue, cx,
						activation, "awayFontSize");
			}
			Object homeLength = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "homeTeam"),
					"length", cx, activation);
			// The same rule applies to the home name, independent of the visitors name.
			if (ScriptRuntime.cmp_LT(nameLengthLimit, homeLength)) {
				ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "homeFontSize"), twelveValue, cx,
						activation, "homeFontSize");
			}
			// The visitors name is left-aligned 5 from the box score's left edge, on the visitors
			// row (visitors_ScoreBox_top). It re-reads Name from the feed rather than using
			// visitorsTeam, so both reads must agree.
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
			// The home name uses the same layout on the home row (home_ScoreBox_top).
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
			// Period-1 goals go at period1Right. The visitors and home labels share the column and
			// differ only in row.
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
			// Period-2 goals go at period2Right, index 1 of each goals array.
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
			// Period-3 goals go at period3Right, index 2 of each goals array.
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
			// The OT column reads awayGoals[3] and homeGoals[3]. Those exist only if the Period
			// loop saw at least four periods; the array starts with just three entries.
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
			// The SO column reads index 4, so it needs a fifth Period element. It sits at a fixed
			// right offset of 50, not at overTimeRight.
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
			// The final score comes from the Score element, at a fixed right offset of 40
			// (boxScoreTopOffset2 reused as a horizontal inset).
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
			// This label is power-play goals and opportunities joined with "/". For example, "2"
			// and "5" give "2/5". Both values are strings, so add concatenates; it does not sum.
			// The label is drawn at size 12, right offset 20.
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
			// This is the same "goals/opportunities" label for the home row.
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
			// Shots are drawn closest to the right edge, offset 3.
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
			// The box score is attached only after all its labels are added.
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "gameDetail"),
					"add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.name(cx, activation, "gameDetailBoxScore"), cx, activation);
			// "Game Sheet" sits bottom-left, 100 wide, with 10 insets. Its height comes from
			// scoreBoxButtonHeight in the enclosing scope.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "button"),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Titanium"), "UI", cx, activation), "createButton", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[]{"title", "zIndex", "height", "width", "bottom", "left"},
					new Object[]{"Game Sheet", OptRuntime.oneObj,
					ScriptRuntime.name(cx, activation, "scoreBoxButtonHeight"), hundredValue, smallInset, smallInset},
					new int[]{0, 0, 0, 0, 0, 0}, cx, activation), cx, activation), cx, activation,
					"button");
			// "Close" sits bottom-right, 60 wide, with the same height and insets as the game
			// sheet button.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "button2"),
					OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx,
					activation, "Titanium"), "UI", cx, activation), "createButton", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.newObjectLiteral(new Object[]{"title", "zIndex", "height", "width", "bottom", "right"},
					new Object[]{"Close", OptRuntime.oneObj,
					ScriptRuntime.name(cx, activation, "scoreBoxButtonHeight"), sixtyValue, smallInset, smallInset},
					new int[]{0, 0, 0, 0, 0, 0}, cx, activation), cx, activation), cx, activation,
					"button2");
			// gameSheetURL is bound in this activation before the click handlers are created. The
			// handlers are constructed with this activation.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, activation, "gameSheetURL"),
					ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx,
					activation, "games"), "item", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, activation, "e"), "index", cx,
					activation), cx, activation), "getElementsByTagName", cx, activation),
					ScriptRuntime.lastStoredScriptable(cx), "GameReportUrl", cx, activation), "item",
					cx, activation), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx,
					activation), "text", cx, activation), cx, activation, "gameSheetURL");
			// The click listener is attached whether or not the button is added to the popup
			// below.
			Callable buttonAddListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
					"button"), "addEventListener", cx, activation);
			Scriptable buttonThis = ScriptRuntime.lastStoredScriptable(cx);
			// Each click handler is a new instance of this class built with this activation and id
			// 9. It carries the owner's _dcp, so it does not start with its own.
			js_score_view buttonClickHandler = new js_score_view(activation, cx, 9);
			buttonClickHandler._dcp = owner._dcp;
			OptRuntime.call2(buttonAddListener, buttonThis, "click", buttonClickHandler, cx, activation);
			Object pmIndex = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
					"gameStatus"), "indexOf", cx, activation), ScriptRuntime.lastStoredScriptable(cx), "PM",
					cx, activation);
			// The game sheet button is only shown once the game is no longer scheduled.
			if (!ScriptRuntime.cmp_LT(OptRuntime.minusOneObj, pmIndex)) {
				OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
						"gameDetail"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
						ScriptRuntime.name(cx, activation, "button"), cx, activation);
			}
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation, "gameDetail"),
					"add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.name(cx, activation, "button2"), cx, activation);
			// The popup is attached to TabulousView1 only after every child and button is in
			// place.
			OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, activation,
					"TabulousView1"), "add", cx, activation), ScriptRuntime.lastStoredScriptable(cx),
					ScriptRuntime.name(cx, activation, "gameDetail"), cx, activation);
			Callable detailAddListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx,
					activation, "gameDetail"), "addEventListener", cx, activation);
			Scriptable detailThis = ScriptRuntime.lastStoredScriptable(cx);
			// The popup's own click handler uses id 10 and gets the same _dcp as the owner.
			js_score_view detailClickHandler = new js_score_view(activation, cx, 10);
			detailClickHandler._dcp = owner._dcp;
			OptRuntime.call2(detailAddListener, detailThis, "click", detailClickHandler, cx, activation);
			// This returns undefined, matching a script function with no return value.
			return Undefined.instance;
		} finally {
			// This runs on both normal return and exception, balancing enterActivationFunction
			// above.
			ScriptRuntime.exitActivationFunction(cx);
		}
	}
}
