/*
 * Runs the whole front end of a poker game on one full-screen MIDP canvas, as a state machine
 * keyed by the integer screenState. paint draws whatever the current state shows. keyPressed,
 * handleAction (fire and left soft key) and handleBack (right soft key) move between states.
 * Startup passes through timed states 111 (loading bar), 112 (logo) and 99 (splash), advanced by
 * one-shot TimerTasks, the last of which unlocks input. States 0 to 6 are the highlighted
 * main-menu row, 20 animates loading and creates a PokerGame, and 10 hands painting and keys to
 * that game. Menu images are dropped while a game runs and reloaded on the way back to menus.
 */
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The constructor stores the one instance in the static field instance, which initLayout and paint
 * read for the screen size. Animated states keep themselves going by calling repaint from inside
 * paint and counting frame.
 */
public final class PokerCanvas extends Canvas implements Runnable
{
	

    /**
     * Built in run from PNG strips; drawText picks one by its type index, and accentFont draws
     * from the same white strip as whiteFont.
     */
    public BitmapFont redFont = null, whiteFont = null, blackFont = null,accentFont=null;
	public BitmapFont  yellowFont= null,smallFont=null;

	/**
	 * Player's chip count, taken from the game when leaving it; shown on state 27 and written by
	 * submitScore.
	 */
	public int score;
	/**
	 * When set, state 20 consumes it and skips creating a game, and the right soft key on state 12
	 * goes to the countdown (14) instead of the menu.
	 */
	private boolean confirmExit = false;


	/**
	 * Scrollable text for states 23, 24, 26 and 27; handleAction must create it before entering
	 * those states, because paint and the scroll keys use it without a null check.
	 */
	private TextPanel infoPanel;
	/**
	 * Rebuilt on every paint of the confirm and name screens from a fresh TextPanel.
	 */
	private String[] wrappedLines = null;
	
	public PokerGame game = null;
	public Image menuBackground;
	private Image goImage = null;
	private Image splashImage;
	
	public Image pointerImage = null;
	
	// current screen state
	public int screenState = 10;
	/**
	 * Frame counter for the animated states; every transition sets it back to 0 so the next
	 * animation starts from its first step.
	 */
	public int frame = 0;
	/**
	 * When true and game is non-null, keyPressed and keyReleased forward keys to the game instead
	 * of the menus.
	 */
	public boolean gameRunning = false;
	

	private int cells[]=null;
	
    /**
     * Starts true so every key is ignored during the startup screens; the type 3 splash task
     * clears it.
     */
    private boolean inputLocked = true;
    /**
     * Used in paint to place bottomY and buttonY.
     */
    private int lineGap = 20;
	private int fontHeight = 13;
	 

	/**
	 * Recomputed on each paint; the value here only applies before the first paint.
	 */
	private int buttonY = 130;
    
    /**
     * Recomputed in paint as screenHeight - 2*margin - lineGap/2, e.g. 250 - 30 - 10 = 210 with
     * the default margin of 15.
     */
    private int bottomY = 136;
    private int centerY;
    private int centerX;
 
    public int screenHeight;
	public int screenWidth;
	

	/**
	 * Set by the constructor; other code reaches the canvas through it.
	 */
	public static PokerCanvas instance=null;
	public GMIDlet midlet = null;

	/**
	 * Starts at 15 and becomes redFont.lineHeight once run has built the fonts.
	 */
	private int margin = 15;

	// selects the entry of Labels.modeNames shown on the mode screen (1 or 2)
	private int mode = 1;
	
	private Image whiteTextImage = null;
	private Image redTextImage = null;
	private Image blackTextImage = null;
	private Image yellowTextImage = null;
	private Image smallTextImage=null;
	private Image submitImage;
	private Image textboxImage;
	private Image textboxSelectImage;
	
	private boolean nameFocused = false;
	public TextInputScreen nameInput = null;
	public String playerName = null;
	
	/**
	 * levelCount, visibleCount, cursor and offset are used only by moveSelectionUp/Down, which
	 * serve state 15.
	 */
	private int levelCount = Labels.listItems.length;
	private int visibleCount = 4;//number of entries visible at a glance
	/** Cursor position in the scrollable list */
	private int cursor = 4;
	/** Offset of the first entry displayed from the beginning of the whole list */
	private int offset = 0;
	// background music enabled
	public boolean soundOn = false;
	// a paused game is waiting to be continued from the main menu
	private boolean gamePaused = false;
	/**
	 * Horizontal inset of the soft-key labels drawn at the bottom corners.
	 */
	private int sideMargin = 5;
	/**
	 * Recomputed by paint from the screen height before any title is drawn.
	 */
	private static int titleY = 20;
	// set when the canvas was hidden while the game was running
	private boolean hiddenDuringGame = false;
	
	/**
	 * Starts in state 111, the loading screen, whose first paint schedules the rest of the startup
	 * sequence.
	 */
	public  PokerCanvas(GMIDlet midlet)
	{
		setFullScreenMode( true );
		this.midlet=midlet;
		
		screenState = 111;

		// Instance
		instance = this;
		
    	// Fills a 13-entry array with zeros.
    	cells=new int[13];
    	for(int i=0; i<13; i++)
			{cells[i]=0;}	
	}


	/**
	 * Loads the menu background before measuring, because the overridden getWidth/getHeight return
	 * that image's size once it exists. A failed load is ignored, and the size then falls back to
	 * the canvas.
	 */
	public final void initLayout()
	{
		try {
			menuBackground =Image.createImage("/menu.png");
		} catch (Exception e) {
		}
        screenHeight=instance.getHeight();
        screenWidth=instance.getWidth();
            // A right shift by one halves the size, e.g. a height of 250 gives a centerY of 125.
            centerY=screenHeight>>1;
            centerX=screenWidth>>1;
        
	}
	/**
	 * Loads the text strips, the text-box images and the pointer, and builds the fonts. This must
	 * finish before any text is drawn, since drawText dereferences the fonts without checks. An
	 * IOException stops at the failing file and leaves every later image and font null.
	 */
	public final void run() {
			try
			{
							
	        	submitImage = Image.createImage("/submit.png");		
	        	textboxImage = Image.createImage("/textbox.png");
	        	textboxSelectImage = Image.createImage("/textbox_select.png");
	        	
				whiteTextImage = Image.createImage("/txt_white.png");
				redTextImage = Image.createImage("/txt_red.png");
				blackTextImage = Image.createImage("/txt_black.png");
				yellowTextImage  = Image.createImage("/txt_yellow.png");
				smallTextImage  = Image.createImage("/txt_whiteSmall.png");
	
				redFont = new BitmapFont(6, 8, null, redTextImage);
				whiteFont = new BitmapFont(6, 8, null, whiteTextImage);
				blackFont = new BitmapFont(6, 8, null, blackTextImage);
				accentFont = new BitmapFont(6, 8, null, whiteTextImage);
				yellowFont	 = new BitmapFont(6,8,null, yellowTextImage);
				smallFont	 = new BitmapFont(6,8,null, smallTextImage);
				
				
				pointerImage = Image.createImage("/pointer.png");
				Font fF = Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_BOLD,Font.SIZE_MEDIUM);
				fF.getHeight();
	        	// Margin follows the font height, so the layout in paint scales with the glyph
	        	// strip.
	        	margin = this.redFont.lineHeight;
	       
		}
		catch (IOException ioe)
		{
			System.out.println("Unable to locate or read the png file" + ioe);
			
		}
	}
	
	
	/**
	 * Fixed size constants that do not depend on the device screen.
	 */
	public static int getDesignWidth()
	{
		return 240;
	}
	
	public static int getDesignHeight()
	{
		return 250;
	}

	/**
	 * Size-dependent values are recomputed on each paint, so a change in getWidth/getHeight (which
	 * follow the menu image while it is loaded) takes effect on the next frame.
	 */
	public final void paint(Graphics g)
    {
		
		screenHeight=instance.getHeight();
		screenWidth=instance.getWidth();
		
       centerY=screenHeight>>1;
		centerX=screenWidth>>1;
		
		// e.g. height 250: 250/7 = 35 in integer division, 2*35 + 12 = 82.
		titleY = (2*(screenHeight/7))+12;
		int y =0;
        // With margin 15 and lineGap 20: 250 - 30 - 10 = 210, and buttonY becomes 210 - 4 = 206.
        bottomY = screenHeight - margin * 2 - lineGap/ 2;// play space height ends here
        buttonY = bottomY -lineGap/ 5;
        
        // Publishes the current Graphics in a static field on GMIDlet for other code to draw with.
        GMIDlet.graphics = g;
		// Undoes any translation left on g, so every state draws in absolute screen coordinates
		// from a full clip.
		g.translate(- g.getTranslateX(), -g.getTranslateY());
		g.setClip(0,0,getWidth(),getHeight());	
        switch (this.screenState) 
		{		
		
			//main menu
		case 0:
		// States 0 to 6 double as the index of the highlighted row: the loop draws row i with red
		// text (type 1) when i equals screenState and white (type 2) otherwise.
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
				clearScreen(g);
                int selectedTextIndex=1;

		        g.drawImage(menuBackground, centerX, centerY, Graphics.HCENTER|Graphics.VCENTER);
			        // Rows start at a third of the height plus 8 and sit lineHeight+5 apart; with
			        // height 250 and a line height of 8, rows fall at 91, 104, 117 and so on.
			        y = (screenHeight/3)+8  ;
	        		for (int i = 0; i < Labels.menuItems.length; i++) {
	        			if (i==this.screenState) {
	        				selectedTextIndex= 1;
	        			}else{
	        				selectedTextIndex =2 ;
	        			}
	        			
	        			switch(i)
				{
		 case 0:
		 case 1:
		 case 5:
        	// While a game is paused, rows 0, 1 and 5 take their labels from altMenuItems instead
        	// of menuItems.
        	if (gamePaused) {
					drawText(selectedTextIndex,g, 
							Labels.altMenuItems[i], 
							(screenWidth - BitmapFont.stringWidth(Labels.altMenuItems[i]))/2, 
							y + (redFont.lineHeight+ 5) * i);
			} else {
					drawText(selectedTextIndex,g, 
							Labels.menuItems[i], 
							(screenWidth - BitmapFont.stringWidth(Labels.menuItems[i]))/2, 
							y + (redFont.lineHeight+ 5) * i);
			}
	                     break;
        
        case 2: 
        	// The sound row shows its alternate label while sound is off.
        	if (!soundOn) {
					drawText(selectedTextIndex,g, 
							Labels.altMenuItems[i], 
							(screenWidth - BitmapFont.stringWidth(Labels.altMenuItems[i]))/2, 
							y + (redFont.lineHeight+ 5) * i);
			} else {
					drawText(selectedTextIndex,g, 
							Labels.menuItems[i], 
							(screenWidth - BitmapFont.stringWidth(Labels.menuItems[i]))/2, 
							y + (redFont.lineHeight+ 5) * i);
			}
                     break;

		 case 3:
		 case 4:
		 case 6:
        	drawText(selectedTextIndex,g, 
        			Labels.menuItems[i], 
        			(screenWidth - BitmapFont.stringWidth(Labels.menuItems[i]))/2, 
        			y + (redFont.lineHeight+ 5) * i);
                     break;

		 default:
			 break;
		}			      	
	        		}        	            	
		
					return;

				case 10: // game in progress
					// Without a live game nothing is drawn, and the switch falls through to the
					// end of paint.
					if (game != null && gameRunning)
					{
						game.render(g);
						return;
					}
					break;

				case 12: // quit the running game
					clearScreen(g);
		
					g.drawImage(menuBackground, centerX, centerY, Graphics.HCENTER|Graphics.VCENTER);
					
					// Wrapped text is centred line by line from mid-height, lineHeight+2 apart;
					// YES sits over the left soft key (handleAction) and NO over the right
					// (handleBack).
					wrappedLines = new TextPanel(this,accentFont,"DO YOU WANT TO QUIT THE GAME?").wrapLines();

					for(int i = 0;i< wrappedLines.length;i++)
					drawText(4,g,wrappedLines[i],(screenWidth - BitmapFont.stringWidth(wrappedLines[i]))/2, 
							screenHeight/2+ (accentFont.lineHeight+2)*i );
		
				drawText(4,g,"YES", sideMargin, 
						screenHeight - accentFont.lineHeight);
				drawText(4,g,"NO", (screenWidth - BitmapFont.stringWidth("NO")) - sideMargin, 
						screenHeight - accentFont.lineHeight);
		
					return;
				
				// Shows the game's own paintGame for 20 repainted frames, then hands over to the
				// countdown state 14; game must be non-null here.
				case 13:
		
				if(frame < 20)
				{
					
					game.paintGame(g);
					
					frame++;
					repaint();	
					return;
				}
				else
				{
					screenState = 14;
					frame = 0;
					repaint();
					return;
				}
				
				case 14:	// count down shown before returning to the main menu
		
					clearScreen(g);
					
					 if (frame < 20) 
					{
						// A null goImage marks the first countdown frame after a game, so the menu
						// images and the countdown image load only once per countdown.
						if (goImage == null)
						{
						// the game released the menu images that the countdown draws
						loadBackgroundImages();
						try {
							goImage = Image.createImage("/go.png");
						} catch (Exception e) {
						
						}

						}
						g.setClip(0, 0, screenWidth,screenHeight);	
						g.drawImage(menuBackground, centerX, centerY, Graphics.HCENTER|Graphics.VCENTER);

						g.drawImage(goImage, centerX, centerY+20, Graphics.HCENTER|Graphics.VCENTER);
		
						// Sleeping 100 ms on the paint thread paces the 20 frames to at least
						// about two seconds.
						try {
							Thread.sleep(100);
						} catch (Exception e) {
							
						}
	
						frame++;
						repaint();	
						return;
					}
					else
					{
				// After the last frame the game is discarded, menu images are reloaded and the
				// menu opens on row 0 with goImage cleared for the next countdown.
				resetGame();
		
				loadBackgroundImages();
			screenState = 0;
	
				frame = 0;
				goImage=null;
				
				repaint();
				return;
					}		

				// Draws nothing; in this state the up and down keys scroll the list through
				// moveSelectionUp/Down.
				case 15:
					return;

				case 16: // start a new game over the current one
					game.render(g);
					wrappedLines = new TextPanel(this,accentFont,"DO YOU WANT TO CREATE NEW GAME?").wrapLines();

					for(int i = 0;i< wrappedLines.length;i++)
					drawText(4,g,wrappedLines[i],(screenWidth - wrappedLines[i].length()*accentFont.charWidth)/2, 
							screenHeight*2/3+ (accentFont.lineHeight+2)*i );

					// YES and NO are drawn in yellow (type 5), two line heights above the bottom
					// edge.
					drawText(5,g,"YES", 1, 
							screenHeight - blackFont.lineHeight - blackFont.lineHeight);
					drawText(5,g,"NO", screenWidth - BitmapFont.stringWidth("NO") - 1, 
							screenHeight - blackFont.lineHeight - blackFont.lineHeight);
					return;

				case 20: // loading a new game
				{
					// e.g. 240x250 with margin 15: innerWidth 120, innerX 60, innerY = 235*2/3 =
					// 156 (integer division), innerHeight 151, so the text baseline is 156 + 75 +
					// 2 = 233.
					int innerWidth = screenWidth / 2;
			        int innerHeight = (screenHeight - margin)* 2/3 - 5;
	
			        int innerX = (screenWidth-innerWidth)/2;
			        int innerY = ((screenHeight - margin)* 2/3) - 5;

					// Dots are added on frames 0, 2, 4, 6, 8 and 10, six per pass. They go onto
					// the shared Labels.loadingText, which is set back when the pass ends.
					if (frame < 11)
					{
						if ( frame % 2 == 0)
						{						
							Labels.loadingText = Labels.loadingText + ".";
						} 
				
						drawText(4,g,Labels.loadingText,innerX + 5,innerY + innerHeight/2 + 2);
						frame++;				
						repaint();
						return;						
					} 
					g.setColor(255,0,0);
				       
					// The flag is consumed here, so the next pass through state 20 creates a game
					// again.
					if(confirmExit)
					{
						confirmExit = false;
					}
					else
					{
						startNewGame();	
					}
		
				// Both paths go to state 10, which only draws when a game exists and gameRunning
				// is set.
				this.screenState = 10;
				
						frame = 0;
						// Restores the base text so the next loading pass starts without dots.
						Labels.loadingText = "LOADING";
						repaint();
						return;
				}

					// Shows Labels.modeNames[mode-1]; the right soft key flips mode between 1 and
					// 2, and the left soft key goes to loading.
					case 21:
						
							clearScreen(g);// Clear entire active frame
		
							
							g.drawImage(menuBackground, centerX, centerY, Graphics.HCENTER|Graphics.VCENTER);
		
							drawText(2, g, "SELECT MODE", 
								(screenWidth - BitmapFont.stringWidth("SELECT MODE"))/2, 
								titleY-4);
		
						drawText(4,g, 
							Labels.modeNames[mode-1],
							(screenWidth - BitmapFont.stringWidth(Labels.modeNames[mode-1]))/2, 
							screenHeight>>1);
						
						drawText(4, g, 
						"CONTINUE",
						sideMargin, 
						screenHeight-accentFont.lineHeight);
		
							drawText(4, g, 
						"CHANGE", 
						(screenWidth - BitmapFont.stringWidth("CHANGE")) -sideMargin, 
						screenHeight-accentFont.lineHeight);
		
						return;	
					
					case 22: // high scores
		
						clearScreen(g);// Clear entire active frame
		
						g.drawImage(menuBackground, centerX, centerY, Graphics.HCENTER|Graphics.VCENTER);
					
		
						drawText(2,g, "SCORE",(screenWidth - BitmapFont.stringWidth("SCORE"))/2,
								titleY -5);
		                 
									// Scores are read from storage on every paint of this screen.
									String arrScore[][] = new ScoreBoard().loadScores();				
									  
										// A null or empty result draws only the EMPTY label.
										if (arrScore!=null && arrScore.length != 0) 
										{
											// Rows start a third of the way down the screen; the
											// headers are NO, Name and Score, then a 2-pixel rule.
											y = instance.getHeight()/3;
											
												drawText(4,g,"Name",
														(screenWidth - BitmapFont.stringWidth("Name"))/2,
														y+accentFont.lineHeight*1);
												
												drawText(4,g,"Score",
														screenWidth - accentFont.charWidth*2 - BitmapFont.stringWidth("Score")
														,y+accentFont.lineHeight*1);
												
												drawText(4,g,"NO",
														accentFont.charWidth*3-5
														,y+accentFont.lineHeight*1);

												g.setClip(0,0,getWidth(),getHeight());
									            g.setColor(255,255,255);
									            g.fillRect(accentFont.charWidth*1,y+accentFont.lineHeight*2 + 2, screenWidth - accentFont.charWidth*2, 2);

												// Shows at most five entries, walking the array from
												// its end: i = 1 draws the last element. For 7
												// entries, elements 6 down to 2 are drawn, ranked 1
												// to 5.
												for (int i = 1; i <= (arrScore.length > 5 ? 5 : arrScore.length); i++) 
												{									
												drawText(4,g,arrScore[arrScore.length - i][0],
														(screenWidth - BitmapFont.stringWidth(arrScore[arrScore.length - i][0]))/2
														,y+accentFont.lineHeight*3+(accentFont.lineHeight + 5)*(i-1));
												
												drawText(4,g,arrScore[arrScore.length - i][1],
														screenWidth - accentFont.charWidth*2 - BitmapFont.stringWidth(arrScore[arrScore.length - i][1])
														,(y+accentFont.lineHeight*3)+(accentFont.lineHeight + 5)*(i-1));
												
												drawText(4,g, " " + i,
														accentFont.charWidth*3
														,(y+accentFont.lineHeight*3)+(accentFont.lineHeight + 5)*(i-1));	
												
												g.setClip(0,0,getWidth(),getHeight());
									            g.setColor(255,255,255);
									            // A 1-pixel separator goes under a row only while
									            // more entries follow it in the array.
									            if (i < arrScore.length) 
									            {
										            g.fillRect(accentFont.charWidth*1, 
							                            ((y+accentFont.lineHeight*3)
							                            		+(accentFont.lineHeight + 5)*i) - 5,
							                            	screenWidth - accentFont.charWidth*2, 
							                            	1);									            	
												}										
												}
												return;
										}
										drawText(4,g,"EMPTY",
												(screenWidth - BitmapFont.stringWidth("EMPTY"))/2, screenHeight>>1);
						return;
						
	case 23://instructions
							clearScreen(g);// Clear entire active frame
							g.drawImage(menuBackground, centerX, centerY, Graphics.HCENTER|Graphics.VCENTER);
		
							drawText(2,g, "INSTRUCTIONS",
									(screenWidth - BitmapFont.stringWidth("INSTRUCTIONS"))/2, 
									titleY-2);
							
							// Title over the scrolling instructions text that handleAction placed
							// in infoPanel.
							infoPanel.paintPanel(g);
							return;
							
					case 24:// about
						clearScreen(g);
					
						g.drawImage(menuBackground, centerX, centerY, Graphics.HCENTER|Graphics.VCENTER);
			
						drawText(2,g, "ABOUT",(screenWidth - BitmapFont.stringWidth("ABOUT"))/2,
								 titleY -2);
						
						infoPanel.paintPanel(g);
				return;					

				// Confirmation before leaving the application: YES exits through handleAction, NO
				// returns to the menu through handleBack.
				case 25: // quit the application
					clearScreen(g);
		
					g.drawImage(menuBackground, centerX, centerY, Graphics.HCENTER|Graphics.VCENTER);
					
					wrappedLines = new TextPanel(this,accentFont,"WANNA TO QUIT?").wrapLines();
		
					for(int i = 0;i< wrappedLines.length;i++)
					drawText(4,g,wrappedLines[i],(screenWidth - BitmapFont.stringWidth(wrappedLines[i]))/2, 
							screenHeight/2+ (accentFont.lineHeight+2)*i );
				
					drawText(4,g,"YES", sideMargin, screenHeight - accentFont.lineHeight);
					drawText(4,g,"NO", (screenWidth - BitmapFont.stringWidth("NO")) - sideMargin, 
							screenHeight - accentFont.lineHeight);
		
					return;
				
				// Notice shown before the global scoreboard; CONTINUE opens it and BACK returns to
				// menu row 4.
				case 26: // global scorecard notice
					clearScreen(g);
		
					g.drawImage(menuBackground, centerX, centerY, Graphics.HCENTER|Graphics.VCENTER);
					
					drawText(2,g, "GLOBAL SCORECARD",(screenWidth - BitmapFont.stringWidth("GLOBAL SCORECARD"))/2 ,
							 titleY - 2);
		
					infoPanel.paintPanel(g);

					drawText(4, g, 
						"CONTINUE",
						sideMargin, 
						screenHeight-accentFont.lineHeight);
		
					drawText(4, g, 
						"BACK", 
						(screenWidth - BitmapFont.stringWidth("BACK")) -sideMargin, 
						screenHeight-accentFont.lineHeight);
		
					return;

				// YES opens the score entry form through handleAction; NO saves locally through
				// submitScore in handleBack.
				case 27: // offer to submit the score
					clearScreen(g);
				
					g.drawImage(menuBackground, centerX, centerY, Graphics.HCENTER|Graphics.VCENTER);
		        
				drawText(2,g, "SCORE: " + score,(screenWidth - BitmapFont.stringWidth("SCORE: " + score))/2 ,
						 titleY - 2);	

				infoPanel.paintPanel(g);
				
				drawText(4, g, 
						"YES",
						sideMargin, 
						screenHeight-accentFont.lineHeight);
		
							drawText(4, g, 
						"NO", 
						(screenWidth - BitmapFont.stringWidth("NO")) -sideMargin, 
						screenHeight-accentFont.lineHeight);
		
					return;
					
		   	  //splash screen
				case 99:
					// The splash image loads on frame 0, which also schedules the type 3 task that
					// unlocks input 2.5 s later. Every paint then sleeps 70 ms and repaints, so
					// the splash keeps redrawing until a key moves to state 0.
					if (frame == 0)
					{
						clearScreen(g);
						try {
							splashImage=null;
						  splashImage =Image.createImage("/splash.png");
						} catch (Exception e) {
							
						}
					}
					g.setClip(0,0,screenWidth,splashImage.getHeight());
					g.drawImage(splashImage,0,0, Graphics.TOP|Graphics.LEFT);

					if (frame == 0) 
					{
						showSplash(1, 3);
					}
					frame++;
					try {
						Thread.sleep(70);
					} catch (Exception e) {

					}
					
					repaint();
					break;	
					

					// The loading image is recreated on every paint of this state, over a white
					// fill.
					case 111:
					try 
					{
						g.setColor(255,255,255);
	 		       		g.fillRect(0,0,screenWidth,screenHeight);
						g.setClip(0, 0, screenWidth,screenHeight);
						splashImage = null;
							splashImage =Image.createImage("/loading.png");
						g.drawImage(splashImage,centerX, centerY, Graphics.HCENTER|Graphics.VCENTER);
					} 
					catch (Exception ex) {			
					}			

					// Frame 0 schedules the type 1 task, which moves to the logo state 112 after
					// 2.5 s.
					if (frame == 0) {
						showSplash(1, 1);

					}
	
		/*	Drawing  Splash Loading screen animation*/
				{
		    	int innerWidth = screenWidth / 2;
		        int innerHeight = (screenHeight - margin)* 2/3;

		        int innerX = (screenWidth-innerWidth)/2;
		        int innerY = ((screenHeight - margin)* 2/3);

						g.setColor(0,0,0);
						g.drawRect(innerX+3,innerY+innerHeight/3,innerWidth-6,8);
						g.setColor(255,0,0);
						// Bar fill is proportional to frame/20: with innerWidth 120 and frame 10,
						// (112*10)/20 = 56 pixels.
						g.fillRect(innerX+4,innerY+innerHeight/3+2,(innerWidth-8)*frame/20,6);
				}

				// Frame stops at 20 so the bar stays full, while repaint keeps the state redrawing
				// until the timer switches it.
				if (frame < 20) {
					frame++;
				}
	
					repaint();
					return;
	
					
					// Every paint of this state schedules another type 2 task; when one fires it
					// switches to the splash state 99.
					case 112:
						Image logoImage = null;
					try 
					{
						g.setColor(255,255,255);
	 		       		g.fillRect(0,0,screenWidth,screenHeight);
						g.setClip(0, 0, screenWidth,screenHeight);
					
						logoImage = Image.createImage("/logo.png");	
						g.drawImage(logoImage,instance.getWidth()>>1, instance.getHeight()>>1, Graphics.HCENTER|Graphics.VCENTER);
					} 
					catch (Exception ex) 
					{				
					}
					showSplash(1, 2);
	
					return;

				case 113: // player name entry
				{
					clearScreen(g);
					g.drawImage(menuBackground, centerX, centerY, Graphics.HCENTER|Graphics.VCENTER);

					int boxX = (getWidth() - textboxImage.getWidth()) / 2;
					wrappedLines = new TextPanel(this, redFont, "Enter Your Name:").wrapLines();
					// Centres the label block vertically, then lifts it by one line height plus 20
					// so the text box and button fit below.
					int rowY = (getHeight() - wrappedLines.length * (redFont.lineHeight + 3)) / 2 - redFont.lineHeight - 20;
					if (wrappedLines != null)
					{
						for (int i = 0; i < wrappedLines.length; i++)
						{
							drawText(2, g, wrappedLines[i], (screenWidth - BitmapFont.stringWidth(wrappedLines[i])) / 2, rowY);
							rowY += redFont.lineHeight + 3;
						}
					}
					rowY += 3;
					g.drawImage(textboxImage, boxX, rowY, Graphics.TOP|Graphics.LEFT);
					int textType = 3;
					// A false nameFocused means the text box has focus: it gets the select frame
					// and red text. A true value moves the highlight to the submit button.
					if (!nameFocused)
					{
						g.drawImage(textboxSelectImage, boxX, rowY, Graphics.TOP|Graphics.LEFT);
						textType = 1;
					}
					if (playerName != null)
					{
						drawText(textType, g, playerName, boxX + 6, rowY + (textboxImage.getHeight() - redFont.lineHeight) / 2 + 1);
					}
					else
					{
						drawText(textType, g, "Click to enter your name.", boxX + 6, rowY + (textboxImage.getHeight() - redFont.lineHeight) / 2 + 1);
					}
					// The submit button sits two text-box heights below the box's top edge.
					int submitY = rowY + textboxSelectImage.getHeight() * 2;
					g.setColor(0xFF0000);
					if (nameFocused)
					{
						g.fillRect((getWidth() - submitImage.getWidth()) / 2 - 2, submitY - 2, submitImage.getWidth() + 4,
								submitImage.getHeight() + 4);
					}
					g.drawImage(submitImage, (getWidth() - submitImage.getWidth()) / 2, submitY, Graphics.TOP|Graphics.LEFT);
					return;
				}

				default:
					break;
		}
    }

	


    /**
     * Music stops whenever the canvas is hidden, and hiding during play (state 10) is remembered
     * for showNotify.
     */
    public final void hideNotify()
	{
		if(soundOn)GMIDlet.stopMusic();
		if(this.screenState==10)
			hiddenDuringGame = true;
	}
	
	
    /**
     * Coming back after being hidden mid-game lands on menu row 0 with the game paused, so row 0
     * offers to continue it.
     */
    public final void showNotify()
	{
		if(hiddenDuringGame)
		{
			this.gamePaused=true;
			hiddenDuringGame = false;
			loadBackgroundImages();
			this.gameRunning=false;
			this.screenState=0;
		}
		repaint();
	}
	//stop player from the game
	private void resetGame()
	{
		// Clears both flags, quits any game and drops it; any exception from quit is swallowed.
		try {
			
			gamePaused=false;
			gameRunning = false;

			if(game!=null)		
				game.quit();
				// Runs whether or not game was null; only the quit call is guarded by the if.
				game=null;
			
			
		} catch (Exception ex)
		{
		
		}
	}

	
        /**
         * Frees the menu images before the new PokerGame is built, quits any previous game, passes
         * the player name, and starts or stops music to match soundOn.
         */
        private void startNewGame()
        {
        		releaseImages();
        		if(game!=null)
        			game.quit();
        		game = new PokerGame(midlet, this);
    			game.playerName=playerName;
    			game.start();
    			
    			gameRunning=true;
    			if (!soundOn)
    			{
    				GMIDlet.stopMusic();
    			}else{
    				GMIDlet.playMusic();
    			}
    			
    			releaseImages();
        }
        
        public final void keyRepeated(int key) {}
        
        public final void keyPressed(int keyCode)
        {
                // The order of checks matters: locked input is dropped, then the splash is
                // dismissed, then a running game takes every key before the menu handling below.
                if(inputLocked)return;
                
                // Any key leaves the splash for menu row 0 and drops the splash image.
                if(screenState == 99 )
                {
					frame = 0;
					screenState = 0;
					splashImage = null;
					System.gc();	
					repaint();
					return;
                }
                
                if(gameRunning && game!=null)
                {
                                game.onKeyPressed(keyCode);
                                return;
                }

                if (keyCode == KEY_NUM2 || getGameAction(keyCode) == UP)
                {
                        if (!gameRunning) {
                				if(screenState == 23 || 
                						screenState == 24 || 
                						screenState == 27 || 
                						screenState == 26){
                					infoPanel.scrollUp();
                					repaint();
                				}else if (screenState >= 0 && screenState <=6) {

                					// Up and left step to the previous menu row, wrapping from 0
                					// to 6; down and right step forward, wrapping from 6 to 0.
                					if (screenState != -1)
                						screenState--;

                					if (screenState == -1) {
                						screenState = 6;
                					}
                				}else if(screenState == 15){
                					moveSelectionUp();
                					repaint();
                				}else if(screenState == 113)
                				{
                					// Up and down toggle focus between the name box and the submit
                					// button.
                					if(nameFocused)
                						nameFocused=false;
                					else
                						nameFocused=true;
                				}
                        }
                        repaint();
                        return;
                }
                if (keyCode == KEY_NUM4 || getGameAction(keyCode) == LEFT)
                {
                        if (!gameRunning && screenState >= 0 && screenState <= 6) {
                                if (screenState != -1)
                                        screenState--;
                                if (screenState == -1)
                                        screenState = 6;
                        }
                        repaint();
                        return;
                }
                if (keyCode == KEY_NUM6 || getGameAction(keyCode) == RIGHT)
                {
                        if (!gameRunning && screenState >= 0 && screenState <= 6) {
                                if (screenState != 7)
                                        screenState++;
                                if (screenState == 7)
                                        screenState = 0;
                        }
                        repaint();
                        return;
                }
                if (keyCode == KEY_NUM8 || getGameAction(keyCode) == DOWN)
                {
                        if (!gameRunning) {
                				if(screenState == 23 || 
                						screenState == 24 || 
                						screenState == 27 || 
                						screenState == 26){
                					infoPanel.scrollDown();
                				}else if (screenState >= 0 && screenState <=6) {

                					if (screenState != 7)
                						screenState++;
                				
                					if (screenState == 7) {
                						screenState = 0;
                					}
                				}else if(screenState == 15){
                					moveSelectionDown();
                					repaint();
                				}
                				else if(screenState == 113)
                				{
                					if(nameFocused)
                						nameFocused=false;
                					else
                						nameFocused=true;
                				}
                        }
                        repaint();
                        return;
                }
                if (keyCode == KEY_NUM5 || getGameAction(keyCode) == FIRE) {
                        handleAction();
                        return;
                }
                // left soft key
                if (keyCode == -6) {
                        handleAction();
                        return;
                }
                // right soft key
                if (keyCode == -7) {
                        handleBack();
                }
        }
        
        /**
         * Scrolls only when the list is longer than the visible window. cursor starts at
         * visibleCount and moves with offset, so their gap stays 4; with 10 items, six presses
         * reach offset 6 and cursor 10, and further presses stop.
         */
        private void moveSelectionDown()
        {
        	if (levelCount > visibleCount && cursor != levelCount) //if there is something to scroll
            {
                    offset++;
                    cursor++;
            }
        }

        /**
         * Stops once the first entry is back at the top (offset 0).
         */
        private void moveSelectionUp()
        {
        	if (levelCount > visibleCount && offset > 0) //if there is something to scroll
            {
                        offset--;
                        cursor--;
            }
        }

        public final void keyReleased(int keyCode)
		{
                // Releases matter only to a running game; menus react to presses alone.
                if(gameRunning && game!=null)
                {
                        game.onKeyReleased(keyCode);
                        return;
                }
        }
        
        //action based on menu selection
        private void handleAction()
	    {				
	    		// Row 0 resumes a paused game (images released, music restarted if enabled) or,
	    		// with no game, loads the stored player name and opens name entry.
	    		if(screenState == 0)
	    		{
	    			if(gamePaused)
	    			{
	    			 	releaseImages();
	    			 	if(soundOn)
	    			 	{
	    				 GMIDlet.playMusic();
	    				}
	    			 gamePaused = false;
	    			gameRunning = true;
	    			 screenState = 10;
	    			}
	    			else
	    			{
	    				new ScoreBoard();
	    				playerName = ScoreBoard.getPlayerName();	    	
	    				
	    				screenState = 113;
	    			}
				
	    			repaint();
				return;
	    		}
	    		if(screenState == 1){
	    		
	    			screenState = 23;
	        		// Creating the panel before the next paint is required, since state 23 paints
	        		// it unconditionally.
	        		infoPanel = new TextPanel(this, accentFont,
							"Howdy Pardner, would ya like to join us in a game Hold 'em poker, Texas style, where the bets are big and the winnings even bigger. So hold on to your hat and join the ride. Hee haw!!\n\nInstructions:\nThe aim of Lone Star\u00a0Texas Hold 'Em is to create the best 5-card poker hand using the 2 cards dealt to you and the 5 community cards\nHold 'em is normally played using small and big blind bets- forced bets by two players. Antes\u00a0(forced contributions by all players) may be used in addition to blinds. A dealer button is used to represent the player in the dealer position; the dealer button rotates clockwise after each hand, changing the position of the dealer and blinds. The small blind is posted by the player to the left of the dealer and is usually equal to half of the big blind. The big blind, posted by the player to the left of the small blind, is equal to the minimum bet.In no-limit hold 'em, players may bet or raise any amount over the minimum raise up to all of the chips the player has at the table (called an all-in bet). The minimum raise is equal to the big blind. If someone wishes to re-raise, they must raise at least the amount of the previous raise.");

					repaint();
					return;
	    		}
	    		if(screenState == 2){
	    		
	    			// Only flips the flag; music follows it the next time a game starts or
	    			// resumes.
	    			if(soundOn)
	    			{
	    				soundOn =false;
	    			}else{
	    				soundOn = true;
	    			}
	    		
	    			repaint();
					return;
	    		}
	    		if(screenState == 3){
	    			screenState = 22;
					repaint();
					return;
	    		}
	    		if(screenState == 4){
	    			screenState = 26;
	    			infoPanel = new TextPanel(this, accentFont,
	    					"Retrieval of Global Scorecard will depend on carrier networks and handset compatibility.");
	    			repaint();
	    			return;
	    		}
	    		if(screenState == 26){
	    			// Switches the display to the global score screen and starts it in its state
	    			// 10.
	    			midlet.globalScoreScreen.state = 10;
	    			GMIDlet.display.setCurrent(midlet.globalScoreScreen);
	    			midlet.globalScoreScreen.start();
	    			repaint();
	    			return;
	    		}
	    		if(screenState == 27){
	    			// Prefills the form's name field with the current player name before showing
	    			// it.
	    			midlet.scoreEntry.nameField.setString(playerName);
	    			GMIDlet.display.setCurrent(midlet.scoreEntry);
	    			repaint();
	    			return;
	    		}
	    		// Row 5 asks to quit a paused game (state 12); with no paused game it shows the
	    		// about text.
	    		if(screenState == 5){
	    			if(gamePaused)
	    			{
	    				screenState = 12;
	    			}
	    			else
	    			{
	    				infoPanel = new TextPanel(this, accentFont,
	    						"Did you know that Blowfish is a fatal delicacy? Now experience the same heart pounding yet deliciously prepared menu of games at www.publisher.example. What r u waiting for? Get hooked! |------------------|\nDeveloped by Sample Game Studio, Example City. All Rigths Reserved. Jul, 2008.\nCredits:\nDevelopment House: Sample Game Studio\nPorting House: Sample Game Studio \nDesigned & Published by - Example Publisher Ltd.\nVisit: www.studio.example");
	    				screenState = 24;
	    			}
	    			repaint();
	    			return;
	    		}
	    		// With a paused game, row 6 takes the chip count and offers score submission;
	    		// otherwise it exits the application.
	    		if(screenState == 6){
	    			if(gamePaused)
	    			{
	    				score = game.getPlayerChips();
	    				infoPanel = new TextPanel(this, accentFont,
	    						"Submit your score to compete with other gamers.");
	    				screenState = 27;
	    				gameRunning = false;
	    				repaint();
	    				return;
	    			}
	    			midlet.notifyDestroyed();
	    			return;
	    		}
	    		if(screenState == 10)
	    			return;
	    		if(screenState == 25)
	    		{
	    			midlet.notifyDestroyed();
	    			return;
	    		}
	    		if(screenState == 21)
	    		{
	    			// Marks the game as running before state 20 creates it; loading ends in state
	    			// 10.
	    			gameRunning = true;
	    			screenState = 20;
	    			repaint();
	    			return;
	    		}
	    		if(screenState == 12)
	    		{					
	    			// The chip count must be read before resetGame discards the game.
	    			score = game.getPlayerChips();
	    			resetGame();
	    			infoPanel = new TextPanel(this, accentFont,
	    					"Submit your score to compete with other gamers.");
	    			screenState = 27;
	    			gameRunning = false;
	    			repaint();
	    			return;
	    		}
	    		if(screenState == 22)
	    		{
	    			screenState = 3;
	    			repaint();
	    			return;
	    		}
	    		if(screenState == 23)
	    		{
	    			screenState = 1;
	    			repaint();
	    			return;
	    		}
	    		if(screenState == 24)
	    		{
	    			screenState = 5;
	    			repaint();
	    			return;
	    		}
	    		if(screenState == 16)
	    		{
	    			gameRunning = true;
	    			screenState = 20;
	    			repaint();
	    			return;
	    		}
	    		if(screenState == 14)
	    		{
	    			if(soundOn)
	    			{
	    				GMIDlet.stopMusic();						
	    			}
	    			resetGame();
	    			screenState = 0;
	    			gameRunning = false;
	    			repaint();
	    			return;
	    		}
	    		if(screenState == 15)
	    		{
	    			screenState = 10;
	    			gameRunning = true;
	    			repaint();
	    			return;
	    		}
	    		// With the submit button focused and a name present, loading starts. Otherwise a
	    		// text input screen opens, prefilled with the current name.
	    		if(screenState == 113)
	    		{
	    			if(nameFocused && playerName != null)
	    			{
	    				screenState = 20;
	    				repaint();
	    				nameFocused = false;
	    				return;
	    			}
	    			nameInput = new TextInputScreen(midlet, "Enter your name", 12, 0, playerName);
	    			GMIDlet.display.setCurrent(nameInput);
	    		}
        }
        
        /**
         * Right soft key: pauses play, cancels confirmations, flips the mode, or steps back a
         * screen, depending on state.
         */
        private void handleBack() 
        {
        	if(screenState == 10 )
        	{
        		pauseGame();
        		return;
        	}
        	// NO on the quit-game prompt normally returns to the menu; with confirmExit set it
        	// runs the countdown instead.
        	if(screenState == 12)
        	{
        		if(confirmExit)
	    		{
	    			confirmExit = false;
	    			screenState = 14;
	    		}else{
		           	  	screenState =0;
				}       
        		repaint();
        		return;
        	}
        	if(screenState == 21 )
        	{
        		if(mode ==1)
        			mode =2;
        		else
        			mode =1;
        		repaint();
        		return;
        	}
        	if(screenState == 25)
        	{
       		 screenState = 0;
       		 repaint();
       		 return;
        	}
        	if(screenState == 26)
        	{
       		 screenState = 4;
       		 repaint();
       		 return;
        	}
        	if(screenState == 27)
        	{
        		// Declining online submission still stores the score on the local board, which
        		// also ends the game, before the menu shows.
        		submitScore();
        		screenState = 0;
      		 repaint();
      		 return;
        	}
        	if(screenState == 16)
			{				
				screenState = 10;
				gameRunning = true;
				repaint();
				return;
			}
        	if(screenState == 113)
        	{
        		screenState = 0;
        		repaint();
        	}
	}    

	private void startNewGameAndPlay()
	{
	}

	/**
	 * Maps a type index to a font: 1 red, 2 white, 3 black, 4 accent, 5 yellow, 6 small. Types 0
	 * and any other value draw nothing.
	 */
	public final void drawText(int type, Graphics g, String text, int x, int y){
		switch (type) {
		case 0:
			break;
		case 1:
			redFont.drawString(g,text,x,y);			
			break;	
		case 2:
			whiteFont.drawString(g,text,x,y);			
			break;
		case 3:
			blackFont.drawString(g, text, x, y);
			break;
		case 4:
			accentFont.drawString(g, text, x, y);
			break;
		case 5:
			yellowFont.drawString(g, text, x, y);
			break;
			
		case 6:
			smallFont.drawString(g, text, x, y);
			break;
		default:
			break;
		}
	}
	
	private void showSplash(int count, int splashType)
	{
		// Every splash step fires 2.5 seconds after the call.
		scheduleSplash(System.currentTimeMillis() + 2500L, count, splashType);
	}

	// runs the splash step identified by splashType 2.5 s from now, after count ticks
	private void scheduleSplash(long time, final int count, final int splashType)
	{
		// Turns the absolute millisecond time into a Date, since Timer.schedule(TimerTask, Date)
		// runs the task once at that moment.
		Calendar cal = Calendar.getInstance();
		Date date = cal.getTime();
		date.setTime(time);

		// Each call gets its own Timer thread, which the task cancels when its countdown reaches
		// zero.
		final Timer timer = new Timer();
		
		timer.schedule(new TimerTask()
		{
			private Timer splashTimer = timer;
			private int type = splashType;
			public int remaining = count;

			public final void run()
			{
				System.out.println("------SPLASH_HOME-11--"+type);
				// Type 1 ends the loading screen and switches to the logo state 112.
				if (type == 1)
				{
					remaining--;
					if (remaining == 0)
					{
						repaint();
						splashTimer.cancel();
						// on the UI thread between two paints, so the loading screen's paint
						// counts no frame after the reset
						GMIDlet.display.callSerially(new Runnable()
						{
							public final void run()
							{
								screenState = 112;
								frame = 0;
							}
						});
						return;
					}
				} 
				else if (type == 2)
				{
					// Type 2 ends the logo screen; the state is set directly from the timer
					// thread, and the next paint shows the splash.
					remaining--;
					if (remaining == 0)
					{
						repaint();
						splashTimer.cancel();
						screenState = 99;
						return;
					}
				} 
				else if (type == 3)
				{
					// Type 3 ends the input lock, so keys work from this point on.
					remaining--;
					System.out.println("------SPLASH_HOME---");

					if (remaining == 0)
					{
						splashTimer.cancel();

						setInputLocked(PokerCanvas.this, false);
					}
				}
			}
			
			
		}, date);
	}	
		
	
	/**
	 * Uses the superclass size so the fill covers the whole display, not just the menu-image size
	 * that the overridden getWidth/getHeight report.
	 */
	private void clearScreen(Graphics g) {
		g.setClip(0, 0, super.getWidth(), super.getHeight());
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, super.getWidth(), super.getHeight());
	}

	
	/**
	 * Draws img so that its point (tx, ty) lands on the clip's top-left corner; anchor 0 means
	 * top-left. e.g. clip at (10, 20) with tx 30 and ty 5 places the image at (-20, 15).
	 */
	public static void drawImageClipped(Graphics g, Image img, int clip_x, int clip_y, int clip_w, int clip_h, int tx,
			int ty) {
		g.setClip(clip_x, clip_y, clip_w, clip_h);
		g.drawImage(img, clip_x - tx, clip_y - ty, 0);
	}

	

	public final void pauseGame()
    {
    	// loadBackgroundImages returns true on every path, so pausing always lands on menu row 0.
    	boolean loaded = loadBackgroundImages();
		
    	if(soundOn)GMIDlet.stopMusic();
        if(loaded)		
       	 	screenState = 0;
    	gameRunning = false;
    	gamePaused = true;
    }
    
	/**
	 * Saves the score when the board is null, empty or holds fewer than five entries, or when the
	 * score beats the value in arrScore[0][1], which is then passed along. A parse or save failure
	 * is printed, and the game is reset either way.
	 */
	public final void submitScore()
    {
        ScoreBoard scoreBoard = new ScoreBoard();

        String arrScore[][] =  scoreBoard.loadScores();

        try {			        	
        	if(arrScore!=null)
			{
		        if(arrScore.length == 0)//empty
		        {
		        	new ScoreBoard().saveScore(score+"",null, midlet.scoreEntry.recordStore);
			    }
		        else if(arrScore.length < 5)
		        {
		        	new ScoreBoard().saveScore(score+"",null, midlet.scoreEntry.recordStore);
		        }
		        else if(score > Integer.parseInt(arrScore[0][1]))
		        {
	               new ScoreBoard().saveScore(score+"",arrScore[0][1], midlet.scoreEntry.recordStore);

		        }
		     }
			else{
		        	new ScoreBoard().saveScore(score+"",null, midlet.scoreEntry.recordStore);
		        }
                }
                catch(Exception e) 
                {
                        e.printStackTrace();
                }
    
    	// Reset the game
    	resetGame();
    }
	
	/**
	 * Entry point for ending a game: it stops play and starts the 20-frame countdown that returns
	 * to the menu.
	 */
	public final void beginCountdown()
	{
		screenState = 14;
		frame = 0;
		
		gameRunning = false;
		
		repaint();
	}
	
	public final int getWidth()
	{
		// Layout follows the menu image's size while it is loaded and the real canvas size while
		// it is released during play.
		if(menuBackground != null)
			return menuBackground.getWidth();

		return super.getWidth();
	}

	public final int getHeight()
	{
		if(menuBackground != null)
			return menuBackground.getHeight();

		return super.getHeight();
	}
	
	/**
	 * Drops the menu images so their memory can be reclaimed during a game; getWidth/getHeight
	 * fall back to the display size until they are reloaded.
	 */
	private void releaseImages()
	{
		submitImage=null;
		textboxImage =null;
		textboxSelectImage=null;
		pointerImage = null;
		
		goImage = null;		
		
		menuBackground=null;
		System.gc();

		repaint();
	}

	private boolean loadBackgroundImages()
	{
        // A failure stops at that file, leaving it and every later image unloaded, yet the method
        // still returns true.
        try
        {            		
 		 	submitImage = Image.createImage("/submit.png");		
 		 	textboxImage = Image.createImage("/textbox.png");
 		 	textboxSelectImage = Image.createImage("/textbox_select.png");
 		 		 	
 		 	pointerImage = Image.createImage("/pointer.png");
            menuBackground=Image.createImage("/menu.png");            
        }
        catch(Exception e)
        {
                System.out.println("--------createBGImage()-------"+e);
        }
		
		return true;
	}
	
	/**
	 * Static so the splash TimerTask can unlock input; returns the value just set.
	 */
	public static boolean setInputLocked(PokerCanvas canvas, boolean locked) {
		return canvas.inputLocked= locked;
		
	}
	
}
