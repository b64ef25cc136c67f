import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

final class GameScreen {

    /**
     * Font.getFont takes face, style and size: system face, plain style, small size. boldFont
     * differs only in style 1, bold.
     */
    public static final Font smallFont = Font.getFont(0, 0, 8);
    public static final Font boldFont = Font.getFont(0, 1, 8);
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
    static Image cloudImage, bgGrassImage, hudRightImage, bottomBarImage, goalpostImage, goalpostRedImage, goalpostGreenImage;
    static Image arrowsImage, bushImage, postImage, rockImage, tree2Image, adBannerImage, ingameBannerImage, watermelonImage;
    static Image keeperImage, time100Image, angleImage, power100Image, bannerImage, markerImage, hitMarkerImage, lockImage;
    static Image[] characterImages = new Image[8];
    static Image characterImage, flyingDinoImage, tazImage;

    // Game state flags
    static boolean navigatingAway, aimPending, powerLocked, demoPaused, freshStart, powerBarFalling, aimMovingLeft, aimMovingRight;
    static boolean kickBlocked, demoSoundOff, aimActive, demoStopRequested, ballInPlay, keeperSaved, canKick, kickScored, bonusShown;
    static boolean resultShown, animating, opponent1Entering, dialogOpen, makkadRising, makkadHold, makkadFalling, randomPicking;
    static boolean bannerRising, bannerFalling, matchLoaded, bonusActive, levelCleared, kickInProgress, gameStarted, anglePending, demoFinished;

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

    public static int currentStage = 1;

    // Sprite and data fields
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

    static int keeperX, keeperY, timeBarX;
    static int menuBottomY, menuCursor, diveSpeed, timerTicks, strikerX;
    static int basePower, menuHeight, powerBarX;
    static int shotPower, powerStep, powerBarWidth;
    static int powerBarHeight, rockY, aimDistance;
    static int kickFrame, selectedShot, player2Count;
    static int correctShotIndex, kickTimer, targetFrame;
    static int missLimit, timeStep, kickFrameLimit, frameCount;
    static int deflectedShot, rangeMax, rangeMin;
    static int correctKickType, wrongKickCount, birdCount;
    static int swingCounter, shotTriggerTime;
    static int frogTimer, frogStep, missedCount, keeperShot;
    static int pendingSpawn, opponentPoints;
    static int bannerCounter, bannerTargetX, makkadHoldTimer;
    static int makkadRise, makkadLowY, makkadY;
    static int slotSpacing, leftSlotX, rightSlotX, bannerY;
    static int bannerSpeed, loadTicks;
    static int chooseCharacterIndex;
    static int phase, frameCounter, readyTicks, introTicks, phaseLength, endFrame, advanceFrame;
    static int panelY, panelY2, textOffsetY, lineHeight, delayLimit;
    static int goalFrame, scorePopupDuration;
    static int textWidth, arrowPauseCounter, correctShotThreshold, maxWrongShots, flashTimer;
    static int lineSpacing, titleY, bannerTicks, bannerIndex;
    static int levelIndex, opponentKicks, kickIndex;
    static int battingSide, fieldingSide, userCharacter;
    static int opponentCharacter, opponentFrame, arrowX, randomIndex;
    static int resultTimer, resultFrame;
    static int demoBaseY, loadBarX, loadBarWidth, loadStep, loadTimer;
    static int loadCounter, loadDelay;
    static int maxCharacterIndex;
    static int bonusLevel;

    // Sine and cosine values per degree
    TimeValue elapsedTime = new TimeValue(0L, 0L);
    TimeValue pauseTime = new TimeValue(0L, 0L);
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
            kickOpponentX = new int[7],
            kickUsed = new int[5],
            goalScores = {100, 250, 350, 500, 600, 750, 850, 1000},
            saveScores = {50, 100, 150, 250, 350, 450, 600, 800};
    static Vector characterList = new Vector();

    com.motionstudio.AnimationData flyingDinoAnim;
    com.motionstudio.AnimationData watermelonAnim;

    static Random random;
    static Vector factLines = new Vector(), bannerLines = new Vector(), descriptionLines = new Vector();
    static int backSlot = 2;
    static byte currentLine;
    static int charIndex;
    public static boolean exitAllowed;
    static StringBuffer logBuffer = new StringBuffer();
    static int currentUser;
    static String[] playerNames = {"NAME: GRATOK ", "NAME: CROAKS TRIO", "NAME: TOM HOGGS", "NAME: TRUNKARD",
            "NAME: PEKUCHIN SAITO ", "NAME: QUADROPUS", "NAME: ST. POMFRED ", "NAME: WEBSTER"};
    static String[] playerAges = {"SPECIAL ABILITY:", "SPECIAL ABILITY:", "SPECIAL ABILITY: ", "SPECIAL ABILITY:",
            "SPECIAL ABILITY:", "SPECIAL ABILITY:", "SPECIAL ABILITY:", "SPECIAL ABILITY:"};
    static String[] abilityNames = {"BATON FIGHTER", "SKILL LEVEL INCREASES", "CAST AWAY EASILY", "SHAKES A LOT", "CHINTENDO WEE",
            "BEST CO-ORDINATION", "NINJA POOOOFF!", " MASTER OF WEB DESIGN"};

    /**
     * Twenty entries, as four rows of five. birdY, targetXs, dinoHitLinger and dropXs use the same
     * layout and must keep the same length.
     */
    int[] birdStartX = {
            15, 35, 115, 161, 208,
            16, 54, 120, 169, 203,
            23, 54, 114, 169, 202,
            28, 54, 115, 166, 199
    };
    int[] birdY = {200, 201, 200, 201, 199, 173, 171, 170, 174, 164, 145, 139, 139, 141, 135, 120, 113, 113, 112, 118};
    /**
     * Each value from 0 to 19 appears exactly once. That makes it usable as an index into the
     * twenty-entry tables around it, so any new value must stay below their length.
     */
    int[] ballStartOffset = {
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
    int[] dinoHitLinger = {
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
    int dinoStartX = 120;
    boolean dinoActive;
    int dinoLives = 3;

    Random rng;
    int dinoTarget;
    int paddleGoal;
    public static boolean scoredHigh = false;
    public static boolean scoredMid = false;
    public static boolean scoredLow = false;
    public static boolean bonusHalt = false;
    int dinoHitCounter = 0;
    boolean scorePopupShowing = false;
    static int popupX = 0, popupY = 0;
    boolean bonusPopup500 = false, bonusPopup1500 = false;
    boolean dinoReady;
    boolean ticking;

    static int spiderLayout[] = new int[12];
    /**
     * Twenty positions, matching spiderTopY, spiderBaseY, spiderHitFlags and pointValues, while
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
    int ballStartTimers[] = new int[12];
    int ballHitTimers[] = new int[12];
    int ballLimits[] = new int[12];
    int spiderHitFlags[] = {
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
    boolean active = true;
    int hitCount = 0;
    int idleTicks = 0;
    int dinoRunTicks = 0;
    int comboCount = 0;
    int dinoX = 0;
    int dinoY = -20;
    int demoCounter;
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
    public static HelpScene hopperSprites[] = new HelpScene[9];
    Image birdSheetImage;
    /**
     * Four entries, one per birdSprites slot, matching birdYs, birdGoingLeft and birdHeld.
     */
    int birdX[] = {255, 280, -40, -91};
    int birdYs[] = {233, 233, 233, 233};
    /**
     * Nine entries, one per hopperSprites slot. tortoiseY, hopperSideways, hopperHitStates,
     * stunCounter and tortoiseSpeeds must also have nine.
     */
    int tortoiseX[] = {-70, -40, -90, -70, 260, -50, -30, -60, 290};
    int tortoiseY[] = {233, 233, 233, 267, 267, 267, 293, 293, 293};
    int hopperBoxW = 30;
    int hopperBoxH = 17;
    boolean[] birdGoingLeft = {false, false, false, true};
    boolean[] hopperSideways = {true, true, true, true, false, true, true, true, false};
    boolean[] birdHeld = {false, false, false, false};
    boolean birdHitAny = false;
    boolean hopperHitLatch = false;
    int birdIntroTicks = 0;
    int ballBoxW = 24;
    int ballBoxH = 23;
    int bonusPauseTicks = 0;
    boolean birdStunned = false;
    boolean[] hopperHitStates = {false, false, false, false, false, false, false, false, false};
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

    int bonusValue;
    int bonusValue2;

    static int winCount = 0;
    static int lossCount = 0;
    static int bonusWinCount = 0;
    static boolean firstRound = true;
    static int bonusLossCount = 0;
    static boolean roundOver = false;
    /**
     * This is a 3x3 grid: index i lies in column i % 3 and row i / 3. For example, label "5"
     * (index 4) sits at (124, 177).
     */
    static int[] wordXs = {60, 124, 190, 60, 124, 190, 60, 124, 190};
    static int[] wordYs = {146, 146, 146, 177, 177, 177, 208, 208, 208};
    static String[] wordLabels = {"1", "2", "3", "4", "5", "6", "7", "8", "9"};
    static int hitStreak = 0;
    static int missStreak = 0;
    static boolean tapped = false;
    static boolean pressed = false;
    static boolean released = false;
    static int tazFrame = 0;
    static int roundCounter = 0;
    static Image downArrowImage;
    static Image buttonOffImage;
    static Image buttonOnImage;
    static int ballStartOffsetValue = -44;
    static int demoRunCount = 0;
    static int ballStartX = 245;
    static boolean buttonUp = true;
    static boolean buttonDown = false;
    static boolean ballInFlight = false;
    static int delayFrames;
    static int endCounter = 0;
    static int timeOfDay;

    GameHost canvas;

    public static byte demoMode;

    /**
     * The host is stored before setState(0) is called.
     */
    public GameScreen(GameHost gamehost) {
        canvas = gamehost;
        setState(0);
    }

    public final void initializeAllVariables2() {
        loadProgress = 0;
        menuIndex = 0;
        totalScore = 0;
        bonusLevel = 0;
        levelIndex = 0;
        currentUser = 0;
        totalScore = 0;
        maxCharacterIndex = 0;
        keeperX = 40;
        keeperY = 330;
        timeBarX = 86;
        // This depends on keeperY being set first: 330 + 19 gives 349.
        menuBottomY = keeperY + 19;
        diveSpeed = 10;
        strikerX = 70;
        basePower = 330;
        menuHeight = 14;
        powerBarX = 130;
        // This is derived from basePower above, so it must come after it: 330 + 9 gives 339.
        shotPower = basePower + 9;
        powerBarWidth = 22;
        powerBarHeight = 37;
        aimAngle = 360;
        freshStart = true;
        aimMovingRight = true;
        battingSide = 0;
        fieldingSide = 1;
        missLimit = 40;
        userCharacter = 4;
        opponentCharacter = 5;
        kickFrameLimit = 45;
        deflectedShot = 0;
        shotTriggerTime = 6;
        arrowX = -40;
        kickIndex = -1;
        opponentKicks = -1;
        // The single loop clears both arrays using leftMarks.length, so opponentResults must never
        // be shorter than leftMarks.
        for (int i = 0; i < leftMarks.length; i++) {
            leftMarks[i] = 0;
            opponentResults[i] = 0;
        }
        opponentPoints = 0;
        pendingSpawn = 0;
        birdCount = 0;
        kickScored = false;
        kickTimer = 0;
        player2Count = 0;
        makkadLowY = -350;
        leftSlotX = 36;
        rightSlotX = 131;
        bannerY = -42;
        bannerSpeed = 6;
        slotSpacing = 16;
        demoBaseY = 195;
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
        panelY2 = 160;
        textOffsetY = 10;
        lineHeight = 30;
        delayLimit = 82;
        scorePopupDuration = 80;
        bonusValue = 1000;
        bonusValue2 = 500;
        textWidth = 235;
        titleY = 30;
        lineSpacing = 20;
        gameStarted = false;
        System.out.println("initializeAllVariables()");
        // These three sprites share watermelonAnim, and arrowSprite uses flyingDinoAnim. Both
        // fields are read here, so they have to be assigned before this method runs.
        backdrop = new Sprite(watermelonAnim);
        aimSprite = new Sprite(watermelonAnim);
        characterSprite = new Sprite(watermelonAnim);
        arrowSprite = new OptionScene(flyingDinoAnim);
        arrowSprite.setFrame(0);
        // Only when PenaltyKicksCanvas.menuSelection is 0 are the defaults above replaced by the
        // values loaded from scoreStore. This block must stay after the resets, or the loaded
        // level, user, score, unlocked count and bonus level would be overwritten with zeros.
        if (PenaltyKicksCanvas.menuSelection == 0) {
            PenaltyKicksCanvas.scoreStore.load();
            levelIndex = PenaltyKicksCanvas.scoreStore.currentOpponent;
            currentUser = PenaltyKicksCanvas.scoreStore.currentUser;
            totalScore = PenaltyKicksCanvas.scoreStore.gameScore;
            maxCharacterIndex = PenaltyKicksCanvas.scoreStore.unlockedCharacters;
            bonusLevel = PenaltyKicksCanvas.scoreStore.bonusLevel;
            System.out.println((new StringBuffer()).append("\n\n INIT ALL VARS() reading values from RMS g_iCurrentOpponent= ").append(levelIndex).append("\t g_iCurrentUser = ").append(currentUser).append("\t g_iGamescore = ").append(totalScore).append("\t g_iTotalNoOfUnlockedCharacter ").append(maxCharacterIndex).append("\t g_iBonusLevel ").append(bonusLevel).append("\n\n").toString());
        }
    }

    public final void setGameLevel(int i) {
        System.out.println((new StringBuffer()).append("Game Level ").append(i).append(" set ").toString());

        // Levels 1 to 8 are handled. Any other value returns through default and leaves every
        // tuning field as it was before the call. Across the levels, correctShotThreshold rises
        // 1,1,2,2,3,3,4,5, maxWrongShots falls 4,4,3,3,2,2,2,2, and rangeMin goes 3,3,3,4,4,5,5,5.
        switch (i) {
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

}
