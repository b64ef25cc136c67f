import java.util.Vector;
import javax.microedition.lcdui.Image;
import com.motionstudio.AnimationData;

/**
 * Match screen state, kept in static fields. update() advances it by one step per call, chosen by
 * screenState.
 */
final class GameScreen {
	static int selectedLevel;

	static int screenState;
	static int loadProgress;
	static int menuIndex = 0;
	static int totalScore = 0;
	protected static boolean reloadPending;
	/**
	 * Order matters: state 4 in update() acts on the index into this array. Index 0 resumes, 1
	 * starts a new game, and 2 to 4 leave for other screens.
	 */
	private static String[] menuLabels = { "RESUME", "NEW GAME", "CONTROLS", "ABOUT", "EXIT" };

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
	static Image arrowsImage;
	static Image bushImage;
	static Image postImage;
	static Image rockImage;
	static Image tree2Image;
	static Image adBannerImage;
	static Image ingameBannerImage;
	static Image watermelonImage;
	static Image keeperImage;
	static Image time100Image;
	static Image angleImage;
	static Image power100Image;
	static Image bannerImage;
	static Image markerImage;
	static Image hitMarkerImage;
	static Image lockImage;
	static Image[] characterImages = new Image[8];
	static Image flyingDinoImage;

	static boolean navigatingAway;
	static boolean aimPending;
	static boolean powerLocked;
	static boolean demoPaused;
	static boolean freshStart;
	static boolean aimMovingRight;
	static boolean kickBlocked;
	static boolean demoSoundOff;
	static boolean aimActive;
	static boolean demoStopRequested;
	static boolean ballInPlay;
	static boolean shotChosen;
	static boolean canKick;
	static boolean bonusShown;
	static boolean kickInTime;
	static boolean opponent1Entering;
	static boolean dialogOpen;
	static boolean makkadRising;
	static boolean makkadHold;
	static boolean makkadFalling;
	static boolean bannerRising;
	static boolean bannerFalling;
	static boolean matchLoaded;
	static boolean spareFlag;
	static boolean gameStarted;
	static boolean anglePending;
	static boolean demoFinished;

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

	static int keeperY;

	static int menuCursor;
	static int diveSpeed;
	static int basePower;
	static int menuHeight;
	static int shotPower;
	static int kickFrame;
	static int selectedShot;
	static int correctShotIndex;
	static int player2Count;
	static int targetFrame;
	static int kickTimer;
	static int frameCounter;
	static int missLimit;
	static int deflectedShot;
	static int rangeMax;
	static int rangeMin;
	static int correctKickType;
	static int wrongKickCount;
	static int birdCount;
	static int frogTimer;
	static int frogStep;
	static int missedCount;
	static int pendingSpawn;
	static int opponentPoints;
	static int roundsPlayed;
	static int makkadY;
	static int makkadHoldTimer;
	static int makkadRise;
	static int makkadLowY;
	static int chooseCharacterIndex;
	static int endFrame;
	static int delayLimit;
	static int calculatedShot;
	static int levelIndex;
	static int opponentKicks;
	static int kickIndex;
	static int battingSide;
	static int fieldingSide;
	static int userCharacter;
	static int opponentCharacter;
	static int animFrame;
	static int arrowX;
	static int goalFrame;
	static int textTimer;
	static int textLength;
	static int textScroll;
	static int maxCharacterIndex;
	static int bonusLevel;

	FixedPoint fixedPointAccum = new FixedPoint(0L, 0L);
	FixedPoint fixedPointTemp = new FixedPoint(0L, 0L);

	/**
	 * Row 0 holds cos(angle) and row 1 holds sin(-angle), both times 1000, for whole degrees 0 to
	 * 360. Loading step 3 fills it.
	 */
	int[][] aimTable = new int[2][361];

	static int aimAngle;

	/**
	 * One entry per kick of a five-kick round. State 20 zeroes both arrays when it resets a match.
	 */
	static int[] leftMarks = { 0, 0, 0, 0, 0 };
	static int[] opponentResults = { 0, 0, 0, 0, 0 };

	AnimationData flyingDinoAnim;
	AnimationData watermelonAnim;

	static Vector descriptionLines;
	static int backSlot;
	static byte currentLine;
	static int charIndex;
	public static boolean exitAllowed;
	static StringBuffer logBuffer;
	static int currentUser;
	static String[] playerAges;
	public static GameOverScene dinoSprite;
	public static GameOverScene dinoShadow;
	public static boolean bonusHalt;
	int dinoHitCounter = 0;
	boolean ticking;
	int[] ballLimits = new int[12];
	public static SpriteScene[] enemies;
	public static SpriteScene goalSprite;
	boolean needSpiderLayout = true;
	boolean active = true;
	public static HelpScene[] birdSprites;
	public static HelpScene[] hopperSprites;
	/**
	 * Start positions that the bonus level 2 reset in state 20 puts the birds and hoppers back to.
	 */
	int[] birdX = { 255, 280, -40, -91 };
	int[] birdY = { 233, 233, 233, 233 };
	int[] tortoiseX = { -70, -40, -90, -70, 260, -50, -30, -60, 290 };
	int[] tortoiseY = { 233, 233, 233, 267, 267, 267, 293, 293, 293 };
	int bonusValue;
	static boolean forceFirstShot;
	static boolean demoAlternate;
	static int roundCounter;
	static int ballStartOffset;
	static int ballStartX;
	static boolean ballInFlight;
	static int delayFrames;
	static int demoKickTimer;
	GameHost canvas;

	public static byte demoMode;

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

						if (cloudImage == null)
							cloudImage = Image.createImage("/house2_6.png");

						if (bgGrassImage == null)
							bgGrassImage = Image.createImage("/bg_grass_7.png");

						if (hudRightImage == null)
							hudRightImage = Image
									.createImage("/middle_grass_8.png");

						if (bottomBarImage == null)
							bottomBarImage = Image
									.createImage("/front_grass_9.png");

						if (bushImage == null)
							bushImage = Image.createImage("/rock1.png");

						if (postImage == null)
							postImage = Image.createImage("/rock2.png");

						if (rockImage == null)
							rockImage = Image.createImage("/tree1.png");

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
						if (keeperImage == null)
							keeperImage = Image.createImage("/time.png");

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
							fixedPointTemp = FixedPoint.round(FixedPoint.sin(
									FixedPoint.toRadians(new FixedPoint(-i))).multiply(1000L));
							aimTable[1][i] = Integer.parseInt(fixedPointTemp
									.toString());
							fixedPointTemp = FixedPoint.round(FixedPoint.cos(
									FixedPoint.toRadians(new FixedPoint(i))).multiply(1000L));
							aimTable[0][i] = Integer.parseInt(fixedPointTemp
									.toString());
							fixedPointAccum = null;
							fixedPointTemp = null;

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
						markerImage = Image.createImage("/right.png");
						hitMarkerImage = Image.createImage("/wrong.png");
						if (characterImages[0] == null) {
							for (int i = 0; i < characterImages.length; i++) {
								characterImages[i] = Image
										.createImage("/op_walk0" + (i + 1)
												+ ".png");

							}
						}

						break;

					case 7:

						recolorSkyTiles();

						break;

					case 16:

						// Reached once, at step 16. It marks the images loaded. A saved level
						// above 0 goes straight to state 15 with that level; otherwise level 1 is
						// set and state 14 follows.
						initializeAllVariables2();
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

					initializeAllVariables2();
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
			if ((GameHost.keyStates & 0x404) != 0) {
				selectedLevel--;
				if (selectedLevel < 1) {
					selectedLevel = PenaltyKicksCanvas.savedLevel;
				}

			} else if ((GameHost.keyStates & 0x900) != 0) {
				selectedLevel++;

				if (selectedLevel > PenaltyKicksCanvas.savedLevel) {
					selectedLevel = 1;
				}
			}

			if ((GameHost.keyStates & 0x4020) != 0) {
				return;
			}
			break;

		case 2:
			if ((GameHost.keyStates & 0x4020) != 0) {
				setState(20);

				return;
			}
			break;

		case 3:
			if ((GameHost.keyStates & 0x10000) != 0) {
				setState(4);
			}

			// Opponent-kick half: battingSide 0 with fieldingSide 1. The user half below uses 1
			// and 0, and the demo in state 15 uses 0 with 3, so at most one of these runs per
			// call.
			if (battingSide == 0 && fieldingSide == 1 && opponentKicks < 5) {
				kickTimer++;
				// The first counted frame of a kick sets up the kicker's entry and frame 35 arms
				// the aim. opponentKicks never goes above 5.
				if (kickTimer == 1) {
					if (opponentCharacter == 5 || opponentCharacter == 8) {
						if (opponentCharacter == 5) {
							arrowX = -40;
							arrowSprite.setPosition(arrowX, 100);
							opponentSprite.setX(arrowX);
							opponentSprite.setAnimation(23);
						} else if (opponentCharacter == 8) {
							makkadRising = true;
							makkadY = 104;
							makkadRise = 0;
							opponentSprite.setY(makkadY);
							opponentSprite.setAnimation(43);
						}

					} else {

						opponentSprite.setAnimation(0);
					}
					// With character 4 on the user side, its three keeper sprites restart at
					// animation 100 on every opponent kick.
					if (userCharacter == 4) {
						frogSpriteA.setAnimation(100);
						player2Sprite.setAnimation(100);
						frogSpriteB.setAnimation(100);
					}
					if (opponentKicks < 5) {
						opponentKicks++;
					}
					System.out.println("g_iNoOfUserKick " + opponentKicks);
					// With the basePower of 330 set by a new game, this is 339.
					shotPower = basePower + 9;
					kickFrame = 0;

				} else if (kickTimer == 35) {
					anglePending = false;
					demoStopRequested = false;
					aimPending = true;
					menuCursor = 0;
					selectedShot = -1;
					aimAngle = 360;
					shotPower = basePower + 9;
					System.out.println("Randomly selected Angle " + aimAngle
							+ "\t Power= " + shotPower);
					deflectedShot = 0;
					ballInPlay = false;
					kickInTime = false;
				}
				// Character 5 enters from x -40 in steps of 5, so x changes parity every frame and
				// the arrow switches between y 80 and 100. At x 115 the kicker switches to
				// animation 0 and is then held near x 120 while arrowX runs on to 355.
				if (opponentCharacter == 5) {
					if (arrowX < 355) {
						arrowX += 5;
					}
					if (arrowX <= 115) {
						if (arrowX % 2 == 0) {
							arrowSprite.setPosition(arrowX, 80);
						} else {
							arrowSprite.setPosition(arrowX, 100);
						}
						opponentSprite.setPosition(arrowX, 250);
						if (arrowX == 115) {
							opponentSprite.setAnimation(0);

						}
					} else {
						if (opponentSprite.getAnimation() == 0
								&& opponentSprite.getFrame() <= 2) {
							opponentSprite.setPosition(120, 243);
						} else if (opponentSprite.getAnimation() == 0
								&& opponentSprite.getFrame() > 2) {
							opponentSprite.setPosition(120, 233);
						}
					}
				} else if (opponentCharacter == 8) {
					// y goes from 104 to 233 in steps of 5 and is clamped on the 26th step, since
					// 104 + 26 * 5 = 234. It holds for 20 frames, then drops by a growing step of
					// 11, 22, 33 and so on (233, 222, 200, 167) until it reaches makkadLowY. After
					// that y is reset to 104 and the sprite returns to 233 with animation 0.
					if (makkadY < 233 && makkadRising) {
						makkadY += 5;
						if (makkadY >= 233) {
							makkadY = 233;
							makkadRising = false;
							makkadHold = true;
						}

					} else if (makkadHold) {
						makkadY = 233;
						makkadHoldTimer++;
						if (makkadHoldTimer == 20) {
							makkadHoldTimer = 0;
							makkadHold = false;
							makkadFalling = true;
						}
					} else if (makkadFalling && makkadY >= makkadLowY) {
						makkadRise += 11;
						makkadY -= makkadRise;

						if (makkadY <= makkadLowY) {
							makkadY = 104;
							makkadRising = false;
							makkadHold = false;
							makkadFalling = false;
							opponentSprite.setY(233);
							opponentSprite.setAnimation(0);
						}
						System.out.println("g_iMakkadmanY= " + makkadY
								+ "\t g_iMakkadmanTempUp= " + makkadRise);

					}

					if (makkadRising || makkadFalling || makkadHold) {
						opponentSprite.setY(makkadY);

					} else {
						opponentSprite.setY(233);
					}

				}
				if (opponentCharacter == 5) {
					arrowSprite.setPosition(arrowX, 100);
				}

				// The select keys start the opponent's shot once per kick, and only when the aim
				// is not pending and kicks are not blocked.
				if ((GameHost.keyStates & 0x4020) != 0) {
					if (!demoStopRequested && !aimPending && !kickBlocked) {
						demoStopRequested = true;
						demoSoundOff = true;
						selectedShot = calculateShot();
						aimActive = false;
						powerLocked = false;

					}
				}

			} else if (battingSide == 1 && fieldingSide == 0 && kickIndex < 5) {
				// User half, paced by player2Count. Count 1 sets up the kicker, 20 arms the aim
				// and 40 draws the kind of kick.
				player2Count++;
				if (player2Count == 1) {
					ballInPlay = false;
					canKick = false;

					if (userCharacter == 5 || userCharacter == 8) {
						if (userCharacter == 5) {
							arrowX = -40;
							arrowSprite.setPosition(arrowX, 100);
							player2Sprite.setX(arrowX);
							player2Sprite.setAnimation(23);
						} else if (userCharacter == 8) {
							makkadRising = true;
							makkadY = 104;
							makkadRise = 0;
							player2Sprite.setY(makkadY);
							player2Sprite.setAnimation(43);
						}

					} else {

						player2Sprite.setAnimation(0);
					}
					if (opponentCharacter == 4) {
						leftKeeper.setAnimation(100);
						opponentSprite.setAnimation(100);
						farKeeper.setAnimation(100);
					}
					if (kickIndex < 5) {
						kickIndex++;
					}
					shotPower = basePower + 9;
					kickFrame = 0;
				}
				if (userCharacter == 5) {
					if (arrowX < 355) {
						arrowX += 5;
					}
					if (arrowX <= 115) {
						if (arrowX % 2 == 0) {
							arrowSprite.setPosition(arrowX, 80);
						} else {
							arrowSprite.setPosition(arrowX, 100);
						}
						player2Sprite.setPosition(arrowX, 250);
						if (arrowX == 115) {
							player2Sprite.setAnimation(0);

						}
					} else {
						if (player2Sprite.getAnimation() == 0
								&& player2Sprite.getFrame() <= 2) {
							player2Sprite.setPosition(120, 243);
						} else if (player2Sprite.getAnimation() == 0
								&& player2Sprite.getFrame() > 2) {
							player2Sprite.setPosition(120, 233);
						}
					}
				} else if (userCharacter == 8) {
					if (makkadY < 233 && makkadRising) {
						makkadY += 5;
						if (makkadY >= 233) {
							makkadY = 233;
							makkadRising = false;
							makkadHold = true;
						}

					} else if (makkadHold) {
						makkadY = 233;
						makkadHoldTimer++;
						if (makkadHoldTimer == 20) {
							makkadHoldTimer = 0;
							makkadHold = false;
							makkadFalling = true;
						}
					} else if (makkadFalling && makkadY >= makkadLowY) {
						makkadRise += 11;
						makkadY -= makkadRise;

						if (makkadY <= makkadLowY) {
							makkadY = 104;
							makkadRising = false;
							makkadHold = false;
							makkadFalling = false;
							player2Sprite.setY(233);
							player2Sprite.setAnimation(0);
						}
					}

					if (makkadRising || makkadFalling || makkadHold) {
						player2Sprite.setY(makkadY);
					} else {
						player2Sprite.setY(233);
					}
				}
				if (userCharacter == 5) {
					arrowSprite.setPosition(arrowX, 100);
				}
				if (player2Count == 20) {
					missedCount = 0;
					ballInPlay = false;
					shotChosen = false;
					canKick = false;

					aimPending = true;
					menuCursor = 0;
					selectedShot = -1;
					targetFrame = -1;
					deflectedShot = 0;
					kickInTime = false;
					aimAngle = 360;
					// This is 27 more than the opponent side; with basePower 330 it is 366.
					shotPower = basePower + 9 + 9 * 3;
					System.out.println("Randomly selected Angle " + aimAngle
							+ "\t Power= " + shotPower);
				} else if (player2Count == 40) {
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
				// A shot is picked once, while menuCursor is between half of targetFrame and
				// targetFrame inclusive; targetFrame 30 gives cursor 15 to 30. Between counts 20
				// and 40 targetFrame is -1, and -1 >> 1 is still -1, so the window holds only -1
				// and no pick happens.
				if (!(menuCursor < targetFrame >> 1 || menuCursor > targetFrame)
						&& !shotChosen) {
					System.out.println("" + isInAimZone(aimAngle, shotPower));

					// Kick types 1 to 3 wait for an aim inside the zone and types 4 and 5 for one
					// outside it. shotChosen keeps the pick to one per kick.
					if (correctKickType >= 1 && correctKickType <= 3) {
						if (isInAimZone(aimAngle, shotPower)) {
							shotChosen = true;
							aimActive = false;
							powerLocked = false;

							correctShotIndex = calculateShot();
							System.out
									.println("Correct g_iRndSelectedWatermelonShot = "
											+ correctShotIndex);
						}
					} else {
						if (!isInAimZone(aimAngle, shotPower)) {
							shotChosen = true;
							aimActive = false;
							powerLocked = false;

							correctShotIndex = calculateShot();
							System.out
									.println("Wrong g_iRndSelectedWatermelonShot = "
											+ correctShotIndex);
						}
					}

				} else if (shotChosen) {
					// After the pick, frameCounter grows each frame, and past missLimit
					// demoSoundOff is set.
					frameCounter++;
					if (frameCounter > missLimit) {
						demoSoundOff = true;
					}
				}
				// The key bits 2, 4, 8, 0x10, 0x20, 0x40, 0x80, 0x100 and 0x200 set deflectedShot
				// 1 to 9 in that order. ballInPlay lets only the first press of a kick count, and
				// canKick must already be true.
				if ((GameHost.keyStates & 2) != 0) {
					if (!ballInPlay && canKick) {
						ballInPlay = true;
						deflectedShot = 1;
						// Characters 1 and 5 to 8 play no dive of their own for calculatedShot 7
						// here. The block after the key checks plays animation 9 for that shot at
						// a fixed backdrop frame.
						if (userCharacter == 1 && calculatedShot != 7) {
							player2Sprite.setAnimation(2);
						} else if (userCharacter == 2) {
							player2Sprite.setAnimation(2);

						} else if (userCharacter == 3) {
							player2Sprite.setAnimation(2);

						} else if (userCharacter == 6 && calculatedShot != 7) {
							player2Sprite.setAnimation(2);

						} else if (userCharacter == 7 && calculatedShot != 7) {
							player2Sprite.setAnimation(2);

						} else if (userCharacter == 8 && calculatedShot != 7) {

							player2Sprite.setAnimation(2);

						} else if (userCharacter == 4) {

							// Character 4 splits the dives over three sprites: frogSpriteA takes
							// deflectedShot 1, 4 and 7, player2Sprite takes 2, 5 and 8, and
							// frogSpriteB takes 3, 6 and 9. Each is placed at 120,233 before its
							// animation starts.
							frogSpriteA.setPosition(120, 233);
							frogSpriteA.setAnimation(2);

						} else if (userCharacter == 5 && calculatedShot != 7) {

							player2Sprite.setAnimation(2);
						}

						// kickInTime becomes true only when the backdrop is not on animation 20
						// and its frame is within rangeMin to rangeMax. An early press or
						// animation 20 clears it, and a press after rangeMax leaves it unchanged.
						if (!(backdrop.getAnimation() == 20 || backdrop
								.getFrame() <= rangeMin - 1)) {
							if (!(backdrop.getAnimation() == 20)
								&& backdrop.getFrame() >= rangeMin
								&& backdrop.getFrame() <= rangeMax) {
								kickInTime = true;
							}
						} else {
							kickInTime = false;
						}
						System.out.println("");
						System.out.println("Kick @ " + backdrop.getFrame());
						System.out.println("");
					}

				} else if ((GameHost.keyStates & 4) != 0) {
					if (!ballInPlay && canKick) {
						ballInPlay = true;
						deflectedShot = 2;
						if (userCharacter == 1 && calculatedShot != 7) {
							player2Sprite.setAnimation(3);
						} else if (userCharacter == 2) {
							player2Sprite.setAnimation(3);
						} else if (userCharacter == 3 && calculatedShot != 13) {
							player2Sprite.setAnimation(3);
						} else if (userCharacter == 6 && calculatedShot != 7) {
							player2Sprite.setAnimation(3);
						} else if (userCharacter == 7 && calculatedShot != 7) {
							player2Sprite.setAnimation(3);
						} else if (userCharacter == 8 && calculatedShot != 7) {
							player2Sprite.setAnimation(3);
						} else if (userCharacter == 4) {

							player2Sprite.setPosition(120, 233);
							player2Sprite.setAnimation(3);

						} else if (userCharacter == 5 && calculatedShot != 7) {
							player2Sprite.setAnimation(3);
						}
						if (!(backdrop.getAnimation() == 20 || backdrop
								.getFrame() <= rangeMin - 1)) {
							if (!(backdrop.getAnimation() == 20)
								&& backdrop.getFrame() >= rangeMin
								&& backdrop.getFrame() <= rangeMax) {
								kickInTime = true;
							}
						} else {
							kickInTime = false;
						}
						System.out.println("");
						System.out.println("Kick @ " + backdrop.getFrame());
						System.out.println("");
					}
				} else if ((GameHost.keyStates & 8) != 0) {
					if (!ballInPlay && canKick) {
						ballInPlay = true;
						deflectedShot = 3;
						if (userCharacter == 1 && calculatedShot != 7) {
							player2Sprite.setAnimation(4);
						} else if (userCharacter == 2) {
							player2Sprite.setAnimation(4);
						} else if (userCharacter == 3) {
							player2Sprite.setAnimation(4);
						} else if (userCharacter == 6 && calculatedShot != 7) {
							player2Sprite.setAnimation(4);
						} else if (userCharacter == 7 && calculatedShot != 7) {
							player2Sprite.setAnimation(4);
						} else if (userCharacter == 8 && calculatedShot != 7) {
							player2Sprite.setAnimation(4);
						} else if (userCharacter == 4) {
							frogSpriteB.setPosition(120, 233);
							frogSpriteB.setAnimation(4);

						} else if (userCharacter == 5 && calculatedShot != 7) {
							player2Sprite.setAnimation(4);
						}
						if (!(backdrop.getAnimation() == 20 || backdrop
								.getFrame() <= rangeMin - 1)) {
							if (!(backdrop.getAnimation() == 20)
								&& backdrop.getFrame() >= rangeMin
								&& backdrop.getFrame() <= rangeMax) {
								kickInTime = true;
							}
						} else {
							kickInTime = false;
						}
						System.out.println("");
						System.out.println("Kick @ " + backdrop.getFrame());
						System.out.println("");
					}
				} else if ((GameHost.keyStates & 0x10) != 0) {
					if (!ballInPlay && canKick) {
						ballInPlay = true;
						deflectedShot = 4;
						if (userCharacter == 1 && calculatedShot != 7) {
							player2Sprite.setAnimation(5);
						} else if (userCharacter == 2) {
							player2Sprite.setAnimation(5);
						} else if (userCharacter == 3) {
							player2Sprite.setAnimation(5);
						} else if (userCharacter == 6 && calculatedShot != 7) {
							player2Sprite.setAnimation(5);
						} else if (userCharacter == 7 && calculatedShot != 7) {
							player2Sprite.setAnimation(5);
						} else if (userCharacter == 8 && calculatedShot != 7) {
							player2Sprite.setAnimation(5);
						} else if (userCharacter == 4) {

							frogSpriteA.setPosition(120, 233);
							frogSpriteA.setAnimation(5);

						} else if (userCharacter == 5 && calculatedShot != 7) {
							player2Sprite.setAnimation(5);
						}
						if (!(backdrop.getAnimation() == 20 || backdrop
								.getFrame() <= rangeMin - 1)) {
							if (!(backdrop.getAnimation() == 20)
								&& backdrop.getFrame() >= rangeMin
								&& backdrop.getFrame() <= rangeMax) {
								kickInTime = true;
							}
						} else {
							kickInTime = false;
						}
						System.out.println("");
						System.out.println("Kick @ " + backdrop.getFrame());
						System.out.println("");
					}
				} else if ((GameHost.keyStates & 0x20) != 0) {
					if (!ballInPlay && canKick) {
						ballInPlay = true;
						deflectedShot = 5;
						if (userCharacter == 1 && calculatedShot != 7) {
							player2Sprite.setAnimation(6);
						} else if (userCharacter == 2) {
							player2Sprite.setAnimation(6);
						} else if (userCharacter == 3) {
							player2Sprite.setAnimation(6);
						} else if (userCharacter == 6 && calculatedShot != 7) {
							player2Sprite.setAnimation(6);
						} else if (userCharacter == 7 && calculatedShot != 7) {
							player2Sprite.setAnimation(6);
						} else if (userCharacter == 8 && calculatedShot != 7) {
							player2Sprite.setAnimation(6);
						} else if (userCharacter == 4) {

							player2Sprite.setPosition(120, 233);
							player2Sprite.setAnimation(6);

						} else if (userCharacter == 5 && calculatedShot != 7) {
							player2Sprite.setAnimation(6);
						}
						if (!(backdrop.getAnimation() == 20 || backdrop
								.getFrame() <= rangeMin - 1)) {
							if (!(backdrop.getAnimation() == 20)
								&& backdrop.getFrame() >= rangeMin
								&& backdrop.getFrame() <= rangeMax) {
								kickInTime = true;
							}
						} else {
							kickInTime = false;
						}
						System.out.println("");
						System.out.println("Kick @ " + backdrop.getFrame());
						System.out.println("");
					}
				} else if ((GameHost.keyStates & 0x40) != 0) {
					if (!ballInPlay && canKick) {
						ballInPlay = true;
						deflectedShot = 6;
						if (userCharacter == 1 && calculatedShot != 7) {
							player2Sprite.setAnimation(7);
						} else if (userCharacter == 2) {
							player2Sprite.setAnimation(7);
						} else if (userCharacter == 3) {
							player2Sprite.setAnimation(7);

						} else if (userCharacter == 6 && calculatedShot != 7) {
							player2Sprite.setAnimation(7);
						} else if (userCharacter == 7 && calculatedShot != 7) {
							player2Sprite.setAnimation(7);
						} else if (userCharacter == 8 && calculatedShot != 7) {
							player2Sprite.setAnimation(7);
						} else if (userCharacter == 4) {

							frogSpriteB.setPosition(120, 233);
							frogSpriteB.setAnimation(7);

						} else if (userCharacter == 5 && calculatedShot != 7) {
							player2Sprite.setAnimation(7);
						}
						if (!(backdrop.getAnimation() == 20 || backdrop
								.getFrame() <= rangeMin - 1)) {
							if (!(backdrop.getAnimation() == 20)
								&& backdrop.getFrame() >= rangeMin
								&& backdrop.getFrame() <= rangeMax) {
								kickInTime = true;
							}
						} else {
							kickInTime = false;
						}
						System.out.println("");
						System.out.println("Kick @ " + backdrop.getFrame());
						System.out.println("");
					}
				} else if ((GameHost.keyStates & 0x80) != 0) {
					if (!ballInPlay && canKick) {
						ballInPlay = true;
						deflectedShot = 7;
						if (userCharacter == 1 && calculatedShot != 7) {
							player2Sprite.setAnimation(8);
						} else if (userCharacter == 2) {
							player2Sprite.setAnimation(8);

						} else if (userCharacter == 3) {
							player2Sprite.setAnimation(8);

						} else if (userCharacter == 6 && calculatedShot != 7) {
							player2Sprite.setAnimation(8);

						} else if (userCharacter == 7 && calculatedShot != 7) {
							player2Sprite.setAnimation(8);

						} else if (userCharacter == 8 && calculatedShot != 7) {
							player2Sprite.setAnimation(8);

						} else if (userCharacter == 4) {

							frogSpriteA.setPosition(120, 233);
							frogSpriteA.setAnimation(8);

						} else if (userCharacter == 5 && calculatedShot != 7) {
							player2Sprite.setAnimation(8);
						}
						if (!(backdrop.getAnimation() == 20 || backdrop
								.getFrame() <= rangeMin - 1)) {
							if (!(backdrop.getAnimation() == 20)
								&& backdrop.getFrame() >= rangeMin
								&& backdrop.getFrame() <= rangeMax) {
								kickInTime = true;
							}
						} else {
							kickInTime = false;
						}
						System.out.println("");
						System.out.println("Kick @ " + backdrop.getFrame());
						System.out.println("");
					}
				} else if ((GameHost.keyStates & 0x100) != 0) {
					if (!ballInPlay && canKick) {
						ballInPlay = true;
						deflectedShot = 8;
						if (userCharacter == 2) {
							player2Sprite.setAnimation(9);

						} else if (userCharacter == 3) {
							player2Sprite.setAnimation(9);

						} else if (userCharacter == 6) {
							player2Sprite.setAnimation(9);

						} else if (userCharacter == 8) {
							player2Sprite.setAnimation(9);

						} else if (userCharacter == 4) {
							player2Sprite.setPosition(120, 233);
							player2Sprite.setAnimation(9);

						}
						if (!(backdrop.getAnimation() == 20 || backdrop
								.getFrame() <= rangeMin - 1)) {
							if (!(backdrop.getAnimation() == 20)
								&& backdrop.getFrame() >= rangeMin
								&& backdrop.getFrame() <= rangeMax) {
								kickInTime = true;
							}
						} else {
							kickInTime = false;
						}
						System.out.println("");
						System.out.println("Kick @ " + backdrop.getFrame());
						System.out.println("");
					}
				} else if ((GameHost.keyStates & 0x200) != 0) {
					if (!ballInPlay && canKick) {
						ballInPlay = true;
						deflectedShot = 9;
						if (userCharacter == 1 && calculatedShot != 7) {
							player2Sprite.setAnimation(10);

						} else if (userCharacter == 2) {
							player2Sprite.setAnimation(10);

						} else if (userCharacter == 3) {
							player2Sprite.setAnimation(10);

						} else if (userCharacter == 6 && calculatedShot != 7) {
							player2Sprite.setAnimation(10);

						} else if (userCharacter == 7 && calculatedShot != 7) {
							player2Sprite.setAnimation(10);

						} else if (userCharacter == 8 && calculatedShot != 7) {
							player2Sprite.setAnimation(9);

						} else if (userCharacter == 4) {
							frogSpriteB.setPosition(120, 233);
							frogSpriteB.setAnimation(10);
						} else if (userCharacter == 5 && calculatedShot != 7) {
							player2Sprite.setAnimation(10);
						}
						if (!(backdrop.getAnimation() == 20 || backdrop
								.getFrame() <= rangeMin - 1)) {
							if (!(backdrop.getAnimation() == 20)
								&& backdrop.getFrame() >= rangeMin
								&& backdrop.getFrame() <= rangeMax) {
								kickInTime = true;
							}
						} else {
							kickInTime = false;
						}
						System.out.println("");
						System.out.println("Kick @ " + backdrop.getFrame());
						System.out.println("");

					}
				}

				// Automatic dives: for these characters and shots the keeper dives at a fixed
				// backdrop frame (8, or 2 for character 6) and forces a matching deflectedShot
				// with kickInTime true. For characters 1 and 5 to 8 this happens even if a key was
				// pressed earlier in the kick.
				if (userCharacter == 1 && calculatedShot == 7
						&& backdrop.getFrame() == 8) {
					player2Sprite.setAnimation(9);
					deflectedShot = calculatedShot + 1;
					ballInPlay = true;
					kickInTime = true;
				} else if (userCharacter == 8 && calculatedShot == 7
						&& backdrop.getFrame() == 8) {
					player2Sprite.setAnimation(9);
					deflectedShot = calculatedShot + 1;
					ballInPlay = true;
					kickInTime = true;
				} else if (userCharacter == 7 && calculatedShot == 7
						&& backdrop.getFrame() == 8) {
					player2Sprite.setAnimation(9);
					deflectedShot = calculatedShot + 1;
					ballInPlay = true;
					kickInTime = true;
				} else if (userCharacter == 6 && calculatedShot == 7
						&& backdrop.getFrame() == 2) {
					player2Sprite.setAnimation(9);
					deflectedShot = calculatedShot + 1;
					ballInPlay = true;
					kickInTime = true;
				} else if (userCharacter == 5 && calculatedShot == 7
						&& backdrop.getFrame() == 8) {
					player2Sprite.setAnimation(9);
					deflectedShot = calculatedShot + 1;
					ballInPlay = true;
					kickInTime = true;
				} else if (userCharacter == 2 && calculatedShot == 4
						&& backdrop.getFrame() == 8 && !ballInPlay) {
					player2Sprite.setAnimation(6);
					deflectedShot = calculatedShot + 1;
					ballInPlay = true;
					kickInTime = true;
				} else if (userCharacter == 3 && calculatedShot == 13
						&& backdrop.getFrame() == 8) {
					// Character 3 gets no keeper animation for shot 13 here. The hit handling
					// further down moves characterSprite instead.
					deflectedShot = calculatedShot + 1;
					ballInPlay = true;
					kickInTime = true;
				} else if (userCharacter == 4 && calculatedShot == 6
						&& backdrop.getFrame() == 8 && !ballInPlay) {
					System.out.println("\n\n\n frog - SAVE. Shot 7");
					frogSpriteA.setPosition(120, 233);
					frogSpriteA.setAnimation(17);

					deflectedShot = calculatedShot + 1;
					ballInPlay = true;
					kickInTime = true;
				} else if (userCharacter == 4 && calculatedShot == 7
						&& backdrop.getFrame() == 8 && !ballInPlay) {
					System.out.println("\n\n\n frog - SAVE. Shot 8");
					player2Sprite.setPosition(120, 233);
					player2Sprite.setAnimation(18);
					deflectedShot = calculatedShot + 1;
					ballInPlay = true;
					kickInTime = true;
				} else if (userCharacter == 4 && calculatedShot == 8
						&& backdrop.getFrame() == 8 && !ballInPlay) {
					System.out.println("\n\n\n frog - SAVE. Shot 9");
					frogSpriteB.setPosition(120, 233);
					frogSpriteB.setAnimation(19);

					deflectedShot = calculatedShot + 1;
					ballInPlay = true;
					kickInTime = true;
				} else if (userCharacter == 4 && calculatedShot == 6
						&& backdrop.getFrame() == 8
						&& !(frogSpriteA.getAnimation() == 2 || frogSpriteA
								.getAnimation() == 5)) {

					// This second frog chain still saves after a press on another column. It does
					// not save if the column's sprite is already playing one of its other two
					// dives; for shot 6, frogSpriteA animations 2 and 5 are deflectedShot 1 and 4.
					System.out
							.println("\n\n\n frog - SAVE. Shot 7 - !1 and !4");
					frogSpriteA.setPosition(120, 233);
					frogSpriteA.setAnimation(17);

					deflectedShot = calculatedShot + 1;
					ballInPlay = true;
					kickInTime = true;
				} else if (userCharacter == 4 && calculatedShot == 7
						&& backdrop.getFrame() == 8
						&& !(player2Sprite.getAnimation() == 3 || player2Sprite
								.getAnimation() == 6)) {

					System.out
							.println("\n\n\n frog - SAVE. Shot 8 - !2 and !5");
					player2Sprite.setPosition(120, 233);
					player2Sprite.setAnimation(18);

					deflectedShot = calculatedShot + 1;
					ballInPlay = true;
					kickInTime = true;
				} else if (userCharacter == 4 && calculatedShot == 8
						&& backdrop.getFrame() == 8
						&& !(frogSpriteB.getAnimation() == 4 || frogSpriteB
								.getAnimation() == 7)) {
					System.out
							.println("\n\n\n frog - SAVE. Shot 9 - !3 and !6");
					frogSpriteB.setPosition(120, 233);
					frogSpriteB.setAnimation(19);

					deflectedShot = calculatedShot + 1;
					ballInPlay = true;
					kickInTime = true;
				}

				if ((deflectedShot == calculatedShot + 1) && (kickInTime)) {
					// deflectedShot counts from 1 and calculatedShot from 0, so a save needs
					// deflectedShot equal to calculatedShot + 1 and kickInTime true. Shot 4 is
					// saved only by the key that sets deflectedShot 5. Character 8 shows the save
					// at backdrop frame 5 with animation 11 + calculatedShot; the others react at
					// frame 8.
					gameStarted = true;
					/**
					 * Goal keeper - animation
					 */
					if (userCharacter == 8 && backdrop.getFrame() == 5) {

						if (calculatedShot == 0) {
							player2Sprite.setAnimation(11);

						} else if (calculatedShot == 1) {
							player2Sprite.setAnimation(12);

						} else if (calculatedShot == 2) {
							player2Sprite.setAnimation(13);

						} else if (calculatedShot == 3) {
							player2Sprite.setAnimation(14);

						} else if (calculatedShot == 4) {
							player2Sprite.setAnimation(15);

						} else if (calculatedShot == 5) {
							player2Sprite.setAnimation(16);

						} else if (calculatedShot == 6) {
							player2Sprite.setAnimation(17);

						} else if (calculatedShot == 7) {
							player2Sprite.setAnimation(18);

						} else if (calculatedShot == 8) {
							player2Sprite.setAnimation(19);

						}
					} else if (backdrop.getFrame() == 8) {
						// Character 4 uses the sprite of the shot's column with animation 11 +
						// calculatedShot. Characters 5 and 7 instead move characterSprite to a
						// fixed spot for each shot 0 to 8 and play animation 25.
						if (userCharacter == 4) {

							if (calculatedShot == 0) {
								frogSpriteA.setAnimation(11);

							} else if (calculatedShot == 1) {
								player2Sprite.setAnimation(12);

							} else if (calculatedShot == 2) {
								frogSpriteB.setAnimation(13);

							} else if (calculatedShot == 3) {
								frogSpriteA.setAnimation(14);

							} else if (calculatedShot == 4) {
								player2Sprite.setAnimation(15);

							} else if (calculatedShot == 5) {
								frogSpriteB.setAnimation(16);

							} else if (calculatedShot == 6) {
								frogSpriteA.setAnimation(17);

							} else if (calculatedShot == 7) {
								player2Sprite.setAnimation(18);

							} else if (calculatedShot == 8) {
								frogSpriteB.setAnimation(19);

							}

						} else if (userCharacter == 6) {

							if (calculatedShot == 0) {
								player2Sprite.setAnimation(11);

							} else if (calculatedShot == 1) {
								player2Sprite.setAnimation(12);

							} else if (calculatedShot == 2) {
								player2Sprite.setAnimation(13);

							} else if (calculatedShot == 3) {
								player2Sprite.setAnimation(14);

							} else if (calculatedShot == 4) {
								player2Sprite.setAnimation(15);

							} else if (calculatedShot == 5) {
								player2Sprite.setAnimation(16);

							} else if (calculatedShot == 6) {
								player2Sprite.setAnimation(17);

							} else if (calculatedShot == 7) {
								player2Sprite.setAnimation(18);

							} else if (calculatedShot == 8) {
								player2Sprite.setAnimation(19);

							}

						} else if (userCharacter == 5) {
							if (calculatedShot == 0) {
								characterSprite.setPosition(50, 136);

							} else if (calculatedShot == 1) {
								characterSprite.setPosition(122, 139);

							} else if (calculatedShot == 2) {
								characterSprite.setPosition(196, 138);

							} else if (calculatedShot == 3) {
								characterSprite.setPosition(46, 169);

							} else if (calculatedShot == 4) {
								characterSprite.setPosition(127, 169);

							} else if (calculatedShot == 5) {
								characterSprite.setPosition(192, 169);

							} else if (calculatedShot == 6) {
								characterSprite.setPosition(34, 200);

							} else if (calculatedShot == 7) {
								characterSprite.setPosition(129, 200);
								System.out
										.println("USER g_iCharacterBatsman_when_the_character_gets_hit.amr");

							} else if (calculatedShot == 8) {
								characterSprite.setPosition(176, 200);

							}
							characterSprite.setAnimation(25);
						} else if (userCharacter == 7) {
							if (calculatedShot == 0) {
								characterSprite.setPosition(50, 136);

							} else if (calculatedShot == 1) {
								characterSprite.setPosition(122, 139);

							} else if (calculatedShot == 2) {
								characterSprite.setPosition(196, 138);

							} else if (calculatedShot == 3) {
								characterSprite.setPosition(46, 169);

							} else if (calculatedShot == 4) {
								characterSprite.setPosition(127, 169);

							} else if (calculatedShot == 5) {
								characterSprite.setPosition(192, 169);

							} else if (calculatedShot == 6) {
								characterSprite.setPosition(34, 200);

							} else if (calculatedShot == 7) {
								player2Sprite.setAnimation(33);

								characterSprite.setPosition(129, 200);
								System.out
										.println("USER g_iCharacterChinese_when_the_character_gets_hit.amr");
							} else if (calculatedShot == 8) {
								characterSprite.setPosition(176, 200);

							}
							characterSprite.setAnimation(25);
						}
						// The marker sits at y 237. The shots form four groups of five:
						// 12,14,13,15,16 use animation 21; 11,0,1,2,17 use 22; 10,3,4,5,18 use 23;
						// 9,6,7,8,19 use 24. Each shot has its own x.
						if (calculatedShot == 12 || calculatedShot == 14
								|| calculatedShot == 13
								|| calculatedShot == 15
								|| calculatedShot == 16) {
							aimSprite.setY(237);
							if (calculatedShot == 12) {
								aimSprite.setX(21);

							} else if (calculatedShot == 14) {
								aimSprite.setX(50);

							} else if (calculatedShot == 13) {
								aimSprite.setX(120);
							} else if (calculatedShot == 15) {
								aimSprite.setX(180);
							} else if (calculatedShot == 16) {
								aimSprite.setX(213);
							}
							bonusShown = true;
							aimSprite.setAnimation(21);

						} else if (calculatedShot == 11
								|| calculatedShot == 0
								|| calculatedShot == 1
								|| calculatedShot == 2
								|| calculatedShot == 17) {
							aimSprite.setY(237);
							if (calculatedShot == 11) {
								aimSprite.setX(19);

							} else if (calculatedShot == 0) {
								aimSprite.setX(50);

							} else if (calculatedShot == 1) {
								aimSprite.setX(122);
							} else if (calculatedShot == 2) {
								aimSprite.setX(186);
							} else if (calculatedShot == 17) {
								aimSprite.setX(217);
							}
							bonusShown = true;
							aimSprite.setAnimation(22);

						} else if (calculatedShot == 10
								|| calculatedShot == 3
								|| calculatedShot == 4
								|| calculatedShot == 5
								|| calculatedShot == 18) {
							aimSprite.setY(237);
							if (calculatedShot == 10) {
								aimSprite.setX(13);

							} else if (calculatedShot == 3) {
								aimSprite.setX(46);

							} else if (calculatedShot == 4) {
								aimSprite.setX(127);
							} else if (calculatedShot == 5) {
								aimSprite.setX(192);
							} else if (calculatedShot == 18) {
								aimSprite.setX(220);
							}
							bonusShown = true;
							aimSprite.setAnimation(23);

						} else if (calculatedShot == 9
								|| calculatedShot == 6
								|| calculatedShot == 7
								|| calculatedShot == 8
								|| calculatedShot == 19) {
							aimSprite.setY(237);
							if (calculatedShot == 9) {
								aimSprite.setX(13);

							} else if (calculatedShot == 6) {
								aimSprite.setX(34);

							} else if (calculatedShot == 7) {
								aimSprite.setX(129);
							} else if (calculatedShot == 8) {
								aimSprite.setX(176);
							} else if (calculatedShot == 19) {
								aimSprite.setX(220);
							}
							bonusShown = true;
							aimSprite.setAnimation(24);
						}
					}
				} else if ((userCharacter == 5)
						&& (calculatedShot != 7)
						&& (deflectedShot != calculatedShot + 1)
						&& (calculatedShot >= 0)
						&& (calculatedShot <= 8)
						&& (canKick == true)) {
					// For character 5, missedCount grows every frame after a wrong press, or from
					// backdrop frame 8 on when no key was pressed. At exactly 15 it switches once
					// to animation 22.
					if (ballInPlay) {
						missedCount++;

						if (missedCount == 15 && player2Sprite.getAnimation() != 22) {

							player2Sprite.setAnimation(22);

							System.out
									.println("\n\n\n  (g_iCalculatedShot+1)  "
											+ (calculatedShot + 1)
											+ "\t  g_iGoalKeeperShot  "
											+ deflectedShot + "\n\n\n ");
							System.out.println("### g_iBatsmanMissedCnt = "
									+ missedCount);
						}

					} else if (!ballInPlay && backdrop.getFrame() >= 8) {
						missedCount++;

						if (missedCount == 15 && player2Sprite.getAnimation() != 22) {

							player2Sprite.setAnimation(22);

							System.out
									.println("\n\n\n  (g_iCalculatedShot+1)  "
											+ (calculatedShot + 1)
											+ "\t  g_iGoalKeeperShot  "
											+ deflectedShot + "\n\n\n ");
							System.out.println("&&& g_iBatsmanMissedCnt = "
									+ missedCount);

						}
					}

				}
			}

			if (battingSide == 0 && fieldingSide == 1) {
				if (opponentCharacter == 3 && (calculatedShot == 1 || calculatedShot == 13)
						&& (backdrop.getFrame() == 8)) {
					if (calculatedShot == 1 && ballInPlay)
						characterSprite.setPosition(125, 135);
					else if (calculatedShot == 13)
						characterSprite.setPosition(120, 108);

					// The opponent's character 3 is hit on shot 1 only while it plays animation 3,
					// and on shot 13 in any case, both at backdrop frame 8. Otherwise, once
					// animation 3 has finished, it returns to animation 1.
					if (calculatedShot == 1 && opponentSprite.getAnimation() == 3) {
						characterSprite.setAnimation(25);
						opponentSprite.setAnimation(11);
						System.out
								.println("when_the_character_gets_hit.amr");
					} else if (calculatedShot == 13) {
						characterSprite.setAnimation(25);
						System.out.println("when_the_character_gets_hit.amr");
					}

				} else if (opponentCharacter == 3
						&& opponentSprite.getAnimation() == 3
						&& (calculatedShot != 1 && calculatedShot != 13)
						&& opponentSprite.isAnimationFinished()) {
					opponentSprite.setAnimation(1);
				}
			} else if (battingSide == 1 && fieldingSide == 0) {
				if (userCharacter == 3
						&& (backdrop.getFrame() == 8)
						&& ((player2Sprite.getAnimation() == 3 && calculatedShot == 1)
								|| calculatedShot == 13)) {

					if (calculatedShot == 1 && ballInPlay)
						characterSprite.setPosition(125, 135);
					else if (calculatedShot == 13)
						characterSprite.setPosition(120, 108);

					// On the user side, shot 1 also needs the ball in play before the hit is
					// shown.
					if (calculatedShot == 1 && ballInPlay) {
						characterSprite.setAnimation(25);
						player2Sprite.setAnimation(11);
						System.out.println("when_the_character_gets_hit.amr");
					} else if (calculatedShot == 13) {
						characterSprite.setAnimation(25);
						System.out.println("when_the_character_gets_hit.amr");
					}
					System.out.println("\n Modified 1 ");
				} else if (userCharacter == 3
						&& player2Sprite.getAnimation() == 3
						&& (calculatedShot != 1 && calculatedShot != 13)
						&& player2Sprite.isAnimationFinished()) {
					player2Sprite.setAnimation(1);
				}
			}

			if (battingSide == 0 && fieldingSide == 1) {
				if (opponentCharacter == 1 && calculatedShot == 7
						&& backdrop.getFrame() == 8) {
					System.out.println("OPPONENT g_iCharacterKid_when_the_character_gets_hit.amr");
				}
			} else if (battingSide == 1 && fieldingSide == 0) {
				if (userCharacter == 1 && calculatedShot == 7
						&& backdrop.getFrame() == 8) {
					System.out.println("USER g_iCharacterKid_when_the_character_gets_hit.amr");
				}

			}

			backdrop.update();
			opponentSprite.update();
			player2Sprite.update();
			// The extra frog sprites are advanced only for a side that uses character 4. If both
			// sides do, only the opponent's pair is advanced.
			if (opponentCharacter == 4) {
				leftKeeper.update();
				farKeeper.update();
			} else if (userCharacter == 4) {
				frogSpriteA.update();
				frogSpriteB.update();
			}

			aimSprite.update();
			characterSprite.update();

			if (battingSide == 0 && fieldingSide == 1) {
				// The arrow animates only while arrowX is under 340; from -40 it reaches its stop
				// at 355 after 79 steps.
				if (opponentCharacter == 5 && arrowX < 340) {
					arrowSprite.update();
				}
			}
			if (battingSide == 1 && fieldingSide == 0) {
				if (userCharacter == 5 && arrowX < 340) {
					arrowSprite.update();
				}
			}

			break;

		case 4:
			if ((GameHost.keyStates & 0x404) != 0) {
				// The menu cursor wraps in both directions over menuLabels.
				menuIndex--;
				if (menuIndex < 0)
					menuIndex = menuLabels.length - 1;
			} else if ((GameHost.keyStates & 0x900) != 0) {
				menuIndex++;
				if (menuIndex > menuLabels.length - 1)
					menuIndex = 0;
			}

			if ((GameHost.keyStates & 0x4020) != 0) {
				switch (menuIndex) {
				case 0:

					setState(3);

					break;

				case 1:

					// A new game drops the match sprites, resets the kick state, stores the scores
					// and reruns state 0 with reloadPending set. With imagesLoaded still true,
					// loading skips the image steps and reinitialises into state 15.
					backdrop = null;
					aimSprite = null;
					characterSprite = null;
					arrowSprite = null;
					opponentSprite = null;
					leftKeeper = null;
					farKeeper = null;
					player2Sprite = null;
					frogSpriteA = null;
					frogSpriteB = null;
					loadProgress = 0;
					reloadPending = true;

					kickFrame = 0;
					kickTimer = 0;
					player2Count = 0;
					frogTimer = 0;
					opponent1Entering = false;
					frogStep = 0;
					dialogOpen = false;
					aimPending = false;
					kickBlocked = false;
					demoPaused = false;
					powerLocked = false;
					aimActive = false;
					freshStart = true;
					aimMovingRight = true;
					basePower = 330;
					menuHeight = 14;
					diveSpeed = 10;
					keeperY = 330;
					menuCursor = 0;
					shotPower = basePower + 9;
					aimAngle = 360;
					bonusLevel = 0;
					levelIndex = 0;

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
			if ((GameHost.keyStates & 0x4020) != 0) {
				setState(2);
				return;
			}

			break;

		case 6:
			if ((GameHost.keyStates & 0x4020) != 0) {
				GameHost.records.saveScore(totalScore);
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
			if ((GameHost.keyStates & 0x4020) != 0) {
				setState(9);
				return;
			}
			break;

		case 8:
			if ((GameHost.keyStates & 0x4020) != 0) {
				GameHost.records.saveScore(totalScore);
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

			if ((GameHost.keyStates & 0x2000) != 0) {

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

			if ((GameHost.keyStates & 0x1000) != 0) {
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
				// Only the backward key also resets backSlot and exitAllowed.
				backSlot = 2;
				exitAllowed = false;

			}

			if ((GameHost.keyStates & 0x10000) != 0) {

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

					demoStopRequested = false;
					aimPending = true;
					ballStartOffset = -50;
					menuCursor = 0;

					selectedShot = -1;
					ballStartX = 245;
					ballInFlight = false;
					aimAngle = 360;
					shotPower = basePower + 9;
				}

				if (delayFrames >= delayLimit) {

					roundCounter++;

					// Once demoKickTimer has passed 40 it keeps counting here every frame,
					// whatever the aim state.
					if (demoKickTimer > 40) {
						demoKickTimer++;
					}

					if (backdrop.getAnimation() == 1 && backdrop.getFrame() == 6) {
						cavemanSprite.setAnimation(6);
					}

					if (!demoStopRequested && !aimPending && !kickBlocked) {
						demoKickTimer++;

						// The second counted frame picks the shot, shot 1 when forceFirstShot is
						// set. Past 40 a stop is requested.
						if (demoKickTimer == 2) {
							if (forceFirstShot) {
								selectedShot = 1;
							} else {
								selectedShot = calculateShot();
							}
							powerLocked = false;
							aimActive = false;
						}

						if (demoKickTimer > 40) {
							demoStopRequested = true;
							demoSoundOff = true;

						}

					}

				}

				cavemanSprite.update();
				backdrop.update();
			}

			if ((GameHost.keyStates & 0x10000) != 0) {
				System.out
						.println("\n\n UPDATE DEMO_PAGE - SOFT_R\n\n g_bDemoFinished "
								+ demoFinished
								+ "\t g_bStartAngPowerAnim "
								+ aimActive);
				// The soft key is ignored until the demo has finished or the aim animation is
				// running. Leaving resets the kick state and sets the opponent-kick sides, so the
				// demo block stops running.
				if (demoFinished || aimActive) {
					stopDemo();

					kickFrame = 0;
					kickTimer = 0;
					player2Count = 0;
					frogTimer = 0;
					opponent1Entering = false;
					frogStep = 0;
					dialogOpen = false;
					aimPending = false;
					kickBlocked = false;
					demoPaused = false;
					powerLocked = false;
					aimActive = false;
					freshStart = true;
					aimMovingRight = true;
					basePower = 330;
					menuHeight = 14;
					diveSpeed = 10;
					keeperY = 330;
					menuCursor = 0;
					shotPower = basePower + 9;
					aimAngle = 360;
					battingSide = 0;
					fieldingSide = 1;
				} else {
					return;
				}

				// menuSelection 0 goes to state 20 and 1 to state 14; any other value stays in
				// state 15 with the reset values.
				if (PenaltyKicksCanvas.menuSelection == 0) {
					setState(20);
					return;
				}
				if (PenaltyKicksCanvas.menuSelection == 1) {
					setState(14);
				}
			}

			break;

		case 20:
			// Going on needs currentUser not above maxCharacterIndex. Each press clears the text
			// and counts a round; only the third press resets the match and moves to state 21,
			// while the earlier ones stay in this state.
			if ((GameHost.keyStates & 0x10000) != 0
					&& currentUser <= maxCharacterIndex) {

				if (descriptionLines.size() != 0) {
					descriptionLines.removeAllElements();
				}
				currentLine = 0;
				backSlot = 2;
				charIndex = 0;
				demoMode = 0;
				exitAllowed = false;
				logBuffer.setLength(0);
				textTimer = 0;
				textScroll = 0;
				textLength = 0;
				roundsPlayed++;
				// After three rounds the match state and bonus objects are reset
				if (roundsPlayed == 3) {
					// Both kick counters restart from -1 here.
					opponentKicks = -1;
					kickIndex = -1;
					opponentPoints = 0;
					pendingSpawn = 0;
					birdCount = 0;
					for (int i = 0; i < leftMarks.length; i++) {
						leftMarks[i] = 0;
						opponentResults[i] = 0;
					}
					roundsPlayed = 0;
					if (bonusLevel == 1) {

						goalSprite = null;
						for (int i = 0; i < enemies.length; i++) {
							enemies[i] = null;
							ballLimits[i] = 0;
						}
						needSpiderLayout = true;
						System.out.println("\n\n Spider Lines successfully reset\n\n");

					} else if (bonusLevel == 2) {
						// Bonus level 2 moves every bird and hopper back to its start position,
						// then drops them all.
						for (int i = 0; i < tortoiseX.length; i++) {
							if (hopperSprites[i] != null) {
								hopperSprites[i].setPosition(
										tortoiseX[i], tortoiseY[i]);
							}
						}

						for (int i = 0; i < birdX.length; i++) {
							if (birdSprites[i] != null) {

								birdSprites[i].setPosition(
										birdX[i], birdY[i]);
							}
						}

						for (int i = 0; i < birdSprites.length; i++) {
							if (birdSprites[i] != null) {

								birdSprites[i] = null;

							}

						}

						for (int i = 0; i < hopperSprites.length; i++) {
							if (hopperSprites[i] != null) {

								hopperSprites[i] = null;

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
			} else if ((GameHost.keyStates & 0x8000) != 0
					&& roundsPlayed == 0) {
				// Going back to character select is allowed only while roundsPlayed is 0.
				if (descriptionLines.size() != 0) {
					descriptionLines.removeAllElements();
				}
				currentLine = 0;
				backSlot = 2;
				demoMode = 0;
				charIndex = 0;
				textTimer = 0;
				exitAllowed = false;
				logBuffer.setLength(0);
				textLength = 0;
				textScroll = 0;
				setState(14);
				return;
			}

			// A select press sets exitAllowed only once textLength is above 18.
			if ((GameHost.keyStates & 0x4020) != 0
					&& textLength > 18) {
				exitAllowed = true;
				return;
			}

			break;

		case 21:
			cavemanSprite.update();
			if ((GameHost.keyStates & 0x4020) != 0) {
				// The match starts only after matchLoaded is set. Both kickers start at 120,233
				// and the banner starts rising.
				if (matchLoaded) {
					player2Sprite.setPosition(120, 233);
					opponentSprite.setPosition(120, 233);
					bannerRising = true;
					bannerFalling = false;
					setState(3);

					return;

				}
			}

			break;
		}
	}

}
