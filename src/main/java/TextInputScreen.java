import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

/**
 * The phone's text input for the player's name. OK hands the name to the canvas, keeps it for the
 * next game and shows the canvas again; an empty name gives no name.
 */
public final class TextInputScreen extends TextBox implements CommandListener
{
	private Command okCommand = new Command("OK", Command.OK, 1);

	public TextInputScreen(GMIDlet midlet, String title, int maxSize, int constraints, String text)
	{
		super(title, text, maxSize, constraints);
		addCommand(okCommand);
		setCommandListener(this);
	}

	public void commandAction(Command command, Displayable displayable)
	{
		String name = getString().trim();
		if (name.length() == 0)
		{
			GMIDlet.canvas.playerName = null;
		}
		else
		{
			GMIDlet.canvas.playerName = name;
			ScoreBoard.setPlayerName(name);
		}
		GMIDlet.display.setCurrent(GMIDlet.canvas);
	}
}
