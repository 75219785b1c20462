// Stand-in for the Titanium SDK: Ti.Network.createHTTPClient. send() makes the request with
// HttpURLConnection (so the JVM's proxy settings apply) and posts onload or onerror, with the
// client as this, to the main Looper.
package ti.modules.titanium.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

import ti.modules.titanium.xml.XMLModule;

public class NetworkModule extends KrollModule
{
	public NetworkModule(TiContext tiContext)
	{
		super(tiContext, "Network");
		method("createHTTPClient", (cx, scope, args) -> new HTTPClient(scope));
	}

	static class HTTPClient extends KrollProxy
	{
		private String httpMethod;
		private String url;

		HTTPClient(Scriptable scope)
		{
			setParentScope(ScriptableObject.getTopLevelScope(scope));
			method("open", (cx, s, args) -> {
				httpMethod = ScriptRuntime.toString(args[0]);
				url = ScriptRuntime.toString(args[1]);
				return Undefined.instance;
			});
			// Makes the whole request on the calling thread before returning, unlike Titanium,
			// whose send() is asynchronous by default; only the onload or onerror callback is
			// posted.
			method("send", (cx, s, args) -> {
				send(cx);
				return Undefined.instance;
			});
		}

		private void send(Context cx)
		{
			Scriptable event = cx.newObject(getParentScope());
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setRequestMethod(httpMethod);
				connection.setConnectTimeout(10000);
				connection.setReadTimeout(10000);
				int status = connection.getResponseCode();
				if (status >= 400) {
					event.put("error", event, "HTTP " + status);
				} else {
					try (InputStream body = connection.getInputStream()) {
						put("responseText", this, new String(body.readAllBytes(), StandardCharsets.UTF_8));
					}
				}
			} catch (IOException e) {
				event.put("error", event, e.toString());
			}
			Object handler = get(event.has("error", event) ? "onerror" : "onload", this);
			if (handler instanceof Callable) {
				post(0, () -> call((Callable) handler, this, event));
			}
		}

		@Override
		public Object get(String name, Scriptable start)
		{
			Object responseText = super.get("responseText", start);
			if ("responseXML".equals(name) && responseText instanceof String) {
				return XMLModule.parse((String) responseText);
			}
			return super.get(name, start);
		}
	}
}
