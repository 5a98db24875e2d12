/*
 * Holds one seat's chips, current stake and last action in a poker-style betting round, and
 * decides that seat's moves. The shared game object reached through GMIDlet.canvas.game drives it.
 * reset and clearAction prepare a round. collect, call, bet, raise, takeAll and fold move chips
 * from remaining into position and total, and they record kind and state for currentLabel. perform
 * returns a move code, taken either from yield (set by handleInput for the human or by debug
 * input) or from chooseAction, which weighs hand strength against per-opponent weights and the
 * profile chosen by selectProfile. The menu fields are static, so every instance shares one menu
 * state.
 */
import javax.microedition.lcdui.Image;

public final class GamePlayer {

	/**
	 * Starting values that resetWeights copies into weights. There is one row per seat offset from
	 * dealerIndex. Column 0 is used while boardCards[0] is 0 and column 1 after that.
	 */
	public static final byte DEFAULT_WEIGHTS[][] = {
        { 30, 50 }, { 70, 80 }, { 60, 80 }, { 80, 80 }, { 70, 70 }, {
            60, 70 }, {
            50, 60 }, {
            40, 60 }, };

   
    /**
     * One row per seat offset from dealerIndex. Column 0 and column 3 are thresholds, column 4
     * the call spread, and column 5 the percent chance of betting the cap.
     */
    public static final byte PROFILE0[][] = {
        		{ 40, 50, 25, 60, 20, 50 }, {
            	70, 80, 0, 80, 10, 25 }, {
            	60, 80, 0, 80, 10, 25 }, {
            	80, 80, 0, 80, 10, 50 }, {
            	70, 70, 10, 75, 10, 50 }, {
            	60, 70, 10, 75, 10, 25 }, {
            	50, 60, 25, 70, 20, 25 }, {
                40, 60, 25, 70, 20, 25 }
   			 };

    /**
     * Same six-column layout as PROFILE0, indexed by seat offset from dealerIndex, with flatter
     * thresholds across seats.
     */
    public static final byte PROFILE1[][] = {
        		{ 40, 50, 25, 55, 20, 25 }, {
            	60, 70, 10, 65, 20, 25 }, {
            	60, 70, 10, 65, 20, 25 }, {
            	60, 70, 10, 65, 10, 25 }, {
            	50, 60, 10, 55, 10, 25 }, {
            	50, 60, 10, 55, 10, 25 }, {
            	40, 50, 25, 55, 20, 25 }, {
                40, 50, 25, 55, 20, 25 }
			    };
    /**
     * Thresholds in columns 0 and 3 sit higher than in PROFILE1, so fewer hands reach the weighted
     * roll in chooseAction. The cap chance in column 5 reaches 75 for offsets 2 to 4.
     */
    public static final byte PROFILE2[][] = {
        		{ 70, 70, 25, 75, 20, 25 }, {
          		70, 70, 25, 75, 20, 25 }, {
          		80, 80, 10, 80, 10, 75 }, {
          		80, 80, 10, 80, 10, 75 }, {
          		80, 80, 10, 80, 10, 75 }, {
         		70, 70, 25, 75, 20, 25 }, {
          		70, 70, 25, 75, 20, 50 }, {
                70, 70, 25, 75, 20, 50 }
			    };

   /**
    * Thresholds sit lower than in the other profiles, so weaker hands still reach the weighted
    * roll in chooseAction.
    */
   public static final byte PROFILE3[][] = {
		    	{ 20, 30, 25, 40, 10, 50 }, {
        		60, 60, 5, 50, 5, 25 }, {
        		50, 60, 5, 50, 5, 25 }, {
       			60, 60, 5, 50, 5, 50 }, {
        		50, 50, 10, 45, 5, 50 }, {
                40, 50, 10, 45, 5, 25 }, {
                30, 50, 25, 45, 10, 25 }, {
                20, 40, 25, 40, 10, 25 }
				};

     /**
      * Column 4 spreads are 0 or 5, so a hand that passes the threshold leaves almost no call
      * share in chooseAction.
      */
     public static final byte PROFILE4[][] = {
            	{ 70, 60, 0, 60, 5, 50 }, {
                70, 70, 0, 70, 5, 25 }, {
                80, 70, 0, 60, 5, 50 }, {
                80, 70, 0, 90, 0, 25 }, {
                80, 60, 0, 80, 0, 25 }, {
                70, 60, 0, 70, 0, 50 }, {
                70, 50, 0, 60, 5, 50 }, {
                70, 50, 0, 60, 5, 50 }
          		};
     /**
      * selectProfile indexes this array. Any index outside 0..4 throws
      * ArrayIndexOutOfBoundsException.
      */
     public static final byte profiles[][][] = {
            	PROFILE0, PROFILE1, PROFILE2, PROFILE3, PROFILE4
             	};

 	/**
 	 * Only part of the state is set here. remaining is left at 0, and activeTable stays null until
 	 * selectProfile runs, which chooseAction and pickBet need on a computer move.
 	 */
 	public GamePlayer(String s, int i)
     {
         System.out.println("--------------------game player----------" + s + "=" + i);
         position = 0;
         total = 0;
         turns = 0;
         waiting = false;
         finished = false;
         steps = 0;
         // -1 means no move is pending. perform keeps returning 6 for the human seat while it
         // stays -1.
         yield = -1;
         turnStart = 0L;
         roundWaitStart = 0L;
         amount = 0;
         decided = false;
         cursorSpeed = 0;
         activeTable = null;
         character = 0;
         playerName = s;
         index = i;
         finished = false;
      }

      /**
       * Prepares the seat for a new hand by clearing the stake and action and counting the hand in
       * turns. remaining and weights are kept, so chips and opponent estimates carry over.
       * hintAction is static, so this clears the hint for every seat.
       */
      public final void reset()
      {
          kind = '/';
          position = 0;
          total = 0;
          delta = 0;
          waiting = false;
          state = -1;
          turns++;
          lastTaken = 0;
          steps = 0;
          gained = 0;
          turnStart = 0L;
          yield = -1;
          hintAction = -1;
    }

      public final void setNameAndIndex(String s, int i)
      {
         playerName = s;
         index = i;
      }

	  /**
	   * Raises position to level i, capped at remaining, and moves only the difference out of
	   * remaining into total. For example position 20, remaining 100 and i 50 give j 50 and k 30,
	   * so remaining becomes 70. With position 20, remaining 40 and i 50, j is 40 and only 20
	   * moves.
	   */
	  public final int takeUpTo(int i)
    	{
        	int j = Math.min(i, remaining);
        	lastTaken = j;
        	int k = j - position;
        	position = j;
        	remaining -= k;
        	total += k;
        	steps++;
        	return k;
    	}

       public final boolean isEmpty()
        {
            // True only when remaining is exactly 0.
            if(remaining == 0)
                return true;
            return false;
        }

		public final int takeAll()
    		{
        		// Commits everything left and returns that amount. call, bet and raise fall back
        		// here whenever remaining cannot exceed the needed increment.
        		int i = remaining;
        		state = 5;
        		kind = 'a';
        		position += remaining;
        		total += remaining;
        		remaining = 0;
        		steps++;
        		return i;
    		}

      //弃牌
      public final void fold()
      {
    	  // Folding moves no chips. Only state 2 and kind 'f' mark the seat.
    	  kind = 'f';
          state = 2;
          steps++;
      }

      //小盲注
      public final void markSmallBlind()
   		{
        	// delta takes position, the level already placed, rather than a fresh increment. State
        	// 3 marks the small blind.
        	kind = 's';
        	delta = position;
        	state = 3;
    	}
      //大盲注
      public final void markBigBlind()
      {
          // State 4 is what chooseAction, menuActionLabel and the random bet nudge test to treat
          // this seat as the big blind.
          kind = 'B';
          delta = position;
          state = 4;
      }
      public final int call(int i)
      {
          // i is the absolute level to match and j is what must be added. For example position 20,
          // i 50 and remaining 100 add 30, leaving remaining 70 and delta 30. A gap of 0 becomes a
          // check. When remaining equals j exactly, the same chips go in through takeAll, marked
          // as all-in.
          int j = i - position;
          if(j == 0)
          {
              check();
              return 0;
          }
          if(remaining <= j)
              return takeAll();
          state = 0;
          position = i;
          remaining -= j;
          total += j;
          kind = 'c';
          delta = j;
          steps++;
          return j;
      }
       public final int bet(int i)
        {
        	// Unlike call, there is no zero-gap check, so a j of 0 still records a bet. position
        	// += j lands exactly on i.
        	int j = i - position;
            if(remaining <= j)
                return takeAll();
        	position += j;
            remaining -= j;
            total += j;
            state = 1;
            kind = 'b';
            delta = j;
            steps++;
            return j;
        }

       private void check()
       {
           // Moves no chips. It is reached only through call when the gap is zero.
           state = 0;
           kind = 'k';
           delta = 0;
           steps++;
       }

        //加注
       public final int raise(int i)
       {
            // Same chip flow as bet. Only kind 'r' differs, which picks a different label in
            // handActionLabel.
            int j = i - position;
            if(remaining <= j)
                return takeAll();
            remaining -= j;
            total += j;
            position += j;
            state = 1;
            kind = 'r';
            delta = j;
            steps++;
            return j;
        }
        //重置
       public final void clearAction()
	   		{
                // Clears the action and total but keeps position and remaining, unlike reset.
                kind = '/';
                total = 0;
                delta = 0;
                state = -1;
           }
       /**
        * flag chooses between two text sets for fold, check, call, bet and raise. 's', 'B' and 'a'
        * match no case in either first switch, so they reach the last switch and get one text
        * whatever flag is. Any other char returns null.
        */
       private static String handActionLabel(char c, boolean flag)
      {
          if(flag)
              switch(c)
              {
              case 'f':
                  return GMIDlet.canvas.game.getText(128);
              case 'k':
                  return GMIDlet.canvas.game.getText(129);
              case 'c':
                  return GMIDlet.canvas.game.getText(130);
              case 'b':
                  return GMIDlet.canvas.game.getText(131);
              case 'r':
                  return GMIDlet.canvas.game.getText(132);
              }
          else
              switch(c)
              {
              case 'f':
                  return GMIDlet.canvas.game.getText(135);
              case 'k':
                  return GMIDlet.canvas.game.getText(136);
              case 'c':
                  return GMIDlet.canvas.game.getText(137);
              case 'b':
                  return GMIDlet.canvas.game.getText(138);
              case 'r':
                  return GMIDlet.canvas.game.getText(139);
              }
          switch(c)
          {
          case 's':
              return GMIDlet.canvas.game.getText(126);
          case 'B':
              return GMIDlet.canvas.game.getText(127);
          case 'a':
              return GMIDlet.canvas.game.getText(133);
          }
          return null;
      }

       public final String currentLabel(boolean flag)
       {
          // '/' is set by reset and clearAction to mean no action yet, so nothing is shown.
          if(kind == '/')
              return null;
          return handActionLabel(kind, flag);
       }
       
       public final void refund(int i)
       {
            // Adds chips back to remaining only. position and total are untouched.
            remaining += i;
       }

      public final int gapTo(int i)
      {
           // How much more this seat must add to reach level i. The result is zero or negative
           // once it is already there.
           return i - position;
      }

      private int computeRatio()
      {
           // The gap's share of pot plus gap, in 1024ths. For example gap 50 and potTotal 150 give
           // 51200 / 200 = 256, a quarter. chooseAction scales this to percent.
           int i = gapTo(GMIDlet.canvas.game.currentBetLevel);
           return (i << 10) / (GMIDlet.canvas.game.potTotal + i);
      }

	//all in action
     public final void allIn()
     {
        // Sets waiting and clears total. It moves no chips itself.
        waiting = true;
        total = 0;
     }

	//看盲注
    public final int collect(int i)
   	{
       	// Takes the blind for level index i out of remaining, capped at what is left, and adds it
       	// to gained rather than position. A short stack therefore posts only what it has.
       	int j = Math.min(remaining, GMIDlet.canvas.game.blindLevels[i]);
        remaining -= j;
        gained += j;
        return j;
    }

	//设置选项
	public final void showMenu(int i)
    	{

        // Menu state is static, so this builds the one menu shared by all seats. The game's
        // refreshMenu runs only when the stage actually changes.
        if(uiStage != i)
            GMIDlet.canvas.game.refreshMenu();
        uiStage = i;
        // Several stages redirect by calling showMenu again, which then records the target stage
        // in uiStage.
        switch(uiStage)
        {
        default:
            break;

        case 0:
            // When what the human owes reaches the stack, stage 1 offers only the all-in text and
            // the fold text.
            if(GMIDlet.canvas.game.playerPotContribution(GMIDlet.canvas.game.humanPlayerIndex) >= GMIDlet.canvas.game.players[GMIDlet.canvas.game.humanPlayerIndex].remaining)
            {
                showMenu(1);
                return;
            }
            // Under limit type 0, after four actions the bet-or-raise entry is dropped, which
            // leaves stage 2.
            if(GMIDlet.canvas.game.bettingLimitType == 0 && GMIDlet.canvas.game.actionsTaken >= 4)
            {
                showMenu(2);
                return;
            }
            menuCount = 3;
            menuTexts = new String[menuCount];
            // Entries are check-or-call and bet-or-raise from menuActionLabel, then the fold text.
            menuTexts[0] = menuActionLabel(0);
            menuTexts[1] = menuActionLabel(1);
            menuTexts[2] = GMIDlet.canvas.game.getText(128);
            return;

        case 2:
            menuCount = 2;
            menuTexts = new String[menuCount];
            menuTexts[0] = menuActionLabel(0);
            menuTexts[1] = GMIDlet.canvas.game.getText(128);
            return;

        case 1:
            menuCount = 2;
            menuTexts = new String[menuCount];
            menuTexts[0] = GMIDlet.canvas.game.getText(133);
            menuTexts[1] = GMIDlet.canvas.game.getText(128);
            return;

        case 4:
            // When the smallest raise would use everything beyond what is owed, the seat drops to
            // stage 6. Otherwise it offers all-in, the amount, and text 22, which handleInput
            // answers by returning to stage 0.
            if(GMIDlet.canvas.game.canCheck())
            {
                if(GMIDlet.canvas.game.minRaise(index) >= remaining - GMIDlet.canvas.game.playerPotContribution(index))
                {
                    showMenu(6);
                    return;
                }
                menuCount = 3;
                menuTexts = new String[menuCount];
                menuTexts[0] = GMIDlet.canvas.game.getText(133);
                // Turns the absolute target amount into this seat's new total: amount minus the
                // bet level gives the increment, then the owed sum and the total already committed
                // are added. For example amount 120, level 100, owed 20 and total 30 give 70.
                menuTexts[1] = String.valueOf((amount - GMIDlet.canvas.game.currentBetLevel + GMIDlet.canvas.game.playerPotContribution(index)) + total);
                menuTexts[2] = GMIDlet.canvas.game.getText(22);
                return;
            }
            // Limit type 1 puts text 174 in place of all-in, and handleInput answers it by setting
            // amount to maxStake.
            if(GMIDlet.canvas.game.bettingLimitType == 1)
            {
                menuCount = 3;
                menuTexts = new String[menuCount];
                menuTexts[0] = GMIDlet.canvas.game.getText(174);
                menuTexts[1] = String.valueOf((amount - GMIDlet.canvas.game.currentBetLevel + GMIDlet.canvas.game.playerPotContribution(index)) + total);
                menuTexts[2] = GMIDlet.canvas.game.getText(22);
                return;
            } else
            {
                showMenu(3);
                return;
            }

        case 3:
            // Same layout as stage 4 but with an empty first entry.
            menuCount = 3;
            menuTexts = new String[menuCount];
            menuTexts[0] = "";
            menuTexts[1] = String.valueOf((amount - GMIDlet.canvas.game.currentBetLevel + GMIDlet.canvas.game.playerPotContribution(index)) + total);
            menuTexts[2] = GMIDlet.canvas.game.getText(22);
            return;

        case 5:
            menuCount = 3;
            menuTexts = new String[menuCount];
            // The first entry names the suggested move. The second shows strength from the last
            // chooseAction and the third shows the pot odds.
            if(hintAction == 0)
            {
                if(GMIDlet.canvas.game.playerPotContribution(index) == 0)
                    menuTexts[0] = GMIDlet.canvas.game.getText(129);
                else
                if(GMIDlet.canvas.game.playerPotContribution(index) >= remaining)
                    menuTexts[0] = GMIDlet.canvas.game.getText(133);
                else
                    menuTexts[0] = GMIDlet.canvas.game.getText(130);
            } else
            if(hintAction == 1)
            {
                // After four actions a suggested raise is shown as a call, and hintAction is
                // downgraded so later code sees the same choice.
                if(GMIDlet.canvas.game.actionsTaken >= 4)
                {
                    menuTexts[0] = GMIDlet.canvas.game.getText(130);
                    // Not a comment
                    hintAction = 0;
                } else
                if(GMIDlet.canvas.game.playerPotContribution(index) >= remaining)
                    menuTexts[0] = GMIDlet.canvas.game.getText(133);
                else
                    menuTexts[0] = menuActionLabel(hintAction);
            } else
            {
                menuTexts[0] = menuActionLabel(hintAction);
            }
            menuTexts[1] = GMIDlet.canvas.game.getText(171).concat(String.valueOf(strength)).concat("%");
            // A ratio of 0 shows fixed text instead of odds.
            if(ratio == 0)
            {
                menuTexts[2] = GMIDlet.canvas.game.getText(172).concat(GMIDlet.canvas.game.getText(173));
            } else
            {
                // Pot odds to one decimal place. For potTotal 150 and playerPotContribution 40, j
                // is 3 and k is 1500 / 40 % 10 = 7, giving "3.7:1".
                int j = GMIDlet.canvas.game.potTotal / GMIDlet.canvas.game.playerPotContribution(index);
                int k = ((GMIDlet.canvas.game.potTotal * 10) / GMIDlet.canvas.game.playerPotContribution(index)) % 10;
                menuTexts[2] = GMIDlet.canvas.game.getText(172).concat(String.valueOf(j)).concat(".").concat(String.valueOf(k)).concat(":1");
            }
            // Saved so that closing the hint can put the cursor back on the matching entry of
            // stage 0.
            selectedLabel = menuTexts[0];
            return;

        case 6:
            // Only all-in and back remain, reached when a minimum raise would already take the
            // whole stack.
            uiStage = 6;
            menuCount = 2;
            menuTexts = new String[menuCount];
            menuTexts[0] = GMIDlet.canvas.game.getText(133);
            menuTexts[1] = GMIDlet.canvas.game.getText(22);
            break;
        }
        System.out.println("^^^^^^^^^^^^^^^^^^^^^>>>>>>>>>>>...".concat(String.valueOf(menuTexts)));
     }

     /**
      * Code 0 gives check when nothing is owed, and otherwise call with the owed amount appended.
      * handleInput rebuilds that same string to recognise the choice. Code 1 gives raise when
      * something is owed or this seat posted the big blind, and bet otherwise. Any other code
      * returns null.
      */
     private String menuActionLabel(int i)
     {
           String s = null;
           int j = GMIDlet.canvas.game.playerPotContribution(index);
           switch(i)
           {
           case 0:
                if(j == 0)
                    s = GMIDlet.canvas.game.getText(129);
                else
                    s = GMIDlet.canvas.game.getText(130) + ": " + String.valueOf(j);
                break;

           case 1:
                if(j != 0 || state == 4)
                    s = GMIDlet.canvas.game.getText(132);
                else
                    s = GMIDlet.canvas.game.getText(131);
                break;

           case 2:
                s = GMIDlet.canvas.game.getText(128);
                break;
           }
           return s;
     }



    /**
     * perform sets this false when a computer move comes from yield and true when chooseAction
     * picks it. Debug input also clears it so that computeTarget uses the minimum raise.
     */
    public static boolean autoBet = true;
    /**
     * Set by debug input under limit type 1 so that computeTarget bets the pot. perform clears it
     * on every call in debug mode.
     */
    public static boolean potBet = false;
    /**
     * True while the hint menu, stage 5, is open. handleInput then ignores every bit except
     * 0x10000 and 0x10.
     */
    public static boolean hintShown = false;
    
	//整型 current choice 
	public static int hintAction;
	public static String selectedLabel;
     
     //左右键
     private int heldStep(int i)
        {
        	// cursorSpeed builds up while a key is held. Below 200 the amount does not move. Above
        	// that, the step is 2048 * speed * i / 1000 >> 10, rounded down to tens. For example
        	// speed 500 and i 50 give 51200 >> 10 = 50, a step of 50.
        	cursorSpeed += i;
            if(cursorSpeed < 200)
               return 0;
            else
                return Math.abs(2048 * cursorSpeed * i / 1000 >> 10) / 10 * 10;
        }
	
	 /**
	  * i holds the bits pressed now and j the bits held, and k is fed into cursorSpeed through
	  * heldStep. A non-human seat reads input only in debug mode, where input writes its move
	  * straight into yield.
	  */
	 public final void handleInput(int i, int j, int k)
        {
        	if(index != GMIDlet.canvas.game.humanPlayerIndex)
        	{
            	if(GMIDlet.canvas.game.debugMode)
                 {
                    // In debug mode, 0x1000 gives code 0, 0x2000 a minimum bet, and 0x4000 code 2.
                    // 0x20 gives code 5 under limit type 2 or a pot-sized bet under type 1, and
                    // does nothing under type 0.
                    if((i & 0x1000) != 0)
                    {
                        yield = 0;
                        return;
                    }
                    if((i & 0x2000) != 0)
                    {
                        yield = 1;
                        autoBet = false;
                        computeTarget();
                        return;
                    }
                    if((i & 0x4000) != 0)
                    {
                        yield = 2;
                        return;
                    }
                    if((i & 0x20) != 0)
                    {
                    	if(GMIDlet.canvas.game.bettingLimitType == 2)
                    	{
                        	yield = 5;
                        	return;
                    	}
                    	if(GMIDlet.canvas.game.bettingLimitType == 1)
                    	{
                        	yield = 1;
                        	potBet = true;
                        	computeTarget();
                    	}
                	}
            	}
          	} else
        	{
            	if(hintShown && (i & 0x10000) == 0 && (i & 0x10) == 0)
                {
                    return;
                }
                // Input counts only once turnStart is set by perform and 500 ms have passed since,
                // which keeps a key press from the previous turn from acting on this one.
                if(turnStart != 0L && System.currentTimeMillis() - turnStart > 500L)
                {
                    // 0x10000 toggles the hint, and 0x10 only closes it when it is already open.
                    // Opening works out a hint once per turn, with hintAction -1 meaning not yet,
                    // and clears the game's input counters.
                    if(GMIDlet.canvas.game.currentPlayerIndex == index && ((i & 0x10000) != 0 || (i & 0x10) != 0 && hintShown))
                    {
                        hintShown = !hintShown;
                        if(hintShown)
                        {
                            if(hintAction == -1)
                                hintAction = chooseAction(true);
                            GMIDlet.canvas.game.inputTicks = 0;
                            GMIDlet.canvas.game.inputFlags = 0;
                            showMenu(5);
                        } else
                        {
                            // On closing, the cursor moves onto the entry whose text matches the
                            // hint label, or stays at 0 if none matches.
                            showMenu(0);
                            menuSelector = 0;
                            for(int l = 0; l < menuCount; l++)
                                if(menuTexts[l].equals(selectedLabel))
                                    menuSelector = l;

                        }
                    } else
                    if((i & 2) != 0)
                        menuSelector = (menuSelector + 1) % menuCount;
                    else
                    if((i & 1) != 0)
                    {
                        // Moving back from entry 0 wraps to menuCount - 1.
                        menuSelector--;
                        if(menuSelector < 0)
                            menuSelector += menuCount;
                    } else
                    if((i & 4) != 0)
                    {
                        // Bits 4 and 8 change amount only while the cursor sits on the amount
                        // entry of stage 3 or 4.
                        if((uiStage == 4 || uiStage == 3) && menuSelector == 1)
                        {
                        	int lowest = GMIDlet.canvas.game.currentBetLevel + GMIDlet.canvas.game.minRaise(index);
                            int highest = GMIDlet.canvas.game.maxStake(index);
                            // Left steps down by 10, snapping to a multiple of 10 with the floor
                            // min(lowest, highest). For example 57 becomes 40. Right at 582 gives (57 +
                            // 10) / 10 * 10 = 60, capped at maxStake.
                            amount = Math.max((amount - 10) / 10 * 10, Math.min(lowest, highest));
                            System.out.println("==CCC=***player(int i1)******==1=="+ amount);
                            showMenu(4);
                        }
                    } else
                    if((i & 8) != 0)
                    {
                        if((uiStage == 4 || uiStage == 3) && menuSelector == 1)
                        {
                            int highest = GMIDlet.canvas.game.maxStake(index);
                            amount = Math.min((amount + 10) / 10 * 10, highest);
                            showMenu(4);
                        }
                    } else
                    if((i & 0x10) != 0)
                    {
                        // Confirm decides the move by comparing the selected text with the known
                        // labels. The call entry is recognised by rebuilding menuActionLabel's
                        // exact string.
                        String s = menuTexts[menuSelector];
                        if(s.equals(GMIDlet.canvas.game.getText(133)))
                            yield = 5;
                        else
                        if(s.equals(GMIDlet.canvas.game.getText(174)))
                        {
                            // Text 174 commits the largest stake the game allows.
                            amount = GMIDlet.canvas.game.maxStake(index);
                            yield = 1;
                            menuSelector = 0;
                        } else
                        if(s.equals(GMIDlet.canvas.game.getText(22)))
                        {
                            showMenu(0);
                            menuSelector = 1;
                            hintShown = false;
                        } else
                        if(s.equals(GMIDlet.canvas.game.getText(130) + ": " + GMIDlet.canvas.game.playerPotContribution(index)))
                            yield = 0;
                        else
                        if(s.equals(GMIDlet.canvas.game.getText(129)))
                            yield = 0;
                        else
                        if(s.equals(GMIDlet.canvas.game.getText(128)))
                            yield = 2;
                        else
                        if(s.equals(GMIDlet.canvas.game.getText(131)) || s.equals(GMIDlet.canvas.game.getText(132)))
                            proceed();
                        else
                        if(uiStage == 4 || uiStage == 3)
                        {
                            // Any other editor entry, such as the amount itself, commits amount as
                            // code 1.
                            yield = 1;
                            menuSelector = 0;
                        }
                    } else
                    if((i & 0x1000) != 0)
                        yield = 0;
                    else
                    if((i & 0x4000) != 0)
                        yield = 2;
                    else
                    if((i & 0x20) != 0)
                        proceed();
                    // A bit that is held in j but not newly pressed in i repeats the step by
                    // heldStep's growing amount, with the same floor and cap as single presses.
                    if((j & 4) != 0 && (i & 4) == 0)
                    {
                        if((uiStage == 4 || uiStage == 3) && menuSelector == 1)
                        {
                        	int lowest = GMIDlet.canvas.game.currentBetLevel + GMIDlet.canvas.game.minRaise(index);
                            int highest = GMIDlet.canvas.game.maxStake(index);
                            amount = Math.max(amount - heldStep(k), Math.min(lowest, highest));
                            showMenu(4);
                        }
                    } else
                    if((j & 8) != 0 && (i & 8) == 0 && (uiStage == 4 || uiStage == 3) && menuSelector == 1)
                    {
                        amount = Math.min(amount + heldStep(k), GMIDlet.canvas.game.maxStake(index));
                        showMenu(4);
                    }
                    // Releasing both keys resets the acceleration.
                    if((j & 4) == 0 && (j & 8) == 0)
                        cursorSpeed = 0;
                }
            }
        }
		
        /**
         * With limit type 0 the bet commits at once. Types 1 and 2 first open the amount editor,
         * starting at min(bet level + minRaise, maxStake).
         */
        private void proceed()
        {
            // In stage 4 nothing happens, since the editor is already open.
            if(uiStage != 4)
            {
                if(GMIDlet.canvas.game.bettingLimitType != 2 && GMIDlet.canvas.game.bettingLimitType != 1)
                {
                    yield = 1;
                    computeTarget();
                    menuSelector = 0;
                } else
                {
                	int lowest = GMIDlet.canvas.game.currentBetLevel + GMIDlet.canvas.game.minRaise(index);
                    amount = Math.min(lowest, GMIDlet.canvas.game.maxStake(index));
                    showMenu(4);
                }
            }
        }

	 //玩家行为选择
      public final int perform()
        {
        	// decided is set only once a move is returned, so it stays false while perform answers
        	// 6 and asks the game to call again.
        	decided = false;
            if(GMIDlet.canvas.game.debugMode)
                potBet = false;
            int i;
            if(index == GMIDlet.canvas.game.humanPlayerIndex)
            {
            	GMIDlet.canvas.game.fastForward = false;
                if(turnStart == 0L)
                    turnStart = System.currentTimeMillis();
                // With no choice made yet, deferred tells the game to retry. turnStart was stamped
                // on the first such call and starts the 500 ms input guard.
                if(yield == -1)
                {
                	GMIDlet.canvas.game.deferred = true;
                    return 6;
                }
                i = yield;
                // Each manual decision is used once, and hintAction is cleared so the next hint is
                // worked out again.
                yield = -1;
                hintAction = -1;
                GMIDlet.canvas.game.tickPending = false;
            } else
            {
            	// In debug mode a computer seat waits up to 5 seconds for debug input before
            	// choosing by itself.
            	if(GMIDlet.canvas.game.debugMode)
                {
                    if(turnStart == 0L)
                        turnStart = System.currentTimeMillis();
                    if(yield == -1 && System.currentTimeMillis() - turnStart < 5000L)
                    {
                    	GMIDlet.canvas.game.deferred = true;
                        return 6;
                    }
                }
                if(yield != -1)
                {
                    autoBet = false;
                    i = yield;
                    yield = -1;
                } else
                {
                    // amount is worked out before the downgrades below, so it is already set even
                    // when the bet becomes code 0. A fold with nothing owed becomes a check, and a
                    // bet becomes a check when remaining equals currentBetLevel exactly.
                    i = chooseAction(false);
                    autoBet = true;
                    if(i == 1)
                        computeTarget();
                    if(i == 2 && GMIDlet.canvas.game.playerPotContribution(index) == 0)
                        i = 0;
                    if(i == 1 && remaining - GMIDlet.canvas.game.currentBetLevel == 0)
                        i = 0;
                }
            }
            roundStakeSet = 0;
            // Clearing turnStart re-arms the 500 ms input guard for the human's next turn.
            turnStart = 0L;
            // Records when this move was returned.
            roundWaitStart = System.currentTimeMillis();
            decided = true;
            return i;
        }
		//定下注金额
        private int pickBet(int i, int j)
        {
        	// Returns an increment between i, the minimum raise, and j, the cap. A short stack, at
        	// most 10 big blinds and 4 pots, takes the cap with the profile's column-5 chance.
        	// Otherwise it picks 2 + nextRandom(3) big blinds. A pick below twice the pot is
        	// lifted to twice the pot before clamping. For example big blind 20 and pot 50 can
        	// give 60, which is lifted to 100 and then clamped to min(j, max(i, 100)).
        	int k = 0;
            int l = GMIDlet.canvas.game.dealerIndex;
            // Adding 8 before % 8 keeps the offset in 0..7, since Java's % keeps the sign of a
            // negative left side.
            int i1 = (index - l + 8) % 8;
            int j1 = activeTable[i1][5];
            int k1 = GMIDlet.canvas.game.bigBlind;
            if(remaining <= 10 * k1 && remaining <= 4 * GMIDlet.canvas.game.potTotal)
            {
                if(GMIDlet.canvas.game.nextRandom(100) < j1)
                    k = j;
                else
                    k = (2 + GMIDlet.canvas.game.nextRandom(3)) * k1;
            } else
            {
                k = (2 + GMIDlet.canvas.game.nextRandom(3)) * k1;
            }
            if(k < 2 * GMIDlet.canvas.game.potTotal)
                k = 2 * GMIDlet.canvas.game.potTotal;
            return Math.min(j, Math.max(i, k));
        }

        /**
         * Returns 0 for check or call, 1 for bet or raise and 2 for fold. flag true only builds
         * the hint shown to the human, and false picks the computer's move. The hand strength in
         * percent is left in strength.
         */
        private int chooseAction(boolean flag)
        {
        	// A zero first board card means no board yet, so the pre-flop path is taken.
        	int preFlop = GMIDlet.canvas.game.boardCards[0] != 0 ? 0 : 1;
            int dealer = GMIDlet.canvas.game.dealerIndex;
            // The big blind sits two seats after the dealer.
            int bigBlindSeat = (dealer + 2) % 8;
            int offset = (index - dealer + 8) % 8;
            // computeRatio in percent. For example 256 becomes 25600 >> 10 = 25.
            ratio = computeRatio() * 100 >> 10;
            int hand = 0;
            int rival = 0;
            int action = 2;
            if(preFlop != 0)
            {
                hand = GMIDlet.canvas.game.preFlopStrength(GMIDlet.canvas.game.playerHandStats[index][1], GMIDlet.canvas.game.playerHandStats[index][2]);
                int other = (index - 1 + 8) % 8;
                GamePlayer bigBlindPlayer = GMIDlet.canvas.game.players[bigBlindSeat];
                // Walks the seats backwards from the one before this player. It stops on reaching
                // this player again, or at seat dealerIndex + 2 when that seat's player is in
                // state 4. rival keeps the highest column-0 weight among the active seats passed.
                do
                {
                    if(bigBlindPlayer.state == 4 && other == bigBlindSeat || other == index)
                        break;
                    if(GMIDlet.canvas.game.isSeatActive(other))
                    {
                        int otherOffset = (other - dealer + 8) % 8;
                        // (other - index + 8) % 8 - 1 stays within 0..6 because the loop stops
                        // before other reaches index.
                        int behind = (other - index + 8) % 8 - 1;
                        if(weights[behind][otherOffset][0] > rival)
                            rival = weights[behind][otherOffset][0];
                    }
                    other = (other - 1 + 8) % 8;
                } while(true);
            } else
            {
                int improve = GMIDlet.canvas.game.improveChance(GMIDlet.canvas.game.playerHandStats[index][1], GMIDlet.canvas.game.playerHandStats[index][2], GMIDlet.canvas.game.boardCards);
                improve = (improve * 100) >> 10;
                int win = GMIDlet.canvas.game.winChance(GMIDlet.canvas.game.playerHandStats[index][1], GMIDlet.canvas.game.playerHandStats[index][2], GMIDlet.canvas.game.cachedOdds, GMIDlet.canvas.game.boardCards, GMIDlet.canvas.game.activePlayerCount);
                win = (win * 100) >> 10;
                // Combines the two 1024-scale estimates, both already converted to percentages, so
                // the second one only fills the gap the first leaves. For example win = 40 and
                // improve = 50 give 40 + 60 * 50 / 100 = 70.
                hand = win + (100 - win) * improve / 100;
                // cachedValue keeps the strength computed when boardCards[0] is 3, and
                // updateWeights later uses it as its column-1 sample.
                if(GMIDlet.canvas.game.boardCards[0] == 3)
                    cachedValue = hand;
                // After the board, every other active seat is scanned using column 1, with no
                // big-blind stop.
                for(int other = (index - 1 + 8) % 8; other != index; other = (other - 1 + 8) % 8)
                    if(GMIDlet.canvas.game.isSeatActive(other))
                    {
                        int otherOffset = (other - dealer + 8) % 8;
                        int behind = (other - index + 8) % 8 - 1;
                        if(weights[behind][otherOffset][1] > rival)
                            rival = weights[behind][otherOffset][1];
                    }

            }
            // With no active opponent seen, this player's own strength is the comparison value, so
            // hand == rival takes the even-split branch below.
            if(rival == 0)
                rival = hand;
            if(flag)
            {
                // The hint uses fixed cut-offs instead of the profile. 93 or more suggests code 1,
                // and so does 84 or more when actionsTaken is at most 1 with no raise yet, or 0
                // after a raise. 84, or 70 with ratio under 19, suggests 0. Otherwise the hint is
                // 0 when nothing is owed and 2 when something is.
                if(hand >= 93 || hand >= 84 && GMIDlet.canvas.game.actionsTaken <= (GMIDlet.canvas.game.raiseCount <= 0 ? 1 : 0))
                    action = 1;
                else
                if(hand >= 84 || hand >= 70 && ratio < 19)
                    action = 0;
                else
                if(GMIDlet.canvas.game.playerPotContribution(index) == 0)
                    action = 0;
                else
                    action = 2;
            } else
            {
                // A hand above this seat's profile threshold goes to the weighted roll, using
                // column 0 pre-flop and column 3 after. Otherwise the default 2 stands unless hand
                // beats ratio, which gives 0.
                if(preFlop == 0 && hand > activeTable[offset][3] || preFlop != 0 && hand > activeTable[offset][0])
                {

                    int spread = activeTable[offset][4];
                    int fold = 0;
                    int call = 0;
                    int lead = hand - rival;

                    // fold and call are the fold and call chances in percent, and the rest is the
                    // raise chance. For example hand = 70, rival = 60 and spread 10 give call 10,
                    // fold 100 - 80 = 20, raise 70. A negative fold, when hand + spread > 100, means
                    // folding never happens.
                    if(hand > rival)
                    {
                        if(lead >= spread)
                        {
                            call = spread;
                            fold = 100 - (hand + spread);
                        } else
                        {
                            // When the lead is under spread, call takes hand. For example hand 70,
                            // rival 65 and spread 10 give call 70 and fold 20, so a raise keeps
                            // 10.
                            call = hand;
                            fold = 100 - (hand + spread);
                        }
                    } else
                    if(hand < rival)
                    {
                        // Behind the rival, fold takes hand itself. For example hand 40 and spread
                        // 20 fold on rolls below 40, call below 60, and raise otherwise.
                        fold = hand;
                        call = spread;
                    } else
                    {
                        call = (hand + spread) / 2;
                        fold = 100 - (hand + spread);
                    }
                    int roll;
                    if((roll = GMIDlet.canvas.game.nextRandom(100)) < fold)
                        action = 2;
                    else
                    if(roll < fold + call)
                        action = 0;
                    else
                        action = 1;
                } else
                if(hand > ratio)
                    action = 0;
                // When nothing is owed and game.actionsLeft is 1 or 2, a non-raise becomes code 1
                // whenever nextRandom(100) is under 50, except for the seat in state 4.
                if((action == 2 || action == 0) && GMIDlet.canvas.game.playerPotContribution(index) == 0 && state != 4 && (GMIDlet.canvas.game.actionsLeft == 2 || GMIDlet.canvas.game.actionsLeft == 1) && GMIDlet.canvas.game.nextRandom(100) < 50)
                    action = 1;
            }
           // The hint menu's second entry reads this.
           strength = hand;
           return action;
        }

       /**
        * amount is an absolute stake level, the bet level plus an increment. Type 0 adds the fixed
        * minRaise. Type 1 caps at the pot clamped to 0..remaining, and type 2 caps at remaining. A
        * debug manual bet with autoBet false adds only the minimum.
        */
       private void computeTarget()
        {
           int i = GMIDlet.canvas.game.minRaise(index);
           switch(GMIDlet.canvas.game.bettingLimitType)
           {
           case 0:
              amount = GMIDlet.canvas.game.currentBetLevel + i;
              return;

           case 1:
              // The pot caps the bet, and it is clamped to 0..remaining. For example pot 300 and
              // remaining 200 give j 200.
              int j = Math.max(0, Math.min(GMIDlet.canvas.game.potTotal, remaining));
              if(!GMIDlet.canvas.game.debugMode)
              {
                   amount = GMIDlet.canvas.game.currentBetLevel + pickBet(i, j);
              } else
              if(potBet)
                  amount = GMIDlet.canvas.game.currentBetLevel + j;
              else
              if(!autoBet)
              {
                 amount = GMIDlet.canvas.game.currentBetLevel + i;
              } else
              {
                  amount = GMIDlet.canvas.game.currentBetLevel + pickBet(i, j);
              }
              return;

           case 2:
              int k = Math.max(0, remaining);
              if(!GMIDlet.canvas.game.debugMode)
              {
                  amount = GMIDlet.canvas.game.currentBetLevel + pickBet(i, k);
              } else
              if(!autoBet)
              {
                 amount = GMIDlet.canvas.game.currentBetLevel + i;
              } else
              {
                  amount = GMIDlet.canvas.game.currentBetLevel + pickBet(i, k);
              }
              break;
           }
        }

       public final void setLocation(int i, int j)
        {
        	locX = i;
            locY = j;
        }

       public final void resetWeights()
         {
            // Fills all 7 distance rows from the same DEFAULT_WEIGHTS table, so every opponent
            // starts from identical estimates per seat offset.
            for(int i = 0; i < 7; i++)
            {
               for(int j = 0; j < 8; j++)
              {
                for(int k = 0; k < 2; k++)
                {
                    weights[i][j][k] = DEFAULT_WEIGHTS[j][k];
				}
              }
            }

      }

     /**
      * For each active, unfinished opponent, pulls its weights halfway down toward what was
      * observed and never raises them. Column 0 moves toward preFlopStrength of that seat's cards,
      * and column 1 toward this player's own cachedValue. For example weight 80 and sample 40 give
      * 60, while weight 30 and sample 40 stay 30.
      */
     public final void updateWeights()
        {
           int i = GMIDlet.canvas.game.dealerIndex;
           for(int j = (index - 1 + 8) % 8; j != index; j = (j - 1 + 8) % 8)
               if(GMIDlet.canvas.game.isSeatActive(j) && !GMIDlet.canvas.game.players[j].finished)
               {
                   int k = GMIDlet.canvas.game.preFlopStrength(GMIDlet.canvas.game.playerHandStats[j][1], GMIDlet.canvas.game.playerHandStats[j][2]);
                   int l = (j - i + 8) % 8;
                   int i1 = (j - index + 8) % 8 - 1;
                   if(weights[i1][l][0] > k)
                       weights[i1][l][0] = (byte)((weights[i1][l][0] + k) / 2);
                   int j1 = cachedValue;
                   if(weights[i1][l][1] > j1)
                       weights[i1][l][1] = (byte)((weights[i1][l][1] + j1) / 2);
               }

        }

        public final void selectProfile(int i)
        {
           activeTable = profiles[i];
        }

    /**
     * Draws again whenever an unfinished player already holds the drawn character. Each clash
     * starts a fresh recursive draw, so the loop result is the last draw.
     */
    public static final int pickFreeCharacter(int i)
      {
         // nextRandom(10) draws the candidate, and i is passed down the recursion unchanged.
         int j = GMIDlet.canvas.game.nextRandom(10);
         for(int k = 0; k < 8; k++)
             if(!GMIDlet.canvas.game.players[k].finished && j == GMIDlet.canvas.game.players[k].character)
                 j = pickFreeCharacter(i);

         return j;
    }
   

    public String playerName;
    /**
     * Chips not yet committed. call, bet, raise and takeAll draw from it, and refund adds back to
     * it.
     */
    public int remaining;
    /**
     * The absolute stake level this seat has reached. gapTo, call, bet and raise measure their
     * increments from it.
     */
    public int position;
    /**
     * Chips committed since the last reset or clearAction.
     */
    public int total;
    /**
     * The increment recorded by the last call, bet or raise. The blind markers store position here
     * instead.
     */
    public int delta;
    /**
     * Set by the action methods: -1 none, 0 check or call, 1 bet or raise, 2 fold, 3 small blind,
     * 4 big blind, 5 all-in.
     */
    public int state;
    /**
     * Action letter read by currentLabel, where '/' means none.
     */
    public char kind;
    public int turns;
    public boolean waiting;
    public boolean finished;
    public int lastTaken;
    public int steps;
    public int gained;
    public int index;
    /**
     * Move waiting for perform: -1 when none, otherwise the code perform returns (0, 1, 2 or 5
     * from input).
     */
    public int yield;
    public long turnStart;
    public long roundWaitStart;
    public int clock;
    public int percent;
    public int roundStakeSet;
    public int strength;
    public int ratio;
    /**
     * Absolute bet target used by the amount editor and computeTarget.
     */
    public int amount;
    public boolean decided;
    public static String menuTexts[];
    public static int menuCount;
    /**
     * Index into menuTexts of the highlighted entry, shared by all seats.
     */
    public static int menuSelector = 0;
    /**
     * Current menu stage as set by showMenu.
     */
    public static int uiStage = 0;
    /**
     * Key-hold accumulator used by heldStep and reset by handleInput when both keys are up.
     */
    public int cursorSpeed;
    public int reserved;
    public Image images[];
    public int locX;
    public int locY;
    /**
     * [distance behind minus 1][seat offset from dealerIndex][0 while boardCards[0] is 0, 1
     * otherwise], in percent.
     */
    public byte weights[][][] = new byte[7][8][2];
    /**
     * Strength saved by chooseAction when boardCards[0] is 3, and read by updateWeights.
     */
    public int cachedValue;
    /**
     * One of the profiles rows, indexed by seat offset from dealerIndex, and null until
     * selectProfile runs.
     */
    public byte activeTable[][];
    /**
     * pickFreeCharacter compares its draws against this value across the eight seats.
     */
    public byte character;

}
