// Stand-in for the AdMob Titanium module (com.studioclassics.admob). An ad service is not rebuilt:
// this one never serves an ad. An ad view requests an ad when it is created and on each
// requestAd(), and every request is answered with AD_NOT_RECEIVED after a delay on the main Looper.
package com.studioclassics.admob;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

import ti.modules.titanium.ui.ViewProxy;

public class AdmobModule extends KrollModule
{
	public static final long ANSWER_DELAY_MILLIS = 10000;

	public AdmobModule(TiContext tiContext)
	{
		super(tiContext, "com.studioclassics.admob");
		put("AD_RECEIVED", this, "ad_received");
		put("AD_NOT_RECEIVED", this, "ad_not_received");
		method("setPublisherId", (cx, scope, args) -> {
			put("publisherId", this, args[0]);
			return Undefined.instance;
		});
		method("setTesting", (cx, scope, args) -> {
			put("testing", this, args[0]);
			return Undefined.instance;
		});
		method("createAdMobView", (cx, scope, args) -> new AdMobView(scope));
	}

	public static class AdMobView extends ViewProxy
	{
		private int requests;

		AdMobView(Scriptable scope)
		{
			super("AdMobView", scope, null);
			method("requestAd", (cx, s, args) -> {
				requestAd();
				return Undefined.instance;
			});
			requestAd();
		}

		private void requestAd()
		{
			requests++;
			post(ANSWER_DELAY_MILLIS, () -> fireEvent("ad_not_received"));
		}

		/** How many ads this view has requested. */
		public int getRequests()
		{
			return requests;
		}
	}
}
