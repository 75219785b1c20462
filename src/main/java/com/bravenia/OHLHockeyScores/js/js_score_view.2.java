package com.bravenia.OHLHockeyScores.js;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

public class js_score_view extends NativeFunction implements Script
{
	private static Integer twentyValue = new Integer(20);
	private static Integer sixteenValue = new Integer(16);
	private static Integer fourteenValue = new Integer(14);
	private static Integer rowHeight = new Integer(85);
	private static Integer defaultFontSize = new Integer(18);
	private static Integer tableTop = new Integer(80);
	private js_score_view closureHolder;

	private static Object showDateFunction(js_score_view obj, Context cx, Scriptable thisObj, Scriptable scope, Object args[])
	{
	    Scriptable localscope = obj.getParentScope();
	    Object arg = (args.length < 1) ? ScriptRuntime.padArguments(args, 1)[0] : args[0];

	    Object value = Undefined.instance;

	    // The shared displayDate is written here with the long format. loadScores later overwrites
	    // it with "yyyy-MM-dd", so the label text must be read before that happens.
	    ScriptRuntime.setName(ScriptRuntime.bind(cx, localscope, "displayDate"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(arg, "toString", cx, localscope), ScriptRuntime.lastStoredScriptable(cx), "dddd, MMMM d", cx, localscope), cx, localscope, "displayDate");
	    // Long date texts get a smaller font
	    Integer dateDisplayFontSize = ScriptRuntime.cmp_LT(twentyValue, ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, localscope, "displayDate"), "length", cx, localscope)) ? fourteenValue : sixteenValue;
	    ScriptRuntime.setName(ScriptRuntime.bind(cx, localscope, "dateDisplay"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, localscope, "Titanium"), "UI", cx, localscope), "createLabel", cx, localscope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"text","textAlign","color","font"}, new Object[]{ ScriptRuntime.name(cx, localscope, "displayDate"),"center","#000000", ScriptRuntime.newObjectLiteral(new Object[]{"fontSize"}, new Object[]{dateDisplayFontSize}, new int[]{0}, cx, localscope)}, new int[]{0, 0, 0, 0}, cx, localscope), cx, localscope), cx, localscope, "dateDisplay");
	    // The label is added to dateBar, and only dateDisplay keeps a reference to it. previousDay
	    // and nextDay remove it through that name.
	    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, localscope, "dateBar"), "add", cx, localscope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, localscope, "dateDisplay"), cx, localscope);
	    value = Undefined.instance;
	    return value;
	}
	
	/**
	 * Steps the view back one day and redraws both the date label and the table. The argument is
	 * not used.
	 */
	private static Object previousDay(js_score_view obj, Context cx, Scriptable thisObj, Scriptable scope, Object args[])
	{
	    Scriptable localscope = obj.getParentScope();
	    Object arg = (args.length < 1) ? ScriptRuntime.padArguments(args, 1)[0] : args[0];

	    Object value = Undefined.instance;

	    // Both removals must happen while dateDisplay and scoreTable still name the current label
	    // and table. Once showDate and the load handlers rebind those names, the old views can no
	    // longer be removed and would stay stacked.
	    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, localscope, "dateBar"), "remove", cx, localscope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, localscope, "dateDisplay"), cx, localscope);
	    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, localscope, "TabulousView1"), "remove", cx, localscope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, localscope, "scoreTable"), cx, localscope);
	    // targetDate is replaced by the result of add(-1) followed by day(). showDate and
	    // loadScores both read this new value.
	    ScriptRuntime.setName(ScriptRuntime.bind(cx, localscope, "targetDate"), OptRuntime.callProp0(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, localscope, "targetDate"), "add", cx, localscope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.minusOneObj, cx, localscope), "day", cx, localscope), cx, localscope, "targetDate");
	    OptRuntime.callName(new Object[]{ScriptRuntime.name(cx, localscope, "targetDate")}, "showDate", cx, localscope);
	    OptRuntime.callName(new Object[]{ScriptRuntime.name(cx, localscope, "targetDate")}, "loadScores", cx, localscope);
	    value = Undefined.instance;

	    return value;
	}
	
	/**
	 * Replaces only the table for the unchanged targetDate. The date label stays in place.
	 */
	private static Object reloadScores(js_score_view obj, Context cx, Scriptable thisObj, Scriptable scope, Object args[])
	{
	    Scriptable localscope = obj.getParentScope();
	    Object arg = (args.length < 1) ? ScriptRuntime.padArguments(args, 1)[0] : args[0];

	    Object value = Undefined.instance;

	    // The old table must be removed before the request starts. The handler that builds the new
	    // table rebinds scoreTable.
	    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, localscope, "TabulousView1"), "remove", cx, localscope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, localscope, "scoreTable"), cx, localscope);
	    OptRuntime.callName(new Object[]{ScriptRuntime.name(cx, localscope, "targetDate")}, "loadScores", cx, localscope);
	    value = Undefined.instance;
	    
	    return value;
	}
	/**
	 * Mirrors previousDay, stepping forward one day with add(1).
	 */
	private static Object nextDay(js_score_view obj, Context cx, Scriptable thisObj, Scriptable scope, Object args[])
	{
	    Scriptable localscope = obj.getParentScope();
	    Object arg = (args.length < 1) ? ScriptRuntime.padArguments(args, 1)[0] : args[0];

	    Object value = Undefined.instance;

	    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, localscope, "dateBar"), "remove", cx, localscope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, localscope, "dateDisplay"), cx, localscope);
	    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, localscope, "TabulousView1"), "remove", cx, localscope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, localscope, "scoreTable"), cx, localscope);
	    ScriptRuntime.setName(ScriptRuntime.bind(cx, localscope, "targetDate"), OptRuntime.callProp0(OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, localscope, "targetDate"), "add", cx, localscope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.oneObj, cx, localscope), "day", cx, localscope), cx, localscope, "targetDate");
	    OptRuntime.callName(new Object[]{ScriptRuntime.name(cx, localscope, "targetDate")}, "showDate", cx, localscope);
	    OptRuntime.callName(new Object[]{ScriptRuntime.name(cx, localscope, "targetDate")}, "loadScores", cx, localscope);
	    value = Undefined.instance;
	    return value;
	}
	
	/**
	 * The activation scope is the parent of both handlers created below. Because of that, they can
	 * still reach this call's names after it has returned.
	 */
	private static Object loadScores(js_score_view obj, Context cx, Scriptable thisObj, Scriptable scope, Object args[])
	{
		Scriptable localScope = ScriptRuntime.createFunctionActivation(obj, obj.getParentScope(), args);
		
		// Every enter needs a matching exit. The finally block keeps the activation stack balanced
		// even when a Titanium call throws.
		ScriptRuntime.enterActivationFunction(cx, localScope); 
		try 
		{
			Object value = ScriptRuntime.emptyArgs;
			ScriptRuntime.setName(ScriptRuntime.bind(cx, localScope, "xhr"), OptRuntime.callProp0(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, localScope, "Titanium"), "Network", cx, localScope), "createHTTPClient", cx, localScope), cx, localScope, "xhr");
			Object errorTarget = ScriptRuntime.name(cx, localScope, "xhr");
			js_score_view onError = new js_score_view(localScope, cx, 6);
			// Each handler carries the same closureHolder as the function that created it.
			onError.closureHolder = obj.closureHolder;
			// Both handlers are attached before send(). This way a response or a failure can never
			// arrive without a handler.
			ScriptRuntime.setObjectProp(errorTarget, "onerror", onError, cx);
			Object loadTarget = ScriptRuntime.name(cx, localScope, "xhr");
			js_score_view onLoad = new js_score_view(localScope, cx, 7);
			onLoad.closureHolder = obj.closureHolder;
			ScriptRuntime.setObjectProp(loadTarget, "onload", onLoad, cx);

			// urlDate and displayDate both receive the "yyyy-MM-dd" text. This replaces the
			// long-form displayDate set by showDate.
			ScriptRuntime.setName(ScriptRuntime.bind(cx, localScope, "urlDate"), ScriptRuntime.setName(ScriptRuntime.bind(cx, localScope, "displayDate"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, localScope, "targetDate"), "toString", cx, localScope), ScriptRuntime.lastStoredScriptable(cx), "yyyy-MM-dd", cx, localScope), cx, localScope, "displayDate"), cx, localScope, "urlDate");
			// The URL is plain string concatenation of the score_url property and the date. The
			// property must therefore end exactly where the date should follow.
			OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, localScope, "xhr"), "open", cx, localScope), ScriptRuntime.lastStoredScriptable(cx), "GET", ScriptRuntime.add( OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, localScope, "Ti"), "App", cx, localScope), "Properties", cx, localScope), "getString", cx, localScope), ScriptRuntime.lastStoredScriptable(cx), "score_url", cx, localScope), ScriptRuntime.name(cx, localScope, "urlDate"), cx), cx, localScope);
			OptRuntime.callProp0(ScriptRuntime.name(cx, localScope, "xhr"), "send", cx, localScope);
			value = Undefined.instance;
			return value;
		} 
		finally {
				ScriptRuntime.exitActivationFunction(cx);
		}
	}

	// onerror handler: shows a single error row in place of the scores
	private static Object showEmptyScores(js_score_view obj, Context cx, Scriptable thisObj, Scriptable scope, Object args[])
	{
	    Scriptable localscope = obj.getParentScope();

	    Object value = Undefined.instance;

	    // The table data is a one-element array. The single row goes at index 0.
	    Scriptable adata = OptRuntime.newArrayLiteral(ScriptRuntime.emptyArgs, null, 0, cx, localscope);

	    OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, localscope, "Titanium"), "API", cx, localscope), "log", cx, localscope), ScriptRuntime.lastStoredScriptable(cx), "info", "error", cx, localscope);
	    OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, localscope, "Titanium"), "API", cx, localscope), "log", cx, localscope), ScriptRuntime.lastStoredScriptable(cx), "info", "no games!", cx, localscope);
	    
	    // The row uses the same colour as the table background, separator and border. The error
	    // row then blends into the table frame.
	    Object row1 = OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, localscope, "Ti"), "UI", cx, localscope), "createTableViewRow", cx, localscope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"height","backgroundColor"}, new Object[]{rowHeight,"#A00000"}, new int[]{0, 0}, cx, localscope), cx, localscope);
	    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(row1, "add", cx, localscope), ScriptRuntime.lastStoredScriptable(cx), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, localscope, "Ti"), "UI", cx, localscope), "createLabel", cx, localscope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"text","textAlign","font","color"}, new Object[]{"Unable to load scores.  Check your Internet connection and try again.","center", ScriptRuntime.newObjectLiteral(new Object[]{"fontSize","fontFamily"}, new Object[]{defaultFontSize,"Helvetica"}, new int[]{0, 0}, cx, localscope),"#FFFFFF"}, new int[]{0, 0, 0, 0}, cx, localscope), cx, localscope), cx, localscope);
	    ScriptRuntime.setObjectElem((Object) adata, (Object) OptRuntime.zeroObj, row1, cx);
	    // Rebinding scoreTable here is what lets the next previousDay, nextDay or reloadScores
	    // remove this table.
	    ScriptRuntime.setName(ScriptRuntime.bind(cx, localscope, "scoreTable"), OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, localscope, "Titanium"), "UI", cx, localscope), "createTableView", cx, localscope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.newObjectLiteral(new Object[]{"separatorColor","backgroundColor","borderColor","borderWidth","top","data"}, new Object[]{"#A00000","#A00000","#A00000","4",tableTop, adata}, new int[]{0, 0, 0, 0, 0, 0}, cx, localscope), cx, localscope), cx, localscope, "scoreTable");
	    OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, localscope, "TabulousView1"), "add", cx, localscope), ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, localscope, "scoreTable"), cx, localscope);
	    value = Undefined.instance;

		 return value;
	}

}
