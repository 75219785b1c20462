/*
 * Checks the first screen when no feed answers. With no feed server of its own, Screen.launch
 * sends requests to one that returns 404, so both tabs show their error rows. The title, today's
 * date and both tab buttons must still appear.
 */
package com.bravenia.OHLHockeyScores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest
{
	@Test
	public void startShowsBothViewsWithTheirErrorRowsWhenNoFeedAnswers()
	{
		String screen = Screen.dump(Screen.launch());
		// Formatted the same way the date label is expected to read, and in English so the result
		// does not depend on the machine's locale.
		String today = LocalDate.now().format(DateTimeFormatter.ofPattern("EEEE, MMMM d", Locale.ENGLISH));
		assertTrue(screen, screen.contains("Label \"OHL Scores\""));
		assertTrue(screen, screen.contains("Label \"" + today + "\""));
		assertTrue(screen, screen.contains("Button \"Scores\"") && screen.contains("Button \"Standings\""));
		assertTrue(screen, screen.contains("Unable to load scores.  Check your Internet connection and try again."));
		assertTrue(screen, screen.contains("Unable to load standings.  Check your Internet connection and try again."));
	}
}
