import java.util.Calendar;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.motionstudio.AnimationData;
import com.nokia.mid.ui.DirectUtils;

final class GameScreen {

    public static final Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static final Font boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    /**
     * These are static, so they are shared by every GameScreen instance and survive a new instance
     * being built.
     */
    static int selectedLevel, screenState, loadProgress, menuIndex, totalScore;
    protected static boolean reloadPending;

    // Main menu labels
    private static String[] menuLabels = {
            "RESUME", "NEW GAME", "CONTROLS", "ABOUT", "EXIT"
    };

    // Game images and sprites
    static Image skyTileImage, bgTreeImage, groundImage, frontTreeImage, house1Image;
    static Image house2Image, bgGrassImage, middleGrassImage, frontGrassImage, goalpostImage, goalpostRedImage, goalpostGreenImage;
    static Image arrowsImage, rock1Image, rock2Image, tree1Image, tree2Image, adBannerImage, ingameBannerImage, watermelonImage;
    static Image timePanelImage, time100Image, angleImage, power100Image, bannerImage, goalMarkImage, missMarkImage, lockImage;
    static Image[] characterImages = new Image[8];
    static Image characterImage, flyingDinoImage, tazImage;

    // Game state flags
    static boolean navigatingAway, timePanelRising, timeBarRunning, kickPlaying, powerBarRising, powerBarFalling, aimMovingLeft, aimMovingRight;
    static boolean strikerRising, strikerFalling, aimActive, shotTaken, keeperDived, opponentShotChosen, canKick, showKickResult, markerShown;
    static boolean keeperReachedBall, animating, leftFrogEntering, rightFrogEntering, makkadDescending, makkadHold, makkadAscending, randomPicking;
    static boolean bannerSlidingIn, bannerSlidingOut, matchLoaded, bonusActive, bannerScoreShown, goalpostBlinkDone, kickSaved, shotTimedOut, demoFinished;

    // Arrays of fun facts, comments, etc.
    public static String[] funFacts = {
            "2+5=7. NOT A GAME RELATED INFORMATION.", "WATERMELON IS 92% WATER, REST 8% IS MELON.", "CAVEMEN NEVER SHAVE.",
            "RIPE WATERMELONS ALWAYS SOUND HOLLOW.", "WOODEN CLUBS WERE USED MORE BY CAVEWOMEN..ERRR!", "GRATOK WAS CONSIDERED AS THE HOTTEST CAVEMAN.",
            "NO, YOU ARE NOT A CAVEMAN.", "CAVEMAN WEBSTER IS AN ANCESTOR OF A CURRENT HOLLYWOOD SUPERHERO!", "QUADROPUS WERE THE FIRST QUADRUPLETS BORN ON THIS PLANET.",
            "PEKUCHIN SAITO WAS KNOWN FOR HIS HUGE VIDEO GAMES COLLECTION.", "TOM HOGGS'S FATHER WAS A BEAR!", "CROAKS TRIO ACTED IN THE FILM CAVEMAN ANGELS.",
            "TRUNKARD HAS A DRINKING PROBLEM AND IT HAS BEEN IN HIS ROOTS.", "ST. POMFRED LIVED ON JUNK FOOD AND SO HE COULD GLIDE ABOVE ANY SURFACE.",
            "PLAY THIS GAME AT DIFFERENT TIMES DURING A DAY AND SEE THE DIFFERENCE!", "THE MOST COMMON DISEASE AMONG CAVEMEN WAS KIDNEY STONE.", "CAVEMAN CRICKET WAS THE FIRST GAME PLAYED BY CAVEMEN."};
    public static String[] goalMessages = {"@#$% MAN! WHAT A SHOT!", "GREAT CONTROL!", "THAT WAS A CRACKER!", "UNSTOPPABLE!!!", "THAT WAS A STUNNER!"};
    public static String[] saveComments = {"AWESOME SAVE!", "NICE ONE!", "GREAT WALL OF CHINA!!!", "SHIKAKAKAKAK! GOOD SAVE!", "STUPENDOUS REFLEXES!"};
    public static String[] missComments = {"YOU NEED TO CONCENTRATE MORE.", "ARE YOU FEELING SLEEPY ?", "WAKE UP! THE CROWD IS LEAVING.", "SUCH A WASTE!", "NAH! THAT IS NOT THE WAY."};

    public static int funFactIndex = 1;

    // Sprite and data fields
    public static Sprite ballSprite;
    public static Sprite markerSprite;
    public static Sprite hitEffectSprite;
    public static StageScreen opponentSprite;

    public static StageScreen leftKeeper;
    public static StageScreen farKeeper;

    public static StageScreen userSprite;
    public static StageScreen frogSpriteA;
    public static StageScreen frogSpriteB;

    public static OptionScene flyingDinoSprite;

    static StageScreen cavemanSprite;

    static int timePanelX, timePanelY, timeBarX;
    static int timeBarY, timeBarWidth, timePanelSpeed, timerTicks, strikerX;
    static int strikerY, strikerSpeed, powerBarX;
    static int shotPower, powerStep, powerBarWidth;
    static int powerBarHeight, kickResultFrame, powerLevel;
    static int kickFrame, selectedShot, opponentKickTimer;
    static int opponentShot, userKickTimer, targetFrame;
    static int missLimit, timeStep, kickFrameLimit, frameCount;
    static int keeperZone, rangeMax, rangeMin;
    static int correctKickType, wrongKickCount, wrongShotCount;
    static int shotTimer, shotTriggerTime;
    static int frogTimer, frogStep, missedCount, keeperShot;
    static int userPoints, opponentPoints;
    static int versusPhase, bannerTargetX, makkadHoldTimer;
    static int makkadRise, makkadLowY, makkadY;
    static int slotSpacing, leftSlotX, rightSlotX, bannerY;
    static int bannerSpeed, loadTicks;
    static int chooseCharacterIndex;
    static int phase, frameCounter, readyTicks, introTicks, phaseLength, endFrame, advanceFrame;
    static int panelY, resultPanelY, textOffsetY, lineHeight, delayLimit;
    static int bannerScoreTicks, scorePopupDuration;
    static int textWidth, bonusScore, correctShotThreshold, maxWrongShots, flashTimer;
    static int lineSpacing, titleY, calculatedShot, bannerIndex;
    static int opponentIndex, userKickIndex, opponentKickIndex;
    static int battingSide, fieldingSide, userCharacter;
    static int opponentCharacter, shakeFrame, flyingDinoX, randomIndex;
    static int userIconIndex, opponentIconIndex;
    static int versusBaseY, loadBarX, loadBarY, loadStep, versusTicks;
    static int stripeGrowth, stripeTicks;
    static int maxCharacterIndex;
    static int bonusLevel;

    // Sine and cosine values per degree
    FixedPoint elapsedTime = new FixedPoint(0L, 0L);
    FixedPoint trigValue = new FixedPoint(0L, 0L);
    /**
     * There are 361 columns so that both 0 and 360 are valid column indexes. Row 0 and row 1 hold
     * the two functions.
     */
    int[][] trigTable = new int[2][361];

    static int aimX;
    static int aimY;
    static int startScale = 25;
    /**
     * Static initializers run in textual order, so startScale must stay declared above this line.
     * Otherwise currentScale would be read as 0 instead of 25.
     */
    static int currentScale = startScale;
    static int aimAngle;
    static int aimSpeed;

    // Shared integer arrays
    static int[] leftMarks = {0, 0, 0, 0, 0},
            opponentResults = {0, 0, 0, 0, 0},
            kickRollTaken = new int[7],
            kickRolls = new int[5],
            goalScores = {100, 250, 350, 500, 600, 750, 850, 1000},
            saveScores = {50, 100, 150, 250, 350, 450, 600, 800};
    static Vector characterList = new Vector();

    com.motionstudio.AnimationData flyingDinoAnim;
    com.motionstudio.AnimationData watermelonAnim;

    static Random random;
    static Vector factLines = new Vector(), bannerLines = new Vector(), descriptionLines = new Vector();
    static int typingCountdown = 2;
    static byte currentLine;
    static int charIndex;
    public static boolean typingSkipped;
    static StringBuffer typedLine = new StringBuffer();
    static int currentUser;
    static String[] playerNames = {"NAME: GRATOK ", "NAME: CROAKS TRIO", "NAME: TOM HOGGS", "NAME: TRUNKARD",
            "NAME: PEKUCHIN SAITO ", "NAME: QUADROPUS", "NAME: ST. POMFRED ", "NAME: WEBSTER"};
    static String[] abilityLabels = {"SPECIAL ABILITY:", "SPECIAL ABILITY:", "SPECIAL ABILITY: ", "SPECIAL ABILITY:",
            "SPECIAL ABILITY:", "SPECIAL ABILITY:", "SPECIAL ABILITY:", "SPECIAL ABILITY:"};
    static String[] abilityNames = {"BATON FIGHTER", "SKILL LEVEL INCREASES", "CAST AWAY EASILY", "SHAKES A LOT", "CHINTENDO WEE",
            "BEST CO-ORDINATION", "NINJA POOOOFF!", " MASTER OF WEB DESIGN"};

    /**
     * Twenty entries, as four rows of five. ballYs, targetXs, targetYs and dropXs use the same
     * layout and must keep the same length.
     */
    int[] ballXs = {
            15, 35, 115, 161, 208,
            16, 54, 120, 169, 203,
            23, 54, 114, 169, 202,
            28, 54, 115, 166, 199
    };
    int[] ballYs = {200, 201, 200, 201, 199, 173, 171, 170, 174, 164, 145, 139, 139, 141, 135, 120, 113, 113, 112, 118};
    /**
     * Each value from 0 to 19 appears exactly once. That makes it usable as an index into the
     * twenty-entry tables around it, so any new value must stay below their length.
     */
    int[] spotShots = {
            9, 6, 7,
            8, 19, 10,
            3, 4, 5,
            18, 11, 0,
            1, 2, 17,
            12, 14, 13,
            15, 16
    };
    int[] targetXs = {
            23, 45, 127, 170, 213,
            20, 68, 131, 172, 210,
            35, 60, 124, 177, 207,
            32, 68, 123, 176, 207
    };
    int[] targetYs = {
            200, 201, 210, 201, 196,
            173, 172, 170, 175, 164,
            153, 135, 139, 141, 140,
            130, 113, 113, 110, 121
    };
    int[] dropXs = {
            35, 54, 128, 170, 220,
            25, 69, 128, 173, 215,
            35, 65, 130, 182, 230,
            35, 69, 126, 176, 207
    };

    public static GameOverScene dinoSprite;

    public static GameOverScene dinoShadow;

    Image dinoImage;
    int dinoPosX = 120;
    boolean dinoWalkingLeft;
    int dinoSpeed = 3;

    Random rng;
    int dinoLeftTurnX;
    int dinoRightTurnX;
    public static boolean dinoLowHit = false;
    public static boolean dinoMidHit = false;
    public static boolean dinoHighHit = false;
    public static boolean bonusHalt = false;
    int dinoHitCounter = 0;
    boolean scorePopupShowing = false;
    static int popupX = 0, popupY = 0;
    boolean bonusPopup500 = false, bonusPopup1500 = false;
    boolean dinoFacingLeft;
    boolean ticking;

    static int spiderLayout[] = new int[12];
    /**
     * Twenty positions, matching spiderTopY, spiderBaseY, spiderSlotUsed and pointValues, while
     * only twelve sprites, timers and layout slots exist. Keep all twenty-entry tables the same
     * length.
     */
    int spiderX[] = {
            80, 125, 177,    75, 132, 177,
            60, 129, 180,    25,  30,  31,
            30, 75,  125,    175, 222, 218,
            215,220
    };
    int spiderTopY[] = {
            -275, -220, 225, -120, -200,
            -215, -15, -250, -350, -110,
            -25, -230, -150, -65, -280,
            -35, -240, -110, 0, -25
    };
    int spiderBaseY[] = {
            275, 275, 270, 310, 310,
            310, 335, 335, 335, 335,
            310, 285, 260, 250, 245,
            245, 255, 275, 300, 335
    };
    int enemyX[] = new int[12];
    int enemyY[] = new int[12];
    int enemyBaseY[] = new int[12];
    int spiderSlotUsed[] = {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };
    public static SpriteScene enemies[] = new SpriteScene[12];
    public static SpriteScene goalSprite;
    Image spiderSheetImage;
    boolean needSpiderLayout = true;
    boolean dinoHitLingerFlag = false;
    boolean dinoHit = false;
    static boolean dinoRunning = false;
    boolean idleShotPending = true;
    int hitAnimTicks = 0;
    int idleTicks = 0;
    int dinoRunTicks = 0;
    int slotDrawCount = 0;
    int goalSpriteX = 0;
    int goalSpriteY = -20;
    int bonusPlayTicks;
    /**
     * One score per position in the twenty-entry spider tables. For example, index 4 is worth
     * 1000.
     */
    int[] pointValues = {
            250, 250, 250, 350, 1000,
            350, 500, 750, 500, 200,
            150, 100, 100, 100, 100,
            100, 100, 100, 150, 200
    };
    int lastPoints;

    // variables for kids bird
    public static HelpScene birdSprites[] = new HelpScene[4];
    public static HelpScene tortoiseSprites[] = new HelpScene[9];
    Image birdSheetImage;
    /**
     * Four entries, one per birdSprites slot, matching birdYs, birdGoingLeft and birdHeld.
     */
    int birdX[] = {255, 280, -40, -91};
    int birdYs[] = {233, 233, 233, 233};
    /**
     * Nine entries, one per tortoiseSprites slot. tortoiseY, tortoiseGoingLeft, tortoiseHitStates,
     * stunCounter and tortoiseSpeeds must also have nine.
     */
    int tortoiseX[] = {-70, -40, -90, -70, 260, -50, -30, -60, 290};
    int tortoiseY[] = {233, 233, 233, 267, 267, 267, 293, 293, 293};
    int birdBoxW = 30;
    int birdBoxH = 17;
    boolean[] birdGoingLeft = {false, false, false, true};
    boolean[] tortoiseGoingLeft = {true, true, true, true, false, true, true, true, false};
    boolean[] birdHeld = {false, false, false, false};
    boolean birdHitAny = false;
    boolean tortoiseHitLatch = false;
    int birdIntroTicks = 0;
    int tortoiseBoxW = 24;
    int tortoiseBoxH = 23;
    int bonusPauseTicks = 0;
    boolean birdStunned = false;
    boolean[] tortoiseHitStates = {false, false, false, false, false, false, false, false, false};
    int stunTicks = 0;
    int birdSpeedBoost = 15;
    int[] stunCounter = {0, 0, 0, 0, 0, 0, 0, 0, 0};
    int[] tortoiseSpeeds = {4, 5, 6, 3, 5, 4, 6, 4, 5};
    /**
     * Same values as the starting contents of birdX. Keep the two in step when a start position
     * changes.
     */
    static final int birdStartXs[] = {255, 280, -40, -91};
    /**
     * Same values as the starting contents of tortoiseX. Keep both in step.
     */
    static final int tortoiseStartX[] = {-70, -40, -90, -70, 260, -50, -30, -60, 290};

    int tortoisePoints;
    int birdPoints;

    static int tutorialBoxOpenTicks = 0;
    static int tutorialBoxHalfH = 0;
    static int tutorialBoxHalfW = 0;
    static boolean tutorialBoxOpen = true;
    static int firstTipClosedTicks = 0;
    static boolean firstTipClosed = false;
    /**
     * This is a 3x3 grid: index i lies in column i % 3 and row i / 3. For example, label "5"
     * (index 4) sits at (124, 177).
     */
    static int[] keyXs = {60, 124, 190, 60, 124, 190, 60, 124, 190};
    static int[] keyYs = {146, 146, 146, 177, 177, 177, 208, 208, 208};
    static String[] keyLabels = {"1", "2", "3", "4", "5", "6", "7", "8", "9"};
    static int keyBoxHalfH = 0;
    static int keyBoxHalfW = 0;
    static boolean keypadShown = false;
    static boolean keypadClosing = false;
    static boolean angleHintShown = false;
    static int tazFrame = 0;
    static int roundCounter = 0;
    static Image downArrowImage;
    static Image buttonOffImage;
    static Image buttonOnImage;
    static int buttonX = -44;
    static int demoRunCount = 0;
    static int downArrowY = 245;
    static boolean arrowMovingDown = true;
    static boolean singleKeyShown = false;
    static boolean buttonLeaving = false;
    static int delayFrames;
    static int endCounter = 0;
    static int timeOfDay;

    GameHost canvas;

    public static byte firstVisibleLine;

    /**
     * The host is stored before setState(0) is called.
     */
    public GameScreen(GameHost gamehost) {
        canvas = gamehost;
        setState(0);
    }

    public final void initializeAllVariables() {
        loadProgress = 0;
        menuIndex = 0;
        totalScore = 0;
        bonusLevel = 0;
        opponentIndex = 0;
        currentUser = 0;
        totalScore = 0;
        maxCharacterIndex = 0;
        timePanelX = 40;
        timePanelY = 330;
        timeBarX = 86;
        // This depends on timePanelY being set first: 330 + 19 gives 349.
        timeBarY = timePanelY + 19;
        timePanelSpeed = 10;
        strikerX = 70;
        strikerY = 330;
        strikerSpeed = 14;
        powerBarX = 130;
        // This is derived from strikerY above, so it must come after it: 330 + 9 gives 339.
        shotPower = strikerY + 9;
        powerBarWidth = 22;
        powerBarHeight = 37;
        aimAngle = 360;
        powerBarRising = true;
        aimMovingRight = true;
        battingSide = 0;
        fieldingSide = 1;
        missLimit = 40;
        userCharacter = 4;
        opponentCharacter = 5;
        kickFrameLimit = 45;
        keeperZone = 0;
        shotTriggerTime = 6;
        flyingDinoX = -40;
        opponentKickIndex = -1;
        userKickIndex = -1;
        // The single loop clears both arrays using leftMarks.length, so opponentResults must never
        // be shorter than leftMarks.
        for (int i = 0; i < leftMarks.length; i++) {
            leftMarks[i] = 0;
            opponentResults[i] = 0;
        }
        opponentPoints = 0;
        userPoints = 0;
        wrongShotCount = 0;
        showKickResult = false;
        userKickTimer = 0;
        opponentKickTimer = 0;
        makkadLowY = -350;
        leftSlotX = 36;
        rightSlotX = 131;
        bannerY = -42;
        bannerSpeed = 6;
        slotSpacing = 16;
        versusBaseY = 195;
        loadStep = 3;
        currentUser = 0;
        readyTicks = 55;
        introTicks = 150;
        phaseLength = 40;
        // endFrame copies phaseLength (40), and advanceFrame builds on it (50 + 40 = 90). These
        // three lines must stay in this order.
        endFrame = phaseLength;
        advanceFrame = 50 + endFrame;
        panelY = 40;
        resultPanelY = 160;
        textOffsetY = 10;
        lineHeight = 30;
        delayLimit = 82;
        scorePopupDuration = 80;
        tortoisePoints = 1000;
        birdPoints = 500;
        textWidth = 235;
        titleY = 30;
        lineSpacing = 20;
        kickSaved = false;
        System.out.println("initializeAllVariables()");
        // These three sprites share watermelonAnim, and flyingDinoSprite uses flyingDinoAnim. Both
        // fields are read here, so they have to be assigned before this method runs.
        ballSprite = new Sprite(watermelonAnim);
        markerSprite = new Sprite(watermelonAnim);
        hitEffectSprite = new Sprite(watermelonAnim);
        flyingDinoSprite = new OptionScene(flyingDinoAnim);
        flyingDinoSprite.setFrame(0);
        // Only when PenaltyKicksCanvas.menuSelection is 0 are the defaults above replaced by the
        // values loaded from scoreStore. This block must stay after the resets, or the loaded
        // level, user, score, unlocked count and bonus level would be overwritten with zeros.
        if (PenaltyKicksCanvas.menuSelection == 0) {
            PenaltyKicksCanvas.scoreStore.load();
            opponentIndex = PenaltyKicksCanvas.scoreStore.currentOpponent;
            currentUser = PenaltyKicksCanvas.scoreStore.currentUser;
            totalScore = PenaltyKicksCanvas.scoreStore.gameScore;
            maxCharacterIndex = PenaltyKicksCanvas.scoreStore.unlockedCharacters;
            bonusLevel = PenaltyKicksCanvas.scoreStore.bonusLevel;
            System.out.println("\n\n INIT ALL VARS() reading values from RMS g_iCurrentOpponent= " + opponentIndex + "\t g_iCurrentUser = " + currentUser + "\t g_iGamescore = " + totalScore + "\t g_iTotalNoOfUnlockedCharacter " + maxCharacterIndex + "\t g_iBonusLevel " + bonusLevel + "\n\n");
        }
    }

    public final void setGameLevel(int level) {
        System.out.println("Game Level " + level + " set ");

        // Levels 1 to 8 are handled. Any other value returns through default and leaves every
        // tuning field as it was before the call. Across the levels, correctShotThreshold rises
        // 1,1,2,2,3,3,4,5, maxWrongShots falls 4,4,3,3,2,2,2,2, and rangeMin goes 3,3,3,4,4,5,5,5.
        switch (level) {
            case 1: // '\001'
                powerStep = 1;
                aimSpeed = 13;
                timeStep = 1;
                rangeMax = 7;
                rangeMin = 3;
                correctShotThreshold = 1;
                maxWrongShots = 4;
                return;

            // Since default sits among the cases, the level-8 fall-through relies on break, not on
            // case order.
            default:
                return;

            case 2: // '\002'
                powerStep = 1;
                aimSpeed = 13;
                timeStep = 1;
                rangeMax = 7;
                rangeMin = 3;
                correctShotThreshold = 1;
                maxWrongShots = 4;
                return;

            case 3:
                powerStep = 1;
                aimSpeed = 13;
                timeStep = 1;
                rangeMax = 7;
                rangeMin = 3;
                correctShotThreshold = 2;
                maxWrongShots = 3;
                return;

            case 4:
                powerStep = 1;
                aimSpeed = 13;
                timeStep = 1;
                rangeMax = 7;
                rangeMin = 4;
                correctShotThreshold = 2;
                maxWrongShots = 3;
                return;

            case 5:
                powerStep = 1;
                aimSpeed = 13;
                timeStep = 1;
                rangeMax = 7;
                rangeMin = 4;
                correctShotThreshold = 3;
                maxWrongShots = 2;
                return;

            case 6:
                powerStep = 1;
                aimSpeed = 13;
                timeStep = 1;
                rangeMax = 7;
                rangeMin = 5;
                correctShotThreshold = 3;
                maxWrongShots = 2;
                return;

            case 7:
                powerStep = 1;
                aimSpeed = 13;
                timeStep = 1;
                rangeMax = 7;
                rangeMin = 5;
                correctShotThreshold = 4;
                maxWrongShots = 2;
                return;

            case 8:
                powerStep = 1;
                aimSpeed = 13;
                timeStep = 1;
                rangeMax = 7;
                rangeMin = 5;
                // Level 8 is the only case that breaks instead of returning. It therefore falls
                // through to the two lines after the switch, giving a threshold of 5 and 2 wrong
                // shots.
                break;
        }
        correctShotThreshold = 5;
        maxWrongShots = 2;
    }

	/**
	 * Runs one step of the current screen state. Game logic in state 3 runs before the sprites are
	 * advanced at the end of that case.
	 */
	public final void update() {
		switch (screenState) {
		case 0:

			// Loading is spread over calls. Each value of loadProgress loads one batch, and
			// loadProgress grows by one on every call, so steps 8 to 15 do nothing and step 16
			// finishes.
			if (!GameHost.imagesLoaded) {
				try {

					switch (loadProgress) {
					case 0:

						// The null checks keep images from an earlier pass, so a later load only
						// fetches what was released.
						if (skyTileImage == null)
							skyTileImage = Image.createImage("/skytile_1.png");

						if (bgTreeImage == null)
							bgTreeImage = Image.createImage("/bgtree_2.png");

						if (groundImage == null)
							groundImage = Image.createImage("/ground_3.png");

						if (frontTreeImage == null)
							frontTreeImage = Image.createImage("/fronttree_4.png");

						if (house1Image == null)
							house1Image = Image.createImage("/house1_5.png");

						if (house2Image == null)
							house2Image = Image.createImage("/house2_6.png");

						if (bgGrassImage == null)
							bgGrassImage = Image.createImage("/bg_grass_7.png");

						if (middleGrassImage == null)
							middleGrassImage = Image
									.createImage("/middle_grass_8.png");

						if (frontGrassImage == null)
							frontGrassImage = Image
									.createImage("/front_grass_9.png");

						if (rock1Image == null)
							rock1Image = Image.createImage("/rock1.png");

						if (rock2Image == null)
							rock2Image = Image.createImage("/rock2.png");

						if (tree1Image == null)
							tree1Image = Image.createImage("/tree1.png");

						if (tree2Image == null)
							tree2Image = Image.createImage("/tree2.png");

						if (adBannerImage == null)
							adBannerImage = Image.createImage("/ad_banner.png");

						if (ingameBannerImage == null)
							ingameBannerImage = Image
									.createImage("/cpk_ingamebanner.png");

						break;

					case 1:
						if (lockImage == null)
							lockImage = Image.createImage("/lock.png");

						if (watermelonImage == null)
							watermelonImage = Image
									.createImage("/watermelon.png");

						// The raw image is dropped once the animation is built, so the null check
						// above loads it again on every loading pass.
						watermelonAnim = new AnimationData("/watermelon.anu",
								watermelonImage, true);
						watermelonImage = null;

						break;

					case 2:
						if (timePanelImage == null)
							timePanelImage = Image.createImage("/time.png");

						if (time100Image == null)
							time100Image = Image.createImage("/time_100.png");

						if (angleImage == null)
							angleImage = Image.createImage("/angle.png");

						if (power100Image == null)
							power100Image = Image
									.createImage("/power_100.png");

						if (goalpostImage == null)
							goalpostImage = Image.createImage("/goalpost.png");

						if (goalpostRedImage == null)
							goalpostRedImage = Image
									.createImage("/goalpost_red.png");

						if (goalpostGreenImage == null)
							goalpostGreenImage = Image
									.createImage("/goalpost_green.png");

						break;

					case 3:
						// Lookup table for 0..360 degrees, scaled by 1000
						for (int i = 0; i <= 360; i++) {
							// Row 1 is sin(-i degrees) and row 0 is cos(i degrees), both times
							// 1000 and rounded. i = 0 gives 0 and 1000; i = 90 gives -1000 and 0.
							// A rounded value that does not print as a plain integer makes
							// parseInt throw, and the catch below then ends this step.
							trigValue = FixedPoint.round(FixedPoint.sin(
									FixedPoint.toRadians(new FixedPoint(-i))).multiply(1000L));
							trigTable[1][i] = Integer.parseInt(trigValue
									.toString());
							trigValue = FixedPoint.round(FixedPoint.cos(
									FixedPoint.toRadians(new FixedPoint(i))).multiply(1000L));
							trigTable[0][i] = Integer.parseInt(trigValue
									.toString());
							elapsedTime = null;
							trigValue = null;

						}
						break;

					case 4:

						if (arrowsImage == null)
							arrowsImage = Image.createImage("/arrows.png");

						break;

					case 5:
						if (flyingDinoImage == null)
							flyingDinoImage = Image
									.createImage("/flyingdino.png");

						flyingDinoAnim = new AnimationData("/flyingDino.anu",
								flyingDinoImage, true);

						flyingDinoImage = null;

						break;

					case 6:
						bannerImage = Image.createImage("/hud.png");
						goalMarkImage = Image.createImage("/right.png");
						missMarkImage = Image.createImage("/wrong.png");
						if (characterImages[0] == null) {
							for (int i = 0; i < characterImages.length; i++) {
								characterImages[i] = Image
										.createImage("/op_walk0" + (i + 1)
												+ ".png");

							}
						}

						break;

					case 7:

						applyTimeOfDay();

						break;

					case 16:

						// Reached once, at step 16. It marks the images loaded. A saved level
						// above 0 goes straight to state 15 with that level; otherwise level 1 is
						// set and state 14 follows.
						initializeAllVariables();
						reloadPending = false;
						GameHost.imagesLoaded = true;
						if (selectedLevel > 0) {
							setGameLevel(selectedLevel);
							setState(15);
							System.out.println("\n\nABC\n\n");
						} else {
							setGameLevel(1);
							setState(14);
							System.out.println("\n\nDEF\n\n");
						}
						System.out.println("  Loading all images ");
						break;
					}
				} catch (Exception e) {
					// A failed batch is only logged. loadProgress still advances, so that batch is
					// not retried on this pass.
					System.out.println("exception in  g_iloadingCounter "
							+ loadProgress + " error is " + e);
				}
			} else if (loadProgress > 17) {
				// With images already loaded, steps 0 to 17 only wait. At 18, reloadPending
				// reinitialises and goes to state 15; otherwise state 20 follows.
				if (reloadPending) {

					initializeAllVariables();
					setState(15);
					reloadPending = false;
					System.out.println("\n\nGHI\n\n");
				} else {

					setState(20);
					System.out.println("\n\nXYZ\n\n");
				}
				System.out.println("  don't Load all images ");
			}

			loadProgress++;

			break;

		case 1:
			// The level choice wraps between 1 and PenaltyKicksCanvas.savedLevel in both
			// directions.
			if ((GameHost.pressedKeys & 0x404) != 0) {
				selectedLevel--;
				if (selectedLevel < 1) {
					selectedLevel = PenaltyKicksCanvas.savedLevel;
				}

			} else if ((GameHost.pressedKeys & 0x900) != 0) {
				selectedLevel++;

				if (selectedLevel > PenaltyKicksCanvas.savedLevel) {
					selectedLevel = 1;
				}
			}

			if ((GameHost.pressedKeys & 0x4020) != 0) {
				return;
			}
			break;

		case 2:
			if ((GameHost.pressedKeys & 0x4020) != 0) {
				setState(20);

				return;
			}
			break;

		case 3:
			if ((GameHost.pressedKeys & 0x10000) != 0) {
				setState(4);
			}

			// User-kick half: battingSide 0 with fieldingSide 1. The opponent-kick half below uses 1
			// and 0, and the demo in state 15 uses 0 with 3, so at most one of these runs per
			// call.
			if (battingSide == 0 && fieldingSide == 1 && userKickIndex < 5) {
				userKickTimer++;
				// The first counted frame of a kick sets up the opponent keeper's entry and frame 35 arms
				// the aim. userKickIndex never goes above 5.
				if (userKickTimer == 1) {
					if (opponentCharacter == 5 || opponentCharacter == 8) {
						if (opponentCharacter == 5) {
							flyingDinoX = -40;
							flyingDinoSprite.setPosition(flyingDinoX, 100);
							opponentSprite.setX(flyingDinoX);
							opponentSprite.setState(23);
						} else if (opponentCharacter == 8) {
							makkadDescending = true;
							makkadY = 104;
							makkadRise = 0;
							opponentSprite.setY(makkadY);
							opponentSprite.setState(43);
						}

					} else {

						opponentSprite.setState(0);
					}
					// With character 4 on the user side, its three keeper sprites are hidden
					// (state 100) on every user kick.
					if (userCharacter == 4) {
						frogSpriteA.setState(100);
						userSprite.setState(100);
						frogSpriteB.setState(100);
					}
					if (userKickIndex < 5) {
						userKickIndex++;
					}
					System.out.println("g_iNoOfUserKick " + userKickIndex);
					// With the strikerY of 330 set by a new game, this is 339.
					shotPower = strikerY + 9;
					kickFrame = 0;

				} else if (userKickTimer == 35) {
					shotTimedOut = false;
					shotTaken = false;
					timePanelRising = true;
					timeBarWidth = 0;
					selectedShot = -1;
					aimAngle = 360;
					shotPower = strikerY + 9;
					System.out.println("Randomly selected Angle " + aimAngle
							+ "\t Power= " + shotPower);
					keeperZone = 0;
					keeperDived = false;
					keeperReachedBall = false;
				}
				// Character 5 enters from x -40 in steps of 5, so x changes parity every frame and
				// the flying dino switches between y 80 and 100. At x 115 the keeper switches to
				// animation 0 and is then held near x 120 while flyingDinoX runs on to 355.
				if (opponentCharacter == 5) {
					if (flyingDinoX < 355) {
						flyingDinoX += 5;
					}
					if (flyingDinoX <= 115) {
						if (flyingDinoX % 2 == 0) {
							flyingDinoSprite.setPosition(flyingDinoX, 80);
						} else {
							flyingDinoSprite.setPosition(flyingDinoX, 100);
						}
						opponentSprite.setPosition(flyingDinoX, 250);
						if (flyingDinoX == 115) {
							opponentSprite.setState(0);

						}
					} else {
						if (opponentSprite.getState() == 0
								&& opponentSprite.getFrame() <= 2) {
							opponentSprite.setPosition(120, 243);
						} else if (opponentSprite.getState() == 0
								&& opponentSprite.getFrame() > 2) {
							opponentSprite.setPosition(120, 233);
						}
					}
				} else if (opponentCharacter == 8) {
					// y goes from 104 to 233 in steps of 5 and is clamped on the 26th step, since
					// 104 + 26 * 5 = 234. It holds for 20 frames, then drops by a growing step of
					// 11, 22, 33 and so on (233, 222, 200, 167) until it reaches makkadLowY. After
					// that y is reset to 104 and the sprite returns to 233 with animation 0.
					if (makkadY < 233 && makkadDescending) {
						makkadY += 5;
						if (makkadY >= 233) {
							makkadY = 233;
							makkadDescending = false;
							makkadHold = true;
						}

					} else if (makkadHold) {
						makkadY = 233;
						makkadHoldTimer++;
						if (makkadHoldTimer == 20) {
							makkadHoldTimer = 0;
							makkadHold = false;
							makkadAscending = true;
						}
					} else if (makkadAscending && makkadY >= makkadLowY) {
						makkadRise += 11;
						makkadY -= makkadRise;

						if (makkadY <= makkadLowY) {
							makkadY = 104;
							makkadDescending = false;
							makkadHold = false;
							makkadAscending = false;
							opponentSprite.setY(233);
							opponentSprite.setState(0);
						}
						System.out.println("g_iMakkadmanY= " + makkadY
								+ "\t g_iMakkadmanTempUp= " + makkadRise);

					}

					if (makkadDescending || makkadAscending || makkadHold) {
						opponentSprite.setY(makkadY);

					} else {
						opponentSprite.setY(233);
					}

				}
				if (opponentCharacter == 5) {
					flyingDinoSprite.setPosition(flyingDinoX, 100);
				}

				// The select keys start the user's shot once per kick, and only while neither the
				// time panel nor the striker is rising.
				if ((GameHost.pressedKeys & 0x4020) != 0) {
					if (!shotTaken && !timePanelRising && !strikerRising) {
						shotTaken = true;
						strikerFalling = true;
						selectedShot = calculateShot();
						aimActive = false;
						timeBarRunning = false;

					}
				}

			} else if (battingSide == 1 && fieldingSide == 0 && opponentKickIndex < 5) {
				// Opponent-kick half, paced by opponentKickTimer. Count 1 sets up the user's keeper, 20 arms the aim
				// and 40 draws the kind of kick.
				opponentKickTimer++;
				if (opponentKickTimer == 1) {
					keeperDived = false;
					canKick = false;

					if (userCharacter == 5 || userCharacter == 8) {
						if (userCharacter == 5) {
							flyingDinoX = -40;
							flyingDinoSprite.setPosition(flyingDinoX, 100);
							userSprite.setX(flyingDinoX);
							userSprite.setState(23);
						} else if (userCharacter == 8) {
							makkadDescending = true;
							makkadY = 104;
							makkadRise = 0;
							userSprite.setY(makkadY);
							userSprite.setState(43);
						}

					} else {

						userSprite.setState(0);
					}
					if (opponentCharacter == 4) {
						leftKeeper.setState(100);
						opponentSprite.setState(100);
						farKeeper.setState(100);
					}
					if (opponentKickIndex < 5) {
						opponentKickIndex++;
					}
					shotPower = strikerY + 9;
					kickFrame = 0;
				}
				if (userCharacter == 5) {
					if (flyingDinoX < 355) {
						flyingDinoX += 5;
					}
					if (flyingDinoX <= 115) {
						if (flyingDinoX % 2 == 0) {
							flyingDinoSprite.setPosition(flyingDinoX, 80);
						} else {
							flyingDinoSprite.setPosition(flyingDinoX, 100);
						}
						userSprite.setPosition(flyingDinoX, 250);
						if (flyingDinoX == 115) {
							userSprite.setState(0);

						}
					} else {
						if (userSprite.getState() == 0
								&& userSprite.getFrame() <= 2) {
							userSprite.setPosition(120, 243);
						} else if (userSprite.getState() == 0
								&& userSprite.getFrame() > 2) {
							userSprite.setPosition(120, 233);
						}
					}
				} else if (userCharacter == 8) {
					if (makkadY < 233 && makkadDescending) {
						makkadY += 5;
						if (makkadY >= 233) {
							makkadY = 233;
							makkadDescending = false;
							makkadHold = true;
						}

					} else if (makkadHold) {
						makkadY = 233;
						makkadHoldTimer++;
						if (makkadHoldTimer == 20) {
							makkadHoldTimer = 0;
							makkadHold = false;
							makkadAscending = true;
						}
					} else if (makkadAscending && makkadY >= makkadLowY) {
						makkadRise += 11;
						makkadY -= makkadRise;

						if (makkadY <= makkadLowY) {
							makkadY = 104;
							makkadDescending = false;
							makkadHold = false;
							makkadAscending = false;
							userSprite.setY(233);
							userSprite.setState(0);
						}
					}

					if (makkadDescending || makkadAscending || makkadHold) {
						userSprite.setY(makkadY);
					} else {
						userSprite.setY(233);
					}
				}
				if (userCharacter == 5) {
					flyingDinoSprite.setPosition(flyingDinoX, 100);
				}
				if (opponentKickTimer == 20) {
					missedCount = 0;
					keeperDived = false;
					opponentShotChosen = false;
					canKick = false;

					timePanelRising = true;
					timeBarWidth = 0;
					selectedShot = -1;
					targetFrame = -1;
					keeperZone = 0;
					keeperReachedBall = false;
					aimAngle = 360;
					// This is 27 more than the user-kick half; with strikerY 330 it is 366.
					shotPower = strikerY + 9 + 9 * 3;
					System.out.println("Randomly selected Angle " + aimAngle
							+ "\t Power= " + shotPower);
				} else if (opponentKickTimer == 40) {
					targetFrame = randomInRange(20, 40);
					correctKickType = randomInRange(1, 5);

					// At most one wrong kick before a correct one is forced
					if (correctKickType == 4 || correctKickType == 5) {
						// Nothing in update() resets wrongKickCount. After the second wrong draw,
						// every later draw of 4 or 5 is turned into type 1.
						wrongKickCount++;
						if (wrongKickCount >= 2) {
							correctKickType = 1;
						}
					}

					if (correctKickType >= 1 && correctKickType <= 3) {
						System.out.println("\n \n \n get Ready for Correct Kick");
					} else {
						System.out.println("\n \n \n get Ready for Wrong Kick");
					}
				}
				// A shot is picked once, while timeBarWidth is between half of targetFrame and
				// targetFrame inclusive; targetFrame 30 gives cursor 15 to 30. Between counts 20
				// and 40 targetFrame is -1, and -1 >> 1 is still -1, so the window holds only -1
				// and no pick happens.
				if (!(timeBarWidth < targetFrame >> 1 || timeBarWidth > targetFrame)
						&& !opponentShotChosen) {
					System.out.println("" + isInAimZone(aimAngle, shotPower));

					// Kick types 1 to 3 wait for an aim inside the zone and types 4 and 5 for one
					// outside it. opponentShotChosen keeps the pick to one per kick.
					if (correctKickType >= 1 && correctKickType <= 3) {
						if (isInAimZone(aimAngle, shotPower)) {
							opponentShotChosen = true;
							aimActive = false;
							timeBarRunning = false;

							opponentShot = calculateShot();
							System.out
									.println("Correct g_iRndSelectedWatermelonShot = "
											+ opponentShot);
						}
					} else {
						if (!isInAimZone(aimAngle, shotPower)) {
							opponentShotChosen = true;
							aimActive = false;
							timeBarRunning = false;

							opponentShot = calculateShot();
							System.out
									.println("Wrong g_iRndSelectedWatermelonShot = "
											+ opponentShot);
						}
					}

				} else if (opponentShotChosen) {
					// After the pick, frameCount grows each frame, and past missLimit
					// strikerFalling is set.
					frameCount++;
					if (frameCount > missLimit) {
						strikerFalling = true;
					}
				}
				// The key bits 2, 4, 8, 0x10, 0x20, 0x40, 0x80, 0x100 and 0x200 set keeperZone
				// 1 to 9 in that order. keeperDived lets only the first press of a kick count, and
				// canKick must already be true.
				if ((GameHost.pressedKeys & 2) != 0) {
					if (!keeperDived && canKick) {
						keeperDived = true;
						keeperZone = 1;
						// Characters 1 and 5 to 8 play no dive of their own for calculatedShot 7
						// here. The block after the key checks plays animation 9 for that shot at
						// a fixed ballSprite frame.
						if (userCharacter == 1 && calculatedShot != 7) {
							userSprite.setState(2);
						} else if (userCharacter == 2) {
							userSprite.setState(2);

						} else if (userCharacter == 3) {
							userSprite.setState(2);

						} else if (userCharacter == 6 && calculatedShot != 7) {
							userSprite.setState(2);

						} else if (userCharacter == 7 && calculatedShot != 7) {
							userSprite.setState(2);

						} else if (userCharacter == 8 && calculatedShot != 7) {

							userSprite.setState(2);

						} else if (userCharacter == 4) {

							// Character 4 splits the dives over three sprites: frogSpriteA takes
							// keeperZone 1, 4 and 7, userSprite takes 2, 5 and 8, and
							// frogSpriteB takes 3, 6 and 9. Each is placed at 120,233 before its
							// animation starts.
							frogSpriteA.setPosition(120, 233);
							frogSpriteA.setState(2);

						} else if (userCharacter == 5 && calculatedShot != 7) {

							userSprite.setState(2);
						}

						// keeperReachedBall becomes true only when the ballSprite is not on animation 20
						// and its frame is within rangeMin to rangeMax. An early press or
						// animation 20 clears it, and a press after rangeMax leaves it unchanged.
						if (!(ballSprite.getState() == 20 || ballSprite
								.getFrame() <= rangeMin - 1)) {
							if (!(ballSprite.getState() == 20)
								&& ballSprite.getFrame() >= rangeMin
								&& ballSprite.getFrame() <= rangeMax) {
								keeperReachedBall = true;
							}
						} else {
							keeperReachedBall = false;
						}
						System.out.println("");
						System.out.println("Kick @ " + ballSprite.getFrame());
						System.out.println("");
					}

				} else if ((GameHost.pressedKeys & 4) != 0) {
					if (!keeperDived && canKick) {
						keeperDived = true;
						keeperZone = 2;
						if (userCharacter == 1 && calculatedShot != 7) {
							userSprite.setState(3);
						} else if (userCharacter == 2) {
							userSprite.setState(3);
						} else if (userCharacter == 3 && calculatedShot != 13) {
							userSprite.setState(3);
						} else if (userCharacter == 6 && calculatedShot != 7) {
							userSprite.setState(3);
						} else if (userCharacter == 7 && calculatedShot != 7) {
							userSprite.setState(3);
						} else if (userCharacter == 8 && calculatedShot != 7) {
							userSprite.setState(3);
						} else if (userCharacter == 4) {

							userSprite.setPosition(120, 233);
							userSprite.setState(3);

						} else if (userCharacter == 5 && calculatedShot != 7) {
							userSprite.setState(3);
						}
						if (!(ballSprite.getState() == 20 || ballSprite
								.getFrame() <= rangeMin - 1)) {
							if (!(ballSprite.getState() == 20)
								&& ballSprite.getFrame() >= rangeMin
								&& ballSprite.getFrame() <= rangeMax) {
								keeperReachedBall = true;
							}
						} else {
							keeperReachedBall = false;
						}
						System.out.println("");
						System.out.println("Kick @ " + ballSprite.getFrame());
						System.out.println("");
					}
				} else if ((GameHost.pressedKeys & 8) != 0) {
					if (!keeperDived && canKick) {
						keeperDived = true;
						keeperZone = 3;
						if (userCharacter == 1 && calculatedShot != 7) {
							userSprite.setState(4);
						} else if (userCharacter == 2) {
							userSprite.setState(4);
						} else if (userCharacter == 3) {
							userSprite.setState(4);
						} else if (userCharacter == 6 && calculatedShot != 7) {
							userSprite.setState(4);
						} else if (userCharacter == 7 && calculatedShot != 7) {
							userSprite.setState(4);
						} else if (userCharacter == 8 && calculatedShot != 7) {
							userSprite.setState(4);
						} else if (userCharacter == 4) {
							frogSpriteB.setPosition(120, 233);
							frogSpriteB.setState(4);

						} else if (userCharacter == 5 && calculatedShot != 7) {
							userSprite.setState(4);
						}
						if (!(ballSprite.getState() == 20 || ballSprite
								.getFrame() <= rangeMin - 1)) {
							if (!(ballSprite.getState() == 20)
								&& ballSprite.getFrame() >= rangeMin
								&& ballSprite.getFrame() <= rangeMax) {
								keeperReachedBall = true;
							}
						} else {
							keeperReachedBall = false;
						}
						System.out.println("");
						System.out.println("Kick @ " + ballSprite.getFrame());
						System.out.println("");
					}
				} else if ((GameHost.pressedKeys & 0x10) != 0) {
					if (!keeperDived && canKick) {
						keeperDived = true;
						keeperZone = 4;
						if (userCharacter == 1 && calculatedShot != 7) {
							userSprite.setState(5);
						} else if (userCharacter == 2) {
							userSprite.setState(5);
						} else if (userCharacter == 3) {
							userSprite.setState(5);
						} else if (userCharacter == 6 && calculatedShot != 7) {
							userSprite.setState(5);
						} else if (userCharacter == 7 && calculatedShot != 7) {
							userSprite.setState(5);
						} else if (userCharacter == 8 && calculatedShot != 7) {
							userSprite.setState(5);
						} else if (userCharacter == 4) {

							frogSpriteA.setPosition(120, 233);
							frogSpriteA.setState(5);

						} else if (userCharacter == 5 && calculatedShot != 7) {
							userSprite.setState(5);
						}
						if (!(ballSprite.getState() == 20 || ballSprite
								.getFrame() <= rangeMin - 1)) {
							if (!(ballSprite.getState() == 20)
								&& ballSprite.getFrame() >= rangeMin
								&& ballSprite.getFrame() <= rangeMax) {
								keeperReachedBall = true;
							}
						} else {
							keeperReachedBall = false;
						}
						System.out.println("");
						System.out.println("Kick @ " + ballSprite.getFrame());
						System.out.println("");
					}
				} else if ((GameHost.pressedKeys & 0x20) != 0) {
					if (!keeperDived && canKick) {
						keeperDived = true;
						keeperZone = 5;
						if (userCharacter == 1 && calculatedShot != 7) {
							userSprite.setState(6);
						} else if (userCharacter == 2) {
							userSprite.setState(6);
						} else if (userCharacter == 3) {
							userSprite.setState(6);
						} else if (userCharacter == 6 && calculatedShot != 7) {
							userSprite.setState(6);
						} else if (userCharacter == 7 && calculatedShot != 7) {
							userSprite.setState(6);
						} else if (userCharacter == 8 && calculatedShot != 7) {
							userSprite.setState(6);
						} else if (userCharacter == 4) {

							userSprite.setPosition(120, 233);
							userSprite.setState(6);

						} else if (userCharacter == 5 && calculatedShot != 7) {
							userSprite.setState(6);
						}
						if (!(ballSprite.getState() == 20 || ballSprite
								.getFrame() <= rangeMin - 1)) {
							if (!(ballSprite.getState() == 20)
								&& ballSprite.getFrame() >= rangeMin
								&& ballSprite.getFrame() <= rangeMax) {
								keeperReachedBall = true;
							}
						} else {
							keeperReachedBall = false;
						}
						System.out.println("");
						System.out.println("Kick @ " + ballSprite.getFrame());
						System.out.println("");
					}
				} else if ((GameHost.pressedKeys & 0x40) != 0) {
					if (!keeperDived && canKick) {
						keeperDived = true;
						keeperZone = 6;
						if (userCharacter == 1 && calculatedShot != 7) {
							userSprite.setState(7);
						} else if (userCharacter == 2) {
							userSprite.setState(7);
						} else if (userCharacter == 3) {
							userSprite.setState(7);

						} else if (userCharacter == 6 && calculatedShot != 7) {
							userSprite.setState(7);
						} else if (userCharacter == 7 && calculatedShot != 7) {
							userSprite.setState(7);
						} else if (userCharacter == 8 && calculatedShot != 7) {
							userSprite.setState(7);
						} else if (userCharacter == 4) {

							frogSpriteB.setPosition(120, 233);
							frogSpriteB.setState(7);

						} else if (userCharacter == 5 && calculatedShot != 7) {
							userSprite.setState(7);
						}
						if (!(ballSprite.getState() == 20 || ballSprite
								.getFrame() <= rangeMin - 1)) {
							if (!(ballSprite.getState() == 20)
								&& ballSprite.getFrame() >= rangeMin
								&& ballSprite.getFrame() <= rangeMax) {
								keeperReachedBall = true;
							}
						} else {
							keeperReachedBall = false;
						}
						System.out.println("");
						System.out.println("Kick @ " + ballSprite.getFrame());
						System.out.println("");
					}
				} else if ((GameHost.pressedKeys & 0x80) != 0) {
					if (!keeperDived && canKick) {
						keeperDived = true;
						keeperZone = 7;
						if (userCharacter == 1 && calculatedShot != 7) {
							userSprite.setState(8);
						} else if (userCharacter == 2) {
							userSprite.setState(8);

						} else if (userCharacter == 3) {
							userSprite.setState(8);

						} else if (userCharacter == 6 && calculatedShot != 7) {
							userSprite.setState(8);

						} else if (userCharacter == 7 && calculatedShot != 7) {
							userSprite.setState(8);

						} else if (userCharacter == 8 && calculatedShot != 7) {
							userSprite.setState(8);

						} else if (userCharacter == 4) {

							frogSpriteA.setPosition(120, 233);
							frogSpriteA.setState(8);

						} else if (userCharacter == 5 && calculatedShot != 7) {
							userSprite.setState(8);
						}
						if (!(ballSprite.getState() == 20 || ballSprite
								.getFrame() <= rangeMin - 1)) {
							if (!(ballSprite.getState() == 20)
								&& ballSprite.getFrame() >= rangeMin
								&& ballSprite.getFrame() <= rangeMax) {
								keeperReachedBall = true;
							}
						} else {
							keeperReachedBall = false;
						}
						System.out.println("");
						System.out.println("Kick @ " + ballSprite.getFrame());
						System.out.println("");
					}
				} else if ((GameHost.pressedKeys & 0x100) != 0) {
					if (!keeperDived && canKick) {
						keeperDived = true;
						keeperZone = 8;
						if (userCharacter == 2) {
							userSprite.setState(9);

						} else if (userCharacter == 3) {
							userSprite.setState(9);

						} else if (userCharacter == 6) {
							userSprite.setState(9);

						} else if (userCharacter == 8) {
							userSprite.setState(9);

						} else if (userCharacter == 4) {
							userSprite.setPosition(120, 233);
							userSprite.setState(9);

						}
						if (!(ballSprite.getState() == 20 || ballSprite
								.getFrame() <= rangeMin - 1)) {
							if (!(ballSprite.getState() == 20)
								&& ballSprite.getFrame() >= rangeMin
								&& ballSprite.getFrame() <= rangeMax) {
								keeperReachedBall = true;
							}
						} else {
							keeperReachedBall = false;
						}
						System.out.println("");
						System.out.println("Kick @ " + ballSprite.getFrame());
						System.out.println("");
					}
				} else if ((GameHost.pressedKeys & 0x200) != 0) {
					if (!keeperDived && canKick) {
						keeperDived = true;
						keeperZone = 9;
						if (userCharacter == 1 && calculatedShot != 7) {
							userSprite.setState(10);

						} else if (userCharacter == 2) {
							userSprite.setState(10);

						} else if (userCharacter == 3) {
							userSprite.setState(10);

						} else if (userCharacter == 6 && calculatedShot != 7) {
							userSprite.setState(10);

						} else if (userCharacter == 7 && calculatedShot != 7) {
							userSprite.setState(10);

						} else if (userCharacter == 8 && calculatedShot != 7) {
							userSprite.setState(10);

						} else if (userCharacter == 4) {
							frogSpriteB.setPosition(120, 233);
							frogSpriteB.setState(10);
						} else if (userCharacter == 5 && calculatedShot != 7) {
							userSprite.setState(10);
						}
						if (!(ballSprite.getState() == 20 || ballSprite
								.getFrame() <= rangeMin - 1)) {
							if (!(ballSprite.getState() == 20)
								&& ballSprite.getFrame() >= rangeMin
								&& ballSprite.getFrame() <= rangeMax) {
								keeperReachedBall = true;
							}
						} else {
							keeperReachedBall = false;
						}
						System.out.println("");
						System.out.println("Kick @ " + ballSprite.getFrame());
						System.out.println("");

					}
				}

				// Automatic dives: for these characters and shots the keeper dives at a fixed
				// ballSprite frame (8, or 2 for character 6) and forces a matching keeperZone
				// with keeperReachedBall true. For characters 1 and 5 to 8 this happens even if a key was
				// pressed earlier in the kick.
				if (userCharacter == 1 && calculatedShot == 7
						&& ballSprite.getFrame() == 8) {
					userSprite.setState(9);
					keeperZone = calculatedShot + 1;
					keeperDived = true;
					keeperReachedBall = true;
				} else if (userCharacter == 8 && calculatedShot == 7
						&& ballSprite.getFrame() == 8) {
					userSprite.setState(9);
					keeperZone = calculatedShot + 1;
					keeperDived = true;
					keeperReachedBall = true;
				} else if (userCharacter == 7 && calculatedShot == 7
						&& ballSprite.getFrame() == 8) {
					userSprite.setState(9);
					keeperZone = calculatedShot + 1;
					keeperDived = true;
					keeperReachedBall = true;
				} else if (userCharacter == 6 && calculatedShot == 7
						&& ballSprite.getFrame() == 2) {
					userSprite.setState(9);
					keeperZone = calculatedShot + 1;
					keeperDived = true;
					keeperReachedBall = true;
				} else if (userCharacter == 5 && calculatedShot == 7
						&& ballSprite.getFrame() == 8) {
					userSprite.setState(9);
					keeperZone = calculatedShot + 1;
					keeperDived = true;
					keeperReachedBall = true;
				} else if (userCharacter == 2 && calculatedShot == 4
						&& ballSprite.getFrame() == 8 && !keeperDived) {
					userSprite.setState(6);
					keeperZone = calculatedShot + 1;
					keeperDived = true;
					keeperReachedBall = true;
				} else if (userCharacter == 3 && calculatedShot == 13
						&& ballSprite.getFrame() == 8) {
					// Character 3 gets no keeper animation for shot 13 here. The hit handling
					// further down moves hitEffectSprite instead.
					keeperZone = calculatedShot + 1;
					keeperDived = true;
					keeperReachedBall = true;
				} else if (userCharacter == 4 && calculatedShot == 6
						&& ballSprite.getFrame() == 8 && !keeperDived) {
					System.out.println("\n\n\n frog - SAVE. Shot 7");
					frogSpriteA.setPosition(120, 233);
					frogSpriteA.setState(17);

					keeperZone = calculatedShot + 1;
					keeperDived = true;
					keeperReachedBall = true;
				} else if (userCharacter == 4 && calculatedShot == 7
						&& ballSprite.getFrame() == 8 && !keeperDived) {
					System.out.println("\n\n\n frog - SAVE. Shot 8");
					userSprite.setPosition(120, 233);
					userSprite.setState(18);
					keeperZone = calculatedShot + 1;
					keeperDived = true;
					keeperReachedBall = true;
				} else if (userCharacter == 4 && calculatedShot == 8
						&& ballSprite.getFrame() == 8 && !keeperDived) {
					System.out.println("\n\n\n frog - SAVE. Shot 9");
					frogSpriteB.setPosition(120, 233);
					frogSpriteB.setState(19);

					keeperZone = calculatedShot + 1;
					keeperDived = true;
					keeperReachedBall = true;
				} else if (userCharacter == 4 && calculatedShot == 6
						&& ballSprite.getFrame() == 8
						&& !(frogSpriteA.getState() == 2 || frogSpriteA
								.getState() == 5)) {

					// This second frog chain still saves after a press on another column. It does
					// not save if the column's sprite is already playing one of its other two
					// dives; for shot 6, frogSpriteA animations 2 and 5 are keeperZone 1 and 4.
					System.out
							.println("\n\n\n frog - SAVE. Shot 7 - !1 and !4");
					frogSpriteA.setPosition(120, 233);
					frogSpriteA.setState(17);

					keeperZone = calculatedShot + 1;
					keeperDived = true;
					keeperReachedBall = true;
				} else if (userCharacter == 4 && calculatedShot == 7
						&& ballSprite.getFrame() == 8
						&& !(userSprite.getState() == 3 || userSprite
								.getState() == 6)) {

					System.out
							.println("\n\n\n frog - SAVE. Shot 8 - !2 and !5");
					userSprite.setPosition(120, 233);
					userSprite.setState(18);

					keeperZone = calculatedShot + 1;
					keeperDived = true;
					keeperReachedBall = true;
				} else if (userCharacter == 4 && calculatedShot == 8
						&& ballSprite.getFrame() == 8
						&& !(frogSpriteB.getState() == 4 || frogSpriteB
								.getState() == 7)) {
					System.out
							.println("\n\n\n frog - SAVE. Shot 9 - !3 and !6");
					frogSpriteB.setPosition(120, 233);
					frogSpriteB.setState(19);

					keeperZone = calculatedShot + 1;
					keeperDived = true;
					keeperReachedBall = true;
				}

				if ((keeperZone == calculatedShot + 1) && (keeperReachedBall)) {
					// keeperZone counts from 1 and calculatedShot from 0, so a save needs
					// keeperZone equal to calculatedShot + 1 and keeperReachedBall true. Shot 4 is
					// saved only by the key that sets keeperZone 5. Character 8 shows the save
					// at ballSprite frame 5 with animation 11 + calculatedShot; the others react at
					// frame 8.
					kickSaved = true;
					/**
					 * Goal keeper - animation
					 */
					if (userCharacter == 8 && ballSprite.getFrame() == 5) {

						if (calculatedShot == 0) {
							userSprite.setState(11);

						} else if (calculatedShot == 1) {
							userSprite.setState(12);

						} else if (calculatedShot == 2) {
							userSprite.setState(13);

						} else if (calculatedShot == 3) {
							userSprite.setState(14);

						} else if (calculatedShot == 4) {
							userSprite.setState(15);

						} else if (calculatedShot == 5) {
							userSprite.setState(16);

						} else if (calculatedShot == 6) {
							userSprite.setState(17);

						} else if (calculatedShot == 7) {
							userSprite.setState(18);

						} else if (calculatedShot == 8) {
							userSprite.setState(19);

						}
					} else if (ballSprite.getFrame() == 8) {
						// Character 4 uses the sprite of the shot's column with animation 11 +
						// calculatedShot. Characters 5 and 7 instead move hitEffectSprite to a
						// fixed spot for each shot 0 to 8 and play animation 25.
						if (userCharacter == 4) {

							if (calculatedShot == 0) {
								frogSpriteA.setState(11);

							} else if (calculatedShot == 1) {
								userSprite.setState(12);

							} else if (calculatedShot == 2) {
								frogSpriteB.setState(13);

							} else if (calculatedShot == 3) {
								frogSpriteA.setState(14);

							} else if (calculatedShot == 4) {
								userSprite.setState(15);

							} else if (calculatedShot == 5) {
								frogSpriteB.setState(16);

							} else if (calculatedShot == 6) {
								frogSpriteA.setState(17);

							} else if (calculatedShot == 7) {
								userSprite.setState(18);

							} else if (calculatedShot == 8) {
								frogSpriteB.setState(19);

							}

						} else if (userCharacter == 6) {

							if (calculatedShot == 0) {
								userSprite.setState(11);

							} else if (calculatedShot == 1) {
								userSprite.setState(12);

							} else if (calculatedShot == 2) {
								userSprite.setState(13);

							} else if (calculatedShot == 3) {
								userSprite.setState(14);

							} else if (calculatedShot == 4) {
								userSprite.setState(15);

							} else if (calculatedShot == 5) {
								userSprite.setState(16);

							} else if (calculatedShot == 6) {
								userSprite.setState(17);

							} else if (calculatedShot == 7) {
								userSprite.setState(18);

							} else if (calculatedShot == 8) {
								userSprite.setState(19);

							}

						} else if (userCharacter == 5) {
							if (calculatedShot == 0) {
								hitEffectSprite.setPosition(50, 136);

							} else if (calculatedShot == 1) {
								hitEffectSprite.setPosition(122, 139);

							} else if (calculatedShot == 2) {
								hitEffectSprite.setPosition(196, 138);

							} else if (calculatedShot == 3) {
								hitEffectSprite.setPosition(46, 169);

							} else if (calculatedShot == 4) {
								hitEffectSprite.setPosition(127, 169);

							} else if (calculatedShot == 5) {
								hitEffectSprite.setPosition(192, 169);

							} else if (calculatedShot == 6) {
								hitEffectSprite.setPosition(34, 200);

							} else if (calculatedShot == 7) {
								hitEffectSprite.setPosition(129, 200);
								System.out
										.println("USER g_iCharacterBatsman_when_the_character_gets_hit.amr");

							} else if (calculatedShot == 8) {
								hitEffectSprite.setPosition(176, 200);

							}
							hitEffectSprite.setState(25);
						} else if (userCharacter == 7) {
							if (calculatedShot == 0) {
								hitEffectSprite.setPosition(50, 136);

							} else if (calculatedShot == 1) {
								hitEffectSprite.setPosition(122, 139);

							} else if (calculatedShot == 2) {
								hitEffectSprite.setPosition(196, 138);

							} else if (calculatedShot == 3) {
								hitEffectSprite.setPosition(46, 169);

							} else if (calculatedShot == 4) {
								hitEffectSprite.setPosition(127, 169);

							} else if (calculatedShot == 5) {
								hitEffectSprite.setPosition(192, 169);

							} else if (calculatedShot == 6) {
								hitEffectSprite.setPosition(34, 200);

							} else if (calculatedShot == 7) {
								userSprite.setState(33);

								hitEffectSprite.setPosition(129, 200);
								System.out
										.println("USER g_iCharacterChinese_when_the_character_gets_hit.amr");
							} else if (calculatedShot == 8) {
								hitEffectSprite.setPosition(176, 200);

							}
							hitEffectSprite.setState(25);
						}
						// The marker sits at y 237. The shots form four groups of five:
						// 12,14,13,15,16 use animation 21; 11,0,1,2,17 use 22; 10,3,4,5,18 use 23;
						// 9,6,7,8,19 use 24. Each shot has its own x.
						if (calculatedShot == 12 || calculatedShot == 14
								|| calculatedShot == 13
								|| calculatedShot == 15
								|| calculatedShot == 16) {
							markerSprite.setY(237);
							if (calculatedShot == 12) {
								markerSprite.setX(21);

							} else if (calculatedShot == 14) {
								markerSprite.setX(50);

							} else if (calculatedShot == 13) {
								markerSprite.setX(120);
							} else if (calculatedShot == 15) {
								markerSprite.setX(180);
							} else if (calculatedShot == 16) {
								markerSprite.setX(213);
							}
							markerShown = true;
							markerSprite.setState(21);

						} else if (calculatedShot == 11
								|| calculatedShot == 0
								|| calculatedShot == 1
								|| calculatedShot == 2
								|| calculatedShot == 17) {
							markerSprite.setY(237);
							if (calculatedShot == 11) {
								markerSprite.setX(19);

							} else if (calculatedShot == 0) {
								markerSprite.setX(50);

							} else if (calculatedShot == 1) {
								markerSprite.setX(122);
							} else if (calculatedShot == 2) {
								markerSprite.setX(186);
							} else if (calculatedShot == 17) {
								markerSprite.setX(217);
							}
							markerShown = true;
							markerSprite.setState(22);

						} else if (calculatedShot == 10
								|| calculatedShot == 3
								|| calculatedShot == 4
								|| calculatedShot == 5
								|| calculatedShot == 18) {
							markerSprite.setY(237);
							if (calculatedShot == 10) {
								markerSprite.setX(13);

							} else if (calculatedShot == 3) {
								markerSprite.setX(46);

							} else if (calculatedShot == 4) {
								markerSprite.setX(127);
							} else if (calculatedShot == 5) {
								markerSprite.setX(192);
							} else if (calculatedShot == 18) {
								markerSprite.setX(220);
							}
							markerShown = true;
							markerSprite.setState(23);

						} else if (calculatedShot == 9
								|| calculatedShot == 6
								|| calculatedShot == 7
								|| calculatedShot == 8
								|| calculatedShot == 19) {
							markerSprite.setY(237);
							if (calculatedShot == 9) {
								markerSprite.setX(13);

							} else if (calculatedShot == 6) {
								markerSprite.setX(34);

							} else if (calculatedShot == 7) {
								markerSprite.setX(129);
							} else if (calculatedShot == 8) {
								markerSprite.setX(176);
							} else if (calculatedShot == 19) {
								markerSprite.setX(220);
							}
							markerShown = true;
							markerSprite.setState(24);
						}
					}
				} else if ((userCharacter == 5)
						&& (calculatedShot != 7)
						&& (keeperZone != calculatedShot + 1)
						&& (calculatedShot >= 0)
						&& (calculatedShot <= 8)
						&& (canKick == true)) {
					// For character 5, missedCount grows every frame after a wrong press, or from
					// ballSprite frame 8 on when no key was pressed. At exactly 15 it switches once
					// to animation 22.
					if (keeperDived) {
						missedCount++;

						if (missedCount == 15 && userSprite.getState() != 22) {

							userSprite.setState(22);

							System.out
									.println("\n\n\n  (g_iCalculatedShot+1)  "
											+ (calculatedShot + 1)
											+ "\t  g_iGoalKeeperShot  "
											+ keeperZone + "\n\n\n ");
							System.out.println("### g_iBatsmanMissedCnt = "
									+ missedCount);
						}

					} else if (!keeperDived && ballSprite.getFrame() >= 8) {
						missedCount++;

						if (missedCount == 15 && userSprite.getState() != 22) {

							userSprite.setState(22);

							System.out
									.println("\n\n\n  (g_iCalculatedShot+1)  "
											+ (calculatedShot + 1)
											+ "\t  g_iGoalKeeperShot  "
											+ keeperZone + "\n\n\n ");
							System.out.println("&&& g_iBatsmanMissedCnt = "
									+ missedCount);

						}
					}

				}
			}

			if (battingSide == 0 && fieldingSide == 1) {
				if (opponentCharacter == 3 && (calculatedShot == 1 || calculatedShot == 13)
						&& (ballSprite.getFrame() == 8)) {
					if (calculatedShot == 1 && keeperDived)
						hitEffectSprite.setPosition(125, 135);
					else if (calculatedShot == 13)
						hitEffectSprite.setPosition(120, 108);

					// The opponent's character 3 is hit on shot 1 only while it plays animation 3,
					// and on shot 13 in any case, both at ballSprite frame 8. Otherwise, once
					// animation 3 has finished, it returns to animation 1.
					if (calculatedShot == 1 && opponentSprite.getState() == 3) {
						hitEffectSprite.setState(25);
						opponentSprite.setState(11);
						System.out
								.println("when_the_character_gets_hit.amr");
					} else if (calculatedShot == 13) {
						hitEffectSprite.setState(25);
						System.out.println("when_the_character_gets_hit.amr");
					}

				} else if (opponentCharacter == 3
						&& opponentSprite.getState() == 3
						&& (calculatedShot != 1 && calculatedShot != 13)
						&& opponentSprite.isAnimationFinished()) {
					opponentSprite.setState(1);
				}
			} else if (battingSide == 1 && fieldingSide == 0) {
				if (userCharacter == 3
						&& (ballSprite.getFrame() == 8)
						&& ((userSprite.getState() == 3 && calculatedShot == 1)
								|| calculatedShot == 13)) {

					if (calculatedShot == 1 && keeperDived)
						hitEffectSprite.setPosition(125, 135);
					else if (calculatedShot == 13)
						hitEffectSprite.setPosition(120, 108);

					// On the user side, shot 1 also needs keeperDived before the hit is
					// shown.
					if (calculatedShot == 1 && keeperDived) {
						hitEffectSprite.setState(25);
						userSprite.setState(11);
						System.out.println("when_the_character_gets_hit.amr");
					} else if (calculatedShot == 13) {
						hitEffectSprite.setState(25);
						System.out.println("when_the_character_gets_hit.amr");
					}
					System.out.println("\n Modified 1 ");
				} else if (userCharacter == 3
						&& userSprite.getState() == 3
						&& (calculatedShot != 1 && calculatedShot != 13)
						&& userSprite.isAnimationFinished()) {
					userSprite.setState(1);
				}
			}

			if (battingSide == 0 && fieldingSide == 1) {
				if (opponentCharacter == 1 && calculatedShot == 7
						&& ballSprite.getFrame() == 8) {
					System.out.println("OPPONENT g_iCharacterKid_when_the_character_gets_hit.amr");
				}
			} else if (battingSide == 1 && fieldingSide == 0) {
				if (userCharacter == 1 && calculatedShot == 7
						&& ballSprite.getFrame() == 8) {
					System.out.println("USER g_iCharacterKid_when_the_character_gets_hit.amr");
				}

			}

			ballSprite.update();
			opponentSprite.update();
			userSprite.update();
			// The extra frog sprites are advanced only for a side that uses character 4. If both
			// sides do, only the opponent's pair is advanced.
			if (opponentCharacter == 4) {
				leftKeeper.update();
				farKeeper.update();
			} else if (userCharacter == 4) {
				frogSpriteA.update();
				frogSpriteB.update();
			}

			markerSprite.update();
			hitEffectSprite.update();

			if (battingSide == 0 && fieldingSide == 1) {
				// The flying dino animates only while flyingDinoX is under 340; from -40 it reaches its stop
				// at 355 after 79 steps.
				if (opponentCharacter == 5 && flyingDinoX < 340) {
					flyingDinoSprite.update();
				}
			}
			if (battingSide == 1 && fieldingSide == 0) {
				if (userCharacter == 5 && flyingDinoX < 340) {
					flyingDinoSprite.update();
				}
			}

			break;

		case 4:
			if ((GameHost.pressedKeys & 0x404) != 0) {
				// The menu cursor wraps in both directions over menuLabels.
				menuIndex--;
				if (menuIndex < 0)
					menuIndex = menuLabels.length - 1;
			} else if ((GameHost.pressedKeys & 0x900) != 0) {
				menuIndex++;
				if (menuIndex > menuLabels.length - 1)
					menuIndex = 0;
			}

			if ((GameHost.pressedKeys & 0x4020) != 0) {
				switch (menuIndex) {
				case 0:

					setState(3);

					break;

				case 1:

					// A new game drops the match sprites, resets the kick state, stores the scores
					// and reruns state 0 with reloadPending set. With imagesLoaded still true,
					// loading skips the image steps and reinitialises into state 15.
					ballSprite = null;
					markerSprite = null;
					hitEffectSprite = null;
					flyingDinoSprite = null;
					opponentSprite = null;
					leftKeeper = null;
					farKeeper = null;
					userSprite = null;
					frogSpriteA = null;
					frogSpriteB = null;
					loadProgress = 0;
					reloadPending = true;

					kickFrame = 0;
					userKickTimer = 0;
					opponentKickTimer = 0;
					frogTimer = 0;
					leftFrogEntering = false;
					frogStep = 0;
					rightFrogEntering = false;
					timePanelRising = false;
					strikerRising = false;
					kickPlaying = false;
					timeBarRunning = false;
					aimActive = false;
					powerBarRising = true;
					aimMovingRight = true;
					strikerY = 330;
					strikerSpeed = 14;
					timePanelSpeed = 10;
					timePanelY = 330;
					timeBarWidth = 0;
					shotPower = strikerY + 9;
					aimAngle = 360;
					bonusLevel = 0;
					opponentIndex = 0;

					currentUser = 0;
					totalScore = 0;
					maxCharacterIndex = 0;
					PenaltyKicksCanvas.scoreStore.save();

					System.out.println("00");
					// A new GameScreen is made and stored on GameHost only when images were never
					// loaded. This instance still makes the state change below.
					if (!(GameHost.imagesLoaded)) {
						System.out.println("01");
						try {
							GameHost.gameScreen = new GameScreen(canvas);
							selectedLevel = 1;
						} catch (Exception e) {
							System.out.println("error in creation game object menu class" + e);
						}
					}
					System.out.println("02");
					setState(0);
					System.out.println("03");
					GameHost.inGame = 1;

					break;

				case 2:
					navigatingAway = true;
					GameHost.inGame = 0;
					PenaltyKicksCanvas.setScreen(4);
					System.out.println("HOW2PLAY_PAGE frm GameScreen");
					break;

				case 3:
					navigatingAway = true;
					GameHost.inGame = 0;
					PenaltyKicksCanvas.setScreen(7);
					System.out.println("ABOUT_PAGE frm GameScreen");
					break;

				case 4:
					navigatingAway = true;
					GameHost.inGame = 0;
					PenaltyKicksCanvas.setScreen(8);
					System.out.println("EXIT_PAGE frm GameScreen");
					break;
				}

				return;
			}

			break;

		case 5:
			if ((GameHost.pressedKeys & 0x4020) != 0) {
				setState(2);
				return;
			}

			break;

		case 6:
			if ((GameHost.pressedKeys & 0x4020) != 0) {
				GameHost.records.beginScoreEntry(totalScore);
				// savedLevel only grows: it takes selectedLevel when that is equal or higher.
				if (selectedLevel >= PenaltyKicksCanvas.savedLevel) {
					PenaltyKicksCanvas.savedLevel = selectedLevel;
				}
				reloadPending = true;
				setState(10);

				return;
			}
			break;

		case 7:
			if ((GameHost.pressedKeys & 0x4020) != 0) {
				setState(9);
				return;
			}
			break;

		case 8:
			if ((GameHost.pressedKeys & 0x4020) != 0) {
				GameHost.records.beginScoreEntry(totalScore);
				if (selectedLevel >= PenaltyKicksCanvas.savedLevel) {
					PenaltyKicksCanvas.savedLevel = selectedLevel;
				}
				reloadPending = true;
				setState(10);

				return;
			}
			break;

		case 9:
			break;

		case 10:
			// Going back through state 0 with reloadPending set reinitialises and lands in state
			// 15 after the 18 waiting steps.
			GameHost.inGame = 0;
			loadProgress = 0;
			setState(0);

			break;

		case 14:

			if ((GameHost.pressedKeys & 0x2000) != 0) {

				if (chooseCharacterIndex == 7) {
					chooseCharacterIndex = 0;
				} else {
					chooseCharacterIndex++;
				}
				currentUser = chooseCharacterIndex;
				System.out.println("\n\nRMS SAVE :- g_iCurrentUser=g_iChooseCharacterIndex;\n\n");
				PenaltyKicksCanvas.scoreStore.save();
				System.out.println("\n\n g_iChooseCharacterIndex "
						+ chooseCharacterIndex + "\n\n");
				if (descriptionLines.size() != 0) {
					descriptionLines.removeAllElements();

				}
				currentLine = 0;

			}

			if ((GameHost.pressedKeys & 0x1000) != 0) {
				if (chooseCharacterIndex == 0) {
					chooseCharacterIndex = 7;
				} else {
					chooseCharacterIndex--;
				}
				currentUser = chooseCharacterIndex;
				System.out.println("\n\nRMS SAVE :- g_iCurrentUser=g_iChooseCharacterIndex;\n\n");
				PenaltyKicksCanvas.scoreStore.save();
				if (descriptionLines.size() != 0) {
					descriptionLines.removeAllElements();

				}
				currentLine = 0;
				// Only the backward key also resets typingCountdown and typingSkipped.
				typingCountdown = 2;
				typingSkipped = false;

			}

			if ((GameHost.pressedKeys & 0x10000) != 0) {

				setState(20);
				return;
			}
			break;

		case 15:

			// Demo block, run only with fieldingSide 3. delayFrames counts only while ticking.
			// Step 5 arms the aim, and from delayLimit on the scripted kick runs.
			if (battingSide == 0 && fieldingSide == 3) {
				if (ticking) {
					delayFrames++;
				}
				if (delayFrames == 5) {

					shotTaken = false;
					timePanelRising = true;
					buttonX = -50;
					timeBarWidth = 0;

					selectedShot = -1;
					downArrowY = 245;
					buttonLeaving = false;
					aimAngle = 360;
					shotPower = strikerY + 9;
				}

				if (delayFrames >= delayLimit) {

					roundCounter++;

					// Once endCounter has passed 40 it keeps counting here every frame,
					// whatever the aim state.
					if (endCounter > 40) {
						endCounter++;
					}

					if (ballSprite.getState() == 1 && ballSprite.getFrame() == 6) {
						cavemanSprite.setState(6);
					}

					if (!shotTaken && !timePanelRising && !strikerRising) {
						endCounter++;

						// The second counted frame picks the shot, shot 1 when tutorialBoxOpen is
						// set. Past 40 the shot is taken and the striker falls.
						if (endCounter == 2) {
							if (tutorialBoxOpen) {
								selectedShot = 1;
							} else {
								selectedShot = calculateShot();
							}
							timeBarRunning = false;
							aimActive = false;
						}

						if (endCounter > 40) {
							shotTaken = true;
							strikerFalling = true;

						}

					}

				}

				cavemanSprite.update();
				ballSprite.update();
			}

			if ((GameHost.pressedKeys & 0x10000) != 0) {
				System.out
						.println("\n\n UPDATE DEMO_PAGE - SOFT_R\n\n g_bDemoFinished "
								+ demoFinished
								+ "\t g_bStartAngPowerAnim "
								+ aimActive);
				// The soft key is ignored until the demo has finished or the aim animation is
				// running. Leaving resets the kick state and sets the user-kick sides, so the
				// demo block stops running.
				if (demoFinished || aimActive) {
					stopDemo();

					kickFrame = 0;
					userKickTimer = 0;
					opponentKickTimer = 0;
					frogTimer = 0;
					leftFrogEntering = false;
					frogStep = 0;
					rightFrogEntering = false;
					timePanelRising = false;
					strikerRising = false;
					kickPlaying = false;
					timeBarRunning = false;
					aimActive = false;
					powerBarRising = true;
					aimMovingRight = true;
					strikerY = 330;
					strikerSpeed = 14;
					timePanelSpeed = 10;
					timePanelY = 330;
					timeBarWidth = 0;
					shotPower = strikerY + 9;
					aimAngle = 360;
					battingSide = 0;
					fieldingSide = 1;
				} else {
					return;
				}

				// menuSelection 0 (CONTINUE) goes to state 20; a new game, from NEW GAME or from
				// the controls page, goes to state 14.
				if (PenaltyKicksCanvas.menuSelection == 0) {
					setState(20);
					return;
				}
				setState(14);
			}

			break;

		case 20:
			// Going on needs currentUser not above maxCharacterIndex. Each press clears the text
			// and counts a round; only the third press resets the match and moves to state 21,
			// while the earlier ones stay in this state.
			if ((GameHost.pressedKeys & 0x10000) != 0
					&& currentUser <= maxCharacterIndex) {

				if (descriptionLines.size() != 0) {
					descriptionLines.removeAllElements();
				}
				currentLine = 0;
				typingCountdown = 2;
				charIndex = 0;
				firstVisibleLine = 0;
				typingSkipped = false;
				typedLine.setLength(0);
				versusTicks = 0;
				stripeTicks = 0;
				stripeGrowth = 0;
				versusPhase++;
				// After three rounds the match state and bonus objects are reset
				if (versusPhase == 3) {
					// Both kick counters restart from -1 here.
					userKickIndex = -1;
					opponentKickIndex = -1;
					opponentPoints = 0;
					userPoints = 0;
					wrongShotCount = 0;
					for (int i = 0; i < leftMarks.length; i++) {
						leftMarks[i] = 0;
						opponentResults[i] = 0;
					}
					versusPhase = 0;
					if (bonusLevel == 1) {

						goalSprite = null;
						for (int i = 0; i < enemies.length; i++) {
							enemies[i] = null;
							enemyBaseY[i] = 0;
						}
						needSpiderLayout = true;
						System.out.println("\n\n Spider Lines successfully reset\n\n");

					} else if (bonusLevel == 2) {
						// Bonus level 2 moves every bird and tortoise back to its start position,
						// then drops them all.
						for (int i = 0; i < tortoiseX.length; i++) {
							if (tortoiseSprites[i] != null) {
								tortoiseSprites[i].setPosition(
										tortoiseX[i], tortoiseY[i]);
							}
						}

						for (int i = 0; i < birdX.length; i++) {
							if (birdSprites[i] != null) {

								birdSprites[i].setPosition(
										birdX[i], birdYs[i]);
							}
						}

						for (int i = 0; i < birdSprites.length; i++) {
							if (birdSprites[i] != null) {

								birdSprites[i] = null;

							}

						}

						for (int i = 0; i < tortoiseSprites.length; i++) {
							if (tortoiseSprites[i] != null) {

								tortoiseSprites[i] = null;

							}
						}
						System.out
								.println("\n\n spriteBird n spriteTortoise object setPosition Done successfully\n\n");

					} else if (bonusLevel == 3) {

						dinoShadow = null;
						dinoSprite = null;
						System.out.println("\n\n Dyno object successfully NULLED\n\n");
					}
					setState(21);
					return;
				}
			} else if ((GameHost.pressedKeys & 0x8000) != 0
					&& versusPhase == 0) {
				// Going back to character select is allowed only while versusPhase is 0.
				if (descriptionLines.size() != 0) {
					descriptionLines.removeAllElements();
				}
				currentLine = 0;
				typingCountdown = 2;
				firstVisibleLine = 0;
				charIndex = 0;
				versusTicks = 0;
				typingSkipped = false;
				typedLine.setLength(0);
				stripeGrowth = 0;
				stripeTicks = 0;
				setState(14);
				return;
			}

			// A select press sets typingSkipped only once stripeGrowth is above 18.
			if ((GameHost.pressedKeys & 0x4020) != 0
					&& stripeGrowth > 18) {
				typingSkipped = true;
				return;
			}

			break;

		case 21:
			cavemanSprite.update();
			if ((GameHost.pressedKeys & 0x4020) != 0) {
				// The match starts only after matchLoaded is set. Both kickers start at 120,233
				// and the banner starts sliding in.
				if (matchLoaded) {
					userSprite.setPosition(120, 233);
					opponentSprite.setPosition(120, 233);
					bannerSlidingIn = true;
					bannerSlidingOut = false;
					setState(3);

					return;

				}
			}

			break;
		}
	}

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
      PenaltyKicksCanvas.fonts[3].drawString(g, "L O A D I N G", 115, 215, 17, true);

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
          PenaltyKicksCanvas.fonts[3].drawString(g, "LEVEL " + i, 115, 70 + i * 20, 17, true);

        }
else{
          PenaltyKicksCanvas.fonts[2].drawString(g, "LEVEL " + i, 115, 70 + i * 20, 17, true);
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
        shakeFrame += 1;
        if (shakeFrame < 1) {
          g.translate(0, 10);
        } else if (shakeFrame < 2) {
          g.translate(0, -8);
        }
        else if (shakeFrame < 3) {
          g.translate(0, 6);
        }
        else if (shakeFrame < 4) {
          g.translate(0, -5);
        }
        else if (shakeFrame < 5) {
          g.translate(0, 4);
        }
        else if (shakeFrame < 6)
        {
          g.translate(0, -3);
        }
        else if (shakeFrame < 7)
        {
          g.translate(0, 2);
        }
        else if (shakeFrame < 8)
        {
          g.translate(0, -1);
        }
        else if (shakeFrame < 9)
        {
          g.translate(0, 0);
        }
      }
      else if ((userCharacter == 3) && (userSprite.getState() == 0) && (userSprite.getFrame() >= 3))
      {
        shakeFrame += 1;
        if (shakeFrame < 1) {
          g.translate(0, 10);
        } else if (shakeFrame < 2) {
          g.translate(0, -8);
        }
        else if (shakeFrame < 3) {
          g.translate(0, 6);
        }
        else if (shakeFrame < 4) {
          g.translate(0, -5);
        }
        else if (shakeFrame < 5) {
          g.translate(0, 4);
        }
        else if (shakeFrame < 6)
        {
          g.translate(0, -3);
        }
        else if (shakeFrame < 7)
        {
          g.translate(0, 2);
        }
        else if (shakeFrame < 8)
        {
          g.translate(0, -1);
        }
        else if (shakeFrame < 9)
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
              leftFrogEntering = true;

              leftKeeper.setPosition(120, 233);
              leftKeeper.setState(21);
              System.out.println("ANIM_FROG_ENTRY1");
            }
          } else if ((leftKeeper.getState() == 21) && (farKeeper.getState() != 20) && (frogTimer == 0)) {
            frogStep += 1;
            if (frogStep == 12) {
              frogTimer = 1;
              frogStep = 0;
              rightFrogEntering = true;

              farKeeper.setPosition(120, 233);
              farKeeper.setState(20);
              System.out.println("ANIM_FROG_ENTRY2");
            }

          }

          // When an entering frog reaches state 1 it moves once to its side slot, x 38 on the left
          // and x 176 on the right. The flag limits the move to one time.
          if ((leftKeeper.getState() == 1) && (leftFrogEntering)) {
            leftFrogEntering = false;
            leftKeeper.setPosition(38, 233);
            System.out.println("spriteOpponentCharacter1 setPostion");
          }

          if ((farKeeper.getState() == 1) && (rightFrogEntering)) {
            rightFrogEntering = false;
            farKeeper.setPosition(176, 233);
            System.out.println("spriteOpponentCharacter2 setPostion");
          }
        }
      } else if ((battingSide == 1) && (fieldingSide == 0)) {
        // Same entry sequence for the user side, using frogSpriteA and frogSpriteB.
        if (userCharacter == 4) {
          if ((userSprite.getState() == 0) && (frogSpriteA.getState() != 21)) {
            frogTimer += 1;
            if (frogTimer == 24) {
              frogTimer = 0;
              leftFrogEntering = true;

              frogSpriteA.setPosition(120, 233);
              frogSpriteA.setState(21);
              System.out.println("ANIM_FROG_ENTRY1");
            }
          } else if ((frogSpriteA.getState() == 21) && (frogSpriteB.getState() != 20) && (frogTimer == 0)) {
            frogStep += 1;
            if (frogStep == 12) {
              frogTimer = 1;
              frogStep = 0;
              rightFrogEntering = true;

              frogSpriteB.setPosition(120, 233);
              frogSpriteB.setState(20);
              System.out.println("ANIM_FROG_ENTRY2");
            }

          }

          if ((frogSpriteA.getState() == 1) && (leftFrogEntering)) {
            leftFrogEntering = false;
            frogSpriteA.setPosition(38, 233);
            System.out.println("spriteOpponentCharacter1 setPostion");
          }

          if ((frogSpriteB.getState() == 1) && (rightFrogEntering)) {
            rightFrogEntering = false;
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
      if (((opponentIndex == 6) || (opponentIndex == 7)) && (!bonusActive)) {
        g.drawImage(bgTreeImage, 0, 62, 20);
        g.drawImage(frontTreeImage, 0, 92, 20);
        g.drawImage(rock1Image, 0, 77, 20);
        g.drawImage(rock2Image, 161, -20, 20);
        g.drawImage(rock2Image, 161, 56, 20);
        g.drawImage(rock2Image, 161, 131, 20);
      }

      if (((opponentIndex == 2) || (opponentIndex == 3)) && (!bonusActive)) {
        g.setClip(0, 0, 240, 320);
        g.drawImage(tree1Image, 13, 81, 20);
        g.drawImage(tree2Image, 88, 36, 20);
        g.drawImage(rock1Image, 0, 84, 20);
        g.drawImage(rock2Image, 161, 141, 20);
      }

      if (((opponentIndex == 0) || (opponentIndex == 1)) || (bonusActive)) {
        g.drawImage(bgTreeImage, 0, 44, 20);
        g.drawImage(groundImage, 0, 201, 20);
      }

      if (((opponentIndex == 4) || (opponentIndex == 5)) && (!bonusActive)) {
        g.drawImage(tree2Image, 107, 34, 20);
        g.drawImage(frontTreeImage, 0, 80, 20);
      }

      if (((opponentIndex == 0) || (opponentIndex == 1)) || (bonusActive)) {
        g.drawImage(frontTreeImage, 0, 50, 20);
      }

      g.setClip(0, 0, 240, 320);
      // Score board on the banner, shown for a while after a score
      if ((opponentIndex == 2) || (opponentIndex == 3)) {
        g.drawImage(adBannerImage, 160, 77, 20);
        if (bannerScoreShown) {
          bannerScoreTicks += 1;
          if (bannerScoreTicks < scorePopupDuration) {
            g.setColor(0);
            g.fillRect(174, 91, 48, 22);
            PenaltyKicksCanvas.fonts[1].drawString(g, "SCORE", 179, 93, 20, true);
            if (bonusActive)
              PenaltyKicksCanvas.fonts[1].drawString(g, "" + bonusScore, 175, 103, 20, true);
            else {
              PenaltyKicksCanvas.fonts[1].drawString(g, "" + totalScore, 175, 103, 20, true);
            }
          } else if (bannerScoreTicks == scorePopupDuration) {
            bannerScoreShown = false;
            bannerScoreTicks = 0;
          }
        } else {
          g.drawImage(ingameBannerImage, 174, 91, 20);
        }
      } else if ((opponentIndex == 4) || (opponentIndex == 5)) {
        g.drawImage(adBannerImage, 158, 66, 20);
        if (bannerScoreShown) {
          bannerScoreTicks += 1;
          if (bannerScoreTicks < scorePopupDuration) {
            g.setColor(0);
            g.fillRect(172, 80, 48, 22);
            PenaltyKicksCanvas.fonts[1].drawString(g, "SCORE", 177, 82, 20, true);
            if (bonusActive)
              PenaltyKicksCanvas.fonts[1].drawString(g, "" + bonusScore, 173, 92, 20, true);
            else {
              PenaltyKicksCanvas.fonts[1].drawString(g, "" + totalScore, 173, 92, 20, true);
            }
          } else if (bannerScoreTicks == scorePopupDuration) {
            bannerScoreShown = false;
            bannerScoreTicks = 0;
          }
        } else {
          g.drawImage(ingameBannerImage, 172, 80, 20);
        }
      } else if ((opponentIndex == 6) || (opponentIndex == 7)) {
        g.drawImage(adBannerImage, 71, 71, 20);
        if (bannerScoreShown) {
          bannerScoreTicks += 1;
          if (bannerScoreTicks < scorePopupDuration) {
            g.setColor(0);
            g.fillRect(85, 84, 48, 22);
            PenaltyKicksCanvas.fonts[1].drawString(g, "SCORE", 90, 86, 20, true);
            // This level pair always shows totalScore, even in a bonus round.
            PenaltyKicksCanvas.fonts[1].drawString(g, "" + totalScore, 87, 96, 20, true);
          } else if (bannerScoreTicks == scorePopupDuration) {
            bannerScoreShown = false;
            bannerScoreTicks = 0;
          }
        } else {
          g.drawImage(ingameBannerImage, 85, 84, 20);
        }
      }

      if (((opponentIndex == 4) || (opponentIndex == 5)) && (!bonusActive)) {
        g.setClip(0, 0, 240, 320);
        g.drawImage(rock1Image, -20, 0, 20);
        g.drawImage(rock1Image, 0, 76, 20);
        g.drawImage(rock2Image, 161, 146, 20);
      }

      if (((opponentIndex == 0) || (opponentIndex == 1)) || (bonusActive)) {
        g.drawImage(house1Image, 0, 180, 20);
        g.drawImage(house2Image, 139, 160, 20);
      }

      g.setClip(0, 0, 240, 320);

      if ((opponentIndex == 0) || (opponentIndex == 1)) {
        g.drawImage(adBannerImage, 5, 70, 20);
        if (bannerScoreShown) {
          bannerScoreTicks += 1;
          if (bannerScoreTicks < scorePopupDuration) {
            g.setColor(0);
            g.fillRect(19, 84, 48, 22);
            PenaltyKicksCanvas.fonts[1].drawString(g, "SCORE", 24, 86, 20, true);
            if (bonusActive)
              PenaltyKicksCanvas.fonts[1].drawString(g, "" + bonusScore, 20, 96, 20, true);
            else {
              PenaltyKicksCanvas.fonts[1].drawString(g, "" + totalScore, 20, 96, 20, true);
            }
          } else if (bannerScoreTicks == scorePopupDuration) {
            bannerScoreShown = false;
            bannerScoreTicks = 0;
          }
        } else {
          g.drawImage(ingameBannerImage, 19, 84, 20);
        }

      }
 
      // The ball sprite is painted here, behind the goalpost, once its frame passes 8. Up to
      // frame 8 it is painted later, after the grass, so it sits in front. This call is skipped
      // while markerShown, in bonus rounds, or when fieldingSide is 3.
      if (ballSprite.getFrame() > 8) {
        if ((!markerShown) && (!bonusActive) && (fieldingSide != 3))
          ballSprite.paint(g);
        g.setClip(0, 0, 240, 320);
      }

      if ((bonusActive) || (fieldingSide == 3)) {
        ;
      }
      else {
        g.drawImage(goalpostImage, 17, 122, 20);

         // Frame 8 clears kickSaved, and the blink checks below require it to be false.
         if (ballSprite.getFrame() == 8) {
          kickSaved = false;
        }
         // Blink the goalpost after a kick
         if ((ballSprite.getState() >= 9) && (ballSprite.getState() <= 19) && (ballSprite.getFrame() >= 9) && (!goalpostBlinkDone) && (!kickSaved))
        {
          flashTimer += 1;
          if (flashTimer == 15) {
            goalpostBlinkDone = true;
            flashTimer = 0;
          }
          if (flashTimer % 2 == 0)
            g.drawImage(goalpostRedImage, 17, 122, 20);
        }
        else if ((ballSprite.getState() >= 0) && (ballSprite.getState() <= 8) && (ballSprite.getFrame() >= 9) && (!goalpostBlinkDone) && (!kickSaved))
        {
          flashTimer += 1;
          if (flashTimer == 15) {
            goalpostBlinkDone = true;
            flashTimer = 0;
          }
          if (flashTimer % 2 == 0)
            g.drawImage(goalpostGreenImage, 17, 122, 20);
        }
      }

      // With markerShown, the keeper sprites are painted before the grass strip, followed by
      // markerSprite. Without it, the block below paints the same keepers but no markerSprite. Keepers
      // show only once userKickTimer or opponentKickTimer exceeds 1. Characters 4, 6 and 8 get no markerSprite
      // here.
      if (markerShown) {
        if ((battingSide == 0) && (fieldingSide == 1)) {
          if (userKickTimer > 1) {
            if (opponentCharacter == 4) {
              leftKeeper.paint(g);
              farKeeper.paint(g);
            }
            opponentSprite.paint(g);
          }

        }
        else if ((battingSide == 1) && (fieldingSide == 0)) {
          if (opponentKickTimer > 1) {
            userSprite.paint(g);
            if (userCharacter == 4) {
              frogSpriteA.paint(g);
              frogSpriteB.paint(g);
            }

          }

        }

        g.setClip(0, 0, 240, 320);
        if ((battingSide == 0) && (fieldingSide == 1)) {
          if ((opponentCharacter != 4) && (opponentCharacter != 6) && (opponentCharacter != 8)) {
            markerSprite.paint(g);
          }

        }
        else if ((battingSide == 1) && (fieldingSide == 0) && 
          (userCharacter != 4) && (userCharacter != 6) && (userCharacter != 8)) {
          markerSprite.paint(g);
        }

        g.setClip(0, 0, 240, 320);
      }

      if (!markerShown) {
        if ((battingSide == 0) && (fieldingSide == 1)) {
          if (userKickTimer > 1) {
            if (opponentCharacter == 4) {
              leftKeeper.paint(g);
              farKeeper.paint(g);
            }
            opponentSprite.paint(g);
          }

        }
        else if ((battingSide == 1) && (fieldingSide == 0))
        {
          if (opponentKickTimer > 1) {
            userSprite.paint(g);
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
      // timeBarWidth reaches 110.
      if ((bonusActive) && (phase >= introTicks) && (timeBarWidth < 110))
      {
        paintBonus(g);
      }

      g.setClip(0, 0, 240, 320);
      g.drawImage(bgGrassImage, 0, 220, 20);
      g.drawImage(middleGrassImage, 0, 244, 20);

      if ((ballSprite.getFrame() <= 8) && (!bonusActive) && (fieldingSide != 3)) {
        ballSprite.paint(g);
        g.setClip(0, 0, 240, 320);
      }

      // All three bonus levels share one rule: the ballSprite shows until frame 8 and disappears as
      // soon as a hit sets bonusHalt.
      if ((bonusActive) && (phase >= introTicks)) {
        if (bonusLevel == 1) {
          if ((!bonusHalt) && (ballSprite.getFrame() < 8)) {
            ballSprite.paint(g);
          }
        } else if (bonusLevel == 2) {
          if ((!bonusHalt) && (ballSprite.getFrame() < 8))
            ballSprite.paint(g);
        } else if (bonusLevel == 3) {
          if ((!bonusHalt) && (ballSprite.getFrame() < 8)) {
            ballSprite.paint(g);
          }
        }
      }

      g.setClip(0, 0, 240, 320);

      g.drawImage(frontGrassImage, 0, 302, 20);

      if ((bonusActive) && (phase >= introTicks) && (timeBarWidth < 110)) {
        if ((demoRunCount < 2) || (fieldingSide != 3)) {
          paintStriker(g);
        }
        if ((demoRunCount < 2) || (fieldingSide != 3)) {
          paintTimePanel(g);
        }

        // Floating points popup
        if ((scorePopupShowing) || (bonusPopup1500) || (bonusPopup500)) {
          if (scorePopupShowing) {
            if (popupY > -20) {
              g.setColor(0, 255, 0);
              g.setFont(boldFont);
              PenaltyKicksCanvas.fonts[3].drawString(g, "" + lastPoints, popupX, popupY, 17, true);
              popupY -= 6;
            } else {
              scorePopupShowing = false;
            }
          } else if (bonusPopup1500) {
            if (popupY > -20) {
              g.setColor(0, 255, 0);
              g.setFont(boldFont);
              PenaltyKicksCanvas.fonts[2].drawString(g, "1500", popupX, popupY, 17, true);
              popupY -= 5;
            } else {
              bonusPopup1500 = false;
            }
          } else if (bonusPopup500) {
            if (popupY > -20) {
              g.setColor(0, 255, 0);
              g.setFont(boldFont);
              PenaltyKicksCanvas.fonts[3].drawString(g, "500", popupX, popupY, 17, true);
              popupY -= 6;
            } else {
              bonusPopup500 = false;
            }
          }

        }

        if (bonusLevel == 1) {
          for (int i = 0; i < 12; i++)
          {
            // A y of -900 marks an enemy already scored this round, and that y is not
            // advanced again.
            if ((enemyY[i] < enemyBaseY[i]) && (enemyY[i] != -900))
            {
              enemyY[i] += 5;
            }
            // An enemy is hidden once its y is within 5 of its base y, e.g. base 40 hides it
            // at 35. A scored enemy has its x set to 0, so this check leaves it visible.
            if (((enemyY[i] >= enemyBaseY[i]) || (enemyY[i] + 5 >= enemyBaseY[i])) && (enemyX[i] != 0)) {
              enemies[i].visible = false;
            }
          }

          // A kick scores on an enemy only on ballSprite frame 8, only while that enemy is hidden,
          // and only when enemies[i].slot matches the shot. The slot is selectedShot + 1 except
          // for shots 13 and 14. Points come from pointValues, e.g. shot 4 gives 1000. Each hit
          // marks the enemy scored (x 0, y -900) and shows it again with hit set. It
          // also adds to bonusScore, opens both popups and moves hitEffectSprite, markerSprite and
          // goalSprite to the hit spot. Shots 3, 4, 5, 10 and 18 set dinoHit with goalSprite state
          // 5. Shots 12 to 16 set dinoRunning with state 1. The rest set dinoHitLingerFlag with state
          // 6 or 4.
          for (int i = 0; i < 12; i++) {
              if ((ballSprite.getFrame() == 8) && (selectedShot == 4) && (!enemies[i].visible) && (enemies[i].slot == 5)) {
                scorePopupShowing = true;
                enemies[i].hit = true;
                lastPoints = pointValues[4];

                popupX = 130;
                popupY = 170;
                enemyX[i] = 0;
                enemyY[i] = -900;
                enemies[i].visible = true;
                dinoHit = true;
                slotDrawCount = 0;
                bannerScoreShown = true;
                bonusScore += pointValues[4];

                hitEffectSprite.setPosition(131, 170);
                hitEffectSprite.setState(25);
                markerSprite.setPosition(128, 237);
                markerSprite.setState(23);
                goalSpriteY = (enemies[i].posY + 135);
                goalSpriteX = (enemies[i].posX + 10);
                goalSprite.setPosition(goalSpriteX, goalSpriteY);
                goalSprite.setState(5);
                System.out.println("coli5"); } 
              else if ((ballSprite.getFrame() == 8) && (selectedShot == 5) && (!enemies[i].visible) && (enemies[i].slot == 6)) {
                lastPoints = pointValues[5];
                enemies[i].hit = true;

                scorePopupShowing = true;

                popupX = 180;
                popupY = 177;
                enemyX[i] = 0;
                enemyY[i] = -900;
                System.out.println("coli6");
                slotDrawCount = 0;
                enemies[i].visible = true;
                dinoHit = true;
                bonusScore += pointValues[5];
                bannerScoreShown = true;

                hitEffectSprite.setPosition(178, 180);
                hitEffectSprite.setState(25);
                markerSprite.setPosition(173, 237);
                markerSprite.setState(23);
                goalSpriteY = (enemies[i].posY + 135);
                goalSpriteX = enemies[i].posX;

                goalSprite.setPosition(goalSpriteX, goalSpriteY);
                goalSprite.setState(5);
              } else if ((ballSprite.getFrame() == 8) && (selectedShot == 18) && (!enemies[i].visible) && (enemies[i].slot == 19)) {
                lastPoints = pointValues[18];
                enemies[i].hit = true;

                scorePopupShowing = true;
                popupX = 210;
                popupY = 164;
                enemyX[i] = 0;
                enemyY[i] = -900;
                enemies[i].visible = true;
                dinoHit = true;
                slotDrawCount = 0;
                bonusScore += pointValues[18];
                bannerScoreShown = true;

                hitEffectSprite.setPosition(210, 164);
                hitEffectSprite.setState(25);
                markerSprite.setPosition(215, 237);
                markerSprite.setState(23);
                goalSpriteY = (enemies[i].posY + 135);
                goalSpriteX = enemies[i].posX;
                goalSprite.setPosition(goalSpriteX, goalSpriteY);
                goalSprite.setState(5);
              } else if ((ballSprite.getFrame() == 8) && (selectedShot == 10) && (!enemies[i].visible) && (enemies[i].slot == 11)) {
                lastPoints = pointValues[10];
                enemies[i].hit = true;

                scorePopupShowing = true;
                popupX = 20;
                popupY = 173;
                enemyX[i] = 0;
                enemyY[i] = -900;

                popupX = 20;
                popupY = 173;

                enemies[i].visible = true;
                dinoHit = true;
                slotDrawCount = 0;
                bonusScore += pointValues[10];
                bannerScoreShown = true;

                hitEffectSprite.setPosition(20, 173);
                hitEffectSprite.setState(25);
                markerSprite.setPosition(25, 237);
                markerSprite.setState(23);
                goalSpriteY = (enemies[i].posY + 135);
                goalSpriteX = (enemies[i].posX + 5);
                goalSprite.setPosition(goalSpriteX, goalSpriteY);
                goalSprite.setState(5);
                System.out.println("coli11"); } 
              else if ((ballSprite.getFrame() == 8) && (selectedShot == 3) && (!enemies[i].visible) && (enemies[i].slot == 4)) {
                lastPoints = pointValues[3];
                enemies[i].hit = true;

                scorePopupShowing = true;
                popupX = 67;
                popupY = 175;
                enemyX[i] = 0;
                enemyY[i] = -900;
                slotDrawCount = 0;
                enemies[i].visible = true;
                dinoHit = true;

                markerSprite.setPosition(69, 237);
                markerSprite.setState(23);
                goalSpriteY = (enemies[i].posY + 135);
                goalSpriteX = (enemies[i].posX + 20);

                bonusScore += pointValues[3];
                bannerScoreShown = true;

                hitEffectSprite.setPosition(68, 172);
                hitEffectSprite.setState(25);
                goalSprite.setPosition(goalSpriteX, goalSpriteY);
                goalSprite.setState(5);
                System.out.println("coli4"); } 
              else if ((ballSprite.getFrame() == 8) && (selectedShot == 7) && (!enemies[i].visible) && (enemies[i].slot == 8)) {
                lastPoints = pointValues[7];

                bonusScore += pointValues[7];
                bannerScoreShown = true;

                scorePopupShowing = true;
                enemies[i].hit = true;
                popupX = 137;
                popupY = 200;
                enemyX[i] = 0;
                enemyY[i] = -900;
                slotDrawCount = 0;
                dinoHitLingerFlag = true;

                enemies[i].visible = true;

                hitEffectSprite.setPosition(127, 210);
                goalSpriteY = (enemies[i].posY + 130);
                goalSpriteX = enemies[i].posX;
                hitEffectSprite.setState(25);

                markerSprite.setPosition(128, 237);
                markerSprite.setState(24);

                goalSprite.setPosition(enemies[i].posX, enemies[i].posY + 30);
                goalSprite.setState(6);
                System.out.println("coli8"); } 
              else if ((ballSprite.getFrame() == 8) && (selectedShot == 8) && (!enemies[i].visible) && (enemies[i].slot == 9)) {
                lastPoints = pointValues[8];

                bonusScore += pointValues[8];
                bannerScoreShown = true;

                enemies[i].hit = true;
                scorePopupShowing = true;
                popupX = 175;
                popupY = 201;
                enemyX[i] = 0;
                enemyY[i] = -900;
                slotDrawCount = 0;
                dinoHitLingerFlag = true;

                enemies[i].visible = true;

                hitEffectSprite.setPosition(180, 210);
                hitEffectSprite.setState(25);
                markerSprite.setPosition(175, 237);
                goalSpriteY = (enemies[i].posY + 130);
                goalSpriteX = (enemies[i].posX + 10);
                markerSprite.setState(24);

                goalSprite.setPosition(enemies[i].posX + 10, enemies[i].posY + 30);
                goalSprite.setState(6);
                System.out.println("coli9"); } 
              else if ((ballSprite.getFrame() == 8) && (selectedShot == 19) && (!enemies[i].visible) && (enemies[i].slot == 20)) {
                lastPoints = pointValues[19];

                bonusScore += pointValues[19];
                bannerScoreShown = true;

                enemies[i].hit = true;
                scorePopupShowing = true;
                popupX = 218;
                popupY = 200;
                enemyX[i] = 0;
                enemyY[i] = -900;
                slotDrawCount = 0;
                dinoHitLingerFlag = true;

                enemies[i].visible = true;

                hitEffectSprite.setPosition(213, 205);
                goalSpriteY = (enemies[i].posY + 130);
                goalSpriteX = enemies[i].posX;
                hitEffectSprite.setState(25);

                markerSprite.setPosition(220, 237);
                markerSprite.setState(24);

                goalSprite.setPosition(enemies[i].posX, enemies[i].posY + 30);
                goalSprite.setState(6);
                System.out.println("coli20"); } 
              else if ((ballSprite.getFrame() == 8) && (selectedShot == 6) && (!enemies[i].visible) && (enemies[i].slot == 7)) {
                lastPoints = pointValues[6];

                bonusScore += pointValues[6];
                bannerScoreShown = true;

                enemies[i].hit = true;
                scorePopupShowing = true;
                popupX = 47;
                popupY = 201;
                enemyX[i] = 0;
                enemyY[i] = -900;
                dinoHitLingerFlag = true;
                slotDrawCount = 0;
                enemies[i].visible = true;

                hitEffectSprite.setPosition(60, 210);
                hitEffectSprite.setState(25);
                markerSprite.setPosition(54, 237);

                goalSpriteY = (enemies[i].posY + 130);
                goalSpriteX = (enemies[i].posX + 20);
                markerSprite.setState(24);

                goalSprite.setPosition(enemies[i].posX + 20, enemies[i].posY + 30);
                goalSprite.setState(6);
                System.out.println("coli7"); } 
              else if ((ballSprite.getFrame() == 8) && (selectedShot == 9) && (!enemies[i].visible) && (enemies[i].slot == 10)) {
                lastPoints = pointValues[9];

                bonusScore += pointValues[9];
                bannerScoreShown = true;

                enemies[i].hit = true;
                scorePopupShowing = true;
                popupX = 28;
                popupY = 200;
                enemyX[i] = 0;
                enemyY[i] = -900;
                dinoHitLingerFlag = true;
                slotDrawCount = 0;
                enemies[i].visible = true;

                hitEffectSprite.setPosition(23, 210);
                hitEffectSprite.setState(25);
                markerSprite.setPosition(23, 237);

                goalSpriteY = (enemies[i].posY + 130);
                goalSpriteX = (enemies[i].posX + 15);
                markerSprite.setState(24);

                goalSprite.setPosition(enemies[i].posX + 10, enemies[i].posY + 30);
                goalSprite.setState(6);
                System.out.println("coli10"); } 
              else if ((ballSprite.getFrame() == 8) && (selectedShot == 0) && (!enemies[i].visible) && (enemies[i].slot == 1)) {
                lastPoints = pointValues[0];

                bonusScore += pointValues[0];
                bannerScoreShown = true;

                enemies[i].hit = true;
                scorePopupShowing = true;
                popupX = 64;
                popupY = 139;
                enemyX[i] = 0;
                enemyY[i] = -900;
                System.out.println("coli1");
                dinoHitLingerFlag = true;
                slotDrawCount = 0;
                enemies[i].visible = true;

                hitEffectSprite.setPosition(75, 155);
                goalSpriteY = (enemies[i].posY + 135);
                goalSpriteX = (enemies[i].posX + 20);
                hitEffectSprite.setState(25);

                markerSprite.setPosition(65, 237);
                markerSprite.setState(22);

                goalSprite.setPosition(enemies[i].posX + 18, enemies[i].posY + 95);
                goalSprite.setState(4); } 
              else if ((ballSprite.getFrame() == 8) && (selectedShot == 1) && (!enemies[i].visible) && (enemies[i].slot == 2)) {
                lastPoints = pointValues[1];

                bonusScore += pointValues[1];
                bannerScoreShown = true;

                enemies[i].hit = true;
                scorePopupShowing = true;
                popupX = 124;
                popupY = 139;
                enemyX[i] = 0;
                enemyY[i] = -900;
                System.out.println("coli2");
                dinoHitLingerFlag = true;
                slotDrawCount = 0;
                enemies[i].visible = true;

                hitEffectSprite.setPosition(124, 147);
                hitEffectSprite.setState(25);

                markerSprite.setPosition(130, 237);

                goalSpriteY = (enemies[i].posY + 130);
                goalSpriteX = enemies[i].posX;
                markerSprite.setState(22);

                goalSprite.setPosition(enemies[i].posX + 5, enemies[i].posY + 100);
                goalSprite.setState(4); } 
              else if ((ballSprite.getFrame() == 8) && (selectedShot == 2) && (!enemies[i].visible) && (enemies[i].slot == 3)) {
                lastPoints = pointValues[2];

                bonusScore += pointValues[2];
                bannerScoreShown = true;

                enemies[i].hit = true;
                scorePopupShowing = true;
                popupX = 180;
                popupY = 141;
                enemyX[i] = 0;
                enemyY[i] = -900;
                System.out.println("coli3");
                dinoHitLingerFlag = true;
                slotDrawCount = 0;
                enemies[i].visible = true;

                hitEffectSprite.setPosition(177, 141);
                goalSpriteY = (enemies[i].posY + 135);
                goalSpriteX = (enemies[i].posX + 20);
                hitEffectSprite.setState(25);

                markerSprite.setPosition(182, 237);
                markerSprite.setState(22);

                goalSprite.setPosition(enemies[i].posX + 10, enemies[i].posY + 135);
                goalSprite.setState(4); } 
              else if ((ballSprite.getFrame() == 8) && (selectedShot == 16) && (!enemies[i].visible) && (enemies[i].slot == 17)) {
                lastPoints = pointValues[16];

                bonusScore += pointValues[16];
                bannerScoreShown = true;

                enemies[i].hit = true;
                scorePopupShowing = true;
                popupX = 209;
                popupY = 122;
                enemyX[i] = 0;
                enemyY[i] = -900;
                System.out.println("coli17");

                enemies[i].visible = true;
                dinoRunning = true;
                dinoRunTicks = 0;
                slotDrawCount = 0;
                hitAnimTicks = 0;

                goalSpriteY = (enemies[i].posY + 135);
                goalSpriteX = enemies[i].posX;

                hitEffectSprite.setPosition(217, 121);
                hitEffectSprite.setState(25);

                markerSprite.setPosition(207, 237);
                markerSprite.setState(22);

                goalSprite.setPosition(enemies[i].posX, enemies[i].posY + 135);
                goalSprite.setState(1); } 
              else if ((ballSprite.getFrame() == 8) && (selectedShot == 17) && (!dinoRunning) && (!enemies[i].visible) && (enemies[i].slot == 18)) {
                lastPoints = pointValues[17];

                bonusScore += pointValues[17];
                bannerScoreShown = true;

                enemies[i].hit = true;
                scorePopupShowing = true;
                popupX = 215;
                popupY = 140;
                enemyX[i] = 0;
                enemyY[i] = -900;
                System.out.println("coli18");

                dinoHitLingerFlag = true;
                dinoRunTicks = 0;
                slotDrawCount = 0;
                enemies[i].visible = true;

                hitEffectSprite.setPosition(215, 160);
                hitEffectSprite.setState(25);

                markerSprite.setPosition(220, 237);

                goalSpriteY = (enemies[i].posY + 135);
                goalSpriteX = enemies[i].posX;
                markerSprite.setState(22);

                goalSprite.setPosition(enemies[i].posX, enemies[i].posY + 100);
                goalSprite.setState(4); } 
              else if ((ballSprite.getFrame() == 8) && (selectedShot == 15) && (!enemies[i].visible) && (enemies[i].slot == 16)) {
                lastPoints = pointValues[15];

                bonusScore += pointValues[15];
                bannerScoreShown = true;

                enemies[i].hit = true;
                scorePopupShowing = true;
                popupX = 178;
                popupY = 112;
                enemyX[i] = 0;
                enemyY[i] = -900;

                enemies[i].visible = true;
                dinoRunning = true;
                dinoRunTicks = 0;
                hitAnimTicks = 0;
                slotDrawCount = 0;

                hitEffectSprite.setPosition(176, 120);
                hitEffectSprite.setState(25);

                markerSprite.setPosition(176, 237);
                goalSpriteY = (enemies[i].posY + 135);
                goalSpriteX = enemies[i].posX;
                markerSprite.setState(22);

                goalSprite.setPosition(enemies[i].posX, enemies[i].posY + 135);
                goalSprite.setState(1);
                System.out.println("coli16"); } 
              else if ((ballSprite.getFrame() == 8) && (selectedShot == 13) && (!enemies[i].visible) && (enemies[i].slot == 15)) {
                lastPoints = pointValues[14];

                bonusScore += pointValues[14];
                bannerScoreShown = true;

                enemies[i].hit = true;
                scorePopupShowing = true;
                popupX = 125;
                popupY = 113;
                enemyX[i] = 0;
                enemyY[i] = -900;

                enemies[i].visible = true;
                dinoRunning = true;
                hitAnimTicks = 0;
                dinoRunTicks = 0;
                slotDrawCount = 0;

                hitEffectSprite.setPosition(123, 123);
                hitEffectSprite.setState(25);

                markerSprite.setPosition(126, 237);

                goalSpriteY = (enemies[i].posY + 135);
                goalSpriteX = enemies[i].posX;
                markerSprite.setState(22);

                goalSprite.setPosition(enemies[i].posX, enemies[i].posY + 135);
                goalSprite.setState(1);
                System.out.println("coli15"); } 
              else if ((ballSprite.getFrame() == 8) && (selectedShot == 14) && (!enemies[i].visible) && (enemies[i].slot == 14)) {
                lastPoints = pointValues[13];

                bonusScore += pointValues[13];
                bannerScoreShown = true;

                enemies[i].hit = true;
                scorePopupShowing = true;
                popupX = 65;
                popupY = 113;
                enemyX[i] = 0;
                enemyY[i] = -900;

                enemies[i].visible = true;
                dinoRunning = true;
                hitAnimTicks = 0;
                slotDrawCount = 0;
                dinoRunTicks = 0;

                hitEffectSprite.setPosition(68, 125);
                hitEffectSprite.setState(25);

                markerSprite.setPosition(69, 237);

                goalSpriteY = (enemies[i].posY + 135);
                goalSpriteX = enemies[i].posX;
                markerSprite.setState(22);

                goalSprite.setPosition(enemies[i].posX, enemies[i].posY + 135);
                goalSprite.setState(1);
                System.out.println("coli14"); } 
              else if ((ballSprite.getFrame() == 8) && (selectedShot == 12) && (!enemies[i].visible) && (enemies[i].slot == 13)) {
                lastPoints = pointValues[12];

                bonusScore += pointValues[12];
                bannerScoreShown = true;

                enemies[i].hit = true;
                scorePopupShowing = true;
                popupX = 40;
                popupY = 130;
                enemyX[i] = 0;
                enemyY[i] = -900;

                enemies[i].visible = true;
                slotDrawCount = 0;
                dinoRunning = true;
                hitAnimTicks = 0;
                dinoRunTicks = 0;

                goalSpriteY = (enemies[i].posY + 135);
                goalSpriteX = enemies[i].posX;

                hitEffectSprite.setPosition(32, 140);
                hitEffectSprite.setState(25);

                markerSprite.setPosition(35, 237);
                markerSprite.setState(22);

                goalSprite.setPosition(enemies[i].posX, enemies[i].posY + 135);
                goalSprite.setState(1);
                System.out.println("coli13"); } 
              else if ((ballSprite.getFrame() == 8) && (selectedShot == 11) && (!enemies[i].visible) && (enemies[i].slot == 12)) {
                lastPoints = pointValues[11];

                bonusScore += pointValues[11];
                bannerScoreShown = true;

                enemies[i].hit = true;
                scorePopupShowing = true;
                popupX = 33;
                popupY = 154;
                enemyX[i] = 0;
                enemyY[i] = -900;

                dinoHitLingerFlag = true;
                slotDrawCount = 0;
                enemies[i].visible = true;

                goalSpriteY = (enemies[i].posY + 130);
                goalSpriteX = enemies[i].posX;

                hitEffectSprite.setPosition(40, 163);
                hitEffectSprite.setState(25);

                markerSprite.setPosition(35, 237);
                markerSprite.setState(22);

                goalSprite.setPosition(enemies[i].posX, enemies[i].posY + 95);
                goalSprite.setState(4);
                System.out.println("coli12");
              }
          }

          // Draws a vertical line from the top edge down to goalSpriteY - 130. That is the enemy's posY
          // for the +130 offsets and posY + 5 for the +135 ones, e.g. posY 40 with +135 gives
          // goalSpriteY 175 and a line ending at y 45.
          if ((dinoHit) || (dinoHitLingerFlag) || (dinoRunning)) {
            g.setColor(0, 0, 0);
            g.drawLine(goalSpriteX, 0, goalSpriteX, goalSpriteY - 130);
          }
        }

        if (bonusLevel == 2) {
          // Each shot group is checked against one row of five spots. Shots 6, 7, 8, 9 and 19 are
          // spotShots[0..4], the ground row, tested against the birds. Shots 0, 1, 2, 11 and 17 are
          // spotShots[10..14], shots 12..16 are spotShots[15..19], and the remaining shots use
          // spotShots[5..9]. Hits count only on ballSprite frame 7.
          if ((selectedShot == 6) || (selectedShot == 7) || (selectedShot == 8) || (selectedShot == 9) || (selectedShot == 19)) {
            for (int j = 3; j >= 0; j--) {
              for (int k = 0; k < 5; k++) {
                // Every bird box is (birdX - 15, 208), 30 x 17, because birdYs[1] (233) is used for
                // all birds. The ball box is 25 x 23. birdHitAny lets only one bird score, and j
                // counts down, so the highest index wins if several overlap.
                if ((collidesWith(birdX[j] - 15, birdYs[1] - 25, birdBoxW, birdBoxH, ballXs[k], ballYs[k], 25, 23)) && (ballSprite.getFrame() == 7) && (selectedShot == spotShots[k]) && (!birdHitAny)) {
                  birdHitAny = true;
                  bonusHalt = true;
                  scorePopupShowing = true;
                  lastPoints = birdPoints;

                  bonusScore += birdPoints;
                  bannerScoreShown = true;

                  birdStunned = true;
                  popupX = birdX[j];
                  popupY = (birdYs[j] - 20);
                  birdHeld[j] = true;
                  if (birdGoingLeft[j])
                    birdSprites[j].setState(1);
                  else {
                    birdSprites[j].setState(3);
                  }
                  hitEffectSprite.setPosition(targetXs[k], targetYs[k]);
                  hitEffectSprite.setState(25);
                  markerSprite.setPosition(dropXs[k], 237);
                  markerSprite.setState(24);
                }
              }
            }
          }
          else if ((selectedShot == 0) || (selectedShot == 1) || (selectedShot == 2) || (selectedShot == 11) || (selectedShot == 17)) {
            for (int j = 5; j >= 3; j--) {
              for (int k = 10; k < 15; k++) {
                // The tortoise box is 24 x 23 at (tortoiseX - 13, tortoiseY - 133). tortoiseY 267
                // puts it at y 134, matching this ball row at y 135..145. tortoiseHitLatch lets only
                // one tortoise score.
                if ((collidesWith(tortoiseX[j] - 13, tortoiseY[j] - 133, tortoiseBoxW, tortoiseBoxH, ballXs[k], ballYs[k], 25, 23)) && (ballSprite.getFrame() == 7) && (selectedShot == spotShots[k]) && (!tortoiseHitLatch)) {
                  System.out.println("Frame 2");
                  bonusHalt = true;
                  tortoiseHitStates[j] = true;
                  scorePopupShowing = true;
                  lastPoints = tortoisePoints;

                  bonusScore += tortoisePoints;
                  bannerScoreShown = true;

                  tortoiseHitLatch = true;
                  popupX = tortoiseX[j];
                  popupY = (tortoiseY[j] - 125);
                  if (tortoiseGoingLeft[j])
                    tortoiseSprites[j].setState(5);
                  else {
                    tortoiseSprites[j].setState(7);
                  }
                  hitEffectSprite.setPosition(targetXs[k], targetYs[k]);
                  hitEffectSprite.setState(25);
                  markerSprite.setPosition(dropXs[k], 237);
                  markerSprite.setState(22);
                }
              }
            }
          }
          else if ((selectedShot == 12) || (selectedShot == 13) || (selectedShot == 14) || (selectedShot == 15) || (selectedShot == 16)) {
            for (int j = 2; j >= 0; j--) {
              for (int k = 15; k < 20; k++) {
                // tortoiseY 233 puts the box at y 100, overlapping the top ball row at y 112..120.
                if ((collidesWith(tortoiseX[j] - 13, tortoiseY[j] - 133, tortoiseBoxW, tortoiseBoxH, ballXs[k], ballYs[k], 25, 23)) && (ballSprite.getFrame() == 7) && (selectedShot == spotShots[k]) && (!tortoiseHitLatch)) {
                  bonusHalt = true;
                  tortoiseHitStates[j] = true;
                  tortoiseHitLatch = true;
                  scorePopupShowing = true;
                  lastPoints = tortoisePoints;

                  bonusScore += tortoisePoints;
                  bannerScoreShown = true;

                  popupX = tortoiseX[j];
                  popupY = (tortoiseY[j] - 125);
                  if (tortoiseGoingLeft[j])
                    tortoiseSprites[j].setState(5);
                  else {
                    tortoiseSprites[j].setState(7);
                  }
                  hitEffectSprite.setPosition(targetXs[k], targetYs[k]);
                  hitEffectSprite.setState(25);
                  markerSprite.setPosition(dropXs[k], 237);
                  markerSprite.setState(21);
                }
              }
            }
          }
          else {
            for (int j = 8; j >= 6; j--) {
              for (int k = 5; k < 10; k++) {
                // tortoiseY 293 puts the box at y 160, overlapping the ball row at y 164..175.
                if ((collidesWith(tortoiseX[j] - 13, tortoiseY[j] - 133, tortoiseBoxW, tortoiseBoxH, ballXs[k], ballYs[k], 25, 23)) && (ballSprite.getFrame() == 7) && (selectedShot == spotShots[k]) && (!tortoiseHitLatch)) {
                  bonusHalt = true;
                  tortoiseHitStates[j] = true;
                  tortoiseHitLatch = true;
                  scorePopupShowing = true;
                  lastPoints = tortoisePoints;

                  bonusScore += tortoisePoints;
                  bannerScoreShown = true;

                  popupX = tortoiseX[j];
                  popupY = (tortoiseY[j] - 125);
                  if (tortoiseGoingLeft[j]) {
                    tortoiseSprites[j].setState(5);
                  } else {
                    tortoiseSprites[j].setState(7);
                  }
                  hitEffectSprite.setPosition(targetXs[k], targetYs[k]);
                  hitEffectSprite.setState(25);
                  markerSprite.setPosition(dropXs[k], 237);
                  markerSprite.setState(23);
                }
              }
            }
          }

          // While a hit holds bonusHalt, the kicked ball stays drawn at its target spot.
          if (bonusHalt) {
            hitEffectSprite.paint(g);
          }
        }

        // The dino walks left by dinoSpeed pixels a frame from dinoPosX down to dinoLeftTurnX, then
        // right up to dinoRightTurnX, and repeats. Walking pauses while dinoLowHit, dinoMidHit or
        // dinoHighHit is set.
        if (bonusLevel == 3) {
          // The dino walks left to a random target, then right to another one
          if ((dinoPosX > dinoLeftTurnX) && (dinoWalkingLeft) && (!dinoLowHit) && (!dinoMidHit) && (!dinoHighHit) && (dinoSprite != null))
          {
            dinoPosX -= dinoSpeed;

            dinoSprite.setPosition(dinoPosX, 233);
          }

          // Left turn point: the dino takes state 4 and gets a new right turn point. This runs on
          // every frame dinoPosX stays at or below dinoLeftTurnX, so dinoRightTurnX is rolled again on
          // each such frame.
          if (dinoPosX <= dinoLeftTurnX) {
            dinoFacingLeft = false;
            if (dinoSprite != null) {
              dinoSprite.setState(4);
            }
            // nextInt() % 130 lies in -129..129, so abs never sees Integer.MIN_VALUE. The goal
            // lands in 120..249.
            dinoRightTurnX = (Math.abs(this.rng.nextInt() % 130) + 120);

            dinoWalkingLeft = false;
            System.out.println("i_RandX------------------------------------------------------" + dinoRightTurnX);
          }

          if ((!dinoWalkingLeft) && (!dinoLowHit) && (!dinoMidHit) && (!dinoHighHit) && (dinoSprite != null))
          {
            dinoPosX += dinoSpeed;

            dinoSprite.setPosition(dinoPosX, 233);
          }

          // Right turn point: the dino takes state 0 (walking left), sets dinoFacingLeft and picks a
          // new target in 0..119.
          if ((dinoPosX >= dinoRightTurnX) && (!dinoWalkingLeft)) {
            dinoFacingLeft = true;
            dinoWalkingLeft = true;
            if (dinoSprite != null) {
              dinoSprite.setState(0);
            }
            dinoLeftTurnX = Math.abs(this.rng.nextInt() % 120);
            System.out.println("i_RandX1-----------------------------------------------------" + dinoLeftTurnX);
          }

          if ((selectedShot == 9) || (selectedShot == 6) || (selectedShot == 7) || (selectedShot == 8) || (selectedShot == 19))
          {
            for (int j = 0; j < 5; j++) {
              // dinoFacingLeft is true while the dino walks left (state 0) and false while it walks
              // right (state 4). The ground-row box (43 x 26 at y 201, 500 points) starts at x -
              // 10 walking left and x - 35 walking right.
              if (dinoFacingLeft) {
                if ((collidesWith(dinoPosX - 10, 201, 43, 26, ballXs[j], ballYs[j], 24, 23)) && (ballSprite.getFrame() == 7) && (selectedShot == spotShots[j])) {
                  scorePopupShowing = true;
                  lastPoints = 500;

                  bonusScore += 500;
                  bannerScoreShown = true;

                  popupX = (dinoPosX - 10);
                  popupY = ballYs[j];
                  dinoLowHit = true;
                  bonusHalt = true;

                  hitEffectSprite.setPosition(targetXs[j], targetYs[j]);
                  hitEffectSprite.setState(25);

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
                  markerSprite.setPosition(dropXs[j], 237);
                  markerSprite.setState(24);
                }
              }
              else if ((collidesWith(dinoPosX - 35, 201, 43, 26, ballXs[j], ballYs[j], 24, 23)) && (ballSprite.getFrame() == 7) && (selectedShot == spotShots[j])) {
                scorePopupShowing = true;
                lastPoints = 500;

                bonusScore += 500;
                bannerScoreShown = true;

                popupX = (dinoPosX - 35);
                popupY = ballYs[j];
                System.out.println("collided");
                dinoLowHit = true;
                bonusHalt = true;

                hitEffectSprite.setPosition(targetXs[j], targetYs[j]);
                hitEffectSprite.setState(25);

                if (dinoSprite != null) {
                  if (dinoSprite.getState() == 0) {
                    dinoSprite.setState(1);
                  }
                  else if (dinoSprite.getState() == 4) {
                    dinoSprite.setState(5);
                  }
                }
                markerSprite.setPosition(dropXs[j], 237);
                markerSprite.setState(24);
              }
            }
          }
          else if ((selectedShot == 10) || (selectedShot == 3) || (selectedShot == 4) || (selectedShot == 5) || (selectedShot == 18))
          {
            // Middle row: the box is 55 x 47 at y 152 and starts at x - 29 in both directions. A
            // hit is worth 750 and gives hit state 2 or 6.
            for (int j = 5; j < 10; j++) {
              if ((collidesWith(dinoPosX - 29, 152, 55, 47, ballXs[j], ballYs[j], 24, 23)) && (ballSprite.getFrame() == 7) && (selectedShot == spotShots[j]))
              {
                scorePopupShowing = true;
                lastPoints = 750;

                bonusScore += 750;
                bannerScoreShown = true;

                popupX = (dinoPosX - 29);
                popupY = ballYs[j];

                dinoMidHit = true;
                bonusHalt = true;

                hitEffectSprite.setPosition(targetXs[j], targetYs[j]);
                hitEffectSprite.setState(25);
                if (dinoSprite != null) {
                  if (dinoSprite.getState() == 0) {
                    dinoSprite.setState(2);
                  }
                  else if (dinoSprite.getState() == 4) {
                    dinoSprite.setState(6);
                  }
                }
                markerSprite.setPosition(dropXs[j], 237);
                markerSprite.setState(23);
              }
            }
          }
          else if ((selectedShot == 11) || (selectedShot == 0) || (selectedShot == 1) || (selectedShot == 2) || (selectedShot == 17))
          {
            // Upper rows: the box is 70 x 48 at y 107, starting at x - 50 walking left and x - 30
            // walking right. A hit is worth 1500 and puts the shadow under the dino at y 237.
            for (int j = 10; j < 15; j++) {
              if (dinoFacingLeft)
              {
                if ((collidesWith(dinoPosX - 50, 107, 70, 48, ballXs[j], ballYs[j], 24, 23)) && (ballSprite.getFrame() == 7) && (selectedShot == spotShots[j]))
                {
                  scorePopupShowing = true;
                  lastPoints = 1500;

                  bonusScore += 1500;
                  bannerScoreShown = true;

                  popupX = dinoPosX;
                  popupY = ballYs[j];
                  dinoHighHit = true;
                  bonusHalt = true;

                  hitEffectSprite.setPosition(targetXs[j], targetYs[j]);
                  hitEffectSprite.setState(25);

                  if (dinoShadow != null) {
                    dinoShadow.setPosition(dinoPosX, 237);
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
                  markerSprite.setPosition(dropXs[j], 237);
                  markerSprite.setState(22);
                }
              }
              else if ((collidesWith(dinoPosX - 30, 107, 70, 48, ballXs[j], ballYs[j], 24, 23)) && (ballSprite.getFrame() == 7) && (selectedShot == spotShots[j]))
              {
                scorePopupShowing = true;
                lastPoints = 1500;

                bonusScore += 1500;
                bannerScoreShown = true;

                popupX = dinoPosX;
                popupY = ballYs[j];
                dinoHighHit = true;
                bonusHalt = true;

                hitEffectSprite.setPosition(targetXs[j], targetYs[j]);
                hitEffectSprite.setState(25);

                if (dinoShadow != null) {
                  dinoShadow.setPosition(dinoPosX, 237);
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
                markerSprite.setPosition(dropXs[j], 237);
                markerSprite.setState(22);
              }

            }

          }
          else
          {
            for (int j = 15; j < 20; j++) {
              if (dinoFacingLeft)
              {
                if ((collidesWith(dinoPosX - 50, 107, 70, 48, ballXs[j], ballYs[j], 24, 23)) && (ballSprite.getFrame() == 7) && (selectedShot == spotShots[j]))
                {
                  scorePopupShowing = true;
                  lastPoints = 1500;

                  bonusScore += 1500;
                  bannerScoreShown = true;

                  popupX = dinoPosX;
                  popupY = ballYs[j];
                  dinoHighHit = true;
                  bonusHalt = true;

                  hitEffectSprite.setPosition(targetXs[j], targetYs[j]);
                  hitEffectSprite.setState(25);
                  if (dinoShadow != null) {
                    dinoShadow.setPosition(dinoPosX, 237);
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

                  markerSprite.setPosition(dropXs[j], 237);
                  markerSprite.setState(21);
                }
              }
              else if ((collidesWith(dinoPosX - 30, 107, 70, 48, ballXs[j], ballYs[j], 24, 23)) && (ballSprite.getFrame() == 7) && (selectedShot == spotShots[j]))
              {
                scorePopupShowing = true;
                lastPoints = 1500;

                bonusScore += 1500;
                bannerScoreShown = true;

                popupX = dinoPosX;
                popupY = ballYs[j];
                dinoHighHit = true;
                bonusHalt = true;

                hitEffectSprite.setPosition(targetXs[j], targetYs[j]);
                hitEffectSprite.setState(25);
                if (dinoShadow != null) {
                  dinoShadow.setPosition(dinoPosX, 237);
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
                markerSprite.setPosition(dropXs[j], 237);
                markerSprite.setState(21);
              }
            }
          }
          // After 20 frames the pose is restored and bonusHalt releases, so the walk and the
          // ballSprite resume.
          if (dinoLowHit) {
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
              dinoLowHit = false;
              bonusHalt = false;
            }

          }
          else if (dinoHighHit) {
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
          else if (dinoMidHit) {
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
              dinoMidHit = false;
            }

          }

          if (bonusHalt) {
            hitEffectSprite.paint(g);
          }

          if ((dinoHighHit) && 
            (dinoShadow != null)) {
            dinoShadow.paint(g);
          }

        }

      }

      g.setClip(0, 0, 240, 320);
      if ((!bonusActive) && (fieldingSide != 3)) {
        paintStriker(g);
      }

      g.setClip(0, 0, 240, 320);
      if ((!bonusActive) && (fieldingSide != 3)) {
        paintTimePanel(g);
      }

      g.setClip(0, 0, 240, 320);
      hitEffectSprite.paint(g);

      g.setClip(0, 0, 240, 320);

      // Character 5 gets flyingDinoSprite while flyingDinoX is below 340.
      if ((battingSide == 0) && (fieldingSide == 1) && (opponentCharacter == 5) && (flyingDinoX < 340)) {
        flyingDinoSprite.paint(g);
      }
      if ((battingSide == 1) && (fieldingSide == 0) && (userCharacter == 5) && (flyingDinoX < 340)) {
        flyingDinoSprite.paint(g);
      }

      if ((showKickResult) && (!bonusActive) && (fieldingSide != 3))
      {
        drawKickResult(g);
      }

      g.setClip(0, 0, 240, 320);
      if ((!bonusActive) && (fieldingSide != 3)) {
        drawScoreBoard(g);
      }

      if ((bonusActive) && (phase < introTicks) && (timeBarWidth < 110))
      {
        paintBonus(g);
      }
      return;
    case 4:
      PenaltyKicksCanvas.drawIntroScene(g);

      // The selected row uses font 2 and the others font 3.
      for (int i = 0; i < menuLabels.length; i++)
        if (i == menuIndex) {
          PenaltyKicksCanvas.fonts[2].drawString(g, menuLabels[i], 135, 180 + i * 20, 17, true);
        }
        else {
          PenaltyKicksCanvas.fonts[3].drawString(g, menuLabels[i], 135, 180 + i * 20, 17, true);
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
      PenaltyKicksCanvas.fonts[1].drawString(g, " PRESS 5 ", 120, 300, 33, true);
      return;
    case 7:
      g.setColor(-5242704);
      g.drawString("ULOOSE_PAGE", 120, 160, 17);
      return;
    case 8:
      g.setColor(0);
      g.fillRect(0, 0, 240, 320);
      PenaltyKicksCanvas.drawPagedTextAlt(g, bannerLines, 10, 20, 30, 160, 0);
      PenaltyKicksCanvas.fonts[1].drawString(g, " PRESS 5 ", 120, 300, 33, true); return;
    case 9:
      g.setColor(-5242704);
      g.drawString("SCOREBOARD_PAGE", 120, 160, 17); return;
    case 14:
      PenaltyKicksCanvas.drawIntroScene(g);
      PenaltyKicksCanvas.fonts[2].drawString(g, "CHOOSE PLAYER", 145, 160, 17, true);
      g.setColor(16777215);
      // Only a 40 x 40 window at (120, 180) of the portrait is visible. The lock icon lies outside
      // that window, so the clip is reset to full screen for it and set back after.
      g.setClip(120, 180, 40, 40);
      if (currentUser > maxCharacterIndex) {
        g.setClip(0, 0, 240, 320);
        g.drawImage(lockImage, 158, 195, 20);
        g.setClip(120, 180, 40, 40);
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
          PenaltyKicksCanvas.fonts[1].drawString(g, playerNames[i], 140, 230, 17, true);
          PenaltyKicksCanvas.fonts[1].drawString(g, abilityLabels[i], 140, 250, 17, true);
          PenaltyKicksCanvas.fonts[1].drawString(g, abilityNames[i], 140, 270, 17, true);
          if (i == 1) {
            PenaltyKicksCanvas.fonts[1].drawString(g, "DURING MONSOON", 140, 290, 17, true);
          }
        }
      }
      PenaltyKicksCanvas.fonts[2].drawString(g, "PREVIEW", 240, 320, 40, true);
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
      g.drawImage(house2Image, 139, 160, 20);

      g.drawImage(adBannerImage, 5, 70, 20);
      g.drawImage(ingameBannerImage, 19, 84, 20);
      g.drawImage(goalpostImage, 17, 122, 20);

      g.setColor(153, 153, 153);
      g.fillRect(0, 0, 240, 30);
      g.setColor(102, 102, 102);
      g.drawRect(0, 0, 240, 30);

      PenaltyKicksCanvas.fonts[2].drawString(g, "TUTORIAL", 120, 5, 17, true);

      // Tutorial text box grows open, then shrinks closed
      if (tutorialBoxOpen) {
        if (tutorialBoxHalfH < 24) {
          tutorialBoxHalfH += 2;
          tutorialBoxHalfW += 9;
        } else if (tutorialBoxOpenTicks > 15) {
          ticking = true;
        } else {
          tutorialBoxOpenTicks++;
        }
      } else {
        if (tutorialBoxHalfH >= 0) {
          tutorialBoxHalfH -= 2;
          tutorialBoxHalfW -= 9;
        }
        if (tutorialBoxHalfH < 0)
          firstTipClosed = true;
      }
      if (tutorialBoxOpen) {
        g.setColor(153, 153, 153);
        // The box spans x 110 - tutorialBoxHalfW to 128 + tutorialBoxHalfW and y 60 ± tutorialBoxHalfH. At
        // half sizes 108 and 24 that is x 2..236 and y 36..84.
        g.fillRect(120 - tutorialBoxHalfW - 10, 60 - tutorialBoxHalfH, 2 * tutorialBoxHalfW + 18, 2 * tutorialBoxHalfH);

        g.setColor(102, 102, 102);
        g.drawRect(120 - tutorialBoxHalfW - 10, 60 - tutorialBoxHalfH, 2 * tutorialBoxHalfW + 18, 2 * tutorialBoxHalfH);
      } else {
        g.setColor(153, 153, 153);
        g.fillRect(120 - tutorialBoxHalfW - 10, 60 - tutorialBoxHalfH, 2 * tutorialBoxHalfW + 18, 2 * tutorialBoxHalfH);
        g.setColor(102, 102, 102);
        g.drawRect(120 - tutorialBoxHalfW - 10, 60 - tutorialBoxHalfH, 2 * tutorialBoxHalfW + 18, 2 * tutorialBoxHalfH);
      }

      // The text appears only when tutorialBoxHalfH is exactly 24, so the steps of 2 must start from
      // an even value.
      if ((tutorialBoxHalfH == 24) && (!firstTipClosed)) {
        PenaltyKicksCanvas.fonts[1].drawString(g, "PRESS 5 / JOYSTICK TO SHOOT.", 120, 55, 17, true);
      } else if ((firstTipClosed) && (tutorialBoxHalfH == 24)) {
        if ((!keypadClosing) && (!angleHintShown)) {
          PenaltyKicksCanvas.fonts[1].drawString(g, "USE THE NUMERIC KEYPAD TO SAVE", 120, 50, 17, true);
          PenaltyKicksCanvas.fonts[1].drawString(g, "GOALS. AFTER THE USER TAKES A SHOT", 120, 65, 17, true);
        } else if (angleHintShown) {
          PenaltyKicksCanvas.fonts[1].drawString(g, "USE THE ANGLE AND HEIGHT INDICATORS", 120, 50, 17, true);
          PenaltyKicksCanvas.fonts[1].drawString(g, "AS REFERENCES", 120, 65, 17, true);
        }
        // Each of the nine key boxes grows 1 px in half height and 2 px in half width per frame,
        // up to keyBoxHalfH 12. Labels are drawn from 11 on. singleKeyShown lets the box grow even
        // while keypadClosing is set.
        if ((((keyBoxHalfH < 12) && (!keypadClosing)) || ((keyBoxHalfH < 12) && (singleKeyShown))))
        {
          keyBoxHalfH++;
          keyBoxHalfW += 2;
        } else if (keyBoxHalfH == 12) {
          keypadShown = true;
        }
        // tazFrame counts once the keypad is fully shown. Past 50 the keypad starts shrinking,
        // past 70 the angle-and-height hint replaces the keypad text, and past 130 the caveman
        // appears.
        if (keypadShown) {
          tazFrame++;

          if (tazFrame > 50) {
            keypadClosing = true;
          }
          if (tazFrame > 70) {
            angleHintShown = true;
          }

        }

        if ((keypadClosing) && (!singleKeyShown) && (keyBoxHalfH >= 0)) {
          keyBoxHalfH--;
          keyBoxHalfW -= 2;
        }

        if (!singleKeyShown) {
          for (int i = 0; i < 9; i++) {
            g.setColor(153, 153, 153);
            g.fillRect(keyXs[i] - keyBoxHalfW, keyYs[i] - keyBoxHalfH, 2 * keyBoxHalfW, 2 * keyBoxHalfH);

            g.setColor(102, 102, 102);
            g.drawRect(keyXs[i] - keyBoxHalfW, keyYs[i] - keyBoxHalfH, 2 * keyBoxHalfW, 2 * keyBoxHalfH);
          }
        }

        if ((keyBoxHalfH >= 11) && (!keypadClosing)) {
          for (int i = 0; i < 9; i++) {
            PenaltyKicksCanvas.fonts[2].drawString(g, keyLabels[i], keyXs[i], keyYs[i] - 7, 17, true);
          }
        }
      }

      if (firstTipClosed) {
        firstTipClosedTicks++;

        if ((firstTipClosedTicks > 10) && (demoRunCount < 2))
          tutorialBoxOpen = true;
      }
      if (tazFrame > 130) {
        cavemanSprite.setPosition(120, 233);
        // Frame 4 of state 6 switches the caveman to animation 28.
        if ((cavemanSprite.getState() == 6) && (cavemanSprite.getFrame() == 4))
        {
          cavemanSprite.setState(28);
        }
        cavemanSprite.paint(g);
      }

      // The button image switches to its pressed form at delayLimit in the first run and at frame
      // 150 in the second.
      if (delayFrames > 10) {
        g.setClip(0, 0, 240, 320);
        if (demoRunCount == 0) {
          if (delayFrames < delayLimit){
            g.drawImage(buttonOffImage, buttonX, 270, 20);
          }
          
          else{
            g.drawImage(buttonOnImage, buttonX, 270, 20);
        }
          
        } else if (demoRunCount == 1) {
          if (delayFrames < 150) {
            g.drawImage(buttonOffImage, buttonX, 270, 20);
          }
          else
            g.drawImage(buttonOnImage, buttonX, 270, 20);
        }
      }

      if (delayFrames > 150) {
        buttonLeaving = true;
      }

      // After frame 5 the button slides in 2 px a frame until buttonX is at least 16.
      // After frame 150 it slides back out 7 px a frame.
      if ((delayFrames > 5) && (buttonX < 16) && (!buttonLeaving))
        buttonX += 2;
      else if ((delayFrames > 150) && (buttonLeaving)) {
        buttonX -= 7;
      } else if (buttonX > 14) {
        // The arrow bobs between y 245 and 250. Once the press frame passes it stops moving and is
        // drawn 10 px lower.
        if (downArrowY == 250)
          arrowMovingDown = false;
        if (downArrowY == 245)
          arrowMovingDown = true;
        if (demoRunCount == 0) {
          if (delayFrames < delayLimit + 2) {
            if ((downArrowY < 250) && (arrowMovingDown)) {
              downArrowY += 1;
            } else {
              downArrowY -= 1;
            }
          }
          if (delayFrames < delayLimit) {
            g.drawImage(downArrowImage, 30, downArrowY, 20);
          }
           else{
            g.drawImage(downArrowImage, 30, downArrowY + 10, 20);
          }
            

        } else if (demoRunCount == 1) {
          if (delayFrames < 147) {
            if ((downArrowY < 250) && (arrowMovingDown)) {
              downArrowY += 1;
            } else {
              downArrowY -= 1;
            }
          }
          if (delayFrames < 145)
            g.drawImage(downArrowImage, 30, downArrowY, 20);
          else
            g.drawImage(downArrowImage, 30, downArrowY + 10, 20);
          // Five frames after delayLimit the second run resets the key box to zero size and grows
          // only key 4 on its own.
          if (delayFrames == delayLimit + 5) {
            singleKeyShown = true;
            keypadClosing = false;
            keyBoxHalfW = 0;
            keyBoxHalfH = 0;
          }
          if (delayFrames > 94) {
            g.setColor(153, 153, 153);
            g.fillRect(keyXs[4] - keyBoxHalfW, keyYs[4] - keyBoxHalfH, 2 * keyBoxHalfW, 2 * keyBoxHalfH);

            g.setColor(102, 102, 102);
            g.drawRect(keyXs[4] - keyBoxHalfW, keyYs[4] - keyBoxHalfH, 2 * keyBoxHalfW, 2 * keyBoxHalfH);
          }
          if ((singleKeyShown) && (keyBoxHalfH >= 11))
            PenaltyKicksCanvas.fonts[2].drawString(g, keyLabels[4], keyXs[4], keyYs[4] - 7, 17, true);
        }
      }
      g.setClip(0, 0, 240, 320);
      g.drawImage(bgGrassImage, 0, 220, 20);
      g.drawImage(middleGrassImage, 0, 244, 20);

      // The tutorial draws striker and time panel only while demoRunCount is below 2 or fieldingSide
      // is not 3.
      if (demoRunCount < 2) {
        // Once the box has closed, the ballSprite is drawn only up to frame 8.
        if (!firstTipClosed)
          ballSprite.paint(g);
        else if ((firstTipClosed) && (ballSprite.getFrame() <= 8))
          ballSprite.paint(g);
      }
      g.setClip(0, 0, 240, 320);
      g.drawImage(frontGrassImage, 0, 302, 20);

      if ((demoRunCount < 2) || (fieldingSide != 3)) {
        paintStriker(g);
      }
      if ((demoRunCount < 2) || (fieldingSide != 3)) {
        paintTimePanel(g);
      }
      if (aimActive) {
        PenaltyKicksCanvas.fonts[3].drawString(g, "SKIP", 240, 315, 40, true);
        return;
      }

      if (demoFinished)
        PenaltyKicksCanvas.fonts[3].drawString(g, "NEXT", 240, 315, 40, true);
      return;
    case 20:
      g.setColor(0, 0, 0);
      g.fillRect(0, 0, 240, 320);
      opponentSprite.update();
      userSprite.update();
      if (versusPhase == 2) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, 240, 320);
        g.setColor(0);
        stripeTicks += 1;
        // Eight stripes 30 px apart widen by 4 px every third tick. Past stripeGrowth 20 each
        // stripe is at least 47 px wide, wider than the gap, and the screen is filled black. From
        // 0 that happens after 33 ticks.
        if (stripeTicks % 3 == 0) {
          stripeGrowth += 2;
        }
        g.fillRect(14 - stripeGrowth, 0, 3 + 2 * stripeGrowth, 320);
        g.fillRect(44 - stripeGrowth, 0, 3 + 2 * stripeGrowth, 320);
        g.fillRect(74 - stripeGrowth, 0, 3 + 2 * stripeGrowth, 320);
        g.fillRect(104 - stripeGrowth, 0, 3 + 2 * stripeGrowth, 320);
        g.fillRect(134 - stripeGrowth, 0, 3 + 2 * stripeGrowth, 320);
        g.fillRect(164 - stripeGrowth, 0, 3 + 2 * stripeGrowth, 320);
        g.fillRect(194 - stripeGrowth, 0, 3 + 2 * stripeGrowth, 320);
        g.fillRect(224 - stripeGrowth, 0, 3 + 2 * stripeGrowth, 320);
        if (stripeGrowth > 20) {
          // setColor(int) keeps only the low 24 bits, so -16777216 (0xFF000000) is black.
          g.setColor(-16777216);
          g.setClip(0, 0, 240, 320);
          g.fillRect(0, 0, 240, 320);
          g.setColor(-16777216);
        }
        opponentSprite.paint(g);
        g.setColor(255, 255, 255);
        PenaltyKicksCanvas.fonts[3].drawString(g, "OPPONENT", 240, 1, 24, true);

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

        drawLevelText(g, 10, versusBaseY + 5);
        PenaltyKicksCanvas.fonts[1].drawString(g, "NEXT", 240, 315, 40, true);
        return;
      }
      else if (versusPhase == 1) {
        // The VS frame clears the previous description and the text cursor state. After 10 frames
        // it moves to phase 2, the opponent page.
        if (descriptionLines.size() != 0) {
          descriptionLines.removeAllElements();
        }
        currentLine = 0;

        typingCountdown = 2;
        firstVisibleLine = 0;
        charIndex = 0;
        typingSkipped = false;
        typedLine.setLength(0);
        typingSkipped = false;

        versusTicks += 1;
        if ((versusTicks == 10) && (versusPhase == 1))
        {
          versusTicks = 0;
          versusPhase = 2;
        }
       
        g.setColor(255, 0, 0);

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
        PenaltyKicksCanvas.fonts[3].drawString(g, "VS", 120, 160, 17, true);
        return;
      }
      else if (versusPhase == 0) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, 240, 320);
        g.setColor(0);

        stripeTicks += 1;
        if (stripeTicks % 3 == 0) {
          stripeGrowth += 2;
        }
        g.fillRect(14 - stripeGrowth, 0, 3 + 2 * stripeGrowth, 320);
        g.fillRect(44 - stripeGrowth, 0, 3 + 2 * stripeGrowth, 320);
        g.fillRect(74 - stripeGrowth, 0, 3 + 2 * stripeGrowth, 320);
        g.fillRect(104 - stripeGrowth, 0, 3 + 2 * stripeGrowth, 320);
        g.fillRect(134 - stripeGrowth, 0, 3 + 2 * stripeGrowth, 320);
        g.fillRect(164 - stripeGrowth, 0, 3 + 2 * stripeGrowth, 320);
        g.fillRect(194 - stripeGrowth, 0, 3 + 2 * stripeGrowth, 320);
        g.fillRect(224 - stripeGrowth, 0, 3 + 2 * stripeGrowth, 320);
        if (stripeGrowth > 20) {
          g.setColor(-16777216);
          g.setClip(0, 0, 240, 320);
          g.fillRect(0, 0, 240, 320);
          g.setColor(-16777216);
        }
        g.setColor(255, 255, 255);
        userSprite.paint(g);

        // YOU and SELECT appear only for characters up to maxCharacterIndex.
        if (currentUser <= maxCharacterIndex) {
          PenaltyKicksCanvas.fonts[3].drawString(g, "YOU", 2, 1, 20, true);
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

        drawLevelText(g, 10, versusBaseY + 5);

        if (currentUser <= maxCharacterIndex) {
          PenaltyKicksCanvas.fonts[1].drawString(g, "SELECT", 240, 315, 40, true);
        }
        PenaltyKicksCanvas.fonts[1].drawString(g, "BACK", 2, 315, 36, true); return;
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
        cavemanSprite.setState(1);
      }
      else if (loadBarX > 201) {
        loadTicks += 1;
        matchLoaded = true;
        // Shown on one frame in three, so the prompt blinks.
        if (loadTicks % 3 == 0){
          PenaltyKicksCanvas.fonts[1].drawString(g, " PRESS 5 ", 120, 300, 33, true);
        }
      }

      cavemanSprite.setX(loadBarX);

      PenaltyKicksCanvas.fonts[3].drawString(g, "LOADING MATCH - " + (opponentIndex + 1), 120, 200, 33, true);
      // Fills in the current colour from x loadBarX + 10 across the band y 170..200, where the
      // bottom-anchored title sits. Only the part of the title left of loadBarX + 10 stays
      // uncovered; at loadBarX 100 that is up to x 110.
      g.fillRect(loadBarX + 10, 170, 240, 30);
      cavemanSprite.paint(g);

      PenaltyKicksCanvas.drawPagedText(g, factLines, 5, 12, 20, 235, 0);

      PenaltyKicksCanvas.fonts[1].drawString(g, "----------------------------------", 120, 205, 17, true);
      PenaltyKicksCanvas.fonts[1].drawString(g, "CAVEMAN FACTS", 120, 215, 17, true);
      PenaltyKicksCanvas.fonts[1].drawString(g, "----------------------------------", 120, 225, 17, true);

      return;
    default:
      break;
    } }

        /**
         * This advances the turn by the (battingSide, fieldingSide) pair. A pair not listed here
         * leaves every field unchanged.
         */
        public final void swapGameState()
        {
            if (battingSide == 0 && fieldingSide == 1)
            {
                // Pairs (0,1) and (1,0) swap into each other, so the two sides alternate. Each
                // swap restarts that side's counters with delay 80.
                battingSide = 1;
                fieldingSide = 0;
                userKickTimer = 0;
                scorePopupDuration = 80;
                return;
            }
            else if (battingSide == 1 && fieldingSide == 0)
            {
                battingSide = 0;
                fieldingSide = 1;
                opponentKickTimer = 0;
                frameCount = 0;
                scorePopupDuration = 80;
                return;
            }
            else if (battingSide == 0 && fieldingSide == 2)
            {
                // Pair (0,2) keeps the pair and only restarts turn timing, with half the delay of
                // a side swap.
                bonusPlayTicks = 0;
                frameCount  = 0;
                scorePopupDuration = 40;
                return;
            }
            else if (battingSide == 0 && fieldingSide == 3)
            {
                // Pair (0,3) replays a demo turn. The default-shot flag survives only while the
                // wrong-shot check is on, but demo state 1 clears it anyway.
                if (!firstTipClosed)
                {
                    tutorialBoxOpen = false;
                }

                downArrowY = 0;
                delayFrames = -100;
                frameCount  = 0;
                endCounter = 0;
                roundCounter = 0;
                arrowMovingDown = true;
                // The per-shot fields are reset before the counter moves, so every demo turn
                // starts alike. From 0, the first call gives state 1 and later calls give 2 or
                // more, which sets demoFinished; this method never clears it.
                demoRunCount++;

                if (demoRunCount == 1)
                {
                    System.out.println( "Ditiman" );
                    tutorialBoxOpen = false;
                }
                else if (demoRunCount >= 2)
                {
                    demoFinished = true;
                    System.out.println( "g_iDemoState " + demoRunCount );
                    System.out.println( "in switch Turn g_bDemoFinished " + demoFinished );
                }
                System.out.println( "\n in Demo State Switch Turn\n" );
            }
        }

        public final void updateShot()
        {
            // Each call advances the shot timer by one tick. The branches below are keyed to exact
            // offsets from shotTriggerTime: 0 chooses, +1 is the avatar 8 check, +3 deflects and
            // anything past +10 resets. A skipped call skips its step.
            shotTimer++;

            if (shotTimer == shotTriggerTime)
            {
                keeperDived = true;
                keeperReachedBall = true;

                // Starting at -1 means a wicket outside 0..19 chooses no shot and plays no
                // animation. The +3 step then compares -2, which matches only a calculatedShot
                // of -3.
                keeperShot = -1;

                /* avoid invalid wickets selected */
                if( (selectedShot >= 0 && selectedShot <= 8) )
                {
                    System.out.println( "OpponentGoalKeeperShot _ g_iNoOfOpponentKick " + (opponentKickIndex + 1) );

                    // kickRolls has 5 entries and is read one past the kick
                    // number, so opponentKickIndex must stay in -1..3 here. For example, kick 0
                    // reads entry 1.
                    int correctShotRoll = kickRolls [ opponentKickIndex + 1 ];

                    System.out.println( " g_iProbabilityOfCorrectShot" + correctShotRoll );

                    // A value up to correctShotThreshold gives the correct shot and anything
                    // higher gives a wrong one. For ints the two tests cover every value, so
                    // exactly one branch runs.
                    if(  correctShotRoll <= correctShotThreshold )
                    {
                        // Keeper shots are the field wicket shifted by two, so wickets 0..8 give
                        // shots 2..10. For example, wicket 4 gives shot 6.
                        int correctShot = selectedShot + 2;

                        System.out.println("\n\n\n Correct Shot");

                        keeperShot = correctShot;

                        System.out.println("g_iRandomlySelectedGoalKeeperShot "+ keeperShot);

                        if (opponentCharacter != 4)
                        {
                            opponentSprite.setState( keeperShot );
                        }
                        else if(opponentCharacter == 4)
                        {
                            // Avatar 4 splits the 3x3 shot grid over three sprites by column,
                            // (shot - 2) % 3: 0 goes to leftKeeper, 1 to opponentSprite and 2 to farKeeper. For
                            // example, shot 7 gives 5 % 3 = 2, so farKeeper plays it. A shot outside
                            // 2..10 plays nothing for this avatar.
                            if(keeperShot == 2 || keeperShot == 5  || keeperShot == 8)
                            {
                                leftKeeper.setState( keeperShot );
                            }
                            else if(keeperShot == 3 || keeperShot == 6  || keeperShot == 9)
                            {
                                opponentSprite.setState( keeperShot );
                            }
                            else if(keeperShot == 4 || keeperShot == 7  || keeperShot == 10)
                            {
                                farKeeper.setState( keeperShot );
                            }
                        }
                    }
                    else if( correctShotRoll >= correctShotThreshold+1 )
                    {
                        // Wrong shots are capped by maxWrongShots. Once
                        // wrongShotCount reaches it, a wrong roll is played as the correct
                        // shot instead. This class never resets the count.
                        if( wrongShotCount < maxWrongShots )
                        {
                            wrongShotCount++;

                            System.out.println("\n\n\n Wrong Shot");
                            keeperShot = randomInRange( 2, 10 );

                            System.out.println( "\n\n\n g_iCalculatedShot "+calculatedShot);

                            // adjust the random shot so it fits the avatar's shot range
                            if(opponentCharacter == 1 && calculatedShot == 7 && keeperShot != 9)
                            {
                                System.out.println("\n\n\n Shot 8");
                                keeperShot = 9;
                            }
                            else if(opponentCharacter == 1 && calculatedShot != 7 && keeperShot == 9)
                            {
                                System.out.println("\n\n\n Shot 8");
                                keeperShot = 2;
                            }
                            if(opponentCharacter == 7 && calculatedShot == 7 && keeperShot != 9)
                            {
                                System.out.println("\n\n\n Shot 8");
                                keeperShot = 9;
                            }
                            if(opponentCharacter == 8 && calculatedShot == 7 && keeperShot != 9)
                            {
                                System.out.println("\n\n\n Shot 8");
                                keeperShot = 9;
                            }
                            if(opponentCharacter == 6 && calculatedShot == 7 && keeperShot != 9)
                            {
                                System.out.println("\n\n\n Shot 8");
                                keeperShot = 9;
                            }

                            // Avatar 3 moves shot 3 to 5 unless calculatedShot is 1 or 13, and
                            // forces shot 1 for 13. Shot 1 lies outside the 2..10 grid and is
                            // handled at the +3 step. This else-if chain also holds the avatar 4
                            // rules, but only one avatar can match.
                            if(opponentCharacter == 3 && calculatedShot != 1 && calculatedShot != 13 && keeperShot == 3)
                            {
                                System.out.println("\n\n\n Shot 2 and 15");
                                keeperShot = 5;
                            }
                            else if(opponentCharacter == 3 && calculatedShot == 13 && keeperShot != 1)
                            {
                                System.out.println("\n\n\n Shot 2");
                                keeperShot = 1;
                            }
                            else if(opponentCharacter == 4 && calculatedShot == 6 && (keeperShot != 2 && keeperShot != 5 && keeperShot != 8))
                            {
                                System.out.println("\n\n\n Frog Shot 4");
                                keeperShot = 5;
                            }
                            else if(opponentCharacter == 4 && calculatedShot == 7 && (keeperShot != 3 && keeperShot != 6 && keeperShot != 9))
                            {
                                System.out.println("\n\n\n Frog Shot 5");
                                keeperShot = 6;
                            }
                            else if(opponentCharacter == 4 && calculatedShot == 8 && (keeperShot != 4 && keeperShot != 7 && keeperShot != 10))
                            {
                                System.out.println("\n\n\n Frog Shot 6");
                                keeperShot = 7;
                            }

                            if(opponentCharacter == 5 && calculatedShot == 7 && keeperShot != 9)
                            {
                                System.out.println("\n\n\n Shot 8");
                                keeperShot = 9;
                            }
                            else if(opponentCharacter == 5 && calculatedShot != 7 && keeperShot == 9)
                            {
                                System.out.println("\n\n\n Shot 8");
                                keeperShot = 2;
                            }

                            System.out.println( "g_iRandomlySelectedGoalKeeperShot " + keeperShot );

                            if (opponentCharacter != 4)
                            {
                                opponentSprite.setState( keeperShot );
                            }
                            else if(opponentCharacter == 4)
                            {
                                if(keeperShot == 2 || keeperShot == 5  || keeperShot == 8)
                                {
                                    leftKeeper.setState( keeperShot );
                                }
                                else if(keeperShot == 3 || keeperShot == 6  || keeperShot == 9)
                                {
                                    opponentSprite.setState( keeperShot );
                                }
                                else if(keeperShot == 4 || keeperShot == 7  || keeperShot == 10)
                                {
                                    farKeeper.setState( keeperShot );
                                }
                            }
                        }
                        else
                        {
                            System.out.println("\n\n\n Limited Wrong Shots");
                            // Past the cap the wicket's correct shot (wicket + 2) is played, and
                            // wrongShotCount is not raised.
                            int correctShot = selectedShot + 2;

                            System.out.println("\n\n\n Correct Shot");

                            keeperShot = correctShot;

                            System.out.println("g_iRandomlySelectedGoalKeeperShot "+ keeperShot);

                            if (opponentCharacter != 4)
                            {
                                opponentSprite.setState( keeperShot );
                            }
                            else if(opponentCharacter == 4)
                            {
                                if(keeperShot == 2 || keeperShot == 5  || keeperShot == 8)
                                {
                                    leftKeeper.setState( keeperShot );
                                }
                                else if(keeperShot == 3 || keeperShot == 6  || keeperShot == 9)
                                {
                                    opponentSprite.setState( keeperShot );
                                }
                                else if(keeperShot == 4 || keeperShot == 7  || keeperShot == 10)
                                {
                                    farKeeper.setState( keeperShot );
                                }
                            }
                        }
                    }
                }
                else if( (selectedShot >= 9 && selectedShot <= 19) )
                {
                    // Wickets 9..19 skip the probability table and the wrong-shot cap and always
                    // draw a random shot. Unlike the branch above, avatar 3 here tests
                    // selectedShot == 13, avatar 5 moves 9 to 2 whatever
                    // calculatedShot is, and avatar 1 never forces 9.
                    System.out.println("\n\n\n WrongWatermelon Shot");
                    keeperShot = randomInRange( 2, 10 );

                    if(opponentCharacter == 1 && calculatedShot != 7 && keeperShot == 9)
                    {
                        System.out.println("\n\n\n Shot 8");
                        keeperShot = 2;
                    }
                    if(opponentCharacter == 7 && calculatedShot == 7 && keeperShot != 9)
                    {
                        System.out.println("\n\n\n Shot 8");
                        keeperShot = 9;
                    }
                    if(opponentCharacter == 8 && calculatedShot == 7 && keeperShot != 9)
                    {
                        System.out.println("\n\n\n Shot 8");
                        keeperShot = 9;
                    }
                    if(opponentCharacter == 5 && keeperShot == 9)
                    {
                        System.out.println("\n\n\n Shot 8");
                        keeperShot = 2;
                    }
                    if(opponentCharacter == 3 && selectedShot == 13 && keeperShot != 1)
                    {
                        System.out.println("\n\n\n Shot 2");
                        keeperShot = 1;
                    }
                    if(opponentCharacter == 6 && calculatedShot == 7 && keeperShot != 9)
                    {
                        System.out.println("\n\n\n Shot 8");
                        keeperShot = 9;
                    }

                    System.out.println("g_iRandomlySelectedGoalKeeperShot "+ keeperShot);

                    if (opponentCharacter != 4)
                    {
                        opponentSprite.setState( keeperShot );
                    }
                    else if(opponentCharacter == 4)
                    {
                        if(keeperShot == 2 || keeperShot == 5  || keeperShot == 8)
                        {
                            leftKeeper.setState( keeperShot );
                        }
                        else if(keeperShot == 3 || keeperShot == 6  || keeperShot == 9)
                        {
                            opponentSprite.setState( keeperShot );
                        }
                        else if(keeperShot == 4 || keeperShot == 7  || keeperShot == 10)
                        {
                            farKeeper.setState( keeperShot );
                        }
                    }
                }
            }
            else if( opponentCharacter == 8 && shotTimer == shotTriggerTime + 1 )
            {
                keeperZone = keeperShot - 1;

                // This test is shot - 1 == calculatedShot + 1, which means shot ==
                // calculatedShot + 2. That is the same offset used from wicket to shot, so
                // calculatedShot 4 matches shot 6. It also needs ballSprite frame 6, and it is
                // checked one tick after the shot was chosen.
                if( keeperZone == calculatedShot+1 && keeperReachedBall && ballSprite.getFrame() == 6 )
                {
                    markerShown = true;

                    // The animation id is 11 + calculatedShot for 0..8, so 4 plays 15. Any
                    // other value plays nothing.
                    if(calculatedShot == 0)
                    {
                        opponentSprite.setState( 11 );
                    }
                    else if(calculatedShot == 1)
                    {
                        opponentSprite.setState( 12 );
                    }
                    else if(calculatedShot == 2)
                    {
                        opponentSprite.setState( 13 );
                    }
                    else if(calculatedShot == 3)
                    {
                        opponentSprite.setState( 14 );
                    }
                    else if(calculatedShot == 4)
                    {
                        opponentSprite.setState( 15 );
                    }
                    else if(calculatedShot == 5)
                    {
                        opponentSprite.setState( 16 );
                    }
                    else if(calculatedShot == 6)
                    {
                        opponentSprite.setState( 17 );
                    }
                    else if(calculatedShot == 7)
                    {
                        opponentSprite.setState( 18 );
                    }
                    else if(calculatedShot == 8)
                    {
                        opponentSprite.setState( 19 );
                    }
                }
            }
            else if(shotTimer == shotTriggerTime + 3)
            {
                // Avatar 3 can be given shot 1 for wicket 13. Mapping it to 14 makes the test
                // below pass only when calculatedShot is 13.
                if(opponentCharacter == 3 && selectedShot == 13 && keeperShot == 1)
                {
                    keeperZone = 14;
                }
                else
                {
                    keeperZone = keeperShot - 1;
                }

                System.out.println( "\n\ndeflect Anim g_iGoalKeeperShot= " + keeperZone );
                if( keeperZone == calculatedShot+1 && keeperReachedBall )
                {
                    System.out.println( "spriteWatermelon.getCurrentFrame() " + ballSprite.getFrame() );

                    // This is set on any match, even when the ballSprite is not on frame 8 and
                    // nothing below runs.
                    kickSaved = true;

                    // All deflect visuals need ballSprite frame 8. This step fires only at exactly
                    // shotTriggerTime + 3, so on any other frame they are skipped for the whole cycle.
                    if( ballSprite.getFrame() == 8 )
                    {
                        // Avatar 4 uses the same column split as above, here taken as
                        // calculatedShot % 3 (0 leftKeeper, 1 opponentSprite, 2 farKeeper), with animation 11 +
                        // calculatedShot. For example, 5 plays 16 on farKeeper.
                        if( opponentCharacter == 4 )
                        {
                            if( calculatedShot == 0 )
                            {
                                leftKeeper.setState( 11 );
                            }
                            else if( calculatedShot == 1 )
                            {
                                opponentSprite.setState( 12 );
                            }
                            else if( calculatedShot == 2 )
                            {
                                farKeeper.setState( 13 );
                            }
                            else if( calculatedShot == 3 )
                            {
                                leftKeeper.setState( 14 );
                            }
                            else if( calculatedShot == 4 )
                            {
                                opponentSprite.setState( 15 );
                            }
                            else if( calculatedShot == 5 )
                            {
                                farKeeper.setState( 16 );
                            }
                            else if( calculatedShot == 6 )
                            {
                                leftKeeper.setState( 17 );
                            }
                            else if( calculatedShot == 7 )
                            {
                                opponentSprite.setState( 18 );
                            }
                            else if( calculatedShot == 8 )
                            {
                                farKeeper.setState( 19 );
                            }
                        }
                        else if( opponentCharacter == 6 )
                        {
                            // Avatar 6 plays 11 + calculatedShot on opponentSprite alone.
                            if( calculatedShot == 0 )
                            {
                                opponentSprite.setState( 11 );
                            }
                            else if( calculatedShot == 1 )
                            {
                                opponentSprite.setState( 12 );
                            }
                            else if( calculatedShot == 2 )
                            {
                                opponentSprite.setState( 13 );
                            }
                            else if( calculatedShot == 3 )
                            {
                                opponentSprite.setState( 14 );
                            }
                            else if( calculatedShot == 4 )
                            {
                                opponentSprite.setState( 15 );
                            }
                            else if( calculatedShot == 5 )
                            {
                                opponentSprite.setState( 16 );
                            }
                            else if( calculatedShot == 6 )
                            {
                                opponentSprite.setState( 17 );
                            }
                            else if( calculatedShot == 7 )
                            {
                                opponentSprite.setState( 18 );
                            }
                            else if( calculatedShot == 8 )
                            {
                                opponentSprite.setState( 19 );
                            }
                        }
                        else if(opponentCharacter == 5)
                        {
                            // Avatars 5 and 7 place hitEffectSprite on a 3x3 grid by calculatedShot,
                            // with rows at y 136..139, 169 and 200 and columns left, middle and
                            // right. A value outside 0..8 keeps the last position, but animation
                            // 25 still starts.
                            if( calculatedShot == 0 )
                            {
                                hitEffectSprite.setPosition( 50, 136 );
                            }
                            else if( calculatedShot == 1 )
                            {
                                hitEffectSprite.setPosition( 45+77, 138+1 );
                            }
                            else if( calculatedShot == 2 )
                            {
                                hitEffectSprite.setPosition( 148+48, 137+1 );
                            }
                            else if( calculatedShot == 3 )
                            {
                                hitEffectSprite.setPosition( 46, 169 );
                            }
                            else if( calculatedShot == 4 )
                            {
                                hitEffectSprite.setPosition( 44+83, 169 );
                            }
                            else if( calculatedShot == 5 )
                            {
                                hitEffectSprite.setPosition( 146+46, 169 );
                            }
                            else if( calculatedShot == 6 )
                            {
                                hitEffectSprite.setPosition( 34, 200 );
                            }
                            else if( calculatedShot == 7 )
                            {
                                hitEffectSprite.setPosition( 47+82, 200 );
                                System.out.println("OPPONENT_ g_iCharacterBatsman_when_the_character_gets_hit.amr");
                            }
                            else if( calculatedShot == 8 )
                            {
                                hitEffectSprite.setPosition( 144+32, 200 );
                            }

                            hitEffectSprite.setState( 25 );
                        }
                        else if( opponentCharacter == 7 )
                        {
                            // This is the same grid as avatar 5. Only calculatedShot 7 also
                            // plays animation 33 on opponentSprite.
                            if( calculatedShot == 0 )
                            {
                                hitEffectSprite.setPosition( 50, 136 );
                            }
                            else if( calculatedShot == 1 )
                            {
                                hitEffectSprite.setPosition( 45+77, 138+1 );
                            }
                            else if( calculatedShot == 2 )
                            {
                                hitEffectSprite.setPosition( 148+48, 137+1 );
                            }
                            else if( calculatedShot == 3 )
                            {
                                hitEffectSprite.setPosition( 46, 169 );
                            }
                            else if( calculatedShot == 4 )
                            {
                                hitEffectSprite.setPosition( 44+83, 169 );
                            }
                            else if( calculatedShot == 5 )
                            {
                                hitEffectSprite.setPosition( 146+46, 169 );
                            }
                            else if( calculatedShot == 6 )
                            {
                                hitEffectSprite.setPosition( 34, 200 );
                            }
                            else if( calculatedShot == 7 )
                            {
                                hitEffectSprite.setPosition( 47+82, 200 );
                                opponentSprite.setState( 33 );
                                System.out.println("OPPONENT_ g_iCharacterChinese_when_the_character_gets_hit.amr");
                            }
                            else if( calculatedShot == 8 )
                            {
                                hitEffectSprite.setPosition( 144+32, 200 );
                            }

                            hitEffectSprite.setState( 25 );
                        }

                        // place the deflected shot at the right edge, at the height of its row
                        if( calculatedShot == 12 || calculatedShot == 14 || calculatedShot == 13 || calculatedShot == 15 || calculatedShot == 16 )
                        {
                            // This placement runs for every avatar once frame 8 is reached. Grid
                            // values map to rows: 0..2 use animation 22, 3..5 use 23 and 6..8 use
                            // 24. Values 9..19 are spread over animations 21 to 24. A value
                            // outside 0..19 leaves markerSprite and markerShown as they were.
                            markerSprite.setX( 237 );

                            if( calculatedShot == 12 )
                            {
                                markerSprite.setY( 21 );
                            }
                            else if( calculatedShot == 14 )
                            {
                                markerSprite.setY( 50 );
                            }
                            else if( calculatedShot == 13 )
                            {
                                markerSprite.setY( 120 );
                            }
                            else if( calculatedShot == 15 )
                            {
                                markerSprite.setY( 180 );
                            }
                            else if( calculatedShot == 16 )
                            {
                                markerSprite.setY( 213 );
                            }

                            markerShown = true;

                            markerSprite.setState( 21 );

                            return;
                        }
                        else if( calculatedShot == 11 || calculatedShot == 0  || calculatedShot == 1 || calculatedShot == 2 || calculatedShot == 17)
                        {
                            markerSprite.setX( 237 );

                            if( calculatedShot == 11 )
                            {
                                markerSprite.setY( 19 );
                            }
                            else if( calculatedShot == 0 )
                            {
                                markerSprite.setY( 50 );
                            }
                            else if( calculatedShot == 1 )
                            {
                                markerSprite.setY( 122 );
                            }
                            else if( calculatedShot == 2 )
                            {
                                markerSprite.setY( 186 );
                            }
                            else if( calculatedShot == 17 )
                            {
                                markerSprite.setY( 217 );
                            }

                            markerShown = true;

                            markerSprite.setState( 22 );

                            return;
                        }
                        else if( calculatedShot == 10 || calculatedShot == 3 || calculatedShot == 4 || calculatedShot == 5 || calculatedShot == 18 )
                        {
                            markerSprite.setX( 237 );

                            if( calculatedShot == 10)
                            {
                                markerSprite.setY( 13 );
                            }
                            else if( calculatedShot == 3)
                            {
                                markerSprite.setY( 46 );
                            }
                            else if( calculatedShot == 4)
                            {
                                markerSprite.setY( 127 );
                            }
                            else if( calculatedShot == 5 )
                            {
                                markerSprite.setY( 192 );
                            }
                            else if( calculatedShot == 18 )
                            {
                                markerSprite.setY( 220 );
                            }

                            markerShown = true;

                            markerSprite.setState( 23 );

                            return;
                        }
                        else if( calculatedShot == 9 || calculatedShot == 6 || calculatedShot == 7 || calculatedShot == 8 || calculatedShot == 19 )
                        {
                            markerSprite.setX( 237 );

                            if( calculatedShot == 9 )
                            {
                                markerSprite.setY( 13 );
                            }
                            else if( calculatedShot == 6 )
                            {
                                markerSprite.setY( 34 );
                            }
                            else if( calculatedShot == 7 )
                            {
                                markerSprite.setY( 129 );
                            }
                            else if( calculatedShot == 8 )
                            {
                                markerSprite.setY( 176 );
                            }
                            else if( calculatedShot == 19 )
                            {
                                markerSprite.setY( 220 );
                            }

                            markerShown = true;

                            markerSprite.setState( 24 );

                            return;
                        }
                    }
                }
            }
            else if (shotTimer > shotTriggerTime + 10)
            {
                System.out.println( "\n\n\n  (g_iCalculatedShot+1)  " + (calculatedShot + 1) + "\t  g_iGoalKeeperShot  " + keeperZone + "\n\n\n " );
                // At the end of the cycle, avatar 5 plays animation 22 when calculatedShot is
                // 0..8 other than 7 and the keeper shot did not match. The test uses keeperZone
                // from the +3 step.
                if (  opponentCharacter == 5 && calculatedShot != 7  &&
                      keeperZone != calculatedShot+1 && (calculatedShot >= 0 && calculatedShot <= 8))
                {
                    opponentSprite.setState( 22 );
                }

                // The reset restarts the cycle on the tick at shotTriggerTime + 11. The next call
                // counts from 1, so shotTriggerTime must be at least 1 for the selection step to be
                // reached.
                shotTimer  = 0;
                animating = false;
            }
        }

        final void drawScoreBoard( Graphics g )
        {
            DirectUtils.getDirectGraphics(g);

            // slide the board down into view or back up out of it
            if( bannerSlidingIn )
            {
                // Each flag clears the other, and when both are set bannerSlidingIn runs first and
                // wins. It moves bannerY down toward 0 and never past it. For example, step 6
                // from -42 goes -36, ..., 0 and stops.
                bannerSlidingOut = false;
                if (bannerY <= 0 - bannerSpeed)
                {
                    bannerY += bannerSpeed;
                }
            }
            if( bannerSlidingOut )
            {
                // This moves bannerY up toward -42 and never below it, because the step is taken
                // only while the result stays at or above -42. A step of 0 leaves the board where
                // it is.
                bannerSlidingIn = false;
                if ( bannerY >= 0-42 + bannerSpeed )
                {
                    bannerY -= bannerSpeed;
                }
            }

            // Anchor 20 is Graphics.TOP | Graphics.LEFT (16 + 4).
            g.drawImage( bannerImage, 0, bannerY, 20 );
            g.drawImage( characterImages[ userIconIndex ], 0, bannerY, 20 );
            // The right icon ends 2 pixels before x 240, so a 30 pixel icon is drawn at x 208.
            g.drawImage( characterImages[ opponentIconIndex ], 240 - (characterImages[ opponentIconIndex ].getWidth() + 2), bannerY, 20 );

            // Slot value 1 draws a goal mark and 2 or 3 draws a miss mark; anything else draws
            // nothing. The loop length comes from leftMarks, so opponentResults must have at least
            // as many entries.
            for( int i = 0; i < leftMarks.length; i++ )
            {
                if( leftMarks[ i ] == 1 )
                {
                    // Left marks rise one pixel per slot, at offset 5 for slot 0 down to 1 for
                    // slot 4, while the right ones fall from 1 to 5.
                    g.drawImage( goalMarkImage, ( leftSlotX + i * slotSpacing), bannerY + 6 - ( i + 1 ), 20 );
                }

                if( opponentResults[ i ] == 1 )
                {
                    g.drawImage( goalMarkImage, ( rightSlotX + i * slotSpacing), bannerY + ( i + 1 ), 20 );
                }

                if( leftMarks[ i ] == 2 || leftMarks[ i ] == 3 )
                {
                    g.drawImage( missMarkImage, ( leftSlotX + i * slotSpacing), bannerY + 6 - ( i + 1 ), 20 );
                }

                if( opponentResults[ i ] == 2 || opponentResults[ i ] == 3 )
                {
                    g.drawImage( missMarkImage, ( rightSlotX + i * slotSpacing), bannerY + ( i + 1 ), 20 );
                }
            }
        }

        /**
         * This method draws ending statistics on the panel.
         */
        public final void drawPanel( Graphics g )
        {
            int yPos = panelY;

            // Resetting the clip to the whole 240x320 screen keeps a clip left by earlier drawing
            // from cutting the panel.
            g.setClip( 0, 0, 240, 320 );
            g.setColor( 153, 153, 153 );
            // panelY is the panel top, and the panel sits 10 pixels in from each side of the
            // 240 pixel width.
            g.fillRect( 10 , yPos, 220, 80 );

            // The border lies one pixel outside the fill on every side. drawRect covers width + 1
            // pixels, so it spans x 9..230 and yPos - 1..yPos + 80 around a fill of x 10..229 and
            // yPos..yPos + 79.
            g.setColor( 102, 102, 102 );
            //Line Left Border.
            g.drawRect( 9 , yPos - 1, 221, 81 );
        }

    /** Index 0..4 of the message drawn for the current kick; picked on the first result frame. */
    static int kickResultIndex;

    /** Draws the grey panel behind the match result text. */
    public final void drawResultPanel(Graphics graphics) {
        int panelTop = resultPanelY;
        // Resets the clip to the full 240 by 320 screen so the panel is not cut by a clip left
        // from earlier drawing.
        graphics.setClip(0, 0, 240, 320);
        graphics.setColor(153, 153, 153);
        graphics.fillRect(10, panelTop, 220, 80);
        graphics.setColor(102, 102, 102);
        graphics.drawRect(9, panelTop - 1, 221, 81);
    }

    /**
     * Draws the outcome of the last kick (goal, save or miss), the match result after
     * the fifth kick, and moves on to the next state once the result has been shown.
     */
    final void drawKickResult(Graphics graphics) {
        // The outcome is drawn on every frame until phaseLength is reached, so the side
        // effects further down are guarded to run on a single frame only.
        kickResultFrame++;
        graphics.setColor(0);
        if (kickResultFrame == 1) {
            // Picks one of five messages for this kick. goalMessages, saveComments and
            // missComments are all indexed by it, so each table must keep five entries.
            kickResultIndex = randomInRange(0, 4);
            System.out.println("\n g_iRandomlyGeneratedKickResult " + kickResultIndex + "\n");
        } else if (kickResultFrame == 10) {
            // Points are counted once, on frame 10, from the result codes that the drawing branch
            // below wrote on the earlier frames. A code written on or after frame 10 is not
            // counted.
            if (battingSide == 0 && fieldingSide == 1) {
                if (leftMarks[userKickIndex] == 1) {
                    userPoints++;
                }
            } else if (battingSide == 1 && fieldingSide == 0 && opponentResults[opponentKickIndex] == 1) {
                opponentPoints++;
            }
            System.out.println("\n\n ================================");
            System.out.println("\n\ng_iUserPoints= " + userPoints
                    + "\t g_iOpponentPoints= " + opponentPoints);
            System.out.println("\n\n ================================");
            // Worked timing for the fifth kick (opponentKickIndex == 4): the outcome shows on frames up
            // to 39, the match result from frame 61, and the state moves on at frame 121. For any
            // other kick the result is skipped, and the state moves on at frame 45.
            phaseLength = 40;
            if (opponentKickIndex == 4) {
                endFrame = phaseLength + 21;
                advanceFrame = 60 + endFrame;
            } else {
                endFrame = phaseLength + 2;
                advanceFrame = 5 + phaseLength;
            }
        }
        if (kickResultFrame < phaseLength) {
            // shot zones 1..9 are on target, anything else is a miss
            if (calculatedShot + 1 >= 1 && calculatedShot + 1 <= 9) {
                if (!keeperDived) {
                    // A keeper who stayed put saves only a shot to zone 7, and only when
                    // userCharacter or opponentCharacter is 1. Every other shot at a standing
                    // keeper is a goal.
                    if (userCharacter != 1 && opponentCharacter != 1 || calculatedShot != 7) {
                        graphics.setClip(0, 0, 240, 320);
                        // battingSide 0 with fieldingSide 1 means the user kicks, and 1 with 0 means
                        // the opponent kicks. Any other pairing draws nothing and records nothing.
                        if (battingSide == 0 && fieldingSide == 1) {
                            // Result codes are 0 for a kick not yet taken, 1 for a goal, 2 for a
                            // save and 3 for a miss. Only code 1 adds a point.
                            leftMarks[userKickIndex] = 1;
                            drawPanel(graphics);
                            PenaltyKicksCanvas.fonts[3].drawString(graphics, "GOAL", 120, panelY + textOffsetY, 17, true);
                            PenaltyKicksCanvas.fonts[1].drawString(graphics, goalMessages[kickResultIndex], 120,
                                    panelY + textOffsetY + lineHeight, 17, true);
                            // Frame 2 is the only frame that adds to the score, so a goal pays out
                            // once even though this branch runs on every display frame.
                            if (kickResultFrame == 2) {
                                bannerScoreShown = true;
                                // userIconIndex indexes goalScores and saveScores, so it must stay
                                // within 0..7.
                                totalScore += goalScores[userIconIndex];
                                System.out.println("\n\n g_iGamescore " + totalScore);
                            }
                        } else if (battingSide == 1 && fieldingSide == 0) {
                            drawPanel(graphics);
                            PenaltyKicksCanvas.fonts[3].drawString(graphics, "GOAL", 120, panelY + textOffsetY, 17, true);
                            // An opponent goal means the user failed as keeper, so the text comes
                            // from missComments and no score is added.
                            PenaltyKicksCanvas.fonts[1].drawString(graphics, missComments[kickResultIndex], 120,
                                    panelY + textOffsetY + lineHeight, 17, true);
                            opponentResults[opponentKickIndex] = 1;
                            if (kickResultFrame == 2) {}
                        }
                    } else {
                        graphics.setClip(0, 0, 240, 320);
                        if (battingSide == 0 && fieldingSide == 1) {
                            drawPanel(graphics);
                            PenaltyKicksCanvas.fonts[3].drawString(graphics, "SAVED", 120, panelY + textOffsetY, 17, true);
                            // A saved user kick counts as a user failure, so missComments is used
                            // and no score is added.
                            PenaltyKicksCanvas.fonts[1].drawString(graphics, missComments[kickResultIndex], 120,
                                    panelY + textOffsetY + lineHeight, 17, true);
                            leftMarks[userKickIndex] = 2;
                        } else if (battingSide == 1 && fieldingSide == 0) {
                            opponentResults[opponentKickIndex] = 2;
                            drawPanel(graphics);
                            PenaltyKicksCanvas.fonts[3].drawString(graphics, "SAVED", 120, panelY + textOffsetY, 17, true);
                            // A save by the user as keeper is the only save that earns saveScores.
                            PenaltyKicksCanvas.fonts[1].drawString(graphics, saveComments[kickResultIndex], 120,
                                    panelY + textOffsetY + lineHeight, 17, true);
                            if (kickResultFrame == 2) {
                                bannerScoreShown = true;
                                totalScore += saveScores[userIconIndex];
                                System.out.println("\n\n g_iGameSavedScore " + totalScore);
                            }
                        }
                    }
                } else if (calculatedShot + 1 != keeperZone) {
                    graphics.setClip(0, 0, 240, 320);
                    if (battingSide == 0 && fieldingSide == 1) {
                        leftMarks[userKickIndex] = 1;
                        drawPanel(graphics);
                        PenaltyKicksCanvas.fonts[3].drawString(graphics, "GOAL", 120, panelY + textOffsetY, 17, true);
                        PenaltyKicksCanvas.fonts[1].drawString(graphics, goalMessages[kickResultIndex], 120, panelY + textOffsetY + lineHeight,
                                17, true);
                        if (kickResultFrame == 2) {
                            bannerScoreShown = true;
                            totalScore += goalScores[userIconIndex];
                            System.out.println("\n\n g_iGamescore " + totalScore);
                        }
                    } else if (battingSide == 1 && fieldingSide == 0) {
                        drawPanel(graphics);
                        PenaltyKicksCanvas.fonts[3].drawString(graphics, "GOAL", 120, panelY + textOffsetY, 17, true);
                        PenaltyKicksCanvas.fonts[1].drawString(graphics, missComments[kickResultIndex], 120, panelY + textOffsetY + lineHeight,
                                17, true);
                        opponentResults[opponentKickIndex] = 1;
                        if (kickResultFrame == 2) {}
                    }
                } else if (calculatedShot + 1 == keeperZone) {
                    // A dive to the right zone saves only if the keeper actually reached the ball.
                    // Otherwise the shot still counts as a goal.
                    if (keeperReachedBall) {
                        graphics.setClip(0, 0, 240, 320);
                        if (battingSide == 0 && fieldingSide == 1) {
                            drawPanel(graphics);
                            PenaltyKicksCanvas.fonts[3].drawString(graphics, "SAVED", 120, panelY + textOffsetY, 17, true);
                            PenaltyKicksCanvas.fonts[1].drawString(graphics, missComments[kickResultIndex], 120,
                                    panelY + textOffsetY + lineHeight, 17, true);
                            leftMarks[userKickIndex] = 2;
                        } else if (battingSide == 1 && fieldingSide == 0) {
                            opponentResults[opponentKickIndex] = 2;
                            drawPanel(graphics);
                            PenaltyKicksCanvas.fonts[3].drawString(graphics, "SAVED", 120, panelY + textOffsetY, 17, true);
                            PenaltyKicksCanvas.fonts[1].drawString(graphics, saveComments[kickResultIndex], 120,
                                    panelY + textOffsetY + lineHeight, 17, true);
                            if (kickResultFrame == 2) {
                                bannerScoreShown = true;
                                totalScore += saveScores[userIconIndex];
                                System.out.println("\n\n g_iGameSavedScore " + totalScore);
                            }
                        }
                    } else {
                        graphics.setClip(0, 0, 240, 320);
                        if (battingSide == 0 && fieldingSide == 1) {
                            leftMarks[userKickIndex] = 1;
                            drawPanel(graphics);
                            PenaltyKicksCanvas.fonts[3].drawString(graphics, "GOAL", 120, panelY + textOffsetY, 17, true);
                            PenaltyKicksCanvas.fonts[1].drawString(graphics, goalMessages[kickResultIndex], 120,
                                    panelY + textOffsetY + lineHeight, 17, true);
                            if (kickResultFrame == 2) {
                                bannerScoreShown = true;
                                totalScore += goalScores[userIconIndex];
                                System.out.println("\n\n g_iGamescore " + totalScore);
                            }
                        } else if (battingSide == 1 && fieldingSide == 0) {
                            drawPanel(graphics);
                            PenaltyKicksCanvas.fonts[3].drawString(graphics, "GOAL", 120, panelY + textOffsetY, 17, true);
                            PenaltyKicksCanvas.fonts[1].drawString(graphics, missComments[kickResultIndex], 120,
                                    panelY + textOffsetY + lineHeight, 17, true);
                            opponentResults[opponentKickIndex] = 1;
                            if (kickResultFrame == 2) {}
                        }
                    }
                }
            } else {
                graphics.setClip(0, 0, 240, 320);
                if (battingSide == 0 && fieldingSide == 1) {
                    drawPanel(graphics);
                    PenaltyKicksCanvas.fonts[3].drawString(graphics, "MISSED", 120, panelY + textOffsetY, 17, true);
                    PenaltyKicksCanvas.fonts[1].drawString(graphics, missComments[kickResultIndex], 120, panelY + textOffsetY + lineHeight, 17,
                            true);
                    leftMarks[userKickIndex] = 3;
                } else if (battingSide == 1 && fieldingSide == 0) {
                    drawPanel(graphics);
                    PenaltyKicksCanvas.fonts[3].drawString(graphics, "MISSED", 120, panelY + textOffsetY, 17, true);
                    // An opponent miss shows no message line, unlike a user miss.
                    opponentResults[opponentKickIndex] = 3;
                }
            }
        } else if (kickResultFrame >= endFrame && opponentKickIndex == 4) {
            graphics.setColor(0, 0, 0);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
            if (userPoints > opponentPoints) {
                // This branch is taken when the last opponent in the list has been beaten and
                // selectedLevel is at most characterList.size() + 1.
                if (opponentKickIndex == 4 && userPoints > opponentPoints && opponentIndex >= characterList.size() - 1 && selectedLevel <= characterList.size() + 1) {
                    // The next character can be unlocked only while one remains. With eight
                    // images, maxCharacterIndex must be below 7.
                    if (maxCharacterIndex + 1 < characterImages.length) {
                        // This keeps the unlock screen up for 240 frames: 61 + 240 = 301.
                        advanceFrame = 240 + endFrame;
                        graphics.setClip(0, 0, 240, 320);
                        graphics.setColor(0);
                        graphics.fillRect(0, 0, 240, 320);
                        PenaltyKicksCanvas.fonts[3].drawString(graphics, "JOMBA JOMBA !!! YOU BEAT", 120, titleY, 17, true);
                        PenaltyKicksCanvas.fonts[3].drawString(graphics, "ALL OPPONENTS", 120, titleY + lineSpacing, 17, true);
                        PenaltyKicksCanvas.fonts[3].drawString(graphics, "CONGO!! YOU HAVE UNLOCKED ", 120, titleY + 3 * lineSpacing, 17, true);
                        // The next character's image is drawn five text lines below the heading.
                        graphics.drawImage(characterImages[maxCharacterIndex + 1], 120, titleY + 5 * lineSpacing, 17);
                        PenaltyKicksCanvas.fonts[3].drawString(graphics, "YOU CAN NOW SELECT HIM", 120, titleY + 8 * lineSpacing, 17, true);
                        PenaltyKicksCanvas.fonts[3].drawString(graphics, "TO SETUP UP A", 120, titleY + 9 * lineSpacing, 17, true);
                        PenaltyKicksCanvas.fonts[3].drawString(graphics, "HIGHER TOP SCORE.", 120, titleY + 10 * lineSpacing, 17, true);
                    } else {
                        // This sets the end frame to 45, which is already passed (the frame is at
                        // least 61), so the state moves on in this same call.
                        advanceFrame = 5 + phaseLength;
                        System.out.println("\n\n YOU WIN \n\n");
                    }
                    bannerSlidingOut = true;
                    bannerSlidingIn = false;
                } else {
                    graphics.setClip(0, 0, 240, 320);
                    drawResultPanel(graphics);
                    PenaltyKicksCanvas.fonts[3].drawString(graphics, "CONGO!!! YOU WIN", 120, resultPanelY + textOffsetY, 17, true);
                    PenaltyKicksCanvas.fonts[3].drawString(graphics, "PROCEED TO THE NEXT MATCH ...", 120, resultPanelY + textOffsetY + lineHeight, 17, true);
                    bannerSlidingOut = true;
                    bannerSlidingIn = false;
                }
            } else if (userPoints < opponentPoints) {
                drawResultPanel(graphics);
                PenaltyKicksCanvas.fonts[3].drawString(graphics, "YOU LOSE", 120, resultPanelY + textOffsetY + lineHeight, 17, true);
                bannerSlidingOut = true;
                bannerSlidingIn = false;
            } else {
                drawResultPanel(graphics);
                PenaltyKicksCanvas.fonts[3].drawString(graphics, "RE-MATCH", 120, resultPanelY + textOffsetY + lineHeight, 17, true);
                bannerSlidingOut = true;
                bannerSlidingIn = false;
            }
        }
        if (kickResultFrame >= advanceFrame) {
            if (opponentKickIndex == 4 && userPoints > opponentPoints) {
                // There are still opponents left at this level, so the next one is played and the
                // progress is saved.
                if (opponentIndex < characterList.size() - 1) {
                    opponentIndex++;
                    System.out.println("\n\nRMS SAVE :- g_iCurrentOpponent++;\n\n");
                    PenaltyKicksCanvas.scoreStore.save();
                    System.out.println("\n\n=========================\n");
                    System.out.println("g_iCurrentOpponent= " + opponentIndex);
                    System.out.println("\n=========================\n\n\n");
                    // Beating into opponent index 2, 4 or 6 starts a bonus round instead of state
                    // 20. fieldingSide 2 matches neither kick pairing above.
                    if (opponentIndex != 2 && opponentIndex != 4 && opponentIndex != 6) {
                        setState(20);
                    } else {
                        bonusActive = true;
                        battingSide = 0;
                        fieldingSide = 2;
                    }
                } else if (selectedLevel == characterList.size() + 1) {
                    opponentIndex = 0;
                    PenaltyKicksCanvas.scoreStore.save();
                    System.out.println("\n\nRMS SAVE :- g_iCurrentOpponent=0;\n\n");
                    // The kick counters go back to -1, one before the first array slot.
                    userKickIndex = -1;
                    opponentKickIndex = -1;
                    opponentPoints = 0;
                    userPoints = 0;
                    wrongShotCount = 0;
                    // leftMarks.length bounds both arrays, so opponentResults must stay
                    // the same length.
                    for (int i = 0; i < leftMarks.length; i++) {
                        leftMarks[i] = 0;
                        opponentResults[i] = 0;
                    }
                    if (descriptionLines.size() != 0) {
                        descriptionLines.removeAllElements();
                    }
                    setState(8);
                } else if (selectedLevel <= characterList.size()) {
                    opponentIndex = 0;
                    selectedLevel++;
                    setGameLevel(selectedLevel);
                    maxCharacterIndex++;
                    System.out.println("\n\n\n g_iGamelevel " + selectedLevel + "\n\n\n");
                    currentUser = maxCharacterIndex;
                    System.out.println("\n\nRMS SAVE :- g_iCurrentOpponent,g_iGamelevel,g_iTotalNoOfUnlockedCharacter,g_iCurrentUser\n\n");
                    PenaltyKicksCanvas.scoreStore.save();
                    bonusLevel = 0;
                    System.out.println("\n\nRMS SAVE :- g_iBonusLevel=0;\n\n");
                    PenaltyKicksCanvas.scoreStore.save();
                    setState(14);
                }
            } else if (opponentKickIndex == 4 && userPoints < opponentPoints) {
                userKickIndex = -1;
                opponentKickIndex = -1;
                opponentPoints = 0;
                userPoints = 0;
                wrongShotCount = 0;
                for (int i = 0; i < leftMarks.length; i++) {
                    leftMarks[i] = 0;
                    opponentResults[i] = 0;
                }
                if (descriptionLines.size() != 0) {
                    descriptionLines.removeAllElements();
                }
                setState(6);
            } else if (opponentKickIndex == 4 && userPoints == opponentPoints) {
                userKickIndex = -1;
                opponentKickIndex = -1;
                opponentPoints = 0;
                userPoints = 0;
                wrongShotCount = 0;
                for (int i = 0; i < leftMarks.length; i++) {
                    leftMarks[i] = 0;
                    opponentResults[i] = 0;
                }
                setState(20);
            }
            // Resetting kickResultFrame to 0 makes the next kick start again at frame 1, where a new
            // message is picked.
            showKickResult = false;
            kickResultFrame = 0;
            swapGameState();
        }
    }

    // Updates and draws the current bonus round
    final void paintBonus(Graphics g) {
        if (!bonusActive) {
            return;
        }

        // phase counts frames and stops at introTicks + 3 (for introTicks 50, it stops at 53).
        // phase == 1 therefore marks the single setup frame, and every later frame stays at or
        // past introTicks.
        if (phase <= introTicks + 2) {
            phase++;
        }

        // The setup frame raises bonusLevel before the switch, so the round played is the new
        // value. The level is stored and saved before the round is played.
        if (phase == 1) {
            bonusLevel++;
            System.out.println("\n\nRMS SAVE :- g_iBonusLevel++; " + bonusLevel);
            PenaltyKicksCanvas.scoreStore.bonusLevel = bonusLevel;
            System.out.println("from  MenuScreen.objRmsDemo.g_iBonusLevel "
                    + PenaltyKicksCanvas.scoreStore.bonusLevel);
            PenaltyKicksCanvas.scoreStore.save();
            // Clears a halt left over from an earlier round so it cannot carry into this one.
            bonusHalt = false;
        }

        // These two sprites advance on every frame, including the setup and text frames.
        hitEffectSprite.update();
        markerSprite.update();

        // Any bonusLevel other than 1 to 3 does nothing beyond the sprite updates above.
        switch (bonusLevel) {
            case 1:
                if (phase == 1) {
                    // The layout is picked only while needSpiderLayout is set. Nothing in this
                    // method sets it again, so later setup frames keep the first layout.
                    if (needSpiderLayout) {
                        spiderLayout = generateRandomNumbers();
                        needSpiderLayout = false;
                        for (int i = 0; i < 12; i++) {
                            System.out.print(" a[" + i + "] = " + spiderLayout[i]);
                        }
                    }

                    // A load failure is only printed; setup goes on with spiderSheetImage left
                    // null.
                    try {
                        if (spiderSheetImage == null) {
                            spiderSheetImage = Image.createImage("/spider.png");
                        }
                    } catch (Exception e) {
                        System.out.println("prob in creating spider.png \n " + e);
                    }

                    AnimationData spiderAnim = new AnimationData("/Spider_Bonus.anu", spiderSheetImage, true);

                    // Made once and reused on every later round.
                    if (goalSprite == null) {
                        goalSprite = new SpriteScene(spiderAnim);
                    }

                    // The reference is dropped, so every setup frame loads the image again.
                    spiderSheetImage = null;
                    // Each round starts with the idle auto-shot enabled and its counters reset.
                    idleShotPending = true;
                    bonusPlayTicks = 0;
                    idleTicks = 0;

                    // Spider i goes to slot spiderLayout[i]; slot n uses index n - 1 of spiderX,
                    // spiderTopY and spiderBaseY. The build offsets match the move code below: X -
                    // 20 for slots 1, 4, 7; X - 10 for 5, 9, 11; X - 15 for 10; base Y - 135 for
                    // 4, 11, 18; otherwise base Y - 130.
                    for (int i = 0; i < 12; i++) {
                        if (spiderLayout[i] == 1) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[0] - 20, spiderBaseY[0] - 130, false, 1, false);
                            }
                            System.out.println("a[" + i + "]=1");
                            enemies[i].setPosition(spiderX[0], spiderTopY[0]);
                            enemyX[i] = spiderX[0];
                            enemyY[i] = spiderTopY[0];
                            enemyBaseY[i] = spiderBaseY[0];
                            spiderSlotUsed[0] = 1;
                        } else if (spiderLayout[i] == 2) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[1], spiderBaseY[1] - 130, false, 2, false);
                            }
                            System.out.println("a[" + i + "]=2");
                            enemies[i].setPosition(spiderX[1], spiderTopY[1]);
                            enemyX[i] = spiderX[1];
                            enemyY[i] = spiderTopY[1];
                            enemyBaseY[i] = spiderBaseY[1];
                            spiderSlotUsed[1] = 1;
                        } else if (spiderLayout[i] == 3) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[2], spiderBaseY[2] - 130, false, 3, false);
                            }
                            System.out.println("a[" + i + "]=3");
                            enemies[i].setPosition(spiderX[2], spiderTopY[2]);
                            enemyX[i] = spiderX[2];
                            enemyY[i] = spiderTopY[2];
                            enemyBaseY[i] = spiderBaseY[2];
                            spiderSlotUsed[2] = 1;
                        } else if (spiderLayout[i] == 4) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[3] - 20, spiderBaseY[3] - 135, false, 4, false);
                            }
                            System.out.println("a[" + i + "]=4");
                            enemies[i].setPosition(spiderX[3], spiderTopY[3]);
                            enemyX[i] = spiderX[3];
                            enemyY[i] = spiderTopY[3];
                            enemyBaseY[i] = spiderBaseY[3];
                            spiderSlotUsed[3] = 1;
                        } else if (spiderLayout[i] == 5) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[4] - 10, spiderBaseY[4] - 130, false, 5, false);
                            }
                            System.out.println("a[" + i + "]=5");
                            enemies[i].setPosition(spiderX[4], spiderTopY[4]);
                            enemyX[i] = spiderX[4];
                            enemyY[i] = spiderTopY[4];
                            enemyBaseY[i] = spiderBaseY[4];
                            spiderSlotUsed[4] = 1;
                        } else if (spiderLayout[i] == 6) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[5], spiderBaseY[5] - 130, false, 6, false);
                            }
                            System.out.println("a[" + i + "]=6");
                            enemies[i].setPosition(spiderX[5], spiderTopY[5]);
                            enemyX[i] = spiderX[5];
                            enemyY[i] = spiderTopY[5];
                            enemyBaseY[i] = spiderBaseY[5];
                            spiderSlotUsed[5] = 1;
                        } else if (spiderLayout[i] == 7) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[6] - 20, spiderBaseY[6] - 130, false, 7, false);
                            }
                            System.out.println("a[" + i + "]=7");
                            enemies[i].setPosition(spiderX[6], spiderTopY[6]);
                            enemyX[i] = spiderX[6];
                            enemyY[i] = spiderTopY[6];
                            enemyBaseY[i] = spiderBaseY[6];
                            spiderSlotUsed[6] = 1;
                        } else if (spiderLayout[i] == 8) {
                            System.out.println("a[" + i + "]=8");
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[7], spiderBaseY[7] - 130, false, 8, false);
                            }
                            enemies[i].setPosition(spiderX[7], spiderTopY[7]);
                            enemyX[i] = spiderX[7];
                            enemyY[i] = spiderTopY[7];
                            enemyBaseY[i] = spiderBaseY[7];
                            spiderSlotUsed[7] = 1;
                        } else if (spiderLayout[i] == 9) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[8] - 10, spiderBaseY[8] - 130, false, 9, false);
                            }
                            System.out.println("a[" + i + "]=9");
                            enemies[i].setPosition(spiderX[8], spiderTopY[8]);
                            enemyX[i] = spiderX[8];
                            enemyY[i] = spiderTopY[8];
                            enemyBaseY[i] = spiderBaseY[8];
                            spiderSlotUsed[8] = 1;
                        } else if (spiderLayout[i] == 10) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[9] - 15, spiderBaseY[9] - 130, false, 10, false);
                            }
                            System.out.println("a[" + i + "]=10");
                            enemies[i].setPosition(spiderX[9], spiderTopY[9]);
                            enemyX[i] = spiderX[9];
                            enemyY[i] = spiderTopY[9];
                            enemyBaseY[i] = spiderBaseY[9];
                            spiderSlotUsed[9] = 1;
                        } else if (spiderLayout[i] == 11) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[10] - 10, spiderBaseY[10] - 135, false, 11, false);
                            }
                            System.out.println("a[" + i + "]=11");
                            enemies[i].setPosition(spiderX[10], spiderTopY[10]);
                            enemyX[i] = spiderX[10];
                            enemyY[i] = spiderTopY[10];
                            enemyBaseY[i] = spiderBaseY[10];
                            spiderSlotUsed[10] = 1;
                        } else if (spiderLayout[i] == 12) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[11], spiderBaseY[11] - 130, false, 12, false);
                            }
                            System.out.println("a[" + i + "]=12");
                            enemies[i].setPosition(spiderX[11], spiderTopY[11]);
                            enemyX[i] = spiderX[11];
                            enemyY[i] = spiderTopY[11];
                            enemyBaseY[i] = spiderBaseY[11];
                            spiderSlotUsed[11] = 1;
                        } else if (spiderLayout[i] == 13) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[12], spiderBaseY[12] - 130, false, 13, false);
                            }
                            System.out.println("a[" + i + "]=13");
                            enemies[i].setPosition(spiderX[12], spiderTopY[12]);
                            enemyX[i] = spiderX[12];
                            enemyY[i] = spiderTopY[12];
                            enemyBaseY[i] = spiderBaseY[12];
                            spiderSlotUsed[12] = 1;
                        } else if (spiderLayout[i] == 14) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[13], spiderBaseY[13] - 130, false, 14, false);
                            }
                            System.out.println("a[" + i + "]=14");
                            enemies[i].setPosition(spiderX[13], spiderTopY[13]);
                            enemyX[i] = spiderX[13];
                            enemyY[i] = spiderTopY[13];
                            enemyBaseY[i] = spiderBaseY[13];
                            spiderSlotUsed[13] = 1;
                        } else if (spiderLayout[i] == 15) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[14], spiderBaseY[14] - 130, false, 15, false);
                            }
                            System.out.println("a[" + i + "]=15");
                            enemies[i].setPosition(spiderX[14], spiderTopY[14]);
                            enemyX[i] = spiderX[14];
                            enemyY[i] = spiderTopY[14];
                            enemyBaseY[i] = spiderBaseY[14];
                            spiderSlotUsed[14] = 1;
                        } else if (spiderLayout[i] == 16) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[15], spiderBaseY[15] - 130, false, 16, false);
                            }
                            System.out.println("a[" + i + "]=16");
                            enemies[i].setPosition(spiderX[15], spiderTopY[15]);
                            enemyX[i] = spiderX[15];
                            enemyY[i] = spiderTopY[15];
                            enemyBaseY[i] = spiderBaseY[15];
                            spiderSlotUsed[15] = 1;
                        } else if (spiderLayout[i] == 17) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[16], spiderBaseY[16] - 130, false, 17, false);
                            }
                            System.out.println("a[" + i + "]=17");
                            enemies[i].setPosition(spiderX[16], spiderTopY[16]);
                            enemyX[i] = spiderX[16];
                            enemyY[i] = spiderTopY[16];
                            enemyBaseY[i] = spiderBaseY[16];
                            spiderSlotUsed[16] = 1;
                        } else if (spiderLayout[i] == 18) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[17], spiderBaseY[17] - 135, false, 18, false);
                            }
                            System.out.println("a[" + i + "]=18");
                            enemyX[i] = spiderX[17];
                            enemyY[i] = spiderTopY[17];
                            enemyBaseY[i] = spiderBaseY[17];
                            spiderSlotUsed[17] = 1;
                            enemies[i].setPosition(spiderX[17], spiderTopY[17]);
                        } else if (spiderLayout[i] == 19) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[18], spiderBaseY[18] - 130, false, 19, false);
                            }
                            System.out.println("a[" + i + "]=19");
                            enemies[i].setPosition(spiderX[18], spiderTopY[18]);
                            enemyX[i] = spiderX[18];
                            enemyY[i] = spiderTopY[18];
                            enemyBaseY[i] = spiderBaseY[18];
                            spiderSlotUsed[18] = 1;
                        } else if (spiderLayout[i] == 20) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[19], spiderBaseY[19] - 130, false, 20, false);
                            }
                            System.out.println("a[" + i + "]=20");
                            enemies[i].setPosition(spiderX[19], spiderTopY[19]);
                            enemyX[i] = spiderX[19];
                            enemyY[i] = spiderTopY[19];
                            enemyBaseY[i] = spiderBaseY[19];
                            spiderSlotUsed[19] = 1;
                        }
                        System.out.println(" i= " + i);
                    }

                    timeBarWidth = 0;
                    // The setup frame draws nothing.
                    return;
                }

                // Frames from 2 up to readyTicks - 1 show the "get ready" text, then frames up to
                // introTicks - 1 show the instructions. readyTicks must not exceed introTicks, or
                // the instructions never show. Example: readyTicks 20 and introTicks 60 give
                // frames 2 to 19, then 20 to 59.
                if (phase < readyTicks) {
                    g.setColor(0x000000);
                    g.fillRect(0, 0, 240, 320);
                    PenaltyKicksCanvas.fonts[3].drawString(g, "GET READY FOR", 120, 130, 17, true);
                    PenaltyKicksCanvas.fonts[3].drawString(g, "BONUS KICKS 1", 120, 160, 17, true);
                    return;
                }

                if (phase < introTicks) {
                    g.setColor(0x000000);
                    g.fillRect(0, 0, 240, 320);
                    PenaltyKicksCanvas.fonts[3].drawString(g, "HIT AS MANY SPIDERS", 120, 100, 17, true);
                    PenaltyKicksCanvas.fonts[3].drawString(g, "AS POSSIBLE IN THE", 120, 130, 17, true);
                    PenaltyKicksCanvas.fonts[3].drawString(g, "GIVEN TIME TO", 120, 160, 17, true);
                    PenaltyKicksCanvas.fonts[3].drawString(g, "INCREASE YOUR SCORE.", 120, 190, 17, true);
                    return;
                }

                if (phase >= introTicks) {
                    bonusPlayTicks++;

                    // After 101 idle frames a shot starts by itself, with angle 360, power
                    // strikerY + 9 (339 with strikerY at 330) and selectedShot -1. Clearing
                    // idleShotPending makes this happen once. Setting timePanelRising keeps the fire key from
                    // starting a second shot.
                    if (idleShotPending) {
                        idleTicks++;
                        if (idleTicks > 100) {
                            timePanelRising = true;
                            idleShotPending = false;
                            shotTaken = false;
                            timePanelRising = true;
                            selectedShot = -1;
                            aimAngle = 360;
                            shotPower = strikerY + 9;
                            System.out.println("Randomly selected Angle " + aimAngle + "\t Power= " + shotPower);
                        }
                    }

                    if ((GameScreen.bonusLevel == 2) || (GameScreen.bonusLevel == 3)) {
                        idleShotPending = false;
                    }

                    // Spiders are released in groups on play frames 10, 15, 20, 25, 30 and 35:
                    // 0-1, 2-3, 4-5, 6-8, 9-10, then 11. Because this is an else-if chain, spiders
                    // 0 and 1 are not released on a frame where the frame-10 shot branch runs.
                    if ((bonusPlayTicks == 10) && (!idleShotPending)) {
                        shotTaken = false;
                        timePanelRising = true;
                        selectedShot = -1;
                        aimAngle = 360;
                        shotPower = strikerY + 9;
                        System.out.println("Randomly selected Angle " + aimAngle + "\t Power= " + shotPower);
                    } else if (bonusPlayTicks == 10) {
                        for (int i = 0; i < 2; i++) {
                            enemies[i].setState(0);
                        }
                    } else if (bonusPlayTicks == 15) {
                        for (int i = 2; i < 4; i++) {
                            enemies[i].setState(0);
                        }
                    } else if (bonusPlayTicks == 20) {
                        for (int i = 4; i < 6; i++) {
                            enemies[i].setState(0);
                        }
                    } else if (bonusPlayTicks == 25) {
                        for (int i = 6; i < 9; i++) {
                            enemies[i].setState(0);
                        }
                    } else if (bonusPlayTicks == 30) {
                        for (int i = 9; i < 11; i++) {
                            enemies[i].setState(0);
                        }
                    } else if (bonusPlayTicks == 35) {
                        for (int i = 11; i < 12; i++) {
                            enemies[i].setState(0);
                        }
                    }

                    // A keypress in 0x4020 starts a shot only when no shot is taken and neither the
                    // time panel nor the striker is rising. Setting shotTaken keeps a held key from
                    // firing again.
                    if (((GameHost.pressedKeys & 0x4020) != 0) && !shotTaken && !timePanelRising && !strikerRising) {
                        shotTaken = true;
                        strikerFalling = true;
                        selectedShot = calculateShot();
                    }

                    // Move a spider to a free slot that no other spider uses
                    for (int i = 0; i < 12; i++) {
                        // Draws slots with randomInRange(1, 0x14), where 0x14 is 20, the slot
                        // count. A draw counts only if no spider holds that slot and it is not
                        // slot 3. slotDrawCount is shared by all spiders and the spider moves on the
                        // 30th counted draw, so this loop can spin many times inside one frame.
                        // With 12 slots taken and slot 3 excluded, at least 7 of the 20 values
                        // count, so about 30 / (7/20) ≈ 86 draws are expected at worst. The loop
                        // ends only when hit is cleared.
                        while (enemies[i].visible && enemies[i].hit) {
                            int randomChoice = randomInRange(1, 0x14);

                            if ((randomChoice != enemies[0].slot) &&
                                    (randomChoice != enemies[1].slot) &&
                                    (randomChoice != enemies[2].slot) &&
                                    (randomChoice != enemies[3].slot) &&
                                    (randomChoice != enemies[4].slot) &&
                                    (randomChoice != enemies[5].slot) &&
                                    (randomChoice != enemies[6].slot) &&
                                    (randomChoice != enemies[7].slot) &&
                                    (randomChoice != enemies[8].slot) &&
                                    (randomChoice != enemies[9].slot) &&
                                    (randomChoice != enemies[10].slot) &&
                                    (randomChoice != enemies[11].slot) &&
                                    (randomChoice != 3) &&
                                    (randomChoice != enemies[i].slot)) {
                                slotDrawCount++;
                                if (slotDrawCount == 30) {
                                    // Moves the spider to the new slot using the same offsets as
                                    // at build time. It resets its thread X, sprite Y and base Y
                                    // from the slot tables. Clearing hit ends the while loop.
                                    enemies[i].slot = randomChoice;
                                    if ((enemies[i].slot == 1) || (enemies[i].slot == 4) || (enemies[i].slot == 7)) {
                                        enemies[i].posX = spiderX[enemies[i].slot - 1] - 20;
                                    } else if ((enemies[i].slot == 5) || (enemies[i].slot == 9) || (enemies[i].slot == 11)) {
                                        enemies[i].posX = spiderX[enemies[i].slot - 1] - 10;
                                    } else if (enemies[i].slot == 10) {
                                        enemies[i].posX = spiderX[enemies[i].slot - 1] - 15;
                                    } else {
                                        enemies[i].posX = spiderX[enemies[i].slot - 1];
                                    }

                                    if ((enemies[i].slot == 4) || (enemies[i].slot == 11) || (enemies[i].slot == 18)) {
                                        enemies[i].posY = spiderBaseY[enemies[i].slot - 1] - 135;
                                        enemyBaseY[i] = spiderBaseY[enemies[i].slot - 1];
                                    } else {
                                        enemies[i].posY = spiderBaseY[enemies[i].slot - 1] - 130;
                                        enemyBaseY[i] = spiderBaseY[enemies[i].slot - 1];
                                    }

                                    enemyX[i] = spiderX[enemies[i].slot - 1];
                                    enemyY[i] = spiderTopY[enemies[i].slot - 1];
                                    // The shared count restarts, so the next spider to move needs
                                    // 30 new counted draws.
                                    slotDrawCount = 0;
                                    enemies[i].hit = false;
                                }
                            }
                        }
                    }

                    // While dinoRunning is set it decides the motion, and dinoHit does not move
                    // goalSprite. Otherwise goalSpriteY rises 15 per frame, even when only dinoHitLingerFlag
                    // is set. Example: from -20, one step gives -35, which is at or below -30, so
                    // the rise ends. goalSpriteY is not reset here.
                    if (dinoHit || dinoHitLingerFlag || dinoRunning) {
                        if (dinoRunning) {
                            // dinoRunTicks is only counted later in the frame and only in round 1.
                            // The first check sees 0, so the rise starts on the 22nd frame of the
                            // run.
                            if (dinoRunTicks > 20) {
                                goalSpriteY -= 15;
                                if (goalSpriteY <= -30) {
                                    dinoRunning = false;
                                    dinoRunTicks = 0;
                                }
                            }
                        } else {
                            goalSpriteY -= 15;
                            if (goalSpriteY <= -30) {
                                dinoHit = false;
                            }
                        }
                    }

                    if (GameScreen.bonusLevel == 1) {
                        for (int i = 0; i < 12; i++) {
                            if (enemies[i] != null) {
                                enemies[i].update();
                            }
                        }
                        goalSprite.update();
                        if (dinoRunning) {
                            dinoRunTicks++;
                        }
                    }

                    // MIDP setColor ignores the top byte, so this is black.
                    g.setColor(0xFF000000);

                    // Spider threads
                    for (int i = 0; i < 12; i++) {
                        // Each thread runs from the top of the screen to 130 above the spider's Y.
                        // Example: with Y -275, the line ends at -405.
                        g.drawLine(enemyX[i], 0, enemyX[i], enemyY[i] - 130);
                    }

                    // Before ballSprite frame 8 only the spiders are drawn. From frame 8 on, the
                    // ballSprite is drawn first so spiders stay on top, and it is skipped while the
                    // goalSprite sequence runs.
                    if (ballSprite.getFrame() < 8) {
                        for (int i = 0; i < 12; i++) {
                            // The drawn position always comes from enemyX and
                            // enemyY, reapplied just before painting.
                            enemies[i].setPosition(enemyX[i], enemyY[i]);
                            enemies[i].paint(g);
                        }
                    } else {
                        if ((!dinoRunning) && (!dinoHit) && (!dinoHitLingerFlag)) {
                            ballSprite.paint(g);
                        }

                        for (int i = 0; i < 12; i++) {
                            enemies[i].setPosition(enemyX[i], enemyY[i]);
                            enemies[i].paint(g);
                        }
                    }

                    // Nothing here resets hitAnimTicks, so the switches to animation 2 at the 5th run
                    // frame and animation 3 at the 20th happen only once.
                    if (dinoRunning) {
                        hitAnimTicks++;
                        if (hitAnimTicks == 5) {
                            goalSprite.setState(2);
                        }
                        if (hitAnimTicks == 20) {
                            goalSprite.setState(3);
                        }
                        goalSprite.paint(g);
                    }

                    // Keeps goalSprite drawn for 31 frames after dinoHit and dinoRunning are both
                    // clear.
                    if ((dinoHitLingerFlag) && (!dinoHit) && (!dinoRunning)) {
                        dinoHitCounter++;
                        goalSprite.paint(g);
                        if (dinoHitCounter > 30) {
                            dinoHitCounter = 0;
                            dinoHitLingerFlag = false;
                        }
                    }

                    if (dinoHit) {
                        goalSprite.setPosition(goalSpriteX, goalSpriteY);
                        goalSprite.paint(g);
                    }

                    // The aim and character sprites are drawn over everything else only while a
                    // goalSprite sequence runs.
                    if (dinoRunning || dinoHit || dinoHitLingerFlag) {
                        markerSprite.paint(g);
                    }

                    if (dinoRunning || dinoHit || dinoHitLingerFlag) {
                        hitEffectSprite.paint(g);
                    }
                }
                break;

            case 2:
                if (phase == 1) {
                    // Each setup sets the bird directions again: birds 0 to 2 start moving right
                    // and bird 3 starts moving left.
                    for (int i = 0; i < 3; i++) {
                        birdGoingLeft[i] = false;
                    }
                    birdGoingLeft[3] = true;

                    for (int i = 0; i < 4; i++) {
                        tortoiseGoingLeft[i] = true;
                    }
                    tortoiseGoingLeft[4] = false;

                    for (int i = 5; i < 8; i++) {
                        tortoiseGoingLeft[i] = true;
                    }
                    tortoiseGoingLeft[8] = false;

                    for (int i = 0; i < 4; i++) {
                        birdHeld[i] = false;
                    }
                    birdHitAny = false;
                    tortoiseHitLatch = false;
                    bonusPauseTicks = 0;
                    bonusPlayTicks = 0;
                    birdStunned = false;

                    for (int i = 0; i < 9; i++) {
                        tortoiseHitStates[i] = false;
                        stunCounter[i] = 0;
                    }

                    stunTicks = 0;

                    // Positions come back from the start tables, so each round 2 starts from the
                    // same layout.
                    for (int i = 0; i < 4; i++) {
                        birdX[i] = birdStartXs[i];
                    }

                    for (int i = 0; i < 9; i++) {
                        tortoiseX[i] = tortoiseStartX[i];
                    }

                    timeBarWidth = 0;

                    // As in round 1, a load failure is only printed.
                    try {
                        if (birdSheetImage == null) {
                            birdSheetImage = Image.createImage("/bird_tortoise.png");
                        }
                    } catch (Exception e) {
                        System.out.println("Problem in creating Brid n Tortoise Image \n" + e);
                    }

                    AnimationData birdAnim = new AnimationData("/Bird_Tortoise.anu", birdSheetImage, true);

                    for (int i = 0; i < 4; i++) {
                        if (birdSprites[i] == null) {
                            birdSprites[i] = new HelpScene(birdAnim);
                        }
                        birdSprites[i].setPosition(birdX[i], birdYs[i]);
                    }

                    for (int i = 0; i < 9; i++) {
                        if (tortoiseSprites[i] == null) {
                            tortoiseSprites[i] = new HelpScene(birdAnim);
                        }
                        tortoiseSprites[i].setPosition(tortoiseX[i], tortoiseY[i]);
                    }

                    // The reference is dropped, so the next setup loads the image again.
                    birdSheetImage = null;
                    // The setup frame draws nothing.
                    return;
                }

                if (phase < readyTicks) {
                    g.setColor(0x000000);
                    g.fillRect(0, 0, 240, 320);
                    PenaltyKicksCanvas.fonts[3].drawString(g, "GET READY FOR", 120, 130, 17, true);
                    PenaltyKicksCanvas.fonts[3].drawString(g, "BONUS KICKS 2", 120, 160, 17, true);
                    return;
                }

                if (phase < introTicks) {
                    g.setColor(0x000000);
                    g.fillRect(0, 0, 240, 320);
                    PenaltyKicksCanvas.fonts[3].drawString(g, "TRY TO HIT AS MANY BIRDS", 120, 100, 17, true);
                    PenaltyKicksCanvas.fonts[3].drawString(g, "AND TORTOISES IN THE", 120, 130, 17, true);
                    PenaltyKicksCanvas.fonts[3].drawString(g, "GIVEN TIME TO ADD", 120, 160, 17, true);
                    PenaltyKicksCanvas.fonts[3].drawString(g, "UP TO YOUR SCORE.", 120, 190, 17, true);
                    return;
                }

                if (phase >= introTicks) {
                    bonusPlayTicks++;
                    if ((GameScreen.bonusLevel == 2) || (GameScreen.bonusLevel == 3)) {
                        idleShotPending = false;
                    }

                    // idleShotPending is forced off in rounds 2 and 3, so on play frame 3 a shot starts
                    // without input. It uses angle 360, power strikerY + 9 and selectedShot -1.
                    if ((bonusPlayTicks == 3) && (!idleShotPending)) {
                        shotTaken = false;
                        timePanelRising = true;
                        selectedShot = -1;
                        aimAngle = 360;
                        shotPower = strikerY + 9;
                        System.out.println("Randomly selected Angle " + aimAngle + "\t Power= " + shotPower);
                    }

                    // Over the first 30 play frames, sprites start their animations on a staggered
                    // schedule and nothing moves. Movement only runs in the else branch.
                    if (birdIntroTicks < 30) {
                        birdIntroTicks++;

                        if (birdIntroTicks == 3) {
                            tortoiseSprites[0].setState(4);
                        }
                        if (birdIntroTicks == 7) {
                            birdSprites[0].setState(0);
                            tortoiseSprites[1].setState(4);
                        }
                        if (birdIntroTicks == 10) {
                            birdSprites[2].setState(0);
                            tortoiseSprites[2].setState(4);
                        }
                        if (birdIntroTicks == 13) {
                            tortoiseSprites[3].setState(4);
                            tortoiseSprites[4].setState(4);
                        }
                        if (birdIntroTicks == 17) {
                            birdSprites[1].setState(0);
                            tortoiseSprites[5].setState(4);
                        }
                        if (birdIntroTicks == 20) {
                            tortoiseSprites[6].setState(4);
                        }
                        if (birdIntroTicks == 23) {
                            tortoiseSprites[7].setState(4);
                        }
                        if (birdIntroTicks == 29) {
                            tortoiseSprites[8].setState(4);
                            birdSprites[3].setState(0);
                        }
                    } else {
                        // Bird 0 turns between x -20 and 250 at 1 px per frame. A held bird moves
                        // birdSpeedBoost px per frame instead, and does not move at all while
                        // birdStunned is set. Reaching an edge ends the hold and clears
                        // birdHitAny. Example: held at x 100 moving right at 15, it reaches 250
                        // after 10 frames.
                        if (birdX[0] < -20) {
                            birdSprites[0].setState(2);
                            birdGoingLeft[0] = false;
                        }
                        if (birdX[0] > 250) {
                            birdSprites[0].setState(0);
                            birdGoingLeft[0] = true;
                        }
                        if (birdGoingLeft[0] && !birdHeld[0]) {
                            birdX[0]--;
                        }
                        if (!birdGoingLeft[0] && !birdHeld[0]) {
                            birdX[0]++;
                        }
                        if (birdGoingLeft[0] && birdHeld[0] && !birdStunned) {
                            birdX[0] -= birdSpeedBoost;
                        }
                        if (!birdGoingLeft[0] && birdHeld[0] && !birdStunned) {
                            birdX[0] += birdSpeedBoost;
                        }
                        if ((birdX[0] <= -20) || (birdX[0] >= 250)) {
                            birdHeld[0] = false;
                            birdHitAny = false;
                        }

                        // Bird 1 turns between -30 and 270 at 2 px per frame, with the same hold
                        // rules.
                        if (birdX[1] < -30) {
                            birdSprites[1].setState(2);
                            birdGoingLeft[1] = false;
                        }
                        if (birdX[1] > 270) {
                            birdSprites[1].setState(0);
                            birdGoingLeft[1] = true;
                        }
                        if (birdGoingLeft[1] && !birdHeld[1]) {
                            birdX[1] -= 2;
                        }
                        if (!birdGoingLeft[1] && !birdHeld[1]) {
                            birdX[1] += 2;
                        }
                        if (birdGoingLeft[1] && birdHeld[1] && !birdStunned) {
                            birdX[1] -= birdSpeedBoost;
                        }
                        if (!birdGoingLeft[1] && birdHeld[1] && !birdStunned) {
                            birdX[1] += birdSpeedBoost;
                        }
                        if ((birdX[1] <= -30) || (birdX[1] >= 270)) {
                            birdHitAny = false;
                            birdHeld[1] = false;
                        }

                        // Bird 2 turns between -30 and 270 at 3 px per frame, with the same hold
                        // rules.
                        if (birdX[2] < -30) {
                            birdSprites[2].setState(2);
                            birdGoingLeft[2] = false;
                        }
                        if (birdX[2] > 270) {
                            birdSprites[2].setState(0);
                            birdGoingLeft[2] = true;
                        }
                        if (birdGoingLeft[2] && !birdHeld[2]) {
                            birdX[2] -= 3;
                        }
                        if (!birdGoingLeft[2] && !birdHeld[2]) {
                            birdX[2] += 3;
                        }
                        if (birdGoingLeft[2] && birdHeld[2] && !birdStunned) {
                            birdX[2] -= birdSpeedBoost;
                        }
                        if (!birdGoingLeft[2] && birdHeld[2] && !birdStunned) {
                            birdX[2] += birdSpeedBoost;
                        }
                        if ((birdX[2] <= -30) || (birdX[2] >= 270)) {
                            birdHitAny = false;
                            birdHeld[2] = false;
                        }

                        // Bird 3 turns between -20 and 260 at 2 px per frame, with the same hold
                        // rules.
                        if (birdX[3] < -20) {
                            birdSprites[3].setState(2);
                            birdGoingLeft[3] = false;
                        }
                        if (birdX[3] > 260) {
                            birdSprites[3].setState(0);
                            birdGoingLeft[3] = true;
                        }
                        if (birdGoingLeft[3] && !birdHeld[3]) {
                            birdX[3] -= 2;
                        }
                        if (!birdGoingLeft[3] && !birdHeld[3]) {
                            birdX[3] += 2;
                        }
                        if (birdGoingLeft[3] && birdHeld[3] && !birdStunned) {
                            birdX[3] -= birdSpeedBoost;
                        }
                        if (!birdGoingLeft[3] && birdHeld[3] && !birdStunned) {
                            birdX[3] += birdSpeedBoost;
                        }
                        if ((birdX[3] <= -20) || (birdX[3] >= 260)) {
                            birdHitAny = false;
                            birdHeld[3] = false;
                        }

                        // A tortoise turns right (animation 6) below x -20 and left (animation 4)
                        // above 250. The direction test in each condition sets the animation only
                        // once per turn. A stopped tortoise does not move.
                        for (int i = 0; i < 9; i++) {
                            if ((tortoiseX[i] < -20) && tortoiseGoingLeft[i]) {
                                tortoiseSprites[i].setState(6);
                                tortoiseGoingLeft[i] = false;
                            }
                            if ((tortoiseX[i] > 250) && !tortoiseGoingLeft[i]) {
                                tortoiseSprites[i].setState(4);
                                tortoiseGoingLeft[i] = true;
                            }
                            if (tortoiseGoingLeft[i] && !tortoiseHitStates[i]) {
                                tortoiseX[i] -= tortoiseSpeeds[i];
                            }
                            if (!tortoiseGoingLeft[i] && !tortoiseHitStates[i]) {
                                tortoiseX[i] += tortoiseSpeeds[i];
                            }
                        }

                        // Positions are applied before update so this frame draws the moved
                        // sprites.
                        for (int i = 0; i < 4; i++) {
                            birdSprites[i].setPosition(birdX[i], birdYs[i]);
                            birdSprites[i].update();
                        }

                        for (int i = 0; i < 9; i++) {
                            tortoiseSprites[i].setPosition(tortoiseX[i], tortoiseY[i]);
                            tortoiseSprites[i].update();
                        }
                    }

                    // A halt lasts 21 frames: it is cleared once bonusPauseTicks passes 20.
                    if (bonusHalt) {
                        bonusPauseTicks++;
                        if (bonusPauseTicks > 20) {
                            bonusPauseTicks = 0;
                            bonusHalt = false;
                        }
                    }

                    // A stun lasts 11 frames: held birds stand still until stunTicks passes 10.
                    if (birdStunned) {
                        stunTicks++;
                        if (stunTicks > 10) {
                            birdStunned = false;
                            stunTicks = 0;
                        }
                    }

                    // A stopped tortoise waits 13 frames, then turns back with the matching
                    // animation and releases tortoiseHitLatch.
                    for (int i = 0; i < 9; i++) {
                        if (tortoiseHitStates[i]) {
                            stunCounter[i]++;
                            if (stunCounter[i] > 12) {
                                stunCounter[i] = 0;
                                tortoiseHitStates[i] = false;
                                if (tortoiseGoingLeft[i]) {
                                    tortoiseGoingLeft[i] = false;
                                    tortoiseSprites[i].setState(6);
                                } else {
                                    tortoiseGoingLeft[i] = true;
                                    tortoiseSprites[i].setState(4);
                                }
                                tortoiseHitLatch = false;
                            }
                        }
                    }

                    // Same fire-key rule as round 1.
                    if (((GameHost.pressedKeys & 0x4020) != 0) && !shotTaken && !timePanelRising && !strikerRising) {
                        shotTaken = true;
                        strikerFalling = true;
                        selectedShot = calculateShot();
                    }

                    // The ballSprite is drawn only from frame 8 on and not while halted, always
                    // before the birds and tortoises.
                    if (ballSprite.getFrame() < 8) {
                        for (int i = 0; i < 4; i++) {
                            birdSprites[i].paint(g);
                        }
                        for (int i = 0; i < 9; i++) {
                            tortoiseSprites[i].paint(g);
                        }
                    } else {
                        if (!bonusHalt) {
                            ballSprite.paint(g);
                        }
                        for (int i = 0; i < 4; i++) {
                            birdSprites[i].paint(g);
                        }
                        for (int i = 0; i < 9; i++) {
                            tortoiseSprites[i].paint(g);
                        }
                    }

                    // While halted, markerSprite is drawn on top.
                    if (bonusHalt) {
                        markerSprite.paint(g);
                    }
                }
                break;

            case 3:
                if (phase == 1) {
                    try {
                        if (dinoImage == null) {
                            dinoImage = Image.createImage("/dino_bonus.png");
                        }
                    } catch (Exception e) {
                        System.out.println("Problem in creating Dyno Image \n " + e);
                    }

                    AnimationData dinoAnim = new AnimationData("/Bonus_Dyno.anu", dinoImage, true);

                    if (dinoSprite == null) {
                        dinoSprite = new GameOverScene(dinoAnim);
                    }

                    // The dinosaur is placed at dinoPosX with its first animation on every setup.
                    dinoSprite.setPosition(dinoPosX, 233);
                    dinoSprite.setState(0);

                    // Made once and reused on every later round.
                    if (dinoShadow == null) {
                        dinoShadow = new GameOverScene(dinoAnim);
                    }

                    dinoImage = null;
                    // Each setup starts a new generator and gives the dinosaur speed 3, walking left,
                    // with no left turn point (-1).
                    rng = new Random();
                    dinoWalkingLeft = true;
                    dinoSpeed = 3;
                    dinoLeftTurnX = -1;
                    dinoFacingLeft = true;
                    bonusPlayTicks = 0;
                    timeBarWidth = 0;
                    // The setup frame draws nothing.
                    return;
                }

                if (phase < readyTicks) {
                    g.setColor(0x000000);
                    g.fillRect(0, 0, 240, 320);
                    PenaltyKicksCanvas.fonts[3].drawString(g, "GET READY FOR", 120, 130, 17, true);
                    PenaltyKicksCanvas.fonts[3].drawString(g, "BONUS KICKS 3", 120, 160, 17, true);
                    return;
                }

                if (phase < introTicks) {
                    g.setColor(0x000000);
                    g.fillRect(0, 0, 240, 320);
                    PenaltyKicksCanvas.fonts[3].drawString(g, "HIT THE RUNNING DINOSAUR", 120, 100, 17, true);
                    PenaltyKicksCanvas.fonts[3].drawString(g, "IN THE GIVEN TIME", 120, 130, 17, true);
                    PenaltyKicksCanvas.fonts[3].drawString(g, "TO EARN SOME", 120, 160, 17, true);
                    PenaltyKicksCanvas.fonts[3].drawString(g, "BONUS POINTS.", 120, 190, 17, true);
                    return;
                }

                if (phase >= introTicks) {
                    bonusPlayTicks++;
                    if ((GameScreen.bonusLevel == 2) || (GameScreen.bonusLevel == 3)) {
                        idleShotPending = false;
                    }

                    // Same automatic shot as round 2, on play frame 3.
                    if ((bonusPlayTicks == 3) && (!idleShotPending)) {
                        shotTaken = false;
                        timePanelRising = true;
                        selectedShot = -1;
                        aimAngle = 360;
                        shotPower = strikerY + 9;
                        System.out.println("Randomly selected Angle " + aimAngle + "\t Power= " + shotPower);
                    }

                    if (dinoSprite != null) {
                        dinoSprite.update();
                    }

                    if (dinoShadow != null) {
                        dinoShadow.update();
                    }

                    // Same fire-key rule as round 1.
                    if (((GameHost.pressedKeys & 0x4020) != 0) && !shotTaken && !timePanelRising && !strikerRising) {
                        shotTaken = true;
                        strikerFalling = true;
                        selectedShot = calculateShot();
                    }

                    // If dinoSprite is null, this test fails even before frame 8. The else branch
                    // then draws the ballSprite unless halted.
                    if (ballSprite.getFrame() < 8 && dinoSprite != null) {
                        dinoSprite.paint(g);
                    } else {
                        if (!bonusHalt) {
                            ballSprite.paint(g);
                        }
                        if (dinoSprite != null) {
                            dinoSprite.paint(g);
                        }
                    }

                    // While halted, markerSprite is drawn on top.
                    if (bonusHalt) {
                        markerSprite.paint(g);
                    }
                }
                break;

            default:
                break;
        }
    }

    /** Counts the frames the text cursor is drawn; the cursor block shows on one frame in three. */
    static int cursorBlink;

    /**
     * Tests whether a point lies in the nine-cell block beside the power bar. It only tests;
     * nothing is removed.
     */
    public final boolean isInAimZone(int x, int y) {
        boolean isHit = false;

        //Zone 1
        if (x >= 196 && x <= 242 && y >= (strikerY + 9 + 6) && y < (strikerY + 9 + 6 + 10)) {
            isHit = true;
        } //Zone 2
        else if (x >= 243 && x <= 295 && y >= (strikerY + 9 + 6) && y < (strikerY + 9 + 6 + 10)) {
            isHit = true;
        } //Zone 3
        else if (x >= 296 && x <= 343 && y >= (strikerY + 9 + 6) && y < (strikerY + 9 + 6 + 10)) {
            isHit = true;
        } //Zone 4
        else if (x >= 196 && x <= 242 && y >= (strikerY + 9 + 6 + 10) && y < (strikerY + 9 + 6 + 10 + 10)) {
            isHit = true;
        } //Zone 5
        else if (x >= 243 && x <= 295 && y >= (strikerY + 9 + 6 + 10) && y < (strikerY + 9 + 6 + 10 + 10)) {
            isHit = true;
        } //Zone 6
        else if (x >= 296 && x <= 343 && y >= (strikerY + 9 + 6 + 10) && y < (strikerY + 9 + 6 + 10 + 10)) {
            isHit = true;
        } //Zone 7
        else if (x >= 196 && x <= 242 && y >= (strikerY + 9 + 6 + 10 + 10) && y < (strikerY + 9 + 6 + 10 + 10 + 11)) {
            isHit = true;
        } //Zone 8
        else if (x >= 243 && x <= 295 && y >= (strikerY + 9 + 6 + 10 + 10) && y < (strikerY + 9 + 6 + 10 + 10 + 11)) {
            isHit = true;
        } //Zone 9
        else if (x >= 296 && x <= 343 && y >= (strikerY + 9 + 6 + 10 + 10) && y < (strikerY + 9 + 6 + 10 + 10 + 11)) {
            isHit = true;
        } else {
            isHit = false;
        }

        return isHit;
    }

    /**
     * Maps the held aim angle and bar power to a shot code, and also stores it in calculatedShot.
     */
    public final int calculateShot() {
        int angleBand = 0;
        int powerBand = 0;
        calculatedShot = 0;

        int angle = aimAngle;
        int power = shotPower;
        System.out.println("");
        System.out.println("=============");
        System.out.println("");
        System.out.println("\n\n=======================================================\n\n");
        System.out.println("\n\n Opponent as Striker" + " g_iHoldAng= " + angle + "\tg_iHoldPower= " + power + "\n\n");
        System.out.println("\n\n=======================================================\n\n");
        System.out.println();
        // The angle bands match the columns of isInAimZone: below 196, 196-242, 243-295,
        // 296-343, and 344 and up.
        if (angle < 196) {
            angleBand = 1;
        } else if (angle >= 196 && angle < 243) {
            angleBand = 2;
        } else if (angle >= 243 && angle < 296) {
            angleBand = 3;
        } else if (angle >= 296 && angle < 344) {
            angleBand = 4;
        } else if (angle >= 344) {
            angleBand = 5;
        }
        // Both sides use the same bands and differ only in logging. Any other battingSide, or a
        // power outside the bar, leaves powerBand at 0. Then no case matches and the result is
        // 0, the same code as angle band 2 with power band 2.
        if (battingSide == 0) {
            // Power bands are measured from the bar base at strikerY + 9: 0-5, 6-15, 16-25 and
            // 26-37. The last band is inclusive because the power bar clamps shotPower to
            // strikerY + 46.
            if (power >= (strikerY + 9) && power < (strikerY + 9 + 6)) {
                powerBand = 1;
            } else if (power >= (strikerY + 9 + 6) && power < (strikerY + 9 + 6 + 10)) {
                powerBand = 2;
            } else if (power >= (strikerY + 9 + 6 + 10) && power < (strikerY + 9 + 6 + 10 + 10)) {
                powerBand = 3;
            } else if (power >= (strikerY + 9 + 6 + 10 + 10) && power <= (strikerY + 9 + 6 + 10 + 10 + 11)) {
                powerBand = 4;
            }
        } else if (battingSide == 1) {
            if (power >= (strikerY + 9) && power < (strikerY + 9 + 6)) {
                powerBand = 1;
            } else if (power >= (strikerY + 9 + 6) && power < (strikerY + 9 + 6 + 10)) {
                powerBand = 2;
            } else if (power >= (strikerY + 9 + 6 + 10) && power < (strikerY + 9 + 6 + 10 + 10)) {
                powerBand = 3;
            } else if (power >= (strikerY + 9 + 6 + 10 + 10) && power <= (strikerY + 9 + 6 + 10 + 10 + 11)) {
                powerBand = 4;
            }
            System.out.println("\n\n=======================================================\n\n");
            System.out.println("\n\n Opponent as Striker" + " g_iTempAng= " + angleBand + "\t g_iTempPower= " + powerBand + "\n\n");
            System.out.println("\n\n=======================================================\n\n");
        }


        System.out.println("g_iTempAng= " + angleBand + "\t g_iTempPower= " + powerBand);

        // map angle zone and power zone to a shot
        if (angleBand == 1 && powerBand == 1) {
            calculatedShot = 12;
        } else if (angleBand == 2 && powerBand == 1) {
            calculatedShot = 14;
        } else if (angleBand == 3 && powerBand == 1) {
            calculatedShot = 13;
        } else if (angleBand == 4 && powerBand == 1) {
            calculatedShot = 15;
        } else if (angleBand == 5 && powerBand == 1) {
            calculatedShot = 16;
        } else if (angleBand == 1 && powerBand == 2) {
            calculatedShot = 11;
        } else if (angleBand == 2 && powerBand == 2) {
            calculatedShot = 0;
        } else if (angleBand == 3 && powerBand == 2) {
            calculatedShot = 1;
        } else if (angleBand == 4 && powerBand == 2) {
            calculatedShot = 2;
        } else if (angleBand == 5 && powerBand == 2) {
            calculatedShot = 17;
        } else if (angleBand == 1 && powerBand == 3) {
            calculatedShot = 10;
        } else if (angleBand == 2 && powerBand == 3) {
            calculatedShot = 3;
        } else if (angleBand == 3 && powerBand == 3) {
            calculatedShot = 4;
        } else if (angleBand == 4 && powerBand == 3) {
            calculatedShot = 5;
        } else if (angleBand == 5 && powerBand == 3) {
            calculatedShot = 18;
        } else if (angleBand == 1 && powerBand == 4) {
            calculatedShot = 9;
        } else if (angleBand == 2 && powerBand == 4) {
            calculatedShot = 6;
        } else if (angleBand == 3 && powerBand == 4) {
            calculatedShot = 7;
        } else if (angleBand == 4 && powerBand == 4) {
            calculatedShot = 8;
        } else if (angleBand == 5 && powerBand == 4) {
            calculatedShot = 19;
        }
        System.out.println("g_iCalculatedShot= " + calculatedShot);

        return calculatedShot;
    }

    public final void paintStriker(Graphics g) {
        if (strikerRising) {
            // From a launch speed of 14 that drops by one per frame, the striker climbs
            // 13+12+11+10+9+8 = 63 pixels from 330 and stops at 267 for side 1. For side 0 it
            // keeps going to a speed of 2 and stops at 330 - 90 = 240, from where the fall of
            // 2+3+...+13 lands back on 330.
            if ((battingSide == 0 && strikerY > 240) || (battingSide == 1 && strikerY > 267)) {
                if (strikerSpeed > 0) {
                    strikerSpeed--;
                }
                strikerY -= strikerSpeed;
                shotPower = strikerY + 9 + powerLevel;
            } else {
                strikerRising = false;
                aimActive = true;
                timeBarRunning = true;
                strikerSpeed = 1;
                ballSprite.setPosition(120, 300);
                ballSprite.setState(20);
            }
        } else if (strikerFalling) {
            if (!shotTimedOut) {
                aimActive = false;
                timeBarRunning = false;
            }
            // Falling back speeds up by one per frame. Passing 295 starts the time panel's fall too.
            // At 330 the speed is reset to 14, ready for the next rise.
            if (strikerY < 330) {
                strikerSpeed++;
                strikerY += strikerSpeed;
                shotPower = strikerY + 9 + powerLevel;
                if (strikerY > 295) {
                    kickPlaying = true;
                }
            } else {
                strikerFalling = false;
                strikerY = 330;
                strikerSpeed = 14;
            }
        }

        g.drawImage(angleImage, strikerX, strikerY, 20);

        // show the aim
        //clipping the boosters
        if (aimAngle < 196) {
            g.setClip(strikerX + 5, (strikerY + 18 + 18), 6, 8);
        } else if (aimAngle >= 196 && aimAngle < 243) {
            g.setClip(strikerX + 5 + 9, (strikerY + 18 + 5), 8, 8);
        } else if (aimAngle >= 243 && aimAngle < 296) {
            g.setClip(strikerX + 5 + 26, (strikerY + 18), 11, 6);
        } else if (aimAngle >= 296 && aimAngle < 344) {
            g.setClip(strikerX + 5 + 47, (strikerY + 18 + 5), 9, 8);
        } else if (aimAngle >= 344) {
            g.setClip(strikerX + 5 + 55, (strikerY + 18 + 18), 10, 8);
        }
        //draw the booster
        g.drawImage(arrowsImage, strikerX + 5, strikerY + 18, 20);

        // reset the clip
        g.setClip(0, 0, 240, 320);

        //control navigation of Aim
        if (aimActive) {
            // The angle bounces between 180 and 360 and is clamped at both ends, so an aimSpeed
            // that overshoots still leaves a valid trigTable index.
            if (aimAngle >= 0 && aimMovingLeft) {
                aimAngle -= aimSpeed;
                if (aimAngle <= (180)) {
                    aimAngle = 180;
                    aimMovingLeft = false;
                    aimMovingRight = true;
                }
            } else if (aimAngle <= 360 && aimMovingRight) {
                aimAngle += aimSpeed;
                if (aimAngle >= 360) {
                    aimAngle = 360;
                    aimMovingLeft = true;
                    aimMovingRight = false;
                }
            }
        }

        // trigTable entries are in thousandths of currentScale. An entry of 500 with currentScale 40 puts
        // the end point 20 pixels from the pivot at strikerX + 35, strikerY + 49.
        aimX = strikerX + 35 + ((currentScale * trigTable[1][aimAngle]) / 1000);
        aimY = strikerY + 49 + ((currentScale * trigTable[0][aimAngle]) / 1000);

        g.setColor(255, 255, 255);

        //now we can draw the aim
        g.setStrokeStyle(Graphics.SOLID);
        // Five lines from neighbouring start points make the aim a 5-pixel-wide wedge.
        g.drawLine(strikerX + 35 - 2, strikerY + 49, aimX, aimY);
        g.drawLine(strikerX + 35 - 1, strikerY + 49, aimX, aimY);
        g.drawLine(strikerX + 35, strikerY + 49, aimX, aimY);
        g.drawLine(strikerX + 35 + 1, strikerY + 49, aimX, aimY);
        g.drawLine(strikerX + 35 + 2, strikerY + 49, aimX, aimY);

        // make the power busr busy
        if (aimActive) {
            if (shotPower >= (strikerY + 9) && powerBarFalling) {
                shotPower -= powerStep;
                if (shotPower <= (strikerY + 9)) {
                    shotPower = strikerY + 9;
                    powerBarFalling = false;
                    powerBarRising = true;
                }
            }
            // to do power rising
            else if (powerBarHeight <= (strikerY + 9 + 37) && powerBarRising) {
                shotPower += powerStep;
                if (shotPower >= (strikerY + 9 + 37)) {
                    shotPower = strikerY + 9 + 37;
                    powerBarFalling = true;
                    powerBarRising = false;
                }
            }
            // powerLevel keeps the fill level as an offset from the bar base. The rise and fall
            // code can then move the striker and recompute shotPower as strikerY + 9 +
            // powerLevel without the bar jumping.
            powerLevel = Math.abs((strikerY + 9) - shotPower);
        }

        //draw the power bar
        g.setClip(0, 0, 240, 320);
        // The image is anchored at the bar base but clipped from shotPower down, so only the part
        // below shotPower shows.
        g.setClip(powerBarX, shotPower, powerBarWidth, powerBarHeight);
        g.drawImage(power100Image, powerBarX, strikerY + 9, 20);
        g.setClip(0, 0, 240, 320);

    }

    public final void paintTimePanel(Graphics g) {
        //Animation for the time panel
        if (timePanelRising) {
            // From 330 with timePanelSpeed 10, the time panel rises 9+8+7+6+5+4 = 39 pixels and stops
            // exactly at 291. It passes 320 on the second frame (313), which sets strikerRising, so
            // the striker starts rising before the time panel settles.
            if (timePanelY > 291) {
                if (timePanelSpeed > 0) {
                    timePanelSpeed--;
                }
                timePanelY -= timePanelSpeed;
                timeBarY = timePanelY + 19;
                if (timePanelY <= 320) {
                    strikerRising = true;
                }
            } else {
                timePanelRising = false;
                timePanelSpeed = 1;
            }
        } else if (kickPlaying) {
            if (timePanelY < 330) {
                timePanelSpeed++;
                timePanelY += timePanelSpeed;
                timeBarY = timePanelY + 19;
            } else {
                // Settled: speed 10 is the launch speed for the next rise, and kickFrame
                // counts the frames spent down here.
                timePanelSpeed = 10;
                timePanelY = 330;
                kickFrame += 1;
                // The first settled frame allows the kick.
                if (kickFrame == 1) {
                    System.out.println("playSound");
                    canKick = true;
                }
                // kickFrameLimit must be greater than 18. Frame 18 is taken by this branch, so a
                // value of 18 is never matched and the counter keeps climbing. A smaller value
                // ends the kick before the result animation starts.
                if (kickFrame == 18) {
                    goalpostBlinkDone = false;
                    if (battingSide == 0 && shotTaken) {
                        if (shotTimedOut) {
                            ballSprite.setState(selectedShot);
                        } else {
                            ballSprite.setState(selectedShot);
                        }
                        animating = true;
                    } else if (battingSide == 1 && opponentShotChosen) {
                        ballSprite.setState(opponentShot);
                    }
                } else if (kickFrame == kickFrameLimit) {
                    kickPlaying = false;
                    kickFrame = 0;
                    // Bonus rounds and fieldingSide 3 hand the turn straight over instead of
                    // setting showKickResult.
                    if (fieldingSide != 3 && !bonusActive) {
                        showKickResult = true;
                    }
                    System.out.println("In exitAnim_g_bShowKickResult");
                    if (bonusActive || fieldingSide == 3) {
                        swapGameState();
                        System.out.println("Called switch turn for Bonus level and g_iDEMO_STATE");
                    }
                }
                if (animating && fieldingSide == 1 && shotTaken) {
                    updateShot();
                }
            }
        }

        // Time panel, user-kick half only
        if (battingSide == 0) {
            g.drawImage(timePanelImage, timePanelX, timePanelY, 20);
        }

        if (timeBarRunning) {
            timerTicks++;
            // The width grows by timeStep on every third frame while the time panel is neither
            // rising nor falling. The timeout below fires only if the width hits exactly 100, so timeStep must
            // divide the climb from the starting width. From 0 with a step of 5, that is 20 steps,
            // or 60 frames.
            if (timerTicks % 3 == 0 && timeBarWidth <= 110 && !kickPlaying && !timePanelRising) {
                timeBarWidth += timeStep;
                if (timeBarWidth == 100 && !bonusActive && !shotTaken && !timePanelRising && !strikerRising) {
                    shotTimedOut = true;
                    shotTaken = true;
                    strikerFalling = true;
                    if (!shotTimedOut) {
                        aimActive = false;
                    }
                    timeBarRunning = false;
                    // On timeout the shot is asked from the range 9-18. calculateShot gives those
                    // codes only to the outer angles or the weakest power.
                    calculatedShot = (selectedShot = randomInRange(9, 18));
                    System.out.println("OUT OF TIME Shot " + selectedShot);
                }
                if (timeBarWidth >= 110 && bonusActive) {
                    // At width 110 the bonus round is over: positions are reset for side 1, and
                    // bonusScore is banked into totalScore once. The later shotPower assignment
                    // wins, leaving an empty bar at 339.
                    if (timeBarWidth == 110) {
                        dinoShadow = null;
                        dinoSprite = null;
                        bonusActive = false;
                        showKickResult = false;
                        battingSide = 1;
                        fieldingSide = 0;
                        phase = 0;
                        strikerY = 330;
                        strikerSpeed = 14;
                        shotPower = strikerY + 9 + powerLevel;
                        timeBarWidth = 0;
                        timePanelSpeed = 10;
                        timePanelY = 330;
                        timeBarY = timePanelY + 19;
                        selectedShot = -1;
                        aimAngle = 360;
                        shotPower = strikerY + 9;
                        kickPlaying = false;
                        strikerFalling = false;
                        wrongKickCount = 0;
                        animating = false;
                        totalScore += bonusScore;
                        bonusScore = 0;
                        ballSprite.setState(26);
                        swapGameState();
                        setState(20);
                    }
                    System.out.println("g_iTimeBarW " + timeBarWidth);
                }
            }
        }
        if (battingSide == 0) {
            // The clip width is timeBarWidth, so the time bar grows as the width counts up.
            g.setClip(timeBarX, timeBarY, timeBarWidth, 9);
            g.drawImage(time100Image, timeBarX, timeBarY, 20);
            g.setClip(0, 0, 240, 320);
        }
    }

    /**
     * Fills kickRolls with five distinct indices into kickRollTaken, in random order.
     */
    static final void pickOpponentKicks() {
        if (random == null) {
            random = new Random();
        }
        for (int row = 0; row < kickRolls.length; row++) {
            randomPicking = true;
            while (randomPicking) {
                // nextInt() can be negative, so the remainder lies in -6..6. Negating it gives a
                // valid index and cannot overflow.
                randomIndex = random.nextInt() % kickRollTaken.length;
                if (randomIndex < 0) {
                    randomIndex = -randomIndex;
                }
                // Each index may be taken once. kickRollTaken is not cleared here, so it needs at least
                // five zero entries on entry, or this loop never ends.
                if (kickRollTaken[randomIndex] < 1) {
                    kickRolls[row] = randomIndex;
                    kickRollTaken[randomIndex]++;
                    randomPicking = false;
                }
            }
            System.out.println("g_iArrOpponentKicksAI[" + row + "]= " + kickRolls[row]);
        }
    }

    private final void drawLevelText(final Graphics g, int x, int y) {
        g.setClip(0, 0, 240, 320);
        int cursorX = x;
        final int baseY = y;
        // typingCountdown drops every frame, and a character is added only when it reaches exactly 0,
        // after which it is set back to 2. That gives one character every other frame. It must be
        // positive on entry, or it never reaches 0.
        typingCountdown--;

        if (!typingSkipped) {
            if (currentLine < descriptionLines.size()) {
                final String line = (String) descriptionLines.elementAt(currentLine);
                if (charIndex < line.length() && typingCountdown == 0) {
                    typedLine.append(line.charAt(charIndex));
                    charIndex++;
                    typingCountdown = 2;
                } else if (charIndex == line.length()) {
                    currentLine++;
                    // From the eleventh line on, each new line moves the first drawn line down by
                    // one. At most ten rows show, 12 pixels apart.
                    if (currentLine >= 10) {
                        firstVisibleLine++;
                    }
                    charIndex = 0;
                    cursorX = x;
                    typedLine.setLength(0);
                }

                // An empty line is passed over without being typed.
                if (line.length() == 0) {
                    typedLine.append(line);
                    charIndex = 0;
                    cursorX = x;
                    typingCountdown = 2;
                    typedLine.setLength(0);
                }
            }

            try {
                //write the previous lines
                final int lineStart = firstVisibleLine;
                final int lineEnd = currentLine;
                for (int i = lineStart; i < lineEnd; i++) {
                    g.setColor(255, 255, 255);
                    g.setFont(smallFont);
                    String lineText = (String) descriptionLines.elementAt(i);
                    PenaltyKicksCanvas.fonts[1].drawString(g, lineText, x, y + ((i - firstVisibleLine) * 12), 20, true);
                }


                //write current line
                if (typedLine.length() != 0) {
                    final int lineY = (y + ((currentLine - firstVisibleLine) * 12));
                    for (int i = 0; i < typedLine.length(); i++) {
                        PenaltyKicksCanvas.fonts[1].drawString(g, typedLine.charAt(i) + "", cursorX, lineY, 20, true);
                        final byte ch = (byte) (typedLine.charAt(i));
                        int glyphIndex = 0;
                        // Glyph width comes from the character's position in fontCharMap; a
                        // character not found uses the width at index 0. Spaces are a fixed 4
                        // pixels, and every other glyph gets 1 pixel of spacing.
                        for (int j = 0; j < PenaltyKicksCanvas.fontCharMap.length; j++) {
                            if (ch == PenaltyKicksCanvas.fontCharMap[j]) {
                                glyphIndex = j;
                                break;
                            }
                        }

                        if (typedLine.charAt(i) == ' ') {
                            cursorX += 4;
                        } else {
                            cursorX += PenaltyKicksCanvas.fontGlyphWidths[glyphIndex] + 1;
                        }
                    }
                    g.setColor(0xFFFFFF);
                    //cursor
                    cursorBlink++;
                    // The cursor block shows on one frame in three.
                    if (cursorBlink % 3 == 0) {
                        g.fillRect(cursorX, lineY, 4, 8);
                    }

                }
            } catch (Exception e) {
                System.out.println("Exception in level text " + e);
            }
        } else if (typingSkipped) {
            PenaltyKicksCanvas.drawPagedText(g, descriptionLines, 10, 12, x + 10, baseY - 3, 0);
        }
    }

	/**
	 * Stores the offset from the lower bound, not the returned value. It is shared by calls with
	 * any range.
	 */
	static int				lastRandom;					// last offset drawn by randomInRange()


/**
 * Resets match results, then picks the user's character by currentUser and the opponent's by
 * opponentIndex, and loads both animations. currentUser must be 0..7 and opponentIndex 0..6, since
 * elementAt sits outside the try and throws on a bad index.
 */
final static void loadCharacterData(){
	System.out.println("g_iGamelevel = "+selectedLevel);
	for (int i=0;i<kickRollTaken.length;i++){
		kickRollTaken[i] = 0;
	}
	pickOpponentKicks();
	characterList.removeAllElements();//Clear vector

	System.out.println("\n\n\n loadCharacterData_ g_iCurrentUser "+currentUser);

			// This order fixes both the mapping from selection index to character number and the
			// icon index set below.
			characterList.addElement(new Integer(5));
			characterList.addElement(new Integer(4));
			characterList.addElement(new Integer(6));
			characterList.addElement(new Integer(3));
			characterList.addElement(new Integer(7));
			characterList.addElement(new Integer(1));
			characterList.addElement(new Integer(2));
			characterList.addElement(new Integer(8));


		System.out.println("TotalCharacters Size "+characterList.size());

		//user selection form vector
		Integer userSelected = (Integer)characterList.elementAt(currentUser);
		userCharacter = userSelected.intValue();
		System.out.println("loadCharacterData_ g_iUserSelectedCharacter "+userCharacter);

				// The user's character is removed first, so opponentIndex counts over the seven
				// left and the opponent never matches the user. For example, currentUser 0 picks
				// 5, and opponentIndex 0 then picks 4.
				characterList.removeElement(new Integer(userCharacter));
			System.out.println("After remove TotalCharacters Size "+characterList.size());
			//opponent element from vector
			Integer opponentSelected = (Integer)characterList.elementAt(opponentIndex);
			opponentCharacter = opponentSelected.intValue();

			System.out.println("loadCharacterData_ g_iOpponentSelectedCharacter "+opponentCharacter);


				try{
					if(characterImage == null){
						characterImage = Image.createImage("/Character" + opponentCharacter + ".png");

					}
					AnimationData opponentAnim = new AnimationData("/Character" + opponentCharacter + ".anu", characterImage, true);
					opponentSprite = new StageScreen(opponentAnim);
					opponentSprite.setPosition(120,233);
					// Character 4 gets two extra stage objects built on the same animation data.
					if(opponentCharacter == 4){
						leftKeeper = new StageScreen(opponentAnim);
						farKeeper = new StageScreen(opponentAnim);
					}
					// Cleared so the next block loads the user's sheet instead of reusing the
					// opponent's.
					characterImage = null;

					if(characterImage == null){
						characterImage = Image.createImage("/Character" + userCharacter + ".png");
					}
					AnimationData userAnim = new AnimationData("/Character" + userCharacter + ".anu", characterImage, true);

					userSprite = new StageScreen(userAnim);
					userSprite.setPosition(120,233);
					if(userCharacter == 4){
						frogSpriteA = new StageScreen(userAnim);
						frogSpriteB = new StageScreen(userAnim);
					}
					characterImage = null;
				} catch(Exception e){
					System.out.println("Exception is creating Characters");
				}

			// The icon index is the character's position in the list above. A number not in that
			// list leaves the previous index in place.
			if (userCharacter == 5) {
				userIconIndex = 0;
			} else if (userCharacter == 4) {
				userIconIndex = 1;
			} else if (userCharacter == 6) {
				userIconIndex = 2;
			} else if (userCharacter == 3) {
				userIconIndex = 3;
			} else if (userCharacter == 7) {
				userIconIndex = 4;
			} else if (userCharacter == 1) {
				userIconIndex = 5;
			} else if (userCharacter == 2) {
				userIconIndex = 6;
			} else if (userCharacter == 8) {
				userIconIndex = 7;
			}

			if (opponentCharacter == 5) {
				opponentIconIndex = 0;
			} else if (opponentCharacter == 4) {
				opponentIconIndex = 1;
			} else if (opponentCharacter == 6) {
				opponentIconIndex = 2;
			} else if (opponentCharacter == 3) {
				opponentIconIndex = 3;
			} else if (opponentCharacter == 7) {
				opponentIconIndex = 4;
			} else if (opponentCharacter == 1) {
				opponentIconIndex = 5;
			} else if (opponentCharacter == 2) {
				opponentIconIndex = 6;
			} else if (opponentCharacter == 8) {
				opponentIconIndex = 7;
			}

			System.out.println(" g_iUserCharacterIconIndex "+userIconIndex+"\t g_iOpponentCharacterIconIndex=  "+opponentIconIndex);
}

/**
This function is used to set the variables acc to the state passed to it.
@param iPageId Contains the value of the Page which has to be loaded
*/
public static final void setState(int iPageId)
{
	// Every listed case sets screenState. An id not listed leaves the page unchanged.
	switch(iPageId)
	{
		case 0:
			screenState=0;
			break;

		case 3:
			screenState=3;
			PenaltyKicksCanvas.soundFlag = 1;
			PenaltyKicksCanvas.soundPlayer.state = 1;
			System.out.println("stopSound");
			System.out.println("g_iUserState "+battingSide+"\t g_iOpponentState "+fieldingSide);
			break;

		case 2:
			screenState=2;
			break;

		case 1:
			screenState=1;
			break;

		case 4:
			screenState=4;
			break;

		case 5:
			screenState=5;
			break;

		case 6:
			bannerLines = PenaltyKicksCanvas.wrapText("THAT WAS A GOOD ATTEMPT! WHY DON'T YOU TRY AGAIN ?",210);
			screenState=6;
			break;

		case 8:
			bannerLines = PenaltyKicksCanvas.wrapText("YOU HAVE WON THE CAVEMAN PENALTY KICKS TOURNAMENT!!!",210);
				screenState=8;
			break;

		case 9:
			screenState=9;
			break;

		case 10:
			screenState=10;
			break;

		case 14:
			screenState=14;

				System.out.println("vector "+descriptionLines);

				// descriptionLines is used here without a null check, so it must exist before pages 14
				// and 20.
				if(descriptionLines.size() != 0){
					descriptionLines.removeAllElements();
				}
			break;

		case 15:	// demo page
			System.out.println("\n\n INIT DEMO_PAGE \n\n ");
			initDemoVar();
			screenState=15;
			break;

		case 7:
			screenState=7;
			break;

		// cavemanSprite is only created in initDemoVar, so the demo page must be initialised before
		// this cut scene.
		case 21:	// Taz cut scene
				loadBarX = -30;
				loadBarY = 200;
			cavemanSprite.setPosition(loadBarX,loadBarY);
			cavemanSprite.setState(20);
			matchLoaded = false;
			System.out.println("\n TazCharacter is ready  \n");

			//Changing fun fact and readjusting text
			funFactIndex = randomInRange(0,funFacts.length - 1);

			factLines = PenaltyKicksCanvas.
			wrapText(funFacts[funFactIndex],210);
			screenState=21;
			break;

		case 20:	// start of play
			if(descriptionLines.size() != 0){
				descriptionLines.removeAllElements();
			}
			typingCountdown = 2;
			currentLine = 0;

			firstVisibleLine = 0;
			charIndex = 0;
			versusTicks = 0;
			typingSkipped = false;
				typedLine.setLength(0);

			// Must run before the setPosition calls, because it replaces the stage objects with
			// new ones.
			loadCharacterData();

			userSprite.setPosition(120,versusBaseY);
			opponentSprite.setPosition(120,versusBaseY);

			stripeGrowth = 0;
			stripeTicks = 0;

			wrongShotCount = 0;

			screenState=20;
			break;


	}//end switch
}

/**
 * Rebuilds the Taz animation and resets all demo state. The arrow and button images load only when
 * null. tazImage is cleared after use, so it is reloaded on every entry.
 */
public final static void initDemoVar() {

	ballSprite.setState(26);
	try {

		if (tazImage == null) {
			tazImage = Image.createImage("/Character6.png");
		}
	} catch (Exception e) {
		System.out.println("Prob. in creating taz Character "+e);
	}
	AnimationData tazAnim = new AnimationData("/Character6.anu", tazImage, true);
	cavemanSprite = new StageScreen(tazAnim);
	cavemanSprite.setState(6);

	tazImage = null;


	// Loading down_arrow.png
	try {

		if (downArrowImage == null) {
			downArrowImage = Image.createImage("/down_arrow.png");
		}

		if (buttonOffImage == null) {
			buttonOffImage = Image.createImage("/btn_off.png");
		}

		if (buttonOnImage == null) {
			buttonOnImage = Image.createImage("/btn_on.png");
		}
	} catch (Exception e) {
		System.out.println("Problem in creating Demo State Images in initDemoVar() method");
	}

	tutorialBoxOpenTicks = 0;
	tutorialBoxHalfH = 0;
	tutorialBoxHalfW = 0;

	firstTipClosedTicks = 0;

	keyBoxHalfH = 0;
	keyBoxHalfW = 0;
	keypadShown = false;
	keypadClosing = false;


	angleHintShown = false;
	arrowMovingDown = true;
	singleKeyShown = false;
	buttonLeaving = false;

	firstTipClosed = false;


	tutorialBoxOpen = true;
	tazFrame = 0;
	roundCounter = 0;
	buttonX = -44;
	demoRunCount = 0;

	downArrowY = 245;


	delayFrames = 0;
	endCounter = 0;

	canKick = false;
	shotTaken = false;
	keeperDived = false;
	opponentShotChosen = false;
	canKick = false;
	markerShown = false;

		/* Base variables for x/y coordinates */
	strikerY = 330;
	strikerSpeed = 14;

	shotPower = strikerY + 9 + powerLevel;

	timeBarWidth = 0;
	timePanelSpeed = 10;

	timePanelY = 330;
	// Gives 330 + 19 = 349.
	timeBarY = timePanelY + 19;

	selectedShot = -1;

	aimAngle = 360;

	shotPower = strikerY + 9;

	kickPlaying = false;
	strikerFalling = false;
	wrongKickCount = 0;
	animating = false;
	battingSide = 0;
	// The demo starts the opponent in state 3, while stopDemo leaves it at 1.
	fieldingSide = 3;

	System.out.println("\n\nAll Demo variable initalised\n\n");
}


/**
Reinitialising the variables of Demo State once DEMO STATE is exited.
**/
public final void stopDemo()
	{

		ballSprite.setState(26);


		shotTaken = false;

		timeBarWidth = 0;

		selectedShot = -1;
		keeperZone = 0;
		keeperDived = false;
		keeperReachedBall = false;
		markerShown = false;

			/* Base variables for x/y coordinates */

		strikerY = 330;
		strikerSpeed = 14;

		shotPower = strikerY + 9 + powerLevel;


	  	timeBarWidth = 0;
		timePanelSpeed = 10;

		timePanelY = 330;
		timeBarY = timePanelY + 19;

		selectedShot = -1;

		aimAngle = 360;

		shotPower = strikerY + 9;

		kickPlaying = false;
		strikerFalling = false;

		wrongKickCount = 0;

		animating = false;

		canKick = false;
		shotTaken = false;
		keeperDived = false;
		opponentShotChosen = false;
		canKick = false;

		battingSide = 0;
		fieldingSide = 1;

		System.out.println("\n\nDEMO STOP\n\n");

	}


//generate random number
protected final static int randomInRange(int min, int max) {
	int span = max - min;
	if(span == 0){
		return max;
	}
	// % of a negative int gives a negative remainder, so abs folds it into 0..span.
	int offset = java.lang.Math.abs(new Random().nextInt() % (span+1));

	// avoid returning the same value twice in a row
	if (offset == lastRandom) {
		offset = offset + (span / 3);
		if (offset <= 0) {
			offset += (span / 2);
		} else if (offset >= max) {
			offset -= (span / 2);
		}
	}
	lastRandom = offset;
	return (min + java.lang.Math.abs(offset));
}

// Picks 12 distinct random numbers from 1 to 20, never 3
static final int[] generateRandomNumbers(){

    // values[j] equals j + 1, and used[j] marks a value as used. used[2] is preset, so 3 is never
    // picked.
    int  values[] = {1, 2, 3, 4, 5, 6, 7,8,9,10,11,12,13,14,15,16,17,18,19,20};
    int  used[] = {0,0,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    int picks[] = new int[12];

    int  i = 0, j=0, count=0;

    int searching = 1;
    // The loop stops only when an unused value is drawn after all 12 slots are filled. Seven
    // unused values remain at that point, so it can end.
    while (searching == 1) {
    	int drawn = randomInRange(1,20);
        for(j=0; j<20 ; j++){
            if (drawn == values[j])
            	if(used[j] == 0 ){
            		// all 12 slots are filled
            		if(count == 12)
            		{
            			searching = 0;
            			break;
            		}
                  	used[j] = 1;
            		picks[i] = drawn;
            		 count ++;
                  	i++;

                }
        }

	}//end while
    return picks;
}

/* Rectangle collision check */
public final boolean collidesWith
	(int x1, int y1, int w1, int h1,int x2, int y2, int w2, int h2) {
    boolean collision = false;
        if ((x1 + w1 >= x2) &&
            (x1 <= x2 + w2) &&
            (y1 + h1 >= y2) &&
    (y1 <= y2 + h2)) {

        	collision = true;
        	return collision;
        } else return collision;

}

/**
 * Maps the clock to 1 for 7:00 to 11:59 AM, 2 for noon to 4:59 PM, 3 for 5 to 7:59 PM and 4
 * otherwise. Every hour falls into one branch, and the result is stored in timeOfDay.
 */
public final static int initCurrentTime(){
	int currentHour;
	int currentSecond;
	int currentMinute;
	String am_pm;

	Calendar rightNow = Calendar.getInstance();

		 // Calendar.HOUR runs 0..11, so noon and midnight read as 0 and are caught by the
		 // hour-range tests.
		 currentHour	=rightNow.get(Calendar.HOUR);
		 currentMinute	=rightNow.get(Calendar.MINUTE);
		 currentSecond	=rightNow.get(Calendar.SECOND);
		 am_pm=	"AM";
		 System.out.println("Am_Pm="+rightNow.get(Calendar.AM_PM));
		 System.out.println("rightNow="+rightNow);
		 System.out.println("rightHr="+currentHour+"\t\trightMin="+currentMinute+"\t\trightSec="+currentSecond+"\t\tam_pm"+am_pm);

		 // 7 AM - 11:59 AM
		 if(rightNow.get(Calendar.AM_PM) == Calendar.AM && currentHour >= 7 && currentHour < 12 ){
			 timeOfDay = 1;
		 }
		 // midnight - 6:59 AM or 8 PM - 11:59 PM
		 else if(rightNow.get(Calendar.AM_PM) == Calendar.AM && (currentHour == 12 || currentHour <= 6) || (rightNow.get(Calendar.AM_PM) != Calendar.AM && currentHour >= 8 && currentHour < 12)) {
			 timeOfDay = 4;
		 }
		 // 5 PM - 7:59 PM
		 else if(rightNow.get(Calendar.AM_PM) != Calendar.AM && currentHour >= 5 && currentHour <= 7 ){
			 timeOfDay = 3;
		 }
		 // noon - 4:59 PM
		 else if(rightNow.get(Calendar.AM_PM) != Calendar.AM && (currentHour == 12 || (currentHour >= 0 && currentHour < 5)) ){
			 timeOfDay = 2;
		 }

		 System.out.println("Currenttime"+timeOfDay);
		 return timeOfDay;
}

    // Reloads the sky tile and swaps the scenery palette (src colors to dst colors) for the current time of day.
    public static final void applyTimeOfDay() {
        // Only the results 2, 3 and 4 change anything. Any other value reaches default and leaves
        // the sky tile and every image as they are.
        int dayPart = initCurrentTime();
        // Source palette, grouped by index for each image: 0-1 front grass, 2-4 background grass
        // and middle grass, 5-14 house 1, 15-29 house 2, 30-34 ground, 35-38 background tree, 39-42 front
        // tree, 43 tree 1, 44 tree 2, 45-48 rock 2, 49-55 rock 1. Each image reads only its own
        // group, so one color may appear in several groups (src[0] and src[2] are both -5250130).
        int[] src = new int[] {
            -5250130, -6434916, -5250130, -6434916, -7685239, -8553091, -6121590, -8146302, -7619190, -5068900,
            -3951195, -6500197, -3753043, -2963784, -2174008, -11579569, -13865636, -7248553, -8489106, -12214136,
            -5933465, -9069987, -6384762, -7948667, -5266539, -4214109, -6500197, -3753043, -2897990, -3870569,
            -9654868, -9129040, -7292251, -5257828, -3223912, -5576473, -6497062, -7484470, -9324361, -8604990,
            -9328456, -10118229, -11368039, -8663092, -8663092, -10911593, -8544078, -3154202, -1, -13346189,
            -11700851, -10911593, -8544078, -7360577, -3154202, -1
        };
        // Entry j of dst replaces entry j of src, so every table assigned here must have the same
        // 56 entries in the same order. Only the cases read it.
        int[] dst = null;
        // Each case recolors the images as they are now, not fresh copies, and always matches
        // against this src palette. The remap therefore assumes the images still hold src colors.
        // Once a case has run, their pixels hold dst colors, and a later call finds only those
        // dst values that happen to equal a src entry.
        try {
            switch (dayPart) {
            case 4:
                // Table used with skytile_night_1.png. Example: a front-grass pixel equal to src[1]
                // (-6434916) becomes -10844999 here, -670368 in case 3 and -3086700 in case 2.
                dst = new int[] {
                    -8208436, -10844999, -8208436, -10844999, -12626003, -15852932, -15512702, -12958827, -14853237, -11314010,
                    -13206112, -13206112, -8945991, -7565116, -5789230, -15854757, -15719835, -13752467, -13615997, -15186046,
                    -14334605, -14334605, -11510629, -12752492, -12948590, -10129494, -11039830, -8682057, -7761216, -12948590,
                    -16771457, -15520874, -13277527, -11565631, -10710838, -13941625, -14864272, -15523493, -15721905, -11510107,
                    -12694121, -14535038, -16180378, -16777216, -16777216, -16117965, -15131578, -12894361, -10921092, -16117965,
                    -16381654, -16117965, -15131578, -14539699, -12894361, -10986628
                };
                // Dropping the old tile before the new one is decoded means both need not be held
                // at once, unless something else still refers to the old one.
                if (skyTileImage != null)
                    skyTileImage = null;
                // The tile is loaded before any recoloring, so a missing resource throws before
                // any scenery image has changed.
                skyTileImage = Image.createImage("/skytile_night_1.png");
                // One ARGB int per pixel, filled with a scan length equal to the width, so pixel
                // (x, y) sits at y*width + x. A 240x20 image gives 4800 ints.
                int nightFrontGrassPixels[] = new int[frontGrassImage.getWidth() * frontGrassImage.getHeight()];
                frontGrassImage.getRGB(nightFrontGrassPixels, 0, frontGrassImage.getWidth(), 0, 0, frontGrassImage.getWidth(), frontGrassImage.getHeight());
                // A match needs the whole ARGB value to be equal, alpha included, so near shades
                // and partly transparent edge pixels are left alone. The inner loop does not stop
                // at a match. If a dst value equalled a later src value in the same group, the
                // pixel would be swapped a second time.
                for (int i = 0; i < nightFrontGrassPixels.length; i++) {
                    for (int j = 0; j < 2; j++)
                        if (nightFrontGrassPixels[i] == src[j])
                            nightFrontGrassPixels[i] = dst[j];

                }

                // With alpha processing on, transparent pixels stay transparent. The result is a
                // new image, and only this field is pointed at it.
                frontGrassImage = Image.createRGBImage(nightFrontGrassPixels, frontGrassImage.getWidth(), frontGrassImage.getHeight(), true);
                int nightBgGrassPixels[] = new int[bgGrassImage.getWidth() * bgGrassImage.getHeight()];
                bgGrassImage.getRGB(nightBgGrassPixels, 0, bgGrassImage.getWidth(), 0, 0, bgGrassImage.getWidth(), bgGrassImage.getHeight());
                for (int i = 0; i < nightBgGrassPixels.length; i++) {
                    for (int j = 2; j < 5; j++)
                        if (nightBgGrassPixels[i] == src[j])
                            nightBgGrassPixels[i] = dst[j];

                }

                bgGrassImage = Image.createRGBImage(nightBgGrassPixels, bgGrassImage.getWidth(), bgGrassImage.getHeight(), true);
                // The middle grass uses the same group 2-4 as the background grass, so their colors
                // change together.
                int nightMiddleGrassPixels[] = new int[middleGrassImage.getWidth() * middleGrassImage.getHeight()];
                middleGrassImage.getRGB(nightMiddleGrassPixels, 0, middleGrassImage.getWidth(), 0, 0, middleGrassImage.getWidth(), middleGrassImage.getHeight());
                for (int i = 0; i < nightMiddleGrassPixels.length; i++) {
                    for (int j = 2; j < 5; j++)
                        if (nightMiddleGrassPixels[i] == src[j])
                            nightMiddleGrassPixels[i] = dst[j];

                }

                middleGrassImage = Image.createRGBImage(nightMiddleGrassPixels, middleGrassImage.getWidth(), middleGrassImage.getHeight(), true);
                int nightHouse1Pixels[] = new int[house1Image.getWidth() * house1Image.getHeight()];
                house1Image.getRGB(nightHouse1Pixels, 0, house1Image.getWidth(), 0, 0, house1Image.getWidth(), house1Image.getHeight());
                for (int i = 0; i < nightHouse1Pixels.length; i++) {
                    for (int j = 5; j < 15; j++)
                        if (nightHouse1Pixels[i] == src[j])
                            nightHouse1Pixels[i] = dst[j];

                }

                house1Image = Image.createRGBImage(nightHouse1Pixels, house1Image.getWidth(), house1Image.getHeight(), true);
                int nightHouse2Pixels[] = new int[house2Image.getWidth() * house2Image.getHeight()];
                house2Image.getRGB(nightHouse2Pixels, 0, house2Image.getWidth(), 0, 0, house2Image.getWidth(), house2Image.getHeight());
                for (int i = 0; i < nightHouse2Pixels.length; i++) {
                    for (int j = 15; j < 30; j++)
                        if (nightHouse2Pixels[i] == src[j])
                            nightHouse2Pixels[i] = dst[j];

                }

                house2Image = Image.createRGBImage(nightHouse2Pixels, house2Image.getWidth(), house2Image.getHeight(), true);
                int nightGroundPixels[] = new int[groundImage.getWidth() * groundImage.getHeight()];
                groundImage.getRGB(nightGroundPixels, 0, groundImage.getWidth(), 0, 0, groundImage.getWidth(), groundImage.getHeight());
                for (int i = 0; i < nightGroundPixels.length; i++) {
                    for (int j = 30; j < 35; j++)
                        if (nightGroundPixels[i] == src[j])
                            nightGroundPixels[i] = dst[j];

                }

                groundImage = Image.createRGBImage(nightGroundPixels, groundImage.getWidth(), groundImage.getHeight(), true);
                int nightBgTreePixels[] = new int[bgTreeImage.getWidth() * bgTreeImage.getHeight()];
                bgTreeImage.getRGB(nightBgTreePixels, 0, bgTreeImage.getWidth(), 0, 0, bgTreeImage.getWidth(), bgTreeImage.getHeight());
                for (int i = 0; i < nightBgTreePixels.length; i++) {
                    for (int j = 35; j < 39; j++)
                        if (nightBgTreePixels[i] == src[j])
                            nightBgTreePixels[i] = dst[j];

                }

                bgTreeImage = Image.createRGBImage(nightBgTreePixels, bgTreeImage.getWidth(), bgTreeImage.getHeight(), true);
                int nightFrontTreePixels[] = new int[frontTreeImage.getWidth() * frontTreeImage.getHeight()];
                frontTreeImage.getRGB(nightFrontTreePixels, 0, frontTreeImage.getWidth(), 0, 0, frontTreeImage.getWidth(), frontTreeImage.getHeight());
                for (int i = 0; i < nightFrontTreePixels.length; i++) {
                    for (int j = 39; j < 43; j++)
                        if (nightFrontTreePixels[i] == src[j])
                            nightFrontTreePixels[i] = dst[j];

                }

                frontTreeImage = Image.createRGBImage(nightFrontTreePixels, frontTreeImage.getWidth(), frontTreeImage.getHeight(), true);
                int nightTree1Pixels[] = new int[tree1Image.getWidth() * tree1Image.getHeight()];
                tree1Image.getRGB(nightTree1Pixels, 0, tree1Image.getWidth(), 0, 0, tree1Image.getWidth(), tree1Image.getHeight());
                // Runs like the other loops, but over the single index 43. Tree 1 (43) and
                // tree 2 (44) share the source color -8663092, yet each has its own dst
                // entry.
                int nightTree1Index = 0;
                do {
                    if (nightTree1Index >= nightTree1Pixels.length)
                        break;
                    if (nightTree1Pixels[nightTree1Index] == src[43])
                        nightTree1Pixels[nightTree1Index] = dst[43];
                    nightTree1Index++;
                } while (true);
                tree1Image = Image.createRGBImage(nightTree1Pixels, tree1Image.getWidth(), tree1Image.getHeight(), true);
                int nightTree2Pixels[] = new int[tree2Image.getWidth() * tree2Image.getHeight()];
                tree2Image.getRGB(nightTree2Pixels, 0, tree2Image.getWidth(), 0, 0, tree2Image.getWidth(), tree2Image.getHeight());
                int nightTree2Index = 0;
                do {
                    if (nightTree2Index >= nightTree2Pixels.length)
                        break;
                    if (nightTree2Pixels[nightTree2Index] == src[44])
                        nightTree2Pixels[nightTree2Index] = dst[44];
                    nightTree2Index++;
                } while (true);
                tree2Image = Image.createRGBImage(nightTree2Pixels, tree2Image.getWidth(), tree2Image.getHeight(), true);
                int nightRock2Pixels[] = new int[rock2Image.getWidth() * rock2Image.getHeight()];
                rock2Image.getRGB(nightRock2Pixels, 0, rock2Image.getWidth(), 0, 0, rock2Image.getWidth(), rock2Image.getHeight());
                for (int i = 0; i < nightRock2Pixels.length; i++) {
                    for (int j = 45; j < 49; j++)
                        if (nightRock2Pixels[i] == src[j])
                            nightRock2Pixels[i] = dst[j];

                }

                rock2Image = Image.createRGBImage(nightRock2Pixels, rock2Image.getWidth(), rock2Image.getHeight(), true);
                int nightRock1Pixels[] = new int[rock1Image.getWidth() * rock1Image.getHeight()];
                rock1Image.getRGB(nightRock1Pixels, 0, rock1Image.getWidth(), 0, 0, rock1Image.getWidth(), rock1Image.getHeight());
                for (int i = 0; i < nightRock1Pixels.length; i++) {
                    // The <= reaches index 55, the last entry. A dst table shorter than 56 would
                    // throw here, after all the earlier images were already replaced.
                    for (int j = 49; j <= 55; j++)
                        if (nightRock1Pixels[i] == src[j])
                            nightRock1Pixels[i] = dst[j];

                }

                rock1Image = Image.createRGBImage(nightRock1Pixels, rock1Image.getWidth(), rock1Image.getHeight(), true);
                break;

            case 3:
                // Table used with skytile_evening_1.png. It has the same layout and length as the
                // other tables.
                dst = new int[] {
                    -8073, -670368, -8073, -670368, -2446776, -3776453, -295607, -3170751, -28320, -2380727,
                    -23700, -866721, -21898, -18041, -13665, -8769005, -8769005, -1882343, -3712724, -4620003,
                    -34746, -4620003, -690106, -2841788, -29609, -24983, -21898, -866721, -17782, -2983,
                    -5531275, -4677508, -1988244, -18336, -15270, -5677, -862275, -2244447, -5003642, -3826027,
                    -5008761, -6323596, -8426149, -4020337, -5664905, -7640238, -5664905, -1910835, -1, -10075350,
                    -8364219, -7640238, -5664905, -4743030, -1910835, -1
                };
                // Releases the old tile before decoding the new one, as in case 4.
                if (skyTileImage != null)
                    skyTileImage = null;
                skyTileImage = Image.createImage("/skytile_evening_1.png");
                // From here on the steps and index groups match case 4 exactly. Any change to a
                // group has to be made in all three cases.
                int eveningFrontGrassPixels[] = new int[frontGrassImage.getWidth() * frontGrassImage.getHeight()];
                frontGrassImage.getRGB(eveningFrontGrassPixels, 0, frontGrassImage.getWidth(), 0, 0, frontGrassImage.getWidth(), frontGrassImage.getHeight());
                for (int i = 0; i < eveningFrontGrassPixels.length; i++) {
                    for (int j = 0; j < 2; j++)
                        if (eveningFrontGrassPixels[i] == src[j])
                            eveningFrontGrassPixels[i] = dst[j];

                }

                frontGrassImage = Image.createRGBImage(eveningFrontGrassPixels, frontGrassImage.getWidth(), frontGrassImage.getHeight(), true);
                int eveningBgGrassPixels[] = new int[bgGrassImage.getWidth() * bgGrassImage.getHeight()];
                bgGrassImage.getRGB(eveningBgGrassPixels, 0, bgGrassImage.getWidth(), 0, 0, bgGrassImage.getWidth(), bgGrassImage.getHeight());
                for (int i = 0; i < eveningBgGrassPixels.length; i++) {
                    for (int j = 2; j < 5; j++)
                        if (eveningBgGrassPixels[i] == src[j])
                            eveningBgGrassPixels[i] = dst[j];

                }

                bgGrassImage = Image.createRGBImage(eveningBgGrassPixels, bgGrassImage.getWidth(), bgGrassImage.getHeight(), true);
                int eveningMiddleGrassPixels[] = new int[middleGrassImage.getWidth() * middleGrassImage.getHeight()];
                middleGrassImage.getRGB(eveningMiddleGrassPixels, 0, middleGrassImage.getWidth(), 0, 0, middleGrassImage.getWidth(), middleGrassImage.getHeight());
                for (int i = 0; i < eveningMiddleGrassPixels.length; i++) {
                    for (int j = 2; j < 5; j++)
                        if (eveningMiddleGrassPixels[i] == src[j])
                            eveningMiddleGrassPixels[i] = dst[j];

                }

                middleGrassImage = Image.createRGBImage(eveningMiddleGrassPixels, middleGrassImage.getWidth(), middleGrassImage.getHeight(), true);
                int eveningHouse1Pixels[] = new int[house1Image.getWidth() * house1Image.getHeight()];
                house1Image.getRGB(eveningHouse1Pixels, 0, house1Image.getWidth(), 0, 0, house1Image.getWidth(), house1Image.getHeight());
                for (int i = 0; i < eveningHouse1Pixels.length; i++) {
                    for (int j = 5; j < 15; j++)
                        if (eveningHouse1Pixels[i] == src[j])
                            eveningHouse1Pixels[i] = dst[j];

                }

                house1Image = Image.createRGBImage(eveningHouse1Pixels, house1Image.getWidth(), house1Image.getHeight(), true);
                int eveningHouse2Pixels[] = new int[house2Image.getWidth() * house2Image.getHeight()];
                house2Image.getRGB(eveningHouse2Pixels, 0, house2Image.getWidth(), 0, 0, house2Image.getWidth(), house2Image.getHeight());
                for (int i = 0; i < eveningHouse2Pixels.length; i++) {
                    for (int j = 15; j < 30; j++)
                        if (eveningHouse2Pixels[i] == src[j])
                            eveningHouse2Pixels[i] = dst[j];

                }

                house2Image = Image.createRGBImage(eveningHouse2Pixels, house2Image.getWidth(), house2Image.getHeight(), true);
                int eveningGroundPixels[] = new int[groundImage.getWidth() * groundImage.getHeight()];
                groundImage.getRGB(eveningGroundPixels, 0, groundImage.getWidth(), 0, 0, groundImage.getWidth(), groundImage.getHeight());
                for (int i = 0; i < eveningGroundPixels.length; i++) {
                    for (int j = 30; j < 35; j++)
                        if (eveningGroundPixels[i] == src[j])
                            eveningGroundPixels[i] = dst[j];

                }

                groundImage = Image.createRGBImage(eveningGroundPixels, groundImage.getWidth(), groundImage.getHeight(), true);
                int eveningBgTreePixels[] = new int[bgTreeImage.getWidth() * bgTreeImage.getHeight()];
                bgTreeImage.getRGB(eveningBgTreePixels, 0, bgTreeImage.getWidth(), 0, 0, bgTreeImage.getWidth(), bgTreeImage.getHeight());
                for (int i = 0; i < eveningBgTreePixels.length; i++) {
                    for (int j = 35; j < 39; j++)
                        if (eveningBgTreePixels[i] == src[j])
                            eveningBgTreePixels[i] = dst[j];

                }

                bgTreeImage = Image.createRGBImage(eveningBgTreePixels, bgTreeImage.getWidth(), bgTreeImage.getHeight(), true);
                int eveningFrontTreePixels[] = new int[frontTreeImage.getWidth() * frontTreeImage.getHeight()];
                frontTreeImage.getRGB(eveningFrontTreePixels, 0, frontTreeImage.getWidth(), 0, 0, frontTreeImage.getWidth(), frontTreeImage.getHeight());
                for (int i = 0; i < eveningFrontTreePixels.length; i++) {
                    for (int j = 39; j < 43; j++)
                        if (eveningFrontTreePixels[i] == src[j])
                            eveningFrontTreePixels[i] = dst[j];

                }

                frontTreeImage = Image.createRGBImage(eveningFrontTreePixels, frontTreeImage.getWidth(), frontTreeImage.getHeight(), true);
                int eveningTree1Pixels[] = new int[tree1Image.getWidth() * tree1Image.getHeight()];
                tree1Image.getRGB(eveningTree1Pixels, 0, tree1Image.getWidth(), 0, 0, tree1Image.getWidth(), tree1Image.getHeight());
                int eveningTree1Index = 0;
                do {
                    if (eveningTree1Index >= eveningTree1Pixels.length)
                        break;
                    if (eveningTree1Pixels[eveningTree1Index] == src[43])
                        eveningTree1Pixels[eveningTree1Index] = dst[43];
                    eveningTree1Index++;
                } while (true);
                tree1Image = Image.createRGBImage(eveningTree1Pixels, tree1Image.getWidth(), tree1Image.getHeight(), true);
                int eveningTree2Pixels[] = new int[tree2Image.getWidth() * tree2Image.getHeight()];
                tree2Image.getRGB(eveningTree2Pixels, 0, tree2Image.getWidth(), 0, 0, tree2Image.getWidth(), tree2Image.getHeight());
                int eveningTree2Index = 0;
                do {
                    if (eveningTree2Index >= eveningTree2Pixels.length)
                        break;
                    if (eveningTree2Pixels[eveningTree2Index] == src[44])
                        eveningTree2Pixels[eveningTree2Index] = dst[44];
                    eveningTree2Index++;
                } while (true);
                tree2Image = Image.createRGBImage(eveningTree2Pixels, tree2Image.getWidth(), tree2Image.getHeight(), true);
                int eveningRock2Pixels[] = new int[rock2Image.getWidth() * rock2Image.getHeight()];
                rock2Image.getRGB(eveningRock2Pixels, 0, rock2Image.getWidth(), 0, 0, rock2Image.getWidth(), rock2Image.getHeight());
                for (int i = 0; i < eveningRock2Pixels.length; i++) {
                    for (int j = 45; j < 49; j++)
                        if (eveningRock2Pixels[i] == src[j])
                            eveningRock2Pixels[i] = dst[j];

                }

                rock2Image = Image.createRGBImage(eveningRock2Pixels, rock2Image.getWidth(), rock2Image.getHeight(), true);
                int eveningRock1Pixels[] = new int[rock1Image.getWidth() * rock1Image.getHeight()];
                rock1Image.getRGB(eveningRock1Pixels, 0, rock1Image.getWidth(), 0, 0, rock1Image.getWidth(), rock1Image.getHeight());
                for (int i = 0; i < eveningRock1Pixels.length; i++) {
                    for (int j = 49; j <= 55; j++)
                        if (eveningRock1Pixels[i] == src[j])
                            eveningRock1Pixels[i] = dst[j];

                }

                rock1Image = Image.createRGBImage(eveningRock1Pixels, rock1Image.getWidth(), rock1Image.getHeight(), true);
                break;

            case 2:
                // Table used with skytile_afternoon_1.png. It has the same layout and length as
                // the other tables. Its entry 48 equals src[48] (-1), so on rock 2 that color
                // stays as it was.
                dst = new int[] {
                    -1443417, -3086700, -1443417, -3086700, -4861312, -6057357, -2708095, -5453447, -4729727, -1196396,
                    -13411, -3217517, -11610, -8783, -5693, -10198715, -13139630, -4228787, -5993372, -11028865,
                    -2454691, -6770349, -3036803, -5190532, -1459828, -13925, -3217517, -11610, -8524, -114,
                    -7552091, -6829399, -4337251, -1450860, -7024, -1900828, -3214634, -4595259, -7090512, -6108740,
                    -7094351, -8146268, -9920623, -6232377, -6232377, -9267826, -6048085, -2845, -1, -12554903,
                    -10319228, -9267826, -6048085, -4405575, -2845, -1
                };
                // Releases the old tile before decoding the new one, as in case 4.
                if (skyTileImage != null)
                    skyTileImage = null;
                skyTileImage = Image.createImage("/skytile_afternoon_1.png");
                // The index groups match case 4.
                int afternoonFrontGrassPixels[] = new int[frontGrassImage.getWidth() * frontGrassImage.getHeight()];
                frontGrassImage.getRGB(afternoonFrontGrassPixels, 0, frontGrassImage.getWidth(), 0, 0, frontGrassImage.getWidth(), frontGrassImage.getHeight());
                for (int i = 0; i < afternoonFrontGrassPixels.length; i++) {
                    for (int j = 0; j < 2; j++)
                        if (afternoonFrontGrassPixels[i] == src[j])
                            afternoonFrontGrassPixels[i] = dst[j];

                }

                frontGrassImage = Image.createRGBImage(afternoonFrontGrassPixels, frontGrassImage.getWidth(), frontGrassImage.getHeight(), true);
                int afternoonBgGrassPixels[] = new int[bgGrassImage.getWidth() * bgGrassImage.getHeight()];
                bgGrassImage.getRGB(afternoonBgGrassPixels, 0, bgGrassImage.getWidth(), 0, 0, bgGrassImage.getWidth(), bgGrassImage.getHeight());
                for (int i = 0; i < afternoonBgGrassPixels.length; i++) {
                    for (int j = 2; j < 5; j++)
                        if (afternoonBgGrassPixels[i] == src[j])
                            afternoonBgGrassPixels[i] = dst[j];

                }

                bgGrassImage = Image.createRGBImage(afternoonBgGrassPixels, bgGrassImage.getWidth(), bgGrassImage.getHeight(), true);
                int afternoonMiddleGrassPixels[] = new int[middleGrassImage.getWidth() * middleGrassImage.getHeight()];
                middleGrassImage.getRGB(afternoonMiddleGrassPixels, 0, middleGrassImage.getWidth(), 0, 0, middleGrassImage.getWidth(), middleGrassImage.getHeight());
                for (int i = 0; i < afternoonMiddleGrassPixels.length; i++) {
                    for (int j = 2; j < 5; j++)
                        if (afternoonMiddleGrassPixels[i] == src[j])
                            afternoonMiddleGrassPixels[i] = dst[j];

                }

                middleGrassImage = Image.createRGBImage(afternoonMiddleGrassPixels, middleGrassImage.getWidth(), middleGrassImage.getHeight(), true);
                int afternoonHouse1Pixels[] = new int[house1Image.getWidth() * house1Image.getHeight()];
                house1Image.getRGB(afternoonHouse1Pixels, 0, house1Image.getWidth(), 0, 0, house1Image.getWidth(), house1Image.getHeight());
                for (int i = 0; i < afternoonHouse1Pixels.length; i++) {
                    for (int j = 5; j < 15; j++)
                        if (afternoonHouse1Pixels[i] == src[j])
                            afternoonHouse1Pixels[i] = dst[j];

                }

                house1Image = Image.createRGBImage(afternoonHouse1Pixels, house1Image.getWidth(), house1Image.getHeight(), true);
                int afternoonHouse2Pixels[] = new int[house2Image.getWidth() * house2Image.getHeight()];
                house2Image.getRGB(afternoonHouse2Pixels, 0, house2Image.getWidth(), 0, 0, house2Image.getWidth(), house2Image.getHeight());
                for (int i = 0; i < afternoonHouse2Pixels.length; i++) {
                    for (int j = 15; j < 30; j++)
                        if (afternoonHouse2Pixels[i] == src[j])
                            afternoonHouse2Pixels[i] = dst[j];

                }

                house2Image = Image.createRGBImage(afternoonHouse2Pixels, house2Image.getWidth(), house2Image.getHeight(), true);
                int afternoonGroundPixels[] = new int[groundImage.getWidth() * groundImage.getHeight()];
                groundImage.getRGB(afternoonGroundPixels, 0, groundImage.getWidth(), 0, 0, groundImage.getWidth(), groundImage.getHeight());
                for (int i = 0; i < afternoonGroundPixels.length; i++) {
                    for (int j = 30; j < 35; j++)
                        if (afternoonGroundPixels[i] == src[j])
                            afternoonGroundPixels[i] = dst[j];

                }

                groundImage = Image.createRGBImage(afternoonGroundPixels, groundImage.getWidth(), groundImage.getHeight(), true);
                int afternoonBgTreePixels[] = new int[bgTreeImage.getWidth() * bgTreeImage.getHeight()];
                bgTreeImage.getRGB(afternoonBgTreePixels, 0, bgTreeImage.getWidth(), 0, 0, bgTreeImage.getWidth(), bgTreeImage.getHeight());
                for (int i = 0; i < afternoonBgTreePixels.length; i++) {
                    for (int j = 35; j < 39; j++)
                        if (afternoonBgTreePixels[i] == src[j])
                            afternoonBgTreePixels[i] = dst[j];

                }

                bgTreeImage = Image.createRGBImage(afternoonBgTreePixels, bgTreeImage.getWidth(), bgTreeImage.getHeight(), true);
                int afternoonFrontTreePixels[] = new int[frontTreeImage.getWidth() * frontTreeImage.getHeight()];
                frontTreeImage.getRGB(afternoonFrontTreePixels, 0, frontTreeImage.getWidth(), 0, 0, frontTreeImage.getWidth(), frontTreeImage.getHeight());
                for (int i = 0; i < afternoonFrontTreePixels.length; i++) {
                    for (int j = 39; j < 43; j++)
                        if (afternoonFrontTreePixels[i] == src[j])
                            afternoonFrontTreePixels[i] = dst[j];

                }

                frontTreeImage = Image.createRGBImage(afternoonFrontTreePixels, frontTreeImage.getWidth(), frontTreeImage.getHeight(), true);
                int afternoonTree1Pixels[] = new int[tree1Image.getWidth() * tree1Image.getHeight()];
                tree1Image.getRGB(afternoonTree1Pixels, 0, tree1Image.getWidth(), 0, 0, tree1Image.getWidth(), tree1Image.getHeight());
                int afternoonTree1Index = 0;
                do {
                    if (afternoonTree1Index >= afternoonTree1Pixels.length)
                        break;
                    if (afternoonTree1Pixels[afternoonTree1Index] == src[43])
                        afternoonTree1Pixels[afternoonTree1Index] = dst[43];
                    afternoonTree1Index++;
                } while (true);
                tree1Image = Image.createRGBImage(afternoonTree1Pixels, tree1Image.getWidth(), tree1Image.getHeight(), true);
                int afternoonTree2Pixels[] = new int[tree2Image.getWidth() * tree2Image.getHeight()];
                tree2Image.getRGB(afternoonTree2Pixels, 0, tree2Image.getWidth(), 0, 0, tree2Image.getWidth(), tree2Image.getHeight());
                int afternoonTree2Index = 0;
                do {
                    if (afternoonTree2Index >= afternoonTree2Pixels.length)
                        break;
                    if (afternoonTree2Pixels[afternoonTree2Index] == src[44])
                        afternoonTree2Pixels[afternoonTree2Index] = dst[44];
                    afternoonTree2Index++;
                } while (true);
                tree2Image = Image.createRGBImage(afternoonTree2Pixels, tree2Image.getWidth(), tree2Image.getHeight(), true);
                int afternoonRock2Pixels[] = new int[rock2Image.getWidth() * rock2Image.getHeight()];
                rock2Image.getRGB(afternoonRock2Pixels, 0, rock2Image.getWidth(), 0, 0, rock2Image.getWidth(), rock2Image.getHeight());
                for (int i = 0; i < afternoonRock2Pixels.length; i++) {
                    for (int j = 45; j < 49; j++)
                        if (afternoonRock2Pixels[i] == src[j])
                            afternoonRock2Pixels[i] = dst[j];

                }

                rock2Image = Image.createRGBImage(afternoonRock2Pixels, rock2Image.getWidth(), rock2Image.getHeight(), true);
                int afternoonRock1Pixels[] = new int[rock1Image.getWidth() * rock1Image.getHeight()];
                rock1Image.getRGB(afternoonRock1Pixels, 0, rock1Image.getWidth(), 0, 0, rock1Image.getWidth(), rock1Image.getHeight());
                for (int i = 0; i < afternoonRock1Pixels.length; i++) {
                    for (int j = 49; j <= 55; j++)
                        if (afternoonRock1Pixels[i] == src[j])
                            afternoonRock1Pixels[i] = dst[j];

                }

                rock1Image = Image.createRGBImage(afternoonRock1Pixels, rock1Image.getWidth(), rock1Image.getHeight(), true);
                break;

            default:
                break;
            }

        } catch (Exception e) {
            // Any Exception ends the recolor here. That covers a missing resource, an image field
            // that is still null, or a table index out of range. Images replaced before the
            // failure keep their new colors and the rest keep their old ones, so the scene can end
            // up mixed. Errors such as OutOfMemoryError are not Exceptions and are not caught.
            System.out.println("Image color not change");
            return;
        }
    }
}
