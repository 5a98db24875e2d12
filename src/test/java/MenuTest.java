/*
 * Checks the main menu's seven items by their screenState numbers 0 to 6, the screens the items
 * open and the item FIRE returns to. It also checks the sound toggle and that music plays only
 * while a game runs.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.Test;

/** Start, the main menu and the screens it opens. */
public class MenuTest
{
	@Test
	public void menuMovesAndWrapsOverSevenItems() throws Exception
	{
		PokerCanvas canvas = Phone.home();
		// UP from item 0 wraps to 6, and DOWN wraps back; LEFT and RIGHT move the same way.
		Phone.press(Phone.UP);
		assertEquals(6, canvas.screenState);
		Phone.press(Phone.DOWN);
		assertEquals(0, canvas.screenState);
		Phone.press(Phone.RIGHT, Phone.RIGHT);
		assertEquals(2, canvas.screenState);
		Phone.press(Phone.LEFT, Phone.LEFT, Phone.LEFT);
		assertEquals(6, canvas.screenState);
		Phone.press(Phone.RIGHT);
		assertEquals(0, canvas.screenState);
	}

	@Test
	public void instructionsScrollAndFireReturns() throws Exception
	{
		PokerCanvas canvas = Phone.home();
		Phone.press(Phone.DOWN, Phone.FIRE);
		assertEquals(23, canvas.screenState);
		TextPanel panel = (TextPanel) Phone.field(canvas, "infoPanel");
		assertTrue(panel.wrapLines().length > 10);
		// Each DOWN scrolls the instructions by one line, and UP scrolls back one.
		Phone.press(Phone.DOWN, Phone.DOWN);
		assertEquals(2, Phone.field(panel, "offset"));
		Phone.press(Phone.UP);
		assertEquals(1, Phone.field(panel, "offset"));
		Phone.press(Phone.FIRE);
		// FIRE returns to the item that opened the screen, 1.
		assertEquals(1, canvas.screenState);
	}

	@Test
	public void aboutOpensAndReturns() throws Exception
	{
		PokerCanvas canvas = Phone.home();
		Phone.press(Phone.UP, Phone.UP, Phone.FIRE);
		assertEquals(24, canvas.screenState);
		Phone.press(Phone.FIRE);
		assertEquals(5, canvas.screenState);
	}

	@Test
	public void soundTogglesAndMusicPlaysOnlyInGame() throws Exception
	{
		PokerCanvas canvas = Phone.home();
		Phone.press(Phone.DOWN, Phone.DOWN, Phone.FIRE);
		assertTrue(canvas.soundOn);
		// FIRE on the sound item toggles soundOn, and the next FIRE turns it back on before the
		// game starts.
		Phone.press(Phone.FIRE);
		assertFalse(canvas.soundOn);
		Phone.press(Phone.FIRE);
		Phone.newGame("Ann");
		assertNotNull(GMIDlet.music);
		assertEquals(Player.STARTED, GMIDlet.music.getState());
		Phone.press(Phone.SOFT_RIGHT);
		assertEquals(0, canvas.screenState);
		// Pausing to the menu stops the music.
		assertTrue(GMIDlet.music.getState() != Player.STARTED);
		Phone.home();
		canvas.soundOn = false;
	}
}
