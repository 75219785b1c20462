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
 * Function object that lays out the day's games as a Titanium table view. Every JavaScript step
 * runs through Rhino's ScriptRuntime helpers, so script variables (data, games, row, i, and so on)
 * live in the activation scope and not in Java locals.
 */
public class js_score_view extends NativeFunction implements Script {

    /**
     * Boxed because Rhino passes script values as Objects. This 10 serves both as the right inset
     * of score and status labels and as the status label's font size.
     */
    private static Integer smallInset = new Integer(10);
    private static Integer fiftyValue = new Integer(50);
    private static Integer sixtyValue = new Integer(60);

    private static Integer fourteenValue = new Integer(14);

    /**
     * Row height shared by game rows and the "no games" row.
     */
    private static Integer rowHeight = new Integer(85);
    private static Integer defaultFontSize = new Integer(18);
    /**
     * Top offset of the score table on both paths.
     */
    private static Integer tableTop = new Integer(80);
    /**
     * A team name longer than this many characters drops from defaultFontSize to fourteenValue.
     */
    private static Integer nameLengthLimit = new Integer(28);

    // shared by every function object created from this script
    private js_score_view parentScript;

	/**
	 * Builds the score table from an HTTP response. thisObj is the request object whose
	 * responseText holds the XML. Always returns undefined. Every free name it reads (Ti,
	 * Titanium, cleanXML, TabulousView1, teamLogo_dimension, the *_left and *_top offsets,
	 * scoreTableHeight) must already be defined in the parent scope, because ScriptRuntime.name
	 * throws a ReferenceError for unknown names.
	 */
	private static Object buildScoreView(final js_score_view _soleInstance, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        /* function activation */
    	
    	scope = ScriptRuntime.createFunctionActivation(_soleInstance, _soleInstance.getParentScope(), args);
        
    	// Pairs with exitActivationFunction in the finally block, so the context's activation
    	// stack stays balanced even when a lookup or the XML parse throws.
    	ScriptRuntime.enterActivationFunction(cx, scope);
        try {

            // data starts as an empty array on every call, so rows from an earlier response are
            // never kept.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "data"), OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, scope), cx, scope, "data");

            Scriptable _xhrScriptable = thisObj;
            Object[] _args0 = new Object[] {ScriptRuntime.getObjectProp(_xhrScriptable, "responseText", cx)};
            
            // The text goes through cleanXML before Ti.XML.parseString. Each call reads
            // lastStoredScriptable right after its getPropFunctionAndThis, which Java's
            // left-to-right argument order guarantees. The this value is stored once per lookup,
            // so any other lookup placed between the two would hand the call the wrong receiver.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "doc"), ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "XML", cx, scope), "parseString", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.callName(_args0, "cleanXML", cx, scope), cx, scope), "documentElement", cx, scope), cx, scope, "doc");
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "games"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "doc"), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Game", cx, scope), cx, scope, "games");
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "visitors"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "doc"), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "VisitingTeam", cx, scope), cx, scope, "visitors");
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "home"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "doc"), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "HomeTeam", cx, scope), cx, scope, "home");
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "summary"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "doc"), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "GameSummaryUrl", cx, scope), cx, scope, "summary");
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "goals"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "doc"), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "GoalsByPeriod", cx, scope), cx, scope, "goals");
            // Leaving this block by break falls through to the "no games" table. The listing path
            // returns at its end, so only one of the two tables is ever built per call.
            checkGames: {
                // Loose JavaScript equality on Titanium.Platform.osname. On iphone or ipad, a null
                // or undefined games list goes straight to the "no games" row. A platform other
                // than these three always takes the listing path.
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
                    // The loop indexes visitors, home and games with the same i. This relies on
                    // the XML holding one VisitingTeam and one HomeTeam per Game, in the same
                    // order. If either list is shorter, item(i) yields no node and the property
                    // lookup throws.
                    boolean hasMoreGames = ScriptRuntime.cmp_LT(ScriptRuntime.name(cx, scope, "i"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "games"), "length", cx, scope));
                    while (hasMoreGames) {
                        // Each game gets a fresh row, 85 high, with a fixed background colour and
                        // image.
                        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "row"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createTableViewRow", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"height", "backgroundColor", "backgroundImage"}, new Object[]{rowHeight, "#A00000", "/graphics/row-bg.png"}, new int[]{0, 0, 0}, cx, scope), cx, scope), cx, scope, "row");
                        // The logo path comes from the team's Code element, for example Code "ABC"
                        // gives "/team_logos/team-ABC.gif". Size and position come from the scope
                        // names teamLogo_dimension and visitors_teamLogo_left/top.
                        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "row"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"backgroundImage", "width", "height", "left", "top"}, new Object[]{ScriptRuntime.add((Object) ScriptRuntime.add("/team_logos/team-", ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "visitors"), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "i"), cx, scope), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Code", cx, scope), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, scope), "text", cx, scope)), ".gif"), ScriptRuntime.name(cx, scope, "teamLogo_dimension"), ScriptRuntime.name(cx, scope, "teamLogo_dimension"), ScriptRuntime.name(cx, scope, "visitors_teamLogo_left"), ScriptRuntime.name(cx, scope, "visitors_teamLogo_top")}, new int[]{0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope);
                        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "row"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"backgroundImage", "width", "height", "left", "top"}, new Object[]{ScriptRuntime.add((Object) ScriptRuntime.add("/team_logos/team-", ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "home"), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "i"), cx, scope), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Code", cx, scope), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, scope), "text", cx, scope)), ".gif"), ScriptRuntime.name(cx, scope, "teamLogo_dimension"), ScriptRuntime.name(cx, scope, "teamLogo_dimension"), ScriptRuntime.name(cx, scope, "home_teamLogo_left"), ScriptRuntime.name(cx, scope, "home_teamLogo_top")}, new int[]{0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope);
                        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "awayFontSize"), defaultFontSize, cx, scope, "awayFontSize");
                        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "homeFontSize"), defaultFontSize, cx, scope, "homeFontSize");
                        // The names are read here only to measure their length for the font
                        // choice. The labels below read Name again.
                        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "visitorsTeam"), ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "visitors"), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "i"), cx, scope), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Name", cx, scope), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, scope), "text", cx, scope), cx, scope, "visitorsTeam");
                        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "homeTeam"), ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "home"), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "i"), cx, scope), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Name", cx, scope), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, scope), "text", cx, scope), cx, scope, "homeTeam");
                        // long team names get a smaller font
                        if (ScriptRuntime.cmp_LT(nameLengthLimit, ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "visitorsTeam"), "length", cx, scope))) {
                            // The comparison is strict, so a 29-character name drops to 14 and a
                            // 28-character name keeps 18.
                            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "awayFontSize"), fourteenValue, cx, scope, "awayFontSize");
                        }
                        if (ScriptRuntime.cmp_LT(nameLengthLimit, ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "homeTeam"), "length", cx, scope))) {
                            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "homeFontSize"), fourteenValue, cx, scope, "homeFontSize");
                        }
                        // Name labels sit 50 from the left edge, with the font size chosen above.
                        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "row"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createLabel", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "left", "top"}, new Object[]{ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "visitors"), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "i"), cx, scope), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Name", cx, scope), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, scope), "text", cx, scope), "left", ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"}, new Object[]{ScriptRuntime.name(cx, scope, "awayFontSize"), "Helvetica"}, new int[]{0, 0}, cx, scope), "#FFFFFF", fiftyValue, ScriptRuntime.name(cx, scope, "visitors_teamName_top")}, new int[]{0, 0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope);
                        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "row"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createLabel", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "left", "top"}, new Object[]{ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "home"), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "i"), cx, scope), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Name", cx, scope), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, scope), "text", cx, scope), "left", ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"}, new Object[]{ScriptRuntime.name(cx, scope, "homeFontSize"), "Helvetica"}, new int[]{0, 0}, cx, scope), "#FFFFFF", fiftyValue, ScriptRuntime.name(cx, scope, "home_teamName_top")}, new int[]{0, 0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope);
                        // Scores are right-aligned 10 from the right edge and always use 18,
                        // whatever the name length.
                        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "row"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createLabel", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "right", "top"}, new Object[]{ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "visitors"), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "i"), cx, scope), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Score", cx, scope), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, scope), "text", cx, scope), "right", ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"}, new Object[]{defaultFontSize, "Helvetica"}, new int[]{0, 0}, cx, scope), "#FFFFFF", smallInset, ScriptRuntime.name(cx, scope, "visitors_teamScore_top")}, new int[]{0, 0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope);
                        OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "row"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createLabel", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "right", "top"}, new Object[]{ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "home"), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "i"), cx, scope), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Score", cx, scope), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, scope), "text", cx, scope), "right", ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"}, new Object[]{defaultFontSize, "Helvetica"}, new int[]{0, 0}, cx, scope), "#FFFFFF", smallInset, ScriptRuntime.name(cx, scope, "home_teamScore_top")}, new int[]{0, 0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope);
                        ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "gameStatus"), ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "games"), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "i"), cx, scope), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Status", cx, scope), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, scope), "text", cx, scope), cx, scope, "gameStatus");
                        // Case-sensitive substring test. "Final" anywhere in the status, for
                        // example "Final OT", marks the game as finished.
                        Object finalIndex = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "gameStatus"), "indexOf", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Final", cx, scope);
                        // cmp_LT(-1, index) is true only when "Final" was found, so this branch
                        // handles games that are not final.
                        if (!ScriptRuntime.cmp_LT(OptRuntime.minusOneObj, finalIndex)) {
                            // game not final: status alone, or venue and status when it holds "PM"
                            Object pmIndex = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "gameStatus"), "indexOf", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "PM", cx, scope);
                            // Without "PM" the status text is shown alone.
                            if (!ScriptRuntime.cmp_LT(OptRuntime.minusOneObj, pmIndex)) {
                                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "row"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createLabel", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "right", "top"}, new Object[]{ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "games"), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "i"), cx, scope), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Status", cx, scope), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, scope), "text", cx, scope), "right", ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"}, new Object[]{smallInset, "Helvetica"}, new int[]{0, 0}, cx, scope), "#CECECE", smallInset, sixtyValue}, new int[]{0, 0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope);
                            } else {
                                // Venue and status joined by one space, for example Venue "Arena"
                                // and Status "7:00 PM" give "Arena 7:00 PM".
                                OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "row"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createLabel", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "right", "top"}, new Object[]{ScriptRuntime.add(ScriptRuntime.add(ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "games"), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "i"), cx, scope), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Venue", cx, scope), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, scope), "text", cx, scope), " "), ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "games"), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "i"), cx, scope), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Status", cx, scope), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, scope), "text", cx, scope), cx), "right", ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"}, new Object[]{smallInset, "Helvetica"}, new int[]{0, 0}, cx, scope), "#CECECE", smallInset, sixtyValue}, new int[]{0, 0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope);
                            }
                        } else {
                            // Finished games show their status in #CEFFCE, where other games use
                            // #CECECE. Font, inset and top of 60 are the same in all three status
                            // branches.
                            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "row"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createLabel", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color", "right", "top"}, new Object[]{ScriptRuntime.getObjectProp(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "games"), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "i"), cx, scope), "getElementsByTagName", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "Status", cx, scope), "item", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.zeroObj, cx, scope), "text", cx, scope), "right", ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"}, new Object[]{smallInset, "Helvetica"}, new int[]{0, 0}, cx, scope), "#CEFFCE", smallInset, sixtyValue}, new int[]{0, 0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope);
                        }
                        // The row is stored at the game's own index, so data holds one row per
                        // game in XML order.
                        ScriptRuntime.setObjectElem(ScriptRuntime.name(cx, scope, "data"), ScriptRuntime.name(cx, scope, "i"), ScriptRuntime.name(cx, scope, "row"), cx);
                        ScriptRuntime.nameIncrDecr(scope, "i", cx, 2);
                        // games.length is read again on every pass.
                        hasMoreGames = ScriptRuntime.cmp_LT(ScriptRuntime.name(cx, scope, "i"), ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "games"), "length", cx, scope));
                    }
                    // The listing table takes its height from scoreTableHeight in scope.
                    // borderWidth is passed as the string "4".
                    ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "scoreTable"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createTableView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"separatorColor", "backgroundColor", "borderColor", "borderWidth", "top", "height", "data"}, new Object[]{"#A00000", "#A00000", "#A00000", "4", tableTop, ScriptRuntime.name(cx, scope, "scoreTableHeight"), ScriptRuntime.name(cx, scope, "data")}, new int[]{0, 0, 0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope, "scoreTable");
                    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "TabulousView1"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "scoreTable"), cx, scope);
                    // The receiver is captured right after the lookup, before the handler object
                    // is built, so the addEventListener call gets scoreTable as its this.
                    Callable addEventListener = ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "scoreTable"), "addEventListener", cx, scope);
                    Scriptable scoreTableThis = ScriptRuntime.lastStoredScriptable(cx);
                    
                    // click handler for the score table
                    js_score_view clickHandler = new js_score_view(scope, cx, 8);
                    // Shares the same parentScript as this instance, matching the rule on that
                    // field.
                    clickHandler.parentScript = _soleInstance.parentScript;
                    
                    // Registers the handler for "click" events on the score table.
                    OptRuntime.call2(addEventListener, scoreTableThis, "click", clickHandler, cx, scope);
                    // The early return keeps the listing path from also building the "no games"
                    // table below.
                    return Undefined.instance;
                }
            }
            // no games to display
            OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "API", cx, scope), "log", cx, scope), ScriptRuntime.lastStoredScriptable(cx), "info", "no games!", cx, scope);
            // This placeholder row has the same height and colour as a game row, but no background
            // image.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "row"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createTableViewRow", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"height", "backgroundColor"}, new Object[]{rowHeight, "#A00000"}, new int[]{0, 0}, cx, scope), cx, scope), cx, scope, "row");
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "row"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Ti"), "UI", cx, scope), "createLabel", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"text", "textAlign", "font", "color"}, new Object[]{"No games are scheduled for today.", "center", ScriptRuntime.newObjectLiteral(new Object[]{"fontSize", "fontFamily"}, new Object[]{defaultFontSize, "Helvetica"}, new int[]{0, 0}, cx, scope), "#FFFFFF"}, new int[]{0, 0, 0, 0}, cx, scope), cx, scope), cx, scope);
            // The single placeholder row goes in slot 0 of the fresh data array.
            ScriptRuntime.setObjectElem(ScriptRuntime.name(cx, scope, "data"), OptRuntime.zeroObj, ScriptRuntime.name(cx, scope, "row"), cx);
            // Unlike the listing table, no height is set here.
            ScriptRuntime.setName(ScriptRuntime.bind(cx, scope, "scoreTable"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, scope, "Titanium"), "UI", cx, scope), "createTableView", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"separatorColor", "backgroundColor", "borderColor", "borderWidth", "top", "data"}, new Object[]{"#A00000", "#A00000", "#A00000", "4", tableTop, ScriptRuntime.name(cx, scope, "data")}, new int[]{0, 0, 0, 0, 0, 0}, cx, scope), cx, scope), cx, scope, "scoreTable");
            // TabulousView1 must exist in scope on both paths.
            OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, scope, "TabulousView1"), "add", cx, scope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, scope, "scoreTable"), cx, scope);
            return Undefined.instance;
        } finally {
            // Runs on every exit, including both returns and any thrown script error.
            ScriptRuntime.exitActivationFunction(cx);
        }
    }
}
