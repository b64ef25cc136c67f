import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Part 5 of 9 of one long class. This part holds the result-panel drawing, the kick outcome
// drawing and the state logic that follows a finished kick. The fields it declares are
// shared with the other parts, so a member that looks unassigned or unused here may be used there.
// Members used here and declared in other parts:
//   public final void setGameLevel(int level);
//   public final void swapGameState();
//   public final void drawPanel(Graphics graphics);
//   public static final void setState(int state);
//   protected static final int randomInRange(int min, int max);
final class GameScreen {
    static int gameLevel;
    static int gameScore;
    static Image image;
    static Image[] characterImages = new Image[8];
    static boolean keeperDived;
    static boolean resultShowing;
    static boolean keeperReachedBall;
    static boolean matchRunning;
    static boolean matchOver;
    static boolean bonusRoundPending;
    static boolean scoreChanged;
    static boolean stateFlag;
    public static String[] goalMessages = {"@#$% MAN! WHAT A SHOT!", "GREAT CONTROL!", "THAT WAS A CRACKER!", "UNSTOPPABLE!!!",
            "THAT WAS A STUNNER!"};
    public static String[] saveMessages = {"AWESOME SAVE!", "NICE ONE!", "GREAT WALL OF CHINA!!!", "SHIKAKAKAKAK! GOOD SAVE!",
            "STUPENDOUS REFLEXES!"};
    public static String[] failMessages = {"YOU NEED TO CONCENTRATE MORE.", "ARE YOU FEELING SLEEPY ?",
            "WAKE UP! THE CROWD IS LEAVING.", "SUCH A WASTE!", "NAH! THAT IS NOT THE WAY."};
    public static int currentMode = 1;
    static int resultFrame;
    static int keeperZone;
    static int kickCounter;
    static int userPoints;
    static int opponentPoints;
    static int kickResultIndex;
    static int resultDisplayFrames;
    static int matchResultStartFrame;
    static int resultEndFrame;
    static int goalPanelY;
    static int resultPanelY;
    static int textOffsetY;
    static int lineSpacing;
    static int unlockLineHeight;
    static int unlockTextY;
    static int shotZone;
    static int currentOpponent;
    static int userKick;
    static int opponentKick;
    static int kickerSide;
    static int keeperSide;
    static int keeperStayFlag;
    static int keeperCenterFlag;
    static int scoreLevel;
    static int unlockedCharacters;
    static int bonusLevel;
    static int[] userKickResults = {0, 0, 0, 0, 0};
    static int[] opponentKickResults = {0, 0, 0, 0, 0};
    /**
     * These tables are indexed by scoreLevel and must have the same length, 8, as saveScores.
     */
    static int[] goalScores = {100, 250, 350, 500, 600, 750, 850, 1000};
    static int[] saveScores = {50, 100, 150, 250, 350, 450, 600, 800};
    static Vector opponents = new Vector<>();
    static Vector matchRecords = new Vector<>();
    static int currentUser;
    int index = 0;
    boolean visible = true;
    int count;

    /** Draws the grey panel behind the match result text. */
    public final void drawResultPanel(Graphics graphics) {
        int textX = 0;
        int panelY = resultPanelY;
        int textY = 0;
        int line = 0;
        // Resets the clip to the full 240 by 320 screen so the panel is not cut by a clip left
        // from earlier drawing.
        graphics.setClip(0, 0, 240, 320);
        graphics.setColor(153, 153, 153);
        graphics.fillRect(10, panelY, 220, 80);
        graphics.setColor(102, 102, 102);
        graphics.drawRect(9, panelY - 1, 221, 81);
    }

    /**
     * Draws the outcome of the last kick (goal, save or miss), the match result after
     * the fifth kick, and moves on to the next state once the result has been shown.
     */
    final void drawKickResult(Graphics graphics) {
        // The outcome is drawn on every frame until resultDisplayFrames is reached, so the side
        // effects further down are guarded to run on a single frame only.
        resultFrame++;
        graphics.setColor(0);
        if (resultFrame == 1) {
            // Picks one of five messages for this kick. goalMessages, saveMessages and
            // failMessages are all indexed by it, so each table must keep five entries.
            kickResultIndex = randomInRange(0, 4);
            System.out.println(new StringBuffer().append("\n g_iRandomlyGeneratedKickResult ").append(kickResultIndex).append("\n")
                    .toString());
        } else if (resultFrame == 10) {
            // Points are counted once, on frame 10, from the result codes that the drawing branch
            // below wrote on the earlier frames. A code written on or after frame 10 is not
            // counted.
            if (kickerSide == 0 && keeperSide == 1) {
                if (userKickResults[userKick] == 1) {
                    userPoints++;
                }
            } else if (kickerSide == 1 && keeperSide == 0 && opponentKickResults[opponentKick] == 1) {
                opponentPoints++;
            }
            System.out.println("\n\n ================================");
            System.out.println(new StringBuffer().append("\n\ng_iUserPoints= ").append(userPoints)
                    .append("\t g_iOpponentPoints= ").append(opponentPoints).toString());
            System.out.println("\n\n ================================");
            // Worked timing for the fifth kick (opponentKick == 4): the outcome shows on frames up
            // to 39, the match result from frame 61, and the state moves on at frame 121. For any
            // other kick the result is skipped, and the state moves on at frame 45.
            resultDisplayFrames = 40;
            if (opponentKick == 4) {
                matchResultStartFrame = resultDisplayFrames + 21;
                resultEndFrame = 60 + matchResultStartFrame;
            } else {
                matchResultStartFrame = resultDisplayFrames + 2;
                resultEndFrame = 5 + resultDisplayFrames;
            }
        }
        if (resultFrame < resultDisplayFrames) {
            // shot zones 1..9 are on target, anything else is a miss
            if (shotZone + 1 >= 1 && shotZone + 1 <= 9) {
                if (!keeperDived) {
                    // A keeper who stayed put saves only a shot to zone 7, and only when
                    // keeperStayFlag or keeperCenterFlag is set. Every other shot at a standing
                    // keeper is a goal.
                    if (keeperStayFlag != 1 && keeperCenterFlag != 1 || shotZone != 7) {
                        graphics.setClip(0, 0, 240, 320);
                        // kickerSide 0 with keeperSide 1 means the user kicks, and 1 with 0 means
                        // the opponent kicks. Any other pairing draws nothing and records nothing.
                        if (kickerSide == 0 && keeperSide == 1) {
                            // Result codes are 0 for a kick not yet taken, 1 for a goal, 2 for a
                            // save and 3 for a miss. Only code 1 adds a point.
                            userKickResults[userKick] = 1;
                            drawPanel(graphics);
                            GameCanvas.fonts[3].drawString(graphics, "GOAL", 120, goalPanelY + textOffsetY, 17, true);
                            GameCanvas.fonts[1].drawString(graphics, new StringBuffer().append("").append(goalMessages[kickResultIndex]).toString(), 120,
                                    goalPanelY + textOffsetY + lineSpacing, 17, true);
                            // Frame 2 is the only frame that adds to the score, so a goal pays out
                            // once even though this branch runs on every display frame.
                            if (resultFrame == 2) {
                                scoreChanged = true;
                                // scoreLevel indexes goalScores and saveScores, so it must stay
                                // within 0..7.
                                gameScore += goalScores[scoreLevel];
                                System.out.println(new StringBuffer().append("\n\n g_iGamescore ").append(gameScore).toString());
                            }
                        } else if (kickerSide == 1 && keeperSide == 0) {
                            drawPanel(graphics);
                            GameCanvas.fonts[3].drawString(graphics, "GOAL", 120, goalPanelY + textOffsetY, 17, true);
                            // An opponent goal means the user failed as keeper, so the text comes
                            // from failMessages and no score is added.
                            GameCanvas.fonts[1].drawString(graphics, new StringBuffer().append("").append(failMessages[kickResultIndex]).toString(), 120,
                                    goalPanelY + textOffsetY + lineSpacing, 17, true);
                            opponentKickResults[opponentKick] = 1;
                            if (resultFrame == 2) {}
                        }
                    } else {
                        graphics.setClip(0, 0, 240, 320);
                        if (kickerSide == 0 && keeperSide == 1) {
                            drawPanel(graphics);
                            GameCanvas.fonts[3].drawString(graphics, "SAVED", 120, goalPanelY + textOffsetY, 17, true);
                            // A saved user kick counts as a user failure, so failMessages is used
                            // and no score is added.
                            GameCanvas.fonts[1].drawString(graphics, new StringBuffer().append("").append(failMessages[kickResultIndex]).toString(), 120,
                                    goalPanelY + textOffsetY + lineSpacing, 17, true);
                            userKickResults[userKick] = 2;
                        } else if (kickerSide == 1 && keeperSide == 0) {
                            opponentKickResults[opponentKick] = 2;
                            drawPanel(graphics);
                            GameCanvas.fonts[3].drawString(graphics, "SAVED", 120, goalPanelY + textOffsetY, 17, true);
                            // A save by the user as keeper is the only save that earns saveScores.
                            GameCanvas.fonts[1].drawString(graphics, new StringBuffer().append("").append(saveMessages[kickResultIndex]).toString(), 120,
                                    goalPanelY + textOffsetY + lineSpacing, 17, true);
                            if (resultFrame == 2) {
                                scoreChanged = true;
                                gameScore += saveScores[scoreLevel];
                                System.out.println(new StringBuffer().append("\n\n g_iGameSavedScore ").append(gameScore)
                                        .toString());
                            }
                        }
                    }
                } else if (shotZone + 1 != keeperZone) {
                    graphics.setClip(0, 0, 240, 320);
                    if (kickerSide == 0 && keeperSide == 1) {
                        userKickResults[userKick] = 1;
                        drawPanel(graphics);
                        GameCanvas.fonts[3].drawString(graphics, "GOAL", 120, goalPanelY + textOffsetY, 17, true);
                        GameCanvas.fonts[1].drawString(graphics, new StringBuffer().append("").append(goalMessages[kickResultIndex]).toString(), 120, goalPanelY + textOffsetY + lineSpacing,
                                17, true);
                        if (resultFrame == 2) {
                            scoreChanged = true;
                            gameScore += goalScores[scoreLevel];
                            System.out.println(new StringBuffer().append("\n\n g_iGamescore ").append(gameScore).toString());
                        }
                    } else if (kickerSide == 1 && keeperSide == 0) {
                        drawPanel(graphics);
                        GameCanvas.fonts[3].drawString(graphics, "GOAL", 120, goalPanelY + textOffsetY, 17, true);
                        GameCanvas.fonts[1].drawString(graphics, new StringBuffer().append("").append(failMessages[kickResultIndex]).toString(), 120, goalPanelY + textOffsetY + lineSpacing,
                                17, true);
                        opponentKickResults[opponentKick] = 1;
                        if (resultFrame == 2) {}
                    }
                } else if (shotZone + 1 == keeperZone) {
                    // A dive to the right zone saves only if the keeper actually reached the ball.
                    // Otherwise the shot still counts as a goal.
                    if (keeperReachedBall) {
                        graphics.setClip(0, 0, 240, 320);
                        if (kickerSide == 0 && keeperSide == 1) {
                            drawPanel(graphics);
                            GameCanvas.fonts[3].drawString(graphics, "SAVED", 120, goalPanelY + textOffsetY, 17, true);
                            GameCanvas.fonts[1].drawString(graphics, new StringBuffer().append("").append(failMessages[kickResultIndex]).toString(), 120,
                                    goalPanelY + textOffsetY + lineSpacing, 17, true);
                            userKickResults[userKick] = 2;
                        } else if (kickerSide == 1 && keeperSide == 0) {
                            opponentKickResults[opponentKick] = 2;
                            drawPanel(graphics);
                            GameCanvas.fonts[3].drawString(graphics, "SAVED", 120, goalPanelY + textOffsetY, 17, true);
                            GameCanvas.fonts[1].drawString(graphics, new StringBuffer().append("").append(saveMessages[kickResultIndex]).toString(), 120,
                                    goalPanelY + textOffsetY + lineSpacing, 17, true);
                            if (resultFrame == 2) {
                                scoreChanged = true;
                                gameScore += saveScores[scoreLevel];
                                System.out.println(new StringBuffer().append("\n\n g_iGameSavedScore ").append(gameScore)
                                        .toString());
                            }
                        }
                    } else {
                        graphics.setClip(0, 0, 240, 320);
                        if (kickerSide == 0 && keeperSide == 1) {
                            userKickResults[userKick] = 1;
                            drawPanel(graphics);
                            GameCanvas.fonts[3].drawString(graphics, "GOAL", 120, goalPanelY + textOffsetY, 17, true);
                            GameCanvas.fonts[1].drawString(graphics, new StringBuffer().append("").append(goalMessages[kickResultIndex]).toString(), 120,
                                    goalPanelY + textOffsetY + lineSpacing, 17, true);
                            if (resultFrame == 2) {
                                scoreChanged = true;
                                gameScore += goalScores[scoreLevel];
                                System.out.println(new StringBuffer().append("\n\n g_iGamescore ").append(gameScore).toString());
                            }
                        } else if (kickerSide == 1 && keeperSide == 0) {
                            drawPanel(graphics);
                            GameCanvas.fonts[3].drawString(graphics, "GOAL", 120, goalPanelY + textOffsetY, 17, true);
                            GameCanvas.fonts[1].drawString(graphics, new StringBuffer().append("").append(failMessages[kickResultIndex]).toString(), 120,
                                    goalPanelY + textOffsetY + lineSpacing, 17, true);
                            opponentKickResults[opponentKick] = 1;
                            if (resultFrame == 2) {}
                        }
                    }
                }
            } else {
                graphics.setClip(0, 0, 240, 320);
                if (kickerSide == 0 && keeperSide == 1) {
                    drawPanel(graphics);
                    GameCanvas.fonts[3].drawString(graphics, "MISSED", 120, goalPanelY + textOffsetY, 17, true);
                    GameCanvas.fonts[1].drawString(graphics, new StringBuffer().append("").append(failMessages[kickResultIndex]).toString(), 120, goalPanelY + textOffsetY + lineSpacing, 17,
                            true);
                    userKickResults[userKick] = 3;
                } else if (kickerSide == 1 && keeperSide == 0) {
                    drawPanel(graphics);
                    GameCanvas.fonts[3].drawString(graphics, "MISSED", 120, goalPanelY + textOffsetY, 17, true);
                    // An opponent miss shows no message line, unlike a user miss.
                    opponentKickResults[opponentKick] = 3;
                }
            }
        } else if (resultFrame >= matchResultStartFrame && opponentKick == 4) {
            graphics.setColor(0, 0, 0);
            graphics.setFont(Font.getFont(0, 1, 16));
            if (userPoints > opponentPoints) {
                // This branch is taken when the last opponent in the list has been beaten and
                // gameLevel is at most opponents.size() + 1.
                if (opponentKick == 4 && userPoints > opponentPoints && currentOpponent >= opponents.size() - 1 && gameLevel <= opponents.size() + 1) {
                    // The next character can be unlocked only while one remains. With eight
                    // images, unlockedCharacters must be below 7.
                    if (unlockedCharacters + 1 < characterImages.length) {
                        // This keeps the unlock screen up for 240 frames: 61 + 240 = 301.
                        resultEndFrame = 240 + matchResultStartFrame;
                        graphics.setClip(0, 0, 240, 320);
                        graphics.setColor(0);
                        graphics.fillRect(0, 0, 240, 320);
                        GameCanvas.fonts[3].drawString(graphics, "JOMBA JOMBA !!! YOU BEAT", 120, unlockTextY, 17, true);
                        GameCanvas.fonts[3].drawString(graphics, "ALL OPPONENTS", 120, unlockTextY + unlockLineHeight, 17, true);
                        GameCanvas.fonts[3].drawString(graphics, "CONGO!! YOU HAVE UNLOCKED ", 120, unlockTextY + 3 * unlockLineHeight, 17, true);
                        // The next character's image is drawn five text lines below the heading.
                        graphics.drawImage(characterImages[unlockedCharacters + 1], 120, unlockTextY + 5 * unlockLineHeight, 17);
                        GameCanvas.fonts[3].drawString(graphics, "YOU CAN NOW SELECT HIM", 120, unlockTextY + 8 * unlockLineHeight, 17, true);
                        GameCanvas.fonts[3].drawString(graphics, "TO SETUP UP A", 120, unlockTextY + 9 * unlockLineHeight, 17, true);
                        GameCanvas.fonts[3].drawString(graphics, "HIGHER TOP SCORE.", 120, unlockTextY + 10 * unlockLineHeight, 17, true);
                    } else {
                        // This sets the end frame to 45, which is already passed (the frame is at
                        // least 61), so the state moves on in this same call.
                        resultEndFrame = 5 + resultDisplayFrames;
                        System.out.println("\n\n YOU WIN \n\n");
                    }
                    matchOver = true;
                    matchRunning = false;
                } else {
                    graphics.setClip(0, 0, 240, 320);
                    drawResultPanel(graphics);
                    GameCanvas.fonts[3].drawString(graphics, "CONGO!!! YOU WIN", 120, resultPanelY + textOffsetY, 17, true);
                    GameCanvas.fonts[3].drawString(graphics, "PROCEED TO THE NEXT MATCH ...", 120, resultPanelY + textOffsetY + lineSpacing, 17, true);
                    matchOver = true;
                    matchRunning = false;
                }
            } else if (userPoints < opponentPoints) {
                drawResultPanel(graphics);
                GameCanvas.fonts[3].drawString(graphics, "YOU LOSE", 120, resultPanelY + textOffsetY + lineSpacing, 17, true);
                matchOver = true;
                matchRunning = false;
            } else {
                drawResultPanel(graphics);
                GameCanvas.fonts[3].drawString(graphics, "RE-MATCH", 120, resultPanelY + textOffsetY + lineSpacing, 17, true);
                matchOver = true;
                matchRunning = false;
            }
        }
        if (resultFrame >= resultEndFrame) {
            if (opponentKick == 4 && userPoints > opponentPoints) {
                // There are still opponents left at this level, so the next one is played and the
                // progress is saved.
                if (currentOpponent < opponents.size() - 1) {
                    currentOpponent++;
                    System.out.println("\n\nRMS SAVE :- g_iCurrentOpponent++;\n\n");
                    GameCanvas.recordStore.save();
                    System.out.println("\n\n=========================\n");
                    System.out.println(new StringBuffer().append("g_iCurrentOpponent= ").append(currentOpponent).toString());
                    System.out.println("\n=========================\n\n\n");
                    // Beating into opponent index 2, 4 or 6 starts a bonus round instead of state
                    // 20. keeperSide 2 matches neither kick pairing above.
                    if (currentOpponent != 2 && currentOpponent != 4 && currentOpponent != 6) {
                        setState(20);
                    } else {
                        bonusRoundPending = true;
                        kickerSide = 0;
                        keeperSide = 2;
                    }
                } else if (gameLevel == opponents.size() + 1) {
                    currentOpponent = 0;
                    GameCanvas.recordStore.save();
                    System.out.println("\n\nRMS SAVE :- g_iCurrentOpponent=0;\n\n");
                    // The kick counters go back to -1, one before the first array slot.
                    userKick = -1;
                    opponentKick = -1;
                    opponentPoints = 0;
                    userPoints = 0;
                    kickCounter = 0;
                    // userKickResults.length bounds both arrays, so opponentKickResults must stay
                    // the same length.
                    for (int i = 0; i < userKickResults.length; i++) {
                        userKickResults[i] = 0;
                        opponentKickResults[i] = 0;
                    }
                    if (matchRecords.size() != 0) {
                        matchRecords.removeAllElements();
                    }
                    setState(8);
                } else if (gameLevel <= opponents.size()) {
                    currentOpponent = 0;
                    gameLevel++;
                    setGameLevel(gameLevel);
                    unlockedCharacters++;
                    System.out.println(new StringBuffer().append("\n\n\n g_iGamelevel ").append(gameLevel).append("\n\n\n")
                            .toString());
                    currentUser = unlockedCharacters;
                    System.out.println("\n\nRMS SAVE :- g_iCurrentOpponent,g_iGamelevel,g_iTotalNoOfUnlockedCharacter,g_iCurrentUser\n\n");
                    GameCanvas.recordStore.save();
                    bonusLevel = 0;
                    System.out.println("\n\nRMS SAVE :- g_iBonusLevel=0;\n\n");
                    GameCanvas.recordStore.save();
                    setState(14);
                }
            } else if (opponentKick == 4 && userPoints < opponentPoints) {
                userKick = -1;
                opponentKick = -1;
                opponentPoints = 0;
                userPoints = 0;
                kickCounter = 0;
                for (int i = 0; i < userKickResults.length; i++) {
                    userKickResults[i] = 0;
                    opponentKickResults[i] = 0;
                }
                if (matchRecords.size() != 0) {
                    matchRecords.removeAllElements();
                }
                setState(6);
            } else if (opponentKick == 4 && userPoints == opponentPoints) {
                userKick = -1;
                opponentKick = -1;
                opponentPoints = 0;
                userPoints = 0;
                kickCounter = 0;
                for (int i = 0; i < userKickResults.length; i++) {
                    userKickResults[i] = 0;
                    opponentKickResults[i] = 0;
                }
                setState(20);
            }
            // Resetting resultFrame to 0 makes the next kick start again at frame 1, where a new
            // message is picked.
            resultShowing = false;
            resultFrame = 0;
            swapGameState();
        }
    }
}
