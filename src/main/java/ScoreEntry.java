/*
 * Lets the player send the canvas's score to a score server by HTTP POST and then record it
 * locally. The constructor builds the form with the name field and its two commands, and opens the
 * local score record store, creating it if it is absent. BACK shows the canvas with nothing sent.
 * The other command starts run on a new thread, which posts the score, closes the connection,
 * saves the score locally through the canvas, resets screenState to 0 and shows the canvas.
 */
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

/**
 * Sends the canvas's score to the global scorecard under the name in nameField, then saves it to
 * the local high scores as the score offer's NO does. Holds the local score store.
 */
public final class ScoreEntry extends Form implements CommandListener, Runnable
{
	public TextField nameField = new TextField("NAME", "", 12, TextField.ANY);
	public RecordStore recordStore = null;

	private GMIDlet midlet;
	private Command submitCommand = new Command("SUBMIT", Command.OK, 1);
	private Command backCommand = new Command("BACK", Command.BACK, 2);

	public ScoreEntry(GMIDlet midlet)
	{
		super("SUBMIT SCORE");
		this.midlet = midlet;
		append(nameField);
		addCommand(submitCommand);
		addCommand(backCommand);
		setCommandListener(this);
		try
		{
			// A failure here is only printed, and recordStore stays null.
			recordStore = RecordStore.openRecordStore(ScoreBoard.SCORE_STORE, true);
		}
		catch (Exception e)
		{
			System.out.println("scores: " + e);
		}
	}

	public void commandAction(Command command, Displayable displayable)
	{
		// Only two commands are added, so the else branch is SUBMIT.
		if (command == backCommand)
			GMIDlet.display.setCurrent(GMIDlet.canvas);
		else
			new Thread(this).start();
	}

	/** The network is used off the UI thread. */
	public void run()
	{
		HttpConnection connection = null;
		try
		{
			connection = (HttpConnection) Connector.open(midlet.getAppProperty("Score-Server-URL"));
			connection.setRequestMethod(HttpConnection.POST);
			OutputStream out = connection.openOutputStream();
			// The body is the name, a tab and the score, in UTF-8; for example, Cy with a score of
			// 1000 sends "Cy\t1000".
			out.write((nameField.getString() + "\t" + GMIDlet.canvas.score).getBytes("UTF-8"));
			out.close();
			System.out.println("score sent: " + connection.getResponseCode());
		}
		catch (Exception e)
		{
			System.out.println("score not sent: " + e);
		}
		// Closing has its own try, so a send that failed part-way still tries to close the
		// connection.
		try
		{
			if (connection != null)
				connection.close();
		}
		catch (Exception e)
		{
		}
		// This is reached whether or not the send succeeded, so a failed send does not stop the
		// local save.
		GMIDlet.canvas.submitScore();
		GMIDlet.canvas.screenState = 0;
		GMIDlet.display.setCurrent(GMIDlet.canvas);
	}
}
