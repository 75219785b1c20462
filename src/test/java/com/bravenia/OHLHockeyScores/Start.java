package com.bravenia.OHLHockeyScores;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start (see README): launches the app from its manifest and prints its screen as text. */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Test
	public void start()
	{
		System.out.println(Screen.dump(Screen.launch()));
	}
}
