import com.motionstudio.AnimationData;
import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Holds the state of the three bonus rounds. paintBonus runs one frame of the round chosen by
 * bonusLevel: first a setup frame, then the "get ready" and instruction screens, then play.
 */
final class GameScreen {

    // Set when a shot starts without input; blocks the fire key
    static boolean aimPending;

    // Blocks the fire key while set
    static boolean kickBlocked;

    /**
     * Set when the fire key starts a shot.
     */
    static boolean demoSoundOff;

    // Set when the fire key starts a shot
    static boolean demoStopRequested;

    // Bonus rounds are updated and drawn only while set
    static boolean bonusActive;

    /**
     * Drawn only from frame 8 on, before the round's sprites.
     */
    public static Sprite backdrop;

    public static Sprite aimSprite;

    public static Sprite characterSprite;

    /**
     * Reset to 0 on each setup frame.
     */
    static int menuCursor;

    // Base shot power
    static int basePower;

    // Shot power
    static int shotPower;

    /**
     * -1 for a shot started without input, otherwise the result of calculateShot.
     */
    static int selectedShot;

    // Frames since the bonus round started
    static int phase;

    // The "get ready" screen shows until this frame
    static int readyTicks;

    // The instructions show until this frame
    static int introTicks;

    static int levelIndex;

    static int animFrame;

    static int goalFrame;

    // Current bonus round
    static int bonusLevel;

    // Shot angle
    static int aimAngle;

    // Dinosaur of bonus round 3
    public static GameOverScene dinoSprite;

    // Second sprite made from the dinosaur animation
    public static GameOverScene dinoShadow;

    // Image used to create the dinosaur sprites
    Image dinoImage;

    // Start X of the dinosaur
    int dinoStartX = 120;

    /**
     * Set on each round 3 setup.
     */
    boolean dinoActive;

    /**
     * Reset to 3 on each round 3 setup.
     */
    int dinoLives = 3;

    /**
     * A new generator is made on each round 3 setup.
     */
    Random rng;

    /**
     * Reset to -1 on each round 3 setup.
     */
    int dinoTarget;

    /**
     * While set, rounds 2 and 3 skip the backdrop and draw aimSprite on top. Round 2 clears it
     * after 21 frames, and each setup frame clears it.
     */
    public static boolean bonusHalt;

    // Frames goalSprite stays drawn while dinoHitLinger is set
    int dinoHitCounter = 0;

    /**
     * Set on each round 3 setup.
     */
    boolean dinoReady;

    // Slot (1 to 20) of each of the 12 spiders
    static int[] spiderLayout;

    // X of each spider slot
    int[] spiderX = {80, 125, 177, 75, 132, 177, 60, 129, 180, 25,
            30, 31, 30, 75, 125, 175, 222, 218, 215, 220};

    // Sprite Y of each spider slot
    int[] spiderTopY = {-275, -220, 225, -120, -200, -215, -15, -250, -350, -110,
            -25, -230, -150, -65, -280, -35, -240, -110, 0, -25};

    // Base Y of each spider slot
    int[] spiderBaseY = {275, 275, 270, 310, 310, 310, 335, 335, 335, 335,
            310, 285, 260, 250, 245, 245, 255, 275, 300, 335};

    // Current X of each spider
    int[] ballStartTimers = new int[12];

    // Current Y of each spider
    int[] ballHitTimers = new int[12];

    // Base Y of the slot of each spider
    int[] ballLimits = new int[12];

    // Marks the slots in use
    int[] spiderHitFlags = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    // Spider sprites
    public static SpriteScene[] enemies;

    // Extra sprite made from the spider animation
    public static SpriteScene goalSprite;

    // Image used to create the spider bonus sprites
    Image spiderSheetImage;

    // Flag indicating whether a new spider layout is required
    boolean needSpiderLayout = true;

    /**
     * Keeps goalSprite drawn for 31 frames once dinoHit and dinoRunning are clear.
     */
    boolean dinoHitLinger = false;

    // goalSprite moves up while set
    boolean dinoHit = false;

    /**
     * While set, goalSprite runs its animations and then rises after 21 frames.
     */
    static boolean dinoRunning;

    // Starts a shot after 100 idle frames while set
    boolean active = true;

    /**
     * Frames with dinoRunning set; animation changes happen at 5 and 20.
     */
    int hitCountA = 0;

    // Idle frames before a shot starts by itself
    int idleTicks = 0;

    // Frames since dinoRunning was set
    int dinoRunTicks = 0;

    // Counts free slot picks; a spider moves on the 30th
    int hitCountC = 0;

    // X of goalSprite while dinoHit is set
    int dinoX = 0;

    // Y of goalSprite while dinoHit is set
    int dinoY = -20;

    // Frames since the round began
    int demoCounter;

    /**
     * The four birds of round 2.
     */
    public static HelpScene[] birdSprites;

    /**
     * The nine tortoises of round 2.
     */
    public static HelpScene[] hopperSprites;

    // Image used to create the bird and tortoise sprites
    Image birdSheetImage;

    // Bird X positions
    int[] birdX = {255, 280, -40, -91};

    // Bird Y positions
    int[] birdY = {233, 233, 233, 233};

    // Tortoise X positions
    int[] tortoiseX = {-70, -40, -90, -70, 260, -50, -30, -60, 290};

    // Tortoise Y positions
    int[] tortoiseY = {233, 233, 233, 267, 267, 267, 293, 293, 293};

    // A bird moves left while its flag is set
    boolean[] birdGoingLeft = {false, false, false, true};

    // A hopper moves left while its flag is set
    boolean[] hopperSideways = {true, true, true, true, false,
            true, true, true, false};

    // A bird moves at birdSpeedBoost while its flag is set
    boolean[] birdHeld = {false, false, false, false};

    /**
     * Cleared when a bird reaches an edge.
     */
    boolean birdHitAny = false;

    /**
     * Cleared when a stopped hopper moves again.
     */
    boolean hopperHitLatch = false;

    // Frames of the staggered start of round 2
    int birdIntroTicks = 0;

    // Frames bonusHalt has been set
    int bonusPauseTicks = 0;

    // Halts held birds while set
    boolean birdStunned = false;

    // A hopper stops while its flag is set and turns back after 12 frames
    boolean[] hopperHitStates = {false, false, false, false, false,
            false, false, false, false};

    // Frames birdStunned has been set
    int stunTicks = 0;

    // Speed of held birds
    int birdSpeedBoost = 15;

    // Frames each hopper has been stopped
    int[] stunCounter = {0, 0, 0, 0, 0, 0, 0, 0, 0};

    // Movement speeds for tortoise entities
    int[] tortoiseSpeeds = {4, 5, 6, 3, 5, 4, 6, 4, 5};

    // Start X positions of the birds
    static final int[] birdStartXs;

    // Start X positions of the tortoises
    static final int[] tortoiseStartXs;

    int bonusValue;

    static boolean demoFlagGg;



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
        characterSprite.update();
        aimSprite.update();

        // Any bonusLevel other than 1 to 3 does nothing beyond the sprite updates above.
        switch (bonusLevel) {
            case 1:
                if (phase == 1) {
                    // The layout is picked only while needSpiderLayout is set. Nothing in this
                    // method sets it again, so later setup frames keep the first layout.
                    if (needSpiderLayout) {
                        spiderLayout = pickRandomIndices();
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
                    active = true;
                    demoCounter = 0;
                    idleTicks = 0;

                    // Spider i goes to slot spiderLayout[i]; slot n uses index n - 1 of spiderX,
                    // spiderTopY and spiderBaseY. The build offsets match the move code below: X -
                    // 20 for slots 1, 4, 7; X - 10 for 5, 9, 11; X - 15 for 10; base Y - 135 for
                    // 4, 11, 18; otherwise base Y - 130. The move loop reads each spider's delay
                    // as its slot.
                    for (int i = 0; i < 12; i++) {
                        if (spiderLayout[i] == 1) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[0] - 20, spiderBaseY[0] - 130, false, 1, false);
                            }
                            System.out.println("a[" + i + "]=1");
                            enemies[i].setPosition(spiderX[0], spiderTopY[0]);
                            ballStartTimers[i] = spiderX[0];
                            ballHitTimers[i] = spiderTopY[0];
                            ballLimits[i] = spiderBaseY[0];
                            spiderHitFlags[0] = 1;
                        } else if (spiderLayout[i] == 2) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[1], spiderBaseY[1] - 130, false, 2, false);
                            }
                            System.out.println("a[" + i + "]=2");
                            enemies[i].setPosition(spiderX[1], spiderTopY[1]);
                            ballStartTimers[i] = spiderX[1];
                            ballHitTimers[i] = spiderTopY[1];
                            ballLimits[i] = spiderBaseY[1];
                            spiderHitFlags[1] = 1;
                        } else if (spiderLayout[i] == 3) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[2], spiderBaseY[2] - 130, false, 3, false);
                            }
                            System.out.println("a[" + i + "]=3");
                            enemies[i].setPosition(spiderX[2], spiderTopY[2]);
                            ballStartTimers[i] = spiderX[2];
                            ballHitTimers[i] = spiderTopY[2];
                            ballLimits[i] = spiderBaseY[2];
                            spiderHitFlags[2] = 1;
                        } else if (spiderLayout[i] == 4) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[3] - 20, spiderBaseY[3] - 135, false, 4, false);
                            }
                            System.out.println("a[" + i + "]=4");
                            enemies[i].setPosition(spiderX[3], spiderTopY[3]);
                            ballStartTimers[i] = spiderX[3];
                            ballHitTimers[i] = spiderTopY[3];
                            ballLimits[i] = spiderBaseY[3];
                            spiderHitFlags[3] = 1;
                        } else if (spiderLayout[i] == 5) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[4] - 10, spiderBaseY[4] - 130, false, 5, false);
                            }
                            System.out.println("a[" + i + "]=5");
                            enemies[i].setPosition(spiderX[4], spiderTopY[4]);
                            ballStartTimers[i] = spiderX[4];
                            ballHitTimers[i] = spiderTopY[4];
                            ballLimits[i] = spiderBaseY[4];
                            spiderHitFlags[4] = 1;
                        } else if (spiderLayout[i] == 6) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[5], spiderBaseY[5] - 130, false, 6, false);
                            }
                            System.out.println("a[" + i + "]=6");
                            enemies[i].setPosition(spiderX[5], spiderTopY[5]);
                            ballStartTimers[i] = spiderX[5];
                            ballHitTimers[i] = spiderTopY[5];
                            ballLimits[i] = spiderBaseY[5];
                            spiderHitFlags[1] = 5;
                        } else if (spiderLayout[i] == 7) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[6] - 20, spiderBaseY[6] - 130, false, 7, false);
                            }
                            System.out.println("a[" + i + "]=7");
                            enemies[i].setPosition(spiderX[6], spiderTopY[6]);
                            ballStartTimers[i] = spiderX[6];
                            ballHitTimers[i] = spiderTopY[6];
                            ballLimits[i] = spiderBaseY[6];
                            spiderHitFlags[6] = 1;
                        } else if (spiderLayout[i] == 8) {
                            System.out.println("a[" + i + "]=8");
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[7], spiderBaseY[7] - 130, false, 8, false);
                            }
                            enemies[i].setPosition(spiderX[7], spiderTopY[7]);
                            ballStartTimers[i] = spiderX[7];
                            ballHitTimers[i] = spiderTopY[7];
                            ballLimits[i] = spiderBaseY[7];
                            spiderHitFlags[7] = 1;
                        } else if (spiderLayout[i] == 9) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[8] - 10, spiderBaseY[8] - 130, false, 9, false);
                            }
                            System.out.println("a[" + i + "]=9");
                            enemies[i].setPosition(spiderX[8], spiderTopY[8]);
                            ballStartTimers[i] = spiderX[8];
                            ballHitTimers[i] = spiderTopY[8];
                            ballLimits[i] = spiderBaseY[8];
                            spiderHitFlags[8] = 1;
                        } else if (spiderLayout[i] == 10) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[9] - 15, spiderBaseY[9] - 130, false, 10, false);
                            }
                            System.out.println("a[" + i + "]=10");
                            enemies[i].setPosition(spiderX[9], spiderTopY[9]);
                            ballStartTimers[i] = spiderX[9];
                            ballHitTimers[i] = spiderTopY[9];
                            ballLimits[i] = spiderBaseY[9];
                            spiderHitFlags[9] = 1;
                        } else if (spiderLayout[i] == 11) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[10] - 10, spiderBaseY[10] - 135, false, 11, false);
                            }
                            System.out.println("a[" + i + "]=11");
                            enemies[i].setPosition(spiderX[10], spiderTopY[10]);
                            ballStartTimers[i] = spiderX[10];
                            ballHitTimers[i] = spiderTopY[10];
                            ballLimits[i] = spiderBaseY[10];
                            spiderHitFlags[10] = 1;
                        } else if (spiderLayout[i] == 12) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[11], spiderBaseY[11] - 130, false, 12, false);
                            }
                            System.out.println("a[" + i + "]=12");
                            enemies[i].setPosition(spiderX[11], spiderTopY[11]);
                            ballStartTimers[i] = spiderX[11];
                            ballHitTimers[i] = spiderTopY[11];
                            ballLimits[i] = spiderBaseY[11];
                            spiderHitFlags[11] = 1;
                        } else if (spiderLayout[i] == 13) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[12], spiderBaseY[12] - 130, false, 13, false);
                            }
                            System.out.println("a[" + i + "]=13");
                            enemies[i].setPosition(spiderX[12], spiderTopY[12]);
                            ballStartTimers[i] = spiderX[12];
                            ballHitTimers[i] = spiderTopY[12];
                            ballLimits[i] = spiderBaseY[12];
                            spiderHitFlags[12] = 1;
                        } else if (spiderLayout[i] == 14) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[13], spiderBaseY[13] - 130, false, 14, false);
                            }
                            System.out.println("a[" + i + "]=14");
                            enemies[i].setPosition(spiderX[13], spiderTopY[13]);
                            ballStartTimers[i] = spiderX[13];
                            ballHitTimers[i] = spiderTopY[13];
                            ballLimits[i] = spiderBaseY[13];
                            spiderHitFlags[13] = 1;
                        } else if (spiderLayout[i] == 15) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[14], spiderBaseY[14] - 130, false, 15, false);
                            }
                            System.out.println("a[" + i + "]=15");
                            enemies[i].setPosition(spiderX[14], spiderTopY[14]);
                            ballStartTimers[i] = spiderX[14];
                            ballHitTimers[i] = spiderTopY[14];
                            ballLimits[i] = spiderBaseY[14];
                            spiderHitFlags[14] = 1;
                        } else if (spiderLayout[i] == 16) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[15], spiderBaseY[15] - 130, false, 16, false);
                            }
                            System.out.println("a[" + i + "]=16");
                            enemies[i].setPosition(spiderX[15], spiderTopY[15]);
                            ballStartTimers[i] = spiderX[15];
                            ballHitTimers[i] = spiderTopY[15];
                            ballLimits[i] = spiderBaseY[15];
                            spiderHitFlags[15] = 1;
                        } else if (spiderLayout[i] == 17) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[16], spiderBaseY[16] - 130, false, 17, false);
                            }
                            System.out.println("a[" + i + "]=17");
                            enemies[i].setPosition(spiderX[16], spiderTopY[16]);
                            ballStartTimers[i] = spiderX[16];
                            ballHitTimers[i] = spiderTopY[16];
                            ballLimits[i] = spiderBaseY[16];
                            spiderHitFlags[15] = 1;
                        } else if (spiderLayout[i] == 18) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[17], spiderBaseY[17] - 135, false, 18, false);
                            }
                            System.out.println("a[" + i + "]=18");
                            ballStartTimers[i] = spiderX[17];
                            ballHitTimers[i] = spiderTopY[17];
                            ballLimits[i] = spiderBaseY[17];
                            spiderHitFlags[16] = 1;
                            enemies[i].setPosition(spiderX[17], spiderTopY[17]);
                        } else if (spiderLayout[i] == 19) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[18], spiderBaseY[18] - 130, false, 19, false);
                            }
                            System.out.println("a[" + i + "]=19");
                            enemies[i].setPosition(spiderX[18], spiderTopY[18]);
                            ballStartTimers[i] = spiderX[18];
                            ballHitTimers[i] = spiderTopY[18];
                            ballLimits[i] = spiderBaseY[18];
                            spiderHitFlags[18] = 1;
                        } else if (spiderLayout[i] == 20) {
                            if (enemies[i] == null) {
                                enemies[i] = new SpriteScene(spiderAnim, spiderX[19], spiderBaseY[19] - 130, false, 20, false);
                            }
                            System.out.println("a[" + i + "]=20");
                            enemies[i].setPosition(spiderX[19], spiderTopY[19]);
                            ballStartTimers[i] = spiderX[19];
                            ballHitTimers[i] = spiderTopY[19];
                            ballLimits[i] = spiderBaseY[19];
                            spiderHitFlags[19] = 1;
                        }
                        System.out.println(" i= " + i);
                    }

                    menuCursor = 0;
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
                    demoCounter++;

                    // After 101 idle frames a shot starts by itself, with angle 360, power
                    // basePower + 9 (for basePower 6, that is 15) and selectedShot -1. Clearing
                    // active makes this happen once. Setting aimPending keeps the fire key from
                    // starting a second shot.
                    if (active) {
                        idleTicks++;
                        if (idleTicks > 100) {
                            aimPending = true;
                            active = false;
                            demoStopRequested = false;
                            aimPending = true;
                            selectedShot = -1;
                            aimAngle = 360;
                            shotPower = basePower + 9;
                            System.out.println("Randomly selected Angle " + aimAngle + "\t Power= " + shotPower);
                        }
                    }

                    if ((GameScreen.bonusLevel == 2) || (GameScreen.bonusLevel == 3)) {
                        active = false;
                    }

                    // Spiders are released in groups on play frames 10, 15, 20, 25, 30 and 35:
                    // 0-1, 2-3, 4-5, 6-8, 9-10, then 11. Because this is an else-if chain, spiders
                    // 0 and 1 are not released on a frame where the frame-10 shot branch runs.
                    if ((demoCounter == 10) && (!active)) {
                        demoStopRequested = false;
                        aimPending = true;
                        selectedShot = -1;
                        aimAngle = 360;
                        shotPower = basePower + 9;
                        System.out.println("Randomly selected Angle " + aimAngle + "\t Power= " + shotPower);
                    } else if (demoCounter == 10) {
                        for (int i = 0; i < 2; i++) {
                            enemies[i].setAnimation(0);
                        }
                    } else if (demoCounter == 15) {
                        for (int i = 2; i < 4; i++) {
                            enemies[i].setAnimation(0);
                        }
                    } else if (demoCounter == 20) {
                        for (int i = 4; i < 6; i++) {
                            enemies[i].setAnimation(0);
                        }
                    } else if (demoCounter == 25) {
                        for (int i = 6; i < 9; i++) {
                            enemies[i].setAnimation(0);
                        }
                    } else if (demoCounter == 30) {
                        for (int i = 9; i < 11; i++) {
                            enemies[i].setAnimation(0);
                        }
                    } else if (demoCounter == 35) {
                        for (int i = 11; i < 12; i++) {
                            enemies[i].setAnimation(0);
                        }
                    }

                    // A keypress in 0x4020 starts a shot only when no shot is requested or pending
                    // and kicks are not blocked. Setting demoStopRequested keeps a held key from
                    // firing again.
                    if (((GameHost.keyStates & 0x4020) != 0) && !demoStopRequested && !aimPending && !kickBlocked) {
                        demoStopRequested = true;
                        demoSoundOff = true;
                        selectedShot = calculateShot();
                    }

                    // Move a spider to a free slot that no other spider uses
                    for (int i = 0; i < 12; i++) {
                        // Draws slots with randomInRange(1, 0x14), where 0x14 is 20, the slot
                        // count. A draw counts only if no spider holds that slot and it is not
                        // slot 3. hitCountC is shared by all spiders and the spider moves on the
                        // 30th counted draw, so this loop can spin many times inside one frame.
                        // With 12 slots taken and slot 3 excluded, at least 7 of the 20 values
                        // count, so about 30 / (7/20) ≈ 86 draws are expected at worst. The loop
                        // ends only when flipped is cleared.
                        while (enemies[i].visible && enemies[i].flipped) {
                            int randomChoice = randomInRange(1, 0x14);

                            if ((randomChoice != enemies[0].delay) &&
                                    (randomChoice != enemies[1].delay) &&
                                    (randomChoice != enemies[2].delay) &&
                                    (randomChoice != enemies[3].delay) &&
                                    (randomChoice != enemies[4].delay) &&
                                    (randomChoice != enemies[5].delay) &&
                                    (randomChoice != enemies[6].delay) &&
                                    (randomChoice != enemies[7].delay) &&
                                    (randomChoice != enemies[8].delay) &&
                                    (randomChoice != enemies[9].delay) &&
                                    (randomChoice != enemies[10].delay) &&
                                    (randomChoice != enemies[11].delay) &&
                                    (randomChoice != 3) &&
                                    (randomChoice != enemies[i].delay)) {
                                hitCountC++;
                                if (hitCountC == 30) {
                                    // Moves the spider to the new slot using the same offsets as
                                    // at build time. It resets its thread X, sprite Y and base Y
                                    // from the slot tables. Clearing flipped ends the while loop.
                                    enemies[i].delay = randomChoice;
                                    if ((enemies[i].delay == 1) || (enemies[i].delay == 4) || (enemies[i].delay == 7)) {
                                        enemies[i].posX = spiderX[enemies[i].delay - 1] - 20;
                                    } else if ((enemies[i].delay == 5) || (enemies[i].delay == 9) || (enemies[i].delay == 11)) {
                                        enemies[i].posX = spiderX[enemies[i].delay - 1] - 10;
                                    } else if (enemies[i].delay == 10) {
                                        enemies[i].posX = spiderX[enemies[i].delay - 1] - 15;
                                    } else {
                                        enemies[i].posX = spiderX[enemies[i].delay - 1];
                                    }

                                    if ((enemies[i].delay == 4) || (enemies[i].delay == 11) || (enemies[i].delay == 18)) {
                                        enemies[i].posY = spiderBaseY[enemies[i].delay - 1] - 135;
                                        ballLimits[i] = spiderBaseY[enemies[i].delay - 1];
                                    } else {
                                        enemies[i].posY = spiderBaseY[enemies[i].delay - 1] - 130;
                                        ballLimits[i] = spiderBaseY[enemies[i].delay - 1];
                                    }

                                    ballStartTimers[i] = spiderX[enemies[i].delay - 1];
                                    ballHitTimers[i] = spiderTopY[enemies[i].delay - 1];
                                    // The shared count restarts, so the next spider to move needs
                                    // 30 new counted draws.
                                    hitCountC = 0;
                                    enemies[i].flipped = false;
                                }
                            }
                        }
                    }

                    // While dinoRunning is set it decides the motion, and dinoHit does not move
                    // goalSprite. Otherwise dinoY rises 15 per frame, even when only dinoHitLinger
                    // is set. Example: from -20, one step gives -35, which is at or below -30, so
                    // the rise ends. dinoY is not reset here.
                    if (dinoHit || dinoHitLinger || dinoRunning) {
                        if (dinoRunning) {
                            // dinoRunTicks is only counted later in the frame and only in round 1.
                            // The first check sees 0, so the rise starts on the 22nd frame of the
                            // run.
                            if (dinoRunTicks > 20) {
                                dinoY -= 15;
                                if (dinoY <= -30) {
                                    dinoRunning = false;
                                    dinoRunTicks = 0;
                                }
                            }
                        } else {
                            dinoY -= 15;
                            if (dinoY <= -30) {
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
                        g.drawLine(ballStartTimers[i], 0, ballStartTimers[i], ballHitTimers[i] - 130);
                    }

                    // Before backdrop frame 8 only the spiders are drawn. From frame 8 on, the
                    // backdrop is drawn first so spiders stay on top, and it is skipped while the
                    // goalSprite sequence runs.
                    if (backdrop.currentFrame() < 8) {
                        for (int i = 0; i < 12; i++) {
                            // The drawn position always comes from ballStartTimers and
                            // ballHitTimers, reapplied just before painting.
                            enemies[i].setPosition(ballStartTimers[i], ballHitTimers[i]);
                            enemies[i].paint(g);
                        }
                    } else {
                        if ((!dinoRunning) && (!dinoHit) && (!dinoHitLinger)) {
                            backdrop.paint(g);
                        }

                        for (int i = 0; i < 12; i++) {
                            enemies[i].setPosition(ballStartTimers[i], ballHitTimers[i]);
                            enemies[i].paint(g);
                        }
                    }

                    // Nothing here resets hitCountA, so the switches to animation 2 at the 5th run
                    // frame and animation 3 at the 20th happen only once.
                    if (dinoRunning) {
                        hitCountA++;
                        if (hitCountA == 5) {
                            goalSprite.setAnimation(2);
                        }
                        if (hitCountA == 20) {
                            goalSprite.setAnimation(3);
                        }
                        goalSprite.paint(g);
                    }

                    // Keeps goalSprite drawn for 31 frames after dinoHit and dinoRunning are both
                    // clear.
                    if ((dinoHitLinger) && (!dinoHit) && (!dinoRunning)) {
                        dinoHitCounter++;
                        goalSprite.paint(g);
                        if (dinoHitCounter > 30) {
                            dinoHitCounter = 0;
                            dinoHitLinger = false;
                        }
                    }

                    if (dinoHit) {
                        goalSprite.setPosition(dinoX, dinoY);
                        goalSprite.paint(g);
                    }

                    // The aim and character sprites are drawn over everything else only while a
                    // goalSprite sequence runs.
                    if (dinoRunning || dinoHit || dinoHitLinger) {
                        aimSprite.paint(g);
                    }

                    if (dinoRunning || dinoHit || dinoHitLinger) {
                        characterSprite.paint(g);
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
                        hopperSideways[i] = true;
                    }
                    hopperSideways[4] = false;

                    for (int i = 4; i < 7; i++) {
                        hopperSideways[i] = true;
                    }
                    hopperSideways[8] = true;

                    for (int i = 0; i < 4; i++) {
                        birdHeld[i] = false;
                    }
                    birdHitAny = false;
                    hopperHitLatch = false;
                    bonusPauseTicks = 0;
                    birdStunned = false;

                    for (int i = 0; i < 9; i++) {
                        hopperHitStates[i] = false;
                        stunCounter[i] = 0;
                    }

                    stunTicks = 0;

                    // Positions come back from the start tables, so each round 2 starts from the
                    // same layout.
                    for (int i = 0; i < 4; i++) {
                        birdX[i] = birdStartXs[i];
                    }

                    for (int i = 0; i < 9; i++) {
                        tortoiseX[i] = tortoiseStartXs[i];
                    }

                    menuCursor = 0;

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
                        birdSprites[i].setPosition(birdX[i], birdY[i]);
                    }

                    for (int i = 0; i < 9; i++) {
                        if (hopperSprites[i] == null) {
                            hopperSprites[i] = new HelpScene(birdAnim);
                        }
                        hopperSprites[i].setPosition(tortoiseX[i], tortoiseY[i]);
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
                    demoCounter++;
                    if ((GameScreen.bonusLevel == 2) || (GameScreen.bonusLevel == 3)) {
                        active = false;
                    }

                    // active is forced off in rounds 2 and 3, so on play frame 3 a shot starts
                    // without input. It uses angle 360, power basePower + 9 and selectedShot -1.
                    if ((demoCounter == 3) && (!active)) {
                        demoStopRequested = false;
                        aimPending = true;
                        selectedShot = -1;
                        aimAngle = 360;
                        shotPower = basePower + 9;
                        System.out.println("Randomly selected Angle " + aimAngle + "\t Power= " + shotPower);
                    }

                    // Over the first 30 play frames, sprites start their animations on a staggered
                    // schedule and nothing moves. Movement only runs in the else branch.
                    if (birdIntroTicks < 30) {
                        birdIntroTicks++;

                        if (birdIntroTicks == 3) {
                            hopperSprites[0].setAnimation(4);
                        }
                        if (birdIntroTicks == 7) {
                            birdSprites[0].setAnimation(0);
                            hopperSprites[1].setAnimation(4);
                        }
                        if (birdIntroTicks == 10) {
                            birdSprites[2].setAnimation(0);
                            hopperSprites[2].setAnimation(4);
                        }
                        if (birdIntroTicks == 13) {
                            hopperSprites[3].setAnimation(4);
                            hopperSprites[4].setAnimation(4);
                        }
                        if (birdIntroTicks == 17) {
                            birdSprites[1].setAnimation(0);
                            hopperSprites[5].setAnimation(4);
                        }
                        if (birdIntroTicks == 20) {
                            hopperSprites[6].setAnimation(4);
                        }
                        if (birdIntroTicks == 23) {
                            hopperSprites[7].setAnimation(4);
                        }
                        if (birdIntroTicks == 29) {
                            hopperSprites[8].setAnimation(4);
                            birdSprites[3].setAnimation(0);
                        }
                    } else {
                        // Bird 0 turns between x -20 and 250 at 1 px per frame. A held bird moves
                        // birdSpeedBoost px per frame instead, and does not move at all while
                        // birdStunned is set. Reaching an edge ends the hold and clears
                        // birdHitAny. Example: held at x 100 moving right at 15, it reaches 250
                        // after 10 frames.
                        if (birdX[0] < -20) {
                            birdSprites[0].setAnimation(2);
                            birdGoingLeft[0] = false;
                        }
                        if (birdX[0] > 250) {
                            birdSprites[0].setAnimation(0);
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
                            birdSprites[1].setAnimation(2);
                            birdGoingLeft[1] = false;
                        }
                        if (birdX[1] > 270) {
                            birdSprites[1].setAnimation(0);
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
                            birdSprites[2].setAnimation(2);
                            birdGoingLeft[2] = false;
                        }
                        if (birdX[2] > 270) {
                            birdSprites[2].setAnimation(0);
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
                            birdSprites[3].setAnimation(2);
                            birdGoingLeft[3] = false;
                        }
                        if (birdX[3] > 260) {
                            birdSprites[3].setAnimation(0);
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

                        // A hopper turns right (animation 6) below x -20 and left (animation 4)
                        // above 250. The direction test in each condition sets the animation only
                        // once per turn. A stopped hopper does not move.
                        for (int i = 0; i < 9; i++) {
                            if ((tortoiseX[i] < -20) && hopperSideways[i]) {
                                hopperSprites[i].setAnimation(6);
                                hopperSideways[i] = false;
                            }
                            if ((tortoiseX[i] > 250) && !hopperSideways[i]) {
                                hopperSprites[i].setAnimation(4);
                                hopperSideways[i] = true;
                            }
                            if (hopperSideways[i] && !hopperHitStates[i]) {
                                tortoiseX[i] -= tortoiseSpeeds[i];
                            }
                            if (!hopperSideways[i] && !hopperHitStates[i]) {
                                tortoiseX[i] += tortoiseSpeeds[i];
                            }
                        }

                        // Positions are applied before update so this frame draws the moved
                        // sprites.
                        for (int i = 0; i < 4; i++) {
                            birdSprites[i].setPosition(birdX[i], birdY[i]);
                            birdSprites[i].update();
                        }

                        for (int i = 0; i < 9; i++) {
                            hopperSprites[i].setPosition(tortoiseX[i], tortoiseY[i]);
                            hopperSprites[i].update();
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

                    // A stopped hopper waits 13 frames, then turns back with the matching
                    // animation and releases hopperHitLatch.
                    for (int i = 0; i < 9; i++) {
                        if (hopperHitStates[i]) {
                            stunCounter[i]++;
                            if (stunCounter[i] > 12) {
                                stunCounter[i] = 0;
                                hopperHitStates[i] = false;
                                if (hopperSideways[i]) {
                                    hopperSideways[i] = false;
                                    hopperSprites[i].setAnimation(6);
                                } else {
                                    hopperSideways[i] = true;
                                    hopperSprites[i].setAnimation(4);
                                }
                                hopperHitLatch = false;
                            }
                        }
                    }

                    // Same fire-key rule as round 1.
                    if (((GameHost.keyStates & 0x4020) != 0) && !demoStopRequested && !aimPending && !kickBlocked) {
                        demoStopRequested = true;
                        demoSoundOff = true;
                        selectedShot = calculateShot();
                    }

                    // The backdrop is drawn only from frame 8 on and not while halted, always
                    // before the birds and tortoises.
                    if (backdrop.currentFrame() < 8) {
                        for (int i = 0; i < 4; i++) {
                            birdSprites[i].paint(g);
                        }
                        for (int i = 0; i < 9; i++) {
                            hopperSprites[i].paint(g);
                        }
                    } else {
                        if (!bonusHalt) {
                            backdrop.paint(g);
                        }
                        for (int i = 0; i < 4; i++) {
                            birdSprites[i].paint(g);
                        }
                        for (int i = 0; i < 9; i++) {
                            hopperSprites[i].paint(g);
                        }
                    }

                    // While halted, aimSprite is drawn on top.
                    if (bonusHalt) {
                        aimSprite.paint(g);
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

                    // The dinosaur goes back to its start X and first animation on every setup.
                    dinoSprite.setPosition(dinoStartX, 233);
                    dinoSprite.setAnimation(0);

                    // Made once and reused on every later round.
                    if (dinoShadow == null) {
                        dinoShadow = new GameOverScene(dinoAnim);
                    }

                    dinoImage = null;
                    // Each setup starts a new generator and gives the dinosaur 3 lives again, with
                    // no target (-1).
                    rng = new Random();
                    dinoActive = true;
                    dinoLives = 3;
                    dinoTarget = -1;
                    dinoReady = true;
                    menuCursor = 0;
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
                    demoCounter++;
                    if ((GameScreen.bonusLevel == 2) || (GameScreen.bonusLevel == 3)) {
                        active = false;
                    }

                    // Same automatic shot as round 2, on play frame 3.
                    if ((demoCounter == 3) && (!active)) {
                        demoStopRequested = false;
                        aimPending = true;
                        selectedShot = -1;
                        aimAngle = 360;
                        shotPower = basePower + 9;
                        System.out.println("Randomly selected Angle " + aimAngle + "\t Power= " + shotPower);
                    }

                    if (dinoSprite != null) {
                        dinoSprite.update();
                    }

                    if (dinoShadow != null) {
                        dinoShadow.update();
                    }

                    // Same fire-key rule as round 1.
                    if (((GameHost.keyStates & 0x4020) != 0) && !demoStopRequested && !aimPending && !kickBlocked) {
                        demoStopRequested = true;
                        demoSoundOff = true;
                        selectedShot = calculateShot();
                    }

                    // If dinoSprite is null, this test fails even before frame 8. The else branch
                    // then draws the backdrop unless halted.
                    if (backdrop.currentFrame() < 8 && dinoSprite != null) {
                        dinoSprite.paint(g);
                    } else {
                        if (!bonusHalt) {
                            backdrop.paint(g);
                        }
                        if (dinoSprite != null) {
                            dinoSprite.paint(g);
                        }
                    }

                    // While halted, aimSprite is drawn on top.
                    if (bonusHalt) {
                        aimSprite.paint(g);
                    }
                }
                break;

            default:
                break;
        }
    }

}
