/*
 * A background thread started by start downloads the score list over HTTP and parses it into rows,
 * then switches state and calls repaint; paint reads only state and rows, so nothing is drawn from
 * half-read data. The address comes from the MIDlet's Score-Server-URL application property.
 */
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The global scorecard: start fetches the best scores from the score server, one "name TAB score"
 * line each, and shows them with the canvas's fonts. state 10 waits, 11 shows the scores, 12 tells
 * that the server did not answer.
 */
public final class GlobalScoreScreen extends Canvas implements Runnable
{
	public int state = 10;
	private String[][] rows = new String[0][];
	private GMIDlet midlet;

	public GlobalScoreScreen(GMIDlet midlet)
	{
		setFullScreenMode(true);
		this.midlet = midlet;
	}

	public final void start()
	{
		new Thread(this).start();
	}

	public void run()
	{
		HttpConnection connection = null;
		try
		{
			connection = (HttpConnection) Connector.open(midlet.getAppProperty("Score-Server-URL"));
			InputStream in = connection.openInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			int c;
			// Reads byte by byte until end of stream; the bytes are decoded as UTF-8 only once all
			// have arrived.
			while ((c = in.read()) != -1)
				bytes.write(c);
			in.close();
			String text = new String(bytes.toByteArray(), "UTF-8");
			Vector lines = new Vector();
			// Only lines ended by a newline become rows, so text after the last newline is
			// dropped: "ann\t50\nbob\t40" gives the single row {ann, 50}.
			for (int start = 0, end; (end = text.indexOf('\n', start)) >= 0; start = end + 1)
			{
				String line = text.substring(start, end);
				int tab = line.indexOf('\t');
				// A line with no tab makes substring(0, -1) throw, so the whole fetch ends in
				// state 12.
				lines.addElement(new String[] { line.substring(0, tab), line.substring(tab + 1) });
			}
			rows = new String[lines.size()][];
			lines.copyInto(rows);
			state = 11;
		}
		catch (Exception e)
		{
			System.out.println("global scorecard: " + e);
			state = 12;
		}
		// The connection is closed after success and failure alike, and errors from close are
		// ignored.
		try
		{
			if (connection != null)
				connection.close();
		}
		catch (Exception e)
		{
		}
		repaint();
	}

	protected void paint(Graphics g)
	{
		PokerCanvas canvas = GMIDlet.canvas;
		int width = getWidth();
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, width, getHeight());
		canvas.drawText(2, g, "GLOBAL SCORECARD", (width - BitmapFont.stringWidth("GLOBAL SCORECARD")) / 2, 20);
		int lineHeight = canvas.accentFont.lineHeight + 5;
		if (state == 10)
			canvas.drawText(4, g, "CONNECTING...", (width - BitmapFont.stringWidth("CONNECTING...")) / 2, 60);
		else if (state == 12)
			canvas.drawText(1, g, "SERVER NOT AVAILABLE", (width - BitmapFont.stringWidth("SERVER NOT AVAILABLE")) / 2, 60);
		else
			for (int i = 0; i < rows.length; i++)
			{
				canvas.drawText(4, g, (i + 1) + " " + rows[i][0], 10, 50 + i * lineHeight);
				// Scores are right-aligned ten pixels from the edge, measured with the fixed
				// six-pixel cell of BitmapFont.stringWidth.
				canvas.drawText(4, g, rows[i][1], width - 10 - BitmapFont.stringWidth(rows[i][1]), 50 + i * lineHeight);
			}
		canvas.drawText(4, g, "BACK", width - BitmapFont.stringWidth("BACK") - 5, getHeight() - canvas.accentFont.lineHeight);
	}

	/** The right soft key goes back to the canvas's menu. */
	protected void keyPressed(int keyCode)
	{
		if (keyCode == -7)
		{
			GMIDlet.canvas.screenState = 4;
			GMIDlet.display.setCurrent(GMIDlet.canvas);
		}
	}
}
