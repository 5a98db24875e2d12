import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws text from a glyph strip image: one cell of charWidth by lineHeight per character, in the
 * order of chars, or from the space (32) on when chars is null.
 */
public final class BitmapFont
{
	// every font of the game is built with the same cell size, so widths are measured statically
	private static final int CELL_WIDTH = 6;

	public int charWidth;
	public int lineHeight;
	private String chars;
	private Image strip;

	public BitmapFont(int charWidth, int lineHeight, String chars, Image strip)
	{
		this.charWidth = charWidth;
		this.lineHeight = lineHeight;
		this.chars = chars;
		this.strip = strip;
	}

	public static int stringWidth(String text)
	{
		return text.length() * CELL_WIDTH;
	}

	public final void drawString(Graphics g, String text, int x, int y)
	{
		int clipX = g.getClipX(), clipY = g.getClipY(), clipW = g.getClipWidth(), clipH = g.getClipHeight();
		int glyphs = strip.getWidth() / charWidth;
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			int glyph = chars == null ? c - 32 : chars.indexOf(c);
			if (c != ' ' && glyph >= 0 && glyph < glyphs)
			{
				g.setClip(clipX, clipY, clipW, clipH);
				g.clipRect(x + i * charWidth, y, charWidth, lineHeight);
				g.drawImage(strip, x + (i - glyph) * charWidth, y, Graphics.TOP | Graphics.LEFT);
			}
		}
		g.setClip(clipX, clipY, clipW, clipH);
	}
}
