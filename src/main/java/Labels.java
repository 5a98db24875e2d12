/**
 * Fixed texts of the menus and screens drawn by PokerCanvas.
 */
public final class Labels
{
	// exactly seven entries: the menu keys wrap over states 0..6
	public static String[] menuItems = { "NEW GAME", "INSTRUCTIONS", "SOUND ON", "HIGH SCORES", "GLOBAL SCORECARD",
			"ABOUT", "EXIT" };

	// items 0, 1 and 5 while a paused game waits, item 2 while the music is off
	public static String[] altMenuItems = { "CONTINUE", "HELP", "SOUND OFF", "HIGH SCORES", "GLOBAL SCORECARD",
			"QUIT GAME", "EXIT" };

	public static String[] modeNames = { "NORMAL", "FAST" };

	public static String[] listItems = {};

	public static String loadingText = "LOADING";
}
