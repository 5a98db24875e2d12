import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The start, in a JVM of its own so that it sees the splash screens from the first one. */
public class StartTest
{
	@Test
	public void startShowsLoadingLogoSplashThenAnyKeyTheMenu() throws Exception
	{
		PokerCanvas canvas = Phone.start();
		Phone.waitFor(() -> canvas.screenState == 112, 10000);
		Phone.waitFor(() -> canvas.screenState == 99, 10000);
		// input stays locked until the splash timer unlocks it
		Phone.press(Phone.FIRE);
		assertEquals(99, canvas.screenState);
		Phone.menu();
		assertEquals(0, canvas.screenState);
	}
}
