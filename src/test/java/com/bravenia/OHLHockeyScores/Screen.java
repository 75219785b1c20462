package com.bravenia.OHLHockeyScores;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import feeds.FeedServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.appcelerator.titanium.TiApplication;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.robolectric.Robolectric;

import ti.modules.titanium.ui.UIModule;
import ti.modules.titanium.ui.ViewProxy;

/** The app as a user sees it: launched from its manifest, its windows read as text. */
final class Screen
{
	private Screen()
	{
	}

	/** The feed replacement with no files (every answer a 404), for launches that serve none. */
	private static FeedServer noFeeds;

	/** Launches the launcher activity and lets the main Looper run past the 5 s ad delay. */
	static ViewProxy launch()
	{
		create();
		idle(6);
		return windows().get(0);
	}

	/**
	 * Creates the launcher activity. Without a feed replacement of the caller's, the app's requests
	 * go to one that answers 404.
	 */
	static void create()
	{
		if (System.getProperty("http.proxyHost") == null) {
			try {
				noFeeds = noFeeds == null ? new FeedServer(null, null) : noFeeds;
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			noFeeds.useAsProxy();
		}
		Robolectric.buildActivity(OhlScoresActivity.class).setup();
	}

	/** Starts the feed replacement with these files' contents (null: none) and points the proxy at it. */
	static FeedServer serve(String games, String standings) throws IOException
	{
		return serve(file(games), file(standings));
	}

	/** Starts the feed replacement with these files (null: none) and points the proxy at it. */
	static FeedServer serve(Path games, Path standings) throws IOException
	{
		FeedServer feeds = new FeedServer(games, standings);
		feeds.useAsProxy();
		return feeds;
	}

	private static Path file(String content) throws IOException
	{
		return content == null ? null : Files.writeString(Files.createTempFile("feed", ".xml"), content);
	}

	static void stop(FeedServer feeds)
	{
		feeds.close();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	static void idle(int seconds)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	static List<ViewProxy> windows()
	{
		return ((UIModule) TiApplication.getInstance().getModule("UI")).getWindows();
	}

	/** A view's text or title, or null. */
	static String text(ViewProxy view)
	{
		for (String name : new String[] {"text", "title"}) {
			Object value = view.get(name, view);
			if (value != Scriptable.NOT_FOUND) {
				return ScriptRuntime.toString(value);
			}
		}
		return null;
	}

	/** The view tree, one line a view: its type, its text or title, and whether it is hidden. */
	static String dump(ViewProxy view)
	{
		StringBuilder out = new StringBuilder();
		dump(view, "", out);
		return out.toString();
	}

	private static void dump(ViewProxy view, String indent, StringBuilder out)
	{
		String text = text(view);
		out.append(indent).append(view.getType()).append(text == null ? "" : " \"" + text + "\"").append(view.isVisible() ? "" : " (hidden)").append('\n');
		for (ViewProxy child : view.getChildren()) {
			dump(child, indent + "  ", out);
		}
	}

	/** The texts of every label below root, in tree order. */
	static List<String> labels(ViewProxy root)
	{
		List<String> texts = new ArrayList<>();
		for (ViewProxy label : find(root, "Label")) {
			texts.add(text(label));
		}
		return texts;
	}

	/** A property of a view's font, such as fontSize. */
	static Object font(ViewProxy view, String name)
	{
		Scriptable font = (Scriptable) view.get("font", view);
		return font.get(name, font);
	}

	/** Every view below root (root included) of that type, in tree order. */
	static List<ViewProxy> find(ViewProxy root, String type)
	{
		List<ViewProxy> found = new ArrayList<>();
		if (root.getType().equals(type)) {
			found.add(root);
		}
		for (ViewProxy child : root.getChildren()) {
			found.addAll(find(child, type));
		}
		return found;
	}
}
