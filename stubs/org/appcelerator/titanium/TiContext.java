// Stand-in for the Titanium SDK: one script context, a global scope with Ti/Titanium (the booted
// modules and Ti.include), require() and setTimeout(), for scripts under one base folder.
package org.appcelerator.titanium;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollProxy;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

public class TiContext
{
	private final TiApplication app;
	private final String baseUrl;
	private ScriptableObject scope;

	public TiContext(TiApplication app, String baseUrl)
	{
		this.app = app;
		this.baseUrl = baseUrl;
	}

	public static TiContext of(Scriptable scope)
	{
		return (TiContext) ScriptableObject.getTopScopeValue(scope, TiContext.class);
	}

	public TiApplication getApplication()
	{
		return app;
	}

	/** A path relative to this context's folder, as the app's Resources folder names it. */
	public String resolve(String path)
	{
		return baseUrl + path;
	}

	public Scriptable getScope()
	{
		if (scope == null) {
			Context cx = Context.enter();
			try {
				scope = cx.initStandardObjects();
				scope.associateValue(TiContext.class, this);
				KrollProxy ti = new KrollProxy();
				for (KrollModule module : app.modules) {
					ti.put(module.getName(), ti, module);
				}
				ti.method("include", (c, s, args) -> {
					for (Object path : args) {
						include(ScriptRuntime.toString(path));
					}
					return Undefined.instance;
				});
				scope.put("Ti", scope, ti);
				scope.put("Titanium", scope, ti);
				// Resolves only native modules registered by id and gives null for any other name,
				// unlike Titanium, whose require() also loads CommonJS modules from JavaScript
				// files.
				scope.put("require", scope, KrollProxy.function((c, s, args) -> {
					KrollModuleInfo info = KrollModule.getModuleInfo(ScriptRuntime.toString(args[0]));
					return info == null ? null : app.requireModule(this, info);
				}));
				// Returns undefined, unlike Titanium, whose setTimeout returns a timer id for
				// clearTimeout.
				scope.put("setTimeout", scope, KrollProxy.function((c, s, args) -> {
					Callable fn = (Callable) args[0];
					KrollProxy.post((long) ScriptRuntime.toNumber(args[1]), () -> KrollProxy.call(fn, scope));
					return Undefined.instance;
				}));
			} finally {
				Context.exit();
			}
		}
		return scope;
	}

	/** Runs a script in this context's scope: its compiled class if there is one, else its asset. */
	public Object include(String path)
	{
		String url = resolve(path);
		String className = app.getAppInfo().getId() + ".js." + url.replace('/', '_').replaceFirst("\\.js$", "");
		try {
			return TiScriptRunner.run(this, (Script) Class.forName(className).getDeclaredConstructor().newInstance());
		} catch (ClassNotFoundException notCompiled) {
			Context cx = Context.enter();
			try (Reader source = new InputStreamReader(app.getAssets().open("Resources/" + url), StandardCharsets.UTF_8)) {
				return cx.evaluateReader(getScope(), source, url, 1, null);
			} catch (IOException e) {
				throw Context.reportRuntimeError("Ti.include: cannot read " + url + ": " + e);
			} finally {
				Context.exit();
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(className, e);
		}
	}
}
