import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Nearly all state is static and shared by every instance. Only aimTable, dinoHitCounter, active
 * and frame belong to an instance.
 */
final class GameScreen {
    public static final Font smallFont = Font.getFont(0, 0, 8);
    static int totalScore;
    static Image arrowsImage;
    static Image keeperImage;
    static Image time100Image;
    static Image angleImage;                    // striker
    static Image power100Image;
    static boolean aimPending;                  // keeper rising into place
    static boolean powerLocked;                 // time bar running
    static boolean demoPaused;                  // keeper falling back
    static boolean freshStart;                  // power bar rising
    static boolean powerBarFalling;
    static boolean aimMovingLeft;
    static boolean aimMovingRight;
    static boolean kickBlocked;                 // striker rising into place
    static boolean demoSoundOff;                // striker falling back
    static boolean aimActive;                   // the arrows moving angle wise
    static boolean demoStopRequested;
    static boolean demoFlagG;
    static boolean canKick;
    static boolean demoFlagAy;
    static boolean animating;
    static boolean randomPicking;
    static boolean bonusActive;
    static boolean paused;
    static boolean kickActive;
    static boolean anglePending;
    public static Animator backdrop;
    static int keeperX;                         // keeper's position
    static int keeperY;                         // keeper's position
    static int timeBarX;                        // time bar's position
    static int menuBottomY;                     // time bar's position
    static int menuCursor;                      // time bar's width
    static int diveSpeed;                       // keeper's vertical speed
    static int timerTicks;
    static int strikerX;                        // striker's position
    static int basePower;                       // striker's position
    static int menuHeight;                      // striker's vertical speed
    static int powerBarX;                       // power bar's position
    static int shotPower;
    static int powerStep;                       // power bar's vertical step
    static int powerBarWidth;
    static int powerBarHeight;
    static int aimDistance;                     // power bar length relative to the striker's position
    static int kickInProgress;
    static int selectedShot;
    static int correctShotIndex;
    static int timeStep;                        // time bar's horizontal step
    static int resultFrames;
    static int demoCounterS;
    static int cursorBlink;
    static int phase;
    static int pendingScore;
    static int calculatedShot;
    static int counter;
    static int battingSide;
    static int fieldingSide;
    static int randomIndex;
    int[][] aimTable = new int[2][361];
    static int aimX;                            // aim's end point
    static int aimY;                            // aim's end point
    static int aimScale = GameScreen.aimLength; // aim longer or shorter
    static int aimAngle;
    static int aimSpeed;                        // speed of the aim's movement
    /**
     * Use count per kick index. pickOpponentKicks takes only indices whose count is still 0.
     */
    static int[] kickUsed = new int[7];
    /** Randomised order of the opponent's kicks. */
    static int[] opponentKicks2 = new int[5];
    static Random random;
    // Level description text, character by character.
    static Vector descriptionLines;
    static int typeDelay;
    static byte currentLine;
    static int charIndex;
    public static boolean exitAllowed;
    static StringBuffer logBuffer;
    public static GameOverScene dinoSprite;
    public static GameOverScene dinoShadow;
    int dinoHitCounter = 0;
    boolean active = true;
    int frame;
    static boolean ready;
    public static byte pageNumber;

    /**
     * Tests whether a point lies in the nine-cell block beside the power bar. It only tests;
     * nothing is removed.
     */
    public final boolean removeAimZone(int x, int y) {
        int zone = 0;
        boolean isHit = false;

        //Zone 1
        if (x >= 196 && x <= 242 && y >= (basePower + 9 + 6) && y < (basePower + 9 + 6 + 10)) {
            isHit = true;
        } //Zone 2
        else if (x >= 243 && x <= 295 && y >= (basePower + 9 + 6) && y < (basePower + 9 + 6 + 10)) {
            isHit = true;
        } //Zone 3
        else if (x >= 296 && x <= 343 && y >= (basePower + 9 + 6) && y < (basePower + 9 + 6 + 10)) {
            isHit = true;
        } //Zone 4
        else if (x >= 196 && x <= 242 && y >= (basePower + 9 + 6 + 10) && y < (basePower + 9 + 6 + 10 + 10)) {
            isHit = true;
        } //Zone 5
        else if (x >= 243 && x <= 295 && y >= (basePower + 9 + 6 + 10) && y < (basePower + 9 + 6 + 10 + 10)) {
            isHit = true;
        } //Zone 6
        else if (x >= 296 && x <= 343 && y >= (basePower + 9 + 6 + 10) && y < (basePower + 9 + 6 + 10 + 10)) {
            isHit = true;
        } //Zone 7
        else if (x >= 196 && x <= 242 && y >= (basePower + 9 + 6 + 10 + 10) && y < (basePower + 9 + 6 + 10 + 10 + 11)) {
            isHit = true;
        } //Zone 8
        else if (x >= 243 && x <= 295 && y >= (basePower + 9 + 6 + 10 + 10) && y < (basePower + 9 + 6 + 10 + 10 + 11)) {
            isHit = true;
        } //Zone 9
        else if (x >= 296 && x <= 343 && y >= (basePower + 9 + 6 + 10 + 10) && y < (basePower + 9 + 6 + 10 + 10 + 11)) {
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
        int iShotPower = 0;
        int iStrikerAngle_Inter = 0;
        int angle_Inter = 0;
        int power_Inter = 0;
        calculatedShot = 0;

        int _iStrikerAngle = aimAngle;
        int _iShotPower = shotPower;
        System.out.println("");
        System.out.println("=============");
        System.out.println("");
        System.out.println("\n\n=======================================================\n\n");
        System.out.println("\n\n Opponent as Striker" + " g_iHoldAng= " + _iStrikerAngle + "\tg_iHoldPower= " + _iShotPower + "\n\n");
        System.out.println("\n\n=======================================================\n\n");
        System.out.println();
        // The angle bands match the columns of removeAimZone: below 196, 196-242, 243-295,
        // 296-343, and 344 and up.
        if (_iStrikerAngle < 196) {
            angle_Inter = 1;
        } else if (_iStrikerAngle >= 196 && _iStrikerAngle < 243) {
            angle_Inter = 2;
        } else if (_iStrikerAngle >= 243 && _iStrikerAngle < 296) {
            angle_Inter = 3;
        } else if (_iStrikerAngle >= 296 && _iStrikerAngle < 344) {
            angle_Inter = 4;
        } else if (_iStrikerAngle >= 344) {
            angle_Inter = 5;
        }
        // Both sides use the same bands and differ only in logging. Any other battingSide, or a
        // power outside the bar, leaves power_Inter at 0. Then no case matches and the result is
        // 0, the same code as angle band 2 with power band 2.
        if (battingSide == 0) {
            // Power bands are measured from the bar base at basePower + 9: 0-5, 6-15, 16-25 and
            // 26-37. The last band is inclusive because the power bar clamps shotPower to
            // basePower + 46.
            if (_iShotPower >= (basePower + 9) && _iShotPower < (basePower + 9 + 6)) {
                power_Inter = 1;
            } else if (_iShotPower >= (basePower + 9 + 6) && _iShotPower < (basePower + 9 + 6 + 10)) {
                power_Inter = 2;
            } else if (_iShotPower >= (basePower + 9 + 6 + 10) && _iShotPower < (basePower + 9 + 6 + 10 + 10)) {
                power_Inter = 3;
            } else if (_iShotPower >= (basePower + 9 + 6 + 10 + 10) && _iShotPower <= (basePower + 9 + 6 + 10 + 10 + 11)) {
                power_Inter = 4;
            }
        } else if (battingSide == 1) {
            if (_iShotPower >= (basePower + 9) && _iShotPower < (basePower + 9 + 6)) {
                power_Inter = 1;
            } else if (_iShotPower >= (basePower + 9 + 6) && _iShotPower < (basePower + 9 + 6 + 10)) {
                power_Inter = 2;
            } else if (_iShotPower >= (basePower + 9 + 6 + 10) && _iShotPower < (basePower + 9 + 6 + 10 + 10)) {
                power_Inter = 3;
            } else if (_iShotPower >= (basePower + 9 + 6 + 10 + 10) && _iShotPower <= (basePower + 9 + 6 + 10 + 10 + 11)) {
                power_Inter = 4;
            }
            System.out.println("\n\n=======================================================\n\n");
            System.out.println("\n\n Opponent as Striker" + " g_iTempAng= " + angle_Inter + "\t g_iTempPower= " + power_Inter + "\n\n");
            System.out.println("\n\n=======================================================\n\n");
        }


        System.out.println("g_iTempAng= " + angle_Inter + "\t g_iTempPower= " + power_Inter);

        // map angle zone and power zone to a shot
        if (angle_Inter == 1 && power_Inter == 1) {
            calculatedShot = 12;
        } else if (angle_Inter == 2 && power_Inter == 1) {
            calculatedShot = 14;
        } else if (angle_Inter == 3 && power_Inter == 1) {
            calculatedShot = 13;
        } else if (angle_Inter == 4 && power_Inter == 1) {
            calculatedShot = 15;
        } else if (angle_Inter == 5 && power_Inter == 1) {
            calculatedShot = 16;
        } else if (angle_Inter == 1 && power_Inter == 2) {
            calculatedShot = 11;
        } else if (angle_Inter == 2 && power_Inter == 2) {
            calculatedShot = 0;
        } else if (angle_Inter == 3 && power_Inter == 2) {
            calculatedShot = 1;
        } else if (angle_Inter == 4 && power_Inter == 2) {
            calculatedShot = 2;
        } else if (angle_Inter == 5 && power_Inter == 2) {
            calculatedShot = 17;
        } else if (angle_Inter == 1 && power_Inter == 3) {
            calculatedShot = 10;
        } else if (angle_Inter == 2 && power_Inter == 3) {
            calculatedShot = 3;
        } else if (angle_Inter == 3 && power_Inter == 3) {
            calculatedShot = 4;
        } else if (angle_Inter == 4 && power_Inter == 3) {
            calculatedShot = 5;
        } else if (angle_Inter == 5 && power_Inter == 3) {
            calculatedShot = 18;
        } else if (angle_Inter == 1 && power_Inter == 4) {
            calculatedShot = 9;
        } else if (angle_Inter == 2 && power_Inter == 4) {
            calculatedShot = 6;
        } else if (angle_Inter == 3 && power_Inter == 4) {
            calculatedShot = 7;
        } else if (angle_Inter == 4 && power_Inter == 4) {
            calculatedShot = 8;
        } else if (angle_Inter == 5 && power_Inter == 4) {
            calculatedShot = 19;
        }
        System.out.println("g_iCalculatedShot= " + calculatedShot);

        return calculatedShot;
    }

    public final void paintStriker(Graphics g) {
        if (kickBlocked) {
            // From a launch speed of 14 that drops by one per frame, the striker climbs
            // 13+12+11+10+9+8 = 63 pixels from 330 and stops at 267 for side 1. For side 0 it
            // keeps going to a speed of 1 and stops at 330 - 91 = 239.
            if ((battingSide == 0 && basePower > 240) || (battingSide == 1 && basePower > 267)) {
                if (menuHeight > 0) {
                    menuHeight--;
                }
                basePower -= menuHeight;
                shotPower = basePower + 9 + aimDistance;
            } else {
                kickBlocked = false;
                aimActive = true;
                powerLocked = true;
                menuHeight = 1;
                backdrop.moveTo(120, 300);
                backdrop.play(20);
            }
        } else if (demoSoundOff) {
            if (!anglePending) {
                aimActive = false;
                powerLocked = false;
            }
            // Falling back speeds up by one per frame. Passing 295 starts the keeper's fall too.
            // At 330 the speed is reset to 14, ready for the next rise.
            if (basePower < 330) {
                menuHeight++;
                basePower += menuHeight;
                shotPower = basePower + 9 + aimDistance;
                if (basePower > 295) {
                    demoPaused = true;
                }
            } else {
                demoSoundOff = false;
                basePower = 330;
                menuHeight = 14;
            }
        }

        g.drawImage(angleImage, strikerX, basePower, 20);

        // show the aim
        //clipping the boosters
        if (aimAngle < 196) {
            g.setClip(strikerX + 5, (basePower + 18 + 18), 6, 8);
        } else if (aimAngle >= 196 && aimAngle < 243) {
            g.setClip(strikerX + 5 + 9, (basePower + 18 + 5), 8, 8);
        } else if (aimAngle >= 243 && aimAngle < 296) {
            g.setClip(strikerX + 5 + 26, (basePower + 18), 11, 6);
        } else if (aimAngle >= 296 && aimAngle < 344) {
            g.setClip(strikerX + 5 + 47, (basePower + 18 + 5), 9, 8);
        } else if (aimAngle >= 344) {
            g.setClip(strikerX + 5 + 55, (basePower + 18 + 18), 10, 8);
        }
        //draw the booster
        g.drawImage(arrowsImage, strikerX + 5, basePower + 18, 20);

        // reset the clip
        g.setClip(0, 0, 240, 320);

        //control navigation of Aim
        if (aimActive) {
            // The angle bounces between 180 and 360 and is clamped at both ends, so an aimSpeed
            // that overshoots still leaves a valid aimTable index.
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

        // aimTable entries are in thousandths of aimScale. An entry of 500 with aimScale 40 puts
        // the end point 20 pixels from the pivot at strikerX + 35, basePower + 49.
        aimX = strikerX + 35 + ((aimScale * aimTable[1][aimAngle]) / 1000);
        aimY = basePower + 49 + ((aimScale * aimTable[0][aimAngle]) / 1000);

        g.setColor(255, 255, 255);

        //now we can draw the aim
        g.setStrokeStyle(Graphics.SOLID);
        // Five lines from neighbouring start points make the aim a 5-pixel-wide wedge.
        g.drawLine(strikerX + 35 - 2, basePower + 49, aimX, aimY);
        g.drawLine(strikerX + 35 - 1, basePower + 49, aimX, aimY);
        g.drawLine(strikerX + 35, basePower + 49, aimX, aimY);
        g.drawLine(strikerX + 35 + 1, basePower + 49, aimX, aimY);
        g.drawLine(strikerX + 35 + 2, basePower + 49, aimX, aimY);

        // make the power busr busy
        if (aimActive) {
            if (shotPower >= (basePower + 9) && powerBarFalling) {
                shotPower -= powerStep;
                if (shotPower <= (basePower + 9)) {
                    shotPower = basePower + 9;
                    powerBarFalling = false;
                    freshStart = true;
                }
            }
            // to do power rising
            else if (powerBarHeight <= (basePower + 9 + 37) && freshStart) {
                shotPower += powerStep;
                if (shotPower >= (basePower + 9 + 37)) {
                    shotPower = basePower + 9 + 37;
                    powerBarFalling = true;
                    freshStart = false;
                }
            }
            // aimDistance keeps the fill level as an offset from the bar base. The rise and fall
            // code can then move the striker and recompute shotPower as basePower + 9 +
            // aimDistance without the bar jumping.
            aimDistance = Math.abs((basePower + 9) - shotPower);
        }

        //draw the power bar
        g.setClip(0, 0, 240, 320);
        // The image is anchored at the bar base but clipped from shotPower down, so only the part
        // below shotPower shows.
        g.setClip(powerBarX, shotPower, powerBarWidth, powerBarHeight);
        g.drawImage(power100Image, powerBarX, basePower + 9, 20);
        g.setClip(0, 0, 240, 320);

    }

    public final void paintKeeper(Graphics g) {
        //Animation for Keeper
        if (aimPending) {
            // From 330 with diveSpeed 10, the keeper rises 9+8+7+6+5+4 = 39 pixels and stops
            // exactly at 291. It passes 320 on the second frame (313), which sets kickBlocked, so
            // the striker starts rising before the keeper settles.
            if (keeperY > 291) {
                if (diveSpeed > 0) {
                    diveSpeed--;
                }
                keeperY -= diveSpeed;
                menuBottomY = keeperY + 19;
                if (keeperY <= 320) {
                    kickBlocked = true;
                }
            } else {
                aimPending = false;
                diveSpeed = 1;
            }
        } else if (demoPaused) {
            if (keeperY < 330) {
                diveSpeed++;
                keeperY += diveSpeed;
                menuBottomY = keeperY + 19;
            } else {
                // Settled: speed 10 is the launch speed for the next rise, and kickInProgress
                // counts the frames spent down here.
                diveSpeed = 10;
                keeperY = 330;
                kickInProgress += 1;
                // The first settled frame allows the kick.
                if (kickInProgress == 1) {
                    System.out.println("playSound");
                    canKick = true;
                }
                // resultFrames must be greater than 18. Frame 18 is taken by this branch, so a
                // value of 18 is never matched and the counter keeps climbing. A smaller value
                // ends the kick before the result animation starts.
                if (kickInProgress == 18) {
                    kickActive = false;
                    if (battingSide == 0 && demoStopRequested) {
                        if (anglePending) {
                            backdrop.play(selectedShot);
                        } else {
                            backdrop.play(selectedShot);
                        }
                        animating = true;
                    } else if (battingSide == 1 && demoFlagG) {
                        backdrop.play(correctShotIndex);
                    }
                } else if (kickInProgress == resultFrames) {
                    demoPaused = false;
                    kickInProgress = 0;
                    // Bonus rounds and fieldingSide 3 hand the turn straight over instead of
                    // setting demoFlagAy.
                    if (fieldingSide != 3 && !bonusActive) {
                        demoFlagAy = true;
                    }
                    System.out.println("In exitAnim_g_bShowKickResult");
                    if (bonusActive || fieldingSide == 3) {
                        swapGameState();
                        System.out.println("Called switch turn for Bonus level and g_iDEMO_STATE");
                    }
                }
                if (animating && fieldingSide == 1 && demoStopRequested) {
                    updateShot();
                }
            }
        }

        //Keeper for the Sides - playerSide
        if (battingSide == 0) {
            g.drawImage(keeperImage, keeperX, keeperY, 20);
        }

        if (powerLocked) {
            timerTicks++;
            // The width grows by timeStep on every third frame while neither keeper nor striker is
            // moving. The timeout below fires only if the width hits exactly 100, so timeStep must
            // divide the climb from the starting width. From 0 with a step of 5, that is 20 steps,
            // or 60 frames.
            if (timerTicks % 3 == 0 && menuCursor <= 110 && !demoPaused && !aimPending) {
                menuCursor += timeStep;
                if (menuCursor == 100 && !bonusActive && !demoStopRequested && !aimPending && !kickBlocked) {
                    anglePending = true;
                    demoStopRequested = true;
                    demoSoundOff = true;
                    if (!anglePending) {
                        aimActive = false;
                    }
                    powerLocked = false;
                    // On timeout the shot is asked from the range 9-18. calculateShot gives those
                    // codes only to the outer angles or the weakest power.
                    calculatedShot = (selectedShot = randomInRange(9, 18));
                    System.out.println("OUT OF TIME Shot " + selectedShot);
                }
                if (menuCursor >= 110 && bonusActive) {
                    // At width 110 the bonus round is over: positions are reset for side 1, and
                    // pendingScore is banked into totalScore once. The later shotPower assignment
                    // wins, leaving an empty bar at 339.
                    if (menuCursor == 110) {
                        dinoShadow = null;
                        dinoSprite = null;
                        bonusActive = false;
                        demoFlagAy = false;
                        battingSide = 1;
                        fieldingSide = 0;
                        phase = 0;
                        basePower = 330;
                        menuHeight = 14;
                        shotPower = basePower + 9 + aimDistance;
                        menuCursor = 0;
                        diveSpeed = 10;
                        keeperY = 330;
                        menuBottomY = keeperY + 19;
                        selectedShot = -1;
                        aimAngle = 360;
                        shotPower = basePower + 9;
                        demoPaused = false;
                        demoSoundOff = false;
                        demoCounterS = 0;
                        animating = false;
                        totalScore += pendingScore;
                        pendingScore = 0;
                        backdrop.play(26);
                        swapGameState();
                        setState(20);
                    }
                    System.out.println("g_iTimeBarW " + menuCursor);
                }
            }
        }
        if (battingSide == 0) {
            // The clip width is menuCursor, so the time bar grows as the width counts up.
            g.setClip(timeBarX, menuBottomY, menuCursor, 9);
            g.drawImage(time100Image, timeBarX, menuBottomY, 20);
            g.setClip(0, 0, 240, 320);
        }
    }

    /**
     * Fills opponentKicks2 with five distinct indices into kickUsed, in random order.
     */
    static final void pickOpponentKicks() {
        if (random == null) {
            random = new Random();
        }
        for (int row = 0; row < opponentKicks2.length; row++) {
            randomPicking = true;
            while (randomPicking) {
                // nextInt() can be negative, so the remainder lies in -6..6. Negating it gives a
                // valid index and cannot overflow.
                randomIndex = random.nextInt() % kickUsed.length;
                if (randomIndex < 0) {
                    randomIndex = -randomIndex;
                }
                // Each index may be taken once. kickUsed is not cleared here, so it needs at least
                // five zero entries on entry, or this loop never ends.
                if (kickUsed[randomIndex] < 1) {
                    opponentKicks2[row] = randomIndex;
                    kickUsed[randomIndex]++;
                    randomPicking = false;
                }
            }
            System.out.println("g_iArrOpponentKicksAI[" + row + "]= " + opponentKicks2[row]);
        }
    }

    private final void drawLevelText(final Graphics g, int x, int y) {
        g.setClip(0, 0, 240, 320);
        int cursorX = x;
        final int baseY = y;
        // typeDelay drops every frame, and a character is added only when it reaches exactly 0,
        // after which it is set back to 2. That gives one character every other frame. It must be
        // positive on entry, or it never reaches 0.
        typeDelay--;

        if (!exitAllowed) {
            if (currentLine < descriptionLines.size()) {
                final String line = (String) descriptionLines.elementAt(currentLine);
                if (charIndex < line.length() && typeDelay == 0) {
                    logBuffer.append(line.charAt(charIndex));
                    charIndex++;
                    typeDelay = 2;
                } else if (charIndex == line.length()) {
                    currentLine++;
                    // From the eleventh line on, each new line moves the first drawn line down by
                    // one. At most ten rows show, 12 pixels apart.
                    if (currentLine >= 10) {
                        pageNumber++;
                    }
                    charIndex = 0;
                    cursorX = x;
                    logBuffer.setLength(0);
                }

                // An empty line is passed over without being typed.
                if (line.length() == 0) {
                    logBuffer.append(line);
                    currentLine++;
                    charIndex = 0;
                    cursorX = x;
                    typeDelay = 2;
                    logBuffer.setLength(0);
                }
            }

            try {
                //write the previous lines
                final int lineStart = pageNumber;
                final int lineEnd = currentLine;
                for (int i = lineStart; i < lineEnd; i++) {
                    g.setColor(255, 255, 255);
                    g.setFont(smallFont);
                    String s = (String) descriptionLines.elementAt(i);
                    PenaltyKicksCanvas.fonts[1].drawText(g, s, x, y + ((i - pageNumber) * 12), 20, true);
                }


                //write current line
                if (logBuffer.length() != 0) {
                    final int lineY2 = (y + ((currentLine - pageNumber) * 12));
                    for (int i = 0; i < logBuffer.length(); i++) {
                        PenaltyKicksCanvas.fonts[1].drawText(g, logBuffer.charAt(i) + "", cursorX, lineY2, 20, true);
                        final byte ch = (byte) (logBuffer.charAt(i));
                        int size = 0;
                        // Glyph width comes from the character's position in fontCharMap; a
                        // character not found uses the width at index 0. Spaces are a fixed 4
                        // pixels, and every other glyph gets 1 pixel of spacing.
                        for (int j = 0; j < PenaltyKicksCanvas.fontCharMap.length; j++) {
                            if (ch == PenaltyKicksCanvas.fontCharMap[j]) {
                                size = j;
                                break;
                            }
                        }

                        if (logBuffer.charAt(i) == ' ') {
                            cursorX += 4;
                        } else {
                            cursorX += PenaltyKicksCanvas.fontCharExtra[size] + 1;
                        }
                    }
                    g.setColor(0xFFFFFF);
                    //cursor
                    cursorBlink++;
                    // The cursor block shows on one frame in three.
                    if (cursorBlink % 3 == 0) {
                        g.fillRect(cursorX, lineY2, 4, 8);
                    }

                }
            } catch (Exception e) {
                System.out.println("Exception in level text " + e);
            }
        } else if (exitAllowed) {
            PenaltyKicksCanvas.drawPagedText(g, descriptionLines, 10, 12, x + 10, baseY - 3, 0);
        }
    }
}
