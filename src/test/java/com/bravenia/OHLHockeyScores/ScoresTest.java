/*
 * Checks the Scores tab against games served by a local feed server. It covers the rows for the
 * shown day with their text, colours and font sizes; the no-games and error rows; day stepping and
 * refresh; the box score opened from a row; and cleanup of feed text. The helpers write each game
 * as the feed's own XML inside <Game date=...>, and the server filters these by the requested
 * date. Each test stores its server in feeds so that stopFeeds closes it and clears the proxy
 * settings.
 */
package com.bravenia.OHLHockeyScores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import feeds.FeedServer;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ti.modules.titanium.ui.ViewProxy;

@RunWith(RobolectricTestRunner.class)
public class ScoresTest
{
	/**
	 * Fixed when the class loads, and used both for the feed dates and for the expected date
	 * labels.
	 */
	private static final LocalDate TODAY = LocalDate.now();
	/**
	 * Fields are code, name, score, shots, power-play goals and opportunities: the Foxes scored 2
	 * on 28 shots and went 1 for 4 on the power play.
	 */
	private static final String FOXES = "FOX|Riverside Foxes|2|28|1|4";
	private static final String LAKERS = "LKR|Northbay Lakers|3|31|0|2";

	private FeedServer feeds;

	@After
	public void stopFeeds()
	{
		// stop clears http.proxyHost, so the next Screen.create falls back to the 404 server;
		// every test sets feeds through launch.
		Screen.stop(feeds);
	}

	/** A game in the feed's text; a team is "Code|Name|Score|Shots|PowerPlayGoals|PowerPlayOpportunities". */
	static String game(LocalDate date, String status, String venue, String visitor, String home, String... periods)
	{
		StringBuilder goals = new StringBuilder();
		for (String period : periods) {
			// Each period is written "visitor-home", so "0-2" gives VisitingGoalCount 0 and
			// HomeGoalCount 2; a period without a dash throws.
			goals.append("<Period><VisitingGoalCount>").append(period.split("-")[0]).append("</VisitingGoalCount><HomeGoalCount>").append(period.split("-")[1]).append("</HomeGoalCount></Period>");
		}
		// ShortStatus turns "Final " into "F/", so "Final OT" becomes "F/OT" while a plain "Final"
		// stays as it is; the report URL carries the date, so each day's sheet differs.
		return "<Game date=\"" + date + "\"><Status>" + status + "</Status><ShortStatus>" + status.replace("Final ", "F/") + "</ShortStatus><Venue>" + venue
			+ "</Venue><GameReportUrl>http://reports.example/" + date + ".html</GameReportUrl>" + team("VisitingTeam", visitor) + team("HomeTeam", home)
			+ "<GoalsByPeriod>" + goals + "</GoalsByPeriod></Game>\n";
	}

	private static String team(String tag, String team)
	{
		// Splits on a literal bar, escaped for the regex; all six fields must be present.
		String[] v = team.split("\\|");
		return "<" + tag + "><Code>" + v[0] + "</Code><Name>" + v[1] + "</Name><Score>" + v[2] + "</Score><Shots>" + v[3] + "</Shots><PowerPlayGoals>" + v[4]
			+ "</PowerPlayGoals><PowerPlayOpportunities>" + v[5] + "</PowerPlayOpportunities></" + tag + ">";
	}

	private ViewProxy launch(String games) throws IOException
	{
		// The server starts before launch, so the first fetch at startup already reaches it; no
		// standings file is given, so that tab gets a 404.
		feeds = Screen.serve(games, null);
		return scoresView(Screen.launch());
	}

	/** TabulousView1: the window's second child, after the ad pane. */
	private static ViewProxy scoresView(ViewProxy window)
	{
		return window.getChildren().get(1);
	}

	private static ViewProxy table(ViewProxy scores)
	{
		List<ViewProxy> tables = Screen.find(scores, "TableView");
		// Exactly one table must be present, so a refresh that stacked a second table fails here.
		assertEquals(1, tables.size());
		return tables.get(0);
	}

	private static String dateLabel(LocalDate date)
	{
		return date.format(DateTimeFormatter.ofPattern("EEEE, MMMM d", Locale.ENGLISH));
	}

	@Test
	public void todaysGamesShowARowEachWithTheStatusInItsColour() throws IOException
	{
		// Three games today and one tomorrow: only the first three become rows, in feed order, and
		// the second game's home team has a long name.
		ViewProxy scores = launch(game(TODAY, "Final", "Den", FOXES, LAKERS, "1-1", "0-2", "1-0")
			+ game(TODAY, "7:00 PM", "Foxes Den", LAKERS, "KNG|Kingsbridge Harbour Royal Mariners|0|0|0|0")
			+ game(TODAY, "2nd Period", "Gardens", LAKERS, FOXES)
			+ game(TODAY.plusDays(1), "Final", "Elsewhere", LAKERS, FOXES));
		assertTrue(Screen.labels(scores).contains(dateLabel(TODAY)));
		List<ViewProxy> rows = table(scores).getChildren();
		assertEquals(3, rows.size());
		// A row's labels are visitor, home, visitor score, home score and status; a scheduled game
		// shows its venue and time in place of a status.
		assertEquals(List.of("Riverside Foxes", "Northbay Lakers", "2", "3", "Final"), Screen.labels(rows.get(0)));
		assertEquals(List.of("Northbay Lakers", "Kingsbridge Harbour Royal Mariners", "3", "0", "Foxes Den 7:00 PM"), Screen.labels(rows.get(1)));
		assertEquals("2nd Period", Screen.labels(rows.get(2)).get(4));
		// The final game gets the green colour, while the scheduled and in-progress games get the
		// grey.
		List<String> colours = List.of("#CEFFCE", "#CECECE", "#CECECE");
		for (int i = 0; i < 3; i++) {
			ViewProxy status = Screen.find(rows.get(i), "Label").get(4);
			assertEquals(colours.get(i), status.get("color", status));
		}
		List<ViewProxy> longName = Screen.find(rows.get(1), "Label");
		// The long home name gets a smaller font, 14, than the visitor's 18.
		assertEquals(18, Screen.font(longName.get(0), "fontSize"));
		assertEquals(14, Screen.font(longName.get(1), "fontSize"));
	}

	@Test
	public void aDayWithoutGamesShowsTheNoGamesRow() throws IOException
	{
		ViewProxy scores = launch(game(TODAY.minusDays(1), "Final", "Den", FOXES, LAKERS));
		// The file holds only yesterday's game, so today's list is empty.
		assertEquals(List.of("No games are scheduled for today."), Screen.labels(table(scores)));
	}

	@Test
	public void aFeedAnsweringAnErrorShowsTheUnableToLoadRow() throws IOException
	{
		// With no games file the server answers 404, and the table holds only the error row.
		ViewProxy scores = launch(null);
		assertEquals(List.of("Unable to load scores.  Check your Internet connection and try again."), Screen.labels(table(scores)));
	}

	@Test
	public void prevAndNextStepOneDayAndRefreshFetchesTheSameDayAgain() throws IOException
	{
		ViewProxy scores = launch(game(TODAY.minusDays(1), "Final", "Den", FOXES, LAKERS) + game(TODAY.plusDays(1), "7:30 PM", "Gardens", LAKERS, FOXES));
		// The date bar's children 0 to 2 are prev, next and refresh, and the date is its only
		// label.
		ViewProxy dateBar = scores.getChildren().get(0);
		ViewProxy prev = dateBar.getChildren().get(0);
		ViewProxy next = dateBar.getChildren().get(1);
		ViewProxy refresh = dateBar.getChildren().get(2);

		prev.fireEvent("click");
		// Each click fetches, and idling lets the answer arrive before the table is read.
		Screen.idle(1);
		assertEquals(List.of(dateLabel(TODAY.minusDays(1))), Screen.labels(dateBar));
		// Index 4 is the first row's status label.
		assertEquals("Final", Screen.labels(table(scores)).get(4));

		next.fireEvent("click");
		Screen.idle(1);
		// Two nexts from yesterday land on tomorrow.
		next.fireEvent("click");
		Screen.idle(1);
		assertEquals(List.of(dateLabel(TODAY.plusDays(1))), Screen.labels(dateBar));
		assertEquals("Gardens 7:30 PM", Screen.labels(table(scores)).get(4));

		Screen.stop(feeds);
		// A new server with a changed status for tomorrow shows that refresh fetches again instead
		// of reusing the earlier answer.
		feeds = Screen.serve(game(TODAY.plusDays(1), "1st Period", "Gardens", LAKERS, FOXES), null);
		refresh.fireEvent("click");
		Screen.idle(1);
		assertEquals(List.of(dateLabel(TODAY.plusDays(1))), Screen.labels(dateBar));
		assertEquals("1st Period", Screen.labels(table(scores)).get(4));

		prev.fireEvent("click");
		// Two clicks with no idle between them still step back two days, to yesterday; the new
		// file holds only tomorrow's game, so that day shows no games.
		prev.fireEvent("click");
		Screen.idle(1);
		assertEquals(List.of(dateLabel(TODAY.minusDays(1))), Screen.labels(dateBar));
		assertEquals(List.of("No games are scheduled for today."), Screen.labels(table(scores)));
	}

	@Test
	public void tappingAGameOpensItsBoxScoreWhoseGameSheetAndCloseWork() throws IOException
	{
		ViewProxy scores = launch(game(TODAY, "Final", "Lakers Gardens", FOXES, LAKERS, "1-1", "0-2", "1-0"));
		ViewProxy row = table(scores).getChildren().get(0);
		// Clicking a label inside the row opens the detail, which is appended as the scores view's
		// last child.
		Screen.find(row, "Label").get(0).fireEvent("click");
		ViewProxy detail = scores.getChildren().get(scores.getChildren().size() - 1);
		// The labels read venue, status, the two names, the periods as visitor/home pairs (1-1,
		// 0-2, 1-0), totals 2 and 3, power plays as goals over chances (1/4, 0/2), and shots 28
		// and 31.
		assertEquals(List.of("Lakers Gardens", "Final", "Riverside Foxes", "Northbay Lakers", "1", "1", "0", "2", "1", "0", "2", "3", "1/4", "0/2", "28", "31"), Screen.labels(detail));

		List<ViewProxy> buttons = Screen.find(detail, "Button");
		assertEquals("Game Sheet", Screen.text(buttons.get(0)));
		// Game Sheet opens the report URL through a VIEW intent and also removes the detail.
		buttons.get(0).fireEvent("click");
		Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://reports.example/" + TODAY + ".html", browser.getDataString());
		assertFalse(scores.getChildren().contains(detail));

		// Clicking the row itself also opens the detail; its second button is Close.
		row.fireEvent("click");
		ViewProxy reopened = scores.getChildren().get(scores.getChildren().size() - 1);
		Screen.find(reopened, "Button").get(1).fireEvent("click");
		assertFalse(scores.getChildren().contains(reopened));
	}

	@Test
	public void overtimeAndShootoutAddTheirColumnsAndAScheduledGameHasNoGameSheet() throws IOException
	{
		ViewProxy scores = launch(game(TODAY, "Final OT", "Den", FOXES, LAKERS, "1-0", "0-1", "1-1", "0-1")
			+ game(TODAY, "Final SO", "Den", FOXES, LAKERS, "1-0", "0-1", "1-1", "0-0", "0-1")
			+ game(TODAY, "7:00 PM", "Den", FOXES, LAKERS));
		List<ViewProxy> rows = table(scores).getChildren();
		rows.get(0).fireEvent("click");
		List<String> overtime = Screen.labels(scores.getChildren().get(scores.getChildren().size() - 1));
		// A fourth period adds an OT column, so labels 4 to 13 are the four visitor/home pairs
		// followed by the totals 2 and 3.
		assertEquals(List.of("1", "0", "0", "1", "1", "1", "0", "1", "2", "3"), overtime.subList(4, 14));
		assertEquals("F/OT", overtime.get(1));

		rows.get(1).fireEvent("click");
		List<String> shootout = Screen.labels(scores.getChildren().get(scores.getChildren().size() - 1));
		// The shootout adds a fifth pair, 0-1, which pushes the totals to indices 14 and 15.
		assertEquals(List.of("1", "0", "0", "1", "1", "1", "0", "0", "0", "1", "2", "3"), shootout.subList(4, 16));

		rows.get(2).fireEvent("click");
		ViewProxy scheduled = scores.getChildren().get(scores.getChildren().size() - 1);
		// A game with no periods still shows 16 labels, the same count as a three-period final,
		// but it has only a Close button.
		assertEquals(16, Screen.labels(scheduled).size());
		assertEquals(List.of("Close"), Screen.find(scheduled, "Button").stream().map(Screen::text).toList());
	}

	@Test
	public void cleanXmlRewritesApostrophesAmpersandsAndTheTicketAndAudioUrls() throws IOException
	{
		// The team name carries &apos; and the venue a bare &, and the ticket and audio URLs add &
		// and angle brackets. The row must still parse, showing the apostrophe and "and" in place
		// of &.
		String game = game(TODAY, "7:00 PM", "Den & Centre", "STA|St. Anne&apos;s Saints|0|0|0|0", LAKERS)
			.replace("<Venue>", "<TicketsUrl>http://tickets.example/?a=1&b=<2></TicketsUrl><AudioUrl>http://audio.example/<live></AudioUrl><Venue>");
		ViewProxy scores = launch(game);
		assertEquals(List.of("St. Anne's Saints", "Northbay Lakers", "0", "3", "Den and Centre 7:00 PM"), Screen.labels(table(scores)));
	}
}
