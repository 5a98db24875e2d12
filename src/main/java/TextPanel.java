import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A text cut into lines that fit the canvas width, drawn under the screen title and scrolled a
 * line at a time.
 */
public final class TextPanel
{
	private PokerCanvas canvas;
	private BitmapFont font;
	private String text;
	private String[] lines;
	private int offset = 0;

	public TextPanel(PokerCanvas canvas, BitmapFont font, String text)
	{
		this.canvas = canvas;
		this.font = font;
		this.text = text;
	}

	/** Cuts the text at spaces and at '\n' paragraph ends. */
	public final String[] wrapLines()
	{
		int max = (canvas.getWidth() - 2 * font.charWidth) / font.charWidth;
		Vector out = new Vector();
		int start = 0;
		while (start <= text.length())
		{
			int end = text.indexOf('\n', start);
			if (end < 0)
				end = text.length();
			String paragraph = text.substring(start, end);
			while (paragraph.length() > max)
			{
				int cut = paragraph.lastIndexOf(' ', max);
				if (cut <= 0)
					cut = max;
				out.addElement(paragraph.substring(0, cut));
				paragraph = paragraph.substring(cut).trim();
			}
			out.addElement(paragraph);
			start = end + 1;
		}
		String[] result = new String[out.size()];
		out.copyInto(result);
		return result;
	}

	private int visibleLines()
	{
		return (canvas.getHeight() - 3 * font.lineHeight - top()) / (font.lineHeight + 2);
	}

	private int top()
	{
		// two lines under the title, which PokerCanvas draws at 2 * (height / 7) + 12
		return 2 * (canvas.getHeight() / 7) + 12 + 2 * font.lineHeight;
	}

	public final void paintPanel(Graphics g)
	{
		if (lines == null)
			lines = wrapLines();
		int visible = visibleLines();
		for (int i = 0; i < visible && offset + i < lines.length; i++)
			font.drawString(g, lines[offset + i], font.charWidth, top() + i * (font.lineHeight + 2));
	}

	public final void scrollUp()
	{
		if (offset > 0)
			offset--;
	}

	public final void scrollDown()
	{
		if (lines == null)
			lines = wrapLines();
		if (offset + visibleLines() < lines.length)
			offset++;
	}
}
