package com.bravenia.OHLHockeyScores.js;

import org.appcelerator.titanium.TiScriptRunner;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.RegExpProxy;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.optimizer.OptRuntime;

// Compiled score view script: each instance stands for one script function, selected by functionId.
public class js_score_view extends NativeFunction implements Script {
	private static Object ticketsUrlPattern;
	private static Object audioUrlPattern;
	private static Object apostrophePattern;
	private static Object ampersandPattern;
	private static boolean regExpsInitDone;
	private Object[] regexes;

	private int functionId;

	// Titanium.Platform.openURL(gameSheetURL)
	private static Object openGameSheet(js_score_view self, Context cx, Scriptable scope,
			Scriptable thisObj, Object[] args) {
		Scriptable parentScope = self.getParentScope();
		// A missing argument is padded with undefined, so calling with no arguments still yields
		// an event value.
		Object event = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];
		Object platform = ScriptRuntime.getObjectProp(ScriptRuntime.name(cx, parentScope, "Titanium"), "Platform", cx, parentScope);
		// Java evaluates the arguments left to right, so lastStoredScriptable reads the "this"
		// that getPropFunctionAndThis just stored, before the gameSheetURL lookup runs. Another
		// property or name lookup placed between them could replace that stored value.
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(platform, "openURL", cx, parentScope),
				ScriptRuntime.lastStoredScriptable(cx), ScriptRuntime.name(cx, parentScope, "gameSheetURL"),
				cx, parentScope);
		return Undefined.instance;
	}

	// TabulousView1.remove(gameDetail)
	private static Object closeGameDetail(js_score_view self, Context cx, Scriptable scope,
			Scriptable thisObj, Object[] args) {
		Scriptable parentScope = self.getParentScope();
		Object event = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];
		OptRuntime.call1(ScriptRuntime.getPropFunctionAndThis(ScriptRuntime.name(cx, parentScope, "TabulousView1"),
				"remove", cx, parentScope), ScriptRuntime.lastStoredScriptable(cx),
				ScriptRuntime.name(cx, parentScope, "gameDetail"), cx, parentScope);
		return Undefined.instance;
	}

	// Replaces the ticket and audio URL elements with empty ones and unescapes apostrophes and ampersands.
	private static Object cleanXML(js_score_view self, Context cx, Scriptable scope,
			Scriptable thisObj, Object[] args) {
		Scriptable parentScope = self.getParentScope();
		Object text = (args.length < 1 ? ScriptRuntime.padArguments(args, 1) : args)[0];
		// The four replacements use the wrapped expressions in regexes index order, set up only by
		// initFunction11. Only an instance built with id 11 has regexes. Each pattern has the g
		// flag, so every match is replaced, not just the first.
		text = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(text, "replace", cx, parentScope),
				ScriptRuntime.lastStoredScriptable(cx), self.regexes[0], "<TicketsUrl />", cx, parentScope);
		// In JavaScript, "." does not match line breaks, so an element whose content spans lines
		// is left unchanged. The ".*" is greedy, so "<AudioUrl>a</AudioUrl><AudioUrl>b</AudioUrl>"
		// on one line becomes a single "<AudioUrl />".
		text = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(text, "replace", cx, parentScope),
				ScriptRuntime.lastStoredScriptable(cx), self.regexes[1], "<AudioUrl />", cx, parentScope);
		text = OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(text, "replace", cx, parentScope),
				ScriptRuntime.lastStoredScriptable(cx), self.regexes[2], "'", cx, parentScope);
		// This must run after the &apos; replacement. Otherwise "&apos;" would turn into
		// "andapos;" and never become an apostrophe. For example, "A &apos; B & C" becomes "A ' B
		// and C".
		return OptRuntime.call2(ScriptRuntime.getPropFunctionAndThis(text, "replace", cx, parentScope),
				ScriptRuntime.lastStoredScriptable(cx), self.regexes[3], "and", cx, parentScope);
	}

	/**
	 * With functionId 0, call dispatches to runScript, the top-level script.
	 */
	public js_score_view() {
		this.functionId = 0;
	}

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
			// Id 1, and any id outside 2 to 11, only runs the base initialisation.
			default: initFunction1(cx, scope);
		}
	}

	private final void initFunction1(Context cx, Scriptable scope) {
		this.initScriptFunction(cx,scope);
	}

	private final void initFunction10(Context cx, Scriptable scope) {
		this.initScriptFunction(cx,scope);
	}

	private final void initFunction11(Context cx, Scriptable scope) {
		this.initScriptFunction(cx,scope);
		// The patterns are compiled once per class, but they are wrapped per instance so that each
		// RegExp object belongs to this scope.
		Object[] vars = new Object[4];
		RegExpProxy rep = ScriptRuntime.checkRegExpProxy(cx);
		// This must run before the wraps below. Because initRegExps is synchronized, the static
		// patterns it wrote are visible to this thread afterwards.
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
	 * Any number of instances may call this; the flag makes the compilation happen only once.
	 * Setting the flag last means a pattern that fails to compile leaves it false, so the next
	 * call retries.
	 */
	private static synchronized void initRegExps(RegExpProxy rep, Context cx) {
		if (!regExpsInitDone) {
			ticketsUrlPattern = rep.compileRegExp(cx, "\\<TicketsUrl\\>(.*)\\<\\/TicketsUrl\\>", "gm");
			audioUrlPattern = rep.compileRegExp(cx, "\\<AudioUrl\\>(.*)\\<\\/AudioUrl\\>", "gm");
			apostrophePattern = rep.compileRegExp(cx, "&apos;", "gm");
			ampersandPattern = rep.compileRegExp(cx, "&", "gm");
			regExpsInitDone = true;
		}
	}

	public static void main(String args[]) { TiScriptRunner.main(new com.bravenia.OHLHockeyScores.js.js_score_view(), args); }

	@Override
	public final Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
		// The outermost call is routed through doTopCall, which sets up the top call and then
		// calls back in here.
		if (!ScriptRuntime.hasTopCall(cx))
			return ScriptRuntime.doTopCall(this,cx,scope,thisObj,args);
		switch (this.functionId) {
			case 1: return showDate(this,cx,scope,thisObj,args);
			case 2: return handleFirstEvent(this,cx,scope,thisObj,args);
			case 3: return handleSecondEvent(this,cx,scope,thisObj,args);
			case 4: return handleThirdEvent(this,cx,scope,thisObj,args);
			case 5: return loadScores(this,cx,scope,thisObj,args);
			case 6: return buildDataRow(this,cx,scope,thisObj,args);
			case 7: return buildScoreRows(this,cx,scope,thisObj,args);
			case 8: return showGameDetail(this,cx,scope,thisObj,args);
			case 9: return openGameSheet(this,cx,scope,thisObj,args);
			case 10: return closeGameDetail(this,cx,scope,thisObj,args);
			case 11: return cleanXML(this,cx,scope,thisObj,args);
			// Function id 0 and any id not listed here run the top-level script.
			default: return runScript(this,cx,scope,thisObj,args);
		}
	}

	@Override
	public final Object exec(Context cx, Scriptable scope) {
		// The script runs with its own scope as "this".
		return call(cx, scope, scope, null);
	}

	@Override
	public String getFunctionName() {
		switch (this.functionId) {
			case 1: return "showDate";
			// An empty name is returned for functions that have no name.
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

	@Override
	public int getLanguageVersion() {
		return 0;
	}

	@Override
	public int getParamAndVarCount() {
		// These counts cover parameters plus local variables. They must match the index range used
		// by getParamOrVarName for the same id.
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

	@Override
	public int getParamCount() {
		// The leading parameters occupy the low indices in getParamOrVarName, and the remaining
		// indices are local variables.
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

	@Override
	public boolean getParamOrVarConst(int index) {
		switch (this.functionId) {
			case 1: {
				switch (index) {
				}
				break;
			}
			case 2: break;
			case 3: break;
			case 4: break;
			case 5: {
				switch (index) {
				}
				break;
			}
			case 6: {
				switch (index) {
				}
				break;
			}
			case 7: {
				switch (index) {
				}
				break;
			}
			case 8: {
				switch (index) {
				}
				break;
			}
			case 9: break;
			case 10: break;
			case 11: break;
			default: {
				switch (index) {
				}
				break;
			}

		}
		return false;
	}

	@Override
	public String getParamOrVarName(int index) {
		switch (this.functionId) {
			case 1: {
				switch (index) {
					case 1: return "dateFontSize";
					// Index 0 and any index not listed fall through to the default name. The same
					// applies to every inner switch below.
					default: return "targetDate";
				}
			}
			case 2: return "e";
			case 3: return "e";
			case 4: return "e";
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
