package com.bravenia.OHLHockeyScores;

import feeds.FeedServer;

import java.io.IOException;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (see README): launches the app from its manifest and prints its screen as text. With
 * -Dfeed.games=FILE and/or -Dfeed.standings=FILE the feed replacement serves those files.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Test
	public void start() throws IOException
	{
		String games = System.getProperty("feed.games");
		String standings = System.getProperty("feed.standings");
		FeedServer feeds = null;
		if (games != null || standings != null) {
			feeds = Screen.serve(games == null ? null : Path.of(games), standings == null ? null : Path.of(standings));
		}
		try {
			System.out.println(Screen.dump(Screen.launch()));
		} finally {
			if (feeds != null) {
				Screen.stop(feeds);
			}
		}
	}
}
