import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet the phone starts: it builds the one PokerCanvas, the score screens, and plays the
 * background music.
 */
public final class GMIDlet extends MIDlet
{
	public static PokerCanvas canvas = null;
	public static Display display = null;
	// the Graphics of the last canvas paint
	public static Graphics graphics = null;
	public static Player music = null;

	public ScoreEntry scoreEntry = null;
	public GlobalScoreScreen globalScoreScreen = null;

	protected void startApp()
	{
		// startApp runs again after a pause; the screens are built only the first time
		if (scoreEntry != null)
			return;
		display = Display.getDisplay(this);
		canvas = new PokerCanvas(this);
		display.setCurrent(canvas);
		canvas.initLayout();
		canvas.run();
		scoreEntry = new ScoreEntry(this);
		globalScoreScreen = new GlobalScoreScreen(this);
	}

	protected void pauseApp()
	{
		stopMusic();
	}

	protected void destroyApp(boolean unconditional)
	{
		stopMusic();
	}

	/** Loops music.mid; a phone that cannot play it goes on without music. */
	public static void playMusic()
	{
		try
		{
			if (music == null)
			{
				music = Manager.createPlayer(canvas.getClass().getResourceAsStream("/music.mid"), "audio/midi");
				music.setLoopCount(-1);
			}
			music.start();
		}
		catch (Exception e)
		{
			System.out.println("music: " + e);
		}
	}

	public static void stopMusic()
	{
		try
		{
			if (music != null)
				music.stop();
		}
		catch (Exception e)
		{
			System.out.println("music: " + e);
		}
	}
}
