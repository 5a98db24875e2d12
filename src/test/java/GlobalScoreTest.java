/*
 * Runs a local ScoreServer on port 8765 and checks the scorecard screen and ScoreEntry against it,
 * plus the case where nothing listens. The http helper posts a body, or sends a GET when the body
 * is null, and returns the reply as text. Tests use it both to seed scores and to read back what
 * was submitted.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.microedition.lcdui.Command;

import org.junit.After;
import org.junit.Test;

/** The global scorecard and the online score, against the score server's stand-in on poker.jad's port. */
public class GlobalScoreTest
{
	private static final String URL = "http://localhost:8765/scores";
	private ScoreServer server;

	@After
	public void stopServer()
	{
		// The no-answer test starts no server, so the field can be null.
		if (server != null)
			server.stop();
	}

	private static String http(String body) throws Exception
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(URL).openConnection();
		if (body != null)
		{
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream())
			{
				out.write(body.getBytes(StandardCharsets.UTF_8));
			}
		}
		try (InputStream in = connection.getInputStream())
		{
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void scorecardShowsTheServersBestScoresAndBackReturns() throws Exception
	{
		server = new ScoreServer(8765);
		http("Dot\t900");
		http("Eve\t2400");
		PokerCanvas canvas = Phone.home();
		// Four DOWN presses reach menu item 4; FIRE opens screen 26, and a second FIRE opens the
		// scorecard.
		Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE);
		assertEquals(26, canvas.screenState);
		Phone.press(Phone.FIRE);
		GlobalScoreScreen screen = Phone.shown(GlobalScoreScreen.class);
		Phone.waitFor(() -> screen.state == 11, 5000);
		String[][] rows = (String[][]) Phone.field(screen, "rows");
		// Rows come back highest score first, whatever order they were posted in.
		assertArrayEquals(new String[][] { { "Eve", "2400" }, { "Dot", "900" } }, rows);
		Phone.ui(() -> screen.keyPressed(Phone.SOFT_RIGHT));
		Phone.shown(PokerCanvas.class);
		assertEquals(4, canvas.screenState);
	}

	@Test
	public void scorecardSaysSoWhenTheServerDoesNotAnswer() throws Exception
	{
		Phone.home();
		Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE, Phone.FIRE);
		GlobalScoreScreen screen = Phone.shown(GlobalScoreScreen.class);
		// State 12 is reached when no server is on the port.
		Phone.waitFor(() -> screen.state == 12, 10000);
	}

	@Test
	public void submitSendsTheScoreUnderTheNameThenSavesItLocally() throws Exception
	{
		server = new ScoreServer(8765);
		PokerCanvas canvas = Phone.home();
		Phone.newGame("Cy");
		// pause, quit the game, YES to the score offer
		Phone.press(Phone.SOFT_RIGHT, Phone.UP, Phone.UP, Phone.FIRE, Phone.FIRE);
		assertEquals(27, canvas.screenState);
		int score = canvas.score;
		// FIRE on the offer opens ScoreEntry with the game's name filled in.
		Phone.press(Phone.FIRE);
		ScoreEntry entry = Phone.shown(ScoreEntry.class);
		assertEquals("Cy", entry.nameField.getString());
		// The private submit command is fetched and passed in, which takes the thread path just as
		// SUBMIT would.
		Phone.ui(() -> entry.commandAction((Command) Phone.field(entry, "submitCommand"), entry));
		Phone.waitFor(() -> GMIDlet.display.getCurrent() == canvas, 10000);
		assertEquals(0, canvas.screenState);
		// A GET returns the stored lines, each a name, a tab, the score and a newline.
		assertEquals("Cy\t" + score + "\n", http(null));
		String[][] local = new ScoreBoard().loadScores();
		// The local list keeps scores lowest first, and the test reads its last row.
		assertEquals(String.valueOf(score), local[local.length - 1][1]);
	}
}
