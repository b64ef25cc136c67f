/*
 * Runs the front-end screens of a penalty-kick game on a 240 by 320 area: a loading animation, a
 * two-part story intro over scrolling parallax layers, the main menu and its pages, multi-tap name
 * entry for a new high score, and a hall-of-fame list fetched through ScoreTask. All screens share
 * static state. setScreen stores the screen id in screenState and loads that screen's images,
 * wrapped text and scroll bounds. update then reads GameHost key bits and render draws, and both
 * switch on screenState, so a new screen needs a case in all three. Screen 10 hands control to
 * GameScreen through GameHost.nextScreen.
 */
import java.io.DataInputStream;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.mobile2win.j2me.font.BitmapFont;
import com.motionstudio.AnimationData;

// Loading, intro, menu and high-score screens of the game.

public final class PenaltyKicksCanvas {

   static {
      (new String[1])[0] = "/kick.amr";
      (new String[1])[0] = "audio/amr";
   }

   /**
    * plainFont measures wrapped text; boldFont places the name cursor.
    */
   public static final Font plainFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
   public static final Font boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

   /**
    * Character order for the two menu fonts built in setScreen(0), where each position pairs with
    * the same row of the glyph table read from menufont.cpl. setScreen(0) then points this field
    * at a new, longer array for the description font, so the array already handed to fonts 2 and 3
    * is not altered by that assignment.
    */
   static byte[] fontCharMap = new byte[] { 65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 47, 46, 40, 41, 95, 39, 45, 33, 63, 37 };
   /**
    * Glyph widths from column 2 of the glyph table read last; like fontCharMap, it is replaced by
    * a new array for each table.
    */
   static byte[] fontGlyphWidths;

   /**
    * Multi-tap tables for name entry, one array per keypad digit and indexed by keyCycleIndex. A
    * first press appends element 0 and each quick repeat steps on and wraps, so key 7 pressed six
    * times quickly gives P, Q, R, S, 7 and then P again.
    */
   public static final char[] zeroKeyChars = { '0' };
   public static final char[] oneKeyChars = { '1', '.', '-' };
   public static final char[] twoKeyChars = { 'A', 'B', 'C', '2' };
   public static final char[] threeKeyChars = { 'D', 'E', 'F', '3' };
   public static final char[] fourKeyChars = { 'G', 'H', 'I', '4' };
   public static final char[] fiveKeyChars = { 'J', 'K', 'L', '5' };
   public static final char[] sixKeyChars = { 'M', 'N', 'O', '6' };
   public static final char[] sevenKeyChars = { 'P', 'Q', 'R', 'S', '7' };
   public static final char[] eightKeyChars = { 'T', 'U', 'V', '8' };
   public static final char[] nineKeyChars = { 'W', 'X', 'Y', 'Z', '9' };

   /**
    * Set when a match starts or resumes (the game's stopSound); no sound is played.
    */
   static int soundFlag;
   static SoundPlayer soundPlayer = new SoundPlayer();

   static final class SoundPlayer {
      int state;
   }

   /**
    * Three flags drive the hall-of-fame screen. The request key sets fetchingScores, fetchStarted
    * keeps ScoreTask from being started twice, and parseScores sets scoresReady. render picks the
    * prompt, the waiting text or the table from fetchingScores and scoresReady, and leaving the
    * screen clears all three.
    */
   protected static boolean fetchingScores = false;
   protected static boolean fetchStarted = false;
   protected static boolean scoresReady = false;
   /**
    * Screen id that render and update switch on. Ids 9 and 10 are never stored here: 9 does
    * nothing, and 10 stores the menu's 2 through setScreen(2).
    */
   protected static int screenState;
   /**
    * Level read from the score store at start, at least 1. Screen 10 hands it to a newly built
    * GameScreen and the exit screen writes it back to the store.
    */
   protected static int savedLevel;
   protected static int newScore;
   /**
    * Index into menuItems of the highlighted row. The menu keeps it within 1 to 6 without a saved
    * game and within 0 to 6 with one.
    */
   protected static int menuSelection;

   /**
    * Table slot from scoreStore.findPosition, or -1 when the score does not place. update passes
    * it to addScore together with newScore when a name is confirmed.
    */
   private static int insertIndex;
   /**
    * Updates spent on the loading screen. The intro starts on the 66th, the first update where it
    * passes 65.
    */
   private static int frameCounter;
   /**
    * Frames that GETTING SCORE is shown before the request starts; the request begins once this
    * reaches 5.
    */
   private static int scoreWaitTicks;

   /**
    * Multi-tap countdown, set to 20 on each digit press and decremented by render while the name
    * is shorter than 8. While it is above 0, a repeat of the same digit replaces the last letter;
    * at 0 the repeat appends a new letter.
    */
   private static int multiTapTimer = 20;
   /**
    * Digit of the last press that appended. It is compared with the new digit to choose between
    * appending and cycling.
    */
   private static int lastKeyIndex;
   private static int keyCycleIndex = 0;
   /**
    * Page used by drawPagedList's arrows and stepped by update on screens 3 and 6. The page bound
    * uses linesPerPage, which the paged-draw methods set, so it holds the value from the list
    * drawn last.
    */
   private static int listPage;
   private static int linesPerPage;
   private static int listStartY;

   /**
    * Scroll panel state from setScrollList. Content height is 15 px per line, maxScrollOffset is
    * content height minus view height, and scrollOffsetY runs from 0 down to -maxScrollOffset as
    * the text moves up.
    */
   private static int scrollViewHeight;
   private static int scrollContentHeight;
   private static int maxScrollOffset;
   private static int scrollOffsetY;
   /**
    * Loading screen positions. The curtain edge moves right 8 px per frame; the walking
    * character's x moves in 8 and then 5 px steps and stops at 200.
    */
   private static int loadingCurtainX = 5;
   private static int loadingBarX = 5;
   private static int loadingFrames = 0;

   /**
    * Saved-game flag as read from the score store, 0 or 1. When it is 1, menu row 0 reads CONTINUE
    * and can be selected.
    */
   static int savedGameState = 0;

   /**
    * Row 0 is a blank placeholder until setScreen(2) or drawMenu relabels it. The array itself is
    * changed, so a label stays once it is set.
    */
   private static String[] menuItems = { " ", "NEW GAME", "CONTROLS", "TOP SCORE", "HALL OF FAME", "ABOUT", "EXIT" };

   /**
    * Hall-of-fame rows filled by parseScores; index i is drawn as place i + 1.
    */
   private static String[] topPlayerNames = { "empty", "empty", "empty", "empty", "empty", "empty", "empty", "empty", "empty", "empty" };
   private static String[] topPlayerScores = { "--", "--", "--", "--", "--", "--", "--", "--", "--", "--" };
   /**
    * Seed names and scores handed to ScoreStore, in matching order.
    */
   public static String[] defaultPlayerNames = { "ROCKY", "FLINT", "BOULDER", "PEBBLE", "GRANITE" };
   public static int[] defaultPlayerScores = { 50, 40, 30, 20, 10 };

   protected static String enteredName;
   /**
    * Lines drawn by drawScrollPanel. setScrollList stores the caller's vector itself, so after
    * setScreen it is the same object as pageText.
    */
   private static Vector listItems = new Vector();
   private static Vector pageText = new Vector();
   /**
    * Name being typed on screen 11, at most 8 characters.
    */
   private static StringBuffer nameBuffer = new StringBuffer();
   private static GameHost gameHost;
   private static ScoreTask scoreTask;

   static Image loadingImage;
   static Image introImage;
   static Image splashImage;
   static Image arrowUpImage;
   static Image arrowDownImage;
   static Image arrowRightImage;
   static Image arrowLeftImage;
   static Image cavemanImage;
   private static Image skyTileImage;
   private static Image bgTreeImage;
   private static Image groundImage;
   private static Image frontTreeImage;
   private static Image frontGrassImage;
   private static Image middleGrassImage;
   private static Image penaltyCavemanImage;
   private static Image character6Image;
   protected static ScoreStore scoreStore;

   /**
    * Bitmap fonts by slot. setScreen(0) loads slot 1, the small description font, and slots 2 and
    * 3, menu fonts from two images; 2 draws the highlighted row and soft keys, 3 the other rows.
    */
   protected static BitmapFont[] fonts;

   public static MessageScene loadingAnimation;
   public static StageScreen charAnimation;

   static ButtonScene introSpriteLeft;
   static ButtonScene introSpriteRight;

   /**
    * Each parallax layer keeps two x positions 240 px apart, and scrollBackground moves them at 1,
    * 2 and 3 px per update.
    */
   static int bgTreeX1 = 0;
   static int bgTreeX2 = 240;
   static int bgTreeScrollSpeed = 1;
   static int frontTreeX1 = 1;
   static int frontTreeX2 = 240;
   static int frontTreeScrollSpeed = 2;
   static int frontGrassX1 = 0;
   static int frontGrassX2 = 240;
   static int grassScrollSpeed = 3;
   /**
    * Half size of the intro box centred at (120, 160). Starting from 1, it grows 4 px in height
    * and 7 px in width per frame until the height passes 56. After 14 frames it is 57 by 99, a 198
    * by 114 box.
    */
   static int boxHalfHeight = 1;
   static int boxHalfWidth = 1;

   /**
    * 0 while the first intro text shows, 1 after the first accepted press.
    */
   static int introPhase = 0;
   /**
    * Set by render once the box has stopped growing; update ignores the first press until then.
    */
   static boolean boxOpen = false;
   /**
    * Shared x offset of the menu rows, the caveman image and the intro sprites. Its start value of
    * 250 places them past the right edge.
    */
   static int menuSlideX = 250;
   static int menuSlideSpeed = 3;
   static String introTextLine1 = "PENALTY KICKS IS NOW AN EXCITING PART OF SOCCER. BUT IN THE OLD DAYS, IT WAS A POPULAR GAME IN ITSELF,";
   static String introTextLine2 = "WHICH LATER ON BECAME A PART OF SOCCER. GO BACK IN TIME AND PLAY THE FIRST PENALTY KICKS TOURNAMENT EVER!";
   /**
    * Lines in the intro box: introTextLine1 wrapped at start, then introTextLine2 after the first
    * press.
    */
   static Vector introLines = new Vector();

   /**
    * Intro pause: while pauseActive, presses are ignored and pauseTicks counts up; past 10 the
    * pause ends and the second text is wrapped in. boxDelay counts frames before the box appears.
    */
   boolean pauseActive;
   int pauseTicks;
   int boxDelay;

   /**
    * Runs setScreen(0), so every start-up resource loads here. The host goes into the static
    * gameHost, so a later instance replaces it for all screens.
    */
   public PenaltyKicksCanvas(GameHost host) {
      this.pauseActive = false;
      this.pauseTicks = 0;
      this.boxDelay = 0;
      gameHost = host;
      setScreen(0);
   }

   /**
    * Stores the screen id and prepares what the screen needs: images for 0 to 2, wrapped text for
    * 3, 4, 6, 7, 8 and 12, and scroll bounds for 4, 7 and 12. Load failures are printed or
    * ignored, and the switch still happens.
    */
   public static final void setScreen(int screen) {
      switch(screen) {
      case 0:
         screenState = 0;

         // A failure here skips the rest of this block, but the fonts and the score store below
         // still load because they sit outside it.
         try {
            loadingImage = Image.createImage("/loading.png");
            AnimationData loadingData = new AnimationData("/loading.anu", loadingImage, true);
            loadingAnimation = new MessageScene(loadingData);
            cavemanImage = Image.createImage("/caveman.png");
            character6Image = Image.createImage("/Character6.png");
            AnimationData characterData = new AnimationData("/Character6.anu", character6Image, true);
            charAnimation = new StageScreen(characterData);
            charAnimation.setState(20);
            character6Image = null;
            introImage = Image.createImage("/intro.png");
            AnimationData introData = new AnimationData("/intro.anu", introImage, false);
            introSpriteLeft = new ButtonScene(introData);
            introSpriteLeft.setState(0);
            introSpriteRight = new ButtonScene(introData);
            introSpriteRight.setState(1);
            introLines = wrapText(introTextLine1, 185);
         } catch (Exception e) {
            System.out.println("Exception during creating loading img " + e);
         }

         fonts = new BitmapFont[4];
         scoreStore = new ScoreStore("CPK", defaultPlayerNames, defaultPlayerScores);
         scoreStore.load();
         // A stored level of 0 means no level was saved yet, so both the store and savedLevel
         // start at 1.
         if(scoreStore.level == 0) {
            savedLevel = scoreStore.level = 1;
         } else {
            savedLevel = scoreStore.level;
         }

         System.out.println("get level from rms " + scoreStore.level);
         System.out.println("get sound from rms " + scoreStore.sound);
         savedGameState = scoreStore.gameState;
         System.out.println("frm RMS g_iGameState = " + savedGameState);

         try {
            // readTable returns one row per glyph. Columns 0 to 3 are copied into the x, y, width
            // and attribute arrays that BitmapFont takes.
            short[][] table = readTable("/menufont.cpl");
            int[] glyphX = new int[table.length];
            int[] glyphY = new int[table.length];
            byte[] glyphAttrs = new byte[table.length];
            fontGlyphWidths = new byte[table.length];

            int index;
            for(index = 0; index < glyphX.length; ++index) {
               glyphX[index] = table[index][0];
               glyphY[index] = table[index][1];
               fontGlyphWidths[index] = (byte)table[index][2];
               glyphAttrs[index] = (byte)table[index][3];
            }

            // Both menu fonts share one glyph table and character map and differ only in their
            // image. 17, 5 and 36 go in as height, space width and glyph count.
            loadFont(2, "/menufont1.png", (byte)17, (byte)5, fontCharMap, fontGlyphWidths, glyphAttrs, glyphX, glyphY, (byte)36, (byte)0, 240, 320);
            loadFont(3, "/menufont.png", (byte)17, (byte)5, fontCharMap, fontGlyphWidths, glyphAttrs, glyphX, glyphY, (byte)36, (byte)0, 240, 320);
            fontCharMap = new byte[] { 65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, -87, 46, 44, 63, 33, 64, 39, 45, 95, 40, 41, 58, 59, 47, 37, 42, 35, 43, 60, 61, 62, 34, 36, 38 };
            table = readTable("/menu_description.cpl");
            glyphX = new int[table.length];
            glyphY = new int[table.length];
            glyphAttrs = new byte[table.length];
            fontGlyphWidths = new byte[table.length];

            for(index = 0; index < glyphX.length; ++index) {
               glyphX[index] = table[index][0];
               glyphY[index] = table[index][1];
               fontGlyphWidths[index] = (byte)table[index][2];
               glyphAttrs[index] = (byte)table[index][3];
            }

            // The description font uses its own table and the new character map, with height 5,
            // space width 4 and letter spacing 1.
            loadFont(1, "/menudescriptionfont.png", (byte)5, (byte)4, fontCharMap, fontGlyphWidths, glyphAttrs, glyphX, glyphY, (byte)36, (byte)1, 240, 320);
         } catch (Exception e) {
         }
         break;
      case 1:
         screenState = 1;
         System.out.println("INSIDE INTRO PAGE");

         try {
            // The sky and back-tree images are reloaded on each visit; the other layers load only
            // when still null.
            skyTileImage = Image.createImage("/skytile_1.png");
            bgTreeImage = Image.createImage("/bgtree_2.png");
            if(groundImage == null) {
               groundImage = Image.createImage("/ground_3.png");
            }

            if(frontTreeImage == null) {
               frontTreeImage = Image.createImage("/fronttree_4.png");
            }

            if(frontGrassImage == null) {
               frontGrassImage = Image.createImage("/front_grass_9.png");
            }

            if(middleGrassImage == null) {
               middleGrassImage = Image.createImage("/middle_grass_8.png");
            }

            if(penaltyCavemanImage == null) {
               penaltyCavemanImage = Image.createImage("/cavemanpenaltykicks.png");
            }
         } catch (Exception e) {
            System.out.println("EXCEPTION IN INTRO INIT " + e);
         }
         break;
      case 2:
         // A saved game relabels row 0 before the menu is first drawn.
         if(savedGameState == 1) {
            menuItems[0] = "CONTINUE";
         }

         screenState = 2;

         try {
            // The menu does not draw the intro or splash images, so both references are dropped.
            if(introImage != null) {
               introImage = null;
            }

            if(splashImage != null) {
               splashImage = null;
            }

            Image.createImage("/ar.png");
            arrowUpImage = Image.createImage("/au.png");
            arrowDownImage = Image.createImage("/ad.png");
            arrowRightImage = Image.createImage("/ar.png");
            arrowLeftImage = Image.createImage("/al.png");
         } catch (Exception e) {
         }
         break;
      case 3:
         screenState = 3;
         // Clearing the old vector also empties listItems when setScrollList stored that same
         // object. That is why screens 4, 7 and 12 call setScrollList again with the new vector.
         pageText.removeAllElements();
         pageText = wrapText("SELECT APPROPRIATE ^ANGLE AND POWER ^TO HIT THE BALL. ^AVOID SELECTING ^ANGLE ON THE ^DANGER SPOTS ^INDICATED BY RED DOTS.", 150);
         break;
      case 4:
         screenState = 4;
         pageText.removeAllElements();
         pageText = wrapText("PRESS 5 / ^JOYSTICK TO SHOOT. ^^^USE THE NUMERIC KEYPAD TO SAVE GOALS AFTER THE USER TAKES A SHOT. USE THE ANGLE AND HEIGHT INDICATORS AS REFERENCES.", 140);
         // View of 80 px: with n wrapped lines the panel can scroll 15n - 80 px.
         setScrollList(pageText, 80);
         break;
      case 5:
         screenState = 5;
         break;
      case 6:
         screenState = 6;
         // The description starts again at its first page.
         listPage = 0;
         pageText.removeAllElements();
         pageText = wrapText("LIST OF TOP 10 PLAYERS AND THEIR SCORE. DOWNLOADING DATA MAY ^TAKE SOME TIME. THIS FUNCTIONALITY IS AVAILABLE ONLY WITH COMPATIBLE HANDSETS AND OPERATOR NETWORKS.", 170);
         break;
      case 7:
         screenState = 7;
         pageText.removeAllElements();
         pageText = wrapText("^CAVEMAN'S PENALTY KICKS  ^^\u00a9 2007 ACME GAMES STUDIO  ^^ALL RIGHTS RESERVED. ^^WWW.GAMESTUDIO.EXAMPLE", 155);
         setScrollList(pageText, 85);
         break;
      case 8:
         screenState = 8;
         pageText.removeAllElements();
         pageText = wrapText("DO YOU REALLY ^WANT TO ^EXIT ?", 150);
         break;
      case 9:
      default:
         break;
      case 10:
         // Screen 10 leaves screenState at 2 and asks GameHost, through nextScreen 1, to switch to
         // the game. With no game started it builds a GameScreen at savedLevel. With a game
         // running, a level of 8 or above wraps back to 1.
         setScreen(2);
         if(!GameHost.gameStarted) {
            try {
               GameHost.gameScreen = new GameScreen(gameHost);
               System.out.println("\n\n g_iGamelevel CHANGE_SCREEN by MENU -> GameScreen " + savedLevel);
               GameScreen.selectedLevel = savedLevel;
            } catch (Exception e) {
               System.out.println("error in creation game object menu class" + e);
            }
         } else if(GameScreen.selectedLevel >= 8) {
            GameScreen.selectedLevel = 1;
            System.out.println("\n\n\n Hey Thts LAST LEVEL :- reseting to 1\n\n\n");
         }

         GameHost.nextScreen = 1;
         break;
      case 11:
         screenState = 11;
         // The multi-tap countdown starts full when name entry opens.
         multiTapTimer = 20;
         break;
      case 12:
         screenState = 12;
         pageText.removeAllElements();
         pageText = wrapText("WANNA COMPETE WITH OTHER GAMERS? ^SUBMIT YOUR SCORE NOW ... ^^(NOTE: THIS FUNCTION IS AVAILABLE  ONLY WITH COMPATIBLE HANDSETS & OPERATOR NETWORKS.)", 170);
         setScrollList(pageText, 100);
      }

   }

   /**
    * Draws the current screen. Several counters also advance here (loading bar, intro box, score
    * wait, multi-tap timer), so their timing follows render calls rather than update calls.
    */
   public final void render(Graphics g) {
      switch(screenState) {
      case 0:
         g.setColor(0);
         g.fillRect(0, 0, 240, 320);
         // For the first 12 frames only the loading image shows; on the 12th the loading animation
         // switches to state 1.
         if(loadingFrames < 12) {
            ++loadingFrames;
            if(loadingFrames == 12) {
               loadingAnimation.setState(1);
            }

            g.setClip(loadingCurtainX - 3, 118, 197, 46);
            g.drawImage(loadingImage, 2, 118, 20);
            g.setClip(0, 0, 240, 320);
         } else {
            // The curtain starts at 5 and moves 8 px per frame until it passes 240, reaching 245
            // after 30 frames. The black rectangle drawn from it uncovers the animation from the
            // left.
            if(loadingCurtainX <= 240) {
               loadingCurtainX += 8;
            }

            loadingAnimation.paint(g);
            g.setClip(0, 0, 240, 320);
            g.setColor(0);
            g.fillRect(loadingCurtainX + 10, 70, 212, 113);
            g.setClip(loadingCurtainX - 3, 118, 197, 46);
            g.drawImage(loadingImage, 2, 118, 20);
            // The character moves 8 px per frame up to 157 (5 + 19 × 8), then 5 px per frame: 162,
            // 167 and on to 197. At 197 it snaps to 200, switches its animation to state 1 and
            // stops moving.
            if(loadingBarX <= 199) {
               if(loadingBarX >= 197) {
                  loadingBarX = 200;
                  charAnimation.setState(1);
               } else if(loadingBarX <= 150) {
                  loadingBarX += 8;
               } else {
                  loadingBarX += 5;
               }
            }

            charAnimation.setPosition(loadingBarX, 165);
            charAnimation.paint(g);
            g.setClip(0, 0, 240, 320);
         }

         g.setClip(15, 99, 207, 83);
      case 9:
      case 10:
      default:
         break;
      case 1:
         // Intro: the box waits until boxDelay passes 20, which takes 21 frames, and then grows.
         // Once it has stopped growing, the caveman and the text show and boxOpen lets update
         // accept a press.
         g.setColor(166, 233, 255);
         g.fillRect(0, 0, 240, 75);

         int index;
         // Eight 32 px tiles cover 256 px, enough for the 240 px width.
         for(index = 0; index < 8; ++index) {
            g.drawImage(skyTileImage, 0 + index * 32, 75, 20);
         }

         g.drawImage(bgTreeImage, bgTreeX1, 135, 20);
         g.drawImage(bgTreeImage, bgTreeX2, 135, 20);
         g.drawImage(groundImage, 0, 288, 20);
         g.drawImage(frontTreeImage, frontTreeX1, 141, 20);
         g.drawImage(frontTreeImage, frontTreeX2, 141, 20);
         g.drawImage(frontGrassImage, frontGrassX1, 305, 20);
         g.drawImage(frontGrassImage, frontGrassX2, 305, 20);
         if(boxDelay > 20) {
            g.setColor(153, 153, 153);
            g.fillRect(120 - boxHalfWidth, 160 - boxHalfHeight, 2 * boxHalfWidth, 2 * boxHalfHeight);
            g.setColor(102, 102, 102);
            g.drawRect(120 - boxHalfWidth, 160 - boxHalfHeight, 2 * boxHalfWidth, 2 * boxHalfHeight);
            if(boxHalfHeight < 56 && introPhase == 0) {
               boxHalfHeight += 4;
               boxHalfWidth += 7;
            } else {
               g.drawImage(cavemanImage, 35, 105, 17);
               if(introPhase == 0) {
                  // In phase 0 the text bounds sit 5 px inside the box. Phase 1 uses the whole box
                  // and starts the text 9 px higher.
                  fonts[1].setTextBounds(120 - boxHalfWidth - 5, 160 - boxHalfHeight - 5, 2 * boxHalfWidth - 5, 2 * boxHalfHeight - 5);
                  drawPagedList(g, introLines, 10, 15, 130, 124, 0);
               } else {
                  fonts[1].setTextBounds(120 - boxHalfWidth, 160 - boxHalfHeight, 2 * boxHalfWidth, 2 * boxHalfHeight);
                  drawPagedList(g, introLines, 10, 15, 130, 115, 0);
               }

               boxOpen = true;
            }
         } else {
            ++this.boxDelay;
         }

         // NEXT shows once the height has passed 56 and stays through phase 1, because
         // boxHalfHeight is only zeroed when the intro leaves for the menu.
         if(boxHalfHeight > 56) {
            fonts[3].drawString(g, "NEXT", 238, 320, 40, true);
         }
         break;
      case 2:
         drawIntroScene(g);
         drawMenu(g, menuItems);
         break;
      case 3:
         // Colour -1 fills white, since the high byte of the colour value is ignored.
         g.setColor(-1);
         g.fillRect(0, 0, 240, 320);
         drawPagedList(g, pageText, 10, 15, 10, 20, listPage);
         g.setColor(0, 0, 0);
         g.drawString("Back", 238, 318, 40);
         break;
      case 4:
         drawIntroScene(g);
         fonts[2].drawString(g, "CONTROLS", 140, 160, 17, true);
         drawScrollPanel(g, 30);
         g.setColor(0, 0, 0);
         fonts[2].drawString(g, "BACK", 238, 318, 40, true);
         break;
      case 5:
         drawIntroScene(g);
         fonts[2].drawString(g, "OK", 10, 318, 33, true);
         drawRightSoftKey(g, "BACK");
         drawTopScores(g);
         break;
      case 6:
         drawIntroScene(g);
         // Three states: the prompt until the request key is pressed, the waiting text until
         // parseScores sets scoresReady, then the table.
         if(!fetchingScores && !scoresReady) {
            fonts[2].drawString(g, "HALL OF FAME", 140, 160, 17, true);
            drawPagedList(g, pageText, 7, 15, 150, 180, listPage);
            fonts[2].drawString(g, "OK", 10, 318, 33, true);
         } else if(fetchingScores && !scoresReady) {
            fonts[1].drawString(g, "GETTING SCORE ...", 140, 185, 3, true);
            // The waiting text shows for 5 frames before ScoreTask(0) starts, and fetchStarted
            // keeps later frames from starting another task.
            if(scoreWaitTicks < 5) {
               ++scoreWaitTicks;
            } else if(!fetchStarted) {
               fetchStarted = true;

               try {
                  scoreTask = new ScoreTask(0);
                  scoreTask.start();
               } catch (Exception e) {
                  System.out.println("Exception in in");
               }
            }
         } else if(fetchingScores && scoresReady) {
            drawHighScores(g);
         }

         drawRightSoftKey(g, "BACK");
         break;
      case 7:
         drawIntroScene(g);
         fonts[2].drawString(g, "ABOUT", 140, 160, 17, true);
         drawRightSoftKey(g, "BACK");
         drawScrollPanel(g, 30);
         break;
      case 8:
         drawIntroScene(g);
         fonts[2].drawString(g, "EXIT", 140, 165, 17, true);

         for(index = 0; index < pageText.size(); ++index) {
            fonts[1].drawString(g, (String)pageText.elementAt(index), 140, 210 + index * 15, 33, true);
         }

         fonts[2].drawString(g, "YES", 15, 318, 33, true);
         fonts[2].drawString(g, "NO", 220, 318, 36, true);
         break;
      case 11:
         g.setColor(0);
         g.fillRect(0, 0, 240, 320);
         // The timer only runs below 8 characters. At 8 it keeps the value from the last press, so
         // a repeat keeps cycling the last letter.
         if(nameBuffer.length() < 8 && multiTapTimer > 0) {
            --multiTapTimer;
         }

         g.setColor(0, 0, 0);
         fonts[1].drawString(g, "YOU HAVE A NEW HIGH SCORE ...", 120, 30, 17, true);
         fonts[1].drawString(g, "ENTER YOUR NAME", 120, 80, 17, true);
         fonts[1].drawString(g, nameBuffer.toString(), 90, 106, 20, true);
         // The cursor x comes from boldFont's width of the name, while the name itself is drawn
         // with fonts[1].
         g.drawString("|", 90 + boldFont.stringWidth(nameBuffer.toString()) + 2, 106, 20);
         g.setClip(0, 0, 240, 320);
         g.setColor(6409208);
         g.drawRect(84, 100, 60, 20);
         fonts[1].drawString(g, "PRESS * TO CLEAR..", 120, 140, 17, true);
         drawLeftSoftKey(g, "OK");
         drawRightSoftKey(g, "CANCEL");
         break;
      case 12:
         drawIntroScene(g);
         fonts[2].drawString(g, "OK", 10, 318, 33, true);
         fonts[2].drawString(g, "CANCEL", 190, 318, 36, true);
         drawScrollPanel(g, 30);
      }

   }

   /**
    * Applies one tick of input for the current screen. Presses come from GameHost.pressedKeys and
    * scrolling from heldKeys through handleScrollKeys. Most exits go through setScreen, so a press
    * can change the screen before the next render.
    */
   public final void update() {
      switch(screenState) {
      case 0:
         loadingAnimation.update();
         charAnimation.update();
         ++frameCounter;
         if(frameCounter > 65) {
            setScreen(1);
         }
      case 9:
      case 10:
      default:
         break;
      case 1:
         scrollBackground();
         if((GameHost.pressedKeys & 65536) != 0 && !this.pauseActive) {
            // The first press counts only once the box is open (boxOpen). It empties the first
            // text at once; the second text is wrapped in after the pause below.
            if(introPhase < 1 && boxOpen) {
               this.pauseActive = true;
               ++introPhase;
               boxOpen = false;
               if(introLines.size() != 0) {
                  introLines.removeAllElements();
               }
            } else if(introPhase == 1) {
               // Zeroing the box keeps NEXT hidden later. The menu opens on row 1 for a fresh game
               // or row 0 for a saved one.
               boxHalfHeight = 0;
               boxHalfWidth = 0;
               if(savedGameState == 0) {
                  menuSelection = 1;
               } else if(savedGameState == 1) {
                  menuSelection = 0;
               }

               setScreen(2);
            }
         }

         if(this.pauseActive) {
            // pauseTicks is not reset, so this pause only takes effect once.
            ++this.pauseTicks;
            if(this.pauseTicks > 10) {
               this.pauseActive = false;
               introLines = wrapText(introTextLine2, 190);
            }
         }
         break;
      case 2:
         // The menu slides in from x 250 at 3 px per update. 250 − 3 × 77 = 19 is the first value
         // not above 21, so navigation starts after 77 updates. menuSlideX is never reset, so
         // later visits skip the slide.
         if(menuSlideX >= 21) {
            scrollBackground();
         }

         if(menuSlideX >= 21) {
            menuSlideX -= menuSlideSpeed;
         }

         if(menuSlideX <= 21) {
            // Up is tested before down, so it wins when both masks match in one tick.
            if((GameHost.pressedKeys & 1028) != 0) {
               --menuSelection;
               // Lower bound: row 1 without a saved game, row 0 with one. Upper bound: the last
               // row, 6.
               if(savedGameState == 0) {
                  if(menuSelection < 1) {
                     menuSelection = 1;
                  }
               } else if(savedGameState == 1 && menuSelection < 0) {
                  menuSelection = 0;
               }
            } else if((GameHost.pressedKeys & 2304) != 0) {
               ++menuSelection;
               if(menuSelection > menuItems.length - 1) {
                  menuSelection = menuItems.length - 1;
               }
            }

            if((GameHost.pressedKeys & 16416) != 0) {
               System.out.println("MEnuScrren Fire Event _ g_iMenuSelect " + menuSelection);
               switch(menuSelection) {
               // Row 0 acts only with a saved game. Row 1 without a saved game starts savedLevel
               // through screen 10. With a saved game, row 1 resets GameScreen progress and state,
               // builds a GameScreen at level 1 when none is running, and switches to it.
               case 0:
                  if(savedGameState == 1) {
                     setScreen(10);
                  }
                  break;
               case 1:
                  if(savedGameState == 0) {
                     setScreen(10);
                  } else if(savedGameState == 1) {
                     GameScreen.loadProgress = 0;
                     GameScreen.reloadPending = true;
                     GameScreen.setState(0);
                     System.out.println("00");
                     if(!GameHost.gameStarted) {
                        System.out.println("01");

                        try {
                           GameHost.gameScreen = new GameScreen(gameHost);
                           GameScreen.selectedLevel = 1;
                        } catch (Exception e) {
                           System.out.println("error in creation game object menu class" + e);
                        }
                     }

                     System.out.println("02");
                     GameHost.nextScreen = 1;
                     System.out.println("03");
                  }
                  break;
               case 2:
                  setScreen(4);
                  break;
               case 3:
                  setScreen(5);
                  break;
               case 4:
                  setScreen(6);
                  break;
               case 5:
                  setScreen(7);
                  break;
               case 6:
                  setScreen(8);
               }
            }
         }
         break;
      case 3:
         // Page bound: with 23 lines at 10 per page, the last page is (23 - 1) / 10 = 2.
         if((GameHost.pressedKeys & 1024) != 0 && listPage != 0) {
            --listPage;
         }

         if((GameHost.pressedKeys & 2048) != 0 && listPage < (pageText.size() - 1) / linesPerPage) {
            ++listPage;
         }

         if((GameHost.pressedKeys & 65536) != 0) {
            // With navigatingAway set, leaving goes back into the game through screen 10 and clears
            // the flag; otherwise it goes to the menu. Several screens repeat this pattern.
            if(GameScreen.navigatingAway) {
               GameScreen.navigatingAway = false;
               setScreen(10);
            } else {
               setScreen(2);
            }
         }
         break;
      case 4:
         if((GameHost.pressedKeys & 65536) != 0) {
            if(GameScreen.navigatingAway) {
               GameScreen.navigatingAway = false;
               setScreen(10);
            } else {
               setScreen(2);
            }
         }

         // This bit leaves the controls page straight into the game.
         if((GameHost.pressedKeys & 4096) != 0) {
            setScreen(10);
         }

         handleScrollKeys();
         break;
      case 5:
         if((GameHost.pressedKeys & 65536) != 0) {
            if(GameScreen.navigatingAway) {
               GameScreen.navigatingAway = false;
               setScreen(10);
            } else {
               setScreen(2);
            }
         }

         // This bit opens the score submission prompt.
         if((GameHost.pressedKeys & 32768) != 0) {
            setScreen(12);
         }
         break;
      case 6:
         if((GameHost.pressedKeys & 1024) != 0 && listPage != 0) {
            --listPage;
         }

         if((GameHost.pressedKeys & 2048) != 0 && listPage < (pageText.size() - 1) / linesPerPage) {
            ++listPage;
         }

         // Only starts the fetch; render waits and then launches ScoreTask.
         if((GameHost.pressedKeys & 32768) != 0 && !fetchingScores) {
            fetchingScores = true;
         }

         if((GameHost.pressedKeys & 65536) != 0) {
            // Leaving closes the score connection and clears all fetch state, so the next visit
            // starts again at the prompt.
            ScoreTask.closeConnection();
            scoreTask = null;
            scoreWaitTicks = 0;
            scoresReady = false;
            fetchStarted = false;
            fetchingScores = false;
            setScreen(2);
         }
         break;
      case 7:
         if((GameHost.pressedKeys & 65536) != 0) {
            if(GameScreen.navigatingAway) {
               GameScreen.navigatingAway = false;
               setScreen(10);
            } else {
               setScreen(2);
            }
         }

         handleScrollKeys();
         break;
      case 8:
         if((GameHost.pressedKeys & 65536) != 0) {
            if(GameScreen.navigatingAway) {
               GameScreen.navigatingAway = false;
               setScreen(10);
            } else {
               setScreen(2);
            }
         }

         if((GameHost.pressedKeys & 32768) != 0) {
            // Confirming exit copies savedLevel into the score store before the host quits.
            scoreStore.level = savedLevel;
            gameHost.quit();
         }
         break;
      case 11:
         // OK needs at least one character. The name is stored at insertIndex with newScore, and
         // the top-score page opens.
         if((GameHost.pressedKeys & 32768) != 0 && nameBuffer.length() > 0) {
            if(nameBuffer.length() > 0) {
               enteredName = nameBuffer.toString();
               nameBuffer.setLength(0);
            }

            scoreStore.addScore(insertIndex, newScore, enteredName);
            setScreen(5);
            System.out.println(enteredName + " g_iPlayerPosition " + insertIndex);
         }

         // Cancel returns to the menu without adding the score.
         if((GameHost.pressedKeys & 65536) != 0) {
            setScreen(2);
         }

         // Each of these two bits removes one character, so both in one tick remove two.
         if((GameHost.pressedKeys & 131072) != 0 && nameBuffer.length() > 0) {
            nameBuffer.setLength(nameBuffer.length() - 1);
         }

         if((GameHost.pressedKeys & 262144) != 0 && nameBuffer.length() > 0) {
            nameBuffer.setLength(nameBuffer.length() - 1);
         }

         // Multi-tap entry: a new key (or a timed-out repeat) appends, a quick repeat cycles the last letter
         if((GameHost.pressedKeys & 1) != 0) {
            // Append when the name is shorter than 8 and is empty, the digit differs from the last
            // one, or the timer has run out. Otherwise cycle the last character. That branch
            // always has one, since an empty buffer takes the append branch. Example: 2 then 2
            // quickly gives B; 2 then 2 after 20 frames gives AA.
            if(nameBuffer.length() < 8 && (nameBuffer.length() == 0 || lastKeyIndex != 0 || lastKeyIndex == 0 && multiTapTimer == 0)) {
               lastKeyIndex = 0;
               keyCycleIndex = 0;
               nameBuffer.append(zeroKeyChars[keyCycleIndex]);
            } else if(nameBuffer.length() < 8 || nameBuffer.length() == 8 && multiTapTimer > 0) {
               if(keyCycleIndex < zeroKeyChars.length - 1) {
                  ++keyCycleIndex;
               } else {
                  keyCycleIndex = 0;
               }

               nameBuffer.setCharAt(nameBuffer.length() - 1, zeroKeyChars[keyCycleIndex]);
            }

            multiTapTimer = 20;
         }

         if((GameHost.pressedKeys & 2) != 0) {
            if(nameBuffer.length() < 8 && (nameBuffer.length() == 0 || lastKeyIndex != 1 || lastKeyIndex == 1 && multiTapTimer == 0)) {
               lastKeyIndex = 1;
               keyCycleIndex = 0;
               nameBuffer.append(oneKeyChars[keyCycleIndex]);
            } else if(nameBuffer.length() < 8 || nameBuffer.length() == 8 && multiTapTimer > 0) {
               if(keyCycleIndex < oneKeyChars.length - 1) {
                  ++keyCycleIndex;
               } else {
                  keyCycleIndex = 0;
               }

               nameBuffer.setCharAt(nameBuffer.length() - 1, oneKeyChars[keyCycleIndex]);
            }

            multiTapTimer = 20;
         }

         if((GameHost.pressedKeys & 4) != 0) {
            if(nameBuffer.length() < 8 && (nameBuffer.length() == 0 || lastKeyIndex != 2 || lastKeyIndex == 2 && multiTapTimer == 0)) {
               lastKeyIndex = 2;
               keyCycleIndex = 0;
               nameBuffer.append(twoKeyChars[keyCycleIndex]);
            } else if(nameBuffer.length() < 8 || nameBuffer.length() == 8 && multiTapTimer > 0) {
               if(keyCycleIndex < twoKeyChars.length - 1) {
                  ++keyCycleIndex;
               } else {
                  keyCycleIndex = 0;
               }

               nameBuffer.setCharAt(nameBuffer.length() - 1, twoKeyChars[keyCycleIndex]);
            }

            multiTapTimer = 20;
         }

         if((GameHost.pressedKeys & 8) != 0) {
            if(nameBuffer.length() < 8 && (nameBuffer.length() == 0 || lastKeyIndex != 3 || lastKeyIndex == 3 && multiTapTimer == 0)) {
               lastKeyIndex = 3;
               keyCycleIndex = 0;
               nameBuffer.append(threeKeyChars[keyCycleIndex]);
            } else if(nameBuffer.length() < 8 || nameBuffer.length() == 8 && multiTapTimer > 0) {
               if(keyCycleIndex < threeKeyChars.length - 1) {
                  ++keyCycleIndex;
               } else {
                  keyCycleIndex = 0;
               }

               nameBuffer.setCharAt(nameBuffer.length() - 1, threeKeyChars[keyCycleIndex]);
            }

            multiTapTimer = 20;
         }

         if((GameHost.pressedKeys & 16) != 0) {
            if(nameBuffer.length() < 8 && (nameBuffer.length() == 0 || lastKeyIndex != 4 || lastKeyIndex == 4 && multiTapTimer == 0)) {
               lastKeyIndex = 4;
               keyCycleIndex = 0;
               nameBuffer.append(fourKeyChars[keyCycleIndex]);
            } else if(nameBuffer.length() < 8 || nameBuffer.length() == 8 && multiTapTimer > 0) {
               if(keyCycleIndex < fourKeyChars.length - 1) {
                  ++keyCycleIndex;
               } else {
                  keyCycleIndex = 0;
               }

               nameBuffer.setCharAt(nameBuffer.length() - 1, fourKeyChars[keyCycleIndex]);
            }

            multiTapTimer = 20;
         }

         if((GameHost.pressedKeys & 32) != 0) {
            if(nameBuffer.length() < 8 && (nameBuffer.length() == 0 || lastKeyIndex != 5 || lastKeyIndex == 5 && multiTapTimer == 0)) {
               lastKeyIndex = 5;
               keyCycleIndex = 0;
               nameBuffer.append(fiveKeyChars[keyCycleIndex]);
            } else if(nameBuffer.length() < 8 || nameBuffer.length() == 8 && multiTapTimer > 0) {
               if(keyCycleIndex < fiveKeyChars.length - 1) {
                  ++keyCycleIndex;
               } else {
                  keyCycleIndex = 0;
               }

               nameBuffer.setCharAt(nameBuffer.length() - 1, fiveKeyChars[keyCycleIndex]);
            }

            multiTapTimer = 20;
         }

         // From here the checks form one else-if chain. Of bits 64, 128, 256 and 512, only the
         // first one set is handled in a tick, while bits 1 to 32 are each tested.
         if((GameHost.pressedKeys & 64) != 0) {
            if(nameBuffer.length() < 8 && (nameBuffer.length() == 0 || lastKeyIndex != 6 || lastKeyIndex == 6 && multiTapTimer == 0)) {
               lastKeyIndex = 6;
               keyCycleIndex = 0;
               nameBuffer.append(sixKeyChars[keyCycleIndex]);
            } else if(nameBuffer.length() < 8 || nameBuffer.length() == 8 && multiTapTimer > 0) {
               if(keyCycleIndex < sixKeyChars.length - 1) {
                  ++keyCycleIndex;
               } else {
                  keyCycleIndex = 0;
               }

               nameBuffer.setCharAt(nameBuffer.length() - 1, sixKeyChars[keyCycleIndex]);
            }

            multiTapTimer = 20;
         } else if((GameHost.pressedKeys & 128) != 0) {
            if(nameBuffer.length() < 8 && (nameBuffer.length() == 0 || lastKeyIndex != 7 || lastKeyIndex == 7 && multiTapTimer == 0)) {
               lastKeyIndex = 7;
               keyCycleIndex = 0;
               nameBuffer.append(sevenKeyChars[keyCycleIndex]);
            } else if(nameBuffer.length() < 8 || nameBuffer.length() == 8 && multiTapTimer > 0) {
               if(keyCycleIndex < sevenKeyChars.length - 1) {
                  ++keyCycleIndex;
               } else {
                  keyCycleIndex = 0;
               }

               nameBuffer.setCharAt(nameBuffer.length() - 1, sevenKeyChars[keyCycleIndex]);
            }

            multiTapTimer = 20;
         } else if((GameHost.pressedKeys & 256) != 0) {
            if(nameBuffer.length() < 8 && (nameBuffer.length() == 0 || lastKeyIndex != 8 || lastKeyIndex == 8 && multiTapTimer == 0)) {
               lastKeyIndex = 8;
               keyCycleIndex = 0;
               nameBuffer.append(eightKeyChars[keyCycleIndex]);
            } else if(nameBuffer.length() < 8 || nameBuffer.length() == 8 && multiTapTimer > 0) {
               if(keyCycleIndex < eightKeyChars.length - 1) {
                  ++keyCycleIndex;
               } else {
                  keyCycleIndex = 0;
               }

               nameBuffer.setCharAt(nameBuffer.length() - 1, eightKeyChars[keyCycleIndex]);
            }

            multiTapTimer = 20;
         } else if((GameHost.pressedKeys & 512) != 0) {
            System.out.println("  11111111 ");
            if(nameBuffer.length() < 8 && (nameBuffer.length() == 0 || lastKeyIndex != 9 || lastKeyIndex == 9 && multiTapTimer == 0)) {
               lastKeyIndex = 9;
               keyCycleIndex = 0;
               System.out.println("  222222 ");
               nameBuffer.append(nineKeyChars[keyCycleIndex]);
               System.out.println("  333333333 ");
            } else if(nameBuffer.length() < 8 || nameBuffer.length() == 8 && multiTapTimer > 0) {
               System.out.println("  444444 ");
               if(keyCycleIndex < nineKeyChars.length - 1) {
                  ++keyCycleIndex;
               } else {
                  keyCycleIndex = 0;
               }

               System.out.println("  55555555 ");
               nameBuffer.setCharAt(nameBuffer.length() - 1, nineKeyChars[keyCycleIndex]);
               System.out.println("  6666666 ");
            }

            multiTapTimer = 20;
         }
         break;
      case 12:
         // The screen is left in the finally block, so it changes even when ScoreTask fails to
         // start.
         if((GameHost.pressedKeys & 32768) != 0) {
            try {
               scoreTask = new ScoreTask(1);
               scoreTask.start();
            } catch (Exception e) {
               System.out.println("error in connection " + e);
            } finally {
               if(GameScreen.navigatingAway) {
                  GameScreen.navigatingAway = false;
                  setScreen(10);
               } else {
                  setScreen(2);
               }
            }
         }

         if((GameHost.pressedKeys & 65536) != 0) {
            if(GameScreen.navigatingAway) {
               GameScreen.navigatingAway = false;
               setScreen(10);
            } else {
               setScreen(2);
            }
         }

         handleScrollKeys();
      }

   }

   /**
    * Draws one page of lines with fonts[1], perPage at a time and lineSpacing apart, 10 px left of
    * x, and stores perPage for update's paging. lastPage = (size - 1) / perPage. The arrows follow
    * listPage, not page: down while listPage is before lastPage, up while it is past 0, and none
    * when all lines fit on one page.
    */
   public static final void drawPagedList(Graphics g, Vector lines, int perPage, int lineSpacing, int x, int startY, int page) {
      int lastPage = (lines.size() - 1) / perPage;
      int first = page * perPage;
      linesPerPage = perPage;
      listStartY = startY;
      g.setColor(255, 0, 0);
      g.setFont(plainFont);
      int index;
      // A full page is drawn when more lines follow it; otherwise the loop stops at the last line.
      if(first + perPage < lines.size()) {
         for(index = first; index < first + perPage; ++index) {
            fonts[1].drawString(g, lines.elementAt(index).toString(), x - 10, listStartY + 3, 17, true);
            listStartY += lineSpacing;
         }
      } else {
         for(index = first; index < lines.size(); ++index) {
            fonts[1].drawString(g, lines.elementAt(index).toString(), x - 10, listStartY + 3, 17, true);
            listStartY += lineSpacing;
         }
      }

      if(lastPage != 0) {
         if(listPage >= 0 && listPage < lastPage) {
            g.drawImage(arrowDownImage, 140, 301, 17);
         }

         if(listPage > 0 && listPage <= lastPage) {
            g.drawImage(arrowUpImage, 140, 287, 17);
         }
      }

   }

   /**
    * Same paging as drawPagedList but anchored at the top left and with no arrows.
    */
   public static final void drawPagedText(Graphics g, Vector lines, int perPage, int lineSpacing, int x, int startY, int page) {
      lines.size();
      int first = page * perPage;
      linesPerPage = perPage;
      listStartY = startY;
      g.setColor(255, 0, 0);
      g.setFont(plainFont);
      int index;
      if(first + perPage < lines.size()) {
         for(index = first; index < first + perPage; ++index) {
            fonts[1].drawString(g, lines.elementAt(index).toString(), x - 10, listStartY + 3, 20, true);
            listStartY += lineSpacing;
         }
      } else {
         for(index = first; index < lines.size(); ++index) {
            fonts[1].drawString(g, lines.elementAt(index).toString(), x - 10, listStartY + 3, 20, true);
            listStartY += lineSpacing;
         }
      }

   }

   /**
    * Same as drawPagedText but drawn with fonts[3].
    */
   public static final void drawPagedTextAlt(Graphics g, Vector lines, int perPage, int lineSpacing, int x, int startY, int page) {
      lines.size();
      int first = page * perPage;
      linesPerPage = perPage;
      listStartY = startY;
      g.setColor(255, 0, 0);
      g.setFont(plainFont);
      int index;
      if(first + perPage < lines.size()) {
         for(index = first; index < first + perPage; ++index) {
            fonts[3].drawString(g, lines.elementAt(index).toString(), x - 10, listStartY + 3, 20, true);
            listStartY += lineSpacing;
         }
      } else {
         for(index = first; index < lines.size(); ++index) {
            fonts[3].drawString(g, lines.elementAt(index).toString(), x - 10, listStartY + 3, 20, true);
            listStartY += lineSpacing;
         }
      }

   }

   // Splits text into lines narrower than maxWidth - 10; '^' forces a line break
   public static final Vector wrapText(String text, int maxWidth) {
      // Characters collect in word until a space. The word, with its space, joins line if line
      // plus word measures under maxWidth - 10 in plainFont; otherwise line is emitted and the
      // word starts a new one. '^' emits line, empty or not, so '^^' adds a blank line, and keeps
      // the pending word. Example: "A ^B" gives "A " then "B". Trailing spaces stay, and a word
      // wider than the limit is not split.
      Vector lines = new Vector(0);
      int length = text.length();
      int pos = 0;
      StringBuffer line = new StringBuffer();
      StringBuffer word = new StringBuffer();

      while(pos < length) {
         char ch = text.charAt(pos++);
         if(ch == 94) {
            lines.addElement(line.toString());
            line.delete(0, line.length());
         } else if(ch == 32) {
            word.append(ch);
            if(plainFont.stringWidth(line.toString() + word.toString()) < maxWidth - 10) {
               line.append(word);
               word.delete(0, word.length());
            } else {
               lines.addElement(line.toString());
               line.delete(0, line.length());
               line.append(word);
               word.delete(0, word.length());
            }
         } else {
            word.append(ch);
         }
      }

      // The last word has no space after it, so it is placed here: on the current line if it fits,
      // otherwise on a line of its own.
      if(plainFont.stringWidth(line.toString() + word.toString()) < maxWidth - 10) {
         if(word.charAt(0) == 94) {
            word.deleteCharAt(0);
         }

         line.append(word);
         lines.addElement(line.toString());
      } else {
         if(word.charAt(0) == 94) {
            word.deleteCharAt(0);
         }

         lines.addElement(line.toString());
         lines.addElement(word.toString());
      }

      return lines;
   }

   /**
    * Example: 8 lines in an 80 px view give 120 px of content and a maximum offset of 40; the
    * offset starts at 0, the top.
    */
   protected static final void setScrollList(Vector items, int viewHeight) {
      scrollViewHeight = viewHeight;
      scrollContentHeight = items.size() * 15;
      maxScrollOffset = scrollContentHeight - scrollViewHeight;
      scrollOffsetY = 0;
      listItems = items;
   }

   /**
    * Draws listItems with fonts[1] at y 160 + top + index × 15 + scrollOffsetY, only for lines
    * between top - 12 and top plus the view height, and stops 100 px past the view. Screens 4 and
    * 7 draw 10 px lower and their arrows 20 px lower than other screens. The up arrow shows once
    * the text has moved, the down arrow until the offset reaches -maxScrollOffset.
    */
   protected static final void drawScrollPanel(Graphics g, int top) {
      int lineY;
      if(screenState == 7 || screenState == 4) {
         g.clipRect(0, top, 240, scrollViewHeight);

         for(int index = 0; index < listItems.size(); ++index) {
            if((lineY = top + (index * 15 + scrollOffsetY)) >= top - 15) {
               if(lineY > top + scrollViewHeight + 100) {
                  break;
               }

               if(lineY > top - 12 && lineY < top + scrollViewHeight) {
                  fonts[1].drawString(g, (String)listItems.elementAt(index), 140, 160 + lineY, 17, true);
               }
            }
         }
      } else {
         g.clipRect(0, top, 240, scrollViewHeight);

         for(int index = 0; index < listItems.size(); ++index) {
            if((lineY = top + (index * 15 + scrollOffsetY)) >= top - 15) {
               if(lineY > top + scrollViewHeight + 100) {
                  break;
               }

               g.setFont(plainFont);
               g.setColor(0, 0, 0);
               if(lineY > top - 12 && lineY < top + scrollViewHeight) {
                  fonts[1].drawString(g, "" + listItems.elementAt(index), 140, 160 + lineY - 10, 17, true);
               }
            }
         }
      }

      g.setClip(0, 0, 240, 320);
      if(screenState == 7 || screenState == 4) {
         if(scrollOffsetY != 0) {
            g.drawImage(arrowUpImage, 140, 160 + top + scrollViewHeight + 20, 17);
         }

         if(scrollOffsetY != -maxScrollOffset) {
            g.drawImage(arrowDownImage, 140, 160 + top + scrollViewHeight + 15 + 20, 17);
         }
      } else {
         if(scrollOffsetY != 0) {
            g.drawImage(arrowUpImage, 140, 160 + top + scrollViewHeight, 17);
         }

         if(scrollOffsetY != -maxScrollOffset) {
            g.drawImage(arrowDownImage, 140, 160 + top + scrollViewHeight + 15, 17);
         }
      }

   }

   /**
    * Each held direction is tested twice, giving 2 + 4 = 6 px per update, and the down mask moves
    * the text up. The result is clamped to -maxScrollOffset..0, so with a maximum of 40, seven
    * updates of down stop at -40 rather than -42.
    */
   protected static final void handleScrollKeys() {
      if((GameHost.heldKeys & 2304) != 0) {
         scrollOffsetY -= 2;
      }

      if((GameHost.heldKeys & 2304) != 0) {
         scrollOffsetY -= 4;
      }

      if((GameHost.heldKeys & 1028) != 0) {
         scrollOffsetY += 2;
      }

      if((GameHost.heldKeys & 1028) != 0) {
         scrollOffsetY += 4;
      }

      if(scrollOffsetY > 0) {
         scrollOffsetY = 0;
      }

      if(scrollOffsetY < -maxScrollOffset) {
         scrollOffsetY = -maxScrollOffset;
      }

   }

   public final void drawMenu(Graphics g, String[] items) {
      // Once a game has started, row 0 reads CONTINUE while GameScreen.reloadPending is set and
      // RESUME otherwise, overwriting the caller's array.
      if(GameHost.gameStarted) {
         if(GameScreen.reloadPending) {
            items[0] = "CONTINUE";
         } else {
            items[0] = "RESUME";
         }
      }

      for(int index = 0; index < items.length; ++index) {
         if(index == menuSelection) {
            g.setColor(255, 0, 0);
            // Rows are 19 px apart and follow menuSlideX, so the menu slides in with the caveman
            // image. The selected row uses fonts[2].
            fonts[2].drawString(g, "" + items[index], menuSlideX + 120, 160 + index * 19, 17, true);
         } else {
            g.setColor(0, 0, 0);
            fonts[3].drawString(g, "" + items[index], menuSlideX + 120, 160 + index * 19, 17, true);
         }
      }

   }

   /**
    * Soft-key labels sit at the bottom corners in fonts[2]; the right one is anchored at the
    * screen edge.
    */
   public static final void drawLeftSoftKey(Graphics g, String label) {
      fonts[2].drawString(g, label, 20, 318, 33, true);
   }

   public static final void drawRightSoftKey(Graphics g, String label) {
      fonts[2].drawString(g, label, 240, 318, 40, true);
   }

   /**
    * Lists every entry of scoreStore.names, 20 px apart from y 210, each with the score at the
    * same index.
    */
   private static final void drawTopScores(Graphics g) {
      fonts[2].drawString(g, "TOP SCORE", 135, 165, 17, true);
      fonts[1].drawString(g, "NAME", 110, 190, 17, true);
      fonts[1].drawString(g, "SCORE", 170, 190, 17, true);
      int count = scoreStore.names.length;

      for(int index = 0; index < count; ++index) {
         fonts[1].drawString(g, scoreStore.names[index], 110, 210 + index * 20, 17, true);
         fonts[1].drawString(g, "" + scoreStore.scores[index], 170, 210 + index * 20, 17, true);
      }

   }

   /**
    * Opens name entry when findPosition places the score, meaning it returns anything but -1.
    * Otherwise the menu opens with row 0 selected.
    */
   protected final void beginScoreEntry(int score) {
      // newScore is passed on to addScore later.
      newScore = score;
      enteredName = "";
      insertIndex = -1;
      insertIndex = scoreStore.findPosition(score);
      if(insertIndex != -1) {
         for(int index = 0; index < 5; ++index) {
            System.out.println("" + scoreStore.names[index] + "   " + scoreStore.scores[index]);
         }

         setScreen(11);
      } else {
         menuSelection = 0;
         setScreen(2);
      }

   }

   /**
    * Rows are 13 px apart from y 185. Entries that are null are skipped, and names and scores are
    * drawn upper-case.
    */
   public static final void drawHighScores(Graphics g) {
      fonts[1].drawString(g, "NO.", 90, 165, 17, true);
      fonts[1].drawString(g, "NAME", 130, 165, 17, true);
      fonts[1].drawString(g, "SCORE", 185, 165, 17, true);

      for(int index = 0; index < topPlayerNames.length; ++index) {
         if(topPlayerNames[index] != null && topPlayerScores[index] != null) {
            fonts[1].drawString(g, "" + (index + 1) + ".", 90, 180 + index * 13 + 5, 17, true);
            fonts[1].drawString(g, topPlayerNames[index].toUpperCase(), 130, 180 + index * 13 + 5, 17, true);
            fonts[1].drawString(g, topPlayerScores[index].toUpperCase(), 185, 180 + index * 13 + 5, 17, true);
         }
      }

   }

   // Parses "name~~score~~name~~score..." as sent by the score server
   static final void parseScores(String response) {
      // All entries are reset first, so places missing from the reply show empty and --. Unless
      // the trimmed reply is "null~~null", each pass cuts a name up to the next '~' and skips it
      // plus two characters. It then cuts the score the same way and continues while more than 2
      // characters remain, so every score needs a separator after it. Example: "AL~~50~~BO~~40~~"
      // gives (AL, 50) and (BO, 40).
      for(int index = 0; index < 10; ++index) {
         topPlayerNames[index] = "empty";
         topPlayerScores[index] = "--";
      }

      int entry = 0;
      String rest;
      if(!(rest = response.trim()).equals("null~~null")) {
         while(rest.length() > 2) {
            String name = rest.substring(0, rest.indexOf(126));
            topPlayerNames[entry] = name;
            String afterName = rest.substring(name.length() + 2, rest.length());
            String score = afterName.substring(0, afterName.indexOf(126));
            topPlayerScores[entry] = score;
            rest = afterName.substring(score.length() + 2, afterName.length());
            ++entry;
         }
      }

      // This flag is what lets render switch from the waiting text to the table.
      scoresReady = true;
   }

   /**
    * Creates a BitmapFont only when the slot is empty, so an existing font in that slot is kept.
    */
   protected static final void loadFont(int slot, String imagePath, byte height, byte spaceWidth, byte[] charMap, byte[] glyphWidths, byte[] glyphAttrs, int[] glyphX, int[] glyphY, byte glyphCount, byte letterSpacing, int screenWidth, int screenHeight) {
      if(fonts[slot] == null) {
         fonts[slot] = new BitmapFont(imagePath, height, spaceWidth, charMap, glyphWidths, glyphAttrs, glyphX, glyphY, glyphCount, letterSpacing, screenWidth, screenHeight);
      }

   }

   /**
    * Reads a short row count and a short column count, then rows × columns shorts row by row,
    * big-endian as DataInputStream reads them. A 2 by 4 table takes 4 + 16 = 20 bytes.
    */
   private static final short[][] readTable(String path) throws Exception {
      DataInputStream stream = new DataInputStream(PenaltyKicksCanvas.class.getResourceAsStream(path));
      short rows = stream.readShort();
      short columns;
      short[][] table = new short[rows][columns = stream.readShort()];

      for(int row = 0; row < rows; ++row) {
         for(int column = 0; column < columns; ++column) {
            table[row][column] = stream.readShort();
         }
      }

      stream.close();
      return table;
   }

   /**
    * Front trees move 2 px and grass 3 px per update against the back trees' 1 px, which gives the
    * depth; all three layers wrap by the same rule.
    */
   final void scrollBackground() {
      bgTreeX1 -= bgTreeScrollSpeed;
      bgTreeX2 -= bgTreeScrollSpeed;
      frontTreeX1 -= frontTreeScrollSpeed;
      frontTreeX2 -= frontTreeScrollSpeed;
      frontGrassX1 -= grassScrollSpeed;
      frontGrassX2 -= grassScrollSpeed;
      // Each layer uses two copies 240 px apart. A copy that has scrolled fully off the left is
      // placed 240 px right of the other. The background trees, moved by bgTreeScrollSpeed at 1 px
      // per update, go from 0 to -240 in 240 updates and are then placed at 240.
      if(bgTreeX1 <= -240) {
         bgTreeX1 = bgTreeX2 + 240;
      }

      if(bgTreeX2 <= -240) {
         bgTreeX2 = bgTreeX1 + 240;
      }

      if(frontTreeX1 <= -240) {
         frontTreeX1 = frontTreeX2 + 240;
      }

      if(frontTreeX2 <= -240) {
         frontTreeX2 = frontTreeX1 + 240;
      }

      if(frontGrassX1 <= -240) {
         frontGrassX1 = frontGrassX2 + 240;
      }

      if(frontGrassX2 <= -240) {
         frontGrassX2 = frontGrassX1 + 240;
      }

   }

   /**
    * Draws the layers back to front: sky, back trees, ground, front trees, caveman image, front
    * grass, then both intro sprites at (menuSlideX + 96, 217). The sprites also advance a frame on
    * each call, so their speed follows draw calls.
    */
   static final void drawIntroScene(Graphics g) {
      g.setColor(166, 233, 255);
      g.fillRect(0, 0, 240, 75);

      int index;
      for(index = 0; index < 8; ++index) {
         g.drawImage(skyTileImage, 0 + index * 32, 75, 20);
      }

      g.drawImage(bgTreeImage, bgTreeX1, 135, 20);
      g.drawImage(bgTreeImage, bgTreeX2, 135, 20);
      g.drawImage(groundImage, 0, 288, 20);
      g.drawImage(frontTreeImage, frontTreeX1, 141, 20);
      g.drawImage(frontTreeImage, frontTreeX2, 141, 20);
      // The caveman image and the sprites follow menuSlideX, so they slide in with the menu.
      g.drawImage(penaltyCavemanImage, menuSlideX, 43, 20);
      g.drawImage(frontGrassImage, frontGrassX1, 305, 20);
      g.drawImage(frontGrassImage, frontGrassX2, 305, 20);
      introSpriteLeft.setPosition(menuSlideX + 96, 217);
      introSpriteLeft.update();
      introSpriteLeft.paint(g);
      introSpriteRight.setPosition(menuSlideX + 96, 217);
      introSpriteRight.update();
      introSpriteRight.paint(g);
   }
}
