/*
 * Checks the Standings tab fed by the standings file on the local server: the league view grouped
 * by division, stepping through division filters with wrap-around, refresh, and the error row.
 * launch switches to the tab and keeps its view in standings. In bar, children 0, 1 and 2 act as
 * prev, next and refresh, and the bar's label names the filter. shown reads only the topmost
 * table, which is why some tests also count tables.
 */
package com.bravenia.OHLHockeyScores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import feeds.FeedServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ti.modules.titanium.ui.ViewProxy;

@RunWith(RobolectricTestRunner.class)
public class StandingsTest
{
	/**
	 * Two divisions, with ranks given in feed order; the long Kingsbridge name must keep its full
	 * text in its row.
	 */
	private static final String STANDINGS = "<Standings>"
		+ team("Lakeshore", 1, "Northbay Lakers", "20-8-2-1", 43)
		+ team("Lakeshore", 2, "Kingsbridge Harbour Royal Mariners", "17-11-1-2", 37)
		+ team("Lakeshore", 3, "Riverside Foxes", "12-15-3-0", 27)
		+ team("Highlands", 1, "Iron Valley Miners", "19-9-1-1", 40)
		+ team("Highlands", 2, "Pine Hollow Owls", "9-18-2-2", 22)
		+ "</Standings>";

	private FeedServer feeds;
	private ViewProxy standings;

	@After
	public void stopFeeds()
	{
		Screen.stop(feeds);
	}

	/** A Team; record is "Wins-Losses-OTL-SOL". */
	private static String team(String division, int rank, String name, String record, int points)
	{
		String[] r = record.split("-");
		// The code is the first three letters of the name, so every name needs at least three
		// characters.
		return "<Team><Division>" + division + "</Division><Conference>Northern</Conference><Rank>" + rank + "</Rank><Code>" + name.substring(0, 3) + "</Code><Name>" + name
			+ "</Name><Wins>" + r[0] + "</Wins><Losses>" + r[1] + "</Losses><OTL>" + r[2] + "</OTL><SOL>" + r[3] + "</SOL><Points>" + points + "</Points></Team>";
	}

	/** Launches the app with this standings file (null: none) and shows the Standings tab. */
	private void launch(String file) throws IOException
	{
		feeds = Screen.serve(null, file);
		ViewProxy window = Screen.launch();
		List<ViewProxy> buttons = Screen.find(window, "Button");
		// The Standings button is the last button in tree order; after the click the scores view,
		// child 1, must be hidden.
		buttons.get(buttons.size() - 1).fireEvent("click");
		standings = window.getChildren().get(2);
		assertTrue(standings.isVisible());
		assertFalse(window.getChildren().get(1).isVisible());
	}

	private void click(int button)
	{
		bar().getChildren().get(button).fireEvent("click");
		Screen.idle(1);
	}

	private ViewProxy bar()
	{
		return standings.getChildren().get(1);
	}

	private void serve(String file) throws IOException
	{
		// Closing the old server clears the proxy and the new one takes it over; a null file makes
		// every standings request a 404.
		Screen.stop(feeds);
		feeds = Screen.serve(null, file);
	}

	/** The filter label, and each row of the table on top as its labels joined by " | ". */
	private List<String> shown()
	{
		List<String> shown = new ArrayList<>(Screen.labels(bar()));
		List<ViewProxy> tables = Screen.find(standings, "TableView");
		for (ViewProxy row : tables.get(tables.size() - 1).getChildren()) {
			shown.add(String.join(" | ", Screen.labels(row)));
		}
		return shown;
	}

	@Test
	public void theFirstLoadShowsTheLeagueWithARowOpeningEachDivision() throws IOException
	{
		launch(STANDINGS);
		// Each division opens with a header row holding its name and the column heading, then one
		// row per team of rank and name, record, and points.
		assertEquals(List.of("League",
			"Lakeshore | Record    Points", "1. Northbay Lakers | 20-8-2-1 | 43", "2. Kingsbridge Harbour Royal Mariners | 17-11-1-2 | 37", "3. Riverside Foxes | 12-15-3-0 | 27",
			"Highlands | Record    Points", "1. Iron Valley Miners | 19-9-1-1 | 40", "2. Pine Hollow Owls | 9-18-2-2 | 22"), shown());
		List<ViewProxy> tables = Screen.find(standings, "TableView");
		List<ViewProxy> rows = tables.get(tables.size() - 1).getChildren();
		// Header rows use a 12 point font and team rows use 10.
		assertEquals(12, Screen.font(Screen.find(rows.get(1), "Label").get(0), "fontSize"));
		assertEquals(10, Screen.font(Screen.find(rows.get(2), "Label").get(0), "fontSize"));
	}

	@Test
	public void nextAndPrevStepThroughTheDivisionsWrappingAtBothEndsWithoutFetching() throws IOException
	{
		launch(STANDINGS);
		// With the feed gone, the division views below can only come from data already loaded.
		serve(null);
		click(1);
		assertEquals(List.of("Lakeshore", "Record    Points", "1. Northbay Lakers | 20-8-2-1 | 43", "2. Kingsbridge Harbour Royal Mariners | 17-11-1-2 | 37", "3. Riverside Foxes | 12-15-3-0 | 27"), shown());
		click(1);
		assertEquals(List.of("Highlands", "Record    Points", "1. Iron Valley Miners | 19-9-1-1 | 40", "2. Pine Hollow Owls | 9-18-2-2 | 22"), shown());
		// Next from the last division wraps to League, whose 8 entries are the filter label plus
		// seven rows.
		click(1);
		assertEquals("League", shown().get(0));
		assertEquals(8, shown().size());
		// Prev from League wraps to the last division, Highlands; two more clicks reach League
		// again.
		click(0);
		assertEquals(List.of("Highlands"), Screen.labels(bar()));
		click(0);
		click(0);
		assertEquals(List.of("League"), Screen.labels(bar()));
	}

	@Test
	public void refreshFetchesAgainForTheCurrentFilterAndAddsNoFilterTwice() throws IOException
	{
		launch(STANDINGS);
		click(1);
		// Only the first team's points change, so refresh on Lakeshore must show 45 in a single
		// table.
		serve(STANDINGS.replace("<Points>43</Points>", "<Points>45</Points>"));
		click(2);
		assertEquals(1, Screen.find(standings, "TableView").size());
		assertEquals("1. Northbay Lakers | 20-8-2-1 | 45", shown().get(2));
		assertEquals("Lakeshore", shown().get(0));
		click(1);
		// Two nexts from Lakeshore pass Highlands and reach League, which shows refresh did not
		// add Lakeshore to the filters a second time.
		click(1);
		assertEquals(List.of("League"), Screen.labels(bar()));
	}

	@Test
	public void aFailedFetchShowsTheErrorRowAndTheNextLoadFetchesAgain() throws IOException
	{
		launch(null);
		// With no file, the League view holds only the error row.
		assertEquals(List.of("League", "Unable to load standings.  Check your Internet connection and try again."), shown());
		click(2);
		// A refresh after a failure replaces the table instead of stacking a new one.
		assertEquals(1, Screen.find(standings, "TableView").size());
		serve(STANDINGS);
		// After a failed load, next fetches again instead of stepping: the filter stays League and
		// the division rows appear.
		click(1);
		assertEquals(List.of("League"), Screen.labels(bar()));
		assertEquals("Lakeshore | Record    Points", shown().get(1));
		assertEquals(1, Screen.find(standings, "TableView").size());
	}
}
