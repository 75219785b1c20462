// Stand-in for the Titanium SDK (Kroll): a script object whose methods are Java code and whose
// other properties are plain script properties. Callbacks run on the main Looper.
package org.appcelerator.kroll;

import android.os.Handler;
import android.os.Looper;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class KrollProxy extends ScriptableObject
{
	public interface Method
	{
		Object call(Context cx, Scriptable scope, Object[] args);
	}

	public static BaseFunction function(Method body)
	{
		return new BaseFunction() {
			@Override
			public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
			{
				return body.call(cx, scope, args);
			}
		};
	}

	public void method(String name, Method body)
	{
		defineProperty(name, function(body), DONTENUM);
	}

	/** Copies the properties of a create call's options object onto this proxy. */
	protected void putAll(Object options)
	{
		if (options instanceof Scriptable) {
			Scriptable source = (Scriptable) options;
			for (Object id : source.getIds()) {
				put(id.toString(), this, source.get(id.toString(), source));
			}
		}
	}

	/** Calls fn with thisObj and args inside a Rhino context, in fn's top-level scope. */
	public static Object call(Callable fn, Scriptable thisObj, Object... args)
	{
		Context cx = Context.enter();
		try {
			return fn.call(cx, ScriptableObject.getTopLevelScope((Scriptable) fn), thisObj, args);
		} finally {
			Context.exit();
		}
	}

	public static void post(long delayMillis, Runnable task)
	{
		new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
	}

	@Override
	public String getClassName()
	{
		return getClass().getSimpleName();
	}
}
