/*
 * Tests the poker rules directly, and the game loop through the canvas. Some tests let the loop
 * deal while the human seat presses keys. Others build a game with table, which deals one hand
 * with no loop running, and then step the betting with decide. The showdown tests seat hole cards
 * in playerHandStats, set stakes and call settle, and several check that the eight stacks plus the
 * pot still total 8000.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** The game's rules and its loop. */
public class GameTest
{
	// cards: rank + 13 * suit, rank 0 a deuce .. 12 an ace; suits clubs, diamonds, hearts, spades
	static int c(int rank, int suit)
	{
		// For example, c(12, 3) = 12 + 39 = 51, the ace of spades; all 52 cards map to 0..51.
		return rank + 13 * suit;
	}

	static int value(int... cards)
	{
		// Values the cards with the game's evaluator; the tests read the category from bit 20 up
		// and ranks in 4-bit groups below it.
		return PokerGame.handValue(cards, cards.length);
	}

	/** A game that the test drives itself: no loop runs, but the seats reach it as GMIDlet.canvas.game. */
	static PokerGame table() throws Exception
	{
		PokerCanvas canvas = Phone.home();
		// canvas.game is set before startHand, so the seats already find the game while it deals.
		PokerGame game = new PokerGame(null, canvas);
		canvas.game = game;
		game.startHand();
		return game;
	}

	/** A table at the river on board, every seat folded with nothing put in; the test seats the hands. */
	static PokerGame showdown(int... board) throws Exception
	{
		PokerGame game = table();
		// Slot 0 holds the board's card count, five, and the cards follow in slots 1 to 5.
		game.boardCards[0] = 5;
		System.arraycopy(board, 0, game.boardCards, 1, 5);
		for (int i = 0; i < 8; i++)
		{
			game.players[i].position = 0;
			game.players[i].fold();
		}
		return game;
	}

	static int chips(PokerGame game)
	{
		// There are eight seats of 1000 each, so this sum stays 8000 while chips only move between
		// stacks and the pot.
		int sum = game.potTotal;
		for (int i = 0; i < 8; i++)
			sum += game.players[i].remaining;
		return sum;
	}

	/** The seat to act takes decision (GamePlayer.perform's codes), raising to amount. */
	static void decide(PokerGame game, int decision, int amount) throws Exception
	{
		GamePlayer p = game.players[game.currentPlayerIndex];
		p.yield = decision;
		p.amount = amount;
		// act is private, so it is called by reflection after the seat's choice is set.
		java.lang.reflect.Method act = PokerGame.class.getDeclaredMethod("act");
		act.setAccessible(true);
		act.invoke(game);
	}

	@Test
	public void handsArePlayedThroughTheLoopWithThePlayersKeys() throws Exception
	{
		PokerGame game = Phone.newGame("Ann");
		int firstButton = -1;
		boolean showdownSeen = false;
		long end = System.currentTimeMillis() + 120000;
		// Loops until a showdown has been seen and the button has moved off the first hand's seat,
		// or fails after two minutes.
		while (game.dealerIndex == firstButton || firstButton < 0 || !showdownSeen)
		{
			assertTrue("no second hand in time", System.currentTimeMillis() < end);
			assertEquals(10, GMIDlet.canvas.screenState);
			synchronized (game)
			{
				assertEquals(8000, chips(game));
				int phase = (int) Phone.field(game, "phase");
				if (phase > 0 && firstButton < 0)
					firstButton = game.dealerIndex;
				if (phase == 3 && !showdownSeen)
				{
					showdownSeen = true;
					int best = -1;
					// The seat still in with the highest first playerHandStats entry must be the
					// one that opens the result message.
					for (int i = 0; i < 8; i++)
						if (game.isSeatActive(i) && (best < 0 || game.playerHandStats[i][0] > game.playerHandStats[best][0]))
							best = i;
					String message = (String) Phone.field(game, "message");
					assertTrue(message, message.startsWith(game.players[best].playerName));
				}
				GamePlayer human = game.players[0];
				// small calls with the check/call key, anything dearer folded with the fold key
				if (game.currentPlayerIndex == 0 && game.tickPending && human.turnStart != 0
						&& System.currentTimeMillis() - human.turnStart > 600)
					Phone.press(game.playerPotContribution(0) <= 50 ? Canvas.KEY_NUM1 : Canvas.KEY_NUM7);
			}
			Thread.sleep(20);
		}
		assertNotEquals(firstButton, game.dealerIndex);
	}

	@Test
	public void gameOverWhenNoOpponentHasChipsShowsLastFramesThenCountdownThenMenu() throws Exception
	{
		PokerCanvas canvas = Phone.home();
		PokerGame game = Phone.newGame("Ann");
		Phone.humanTurn(game);
		// The human folds, and the test waits for the showdown before emptying every other stack,
		// so the next hand finds no opponent with chips.
		Phone.press(Canvas.KEY_NUM7);
		Phone.waitFor(() -> (int) Phone.field(game, "phase") == 3, 60000);
		synchronized (game)
		{
			for (int i = 1; i < 8; i++)
				game.players[i].remaining = 0;
		}
		// Screen 13 or 14 shows first, then the menu, after which the canvas holds no game.
		Phone.waitFor(() -> canvas.screenState == 13 || canvas.screenState == 14, 5000);
		Phone.waitFor(() -> canvas.screenState == 0, 10000);
		assertNull(canvas.game);
		assertFalse(canvas.gameRunning);
	}

	@Test
	public void handCategoriesKickersWheelAndTies()
	{
		int straightFlush = value(c(8, 3), c(9, 3), c(10, 3), c(11, 3), c(12, 3), c(0, 0), c(1, 1));
		int quads = value(c(5, 0), c(5, 1), c(5, 2), c(5, 3), c(12, 0), c(0, 1), c(1, 2));
		int fullHouse = value(c(5, 0), c(5, 1), c(5, 2), c(7, 3), c(7, 0), c(7, 1), c(1, 2));
		int flush = value(c(1, 2), c(4, 2), c(6, 2), c(9, 2), c(11, 2), c(12, 0), c(12, 1));
		int straight = value(c(3, 0), c(4, 1), c(5, 2), c(6, 3), c(7, 0), c(12, 1), c(12, 2));
		int wheel = value(c(12, 0), c(0, 1), c(1, 2), c(2, 3), c(3, 0), c(9, 1), c(10, 2));
		int trips = value(c(9, 0), c(9, 1), c(9, 2), c(0, 3), c(4, 0), c(6, 1), c(11, 2));
		int twoPair = value(c(9, 0), c(9, 1), c(3, 2), c(3, 3), c(4, 0), c(6, 1), c(11, 2));
		int pair = value(c(9, 0), c(9, 1), c(2, 2), c(0, 3), c(4, 0), c(6, 1), c(11, 2));
		int high = value(c(9, 0), c(7, 1), c(2, 2), c(0, 3), c(4, 0), c(6, 1), c(11, 2));
		int[] order = { high, pair, twoPair, trips, straight, flush, fullHouse, quads, straightFlush };
		// value >> 20 is the category, from 0 for high card up to 8 for straight flush, and each
		// category beats the one below it.
		for (int i = 0; i < order.length; i++)
			assertEquals(i, order[i] >> 20);
		for (int i = 1; i < order.length; i++)
			assertTrue(order[i] > order[i - 1]);
		// the wheel is the lowest straight, five high
		assertEquals(4, wheel >> 20);
		assertTrue(wheel < straight);
		// Bits 16 to 19 hold the top rank; 3 is a five, so A-2-3-4-5 counts as five high.
		assertEquals(3, wheel >> 16 & 15);
		// kickers decide equal pairs; the sixth and seventh cards do not
		int pairAceKicker = value(c(9, 0), c(9, 1), c(12, 2), c(0, 3), c(4, 0), c(6, 1), c(2, 2));
		int pairKingKicker = value(c(9, 2), c(9, 3), c(11, 2), c(0, 3), c(4, 0), c(6, 1), c(2, 2));
		assertTrue(pairAceKicker > pairKingKicker);
		// Both hands are a pair of jacks with ace, king and queen kickers; their different sixth
		// and seventh cards leave the two values equal.
		assertEquals(value(c(9, 0), c(9, 1), c(12, 0), c(11, 1), c(10, 2), c(1, 3), c(0, 0)),
				value(c(9, 2), c(9, 3), c(12, 1), c(11, 2), c(10, 3), c(2, 0), c(3, 1)));
		// two pair with the best kicker of the three left
		assertEquals(11, twoPair >> 8 & 15);
		// full house from two trips takes the higher as the three
		assertEquals(value(c(7, 0), c(7, 1), c(7, 2), c(5, 0), c(5, 1)),
				value(c(5, 0), c(5, 1), c(5, 2), c(7, 0), c(7, 1), c(7, 2), c(1, 1)));
	}

	@Test
	public void sidePotsGoToTheBestHandThatPaidInAndUncalledChipsGoBack() throws Exception
	{
		PokerGame game = showdown(c(0, 0), c(3, 1), c(7, 2), c(9, 3), c(2, 0));
		// seat 1: aces, all-in for 100; seat 2: kings, 300; seat 3: queens, 300; seat 4 folded after
		// 50; seat 5 put in 500, 200 of them uncalled, with nothing
		int[][] holes = { {}, { c(12, 1), c(12, 2) }, { c(11, 1), c(11, 2) }, { c(10, 1), c(10, 2) },
				{ c(1, 0), c(2, 1) }, { c(1, 2), c(2, 3) } };
		// position is the chips each seat put in this hand, and the pot is their sum, 1250.
		int[] stakes = { 0, 100, 300, 300, 50, 500 };
		game.potTotal = 0;
		for (int i = 1; i <= 5; i++)
		{
			game.playerHandStats[i][1] = holes[i][0];
			game.playerHandStats[i][2] = holes[i][1];
			game.players[i].position = stakes[i];
			game.players[i].remaining = 1000 - stakes[i];
			game.players[i].state = i == 4 ? 2 : 0;
			game.potTotal += stakes[i];
		}
		game.settle();
		// main pot: 100 from each of 1, 2, 3, 5 and 50 from 4
		assertEquals(900 + 450, game.players[1].remaining);
		// side pot: 200 more from 2, 3 and 5
		assertEquals(700 + 600, game.players[2].remaining);
		assertEquals(700, game.players[3].remaining);
		assertEquals(950, game.players[4].remaining);
		// Seat 5 loses both pots with a pair of fours, and only the 200 nobody matched comes back
		// to it.
		assertEquals(500 + 200, game.players[5].remaining);
		assertEquals(0, game.potTotal);
	}

	@Test
	public void tiesSplitThePotWithTheOddChipToTheFirstSeatAfterTheButton() throws Exception
	{
		// Ten to ace on the board is a straight that every seat plays, so all three hands tie.
		PokerGame game = showdown(c(8, 0), c(9, 1), c(10, 2), c(11, 3), c(12, 0));
		game.dealerIndex = 4;
		int[] stakes = { 0, 0, 101, 101, 0, 0, 99, 0 };
		game.potTotal = 301;
		for (int i : new int[] { 2, 3, 6 })
		{
			game.players[i].position = stakes[i];
			game.players[i].remaining = 0;
			game.players[i].state = 0;
			// The hole cards are deuces and threes in mixed suits, too low to improve on the
			// board.
			game.playerHandStats[i][1] = c(0, i % 4);
			game.playerHandStats[i][2] = c(1, (i + 1) % 4);
		}
		game.settle();
		// 297 in three, then 4 between seats 2 and 3; seat 6, first after the button, gets the odd chip
		assertEquals(99, game.players[6].remaining);
		assertEquals(99 + 2, game.players[2].remaining);
		assertEquals(99 + 2, game.players[3].remaining);
	}

	@Test
	public void aRaiseMustBeAtLeastTheLastRaiseAndReopensTheRound() throws Exception
	{
		PokerGame game = table();
		assertEquals(20, game.bigBlind);
		assertEquals(20, game.minRaise(game.currentPlayerIndex));
		int raiser = game.currentPlayerIndex;
		decide(game, 1, 100);
		assertEquals(100, game.currentBetLevel);
		assertEquals(80, game.minRaise(game.currentPlayerIndex));
		assertEquals(2, game.actionsTaken);
		assertEquals(7, game.actionsLeft);
		// a smaller re-raise all-in does not lower the minimum raise
		game.players[game.currentPlayerIndex].remaining = 150;
		// Decision 5 is all-in: 150 is only 50 over 100, less than 80, so the minimum raise stays
		// 80.
		decide(game, 5, 0);
		assertEquals(150, game.currentBetLevel);
		assertEquals(80, game.minRaise(game.currentPlayerIndex));
		assertEquals(1000, game.maxStake(raiser));
		// The total falls by 850 because the test cut that seat's stack from 1000 to 150.
		assertEquals(8000 - 1000 + 150, chips(game));
	}

	@Test
	public void aHandWonByFoldsGivesThePotToTheLastSeatWithoutShowingCards() throws Exception
	{
		PokerGame game = table();
		int big = (game.dealerIndex + 2) % 8;
		// Each seat to act folds until one remains, and the test expects the big blind to be that
		// seat.
		while (game.activePlayerCount > 1)
			decide(game, 2, 0);
		assertEquals(2, (int) Phone.field(game, "phase"));
		game.settle();
		// The big blind gets its own 20 back plus the 10 the small blind posted.
		assertEquals(1000 + 10, game.players[big].remaining);
		assertFalse((boolean) Phone.field(game, "showCards"));
		assertTrue(((String) Phone.field(game, "message")).startsWith(game.players[big].playerName));
		assertEquals(8000, chips(game));
	}

	@Test
	public void seatsWithNoChipsLeaveAndTheButtonAndBlindsSkipThem() throws Exception
	{
		PokerGame game = table();
		game.potTotal = 0;
		for (int i = 0; i < 8; i++)
			game.players[i].remaining = 1000;
		game.players[2].remaining = 0;
		game.players[1].remaining = 0;
		game.finishHand();
		assertTrue(game.players[1].finished && game.players[2].finished);
		assertEquals(0, (int) Phone.field(game, "phase"));
		game.dealerIndex = 0;
		game.startHand();
		// From button 0, the button skips finished seats 1 and 2 to reach seat 3; the small blind
		// is seat 4, the big blind seat 5, and seat 6 acts first.
		assertEquals(3, game.dealerIndex);
		assertEquals(6, game.activePlayerCount);
		assertFalse(game.isSeatActive(1));
		assertEquals('s', game.players[4].kind);
		assertEquals('B', game.players[5].kind);
		assertEquals(6, game.currentPlayerIndex);
	}

	@Test
	public void blindsRiseAsHandsGoBy() throws Exception
	{
		PokerGame game = table();
		// Counting the deal made by table, hands one to eight play at a big blind of 20, and the
		// ninth raises it to 30.
		for (int i = 1; i < 8; i++)
			game.startHand();
		assertEquals(20, game.bigBlind);
		game.startHand();
		assertEquals(30, game.bigBlind);
	}
}
