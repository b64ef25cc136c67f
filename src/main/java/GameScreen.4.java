import com.nokia.mid.ui.DirectUtils;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Match screen state lives in static fields shared by every instance. Only frameIndex, isRunning
 * and g_iTurnTime are per instance.
 */
final class GameScreen
{
    static Image   screenImage;
    static Image   scoreBoardImage;
    static Image   goalMarkImage;
    static Image   missMarkImage;
    /**
     * There is one icon per avatar index, so g_iLeftAvatar and g_iRightAvatar must be 0..7.
     */
    static Image[] avatarIcons = new Image[ 8 ];

    /**
     * g_bIsOpponentGoalKeeperShotDone and g_bFlashCg are set when a keeper shot is chosen and are
     * not cleared in this class.
     */
    static boolean g_bIsOpponentGoalKeeperShotDone;
    static boolean g_bShowFinalLogo;
    static boolean g_bFlashCg;
    static boolean g_bOpponentShotActive;
    static boolean g_bUpBoard;
    static boolean g_bVisibleBoard;
    static boolean g_bGameStarted;

    //Flag that switches the control from the keyPressed method to the run method.
    static boolean g_bDemoFinished;

    public static AnimSprite   backdrop;
    public static AnimSprite   bulletSprite;
    public static AnimSprite   zoomSprite;
    public static PlayerSprite s;
    public static PlayerSprite sLeft;
    public static PlayerSprite sRight;

    /**
     * Values 0..8 give a keeper shot by probability, 9..19 give an always random one, and anything
     * else gives none.
     */
    static int g_iSelectedFieldWicket;
    static int g_iBowler;

    /** Batting Shot number */
    static int kickCount;
    static int g_iCount;
    static int g_iWrongShot;
    static int g_iWrongShotNumber;
    static int g_iGameScreenTime;
    static int g_iShotTime;
    static int g_iRandomlySelectedGoalKeeperShot;
    static int slotSpacing;
    static int leftSlotX;
    static int rightSlotX;
    static int g_iPosabs;
    static int g_iIncreseYEach;
    static int g_iPanelY;
    static int g_iTurnDelay;
    static int g_iCorrectBounceTime;
    static int g_iWrongShotAtEachSetEnd;
    /**
     * This is compared with the keeper shot minus 2. Values 0..8 index the 3x3 grid, and 9..19 add
     * only bullet placements.
     */
    static int g_iCalculatedShot;
    static int g_iMatchState;
    static int g_iNoOfOpponentKick;

    /** Batsman (1) and Bowler (0) */
    static int g_iBatsmanOne;
    static int g_iBowlerTwo;
    static int g_iAvatar;
    static int g_iMode;
    static int g_iLeftAvatar;
    static int g_iRightAvatar;

    /**Variable in Score and opponent info.*/
    static int[] g_iCurrentPlayer = { 0, 0, 0, 0, 0 };

    /**
     * These are the opponent's result slots, with the same codes as g_iCurrentPlayer: 1 is a goal
     * and 2 or 3 is a miss.
     */
    static int[] g_iCOp = { 0, 0, 0, 0, 0 };

    /**As per calculation by CPP,decides if the shot is correct or wrong depends on the associated AI*/
    static int[] g_OpponentGoalKeeperShot2 = new int[ 5 ];

    int     frameIndex = 0;
    boolean isRunning  = true;
    int     g_iTurnTime;

    static boolean g_bDefaultShotsOccurred;
    static boolean g_bCheckForPossibleWrongShot;
    static int     g_iBulletCurrentTime;
    static int     g_iDemoState;
    static int     g_iGoalKeeperShot;
    static boolean g_bPlay;
    static int     g_iBall;
    static int     g_iBulletCount;

        /**
         * This advances the turn by the (g_iBatsmanOne, g_iBowlerTwo) pair. A pair not listed here
         * leaves every field unchanged.
         */
        public final void swapGameState()
        {
            if (g_iBatsmanOne == 0 && g_iBowlerTwo == 1)
            {
                // Pairs (0,1) and (1,0) swap into each other, so the two sides alternate. Each
                // swap restarts that side's counters with delay 80.
                g_iBatsmanOne = 1;
                g_iBowlerTwo = 0;
                kickCount = 0;
                g_iTurnDelay = 80;
                return;
            }
            else if (g_iBatsmanOne == 1 && g_iBowlerTwo == 0)
            {
                g_iBatsmanOne = 0;
                g_iBowlerTwo = 1;
                g_iBowler = 0;
                g_iCount = 0;
                g_iTurnDelay = 80;
                return;
            }
            else if (g_iBatsmanOne == 0 && g_iBowlerTwo == 2)
            {
                // Pair (0,2) keeps the pair and only restarts turn timing, with half the delay of
                // a side swap.
                g_iTurnTime = 0;
                g_iCount  = 0;
                g_iTurnDelay = 40;
                return;
            }
            else if (g_iBatsmanOne == 0 && g_iBowlerTwo == 3)
            {
                // Pair (0,3) replays a demo turn. The default-shot flag survives only while the
                // wrong-shot check is on, but demo state 1 clears it anyway.
                if (!g_bCheckForPossibleWrongShot)
                {
                    g_bDefaultShotsOccurred = false;
                }

                g_iGoalKeeperShot = 0;
                g_iBall = -100;
                g_iCount  = 0;
                g_iBulletCount = 0;
                g_iBulletCurrentTime = 0;
                g_bPlay = true;
                // The per-shot fields are reset before the counter moves, so every demo turn
                // starts alike. From 0, the first call gives state 1 and later calls give 2 or
                // more, which sets g_bDemoFinished; this method never clears it.
                g_iDemoState++;

                if (g_iDemoState == 1)
                {
                    System.out.println( "Ditiman" );
                    g_bDefaultShotsOccurred = false;
                }
                else if (g_iDemoState >= 2)
                {
                    g_bDemoFinished = true;
                    System.out.println( "g_iDemoState " + g_iDemoState );
                    System.out.println( "in switch Turn g_bDemoFinished " + g_bDemoFinished );
                }
                System.out.println( "\n in Demo State Switch Turn\n" );
            }
        }

        public final void updateShot()
        {
            // Each call advances the shot timer by one tick. The branches below are keyed to exact
            // offsets from g_iShotTime: 0 chooses, +1 is the avatar 8 check, +3 deflects and
            // anything past +10 resets. A skipped call skips its step.
            g_iGameScreenTime++;

            if (g_iGameScreenTime == g_iShotTime)
            {
                g_bIsOpponentGoalKeeperShotDone = true;
                g_bFlashCg = true;

                int g_OpponentGoalKeeperShotArray[] = null;
                g_OpponentGoalKeeperShotArray= new int[] {2,3,4,5,6,7,8,9,10};

                // Starting at -1 means a wicket outside 0..19 chooses no shot and plays no
                // animation. The +3 step then compares -2, which matches only a g_iCalculatedShot
                // of -3.
                g_iRandomlySelectedGoalKeeperShot = -1;

                /* avoid invalid wickets selected */
                if( (g_iSelectedFieldWicket >= 0 && g_iSelectedFieldWicket <= 8) )
                {
                    System.out.println( "OpponentGoalKeeperShot _ g_iNoOfOpponentKick " + (g_iNoOfOpponentKick + 1) );

                    // g_OpponentGoalKeeperShot2 has 5 entries and is read one past the kick
                    // number, so g_iNoOfOpponentKick must stay in -1..3 here. For example, kick 0
                    // reads entry 1.
                    int g_iProbabilityOfCorrectShot = g_OpponentGoalKeeperShot2 [ g_iNoOfOpponentKick + 1 ];

                    System.out.println( " g_iProbabilityOfCorrectShot" + g_iProbabilityOfCorrectShot );

                    // A value up to g_iCorrectBounceTime gives the correct shot and anything
                    // higher gives a wrong one. For ints the two tests cover every value, so
                    // exactly one branch runs.
                    if(  g_iProbabilityOfCorrectShot <= g_iCorrectBounceTime )
                    {
                        // Keeper shots are the field wicket shifted by two, so wickets 0..8 give
                        // shots 2..10. For example, wicket 4 gives shot 6.
                        int iCorrectShot = g_iSelectedFieldWicket + 2;

                        System.out.println("\n\n\n Correct Shot");

                        g_iRandomlySelectedGoalKeeperShot = iCorrectShot;

                        System.out.println("g_iRandomlySelectedGoalKeeperShot "+ g_iRandomlySelectedGoalKeeperShot);

                        if (g_iAvatar != 4)
                        {
                            s.playAnimation( g_iRandomlySelectedGoalKeeperShot );
                        }
                        else if(g_iAvatar == 4)
                        {
                            // Avatar 4 splits the 3x3 shot grid over three sprites by column,
                            // (shot - 2) % 3: 0 goes to sLeft, 1 to s and 2 to sRight. For
                            // example, shot 7 gives 5 % 3 = 2, so sRight plays it. A shot outside
                            // 2..10 plays nothing for this avatar.
                            if(g_iRandomlySelectedGoalKeeperShot == 2 || g_iRandomlySelectedGoalKeeperShot == 5  || g_iRandomlySelectedGoalKeeperShot == 8)
                            {
                                sLeft.playAnimation( g_iRandomlySelectedGoalKeeperShot );
                            }
                            else if(g_iRandomlySelectedGoalKeeperShot == 3 || g_iRandomlySelectedGoalKeeperShot == 6  || g_iRandomlySelectedGoalKeeperShot == 9)
                            {
                                s.playAnimation( g_iRandomlySelectedGoalKeeperShot );
                            }
                            else if(g_iRandomlySelectedGoalKeeperShot == 4 || g_iRandomlySelectedGoalKeeperShot == 7  || g_iRandomlySelectedGoalKeeperShot == 10)
                            {
                                sRight.playAnimation( g_iRandomlySelectedGoalKeeperShot );
                            }
                        }
                    }
                    else if( g_iProbabilityOfCorrectShot >= g_iCorrectBounceTime+1 )
                    {
                        // Wrong shots are capped by g_iWrongShotAtEachSetEnd. Once
                        // g_iWrongShotNumber reaches it, a wrong roll is played as the correct
                        // shot instead. This class never resets the count.
                        if( g_iWrongShotNumber < g_iWrongShotAtEachSetEnd )
                        {
                            g_iWrongShotNumber++;

                            System.out.println("\n\n\n Wrong Shot");
                            g_iRandomlySelectedGoalKeeperShot = randomInRange( 2, 10 );

                            System.out.println( "\n\n\n g_iCalculatedShot "+g_iCalculatedShot);

                            // adjust the random shot so it fits the avatar's shot range
                            if(g_iAvatar == 1 && g_iCalculatedShot == 7 && g_iRandomlySelectedGoalKeeperShot != 9)
                            {
                                System.out.println("\n\n\n Shot 8");
                                g_iRandomlySelectedGoalKeeperShot = 9;
                            }
                            else if(g_iAvatar == 1 && g_iCalculatedShot != 7 && g_iRandomlySelectedGoalKeeperShot == 9)
                            {
                                System.out.println("\n\n\n Shot 8");
                                g_iRandomlySelectedGoalKeeperShot = 2;
                            }
                            if(g_iAvatar == 7 && g_iCalculatedShot == 7 && g_iRandomlySelectedGoalKeeperShot != 9)
                            {
                                System.out.println("\n\n\n Shot 8");
                                g_iRandomlySelectedGoalKeeperShot = 9;
                            }
                            if(g_iAvatar == 8 && g_iCalculatedShot == 7 && g_iRandomlySelectedGoalKeeperShot != 9)
                            {
                                System.out.println("\n\n\n Shot 8");
                                g_iRandomlySelectedGoalKeeperShot = 9;
                            }
                            if(g_iAvatar == 6 && g_iCalculatedShot == 7 && g_iRandomlySelectedGoalKeeperShot != 9)
                            {
                                System.out.println("\n\n\n Shot 8");
                                g_iRandomlySelectedGoalKeeperShot = 9;
                            }

                            // Avatar 3 moves shot 3 to 5 unless g_iCalculatedShot is 1 or 13, and
                            // forces shot 1 for 13. Shot 1 lies outside the 2..10 grid and is
                            // handled at the +3 step. This else-if chain also holds the avatar 4
                            // rules, but only one avatar can match.
                            if(g_iAvatar == 3 && g_iCalculatedShot != 1 && g_iCalculatedShot != 13 && g_iRandomlySelectedGoalKeeperShot == 3)
                            {
                                System.out.println("\n\n\n Shot 2 and 15");
                                g_iRandomlySelectedGoalKeeperShot = 5;
                            }
                            else if(g_iAvatar == 3 && g_iCalculatedShot == 13 && g_iRandomlySelectedGoalKeeperShot != 1)
                            {
                                System.out.println("\n\n\n Shot 2");
                                g_iRandomlySelectedGoalKeeperShot = 1;
                            }
                            else if(g_iAvatar == 4 && g_iCalculatedShot == 6 && (g_iRandomlySelectedGoalKeeperShot != 2 && g_iRandomlySelectedGoalKeeperShot != 5 && g_iRandomlySelectedGoalKeeperShot != 8))
                            {
                                System.out.println("\n\n\n Frog Shot 4");
                                g_iRandomlySelectedGoalKeeperShot = 5;
                            }
                            else if(g_iAvatar == 4 && g_iCalculatedShot == 7 && (g_iRandomlySelectedGoalKeeperShot != 3 && g_iRandomlySelectedGoalKeeperShot != 6 && g_iRandomlySelectedGoalKeeperShot != 9))
                            {
                                System.out.println("\n\n\n Frog Shot 5");
                                g_iRandomlySelectedGoalKeeperShot = 6;
                            }
                            else if(g_iAvatar == 4 && g_iCalculatedShot == 8 && (g_iRandomlySelectedGoalKeeperShot != 4 && g_iRandomlySelectedGoalKeeperShot != 7 && g_iRandomlySelectedGoalKeeperShot != 10))
                            {
                                System.out.println("\n\n\n Frog Shot 6");
                                g_iRandomlySelectedGoalKeeperShot = 7;
                            }

                            if(g_iAvatar == 5 && g_iCalculatedShot == 7 && g_iRandomlySelectedGoalKeeperShot != 9)
                            {
                                System.out.println("\n\n\n Shot 8");
                                g_iRandomlySelectedGoalKeeperShot = 9;
                            }
                            else if(g_iAvatar == 5 && g_iCalculatedShot != 7 && g_iRandomlySelectedGoalKeeperShot == 9)
                            {
                                System.out.println("\n\n\n Shot 8");
                                g_iRandomlySelectedGoalKeeperShot = 2;
                            }

                            System.out.println( "g_iRandomlySelectedGoalKeeperShot " + g_iRandomlySelectedGoalKeeperShot );

                            if (g_iAvatar != 4)
                            {
                                s.playAnimation( g_iRandomlySelectedGoalKeeperShot );
                            }
                            else if(g_iAvatar == 4)
                            {
                                if(g_iRandomlySelectedGoalKeeperShot == 2 || g_iRandomlySelectedGoalKeeperShot == 5  || g_iRandomlySelectedGoalKeeperShot == 8)
                                {
                                    sLeft.playAnimation( g_iRandomlySelectedGoalKeeperShot );
                                }
                                else if(g_iRandomlySelectedGoalKeeperShot == 3 || g_iRandomlySelectedGoalKeeperShot == 6  || g_iRandomlySelectedGoalKeeperShot == 9)
                                {
                                    s.playAnimation( g_iRandomlySelectedGoalKeeperShot );
                                }
                                else if(g_iRandomlySelectedGoalKeeperShot == 4 || g_iRandomlySelectedGoalKeeperShot == 7  || g_iRandomlySelectedGoalKeeperShot == 10)
                                {
                                    sRight.playAnimation( g_iRandomlySelectedGoalKeeperShot );
                                }
                            }
                        }
                        else
                        {
                            System.out.println("\n\n\n Limited Wrong Shots");
                            // Past the cap the wicket's correct shot (wicket + 2) is played, and
                            // g_iWrongShotNumber is not raised.
                            int iCorrectShot = g_iSelectedFieldWicket + 2;

                            System.out.println("\n\n\n Correct Shot");

                            g_iRandomlySelectedGoalKeeperShot = iCorrectShot;

                            System.out.println("g_iRandomlySelectedGoalKeeperShot "+ g_iRandomlySelectedGoalKeeperShot);

                            if (g_iAvatar != 4)
                            {
                                s.playAnimation( g_iRandomlySelectedGoalKeeperShot );
                            }
                            else if(g_iAvatar == 4)
                            {
                                if(g_iRandomlySelectedGoalKeeperShot == 2 || g_iRandomlySelectedGoalKeeperShot == 5  || g_iRandomlySelectedGoalKeeperShot == 8)
                                {
                                    sLeft.playAnimation( g_iRandomlySelectedGoalKeeperShot );
                                }
                                else if(g_iRandomlySelectedGoalKeeperShot == 3 || g_iRandomlySelectedGoalKeeperShot == 6  || g_iRandomlySelectedGoalKeeperShot == 9)
                                {
                                    s.playAnimation( g_iRandomlySelectedGoalKeeperShot );
                                }
                                else if(g_iRandomlySelectedGoalKeeperShot == 4 || g_iRandomlySelectedGoalKeeperShot == 7  || g_iRandomlySelectedGoalKeeperShot == 10)
                                {
                                    sRight.playAnimation( g_iRandomlySelectedGoalKeeperShot );
                                }
                            }
                        }
                    }
                }
                else if( (g_iSelectedFieldWicket >= 9 && g_iSelectedFieldWicket <= 19) )
                {
                    // Wickets 9..19 skip the probability table and the wrong-shot cap and always
                    // draw a random shot. Unlike the branch above, avatar 3 here tests
                    // g_iSelectedFieldWicket == 13, avatar 5 moves 9 to 2 whatever
                    // g_iCalculatedShot is, and avatar 1 never forces 9.
                    System.out.println("\n\n\n WrongWatermelon Shot");
                    g_iRandomlySelectedGoalKeeperShot = randomInRange( 2, 10 );

                    if(g_iAvatar == 1 && g_iCalculatedShot != 7 && g_iRandomlySelectedGoalKeeperShot == 9)
                    {
                        System.out.println("\n\n\n Shot 8");
                        g_iRandomlySelectedGoalKeeperShot = 2;
                    }
                    if(g_iAvatar == 7 && g_iCalculatedShot == 7 && g_iRandomlySelectedGoalKeeperShot != 9)
                    {
                        System.out.println("\n\n\n Shot 8");
                        g_iRandomlySelectedGoalKeeperShot = 9;
                    }
                    if(g_iAvatar == 8 && g_iCalculatedShot == 7 && g_iRandomlySelectedGoalKeeperShot != 9)
                    {
                        System.out.println("\n\n\n Shot 8");
                        g_iRandomlySelectedGoalKeeperShot = 9;
                    }
                    if(g_iAvatar == 5 && g_iRandomlySelectedGoalKeeperShot == 9)
                    {
                        System.out.println("\n\n\n Shot 8");
                        g_iRandomlySelectedGoalKeeperShot = 2;
                    }
                    if(g_iAvatar == 3 && g_iSelectedFieldWicket == 13 && g_iRandomlySelectedGoalKeeperShot != 1)
                    {
                        System.out.println("\n\n\n Shot 2");
                        g_iRandomlySelectedGoalKeeperShot = 1;
                    }
                    if(g_iAvatar == 6 && g_iCalculatedShot == 7 && g_iRandomlySelectedGoalKeeperShot != 9)
                    {
                        System.out.println("\n\n\n Shot 8");
                        g_iRandomlySelectedGoalKeeperShot = 9;
                    }

                    System.out.println("g_iRandomlySelectedGoalKeeperShot "+ g_iRandomlySelectedGoalKeeperShot);

                    if (g_iAvatar != 4)
                    {
                        s.playAnimation( g_iRandomlySelectedGoalKeeperShot );
                    }
                    else if(g_iAvatar == 4)
                    {
                        if(g_iRandomlySelectedGoalKeeperShot == 2 || g_iRandomlySelectedGoalKeeperShot == 5  || g_iRandomlySelectedGoalKeeperShot == 8)
                        {
                            sLeft.playAnimation( g_iRandomlySelectedGoalKeeperShot );
                        }
                        else if(g_iRandomlySelectedGoalKeeperShot == 3 || g_iRandomlySelectedGoalKeeperShot == 6  || g_iRandomlySelectedGoalKeeperShot == 9)
                        {
                            s.playAnimation( g_iRandomlySelectedGoalKeeperShot );
                        }
                        else if(g_iRandomlySelectedGoalKeeperShot == 4 || g_iRandomlySelectedGoalKeeperShot == 7  || g_iRandomlySelectedGoalKeeperShot == 10)
                        {
                            sRight.playAnimation( g_iRandomlySelectedGoalKeeperShot );
                        }
                    }
                }
            }
            else if( g_iAvatar == 8 && g_iGameScreenTime == g_iShotTime + 1 )
            {
                g_iWrongShot = g_iRandomlySelectedGoalKeeperShot - 1;

                // This test is shot - 1 == g_iCalculatedShot + 1, which means shot ==
                // g_iCalculatedShot + 2. That is the same offset used from wicket to shot, so
                // g_iCalculatedShot 4 matches shot 6. It also needs backdrop frame 6, and it is
                // checked one tick after the shot was chosen.
                if( g_iWrongShot == g_iCalculatedShot+1 && g_bFlashCg && backdrop.getCurrentFrame() == 6 )
                {
                    g_bShowFinalLogo = true;

                    // The animation id is 11 + g_iCalculatedShot for 0..8, so 4 plays 15. Any
                    // other value plays nothing.
                    if(g_iCalculatedShot == 0)
                    {
                        s.playAnimation( 11 );
                    }
                    else if(g_iCalculatedShot == 1)
                    {
                        s.playAnimation( 12 );
                    }
                    else if(g_iCalculatedShot == 2)
                    {
                        s.playAnimation( 13 );
                    }
                    else if(g_iCalculatedShot == 3)
                    {
                        s.playAnimation( 14 );
                    }
                    else if(g_iCalculatedShot == 4)
                    {
                        s.playAnimation( 15 );
                    }
                    else if(g_iCalculatedShot == 5)
                    {
                        s.playAnimation( 16 );
                    }
                    else if(g_iCalculatedShot == 6)
                    {
                        s.playAnimation( 17 );
                    }
                    else if(g_iCalculatedShot == 7)
                    {
                        s.playAnimation( 18 );
                    }
                    else if(g_iCalculatedShot == 8)
                    {
                        s.playAnimation( 19 );
                    }
                }
            }
            else if(g_iGameScreenTime == g_iShotTime + 3)
            {
                // Avatar 3 can be given shot 1 for wicket 13. Mapping it to 14 makes the test
                // below pass only when g_iCalculatedShot is 13.
                if(g_iAvatar == 3 && g_iSelectedFieldWicket == 13 && g_iRandomlySelectedGoalKeeperShot == 1)
                {
                    g_iWrongShot = 14;
                }
                else
                {
                    g_iWrongShot = g_iRandomlySelectedGoalKeeperShot - 1;
                }

                System.out.println( "\n\ndeflect Anim g_iGoalKeeperShot= " + g_iWrongShot );
                if( g_iWrongShot == g_iCalculatedShot+1 && g_bFlashCg )
                {
                    System.out.println( "spriteWatermelon.getCurrentFrame() " + backdrop.getCurrentFrame() );

                    // This is set on any match, even when the backdrop is not on frame 8 and
                    // nothing below runs.
                    g_bGameStarted = true;

                    // All deflect visuals need backdrop frame 8. This step fires only at exactly
                    // g_iShotTime + 3, so on any other frame they are skipped for the whole cycle.
                    if( backdrop.getCurrentFrame() == 8 )
                    {
                        // Avatar 4 uses the same column split as above, here taken as
                        // g_iCalculatedShot % 3 (0 sLeft, 1 s, 2 sRight), with animation 11 +
                        // g_iCalculatedShot. For example, 5 plays 16 on sRight.
                        if( g_iAvatar == 4 )
                        {
                            if( g_iCalculatedShot == 0 )
                            {
                                sLeft.playAnimation( 11 );
                            }
                            else if( g_iCalculatedShot == 1 )
                            {
                                s.playAnimation( 12 );
                            }
                            else if( g_iCalculatedShot == 2 )
                            {
                                sRight.playAnimation( 13 );
                            }
                            else if( g_iCalculatedShot == 3 )
                            {
                                sLeft.playAnimation( 14 );
                            }
                            else if( g_iCalculatedShot == 4 )
                            {
                                s.playAnimation( 15 );
                            }
                            else if( g_iCalculatedShot == 5 )
                            {
                                sRight.playAnimation( 16 );
                            }
                            else if( g_iCalculatedShot == 6 )
                            {
                                sLeft.playAnimation( 17 );
                            }
                            else if( g_iCalculatedShot == 7 )
                            {
                                s.playAnimation( 18 );
                            }
                            else if( g_iCalculatedShot == 8 )
                            {
                                sRight.playAnimation( 19 );
                            }
                        }
                        else if( g_iAvatar == 6 )
                        {
                            // Avatar 6 plays 11 + g_iCalculatedShot on s alone.
                            if( g_iCalculatedShot == 0 )
                            {
                                s.playAnimation( 11 );
                            }
                            else if( g_iCalculatedShot == 1 )
                            {
                                s.playAnimation( 12 );
                            }
                            else if( g_iCalculatedShot == 2 )
                            {
                                s.playAnimation( 13 );
                            }
                            else if( g_iCalculatedShot == 3 )
                            {
                                s.playAnimation( 14 );
                            }
                            else if( g_iCalculatedShot == 4 )
                            {
                                s.playAnimation( 15 );
                            }
                            else if( g_iCalculatedShot == 5 )
                            {
                                s.playAnimation( 16 );
                            }
                            else if( g_iCalculatedShot == 6 )
                            {
                                s.playAnimation( 17 );
                            }
                            else if( g_iCalculatedShot == 7 )
                            {
                                s.playAnimation( 18 );
                            }
                            else if( g_iCalculatedShot == 8 )
                            {
                                s.playAnimation( 19 );
                            }
                        }
                        else if(g_iAvatar == 5)
                        {
                            // Avatars 5 and 7 place zoomSprite on a 3x3 grid by g_iCalculatedShot,
                            // with rows at y 136..139, 169 and 200 and columns left, middle and
                            // right. A value outside 0..8 keeps the last position, but animation
                            // 25 still starts.
                            if( g_iCalculatedShot == 0 )
                            {
                                zoomSprite.setPosition( 50, 136 );
                            }
                            else if( g_iCalculatedShot == 1 )
                            {
                                zoomSprite.setPosition( 45+77, 138+1 );
                            }
                            else if( g_iCalculatedShot == 2 )
                            {
                                zoomSprite.setPosition( 148+48, 137+1 );
                            }
                            else if( g_iCalculatedShot == 3 )
                            {
                                zoomSprite.setPosition( 46, 169 );
                            }
                            else if( g_iCalculatedShot == 4 )
                            {
                                zoomSprite.setPosition( 44+83, 169 );
                            }
                            else if( g_iCalculatedShot == 5 )
                            {
                                zoomSprite.setPosition( 146+46, 169 );
                            }
                            else if( g_iCalculatedShot == 6 )
                            {
                                zoomSprite.setPosition( 34, 200 );
                            }
                            else if( g_iCalculatedShot == 7 )
                            {
                                zoomSprite.setPosition( 47+82, 200 );
                                System.out.println("OPPONENT_ g_iCharacterBatsman_when_the_character_gets_hit.amr");
                            }
                            else if( g_iCalculatedShot == 8 )
                            {
                                zoomSprite.setPosition( 144+32, 200 );
                            }

                            zoomSprite.setAnimation( 25 );
                        }
                        else if( g_iAvatar == 7 )
                        {
                            // This is the same grid as avatar 5. Only g_iCalculatedShot 7 also
                            // plays animation 33 on s.
                            if( g_iCalculatedShot == 0 )
                            {
                                zoomSprite.setPosition( 50, 136 );
                            }
                            else if( g_iCalculatedShot == 1 )
                            {
                                zoomSprite.setPosition( 45+77, 138+1 );
                            }
                            else if( g_iCalculatedShot == 2 )
                            {
                                zoomSprite.setPosition( 148+48, 137+1 );
                            }
                            else if( g_iCalculatedShot == 3 )
                            {
                                zoomSprite.setPosition( 46, 169 );
                            }
                            else if( g_iCalculatedShot == 4 )
                            {
                                zoomSprite.setPosition( 44+83, 169 );
                            }
                            else if( g_iCalculatedShot == 5 )
                            {
                                zoomSprite.setPosition( 146+46, 169 );
                            }
                            else if( g_iCalculatedShot == 6 )
                            {
                                zoomSprite.setPosition( 34, 200 );
                            }
                            else if( g_iCalculatedShot == 7 )
                            {
                                zoomSprite.setPosition( 47+82, 200 );
                                s.playAnimation( 33 );
                                System.out.println("OPPONENT_ g_iCharacterChinese_when_the_character_gets_hit.amr");
                            }
                            else if( g_iCalculatedShot == 8 )
                            {
                                zoomSprite.setPosition( 144+32, 200 );
                            }

                            zoomSprite.setAnimation( 25 );
                        }

                        // place the deflected shot at the right edge, at the height of its row
                        if( g_iCalculatedShot == 12 || g_iCalculatedShot == 14 || g_iCalculatedShot == 13 || g_iCalculatedShot == 15 || g_iCalculatedShot == 16 )
                        {
                            // This placement runs for every avatar once frame 8 is reached. Grid
                            // values map to rows: 0..2 use animation 22, 3..5 use 23 and 6..8 use
                            // 24. Values 9..19 are spread over animations 21 to 24. A value
                            // outside 0..19 leaves bulletSprite and g_bShowFinalLogo as they were.
                            bulletSprite.setX( 237 );

                            if( g_iCalculatedShot == 12 )
                            {
                                bulletSprite.setY( 21 );
                            }
                            else if( g_iCalculatedShot == 14 )
                            {
                                bulletSprite.setY( 50 );
                            }
                            else if( g_iCalculatedShot == 13 )
                            {
                                bulletSprite.setY( 120 );
                            }
                            else if( g_iCalculatedShot == 15 )
                            {
                                bulletSprite.setY( 180 );
                            }
                            else if( g_iCalculatedShot == 16 )
                            {
                                bulletSprite.setY( 213 );
                            }

                            g_bShowFinalLogo = true;

                            bulletSprite.setAnimation( 21 );

                            return;
                        }
                        else if( g_iCalculatedShot == 11 || g_iCalculatedShot == 0  || g_iCalculatedShot == 1 || g_iCalculatedShot == 2 || g_iCalculatedShot == 17)
                        {
                            bulletSprite.setX( 237 );

                            if( g_iCalculatedShot == 11 )
                            {
                                bulletSprite.setY( 19 );
                            }
                            else if( g_iCalculatedShot == 0 )
                            {
                                bulletSprite.setY( 50 );
                            }
                            else if( g_iCalculatedShot == 1 )
                            {
                                bulletSprite.setY( 122 );
                            }
                            else if( g_iCalculatedShot == 2 )
                            {
                                bulletSprite.setY( 186 );
                            }
                            else if( g_iCalculatedShot == 17 )
                            {
                                bulletSprite.setY( 217 );
                            }

                            g_bShowFinalLogo = true;

                            bulletSprite.setAnimation( 22 );

                            return;
                        }
                        else if( g_iCalculatedShot == 10 || g_iCalculatedShot == 3 || g_iCalculatedShot == 4 || g_iCalculatedShot == 5 || g_iCalculatedShot == 18 )
                        {
                            bulletSprite.setX( 237 );

                            if( g_iCalculatedShot == 10)
                            {
                                bulletSprite.setY( 13 );
                            }
                            else if( g_iCalculatedShot == 3)
                            {
                                bulletSprite.setY( 46 );
                            }
                            else if( g_iCalculatedShot == 4)
                            {
                                bulletSprite.setY( 127 );
                            }
                            else if( g_iCalculatedShot == 5 )
                            {
                                bulletSprite.setY( 192 );
                            }
                            else if( g_iCalculatedShot == 18 )
                            {
                                bulletSprite.setY( 220 );
                            }

                            g_bShowFinalLogo = true;

                            bulletSprite.setAnimation( 23 );

                            return;
                        }
                        else if( g_iCalculatedShot == 9 || g_iCalculatedShot == 6 || g_iCalculatedShot == 7 || g_iCalculatedShot == 8 || g_iCalculatedShot == 19 )
                        {
                            bulletSprite.setX( 237 );

                            if( g_iCalculatedShot == 9 )
                            {
                                bulletSprite.setY( 13 );
                            }
                            else if( g_iCalculatedShot == 6 )
                            {
                                bulletSprite.setY( 34 );
                            }
                            else if( g_iCalculatedShot == 7 )
                            {
                                bulletSprite.setY( 129 );
                            }
                            else if( g_iCalculatedShot == 8 )
                            {
                                bulletSprite.setY( 176 );
                            }
                            else if( g_iCalculatedShot == 19 )
                            {
                                bulletSprite.setY( 220 );
                            }

                            g_bShowFinalLogo = true;

                            bulletSprite.setAnimation( 24 );

                            return;
                        }
                    }
                }
            }
            else if (g_iGameScreenTime > g_iShotTime + 10)
            {
                System.out.println( "\n\n\n  (g_iCalculatedShot+1)  " + (g_iCalculatedShot + 1) + "\t  g_iGoalKeeperShot  " + g_iWrongShot + "\n\n\n " );
                // At the end of the cycle, avatar 5 plays animation 22 when g_iCalculatedShot is
                // 0..8 other than 7 and the keeper shot did not match. The test uses g_iWrongShot
                // from the +3 step.
                if (  g_iAvatar == 5 && g_iCalculatedShot != 7  &&
                      g_iWrongShot != g_iCalculatedShot+1 && (g_iCalculatedShot >= 0 && g_iCalculatedShot <= 8))
                {
                    s.playAnimation( 22 );
                }

                // The reset restarts the cycle on the tick at g_iShotTime + 11. The next call
                // counts from 1, so g_iShotTime must be at least 1 for the selection step to be
                // reached.
                g_iGameScreenTime  = 0;
                g_bOpponentShotActive = false;
            }
        }

        final void drawScoreBoard( Graphics g )
        {
            DirectUtils.getDirectGraphics(g);

            // slide the board down into view or back up out of it
            if( g_bUpBoard )
            {
                // Each flag clears the other, and when both are set g_bUpBoard runs first and
                // wins. It moves g_iPosabs down toward 0 and never past it. For example, step 6
                // from -42 goes -36, ..., 0 and stops.
                g_bVisibleBoard = false;
                if (g_iPosabs <= 0 - g_iIncreseYEach)
                {
                    g_iPosabs += g_iIncreseYEach;
                }
            }
            if( g_bVisibleBoard )
            {
                // This moves g_iPosabs up toward -42 and never below it, because the step is taken
                // only while the result stays at or above -42. A step of 0 leaves the board where
                // it is.
                g_bUpBoard = false;
                if ( g_iPosabs >= 0-42 + g_iIncreseYEach )
                {
                    g_iPosabs -= g_iIncreseYEach;
                }
            }

            // Anchor 20 is Graphics.TOP | Graphics.LEFT (16 + 4).
            g.drawImage( scoreBoardImage, 0, g_iPosabs, 20 );
            g.drawImage( avatarIcons[ g_iLeftAvatar ], 0, g_iPosabs, 20 );
            // The right icon ends 2 pixels before x 240, so a 30 pixel icon is drawn at x 208.
            g.drawImage( avatarIcons[ g_iRightAvatar ], 240 - (avatarIcons[ g_iRightAvatar ].getWidth() + 2), g_iPosabs, 20 );

            // Slot value 1 draws a goal mark and 2 or 3 draws a miss mark; anything else draws
            // nothing. The loop length comes from g_iCurrentPlayer, so g_iCOp must have at least
            // as many entries.
            for( int i = 0; i < g_iCurrentPlayer.length; i++ )
            {
                if( g_iCurrentPlayer[ i ] == 1 )
                {
                    // Left marks rise one pixel per slot, at offset 5 for slot 0 down to 1 for
                    // slot 4, while the right ones fall from 1 to 5.
                    g.drawImage( goalMarkImage, ( leftSlotX + i * slotSpacing), g_iPosabs + 6 - ( i + 1 ), 20 );
                }

                if( g_iCOp[ i ] == 1 )
                {
                    g.drawImage( goalMarkImage, ( rightSlotX + i * slotSpacing), g_iPosabs + ( i + 1 ), 20 );
                }

                if( g_iCurrentPlayer[ i ] == 2 || g_iCurrentPlayer[ i ] == 3 )
                {
                    g.drawImage( missMarkImage, ( leftSlotX + i * slotSpacing), g_iPosabs + 6 - ( i + 1 ), 20 );
                }

                if( g_iCOp[ i ] == 2 || g_iCOp[ i ] == 3 )
                {
                    g.drawImage( missMarkImage, ( rightSlotX + i * slotSpacing), g_iPosabs + ( i + 1 ), 20 );
                }
            }
        }

        /**
         * This method draws ending statistics on the panel.
         */
        public final void drawPanel( Graphics g )
        {
            int offsetY = 0;

            int yPos = g_iPanelY;

            // Resetting the clip to the whole 240x320 screen keeps a clip left by earlier drawing
            // from cutting the panel.
            g.setClip( 0, 0, 240, 320 );
            g.setColor( 153, 153, 153 );
            // g_iPanelY is the panel top, and the panel sits 10 pixels in from each side of the
            // 240 pixel width.
            g.fillRect( 10 , yPos, 220, 80 );

            // The border lies one pixel outside the fill on every side. drawRect covers width + 1
            // pixels, so it spans x 9..230 and yPos - 1..yPos + 80 around a fill of x 10..229 and
            // yPos..yPos + 79.
            g.setColor( 102, 102, 102 );
            //Line Left Border.
            g.drawRect( 9 , yPos - 1, 221, 81 );
        }
}
