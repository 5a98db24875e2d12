import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * No-limit Texas Hold'em at eight seats, the human at humanPlayerIndex and seven computer seats
 * deciding through GamePlayer.perform. A card is 0..51: rank card % 13 (0 is a deuce, 12 an ace),
 * suit card / 13. Stakes are levels for the whole hand: a seat's position is all it put in this
 * hand and currentBetLevel the level to match.
 */
public final class PokerGame implements Runnable
{
	private static final int SEATS = 8;
	private static final int START_CHIPS = 1000;
	// hands played at one blind level
	private static final int HANDS_PER_LEVEL = 8;
	private static final String RANKS = "23456789TJQKA";
	private static final String SUITS = "cdhs";

	public GamePlayer players[] = new GamePlayer[SEATS];
	public int humanPlayerIndex = 0;
	public int currentPlayerIndex;
	// the dealer button
	public int dealerIndex = SEATS - 1;
	// 0 fixed limit, 1 pot limit, 2 no limit
	public int bettingLimitType = 2;
	public int currentBetLevel;
	public int potTotal;
	// bets and raises in this betting round, the big blind counting before the flop
	public int actionsTaken;
	// bets and raises in this hand
	public int raiseCount;
	// seats still to act in this betting round
	public int actionsLeft;
	// seats still in this hand
	public int activePlayerCount;
	public int bigBlind;
	public int blindLevels[] = { 20, 30, 40, 60, 80, 100, 150, 200, 300, 400, 600, 800, 1000, 1500, 2000 };
	// [0] how many community cards are out, then the cards
	public int boardCards[] = new int[6];
	// [seat][0] the showdown value, [1] and [2] the hole cards
	public int playerHandStats[][] = new int[SEATS][3];
	// every two-card holding's value with this board, by first card * 52 + second card
	public int cachedOdds[];
	public boolean debugMode = false;
	public boolean deferred = false;
	public boolean fastForward = false;
	public boolean tickPending = false;
	public int inputTicks = 0;
	public int inputFlags = 0;
	public String playerName;

	private PokerCanvas canvas;
	private Random random = new Random();
	private String texts[] = new String[200];
	private int deck[] = new int[52];
	private int dealt;
	private int lastRaise;
	private int handCount = 0;
	// seats dealt into this hand
	private boolean dealtIn[] = new boolean[SEATS];
	// 0 deal a hand, 1 betting, 2 showdown, 3 the hand's result on show
	private int phase = 0;
	private boolean showCards = false;
	private String message = null;
	private long wakeTime = 0;
	private int pressedKeys = 0;
	private boolean running = false;

	public PokerGame(GMIDlet midlet, PokerCanvas canvas)
	{
		this.canvas = canvas;
		loadTexts();
		for (int i = 0; i < SEATS; i++)
		{
			players[i] = new GamePlayer("", i);
			players[i].remaining = START_CHIPS;
			// no character yet
			players[i].character = -1;
		}
	}

	private void loadTexts()
	{
		try
		{
			InputStream in = getClass().getResourceAsStream("/texts.txt");
			StringBuffer line = new StringBuffer();
			int c;
			do
			{
				c = in.read();
				if (c == '\n' || c == -1)
				{
					String s = line.toString();
					int space = s.indexOf(' ');
					if (space > 0)
						texts[Integer.parseInt(s.substring(0, space))] = s.substring(space + 1);
					line.setLength(0);
				}
				else if (c != '\r')
				{
					line.append((char) c);
				}
			}
			while (c != -1);
			in.close();
		}
		catch (Exception e)
		{
			System.out.println("texts: " + e);
		}
	}

	public final String getText(int i)
	{
		return texts[i];
	}

	public final int nextRandom(int n)
	{
		return random.nextInt(n);
	}

	/** Starts play: the seats get their characters and places, and the game's loop runs. */
	public final void start()
	{
		int width = canvas.getWidth(), height = canvas.getHeight();
		// seat centres as fractions of the table, clockwise from the human at the bottom
		int xs[] = { 50, 15, 13, 15, 50, 85, 87, 85 };
		int ys[] = { 68, 60, 40, 20, 9, 20, 40, 60 };
		for (int i = 0; i < SEATS; i++)
		{
			GamePlayer p = players[i];
			p.character = (byte) GamePlayer.pickFreeCharacter(i);
			if (i == humanPlayerIndex)
			{
				p.setNameAndIndex(playerName, i);
			}
			else
			{
				p.setNameAndIndex(getText(140 + p.character), i);
				p.selectProfile(nextRandom(5));
				p.resetWeights();
			}
			p.setLocation(width * xs[i] / 100, height * ys[i] / 100);
		}
		running = true;
		new Thread(this).start();
	}

	public final void quit()
	{
		running = false;
	}

	public final int getPlayerChips()
	{
		return players[humanPlayerIndex].remaining;
	}

	/** The loop: it advances only while the canvas shows the running game. */
	public void run()
	{
		long last = System.currentTimeMillis();
		while (running)
		{
			long now = System.currentTimeMillis();
			if (canvas.gameRunning && canvas.screenState == 10)
			{
				tick(now, (int) (now - last));
				canvas.repaint();
			}
			last = now;
			try
			{
				Thread.sleep(50);
			}
			catch (InterruptedException e)
			{
			}
		}
	}

	private synchronized void tick(long now, int elapsed)
	{
		if (inputFlags != 0)
			inputTicks += elapsed;
		else
			inputTicks = 0;
		players[humanPlayerIndex].handleInput(pressedKeys, inputFlags, elapsed);
		pressedKeys = 0;
		// a menu of fewer entries than the last one starts at its top
		if (GamePlayer.menuSelector >= GamePlayer.menuCount)
			GamePlayer.menuSelector = 0;
		if (now < wakeTime)
			return;
		if (phase == 0)
		{
			startHand();
		}
		else if (phase == 1)
		{
			if (actionsLeft <= 0)
				nextRound();
			else
				act();
		}
		else if (phase == 2)
		{
			settle();
			wakeTime = now + 3000;
			phase = 3;
		}
		else
		{
			finishHand();
		}
	}

	// ---------------------------------------------------------------- the hand

	private int nextSeat(int seat)
	{
		do
			seat = (seat + 1) % SEATS;
		while (players[seat].finished);
		return seat;
	}

	/** The next seat after seat that is still in the hand and not all-in. */
	private int nextToAct(int seat)
	{
		for (int i = 1; i <= SEATS; i++)
		{
			int s = (seat + i) % SEATS;
			if (isSeatActive(s) && !players[s].waiting)
				return s;
		}
		return seat;
	}

	/** Seats in the hand that are not all-in, but for except. */
	private int countCanAct(int except)
	{
		int n = 0;
		for (int i = 0; i < SEATS; i++)
			if (i != except && isSeatActive(i) && !players[i].waiting)
				n++;
		return n;
	}

	public final boolean isSeatActive(int seat)
	{
		return dealtIn[seat] && !players[seat].finished && players[seat].state != 2;
	}

	final void startHand()
	{
		dealerIndex = nextSeat(dealerIndex);
		bigBlind = blindLevels[Math.min(handCount / HANDS_PER_LEVEL, blindLevels.length - 1)];
		handCount++;
		for (int i = 0; i < 52; i++)
			deck[i] = i;
		for (int i = 51; i > 0; i--)
		{
			int j = nextRandom(i + 1);
			int card = deck[i];
			deck[i] = deck[j];
			deck[j] = card;
		}
		dealt = 0;
		activePlayerCount = 0;
		for (int i = 0; i < SEATS; i++)
		{
			dealtIn[i] = !players[i].finished;
			if (dealtIn[i])
			{
				players[i].reset();
				playerHandStats[i][1] = deck[dealt++];
				playerHandStats[i][2] = deck[dealt++];
				activePlayerCount++;
			}
		}
		boardCards[0] = 0;
		cachedOdds = null;
		potTotal = 0;
		raiseCount = 0;
		message = null;
		showCards = false;
		fastForward = false;
		startRound();
		int small = nextSeat(dealerIndex);
		int big = nextSeat(small);
		postBlind(small, bigBlind / 2);
		players[small].markSmallBlind();
		postBlind(big, bigBlind);
		players[big].markBigBlind();
		currentBetLevel = bigBlind;
		actionsTaken = 1;
		currentPlayerIndex = nextToAct(big);
		actionsLeft = countCanAct(-1);
		if (actionsLeft == 1 && playerPotContribution(currentPlayerIndex) <= 0)
			actionsLeft = 0;
		phase = 1;
	}

	private void postBlind(int seat, int blind)
	{
		potTotal += players[seat].takeUpTo(blind);
		if (players[seat].isEmpty())
			players[seat].allIn();
	}

	/** A new betting round: the seats' actions are cleared and the first seat after the button acts. */
	private void startRound()
	{
		actionsTaken = 0;
		lastRaise = bigBlind;
		for (int i = 0; i < SEATS; i++)
			if (isSeatActive(i))
				players[i].clearAction();
		currentPlayerIndex = nextToAct(dealerIndex);
		actionsLeft = countCanAct(-1);
		// a lone seat that can still bet has no one to bet against
		if (actionsLeft == 1)
			actionsLeft = 0;
	}

	private void nextRound()
	{
		if (boardCards[0] == 5)
		{
			phase = 2;
			return;
		}
		int cards = boardCards[0] == 0 ? 3 : 1;
		for (int i = 0; i < cards; i++)
			boardCards[++boardCards[0]] = deck[dealt++];
		cachedOdds = oddsFor(boardCards);
		startRound();
		wakeTime = System.currentTimeMillis() + (fastForward ? 300 : 800);
	}

	private void act()
	{
		GamePlayer p = players[currentPlayerIndex];
		if (currentPlayerIndex == humanPlayerIndex && !tickPending)
		{
			tickPending = true;
			p.showMenu(0);
			GamePlayer.menuSelector = 0;
		}
		deferred = false;
		int decision = p.perform();
		if (deferred)
			return;
		int level = currentBetLevel;
		switch (decision)
		{
		case 0:
			potTotal += p.call(currentBetLevel);
			break;
		case 1:
			if (actionsTaken == 0)
				potTotal += p.bet(p.amount);
			else
				potTotal += p.raise(p.amount);
			break;
		case 2:
			p.fold();
			activePlayerCount--;
			break;
		case 5:
			potTotal += p.takeAll();
			break;
		}
		if (p.isEmpty() && p.state != 2)
			p.allIn();
		if (currentPlayerIndex == humanPlayerIndex && (p.state == 2 || p.waiting))
			fastForward = true;
		if (p.position > level)
		{
			// a full raise sets the next minimum raise; every other seat acts again
			if (p.position - level >= lastRaise)
				lastRaise = p.position - level;
			currentBetLevel = p.position;
			actionsTaken++;
			raiseCount++;
			actionsLeft = countCanAct(currentPlayerIndex);
		}
		else
		{
			actionsLeft--;
		}
		if (activePlayerCount == 1)
		{
			phase = 2;
			return;
		}
		currentPlayerIndex = nextToAct(currentPlayerIndex);
		wakeTime = System.currentTimeMillis() + (fastForward ? 150 : 700);
	}

	/**
	 * Uncalled chips go back, then the pot is split in layers by the stakes of the seats still in:
	 * each layer goes to the best hand among the seats that paid into it, ties split and the odd
	 * chip to the first winner after the button.
	 */
	final void settle()
	{
		showCards = activePlayerCount > 1;
		int stake[] = new int[SEATS];
		int top = -1;
		for (int i = 0; i < SEATS; i++)
		{
			if (!dealtIn[i])
				continue;
			stake[i] = players[i].position;
			if (top < 0 || stake[i] > stake[top])
				top = i;
			if (isSeatActive(i))
				playerHandStats[i][0] = handValue(i);
		}
		int second = 0;
		for (int i = 0; i < SEATS; i++)
			if (i != top && stake[i] > second)
				second = stake[i];
		if (stake[top] > second)
		{
			players[top].refund(stake[top] - second);
			potTotal -= stake[top] - second;
			stake[top] = second;
		}
		int winner = top;
		while (potTotal > 0)
		{
			int layer = 0;
			for (int i = 0; i < SEATS; i++)
				if (isSeatActive(i) && stake[i] > 0 && (layer == 0 || stake[i] < layer))
					layer = stake[i];
			if (layer == 0)
			{
				// what folded seats put in above every seat still in goes to the last winner
				players[winner].refund(potTotal);
				break;
			}
			int best = -1, winners = 0;
			boolean paid[] = new boolean[SEATS];
			for (int i = 0; i < SEATS; i++)
				if (isSeatActive(i) && stake[i] > 0)
				{
					paid[i] = true;
					if (playerHandStats[i][0] > best)
					{
						best = playerHandStats[i][0];
						winners = 0;
					}
					if (playerHandStats[i][0] == best)
						winners++;
				}
			int chips = 0;
			for (int i = 0; i < SEATS; i++)
			{
				int take = Math.min(stake[i], layer);
				chips += take;
				stake[i] -= take;
			}
			potTotal -= chips;
			int odd = chips % winners;
			for (int k = 1; k <= SEATS; k++)
			{
				int i = (dealerIndex + k) % SEATS;
				if (paid[i] && playerHandStats[i][0] == best)
				{
					players[i].refund(chips / winners + odd);
					odd = 0;
					winner = i;
					if (message == null)
						message = players[i].playerName + getText(161)
								+ (showCards ? getText(150 + (best >> 20)) : getText(159));
				}
			}
		}
	}

	/** Seats with no chips leave; with the human out or alone, the game is over. */
	final void finishHand()
	{
		if (showCards)
			for (int i = 0; i < SEATS; i++)
				if (i != humanPlayerIndex && !players[i].finished)
					players[i].updateWeights();
		int opponents = 0;
		for (int i = 0; i < SEATS; i++)
		{
			if (players[i].isEmpty())
				players[i].finished = true;
			if (i != humanPlayerIndex && !players[i].finished)
				opponents++;
		}
		if (players[humanPlayerIndex].finished || opponents == 0)
		{
			if (canvas.soundOn)
				GMIDlet.stopMusic();
			canvas.frame = 0;
			canvas.screenState = 13;
			canvas.repaint();
			return;
		}
		phase = 0;
	}

	// ---------------------------------------------------------------- what the seats read

	/** Chips seat must add to match the bet level. */
	public final int playerPotContribution(int seat)
	{
		return currentBetLevel - players[seat].position;
	}

	/** The smallest raise step: the big blind, or the last full raise. */
	public final int minRaise(int seat)
	{
		return lastRaise;
	}

	/** The highest stake level seat may go to: all its chips. */
	public final int maxStake(int seat)
	{
		return players[seat].position + players[seat].remaining;
	}

	/** Whether the seat to act has nothing to call. */
	public final boolean canCheck()
	{
		return playerPotContribution(currentPlayerIndex) == 0;
	}

	/** The human's menu changed stage: it is drawn again. */
	public final void refreshMenu()
	{
		canvas.repaint();
	}

	// ---------------------------------------------------------------- hand values

	/** seat's best five of its hole cards and the board. */
	private int handValue(int seat)
	{
		return handValue(withBoard(boardCards, playerHandStats[seat][1], playerHandStats[seat][2]), boardCards[0] + 2);
	}

	/** The board's cards, then c1 and c2, with room for one card more. */
	private static int[] withBoard(int board[], int c1, int c2)
	{
		int cards[] = new int[8];
		int n = board[0];
		for (int i = 0; i < n; i++)
			cards[i] = board[i + 1];
		cards[n] = c1;
		cards[n + 1] = c2;
		return cards;
	}

	/**
	 * The value of the best five of the first n cards: the category (0 high card .. 8 straight
	 * flush) shifted by 20, then the deciding ranks four bits each, so a larger value wins.
	 */
	static int handValue(int cards[], int n)
	{
		int count[] = new int[13];
		int suitMask[] = new int[4];
		int mask = 0;
		for (int i = 0; i < n; i++)
		{
			int rank = cards[i] % 13;
			count[rank]++;
			suitMask[cards[i] / 13] |= 1 << rank;
			mask |= 1 << rank;
		}
		int flush = -1;
		for (int s = 0; s < 4; s++)
			if (bits(suitMask[s]) >= 5)
				flush = s;
		if (flush >= 0 && straightHigh(suitMask[flush]) >= 0)
			return 8 << 20 | straightHigh(suitMask[flush]) << 16;
		int quad = -1, trip = -1, trip2 = -1, pair = -1, pair2 = -1;
		for (int r = 12; r >= 0; r--)
		{
			if (count[r] == 4)
				quad = r;
			else if (count[r] == 3 && trip < 0)
				trip = r;
			else if (count[r] == 3)
				trip2 = r;
			else if (count[r] == 2 && pair < 0)
				pair = r;
			else if (count[r] == 2 && pair2 < 0)
				pair2 = r;
		}
		if (quad >= 0)
			return ranks(mask & ~(1 << quad), 1, 7 << 20 | quad << 16, 12);
		if (trip >= 0 && (trip2 >= 0 || pair >= 0))
			return 6 << 20 | trip << 16 | Math.max(trip2, pair) << 12;
		if (flush >= 0)
			return ranks(suitMask[flush], 5, 5 << 20, 16);
		if (straightHigh(mask) >= 0)
			return 4 << 20 | straightHigh(mask) << 16;
		if (trip >= 0)
			return ranks(mask & ~(1 << trip), 2, 3 << 20 | trip << 16, 12);
		if (pair2 >= 0)
			return ranks(mask & ~(1 << pair | 1 << pair2), 1, 2 << 20 | pair << 16 | pair2 << 12, 8);
		if (pair >= 0)
			return ranks(mask & ~(1 << pair), 3, 1 << 20 | pair << 16, 12);
		return ranks(mask, 5, 0, 16);
	}

	private static int bits(int mask)
	{
		int n = 0;
		for (; mask != 0; mask &= mask - 1)
			n++;
		return n;
	}

	/** Adds the highest k ranks of mask to value, from bit position shift down. */
	private static int ranks(int mask, int k, int value, int shift)
	{
		for (int r = 12; r >= 0 && k > 0; r--)
			if ((mask & 1 << r) != 0)
			{
				value |= r << shift;
				shift -= 4;
				k--;
			}
		return value;
	}

	/** The top rank of the best straight in mask, the ace also low (the wheel's top is the five), or -1. */
	private static int straightHigh(int mask)
	{
		int m = mask << 1 | (mask >> 12 & 1);
		for (int top = 13; top >= 4; top--)
			if ((m >> (top - 4) & 31) == 31)
				return top - 1;
		return -1;
	}

	/** Pre-flop strength of two hole cards in percent, from high card, pair, suit and gap. */
	public final int preFlopStrength(int c1, int c2)
	{
		int high = Math.max(c1 % 13, c2 % 13), low = Math.min(c1 % 13, c2 % 13);
		// points in half steps: ace 20, king 16, queen 14, jack 12, then the card's value
		int points = high == 12 ? 20 : high == 11 ? 16 : high == 10 ? 14 : high == 9 ? 12 : high + 2;
		if (high == low)
		{
			points = Math.max(2 * points, 10);
		}
		else
		{
			if (c1 / 13 == c2 / 13)
				points += 4;
			int gap = high - low - 1;
			points -= gap == 0 ? 0 : gap == 1 ? 2 : gap == 2 ? 4 : gap == 3 ? 8 : 10;
			if (gap <= 1 && high < 10)
				points += 2;
		}
		return Math.max(0, Math.min(100, points * 5 / 2));
	}

	/**
	 * The chance, scaled by 1024, that the next card lifts the hand to a better category that the
	 * board with that card does not reach alone; 0 once the board is full.
	 */
	public final int improveChance(int c1, int c2, int board[])
	{
		int n = board[0];
		if (n >= 5)
			return 0;
		int hand[] = withBoard(board, c1, c2);
		int common[] = new int[6];
		for (int i = 0; i < n; i++)
			common[i] = board[i + 1];
		int now = handValue(hand, n + 2) >> 20;
		int unseen = 0, better = 0;
		for (int card = 0; card < 52; card++)
		{
			if (seen(card, hand, n + 2))
				continue;
			unseen++;
			hand[n + 2] = card;
			common[n] = card;
			int category = handValue(hand, n + 3) >> 20;
			if (category > now && category > handValue(common, n + 1) >> 20)
				better++;
		}
		return (better << 10) / unseen;
	}

	private static boolean seen(int card, int cards[], int n)
	{
		for (int i = 0; i < n; i++)
			if (cards[i] == card)
				return true;
		return false;
	}

	/** Every two-card holding's value with board; -1 where a card is on the board. */
	final int[] oddsFor(int board[])
	{
		int odds[] = new int[52 * 52];
		int cards[] = withBoard(board, 0, 0);
		int n = board[0];
		for (int a = 0; a < 52; a++)
			for (int b = 0; b < 52; b++)
			{
				odds[a * 52 + b] = -1;
				if (b <= a || seen(a, cards, n) || seen(b, cards, n))
					continue;
				cards[n] = a;
				cards[n + 1] = b;
				odds[a * 52 + b] = handValue(cards, n + 2);
			}
		return odds;
	}

	/**
	 * The chance, scaled by 1024, that the hand beats every one of the other players - 1 seats in
	 * the hand, each holding any two unseen cards; ties count half.
	 */
	public final int winChance(int c1, int c2, int odds[], int board[], int players)
	{
		int mine = handValue(withBoard(board, c1, c2), board[0] + 2);
		int score = 0, holdings = 0;
		for (int i = 0; i < odds.length; i++)
		{
			int a = i / 52, b = i % 52;
			if (odds[i] < 0 || a == c1 || a == c2 || b == c1 || b == c2)
				continue;
			holdings++;
			score += mine > odds[i] ? 2 : mine == odds[i] ? 1 : 0;
		}
		int single = (score << 9) / holdings;
		int all = single;
		for (int i = 2; i < players; i++)
			all = all * single >> 10;
		return all;
	}

	// ---------------------------------------------------------------- keys

	public final synchronized void onKeyPressed(int keyCode)
	{
		if (canvas.screenState == 13)
		{
			canvas.beginCountdown();
			return;
		}
		// right soft key: pause to the main menu
		if (keyCode == -7)
		{
			canvas.pauseGame();
			canvas.repaint();
			return;
		}
		if (keyCode == Canvas.KEY_NUM0)
		{
			canvas.gameRunning = false;
			canvas.screenState = 16;
			canvas.repaint();
			return;
		}
		int bit = keyBit(keyCode);
		pressedKeys |= bit;
		inputFlags |= bit;
	}

	public final synchronized void onKeyReleased(int keyCode)
	{
		inputFlags &= ~keyBit(keyCode);
	}

	/** handleInput's bit for a key: 1 up, 2 down, 4 left, 8 right, 0x10 fire and the quick keys. */
	private int keyBit(int keyCode)
	{
		switch (keyCode)
		{
		case Canvas.KEY_NUM1:
			return 0x1000;
		case Canvas.KEY_NUM3:
			return 0x20;
		case Canvas.KEY_NUM7:
			return 0x4000;
		case Canvas.KEY_NUM9:
			return 0x10000;
		case Canvas.KEY_NUM2:
			return 1;
		case Canvas.KEY_NUM8:
			return 2;
		case Canvas.KEY_NUM4:
			return 4;
		case Canvas.KEY_NUM6:
			return 8;
		case Canvas.KEY_NUM5:
		case -6:
			return 0x10;
		}
		try
		{
			switch (canvas.getGameAction(keyCode))
			{
			case Canvas.UP:
				return 1;
			case Canvas.DOWN:
				return 2;
			case Canvas.LEFT:
				return 4;
			case Canvas.RIGHT:
				return 8;
			case Canvas.FIRE:
				return 0x10;
			}
		}
		catch (IllegalArgumentException e)
		{
		}
		return 0;
	}

	// ---------------------------------------------------------------- drawing

	/** The table, and during the human's turn the action or hint menu. */
	public final synchronized void render(Graphics g)
	{
		paintGame(g);
		int height = canvas.getHeight();
		if (phase == 1 && currentPlayerIndex == humanPlayerIndex && tickPending)
		{
			String menu[] = GamePlayer.menuTexts;
			int lineHeight = canvas.whiteFont.lineHeight + 3;
			int top = height - menu.length * lineHeight - 2;
			g.setColor(0x003300);
			g.fillRect(0, top - 3, canvas.getWidth(), height - top + 3);
			for (int i = 0; i < menu.length; i++)
				if (menu[i] != null)
					canvas.drawText(i == GamePlayer.menuSelector ? 1 : 2, g, menu[i], 8, top + i * lineHeight);
		}
		else if (message != null)
		{
			canvas.drawText(5, g, message, (canvas.getWidth() - BitmapFont.stringWidth(message)) / 2, height - 14);
		}
	}

	/** The table: seats, cards, board and pot. */
	public final synchronized void paintGame(Graphics g)
	{
		int width = canvas.getWidth(), height = canvas.getHeight();
		g.setClip(0, 0, width, height);
		g.setColor(0x000000);
		g.fillRect(0, 0, width, height);
		g.setColor(0x006600);
		g.fillArc(width / 10, height / 10, width * 8 / 10, height * 6 / 10, 0, 360);
		int centreY = height * 40 / 100;
		String pot = getText(160) + potTotal;
		canvas.drawText(5, g, pot, (width - BitmapFont.stringWidth(pot)) / 2, centreY - 26);
		for (int i = 0; i < boardCards[0]; i++)
			drawCard(g, boardCards[i + 1], width / 2 - 50 + i * 20, centreY - 12);
		for (int i = 0; i < SEATS; i++)
			drawSeat(g, i);
	}

	private void drawSeat(Graphics g, int seat)
	{
		GamePlayer p = players[seat];
		if (p.finished)
			return;
		int x = p.locX - 28, y = p.locY - 12;
		g.setColor(seat == currentPlayerIndex && phase == 1 ? 0xCC9900 : 0x333333);
		g.fillRect(x, y, 56, 24);
		canvas.drawText(6, g, p.playerName, x + 2, y + 2);
		canvas.drawText(4, g, String.valueOf(p.remaining), x + 2, y + 13);
		String label = p.currentLabel(false);
		if (label != null)
			canvas.drawText(5, g, label, x + 2, y + 26);
		if (seat == dealerIndex)
		{
			g.setColor(0xFFFFFF);
			g.fillArc(x + 46, y + 2, 8, 8, 0, 360);
		}
		if (!isSeatActive(seat))
			return;
		// the human's cards face up, the others' only at showdown
		boolean open = seat == humanPlayerIndex || showCards;
		for (int c = 1; c <= 2; c++)
		{
			if (open)
				drawCard(g, playerHandStats[seat][c], x + 8 + (c - 1) * 20, seat == humanPlayerIndex ? y - 26 : y - 6);
			else
			{
				g.setColor(0x000099);
				g.fillRect(x + 28 + c * 8, y + 12, 7, 10);
			}
		}
	}

	private void drawCard(Graphics g, int card, int x, int y)
	{
		g.setColor(0xFFFFFF);
		g.fillRect(x, y, 18, 24);
		int suit = card / 13;
		// hearts and diamonds red, clubs and spades black
		int type = suit == 1 || suit == 2 ? 1 : 3;
		canvas.drawText(type, g, RANKS.substring(card % 13, card % 13 + 1), x + 2, y + 2);
		canvas.drawText(type, g, SUITS.substring(suit, suit + 1), x + 8, y + 13);
	}
}
