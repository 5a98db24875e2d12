/*
 * Checks name entry before a game, quitting and exiting a paused game into the score offer, and
 * the local high-score list. clearScores empties the record store that ScoreEntry opened, so a
 * test can start with no scores. declineOffer puts the canvas straight on the offer screen with a
 * given score and answers NO, which saves the score locally under the name Ann. Saved lists are
 * read back with ScoreBoard.loadScores as name and score pairs.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** Name entry, the score offer and the local high scores. */
public class NameAndScoresTest
{
	private static void clearScores() throws Exception
	{
		// The store is reached through the canvas's midlet, the one that ScoreEntry opened.
		RecordStore store = GMIDlet.canvas.midlet.scoreEntry.recordStore;
		RecordEnumeration records = store.enumerateRecords(null, null, false);
		while (records.hasNextElement())
			store.deleteRecord(records.nextRecordId());
	}

	/** The score offer's NO for score, as the offer shows after a game. */
	private static void declineOffer(int score) throws Exception
	{
		ScoreBoard.setPlayerName("Ann");
		Phone.ui(() -> {
			GMIDlet.canvas.score = score;
			GMIDlet.canvas.screenState = 27;
		});
		Phone.press(Phone.SOFT_RIGHT);
	}

	@Test
	public void newGameTakesATypedNameThenSubmitLoadsTheTable() throws Exception
	{
		PokerCanvas canvas = Phone.home();
		Phone.press(Phone.FIRE);
		assertEquals(113, canvas.screenState);
		// A blank name trims to empty, which leaves playerName null.
		Phone.enterName("  ");
		assertNull(canvas.playerName);
		// with no name, fire on Submit opens the text input again
		Phone.press(Phone.DOWN);
		Phone.enterName("Bob");
		assertEquals("Bob", canvas.playerName);
		assertEquals(113, canvas.screenState);
		Phone.press(Phone.FIRE);
		// Screen 20 shows while the table loads, then screen 10 with the game running.
		assertEquals(20, canvas.screenState);
		Phone.waitFor(() -> canvas.screenState == 10 && canvas.gameRunning, 10000);
		assertEquals("Bob", canvas.game.players[canvas.game.humanPlayerIndex].playerName);
		// the name is kept for the next game
		Phone.home();
		Phone.press(Phone.FIRE);
		assertEquals("Bob", canvas.playerName);
	}

	@Test
	public void quittingAPausedGameAsksFirstThenOffersTheScore() throws Exception
	{
		PokerCanvas canvas = Phone.home();
		PokerGame game = Phone.newGame("Ann");
		Phone.press(Phone.SOFT_RIGHT, Phone.UP, Phone.UP, Phone.FIRE);
		assertEquals(12, canvas.screenState);
		// NO on the quit question returns to the menu with the game kept.
		Phone.press(Phone.SOFT_RIGHT);
		assertEquals(0, canvas.screenState);
		assertEquals(game, canvas.game);
		Phone.press(Phone.UP, Phone.UP, Phone.FIRE, Phone.FIRE);
		assertEquals(27, canvas.screenState);
		// The offered score is the human's chips, and the canvas drops the game.
		assertEquals(game.getPlayerChips(), canvas.score);
		assertNull(canvas.game);
	}

	@Test
	public void declinedOfferSavesTheScoreLocallyAndExitWhilePausedLeadsToTheOffer() throws Exception
	{
		PokerCanvas canvas = Phone.home();
		clearScores();
		PokerGame game = Phone.newGame("Ann");
		// From the paused menu, one UP picks exit, which also leads to the offer.
		Phone.press(Phone.SOFT_RIGHT, Phone.UP, Phone.FIRE);
		assertEquals(27, canvas.screenState);
		Phone.press(Phone.SOFT_RIGHT);
		assertEquals(0, canvas.screenState);
		assertNull(canvas.game);
		assertArrayEquals(new String[][] { { "Ann", String.valueOf(game.getPlayerChips()) } },
				new ScoreBoard().loadScores());
	}

	@Test
	public void highScoresShowsTheBoardAndFireReturns() throws Exception
	{
		PokerCanvas canvas = Phone.home();
		clearScores();
		Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE);
		assertEquals(22, canvas.screenState);
		Phone.press(Phone.FIRE);
		assertEquals(3, canvas.screenState);
	}

	@Test
	public void twoScoresAreKeptLowestFirst() throws Exception
	{
		Phone.home();
		clearScores();
		declineOffer(1500);
		declineOffer(700);
		// 700, saved after 1500, still comes first because the list is sorted lowest first.
		assertArrayEquals(new String[][] { { "Ann", "700" }, { "Ann", "1500" } }, new ScoreBoard().loadScores());
	}

	@Test
	public void onlyTheFiveBestScoresStay() throws Exception
	{
		Phone.home();
		clearScores();
		// Of these six scores, the lowest, 50, is dropped.
		int[] scores = { 300, 1200, 50, 800, 999, 400 };
		for (int score : scores)
			declineOffer(score);
		String[][] rows = new ScoreBoard().loadScores();
		assertEquals(5, rows.length);
		String[] kept = { "300", "400", "800", "999", "1200" };
		for (int i = 0; i < 5; i++)
			assertEquals(kept[i], rows[i][1]);
		// a score below the five best is not kept
		declineOffer(100);
		// 100 is below the lowest kept score, 300, so the list stays as it was.
		assertEquals("300", new ScoreBoard().loadScores()[0][1]);
		assertTrue(new ScoreBoard().loadScores().length == 5);
	}
}
