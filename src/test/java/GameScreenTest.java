/*
 * Drives the human seat's turn with simulated keys and checks GamePlayer's static menu state
 * (menuCount, menuTexts, menuSelector and uiStage) and the seat's amount. Every test starts a game
 * for Ann through Phone. Where the deal would not give the needed situation, a test changes game
 * fields inside synchronized (game). The last tests pause, hide and resume the canvas and answer
 * the new-game prompt, checking screenState and whether the same game object remains.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;

import org.junit.Test;

/** The game's keys: the action menu, the amount editor, the hint, pause and the new-game prompt. */
public class GameScreenTest
{
	@Test
	public void actionMenuMovesAndTheCheckCallKeyActs() throws Exception
	{
		PokerGame game = Phone.newGame("Ann");
		Phone.humanTurn(game);
		assertEquals(3, GamePlayer.menuCount);
		assertEquals("CALL: " + game.playerPotContribution(0), GamePlayer.menuTexts[0]);
		assertEquals("RAISE", GamePlayer.menuTexts[1]);
		assertEquals("FOLD", GamePlayer.menuTexts[2]);
		// With three entries, DOWN goes 0, 1, 2 and wraps back to 0, and UP from 0 wraps to 2.
		Phone.play(game, Phone.DOWN, Phone.DOWN, Phone.DOWN);
		assertEquals(0, GamePlayer.menuSelector);
		Phone.play(game, Phone.UP);
		assertEquals(2, GamePlayer.menuSelector);
		int level = game.currentBetLevel;
		// The check/call key acts at once whatever entry is selected, and the call lifts the
		// seat's position to the bet level read before it.
		Phone.play(game, Canvas.KEY_NUM1);
		Phone.waitFor(() -> game.players[0].kind == 'c', 2000);
		assertEquals(level, game.players[0].position);
	}

	@Test
	public void amountEditorKeepsTheRaiseBetweenTheMinimumAndAllIn() throws Exception
	{
		PokerGame game = Phone.newGame("Ann");
		Phone.humanTurn(game);
		GamePlayer human = game.players[0];
		// DOWN then FIRE picks RAISE and opens the amount editor with RAISE still selected.
		Phone.play(game, Phone.DOWN, Phone.FIRE);
		assertEquals(3, GamePlayer.uiStage);
		assertEquals(1, GamePlayer.menuSelector);
		int minimum = game.currentBetLevel + game.minRaise(0);
		assertEquals(minimum, human.amount);
		Phone.play(game, Phone.LEFT, Phone.LEFT);
		assertEquals(minimum, human.amount);
		Phone.play(game, Phone.RIGHT, Phone.RIGHT);
		// LEFT cannot go below the minimum, and each RIGHT adds 10, so two presses give minimum +
		// 20.
		assertEquals(minimum + 20, human.amount);
		// held right speeds up until all the chips
		Phone.ui(() -> GMIDlet.canvas.keyPressed(Phone.RIGHT));
		Phone.waitFor(() -> human.amount == game.maxStake(0), 10000);
		Phone.ui(() -> GMIDlet.canvas.keyReleased(Phone.RIGHT));
		Phone.play(game, Phone.RIGHT);
		assertEquals(1000, human.amount);
		Phone.play(game, Phone.FIRE);
		Phone.waitFor(() -> human.isEmpty(), 2000);
		// FIRE at the full stack puts every chip in, which empties the seat and leaves it in state
		// 5.
		assertEquals(5, human.state);
	}

	@Test
	public void potLimitBetKeyOnTheAllInOrFoldMenuOpensThePotMenu() throws Exception
	{
		PokerGame game = Phone.newGame("Ann");
		Phone.humanTurn(game);
		synchronized (game)
		{
			game.bettingLimitType = 1;
			// Setting the stack equal to the call leaves only all-in or fold, so showMenu builds
			// two entries.
			game.players[0].remaining = game.playerPotContribution(0);
			game.players[0].showMenu(0);
		}
		assertEquals(2, GamePlayer.menuCount);
		// In pot limit, the bet key turns that menu into the three-entry pot menu.
		Phone.play(game, Canvas.KEY_NUM3);
		assertEquals(4, GamePlayer.uiStage);
		assertEquals(3, GamePlayer.menuCount);
		assertEquals("POT", GamePlayer.menuTexts[0]);
		assertEquals("BACK", GamePlayer.menuTexts[2]);
	}

	@Test
	public void hintShowsAdviceStrengthAndPotOddsAndTheKeyAgainGoesBack() throws Exception
	{
		PokerGame game = Phone.newGame("Ann");
		Phone.humanTurn(game);
		Phone.play(game, Canvas.KEY_NUM9);
		assertEquals(5, GamePlayer.uiStage);
		String[] hint = GamePlayer.menuTexts;
		assertTrue(hint[0], hint[0].equals("FOLD") || hint[0].startsWith("CALL") || hint[0].equals("RAISE"));
		assertTrue(hint[1], hint[1].matches("STRENGTH: \\d+%"));
		int pot = game.potTotal, call = game.playerPotContribution(0);
		// Pot odds are pot over call to one decimal, using integer arithmetic: pot 30 and call 20
		// give 30/20 = 1 and 300/20 % 10 = 5, so "POT ODDS: 1.5:1".
		assertEquals("POT ODDS: " + pot / call + "." + pot * 10 / call % 10 + ":1", hint[2]);
		// other keys wait while the hint is open
		Phone.play(game, Canvas.KEY_NUM7);
		Thread.sleep(200);
		assertEquals(game.humanPlayerIndex, game.currentPlayerIndex);
		Phone.play(game, Canvas.KEY_NUM9);
		assertEquals(0, GamePlayer.uiStage);
		assertEquals("RAISE", GamePlayer.menuTexts[1]);
	}

	@Test
	public void pauseAndContinueAlsoWhenTheProgramIsHidden() throws Exception
	{
		PokerCanvas canvas = Phone.home();
		PokerGame game = Phone.newGame("Ann");
		Phone.press(Phone.SOFT_RIGHT);
		// The right soft key pauses, which puts the canvas on the main menu with the game stopped.
		assertEquals(0, canvas.screenState);
		assertFalse(canvas.gameRunning);
		synchronized (game)
		{
			game.potTotal = 12345;
		}
		Thread.sleep(1500);
		// A value set while paused is unchanged 1.5 s later, so nothing moved the game during the
		// pause.
		assertEquals(12345, game.potTotal);
		Phone.press(Phone.FIRE);
		assertEquals(10, canvas.screenState);
		assertTrue(canvas.gameRunning);
		assertSame(game, canvas.game);
		// hidden by another screen and shown again: the menu with the game paused
		Phone.ui(() -> GMIDlet.display.setCurrent(new Form("call")));
		Phone.shown(Form.class);
		Phone.ui(() -> GMIDlet.display.setCurrent(canvas));
		Phone.shown(PokerCanvas.class);
		Phone.waitFor(() -> canvas.screenState == 0, 2000);
		assertFalse(canvas.gameRunning);
		assertTrue(canvas.menuBackground != null);
		Phone.press(Phone.FIRE);
		assertEquals(10, canvas.screenState);
		assertSame(game, canvas.game);
	}

	@Test
	public void newGamePromptYesStartsAFreshGameAndNoGoesBack() throws Exception
	{
		PokerCanvas canvas = Phone.home();
		PokerGame game = Phone.newGame("Ann");
		Phone.press(Canvas.KEY_NUM0);
		// Key 0 opens the new-game prompt and stops the game.
		assertEquals(16, canvas.screenState);
		assertFalse(canvas.gameRunning);
		Phone.press(Phone.SOFT_RIGHT);
		assertEquals(10, canvas.screenState);
		assertSame(game, canvas.game);
		Phone.press(Canvas.KEY_NUM0, Phone.FIRE);
		Phone.waitFor(() -> canvas.screenState == 10 && canvas.game != game, 10000);
		assertNotSame(game, canvas.game);
		// The old game's private running flag is false, and the human's name passes to the new
		// game.
		assertFalse((boolean) Phone.field(game, "running"));
		assertEquals("Ann", canvas.game.players[0].playerName);
	}
}
