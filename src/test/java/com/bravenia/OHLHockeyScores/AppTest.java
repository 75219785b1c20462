/*
 * Drives the whole app through Screen.launch or Screen.create and checks tab switching, the ad
 * pane's timing, module lookup, the startup settings, and a script's main run against the already
 * running app. Each test reads state through TiApplication.getInstance, so the activity must be
 * built first.
 */
package com.bravenia.OHLHockeyScores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bravenia.OHLHockeyScores.js.js_app;
import com.studioclassics.admob.AdmobModule;

import java.time.Duration;
import java.util.List;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ti.modules.titanium.ui.ViewProxy;

/** Tabs, ads, the app info and the standalone runner, each from the app's own start. */
@RunWith(RobolectricTestRunner.class)
public class AppTest
{
	private static TiApplication app()
	{
		return TiApplication.getInstance();
	}

	@Test
	public void theTabButtonsShowOneViewAndHideTheOtherWithScoresFirst()
	{
		ViewProxy window = Screen.launch();
		// Child 0 is the ad pane, so the tab views are children 1 and 2; find returns the buttons
		// in tree order, Scores first.
		ViewProxy scores = window.getChildren().get(1);
		ViewProxy standings = window.getChildren().get(2);
		List<ViewProxy> buttons = Screen.find(window, "Button");
		assertTrue(scores.isVisible());
		assertFalse(standings.isVisible());
		buttons.get(1).fireEvent("click");
		assertFalse(scores.isVisible());
		assertTrue(standings.isVisible());
		buttons.get(0).fireEvent("click");
		assertTrue(scores.isVisible());
		assertFalse(standings.isVisible());
	}

	@Test
	public void theAdViewJoinsItsPaneAfterFiveSecondsAndAsksAgainWhenNoAdCame()
	{
		Screen.create();
		AdmobModule admob = (AdmobModule) app().getModule("com.studioclassics.admob");
		// Both values are read back from properties that the module's setters stored during
		// startup.
		assertEquals("YOUR_ADMOB_PUBLISHER_ID_ANDROID", admob.get("publisherId", admob));
		assertEquals(Boolean.FALSE, admob.get("testing", admob));
		ViewProxy pane = Screen.windows().get(0).getChildren().get(0);
		assertEquals(0.0, pane.get("top", pane));
		assertEquals(50, pane.get("height", pane));
		// create does not idle, so 4.9 s after creation the pane is still empty; one more second
		// passes the 5 s delay and the ad view is added.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
		assertTrue(pane.getChildren().isEmpty());
		Screen.idle(1);
		AdmobModule.AdMobView ad = (AdmobModule.AdMobView) pane.getChildren().get(0);
		// The view asks once when it is created. Ten more seconds pass the answer delay, and the
		// no-ad answer makes it ask again, which brings the count to 2.
		assertEquals(1, ad.getRequests());
		Screen.idle(10);
		assertEquals(2, ad.getRequests());
	}

	@Test
	public void requireBuildsTheAdModuleOnceAndGivesNullForAnUnknownId()
	{
		Screen.launch();
		KrollModule admob = app().getModule("com.studioclassics.admob");
		TiContext tiContext = new TiContext(app(), "");
		// requireModule returns the module built at start rather than a new one, and returns null
		// for an id the app does not know.
		assertSame(admob, app().requireModule(tiContext, KrollModule.getModuleInfo("com.studioclassics.admob")));
		assertNull(app().requireModule(tiContext, new KrollModuleInfo("other", "com.example.other", "", "1", "", "", "", "")));
		assertNull(app().getModule("com.example.other"));
	}

	@Test
	public void theStartInstallsTheAppInfoStylesheetAndProductionDeployType()
	{
		Screen.launch();
		assertEquals("production", app().getSystemProperties().getString("ti.deploytype", null));
		assertTrue(app().getAppInfo() instanceof OhlScoresAppInfo);
		assertTrue(app().getStylesheet() instanceof ApplicationStylesheet);
	}

	@Test
	public void aCompiledScriptsMainRunsItInAFreshContextOfTheRunningApp()
	{
		Screen.launch();
		KrollModule admob = app().getModule("com.studioclassics.admob");
		// Runs the app script again against the running app. This opens a second window with its
		// own 50-high pane and title, while the module instance stays the same.
		js_app.main(new String[0]);
		assertEquals(2, Screen.windows().size());
		ViewProxy second = Screen.windows().get(1);
		assertEquals(50, second.getChildren().get(0).get("height", second));
		assertTrue(Screen.labels(second).contains("OHL Scores"));
		assertSame(admob, app().getModule("com.studioclassics.admob"));
	}
}
