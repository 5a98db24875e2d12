import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Exit, in a JVM of its own: the program is gone afterwards. */
public class ExitTest
{
	@Test
	public void exitClosesTheProgram() throws Exception
	{
		Phone.home();
		assertTrue(MIDletBridge.getCurrentMIDlet() instanceof GMIDlet);
		Phone.press(Phone.UP, Phone.FIRE);
		Thread.sleep(500);
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof GMIDlet);
	}
}
