import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class GameScreen {
  /**
   * Font.getFont(0, 1, 8) is FACE_SYSTEM, STYLE_BOLD, SIZE_SMALL.
   */
  public static final Font boldFont = Font.getFont(0, 1, 8);
  static int selectedLevel;
  static int screenState;
  static int loadProgress;
  static int menuIndex;
  static int totalScore;
  /**
   * Drawn on the menu at y 180 + 20 * index, with the selected row in font 2.
   */
  private static String[] menuLabels = {"RESUME", "NEW GAME", "CONTROLS", "ABOUT", "EXIT"};
  static Image skyTileImage;
  static Image bgTreeImage;
  static Image groundImage;
  static Image frontTreeImage;
  static Image house1Image;
  static Image cloudImage;
  static Image bgGrassImage;
  static Image hudRightImage;
  static Image bottomBarImage;
  static Image goalpostImage;
  static Image goalpostRedImage;
  static Image goalpostGreenImage;
  static Image bushImage;
  static Image postImage;
  static Image rockImage;
  static Image tree2Image;
  static Image adBannerImage;
  static Image ingameBannerImage;
  static Image lockImage;
  /**
   * Portraits for the eight characters, indexed by currentUser on the selection screen.
   */
  static Image[] characterImages = new Image[8];
  static boolean pendingFlag;
  static boolean demoMode;
  static boolean screenFlag;
  static boolean kickOutcomeVisible;
  static boolean bonusShown;
  static boolean frogEntering;
  static boolean dialogOpen;
  static boolean stateFlag;
  static boolean matchLoaded;
  static boolean bonusActive;
  static boolean showScorePopup;
  static boolean kickInProgress;
  static boolean gameStarted;
  static boolean demoFinished;
  public static int currentStage = 1;
  public static Sprite backdrop;
  public static Sprite aimSprite;
  public static Sprite characterSprite;
  public static StageScreen opponentSprite;
  public static StageScreen leftKeeper;
  public static StageScreen farKeeper;
  public static StageScreen player2Sprite;
  public static StageScreen frogSpriteA;
  public static StageScreen frogSpriteB;
  public static OptionScene arrowSprite;
  static CharacterAnimation cavemanSprite;
  static int bonusTicks;
  static int selectedShot;
  static int player2Count;
  static int kickTimer;
  static int frogTimer;
  static int frogStep;
  static int versusPhase;
  static int loadTicks;
  static int phase;
  static int introTicks;
  static int endFrame;
  static int delayLimit;
  static int scorePopupTimer;
  static int scorePopupDuration;
  static int textWidth;
  static int pendingScore;
  static int flashTimer;
  static int levelIndex;
  static int battingSide;
  static int fieldingSide;
  static int userCharacter;
  static int opponentCharacter;
  static int animFrame;
  static int arrowX;
  static int goalFrame;
  static int pageTextY;
  static int loadBarX;
  static int loadStep;
  static int versusTicks;
  static int stripeWidth;
  static int stripeTicks;
  static int maxCharacterIndex;
  static int bonusLevel;
  static Vector factLines = new Vector<>();
  static Vector bannerLines = new Vector<>();
  static Vector descriptionLines;
  static int backSlot;
  static byte currentLine;
  static int charIndex;
  public static boolean exitAllowed;
  static StringBuffer logBuffer;
  static int currentUser;
  static String[] playerNames;
  static String[] playerAges;
  static String[] abilityNames;
  /**
   * Twenty ball spots in four rows of five, from the ground row (y about 200) up to the top row (y
   * about 115). ballIds gives the shot id at each spot, so ballIds[k] == selectedShot finds the
   * spot of the current shot.
   */
  int[] ballXs2 = {15, 35, 115, 161, 208, 16, 54, 120, 169, 203, 23, 54, 114, 169, 202, 28, 54, 115, 166, 199};
  int[] ballYs2 = {200, 201, 200, 201, 199, 173, 171, 170, 174, 164, 145, 139, 139, 141, 135, 120, 113, 113, 112, 118};
  int[] ballIds = {9, 6, 7, 8, 19, 10, 3, 4, 5, 18, 11, 0, 1, 2, 17, 12, 14, 13, 15, 16};
  /**
   * Where characterSprite is placed for each spot on a bonus hit.
   */
  int[] targetXs = {23, 45, 127, 170, 213, 20, 68, 131, 172, 210, 35, 60, 124, 177, 207, 32, 68, 123, 176, 207};
  int[] targetYs = {200, 201, 210, 201, 196, 173, 172, 170, 175, 164, 153, 135, 139, 141, 140, 130, 113, 113, 110, 121};
  /**
   * aimSprite x for each spot on a bonus hit; its y is 237.
   */
  int[] dropXs = {35, 54, 128, 170, 220, 25, 69, 128, 173, 215, 35, 65, 130, 182, 230, 35, 69, 126, 176, 207};
  public static GameOverScene dinoSprite;
  public static GameOverScene dinoShadow;
  /**
   * Dino x in bonus level 3. dinoLives is used as its walk step in pixels per frame.
   */
  int dinoStartX = 120;
  boolean dinoActive;
  int dinoLives = 3;
  Random rng;
  int dinoTarget;
  int paddleGoal;
  public static boolean scoredHigh;
  public static boolean scoredMid;
  public static boolean scoredLow;
  public static boolean bonusHalt;
  int dinoHitCounter = 0;
  boolean scorePopupShowing = false;
  static int popupX;
  static int popupY;
  boolean bonusPopup500 = false;
  boolean bonusPopup1500 = false;
  boolean dinoReady;
  boolean ticking;
  /**
   * One entry per enemy of bonus level 1 (12 enemies).
   */
  int[] ballStartTimers = new int[12];
  int[] ballHitTimers = new int[12];
  int[] ballLimits = new int[12];
  public static SpriteScene[] enemies;
  public static SpriteScene goalSprite;
  boolean dinoHitLinger = false;
  boolean dinoHit = false;
  static boolean dinoRunning;
  boolean active = true;
  int hitCountA = 0;
  int dinoRunTicks = 0;
  int hitCountC = 0;
  int dinoX = 0;
  int dinoY = -20;
  /**
   * Points per shot id in bonus level 1, indexed by selectedShot; e.g. shot 4 scores 1000.
   */
  int[] pointValues = {250, 250, 250, 350, 1000, 350, 500, 750, 500, 200, 150, 100, 100, 100, 100, 100, 100, 100, 150, 200};
  int lastPoints;
  public static HelpScene[] birdSprites;
  public static HelpScene[] hopperSprites;
  /**
   * Start positions of the four birds and nine tortoises in bonus level 2. The tortoiseY values
   * 233, 267 and 293 each line a tortoise up with one ball row.
   */
  int[] birdX = {255, 280, -40, -91};
  int[] birdY = {233, 233, 233, 233};
  int[] tortoiseX = {-70, -40, -90, -70, 260, -50, -30, -60, 290};
  int[] tortoiseY = {233, 233, 233, 267, 267, 267, 293, 293, 293};
  int birdBoxW = 30;
  int birdBoxH = 17;
  boolean[] birdGoingLeft = {false, false, false, true};
  boolean[] hopperSideways = {true, true, true, true, false, true, true, true, false};
  boolean[] birdHeld = {false, false, false, false};
  boolean birdHitAny = false;
  boolean hopperHitLatch = false;
  int hopperBoxW = 24;
  int hopperBoxH = 23;
  boolean birdStunned = false;
  boolean[] hopperHitStates = {false, false, false, false, false, false, false, false, false};
  int bonusValue;
  int bonusValue2;
  static int tutorialHoldTicks;
  static int boxHalfHeight;
  static int boxHalfWidth;
  static boolean tutorialBoxOpen;
  static int tutorialWaitTicks;
  static boolean tutorialBoxClosed;
  static int[] wordXs;
  static int[] wordYs;
  static String[] wordLabels;

  /**
   * Draws the screen chosen by screenState. Timers, animation steps and bonus hit checks also
   * advance here, so every call counts as one frame for the frame counts used throughout.
   */
  public final void paintScreen(Graphics g)
  {
    // Every state starts from the full 240 x 320 clip, and 16777215 below is white (0xFFFFFF).
    g.setClip(0, 0, 240, 320);

    g.setColor(16777215);
    g.fillRect(0, 0, 240, 320);
    switch (screenState)
    {
    case 0:
      g.setColor(0, 0, 0);
      g.fillRect(0, 0, 240, 320);
      PenaltyKicksCanvas.fonts[3].drawText(g, "L O A D I N G", 115, 215, 17, true);

      g.setColor(134, 134, 134);
      // The three stripes form one 8 px bar at y 234..242, with width (loadProgress - 1) * 12.
      // loadProgress 1 gives 0 px and 10 gives 108 px.
      g.fillRect(15, 234, (loadProgress - 1) * 12, 2);

      g.setColor(255, 255, 255);
      g.fillRect(15, 236, (loadProgress - 1) * 12, 4);

      g.setColor(134, 134, 134);
      g.fillRect(15, 240, (loadProgress - 1) * 12, 2);
      return;
    case 1:
      g.setColor(0, 0, 0);
      g.fillRect(0, 0, 240, 320);

      // Levels 1..5 are rows at y 70 + 20 * i, so level 1 is at 90 and level 5 at 170. '<<' marks
      // every level above savedLevel.
      for (int i = 1; i < 6; i++) {
        if (i == selectedLevel){
          g.setColor(255, 255, 255);
          g.drawString(">>", 40,70 + i * 20, 20);
          PenaltyKicksCanvas.fonts[3].drawText(g, new StringBuffer().append("LEVEL ").append(i).toString(), 115, 70 + i * 20, 17, true);

        }
else{
          PenaltyKicksCanvas.fonts[2].drawText(g, new StringBuffer().append("LEVEL ").append(i).toString(), 115, 70 + i * 20, 17, true);
        }    
        if(i > PenaltyKicksCanvas.savedLevel){
                g.setColor(255, 255, 255);
          g.drawString("<<", 40,70 + i * 20, 20);
        }    
      }
      g.drawString("select level ",115,25,17);
           
      return;
    
    case 2:
      // setColor keeps only the low 24 bits, so -5242704 (0xFFB000B0) is RGB 0xB000B0.
      g.setColor(-5242704);
      g.drawString("LEVELINTRO_PAGE", 120, 160, 17);
      return;

    case 3:
      g.clipRect(0, -8, 240, 328);
      g.setColor(175, 227, 174);
      g.fillRect(0, 0, 240, 320);

      // Screen shake while the heavy character stomps
      if ((opponentCharacter == 3) && (opponentSprite.getState() == 0) && (opponentSprite.getFrame() >= 3)){
        animFrame += 1;
        if (animFrame < 1) {
          g.translate(0, 10);
        } else if (animFrame < 2) {
          g.translate(0, -8);
        }
        else if (animFrame < 3) {
          g.translate(0, 6);
        }
        else if (animFrame < 4) {
          g.translate(0, -5);
        }
        else if (animFrame < 5) {
          g.translate(0, 4);
        }
        else if (animFrame < 6)
        {
          g.translate(0, -3);
        }
        else if (animFrame < 7)
        {
          g.translate(0, 2);
        }
        else if (animFrame < 8)
        {
          g.translate(0, -1);
        }
        else if (animFrame < 9)
        {
          g.translate(0, 0);
        }
      }
      else if ((userCharacter == 3) && (player2Sprite.getState() == 0) && (player2Sprite.getFrame() >= 3))
      {
        animFrame += 1;
        if (animFrame < 1) {
          g.translate(0, 10);
        } else if (animFrame < 2) {
          g.translate(0, -8);
        }
        else if (animFrame < 3) {
          g.translate(0, 6);
        }
        else if (animFrame < 4) {
          g.translate(0, -5);
        }
        else if (animFrame < 5) {
          g.translate(0, 4);
        }
        else if (animFrame < 6)
        {
          g.translate(0, -3);
        }
        else if (animFrame < 7)
        {
          g.translate(0, 2);
        }
        else if (animFrame < 8)
        {
          g.translate(0, -1);
        }
        else if (animFrame < 9)
        {
          g.translate(0, 0);
        }
      }

      // Character 4 is drawn as three sprites. With the main sprite idle (state 0), frogTimer
      // counts 24 frames, then leftKeeper enters at the centre (120, 233) in state 21. While
      // frogTimer stays 0, frogStep counts 12 more frames before farKeeper enters at the centre in
      // state 20. Setting frogTimer to 1 keeps that second branch from running again.
      if ((battingSide == 0) && (fieldingSide == 1)) {
        if (opponentCharacter == 4) {
          if ((opponentSprite.getState() == 0) && (leftKeeper.getState() != 21)) {
            frogTimer += 1;
            if (frogTimer == 24) {
              frogTimer = 0;
              frogEntering = true;

              leftKeeper.setPosition(120, 233);
              leftKeeper.setState(21);
              System.out.println("ANIM_FROG_ENTRY1");
            }
          } else if ((leftKeeper.getState() == 21) && (farKeeper.getState() != 20) && (frogTimer == 0)) {
            frogStep += 1;
            if (frogStep == 12) {
              frogTimer = 1;
              frogStep = 0;
              dialogOpen = true;

              farKeeper.setPosition(120, 233);
              farKeeper.setState(20);
              System.out.println("ANIM_FROG_ENTRY2");
            }

          }

          // When an entering frog reaches state 1 it moves once to its side slot, x 38 on the left
          // and x 176 on the right. The flag limits the move to one time.
          if ((leftKeeper.getState() == 1) && (frogEntering)) {
            frogEntering = false;
            leftKeeper.setPosition(38, 233);
            System.out.println("spriteOpponentCharacter1 setPostion");
          }

          if ((farKeeper.getState() == 1) && (dialogOpen)) {
            dialogOpen = false;
            farKeeper.setPosition(176, 233);
            System.out.println("spriteOpponentCharacter2 setPostion");
          }
        }
      } else if ((battingSide == 1) && (fieldingSide == 0)) {
        // Same entry sequence for the user side, using frogSpriteA and frogSpriteB.
        if (userCharacter == 4) {
          if ((player2Sprite.getState() == 0) && (frogSpriteA.getState() != 21)) {
            frogTimer += 1;
            if (frogTimer == 24) {
              frogTimer = 0;
              frogEntering = true;

              frogSpriteA.setPosition(120, 233);
              frogSpriteA.setState(21);
              System.out.println("ANIM_FROG_ENTRY1");
            }
          } else if ((frogSpriteA.getState() == 21) && (frogSpriteB.getState() != 20) && (frogTimer == 0)) {
            frogStep += 1;
            if (frogStep == 12) {
              frogTimer = 1;
              frogStep = 0;
              dialogOpen = true;

              frogSpriteB.setPosition(120, 233);
              frogSpriteB.setState(20);
              System.out.println("ANIM_FROG_ENTRY2");
            }

          }

          if ((frogSpriteA.getState() == 1) && (frogEntering)) {
            frogEntering = false;
            frogSpriteA.setPosition(38, 233);
            System.out.println("spriteOpponentCharacter1 setPostion");
          }

          if ((frogSpriteB.getState() == 1) && (dialogOpen)) {
            dialogOpen = false;
            frogSpriteB.setPosition(176, 233);
            System.out.println("spriteOpponentCharacter2 setPostion");
          }
        }
      }

      for (int i = 0; i < 8; i++) {
        // Eight 32 px tiles cover 256 px, enough for the 240 px width. Anchor 20 is TOP | LEFT.
        g.drawImage(skyTileImage, 0 + i * 32, 0, 20);
      }

      // Scenery comes in level pairs 0/1, 2/3, 4/5 and 6/7, and bonus rounds always use the 0/1
      // scenery. These blocks paint back to front, so their order sets the layering.
      if (((levelIndex == 6) || (levelIndex == 7)) && (!bonusActive)) {
        g.drawImage(bgTreeImage, 0, 62, 20);
        g.drawImage(frontTreeImage, 0, 92, 20);
        g.drawImage(bushImage, 0, 77, 20);
        g.drawImage(postImage, 161, -20, 20);
        g.drawImage(postImage, 161, 56, 20);
        g.drawImage(postImage, 161, 131, 20);
      }

      if (((levelIndex == 2) || (levelIndex == 3)) && (!bonusActive)) {
        g.setClip(0, 0, 240, 320);
        g.drawImage(rockImage, 13, 81, 20);
        g.drawImage(tree2Image, 88, 36, 20);
        g.drawImage(bushImage, 0, 84, 20);
        g.drawImage(postImage, 161, 141, 20);
      }

      if (((levelIndex == 0) || (levelIndex == 1)) || (bonusActive)) {
        g.drawImage(bgTreeImage, 0, 44, 20);
        g.drawImage(groundImage, 0, 201, 20);
      }

      if (((levelIndex == 4) || (levelIndex == 5)) && (!bonusActive)) {
        g.drawImage(tree2Image, 107, 34, 20);
        g.drawImage(frontTreeImage, 0, 80, 20);
      }

      if (((levelIndex == 0) || (levelIndex == 1)) || (bonusActive)) {
        g.drawImage(frontTreeImage, 0, 50, 20);
      }

      g.setClip(0, 0, 240, 320);
      // Score board on the banner, shown for a while after a score
      if ((levelIndex == 2) || (levelIndex == 3)) {
        g.drawImage(adBannerImage, 160, 77, 20);
        if (showScorePopup) {
          scorePopupTimer += 1;
          if (scorePopupTimer < scorePopupDuration) {
            g.setColor(0);
            g.fillRect(174, 91, 48, 22);
            PenaltyKicksCanvas.fonts[1].drawText(g, "SCORE", 179, 93, 20, true);
            if (bonusActive)
              PenaltyKicksCanvas.fonts[1].drawText(g, new StringBuffer().append("").append(pendingScore).toString(), 175, 103, 20, true);
            else {
              PenaltyKicksCanvas.fonts[1].drawText(g, new StringBuffer().append("").append(totalScore).toString(), 175, 103, 20, true);
            }
          } else if (scorePopupTimer == scorePopupDuration) {
            showScorePopup = false;
            scorePopupTimer = 0;
          }
        } else {
          g.drawImage(ingameBannerImage, 174, 91, 20);
        }
      } else if ((levelIndex == 4) || (levelIndex == 5)) {
        g.drawImage(adBannerImage, 158, 66, 20);
        if (showScorePopup) {
          scorePopupTimer += 1;
          if (scorePopupTimer < scorePopupDuration) {
            g.setColor(0);
            g.fillRect(172, 80, 48, 22);
            PenaltyKicksCanvas.fonts[1].drawText(g, "SCORE", 177, 82, 20, true);
            if (bonusActive)
              PenaltyKicksCanvas.fonts[1].drawText(g, new StringBuffer().append("").append(pendingScore).toString(), 173, 92, 20, true);
            else {
              PenaltyKicksCanvas.fonts[1].drawText(g, new StringBuffer().append("").append(totalScore).toString(), 173, 92, 20, true);
            }
          } else if (scorePopupTimer == scorePopupDuration) {
            showScorePopup = false;
            scorePopupTimer = 0;
          }
        }
        g.drawImage(ingameBannerImage, 172, 80, 20);
      } else if ((levelIndex == 6) || (levelIndex == 7)) {
        g.drawImage(adBannerImage, 71, 71, 20);
        if (showScorePopup) {
          scorePopupTimer += 1;
          if (scorePopupTimer < scorePopupDuration) {
            g.setColor(0);
            g.fillRect(85, 84, 48, 22);
            PenaltyKicksCanvas.fonts[1].drawText(g, "SCORE", 90, 86, 20, true);
            // This level pair always shows totalScore, even in a bonus round.
            PenaltyKicksCanvas.fonts[1].drawText(g, new StringBuffer().append("").append(totalScore).toString(), 87, 96, 20, true);
          } else if (scorePopupTimer == scorePopupDuration) {
            showScorePopup = false;
            scorePopupTimer = 0;
          }
        }
        g.drawImage(ingameBannerImage, 85, 84, 20);
      }

      if (((levelIndex == 4) || (levelIndex == 5)) && (!bonusActive)) {
        g.setClip(0, 0, 240, 320);
        g.drawImage(bushImage, -20, 0, 20);
        g.drawImage(bushImage, 0, 76, 20);
        g.drawImage(postImage, 161, 146, 20);
      }

      if (((levelIndex == 0) || (levelIndex == 1)) || (bonusActive)) {
        g.drawImage(house1Image, 0, 180, 20);
        g.drawImage(cloudImage, 139, 160, 20);
      }

      g.setClip(0, 0, 240, 320);

      if ((levelIndex == 0) || (levelIndex == 1)) {
        g.drawImage(adBannerImage, 5, 70, 20);
        if (showScorePopup) {
          scorePopupTimer += 1;
          if (scorePopupTimer < scorePopupDuration) {
            g.setColor(0);
            g.fillRect(19, 84, 48, 22);
            PenaltyKicksCanvas.fonts[1].drawText(g, "SCORE", 24, 86, 20, true);
            if (bonusActive)
              PenaltyKicksCanvas.fonts[1].drawText(g, new StringBuffer().append("").append(pendingScore).toString(), 20, 96, 20, true);
            else {
              PenaltyKicksCanvas.fonts[1].drawText(g, new StringBuffer().append("").append(totalScore).toString(), 20, 96, 20, true);
            }
          } else if (scorePopupTimer == scorePopupDuration) {
            showScorePopup = false;
            scorePopupTimer = 0;
          }
        } else {
          g.drawImage(ingameBannerImage, 19, 84, 20);
        }

      }
 
      // The backdrop sprite is painted here, behind the goalpost, once its frame passes 8. Up to
      // frame 8 it is painted later, after the grass, so it sits in front. This call is skipped
      // while bonusShown, in bonus rounds, or when fieldingSide is 3.
      if (backdrop.getFrame() > 8) {
        if ((!bonusShown) && (!bonusActive) && (fieldingSide != 3))
          backdrop.draw(g);
        g.setClip(0, 0, 240, 320);
      }

      if ((bonusActive) || (fieldingSide == 3)) {
        ;
      }
      else {
        g.drawImage(goalpostImage, 17, 122, 20);

         // Frame 8 clears gameStarted, and the blink checks below require it to be false.
         if (backdrop.getFrame() == 8) {
          gameStarted = false;
        }
         // Blink the goalpost after a kick
         if ((backdrop.getCell() >= 9) && (backdrop.getCell() <= 19) && (backdrop.getFrame() >= 9) && (!kickInProgress) && (!gameStarted))
        {
          flashTimer += 1;
          if (flashTimer == 15) {
            kickInProgress = true;
            flashTimer = 0;
          }
          if (flashTimer % 2 == 0)
            g.drawImage(goalpostRedImage, 17, 122, 20);
        }
        else if ((backdrop.getCell() >= 0) && (backdrop.getCell() <= 8) && (backdrop.getFrame() >= 9) && (!kickInProgress) && (!gameStarted))
        {
          flashTimer += 1;
          if (flashTimer == 15) {
            kickInProgress = true;
            flashTimer = 0;
          }
          if (flashTimer % 2 == 0)
            g.drawImage(goalpostGreenImage, 17, 122, 20);
        }
      }

      // With bonusShown, the keeper sprites are painted before the grass strip, followed by
      // aimSprite. Without it, the block below paints the same keepers but no aimSprite. Keepers
      // show only once kickTimer or player2Count exceeds 1. Characters 4, 6 and 8 get no aimSprite
      // here.
      if (bonusShown) {
        if ((battingSide == 0) && (fieldingSide == 1)) {
          if (kickTimer > 1) {
            if (opponentCharacter == 4) {
              leftKeeper.paint(g);
              farKeeper.paint(g);
            }
            opponentSprite.paint(g);
          }

        }
        else if ((battingSide == 1) && (fieldingSide == 0)) {
          if (player2Count > 1) {
            player2Sprite.paint(g);
            if (userCharacter == 4) {
              frogSpriteA.paint(g);
              frogSpriteB.paint(g);
            }

          }

        }

        g.setClip(0, 0, 240, 320);
        if ((battingSide == 0) && (fieldingSide == 1)) {
          if ((opponentCharacter != 4) && (opponentCharacter != 6) && (opponentCharacter != 8)) {
            aimSprite.draw(g);
          }

        }
        else if ((battingSide == 1) && (fieldingSide == 0) && 
          (userCharacter != 4) && (userCharacter != 6) && (userCharacter != 8)) {
          aimSprite.draw(g);
        }

        g.setClip(0, 0, 240, 320);
      }

      if (!bonusShown) {
        if ((battingSide == 0) && (fieldingSide == 1)) {
          if (kickTimer > 1) {
            if (opponentCharacter == 4) {
              leftKeeper.paint(g);
              farKeeper.paint(g);
            }
            opponentSprite.paint(g);
          }

        }
        else if ((battingSide == 1) && (fieldingSide == 0))
        {
          if (player2Count > 1) {
            player2Sprite.paint(g);
            if (userCharacter == 4) {
              frogSpriteA.paint(g);
              frogSpriteB.paint(g);
            }

          }

        }

        g.setClip(0, 0, 240, 320);

      }

      // Once phase reaches introTicks the intro scene is painted here, under the grass and HUD.
      // Before that it is painted at the end of this case, on top of everything. Both stop once
      // bonusTicks reaches 110.
      if ((bonusActive) && (phase >= introTicks) && (bonusTicks < 110))
      {
        drawIntroScene(g);
      }

      g.setClip(0, 0, 240, 320);
      g.drawImage(bgGrassImage, 0, 220, 20);
      g.drawImage(hudRightImage, 0, 244, 20);

      if ((backdrop.getFrame() <= 8) && (!bonusActive) && (fieldingSide != 3)) {
        backdrop.draw(g);
        g.setClip(0, 0, 240, 320);
      }

      // All three bonus levels share one rule: the backdrop shows until frame 8 and disappears as
      // soon as a hit sets bonusHalt.
      if ((bonusActive) && (phase >= introTicks)) {
        if (bonusLevel == 1) {
          if ((!bonusHalt) && (backdrop.getFrame() < 8)) {
            backdrop.draw(g);
          }
        } else if (bonusLevel == 2) {
          if ((!bonusHalt) && (backdrop.getFrame() < 8))
            backdrop.draw(g);
        } else if (bonusLevel == 3) {
          if ((!bonusHalt) && (backdrop.getFrame() < 8)) {
            backdrop.draw(g);
          }
        }
      }

      g.setClip(0, 0, 240, 320);

      g.drawImage(bottomBarImage, 0, 302, 20);

      if ((bonusActive) && (phase >= introTicks) && (bonusTicks < 110)) {
        if ((demoRunCount < 2) || (fieldingSide != 3)) {
          drawStriker(g);
        }
        if ((demoRunCount < 2) || (fieldingSide != 3)) {
          drawKeeper(g);
        }

        // Floating points popup
        if ((scorePopupShowing) || (bonusPopup1500) || (bonusPopup500)) {
          if (scorePopupShowing) {
            if (popupY > -20) {
              g.setColor(0, 255, 0);
              g.setFont(boldFont);
              PenaltyKicksCanvas.fonts[3].drawText(g, new StringBuffer().append("").append(lastPoints).toString(), popupX, popupY, 17, true);
              popupY -= 6;
            } else {
              scorePopupShowing = false;
            }
          } else if (bonusPopup1500) {
            if (popupY > -20) {
              g.setColor(0, 255, 0);
              g.setFont(boldFont);
              PenaltyKicksCanvas.fonts[2].drawText(g, "1500", popupX, popupY, 17, true);
              popupY -= 5;
            } else {
              bonusPopup1500 = false;
            }
          } else if (bonusPopup500) {
            if (popupY > -20) {
              g.setColor(0, 255, 0);
              g.setFont(boldFont);
              PenaltyKicksCanvas.fonts[3].drawText(g, "500", popupX, popupY, 17, true);
              popupY -= 6;
            } else {
              bonusPopup500 = false;
            }
          }

        }

        if (bonusLevel == 1) {
          for (int i = 0; i < 12; i++)
          {
            // A hit timer of -900 marks an enemy already scored this round, and that timer is not
            // advanced again.
            if ((ballHitTimers[i] < ballLimits[i]) && (ballHitTimers[i] != -900))
            {
              ballHitTimers[i] += 5;
            }
            // An enemy is hidden once its timer is within 5 of its limit, e.g. limit 40 hides it
            // at 35. A scored enemy has its start timer set to 0, so this check leaves it visible.
            if (((ballHitTimers[i] >= ballLimits[i]) || (ballHitTimers[i] + 5 >= ballLimits[i])) && (ballStartTimers[i] != 0)) {
              enemies[i].visible = false;
            }
          }

          // A kick scores on an enemy only on backdrop frame 8, only while that enemy is hidden,
          // and only when enemies[i].delay matches the shot. The delay is selectedShot + 1 except
          // for shots 13 and 14. Points come from pointValues, e.g. shot 4 gives 1000. Each hit
          // marks the enemy scored (start timer 0, hit timer -900) and shows it again flipped. It
          // also adds to pendingScore, opens both popups and moves characterSprite, aimSprite and
          // goalSprite to the hit spot. Shots 3, 4, 5, 10 and 18 set dinoHit with goalSprite state
          // 5. Shots 12 to 16 set dinoRunning with state 1. The rest set dinoHitLinger with state
          // 6 or 4.
          for (int i = 0; i < 12; i++) {
              if ((backdrop.getFrame() == 8) && (selectedShot == 4) && (!enemies[i].visible) && (enemies[i].delay == 5)) {
                scorePopupShowing = true;
                enemies[i].flipped = true;
                lastPoints = pointValues[4];

                popupX = 130;
                popupY = 170;
                ballStartTimers[i] = 0;
                ballHitTimers[i] = -900;
                enemies[i].visible = true;
                dinoHit = true;
                hitCountC = 0;
                showScorePopup = true;
                pendingScore += pointValues[4];

                characterSprite.setPosition(131, 170);
                characterSprite.setAnimation(25);
                aimSprite.setPosition(128, 237);
                aimSprite.setAnimation(23);
                dinoY = (enemies[i].posY + 135);
                dinoX = (enemies[i].posX + 10);
                goalSprite.setPosition(dinoX, dinoY);
                goalSprite.setState(5);
                System.out.println("coli5"); } 
              else if ((backdrop.getFrame() == 8) && (selectedShot == 5) && (!enemies[i].visible) && (enemies[i].delay == 6)) {
                lastPoints = pointValues[5];
                enemies[i].flipped = true;

                scorePopupShowing = true;

                popupX = 180;
                popupY = 177;
                ballStartTimers[i] = 0;
                ballHitTimers[i] = -900;
                System.out.println("coli6");
                hitCountC = 0;
                enemies[i].visible = true;
                dinoHit = true;
                pendingScore += pointValues[5];
                showScorePopup = true;

                characterSprite.setPosition(178, 180);
                characterSprite.setAnimation(25);
                aimSprite.setPosition(173, 237);
                aimSprite.setAnimation(23);
                dinoY = (enemies[i].posY + 135);
                dinoX = enemies[i].posX;

                goalSprite.setPosition(dinoX, dinoY);
                goalSprite.setState(5);
              } else if ((backdrop.getFrame() == 8) && (selectedShot == 18) && (!enemies[i].visible) && (enemies[i].delay == 19)) {
                lastPoints = pointValues[18];
                enemies[i].flipped = true;

                scorePopupShowing = true;
                popupX = 210;
                popupY = 164;
                ballStartTimers[i] = 0;
                ballHitTimers[i] = -900;
                enemies[i].visible = true;
                dinoHit = true;
                hitCountC = 0;
                pendingScore += pointValues[18];
                showScorePopup = true;

                characterSprite.setPosition(210, 164);
                characterSprite.setAnimation(25);
                aimSprite.setPosition(215, 237);
                aimSprite.setAnimation(23);
                dinoY = (enemies[i].posY + 135);
                dinoX = enemies[i].posX;
                goalSprite.setPosition(dinoX, dinoY);
                goalSprite.setState(5);
              } else if ((backdrop.getFrame() == 8) && (selectedShot == 10) && (!enemies[i].visible) && (enemies[i].delay == 11)) {
                lastPoints = pointValues[10];
                enemies[i].flipped = true;

                scorePopupShowing = true;
                popupX = 20;
                popupY = 173;
                ballStartTimers[i] = 0;
                ballHitTimers[i] = -900;

                popupX = 20;
                popupY = 173;

                enemies[i].visible = true;
                dinoHit = true;
                hitCountC = 0;
                pendingScore += pointValues[10];
                showScorePopup = true;

                characterSprite.setPosition(20, 173);
                characterSprite.setAnimation(25);
                aimSprite.setPosition(25, 237);
                aimSprite.setAnimation(23);
                dinoY = (enemies[i].posY + 135);
                dinoX = (enemies[i].posX + 5);
                goalSprite.setPosition(dinoX, dinoY);
                goalSprite.setState(5);
                System.out.println("coli11"); } 
              else if ((backdrop.getFrame() == 8) && (selectedShot == 3) && (!enemies[i].visible) && (enemies[i].delay == 4)) {
                lastPoints = pointValues[3];
                enemies[i].flipped = true;

                scorePopupShowing = true;
                popupX = 67;
                popupY = 175;
                ballStartTimers[i] = 0;
                ballHitTimers[i] = -900;
                hitCountC = 0;
                enemies[i].visible = true;
                dinoHit = true;

                aimSprite.setPosition(69, 237);
                aimSprite.setAnimation(23);
                dinoY = (enemies[i].posY + 135);
                dinoX = (enemies[i].posX + 20);

                pendingScore += pointValues[3];
                showScorePopup = true;

                characterSprite.setPosition(68, 172);
                characterSprite.setAnimation(25);
                goalSprite.setPosition(dinoX, dinoY);
                goalSprite.setState(5);
                System.out.println("coli4"); } 
              else if ((backdrop.getFrame() == 8) && (selectedShot == 7) && (!enemies[i].visible) && (enemies[i].delay == 8)) {
                lastPoints = pointValues[7];

                pendingScore += pointValues[7];
                showScorePopup = true;

                scorePopupShowing = true;
                enemies[i].flipped = true;
                popupX = 137;
                popupY = 200;
                ballStartTimers[i] = 0;
                ballHitTimers[i] = -900;
                hitCountC = 0;
                dinoHitLinger = true;

                enemies[i].visible = true;

                characterSprite.setPosition(127, 210);
                dinoY = (enemies[i].posY + 130);
                dinoX = enemies[i].posX;
                characterSprite.setAnimation(25);

                aimSprite.setPosition(128, 237);
                aimSprite.setAnimation(24);

                goalSprite.setPosition(enemies[i].posX, enemies[i].posY + 30);
                goalSprite.setState(6);
                System.out.println("coli8"); } 
              else if ((backdrop.getFrame() == 8) && (selectedShot == 8) && (!enemies[i].visible) && (enemies[i].delay == 9)) {
                lastPoints = pointValues[8];

                pendingScore += pointValues[8];
                showScorePopup = true;

                enemies[i].flipped = true;
                scorePopupShowing = true;
                popupX = 175;
                popupY = 201;
                ballStartTimers[i] = 0;
                ballHitTimers[i] = -900;
                hitCountC = 0;
                dinoHitLinger = true;

                enemies[i].visible = true;

                characterSprite.setPosition(180, 210);
                characterSprite.setAnimation(25);
                aimSprite.setPosition(175, 237);
                dinoY = (enemies[i].posY + 130);
                dinoX = (enemies[i].posX + 10);
                aimSprite.setAnimation(24);

                goalSprite.setPosition(enemies[i].posX + 10, enemies[i].posY + 30);
                goalSprite.setState(6);
                System.out.println("coli9"); } 
              else if ((backdrop.getFrame() == 8) && (selectedShot == 19) && (!enemies[i].visible) && (enemies[i].delay == 20)) {
                lastPoints = pointValues[19];

                pendingScore += pointValues[19];
                showScorePopup = true;

                enemies[i].flipped = true;
                scorePopupShowing = true;
                popupX = 218;
                popupY = 200;
                ballStartTimers[i] = 0;
                ballHitTimers[i] = -900;
                hitCountC = 0;
                dinoHitLinger = true;

                enemies[i].visible = true;

                characterSprite.setPosition(213, 205);
                dinoY = (enemies[i].posY + 130);
                dinoX = enemies[i].posX;
                characterSprite.setAnimation(25);

                aimSprite.setPosition(220, 237);
                aimSprite.setAnimation(24);

                goalSprite.setPosition(enemies[i].posX, enemies[i].posY + 30);
                goalSprite.setState(6);
                System.out.println("coli20"); } 
              else if ((backdrop.getFrame() == 8) && (selectedShot == 6) && (!enemies[i].visible) && (enemies[i].delay == 7)) {
                lastPoints = pointValues[6];

                pendingScore += pointValues[6];
                showScorePopup = true;

                enemies[i].flipped = true;
                scorePopupShowing = true;
                popupX = 47;
                popupY = 201;
                ballStartTimers[i] = 0;
                ballHitTimers[i] = -900;
                dinoHitLinger = true;
                hitCountC = 0;
                enemies[i].visible = true;

                characterSprite.setPosition(60, 210);
                characterSprite.setAnimation(25);
                aimSprite.setPosition(54, 237);

                dinoY = (enemies[i].posY + 130);
                dinoX = (enemies[i].posX + 20);
                aimSprite.setAnimation(24);

                goalSprite.setPosition(enemies[i].posX + 20, enemies[i].posY + 30);
                goalSprite.setState(6);
                System.out.println("coli7"); } 
              else if ((backdrop.getFrame() == 8) && (selectedShot == 9) && (!enemies[i].visible) && (enemies[i].delay == 10)) {
                lastPoints = pointValues[9];

                pendingScore += pointValues[9];
                showScorePopup = true;

                enemies[i].flipped = true;
                scorePopupShowing = true;
                popupX = 28;
                popupY = 200;
                ballStartTimers[i] = 0;
                ballHitTimers[i] = -900;
                dinoHitLinger = true;
                hitCountC = 0;
                enemies[i].visible = true;

                characterSprite.setPosition(23, 210);
                characterSprite.setAnimation(25);
                aimSprite.setPosition(23, 237);

                dinoY = (enemies[i].posY + 130);
                dinoX = (enemies[i].posX + 15);
                aimSprite.setAnimation(24);

                goalSprite.setPosition(enemies[i].posX + 10, enemies[i].posY + 30);
                goalSprite.setState(6);
                System.out.println("coli10"); } 
              else if ((backdrop.getFrame() == 8) && (selectedShot == 0) && (!enemies[i].visible) && (enemies[i].delay == 1)) {
                lastPoints = pointValues[0];

                pendingScore += pointValues[0];
                showScorePopup = true;

                enemies[i].flipped = true;
                scorePopupShowing = true;
                popupX = 64;
                popupY = 139;
                ballStartTimers[i] = 0;
                ballHitTimers[i] = -900;
                System.out.println("coli1");
                dinoHitLinger = true;
                hitCountC = 0;
                enemies[i].visible = true;

                characterSprite.setPosition(75, 155);
                dinoY = (enemies[i].posY + 135);
                dinoX = (enemies[i].posX + 20);
                characterSprite.setAnimation(25);

                aimSprite.setPosition(65, 237);
                aimSprite.setAnimation(22);

                goalSprite.setPosition(enemies[i].posX + 18, enemies[i].posY + 95);
                goalSprite.setState(4); } 
              else if ((backdrop.getFrame() == 8) && (selectedShot == 1) && (!enemies[i].visible) && (enemies[i].delay == 2)) {
                lastPoints = pointValues[1];

                pendingScore += pointValues[1];
                showScorePopup = true;

                enemies[i].flipped = true;
                scorePopupShowing = true;
                popupX = 124;
                popupY = 139;
                ballStartTimers[i] = 0;
                ballHitTimers[i] = -900;
                System.out.println("coli2");
                dinoHitLinger = true;
                hitCountC = 0;
                enemies[i].visible = true;

                characterSprite.setPosition(124, 147);
                characterSprite.setAnimation(25);

                aimSprite.setPosition(130, 237);

                dinoY = (enemies[i].posY + 130);
                dinoX = enemies[i].posX;
                aimSprite.setAnimation(22);

                goalSprite.setPosition(enemies[i].posX + 5, enemies[i].posY + 100);
                goalSprite.setState(4); } 
              else if ((backdrop.getFrame() == 8) && (selectedShot == 2) && (!enemies[i].visible) && (enemies[i].delay == 3)) {
                lastPoints = pointValues[2];

                pendingScore += pointValues[2];
                showScorePopup = true;

                enemies[i].flipped = true;
                scorePopupShowing = true;
                popupX = 180;
                popupY = 141;
                ballStartTimers[i] = 0;
                ballHitTimers[i] = -900;
                System.out.println("coli3");
                dinoHitLinger = true;
                hitCountC = 0;
                enemies[i].visible = true;

                characterSprite.setPosition(177, 141);
                dinoY = (enemies[i].posY + 135);
                dinoX = (enemies[i].posX + 20);
                characterSprite.setAnimation(25);

                aimSprite.setPosition(182, 237);
                aimSprite.setAnimation(22);

                goalSprite.setPosition(enemies[i].posX + 10, enemies[i].posY + 135);
                goalSprite.setState(4); } 
              else if ((backdrop.getFrame() == 8) && (selectedShot == 16) && (!enemies[i].visible) && (enemies[i].delay == 17)) {
                lastPoints = pointValues[16];

                pendingScore += pointValues[16];
                showScorePopup = true;

                enemies[i].flipped = true;
                scorePopupShowing = true;
                popupX = 209;
                popupY = 122;
                ballStartTimers[i] = 0;
                ballHitTimers[i] = -900;
                System.out.println("coli17");

                enemies[i].visible = true;
                dinoRunning = true;
                dinoRunTicks = 0;
                hitCountC = 0;
                hitCountA = 0;

                dinoY = (enemies[i].posY + 135);
                dinoX = enemies[i].posX;

                characterSprite.setPosition(217, 121);
                characterSprite.setAnimation(25);

                aimSprite.setPosition(207, 237);
                aimSprite.setAnimation(22);

                goalSprite.setPosition(enemies[i].posX, enemies[i].posY + 135);
                goalSprite.setState(1); } 
              else if ((backdrop.getFrame() == 8) && (selectedShot == 17) && (!dinoRunning) && (!enemies[i].visible) && (enemies[i].delay == 18)) {
                lastPoints = pointValues[17];

                pendingScore += pointValues[17];
                showScorePopup = true;

                enemies[i].flipped = true;
                scorePopupShowing = true;
                popupX = 215;
                popupY = 140;
                ballStartTimers[i] = 0;
                ballHitTimers[i] = -900;
                System.out.println("coli18");

                dinoHitLinger = true;
                dinoRunTicks = 0;
                hitCountC = 0;
                enemies[i].visible = true;

                characterSprite.setPosition(215, 160);
                characterSprite.setAnimation(25);

                aimSprite.setPosition(220, 237);

                dinoY = (enemies[i].posY + 135);
                dinoX = enemies[i].posX;
                aimSprite.setAnimation(22);

                goalSprite.setPosition(enemies[i].posX, enemies[i].posY + 100);
                goalSprite.setState(4); } 
              else if ((backdrop.getFrame() == 8) && (selectedShot == 15) && (!enemies[i].visible) && (enemies[i].delay == 16)) {
                lastPoints = pointValues[15];

                pendingScore += pointValues[15];
                showScorePopup = true;

                enemies[i].flipped = true;
                scorePopupShowing = true;
                popupX = 178;
                popupY = 112;
                ballStartTimers[i] = 0;
                ballHitTimers[i] = -900;

                enemies[i].visible = true;
                dinoRunning = true;
                dinoRunTicks = 0;
                hitCountA = 0;
                hitCountC = 0;

                characterSprite.setPosition(176, 120);
                characterSprite.setAnimation(25);

                aimSprite.setPosition(176, 237);
                dinoY = (enemies[i].posY + 135);
                dinoX = enemies[i].posX;
                aimSprite.setAnimation(22);

                goalSprite.setPosition(enemies[i].posX, enemies[i].posY + 135);
                goalSprite.setState(1);
                System.out.println("coli16"); } 
              else if ((backdrop.getFrame() == 8) && (selectedShot == 13) && (!enemies[i].visible) && (enemies[i].delay == 15)) {
                lastPoints = pointValues[14];

                pendingScore += pointValues[14];
                showScorePopup = true;

                enemies[i].flipped = true;
                scorePopupShowing = true;
                popupX = 125;
                popupY = 113;
                ballStartTimers[i] = 0;
                ballHitTimers[i] = -900;

                enemies[i].visible = true;
                dinoRunning = true;
                hitCountA = 0;
                dinoRunTicks = 0;
                hitCountC = 0;

                characterSprite.setPosition(123, 123);
                characterSprite.setAnimation(25);

                aimSprite.setPosition(126, 237);

                dinoY = (enemies[i].posY + 135);
                dinoX = enemies[i].posX;
                aimSprite.setAnimation(22);

                goalSprite.setPosition(enemies[i].posX, enemies[i].posY + 135);
                goalSprite.setState(1);
                System.out.println("coli15"); } 
              else if ((backdrop.getFrame() == 8) && (selectedShot == 14) && (!enemies[i].visible) && (enemies[i].delay == 14)) {
                lastPoints = pointValues[13];

                pendingScore += pointValues[13];
                showScorePopup = true;

                enemies[i].flipped = true;
                scorePopupShowing = true;
                popupX = 65;
                popupY = 113;
                ballStartTimers[i] = 0;
                ballHitTimers[i] = -900;

                enemies[i].visible = true;
                dinoRunning = true;
                hitCountA = 0;
                hitCountC = 0;
                dinoRunTicks = 0;

                characterSprite.setPosition(68, 125);
                characterSprite.setAnimation(25);

                aimSprite.setPosition(69, 237);

                dinoY = (enemies[i].posY + 135);
                dinoX = enemies[i].posX;
                aimSprite.setAnimation(22);

                goalSprite.setPosition(enemies[i].posX, enemies[i].posY + 135);
                goalSprite.setState(1);
                System.out.println("coli14"); } 
              else if ((backdrop.getFrame() == 8) && (selectedShot == 12) && (!enemies[i].visible) && (enemies[i].delay == 13)) {
                lastPoints = pointValues[12];

                pendingScore += pointValues[12];
                showScorePopup = true;

                enemies[i].flipped = true;
                scorePopupShowing = true;
                popupX = 40;
                popupY = 130;
                ballStartTimers[i] = 0;
                ballHitTimers[i] = -900;

                enemies[i].visible = true;
                hitCountC = 0;
                dinoRunning = true;
                hitCountA = 0;
                dinoRunTicks = 0;

                dinoY = (enemies[i].posY + 135);
                dinoX = enemies[i].posX;

                characterSprite.setPosition(32, 140);
                characterSprite.setAnimation(25);

                aimSprite.setPosition(35, 237);
                aimSprite.setAnimation(22);

                goalSprite.setPosition(enemies[i].posX, enemies[i].posY + 135);
                goalSprite.setState(1);
                System.out.println("coli13"); } 
              else if ((backdrop.getFrame() == 8) && (selectedShot == 11) && (!enemies[i].visible) && (enemies[i].delay == 12)) {
                lastPoints = pointValues[11];

                pendingScore += pointValues[11];
                showScorePopup = true;

                enemies[i].flipped = true;
                scorePopupShowing = true;
                popupX = 33;
                popupY = 154;
                ballStartTimers[i] = 0;
                ballHitTimers[i] = -900;

                dinoHitLinger = true;
                hitCountC = 0;
                enemies[i].visible = true;

                dinoY = (enemies[i].posY + 130);
                dinoX = enemies[i].posX;

                characterSprite.setPosition(40, 163);
                characterSprite.setAnimation(25);

                aimSprite.setPosition(35, 237);
                aimSprite.setAnimation(22);

                goalSprite.setPosition(enemies[i].posX, enemies[i].posY + 95);
                goalSprite.setState(4);
                System.out.println("coli12");
              }
          }

          // Draws a vertical line from the top edge down to dinoY - 130. That is the enemy's posY
          // for the +130 offsets and posY + 5 for the +135 ones, e.g. posY 40 with +135 gives
          // dinoY 175 and a line ending at y 45.
          if ((dinoHit) || (dinoHitLinger) || (dinoRunning)) {
            g.setColor(0, 0, 0);
            g.drawLine(dinoX, 0, dinoX, dinoY - 130);
          }
        }

        if (bonusLevel == 2) {
          // Each shot group is checked against one row of five spots. Shots 6, 7, 8, 9 and 19 are
          // ballIds[0..4], the ground row, tested against the birds. Shots 0, 1, 2, 11 and 17 are
          // ballIds[10..14], shots 12..16 are ballIds[15..19], and the remaining shots use
          // ballIds[5..9]. Hits count only on backdrop frame 7.
          if ((selectedShot == 6) || (selectedShot == 7) || (selectedShot == 8) || (selectedShot == 9) || (selectedShot == 19)) {
            for (int j = 3; j >= 0; j--) {
              for (int k = 0; k < 5; k++) {
                // Every bird box is (birdX - 15, 208), 30 x 17, because birdY[1] (233) is used for
                // all birds. The ball box is 25 x 23. birdHitAny lets only one bird score, and j
                // counts down, so the highest index wins if several overlap.
                if ((intersects(birdX[j] - 15, birdY[1] - 25, birdBoxW, birdBoxH, ballXs2[k], ballYs2[k], 25, 23)) && (backdrop.getFrame() == 7) && (selectedShot == ballIds[k]) && (!birdHitAny)) {
                  birdHitAny = true;
                  bonusHalt = true;
                  scorePopupShowing = true;
                  lastPoints = bonusValue2;

                  pendingScore += bonusValue2;
                  showScorePopup = true;

                  birdStunned = true;
                  popupX = birdX[j];
                  popupY = (birdY[j] - 20);
                  birdHeld[j] = true;
                  if (birdGoingLeft[j])
                    birdSprites[j].setState(1);
                  else {
                    birdSprites[j].setState(3);
                  }
                  characterSprite.setPosition(targetXs[k], targetYs[k]);
                  characterSprite.setAnimation(25);
                  aimSprite.setPosition(dropXs[k], 237);
                  aimSprite.setAnimation(24);
                }
              }
            }
          }
          else if ((selectedShot == 0) || (selectedShot == 1) || (selectedShot == 2) || (selectedShot == 11) || (selectedShot == 17)) {
            for (int j = 5; j >= 3; j--) {
              for (int k = 10; k < 15; k++) {
                // The tortoise box is 24 x 23 at (tortoiseX - 13, tortoiseY - 133). tortoiseY 267
                // puts it at y 134, matching this ball row at y 135..145. hopperHitLatch lets only
                // one tortoise score.
                if ((intersects(tortoiseX[j] - 13, tortoiseY[j] - 133, hopperBoxW, hopperBoxH, ballXs2[k], ballYs2[k], 25, 23)) && (backdrop.getFrame() == 7) && (selectedShot == ballIds[k]) && (!hopperHitLatch)) {
                  System.out.println("Frame 2");
                  bonusHalt = true;
                  hopperHitStates[j] = true;
                  scorePopupShowing = true;
                  lastPoints = bonusValue;

                  pendingScore += bonusValue;
                  showScorePopup = true;

                  hopperHitLatch = true;
                  popupX = tortoiseX[j];
                  popupY = (tortoiseY[j] - 125);
                  if (hopperSideways[j])
                    hopperSprites[j].setState(5);
                  else {
                    hopperSprites[j].setState(7);
                  }
                  characterSprite.setPosition(targetXs[k], targetYs[k]);
                  characterSprite.setAnimation(25);
                  aimSprite.setPosition(dropXs[k], 237);
                  aimSprite.setAnimation(22);
                }
              }
            }
          }
          else if ((selectedShot == 12) || (selectedShot == 13) || (selectedShot == 14) || (selectedShot == 15) || (selectedShot == 16)) {
            for (int j = 2; j >= 0; j--) {
              for (int k = 15; k < 20; k++) {
                // tortoiseY 233 puts the box at y 100, overlapping the top ball row at y 112..120.
                if ((intersects(tortoiseX[j] - 13, tortoiseY[j] - 133, hopperBoxW, hopperBoxH, ballXs2[k], ballYs2[k], 25, 23)) && (backdrop.getFrame() == 7) && (selectedShot == ballIds[k]) && (!hopperHitLatch)) {
                  bonusHalt = true;
                  hopperHitStates[j] = true;
                  hopperHitLatch = true;
                  scorePopupShowing = true;
                  lastPoints = bonusValue;

                  pendingScore += bonusValue;
                  showScorePopup = true;

                  popupX = tortoiseX[j];
                  popupY = (tortoiseY[j] - 125);
                  if (hopperSideways[j])
                    hopperSprites[j].setState(5);
                  else {
                    hopperSprites[j].setState(7);
                  }
                  characterSprite.setPosition(targetXs[k], targetYs[k]);
                  characterSprite.setAnimation(25);
                  aimSprite.setPosition(dropXs[k], 237);
                  aimSprite.setAnimation(21);
                }
              }
            }
          }
          else {
            for (int j = 8; j >= 6; j--) {
              for (int k = 5; k < 10; k++) {
                // tortoiseY 293 puts the box at y 160, overlapping the ball row at y 164..175.
                if ((intersects(tortoiseX[j] - 13, tortoiseY[j] - 133, hopperBoxW, hopperBoxH, ballXs2[k], ballYs2[k], 25, 23)) && (backdrop.getFrame() == 7) && (selectedShot == ballIds[k]) && (!hopperHitLatch)) {
                  bonusHalt = true;
                  hopperHitStates[j] = true;
                  hopperHitLatch = true;
                  scorePopupShowing = true;
                  lastPoints = bonusValue;

                  pendingScore += bonusValue;
                  showScorePopup = true;

                  popupX = tortoiseX[j];
                  popupY = (tortoiseY[j] - 125);
                  if (hopperSideways[j]) {
                    hopperSprites[j].setState(5);
                  } else {
                    hopperSprites[j].setState(7);
                  }
                  characterSprite.setPosition(targetXs[k], targetYs[k]);
                  characterSprite.setAnimation(25);
                  aimSprite.setPosition(dropXs[k], 237);
                  aimSprite.setAnimation(23);
                }
              }
            }
          }

          // While a hit holds bonusHalt, the kicked ball stays drawn at its target spot.
          if (bonusHalt) {
            characterSprite.draw(g);
          }
        }

        // The dino walks left by dinoLives pixels a frame from dinoStartX down to dinoTarget, then
        // right up to paddleGoal, and repeats. Walking pauses while scoredHigh, scoredMid or
        // scoredLow is set.
        if (bonusLevel == 3) {
          // The dino walks left to a random target, then right to another one
          if ((dinoStartX > dinoTarget) && (dinoActive) && (!scoredHigh) && (!scoredMid) && (!scoredLow) && (dinoSprite != null))
          {
            dinoStartX -= dinoLives;

            dinoSprite.setPosition(dinoStartX, 233);
          }

          // Left turn point: the dino takes state 4 and gets a new right turn point. This runs on
          // every frame dinoStartX stays at or below dinoTarget, so paddleGoal is rolled again on
          // each such frame.
          if (dinoStartX <= dinoTarget) {
            dinoReady = false;
            if (dinoSprite != null) {
              dinoSprite.setState(4);
            }
            // nextInt() % 130 lies in -129..129, so abs never sees Integer.MIN_VALUE. The goal
            // lands in 120..249.
            paddleGoal = (Math.abs(this.rng.nextInt() % 130) + 120);

            dinoActive = false;
            System.out.println(new StringBuffer().append("i_RandX------------------------------------------------------").append(paddleGoal).toString());
          }

          if ((!dinoActive) && (!scoredHigh) && (!scoredMid) && (!scoredLow) && (dinoSprite != null))
          {
            dinoStartX += dinoLives;

            dinoSprite.setPosition(dinoStartX, 233);
          }

          // Right turn point: the dino takes state 0 (walking left), sets dinoReady and picks a
          // new target in 0..119.
          if ((dinoStartX >= paddleGoal) && (!dinoActive)) {
            dinoReady = true;
            dinoActive = true;
            if (dinoSprite != null) {
              dinoSprite.setState(0);
            }
            dinoTarget = Math.abs(this.rng.nextInt() % 120);
            System.out.println(new StringBuffer().append("i_RandX1-----------------------------------------------------").append(dinoTarget).toString());
          }

          if ((selectedShot == 9) || (selectedShot == 6) || (selectedShot == 7) || (selectedShot == 8) || (selectedShot == 19))
          {
            for (int j = 0; j < 5; j++) {
              // dinoReady is true while the dino walks left (state 0) and false while it walks
              // right (state 4). The ground-row box (43 x 26 at y 201, 500 points) starts at x -
              // 10 walking left and x - 35 walking right.
              if (dinoReady) {
                if ((intersects(dinoStartX - 10, 201, 43, 26, ballXs2[j], ballYs2[j], 24, 23)) && (backdrop.getFrame() == 7) && (selectedShot == ballIds[j])) {
                  scorePopupShowing = true;
                  lastPoints = 500;

                  pendingScore += 500;
                  showScorePopup = true;

                  popupX = (dinoStartX - 10);
                  popupY = ballYs2[j];
                  scoredHigh = true;
                  bonusHalt = true;

                  characterSprite.setPosition(targetXs[j], targetYs[j]);
                  characterSprite.setAnimation(25);

                  // A left walker (0) takes hit pose 1 and a right walker (4) takes 5. The
                  // recovery below maps 1 back to 0 and anything else to 4, so the dino resumes
                  // its direction.
                  if (dinoSprite != null) {
                    if (dinoSprite.getState() == 0) {
                      dinoSprite.setState(1);
                    }
                    else if (dinoSprite.getState() == 4) {
                      dinoSprite.setState(5);
                    }
                  }
                  aimSprite.setPosition(dropXs[j], 237);
                  aimSprite.setAnimation(24);
                }
              }
              else if ((intersects(dinoStartX - 35, 201, 43, 26, ballXs2[j], ballYs2[j], 24, 23)) && (backdrop.getFrame() == 7) && (selectedShot == ballIds[j])) {
                scorePopupShowing = true;
                lastPoints = 500;

                pendingScore += 500;
                showScorePopup = true;

                popupX = (dinoStartX - 35);
                popupY = ballYs2[j];
                System.out.println("collided");
                scoredHigh = true;
                bonusHalt = true;

                characterSprite.setPosition(targetXs[j], targetYs[j]);
                characterSprite.setAnimation(25);

                if (dinoSprite != null) {
                  if (dinoSprite.getState() == 0) {
                    dinoSprite.setState(1);
                  }
                  else if (dinoSprite.getState() == 4) {
                    dinoSprite.setState(5);
                  }
                }
                aimSprite.setPosition(dropXs[j], 237);
                aimSprite.setAnimation(24);
              }
            }
          }
          else if ((selectedShot == 10) || (selectedShot == 3) || (selectedShot == 4) || (selectedShot == 5) || (selectedShot == 18))
          {
            // Middle row: the box is 55 x 47 at y 152 and starts at x - 29 in both directions. A
            // hit is worth 750 and gives hit state 2 or 6.
            for (int j = 5; j < 10; j++) {
              if ((intersects(dinoStartX - 29, 152, 55, 47, ballXs2[j], ballYs2[j], 24, 23)) && (backdrop.getFrame() == 7) && (selectedShot == ballIds[j]))
              {
                scorePopupShowing = true;
                lastPoints = 750;

                pendingScore += 750;
                showScorePopup = true;

                popupX = (dinoStartX - 29);
                popupY = ballYs2[j];

                scoredMid = true;
                bonusHalt = true;

                characterSprite.setPosition(targetXs[j], targetYs[j]);
                characterSprite.setAnimation(25);
                if (dinoSprite != null) {
                  if (dinoSprite.getState() == 0) {
                    dinoSprite.setState(2);
                  }
                  else if (dinoSprite.getState() == 4) {
                    dinoSprite.setState(6);
                  }
                }
                aimSprite.setPosition(dropXs[j], 237);
                aimSprite.setAnimation(23);
              }
            }
          }
          else if ((selectedShot == 11) || (selectedShot == 0) || (selectedShot == 1) || (selectedShot == 2) || (selectedShot == 17))
          {
            // Upper rows: the box is 70 x 48 at y 107, starting at x - 50 walking left and x - 30
            // walking right. A hit is worth 1500 and puts the shadow under the dino at y 237.
            for (int j = 10; j < 15; j++) {
              if (dinoReady)
              {
                if ((intersects(dinoStartX - 50, 107, 70, 48, ballXs2[j], ballYs2[j], 24, 23)) && (backdrop.getFrame() == 7) && (selectedShot == ballIds[j]))
                {
                  scorePopupShowing = true;
                  lastPoints = 1500;

                  pendingScore += 1500;
                  showScorePopup = true;

                  popupX = dinoStartX;
                  popupY = ballYs2[j];
                  scoredLow = true;
                  bonusHalt = true;

                  characterSprite.setPosition(targetXs[j], targetYs[j]);
                  characterSprite.setAnimation(25);

                  if (dinoShadow != null) {
                    dinoShadow.setPosition(dinoStartX, 237);
                  }
                  if (dinoShadow != null) {
                    dinoShadow.setState(3);
                  }
                  if ((dinoSprite != null) && (dinoSprite.getState() == 0))
                  {
                    dinoSprite.setState(1);
                  }
                  else if ((dinoSprite != null) && (dinoSprite.getState() == 4))
                  {
                    dinoSprite.setState(5);
                  }
                  aimSprite.setPosition(dropXs[j], 237);
                  aimSprite.setAnimation(22);
                }
              }
              else if ((intersects(dinoStartX - 30, 107, 70, 48, ballXs2[j], ballYs2[j], 24, 23)) && (backdrop.getFrame() == 7) && (selectedShot == ballIds[j]))
              {
                scorePopupShowing = true;
                lastPoints = 1500;

                pendingScore += 1500;
                showScorePopup = true;

                popupX = dinoStartX;
                popupY = ballYs2[j];
                scoredLow = true;
                bonusHalt = true;

                characterSprite.setPosition(targetXs[j], targetYs[j]);
                characterSprite.setAnimation(25);

                if (dinoShadow != null) {
                  dinoShadow.setPosition(dinoStartX, 237);
                }
                if (dinoShadow != null) {
                  dinoShadow.setState(3);
                }
                if ((dinoSprite != null) && (dinoSprite.getState() == 0))
                {
                  dinoSprite.setState(1);
                }
                else if ((dinoSprite != null) && (dinoSprite.getState() == 4))
                {
                  dinoSprite.setState(5);
                }
                aimSprite.setPosition(dropXs[j], 237);
                aimSprite.setAnimation(22);
              }

            }

          }
          else
          {
            for (int j = 15; j < 20; j++) {
              if (dinoReady)
              {
                if ((intersects(dinoStartX - 50, 107, 70, 48, ballXs2[j], ballYs2[j], 24, 23)) && (backdrop.getFrame() == 7) && (selectedShot == ballIds[j]))
                {
                  scorePopupShowing = true;
                  lastPoints = 1500;

                  pendingScore += 1500;
                  showScorePopup = true;

                  popupX = dinoStartX;
                  popupY = ballYs2[j];
                  scoredLow = true;
                  bonusHalt = true;

                  characterSprite.setPosition(targetXs[j], targetYs[j]);
                  characterSprite.setAnimation(25);
                  if (dinoShadow != null) {
                    dinoShadow.setPosition(dinoStartX, 237);
                  }
                  if (dinoShadow != null) {
                    dinoShadow.setState(3);
                  }
                  if ((dinoSprite != null) && (dinoSprite.getState() == 0))
                  {
                    dinoSprite.setState(1);
                  }
                  else if ((dinoSprite != null) && (dinoSprite.getState() == 4))
                  {
                    dinoSprite.setState(5);
                  }

                  aimSprite.setPosition(dropXs[j], 237);
                  aimSprite.setAnimation(21);
                }
              }
              else if ((intersects(dinoStartX - 30, 107, 70, 48, ballXs2[j], ballYs2[j], 24, 23)) && (backdrop.getFrame() == 7) && (selectedShot == ballIds[j]))
              {
                scorePopupShowing = true;
                lastPoints = 1500;

                pendingScore += 1500;
                showScorePopup = true;

                popupX = dinoStartX;
                popupY = ballYs2[j];
                scoredLow = true;
                bonusHalt = true;

                characterSprite.setPosition(targetXs[j], targetYs[j]);
                characterSprite.setAnimation(25);
                if (dinoShadow != null) {
                  dinoShadow.setPosition(dinoStartX, 237);
                }
                if (dinoShadow != null) {
                  dinoShadow.setState(3);
                }
                if ((dinoSprite != null) && (dinoSprite.getState() == 0))
                {
                  dinoSprite.setState(1);
                }
                else if ((dinoSprite != null) && (dinoSprite.getState() == 4))
                {
                  dinoSprite.setState(5);
                }
                aimSprite.setPosition(dropXs[j], 237);
                aimSprite.setAnimation(21);
              }
            }
          }
          // After 20 frames the pose is restored and bonusHalt releases, so the walk and the
          // backdrop resume.
          if (scoredHigh) {
            dinoHitCounter += 1;
            if (dinoHitCounter >= 20) {
              if ((dinoSprite != null) && (dinoSprite.getState() == 1)) {
                dinoSprite.setState(0);
              }
              else if ((dinoSprite != null) && (dinoSprite.getState() == 2))
              {
                dinoSprite.setState(0);
              }
              else if (dinoSprite != null) {
                dinoSprite.setState(4);
              }
              dinoHitCounter = 0;
              scoredHigh = false;
              bonusHalt = false;
            }

          }
          else if (scoredLow) {
            dinoHitCounter += 1;
            if (dinoHitCounter >= 20) {
              if ((dinoSprite != null) && (dinoSprite.getState() == 1)) {
                dinoSprite.setState(0);
              }
              else if ((dinoSprite != null) && (dinoSprite.getState() == 2))
              {
                dinoSprite.setState(0);
              }
              else if (dinoSprite != null) {
                dinoSprite.setState(4);
              }
              dinoHitCounter = 0;

              bonusHalt = false;
            }

          }
          else if (scoredMid) {
            // A middle hit holds only briefly: the pose returns on frame 7 and the flags clear on
            // frame 8.
            dinoHitCounter += 1;
            if (dinoHitCounter == 7) {
              if ((dinoSprite != null) && (dinoSprite.getState() == 1)) {
                dinoSprite.setState(0);
              }
              else if ((dinoSprite != null) && (dinoSprite.getState() == 2))
              {
                dinoSprite.setState(0);
              }
              else if (dinoSprite != null) {
                dinoSprite.setState(4);
              }

            }
            else if (dinoHitCounter >= 8) {
              dinoHitCounter = 0;
              bonusHalt = false;
              scoredMid = false;
            }

          }

          if (bonusHalt) {
            characterSprite.draw(g);
          }

          if ((scoredLow) && 
            (dinoShadow != null)) {
            dinoShadow.paint(g);
          }

        }

      }

      g.setClip(0, 0, 240, 320);
      if ((!bonusActive) && (fieldingSide != 3)) {
        drawStriker(g);
      }

      g.setClip(0, 0, 240, 320);
      if ((!bonusActive) && (fieldingSide != 3)) {
        drawKeeper(g);
      }

      g.setClip(0, 0, 240, 320);
      characterSprite.draw(g);

      g.setClip(0, 0, 240, 320);

      // Character 5 gets arrowSprite while arrowX is below 340.
      if ((battingSide == 0) && (fieldingSide == 1) && (opponentCharacter == 5) && (arrowX < 340)) {
        arrowSprite.draw(g);
      }
      if ((battingSide == 1) && (fieldingSide == 0) && (userCharacter == 5) && (arrowX < 340)) {
        arrowSprite.draw(g);
      }

      if ((kickOutcomeVisible) && (!bonusActive) && (fieldingSide != 3))
      {
        drawKickOutcome(g);
      }

      g.setClip(0, 0, 240, 320);
      if ((!bonusActive) && (fieldingSide != 3)) {
        drawScoreBoard(g);
      }

      if ((bonusActive) && (phase < introTicks) && (bonusTicks < 110))
      {
        drawIntroScene(g);
      }
      return;
    case 4:
      PenaltyKicksCanvas.drawIntroScene(g);

      // The selected row uses font 2 and the others font 3.
      for (int i = 0; i < menuLabels.length; i++)
        if (i == menuIndex) {
          PenaltyKicksCanvas.fonts[2].drawText(g, new StringBuffer().append("").append(menuLabels[i]).toString(), 135, 180 + i * 20, 17, true);
        }
        else {
          PenaltyKicksCanvas.fonts[3].drawText(g, new StringBuffer().append("").append(menuLabels[i]).toString(), 135, 180 + i * 20, 17, true);
        }
      return;
    case 5:
      g.setColor(-5242704);
      g.drawString("LVELUP_PAGE", 120, 160, 17);
      return;
    case 6:
      g.setColor(0);
      g.fillRect(0, 0, 240, 320);
      PenaltyKicksCanvas.drawPagedTextAlt(g, bannerLines, 10, 20, 30, 145, 0);
      PenaltyKicksCanvas.fonts[1].drawText(g, " PRESS 5 ", 120, 300, 33, true);
      return;
    case 7:
      g.setColor(-5242704);
      g.drawString("ULOOSE_PAGE", 120, 160, 17);
      return;
    case 8:
      g.setColor(0);
      g.fillRect(0, 0, 240, 320);
      PenaltyKicksCanvas.drawPagedTextAlt(g, bannerLines, 10, 20, 30, 160, 0);
      PenaltyKicksCanvas.fonts[1].drawText(g, " PRESS 5 ", 120, 300, 33, true); return;
    case 9:
      g.setColor(-5242704);
      g.drawString("SCOREBOARD_PAGE", 120, 160, 17); return;
    case 14:
      int spriteX = 0; int arrowY = 0;
      PenaltyKicksCanvas.drawIntroScene(g);
      PenaltyKicksCanvas.fonts[2].drawText(g, "CHOOSE PLAYER", 145, 160, 17, true);
      g.setColor(16777215);
      // Only a 40 x 40 window at (120, 180) of the portrait is visible. The lock icon lies outside
      // that window, so the clip is reset to full screen before drawing it.
      g.setClip(120, 180, 40, 40);
      if (currentUser > maxCharacterIndex) {
        g.setClip(0, 0, 240, 320);
        g.drawImage(lockImage, 158, 195, 20);
      }
      g.drawImage(characterImages[currentUser], 120, 185, 20);
      g.setClip(0, 0, 240, 320);
      // Anchor 17 is TOP | HCENTER, so the arrows are centred on x 185 and x 85.
      g.drawImage(PenaltyKicksCanvas.arrowRightImage, 185, 190, 17);
      g.drawImage(PenaltyKicksCanvas.arrowLeftImage, 85, 190, 17);

      g.setClip(85, 230, 120, 70);
      g.setColor(181, 130, 84);
      g.fillRect(85, 230, 120, 70);
      for (int i = 0; i < 8; i++) {
        if (currentUser == i) {
          PenaltyKicksCanvas.fonts[1].drawText(g, playerNames[i], 140, 230, 17, true);
          PenaltyKicksCanvas.fonts[1].drawText(g, playerAges[i], 140, 250, 17, true);
          PenaltyKicksCanvas.fonts[1].drawText(g, abilityNames[i], 140, 270, 17, true);
          if (i == 1) {
            PenaltyKicksCanvas.fonts[1].drawText(g, "DURING MONSOON", 140, 290, 17, true);
          }
        }
      }
      PenaltyKicksCanvas.fonts[2].drawText(g, "PREVIEW", 240, 320, 40, true);
      return;
    case 15:
      g.setClip(0, 0, 240, 320);
      g.setColor(0, 0, 0);
      g.fillRect(0, 0, 240, 320);

      for (int i = 0; i < 8; i++) {
        g.drawImage(skyTileImage, 0 + i * 32, 0, 20);
      }

      g.drawImage(bgTreeImage, 0, 44, 20);
      g.drawImage(groundImage, 0, 201, 20);
      g.drawImage(frontTreeImage, 0, 50, 20);
      g.drawImage(house1Image, 0, 180, 20);
      g.drawImage(cloudImage, 139, 160, 20);

      g.drawImage(adBannerImage, 5, 70, 20);
      g.drawImage(ingameBannerImage, 19, 84, 20);
      g.drawImage(goalpostImage, 17, 122, 20);

      g.setColor(153, 153, 153);
      g.fillRect(0, 0, 240, 30);
      g.setColor(102, 102, 102);
      g.drawRect(0, 0, 240, 30);

      PenaltyKicksCanvas.fonts[2].drawText(g, "TUTORIAL", 120, 5, 17, true);

      // Tutorial text box grows open, then shrinks closed
      if (tutorialBoxOpen) {
        if (boxHalfHeight < 24) {
          boxHalfHeight += 2;
          boxHalfWidth += 9;
        } else if (tutorialHoldTicks > 15) {
          ticking = true;
        } else {
          tutorialHoldTicks++;
        }
      } else {
        if (boxHalfHeight >= 0) {
          boxHalfHeight -= 2;
          boxHalfWidth -= 9;
        }
        if (boxHalfHeight < 0)
          tutorialBoxClosed = true;
      }
      if (tutorialBoxOpen) {
        g.setColor(153, 153, 153);
        // The box spans x 110 - boxHalfWidth to 128 + boxHalfWidth and y 60 ± boxHalfHeight. At
        // half sizes 108 and 24 that is x 2..236 and y 36..84.
        g.fillRect(120 - boxHalfWidth - 10, 60 - boxHalfHeight, 2 * boxHalfWidth + 18, 2 * boxHalfHeight);

        g.setColor(102, 102, 102);
        g.drawRect(120 - boxHalfWidth - 10, 60 - boxHalfHeight, 2 * boxHalfWidth + 18, 2 * boxHalfHeight);
      } else {
        g.setColor(153, 153, 153);
        g.fillRect(120 - boxHalfWidth - 10, 60 - boxHalfHeight, 2 * boxHalfWidth + 18, 2 * boxHalfHeight);
        g.setColor(102, 102, 102);
        g.drawRect(120 - boxHalfWidth - 10, 60 - boxHalfHeight, 2 * boxHalfWidth + 18, 2 * boxHalfHeight);
      }

      // The text appears only when boxHalfHeight is exactly 24, so the steps of 2 must start from
      // an even value.
      if ((boxHalfHeight == 24) && (!tutorialBoxClosed)) {
        PenaltyKicksCanvas.fonts[1].drawText(g, "PRESS 5 / JOYSTICK TO SHOOT.", 120, 55, 17, true);
      } else if ((tutorialBoxClosed) && (boxHalfHeight == 24)) {
        if ((!keypadHidden) && (!indicatorHint)) {
          PenaltyKicksCanvas.fonts[1].drawText(g, "USE THE NUMERIC KEYPAD TO SAVE", 120, 50, 17, true);
          PenaltyKicksCanvas.fonts[1].drawText(g, "GOALS. AFTER THE USER TAKES A SHOT", 120, 65, 17, true);
        } else if (indicatorHint) {
          PenaltyKicksCanvas.fonts[1].drawText(g, "USE THE ANGLE AND HEIGHT INDICATORS", 120, 50, 17, true);
          PenaltyKicksCanvas.fonts[1].drawText(g, "AS REFERENCES", 120, 65, 17, true);
        }
        // Each of the nine key boxes grows 1 px in half height and 2 px in half width per frame,
        // up to halfHeight 12. Labels are drawn from 11 on. singleKeyMode lets the box grow even
        // while keypadHidden is set.
        if ((((halfHeight < 12) && (!keypadHidden)) || ((halfHeight < 12) && (singleKeyMode))))
        {
          halfHeight++;
          halfWidth += 2;
        } else if (halfHeight == 12) {
          keypadShown = true;
        }
        // tazFrame counts once the keypad is fully shown. Past 50 the keypad starts shrinking,
        // past 70 the angle-and-height hint replaces the keypad text, and past 130 the caveman
        // appears.
        if (keypadShown) {
          tazFrame++;

          if (tazFrame > 50) {
            keypadHidden = true;
          }
          if (tazFrame > 70) {
            indicatorHint = true;
          }

        }

        if ((keypadHidden) && (!singleKeyMode) && (halfHeight >= 0)) {
          halfHeight--;
          halfWidth -= 2;
        }

        if (!singleKeyMode) {
          for (int i1 = 0; i1 < 9; i1++) {
            g.setColor(153, 153, 153);
            g.fillRect(wordXs[i1] - halfWidth, wordYs[i1] - halfHeight, 2 * halfWidth, 2 * halfHeight);

            g.setColor(102, 102, 102);
            g.drawRect(wordXs[i1] - halfWidth, wordYs[i1] - halfHeight, 2 * halfWidth, 2 * halfHeight);
          }
        }

        if ((halfHeight >= 11) && (!keypadHidden)) {
          for (int i1 = 0; i1 < 9; i1++) {
            PenaltyKicksCanvas.fonts[2].drawText(g, wordLabels[i1], wordXs[i1], wordYs[i1] - 7, 17, true);
          }
        }
      }

      if (tutorialBoxClosed) {
        tutorialWaitTicks++;

        if ((tutorialWaitTicks > 10) && (demoRunCount < 2))
          tutorialBoxOpen = true;
      }
      if (tazFrame > 130) {
        cavemanSprite.setPosition(120, 233);
        // Frame 4 of state 6 switches the caveman to animation 28.
        if ((cavemanSprite.getState() == 6) && (cavemanSprite.getFrame() == 4))
        {
          cavemanSprite.setAnimation(28);
        }
        cavemanSprite.draw(g);
      }

      // The button image switches to its pressed form at delayLimit in the first run and at frame
      // 150 in the second.
      if (delayFrames > 10) {
        g.setClip(0, 0, 240, 320);
        if (demoRunCount == 0) {
          if (delayFrames < delayLimit){
            g.drawImage(buttonOffImage, ballStartOffset, 270, 20);
          }
          
          else{
            g.drawImage(buttonOnImage, ballStartOffset, 270, 20);
        }
          
        } else if (demoRunCount == 1) {
          if (delayFrames < 150) {
            g.drawImage(buttonOffImage, ballStartOffset, 270, 20);
          }
          else
            g.drawImage(buttonOnImage, ballStartOffset, 270, 20);
        }
      }

      if (delayFrames > 150) {
        ballInFlight = true;
      }

      // After frame 5 the button slides in 2 px a frame until ballStartOffset is at least 16.
      // After frame 150 it slides back out 7 px a frame.
      if ((delayFrames > 5) && (ballStartOffset < 16) && (!ballInFlight))
        ballStartOffset += 2;
      else if ((delayFrames > 150) && (ballInFlight)) {
        ballStartOffset -= 7;
      } else if (ballStartOffset > 14) {
        // The arrow bobs between y 245 and 250. Once the press frame passes it stops moving and is
        // drawn 10 px lower.
        if (ballStartX == 250)
          arrowRising = false;
        if (ballStartX == 245)
          arrowRising = true;
        if (demoRunCount == 0) {
          if (delayFrames < delayLimit + 2) {
            if ((ballStartX < 250) && (arrowRising)) {
              ballStartX += 1;
            } else {
              ballStartX -= 1;
            }
          }
          if (delayFrames < delayLimit) {
            g.drawImage(downArrowImage, 30, ballStartX, 20);
          }
           else{
            g.drawImage(downArrowImage, 30, ballStartX + 10, 20);
          }
            

        } else if (demoRunCount == 1) {
          if (delayFrames < 147) {
            if ((ballStartX < 250) && (arrowRising)) {
              ballStartX += 1;
            } else {
              ballStartX -= 1;
            }
          }
          if (delayFrames < 145)
            g.drawImage(downArrowImage, 30, ballStartX, 20);
          else
            g.drawImage(downArrowImage, 30, ballStartX + 10, 20);
          // Five frames after delayLimit the second run resets the key box to zero size and grows
          // only key 4 on its own.
          if (delayFrames == delayLimit + 5) {
            singleKeyMode = true;
            keypadHidden = false;
            halfWidth = 0;
            halfHeight = 0;
          }
          if (delayFrames > 94) {
            g.setColor(153, 153, 153);
            g.fillRect(wordXs[4] - halfWidth, wordYs[4] - halfHeight, 2 * halfWidth, 2 * halfHeight);

            g.setColor(102, 102, 102);
            g.drawRect(wordXs[4] - halfWidth, wordYs[4] - halfHeight, 2 * halfWidth, 2 * halfHeight);
          }
          if ((singleKeyMode) && (halfHeight >= 11))
            PenaltyKicksCanvas.fonts[2].drawText(g, wordLabels[4], wordXs[4], wordYs[4] - 7, 17, true);
        }
      }
      g.setClip(0, 0, 240, 320);
      g.drawImage(bgGrassImage, 0, 220, 20);
      g.drawImage(hudRightImage, 0, 244, 20);

      // The tutorial draws striker and keeper only while demoRunCount is below 2 or fieldingSide
      // is not 3.
      if (demoRunCount < 2) {
        // Once the box has closed, the backdrop is drawn only up to frame 8.
        if (!tutorialBoxClosed)
          backdrop.draw(g);
        else if ((tutorialBoxClosed) && (backdrop.getFrame() <= 8))
          backdrop.draw(g);
      }
      g.setClip(0, 0, 240, 320);
      g.drawImage(bottomBarImage, 0, 302, 20);

      if ((demoRunCount < 2) || (fieldingSide != 3)) {
        drawStriker(g);
      }
      if ((demoRunCount < 2) || (fieldingSide != 3)) {
        drawKeeper(g);
      }
      if (demoMode) {
        PenaltyKicksCanvas.fonts[3].drawText(g, "SKIP", 240, 315, 40, true);
        return;
      }

      if (demoFinished)
        PenaltyKicksCanvas.fonts[3].drawText(g, "NEXT", 240, 315, 40, true);
      return;
    case 20:
      g.setColor(0, 0, 0);
      g.fillRect(0, 0, 240, 320);
      opponentSprite.update();
      player2Sprite.update();
      if (versusPhase == 2) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, 240, 320);
        g.setColor(0);
        stripeTicks += 1;
        // Eight stripes 30 px apart widen by 4 px every third tick. Past stripeWidth 20 each
        // stripe is at least 47 px wide, wider than the gap, and the screen is filled black. From
        // 0 that happens after 33 ticks.
        if (stripeTicks % 3 == 0) {
          stripeWidth += 2;
        }
        g.fillRect(14 - stripeWidth, 0, 3 + 2 * stripeWidth, 320);
        g.fillRect(44 - stripeWidth, 0, 3 + 2 * stripeWidth, 320);
        g.fillRect(74 - stripeWidth, 0, 3 + 2 * stripeWidth, 320);
        g.fillRect(104 - stripeWidth, 0, 3 + 2 * stripeWidth, 320);
        g.fillRect(134 - stripeWidth, 0, 3 + 2 * stripeWidth, 320);
        g.fillRect(164 - stripeWidth, 0, 3 + 2 * stripeWidth, 320);
        g.fillRect(194 - stripeWidth, 0, 3 + 2 * stripeWidth, 320);
        g.fillRect(224 - stripeWidth, 0, 3 + 2 * stripeWidth, 320);
        if (stripeWidth > 20) {
          // setColor(int) keeps only the low 24 bits, so -16777216 (0xFF000000) is black.
          g.setColor(-16777216);
          g.setClip(0, 0, 240, 320);
          g.fillRect(0, 0, 240, 320);
          g.setColor(-16777216);
        }
        opponentSprite.paint(g);
        g.setColor(255, 255, 255);
        PenaltyKicksCanvas.fonts[3].drawText(g, "OPPONENT", 240, 1, 24, true);

        // The description is wrapped again on every frame of this phase, using textWidth as the
        // wrap width.
        if (opponentCharacter == 5) {
          descriptionLines = PenaltyKicksCanvas.wrapText("NAME: GRATOK ^AGE: WALKED THE EARTH FOR 34 YEARS ^SEX: MALE ^HEIGHT: 56 PIXELS ^SPECIAL ABILITY:   MASTER OF BATON FIGHTS", textWidth);
        }
        else if (opponentCharacter == 4) {
          descriptionLines = PenaltyKicksCanvas.wrapText("NAME: CROAKS TRIO ^AGE: HOPPED THE EARTH FOR 8 YEARS ^SEX: SOME SAY MOST OF THEM ARE FEMALES. ^HEIGHT: 60 PIXELS EACH ^SPECIAL ABILITY: THEY PLAY THEIR BEST DURING THE RAINY SEASON.", textWidth);
        }
        else if (opponentCharacter == 6) {
          descriptionLines = PenaltyKicksCanvas.wrapText("NAME: TOM HOGGS ^AGE: 27 YEARS ^SEX: HE LEFT THIS FIELD EMPTY WHILE FILLING THE ENTRY FORM. ^HEIGHT: 55 PIXELS ^SPECIAL ABILITY: HAS A HABIT OF GETTING CAST AWAY", textWidth);
        }
        else if (opponentCharacter == 3) {
          descriptionLines = PenaltyKicksCanvas.wrapText("NAME: TRUNKARD ^AGE: STAYED IN ONE PLACE FOR 24 YEARS BUT NOW HE HAS DECIDED TO MOVE. ^SEX: STAYS AWAY FROM THE HEAT. ^HEIGHT: 202 PIXELS ^SPECIAL ABILITY: SHAKY HANDS AND LEGS.", textWidth);
        }
        else if (opponentCharacter == 7) {
          descriptionLines = PenaltyKicksCanvas.wrapText("NAME: PEKUCHIN SAITO ^AGE: 31 YEARS ^SEX: DOESN\u2019T LAST LONG ^HEIGHT: 50 PIXELS ^SPECIAL ABILITY: POSSES THE POWER OF CHINTENDO WEE.", textWidth);
        }
        else if (opponentCharacter == 1) {
          descriptionLines = PenaltyKicksCanvas.wrapText("NAME: QUADROPUS ^AGE: 8 YEARS, 7.6 YEARS, 6.9 YEARS & 6.2 YEARS RESPECTIVELY. ^SEX: THEY SAY ONE OF THEM IS A FEMALE. ^HEIGHT: 40 PIXELS ^SPECIAL ABILITY: THEY CAN CO-ORDINATE REALLY WELL WHILE PLAYING.", textWidth);
        }
        else if (opponentCharacter == 2) {
          descriptionLines = PenaltyKicksCanvas.wrapText("NAME: ST. POMFRED ^AGE: 104 YEARS ^SEX: HAS LOST INTEREST ^HEIGHT: 71 PIXELS ^SPECIAL ABILITY: MASTER OF THE NINJA DISAPPEARING ACT.", textWidth);
        }
        else if (opponentCharacter == 8) {
          descriptionLines = PenaltyKicksCanvas.wrapText("NAME: WEBSTER ^AGE: 19 YEARS ^SEX: NO, STILL A VIRGIN. ^HEIGHT: 86 PIXELS ^SPECIAL ABILITY: FANTASTIC, WHEN IT COMES TO WEB DESIGN", textWidth);
        }

        drawLevelText(g, 10, pageTextY + 5);
        PenaltyKicksCanvas.fonts[1].drawText(g, "NEXT", 240, 315, 40, true);
        return;
      }
      else if (versusPhase == 1) {
        // The VS frame clears the previous description and the text cursor state. After 10 frames
        // it moves to phase 2, the opponent page.
        if (descriptionLines.size() != 0) {
          descriptionLines.removeAllElements();
        }
        currentLine = 0;

        backSlot = 2;
        textScroll = 0;
        charIndex = 0;
        exitAllowed = false;
        logBuffer.setLength(0);
        exitAllowed = false;

        versusTicks += 1;
        if ((versusTicks == 10) && (versusPhase == 1))
        {
          versusTicks = 0;
          versusPhase = 2;
        }
       
        g.setColor(255, 0, 0);

        // Font.getFont(0, 1, 16) is FACE_SYSTEM, STYLE_BOLD, SIZE_LARGE.
        g.setFont(Font.getFont(0, 1, 16));
        PenaltyKicksCanvas.fonts[3].drawText(g, "VS", 120, 160, 17, true);
        return;
      }
      else if (versusPhase == 0) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, 240, 320);
        g.setColor(0);

        stripeTicks += 1;
        if (stripeTicks % 3 == 0) {
          stripeWidth += 2;
        }
        g.fillRect(14 - stripeWidth, 0, 3 + 2 * stripeWidth, 320);
        g.fillRect(44 - stripeWidth, 0, 3 + 2 * stripeWidth, 320);
        g.fillRect(74 - stripeWidth, 0, 3 + 2 * stripeWidth, 320);
        g.fillRect(104 - stripeWidth, 0, 3 + 2 * stripeWidth, 320);
        g.fillRect(134 - stripeWidth, 0, 3 + 2 * stripeWidth, 320);
        g.fillRect(164 - stripeWidth, 0, 3 + 2 * stripeWidth, 320);
        g.fillRect(194 - stripeWidth, 0, 3 + 2 * stripeWidth, 320);
        g.fillRect(224 - stripeWidth, 0, 3 + 2 * stripeWidth, 320);
        if (stripeWidth > 20) {
          g.setColor(-16777216);
          g.setClip(0, 0, 240, 320);
          g.fillRect(0, 0, 240, 320);
          g.setColor(-16777216);
        }
        g.setColor(255, 255, 255);
        player2Sprite.paint(g);

        // YOU and SELECT appear only for characters up to maxCharacterIndex.
        if (currentUser <= maxCharacterIndex) {
          PenaltyKicksCanvas.fonts[3].drawText(g, "YOU", 2, 1, 20, true);
        }
        if (userCharacter == 5) {
          descriptionLines = PenaltyKicksCanvas.wrapText("NAME: GRATOK ^AGE: WALKED THE EARTH FOR 34 YEARS ^SEX: MALE ^HEIGHT: 56 PIXELS ^SPECIAL ABILITY: MASTER OF BATON FIGHTS", textWidth);
        }

        else if (userCharacter == 4) {
          descriptionLines = PenaltyKicksCanvas.wrapText("NAME: CROAKS TRIO ^AGE: HOPPED THE EARTH FOR 8 YEARS ^SEX: SOME SAY MOST OF THEM ARE FEMALES. ^HEIGHT: 60 PIXELS EACH ^SPECIAL ABILITY: THEY PLAY THEIR BEST DURING THE RAINY SEASON.", textWidth);
        }
        else if (userCharacter == 6) {
          descriptionLines = PenaltyKicksCanvas.wrapText("NAME: TOM HOGGS ^AGE: 27 YEARS ^SEX: HE LEFT THIS FIELD EMPTY WHILE FILLING THE ENTRY FORM. ^HEIGHT: 55 PIXELS ^SPECIAL ABILITY: HAS A HABIT OF GETTING CAST AWAY", textWidth);
        }
        else if (userCharacter == 3) {
          descriptionLines = PenaltyKicksCanvas.wrapText("NAME: TRUNKARD ^AGE: STAYED IN ONE PLACE FOR 24 YEARS BUT NOW HE HAS DECIDED TO MOVE. ^SEX: STAYS AWAY FROM THE HEAT. ^HEIGHT: 202 PIXELS ^SPECIAL ABILITY: SHAKY HANDS AND LEGS.", textWidth);
        }
        else if (userCharacter == 7) {
          descriptionLines = PenaltyKicksCanvas.wrapText("NAME: PEKUCHIN SAITO ^AGE: 31 YEARS ^SEX: DOESN\u2019T LAST LONG ^HEIGHT: 50 PIXELS ^SPECIAL ABILITY: POSSES THE POWER OF CHINTENDO WEE.", textWidth);
        }
        else if (userCharacter == 1) {
          descriptionLines = PenaltyKicksCanvas.wrapText("NAME: QUADROPUS ^AGE: 8 YEARS, 7.6 YEARS, 6.9 YEARS & 6.2 YEARS RESPECTIVELY. ^SEX: THEY SAY ONE OF THEM IS A FEMALE. ^HEIGHT: 40 PIXELS ^SPECIAL ABILITY: THEY CAN CO-ORDINATE REALLY WELL WHILE PLAYING.", textWidth);
        }
        else if (userCharacter == 2) {
          descriptionLines = PenaltyKicksCanvas.wrapText("NAME: ST. POMFRED ^AGE: 104 YEARS ^SEX: HAS LOST INTEREST ^HEIGHT: 71 PIXELS ^SPECIAL ABILITY: MASTER OF THE NINJA DISAPPEARING ACT.", textWidth);
        }
        else if (userCharacter == 8) {
          descriptionLines = PenaltyKicksCanvas.wrapText("NAME: WEBSTER ^AGE: 19 YEARS ^SEX: NO, STILL A VIRGIN. ^HEIGHT: 86 PIXELS ^SPECIAL ABILITY: FANTASTIC, WHEN IT COMES TO WEB DESIGN", textWidth);
        }

        drawLevelText(g, 10, pageTextY + 5);

        if (currentUser <= maxCharacterIndex) {
          PenaltyKicksCanvas.fonts[1].drawText(g, "SELECT", 240, 315, 40, true);
        }
        PenaltyKicksCanvas.fonts[1].drawText(g, "BACK", 2, 315, 36, true); return;
      }
      break;
    case 21:
      g.setColor(0);
      g.fillRect(0, 0, 240, 320);
      // The bar moves by loadStep while it is at or below 198 and must then land exactly on 201.
      // From 0 with loadStep 3 it goes 198 → 201. A value of 199 or 200 matches none of these
      // branches, so loadBarX stays there and matchLoaded is not set here.
      if (loadBarX <= 198)
        loadBarX += loadStep;
      else if (loadBarX == 201) {
        // Runs once. The bump to 202 sends later frames into the branch below, so setAnimation(1)
        // is not repeated.
        loadBarX += 1;
        cavemanSprite.setAnimation(1);
      }
      else if (loadBarX > 201) {
        loadTicks += 1;
        matchLoaded = true;
        // Shown on one frame in three, so the prompt blinks.
        if (loadTicks % 3 == 0){
          PenaltyKicksCanvas.fonts[1].drawText(g, " PRESS 5 ", 120, 300, 33, true);
        }
      }

      cavemanSprite.setProgress(loadBarX);

      PenaltyKicksCanvas.fonts[3].drawText(g, new StringBuffer().append("LOADING MATCH - ").append(levelIndex + 1).toString(), 120, 200, 33, true);
      // Fills in the current colour from x loadBarX + 10 across the band y 170..200, where the
      // bottom-anchored title sits. Only the part of the title left of loadBarX + 10 stays
      // uncovered; at loadBarX 100 that is up to x 110.
      g.fillRect(loadBarX + 10, 170, 240, 30);
      cavemanSprite.draw(g);

      PenaltyKicksCanvas.drawPagedText(g, factLines, 5, 12, 20, 235, 0);

      PenaltyKicksCanvas.fonts[1].drawText(g, "----------------------------------", 120, 205, 17, true);
      PenaltyKicksCanvas.fonts[1].drawText(g, "CAVEMAN FACTS", 120, 215, 17, true);
      PenaltyKicksCanvas.fonts[1].drawText(g, "----------------------------------", 120, 225, 17, true);

      return;
    default:
      break;
    } }

}
