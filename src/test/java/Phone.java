import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;

import org.microemu.app.Headless;

/**
 * Runs the game in MicroEmulator's headless host inside the test's JVM and presses its keys on the
 * host's UI thread, as a player's key presses arrive.
 */
final class Phone
{
	static final int SOFT_LEFT = -6, SOFT_RIGHT = -7;
	static final int UP = Canvas.KEY_NUM2, DOWN = Canvas.KEY_NUM8, LEFT = Canvas.KEY_NUM4, RIGHT = Canvas.KEY_NUM6,
			FIRE = Canvas.KEY_NUM5;

	interface Condition
	{
		boolean holds() throws Exception;
	}

	/** Starts the game once per JVM and waits for the first paint. */
	static PokerCanvas start() throws Exception
	{
		if (GMIDlet.canvas == null)
			Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "--propertiesjad", "poker.jad",
					"GMIDlet" });
		waitFor(() -> GMIDlet.canvas != null && GMIDlet.canvas.whiteFont != null, 10000);
		return GMIDlet.canvas;
	}

	/** Starts the game and gets past the splash screens to the main menu. */
	static PokerCanvas menu() throws Exception
	{
		PokerCanvas canvas = start();
		waitFor(() -> canvas.screenState != 111 && canvas.screenState != 112, 15000);
		while (canvas.screenState == 99)
		{
			press(FIRE);
			Thread.sleep(200);
		}
		return canvas;
	}

	/** Back to the main menu with no game, paused or running: the state of a fresh start. */
	static PokerCanvas home() throws Exception
	{
		PokerCanvas canvas = menu();
		ui(() -> {
			if (canvas.game != null)
				canvas.game.quit();
			canvas.pauseGame();
			canvas.game = null;
			canvas.playerName = null;
			Field paused = PokerCanvas.class.getDeclaredField("gamePaused");
			paused.setAccessible(true);
			paused.setBoolean(canvas, false);
			GMIDlet.display.setCurrent(canvas);
		});
		return canvas;
	}

	interface Action
	{
		void run() throws Exception;
	}

	/** Runs action on the host's UI thread and waits for it. */
	static void ui(Action action) throws Exception
	{
		final Exception[] failure = new Exception[1];
		final boolean[] done = new boolean[1];
		GMIDlet.display.callSerially(() -> {
			try
			{
				action.run();
			}
			catch (Exception e)
			{
				failure[0] = e;
			}
			synchronized (done)
			{
				done[0] = true;
				done.notifyAll();
			}
		});
		synchronized (done)
		{
			long end = System.currentTimeMillis() + 10000;
			while (!done[0] && System.currentTimeMillis() < end)
				done.wait(100);
		}
		if (failure[0] != null)
			throw failure[0];
	}

	static void press(int key) throws Exception
	{
		ui(() -> {
			GMIDlet.canvas.keyPressed(key);
			GMIDlet.canvas.keyReleased(key);
		});
	}

	static void press(int... keys) throws Exception
	{
		for (int key : keys)
			press(key);
	}

	static void waitFor(Condition condition, long millis) throws Exception
	{
		long end = System.currentTimeMillis() + millis;
		while (!condition.holds())
		{
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting, screen " + (GMIDlet.canvas == null ? "none" : GMIDlet.canvas.screenState + " " + GMIDlet.canvas.getClass().getClassLoader()));
			Thread.sleep(20);
		}
	}

	/** Presses keys in a running game, each once the game's loop has taken the one before. */
	static void play(PokerGame game, int... keys) throws Exception
	{
		for (int key : keys)
		{
			press(key);
			waitFor(() -> (int) field(game, "pressedKeys") == 0, 2000);
		}
	}

	/** Waits for the host to show a screen of type. */
	static <T> T shown(Class<T> type) throws Exception
	{
		waitFor(() -> type.isInstance(GMIDlet.display.getCurrent()), 5000);
		return type.cast(GMIDlet.display.getCurrent());
	}

	/** Types name into the text input the name entry screen opens, and presses its OK. */
	static void enterName(String name) throws Exception
	{
		press(FIRE);
		TextInputScreen input = shown(TextInputScreen.class);
		ui(() -> {
			input.setString(name);
			Field ok = TextInputScreen.class.getDeclaredField("okCommand");
			ok.setAccessible(true);
			input.commandAction((javax.microedition.lcdui.Command) ok.get(input), input);
		});
		shown(PokerCanvas.class);
	}

	/** From the main menu: a new game for name, up to the table. */
	static PokerGame newGame(String name) throws Exception
	{
		PokerCanvas canvas = home();
		press(FIRE);
		enterName(name);
		press(DOWN, FIRE);
		waitFor(() -> canvas.screenState == 10 && canvas.game != null, 10000);
		return canvas.game;
	}

	/** A private field's value, for what the screen shows but no accessor gives. */
	static Object field(Object object, String name) throws Exception
	{
		Field field = object.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(object);
	}

	/** Waits for the human's turn with the action menu open and the input guard passed. */
	static void humanTurn(PokerGame game) throws Exception
	{
		waitFor(() -> {
			synchronized (game)
			{
				GamePlayer human = game.players[game.humanPlayerIndex];
				return GMIDlet.canvas.game == game && (int) field(game, "phase") == 1
						&& game.currentPlayerIndex == game.humanPlayerIndex && game.tickPending && human.turnStart != 0
						&& System.currentTimeMillis() - human.turnStart > 600;
			}
		}, 60000);
	}
}
