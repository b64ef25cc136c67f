import java.util.Calendar;
import java.util.Random;
import java.util.Vector;
import javax.microedition.lcdui.Image;
import com.motionstudio.AnimationData;

/**
 * Holds the game state in static fields shared by every page. Only tick and firstFrame belong to
 * an instance.
 */
final class GameScreen
{
	static int				gameLevel;

	static int				currentPage;				// Current game state

	static Image			iconImage;
	static Image			characterImage;				// Character Image, used while loading characters
	static Image			tazImage;					// Taz Character Image

	static boolean			ballInAir;
	static boolean			ballStopped;
	static boolean			goalScored;
	static boolean			ballHitPost;
	static boolean			keeperDiving;
	static boolean			shotMissed;
	static boolean			kickStarted;
	static boolean			aimLocked;
	static boolean			ballReset;
	static boolean			screenDirty;
	static boolean			cutsceneFinished;
	static boolean			textVisible;

	public static int		funFactIndex				= 1;

	public static Sprite	demoSprite;

	public static StageScreen opponentCharacter;
	public static StageScreen opponentPartner;
	public static StageScreen opponentReserve;

	public static StageScreen userCharacter;
	public static StageScreen userPartner;
	public static StageScreen userReserve;

	static CharacterAnimation tazCharacter;

	static int				tazX;
	static int				tazY;

	static int				indicatorY;
	static int				indicatorGap;

	static int				attackerX;
	static int				attackerHeight;
	static int				attackerOneX;
	static int				groundOffset;
	static int				fieldNumber;
	static int				aimDirection;
	static int				aimStep;
	static int				kickNumber;

	/**
	 * Stores the offset from the lower bound, not the returned value. It is shared by calls with
	 * any range.
	 */
	static int				lastRandom;					// last value returned by random()

	static int				opponentIndex;

	// Current State of User & Opponent
	static int				userState;
	static int				opponentState;

	static int				userSelectedCharacter;
	static int				opponentSelectedCharacter;

	static int				frameCounter;

	static int				userCharacterIconIndex;
	static int				opponentCharacterIconIndex;

	static int				characterY;

	static int				tazCutsceneX;				// Horizontal position of the Taz Character in cutscene
	static int				tazCutsceneY;

	static int				playerTimer;				// for calculating player's timer

	static int				userGoals;
	static int				opponentGoals;
	static int				goalLineX;

	/**
	 * Cleared to zero at the start of every loadCharacterData call.
	 */
	static int				matchResults[]				= new int[7];

	static Vector			totalCharacters				= new Vector();
	static Vector			funFactLines				= new Vector();
	static Vector			messageLines				= new Vector();
	static Vector			messageQueue;

	static int				pauseState;
	static byte				playerZone;
	static int				roundCount;
	public static boolean	roundOver;

	static StringBuffer		textBuffer;

	static int				currentUser;

	int						tick						= 0;
	boolean					firstFrame					= true;

	static int				demoTimer;
	static int				demoStep;
	static int				demoFrame;
	static boolean			demoActive;
	static int				demoDelay;
	static boolean			demoPaused;
	static int				tipTimer;
	static int				tipIndex;
	static boolean			tipShown;
	static boolean			demoTextShown;
	static boolean			demoKickDone;

	static int				movingY;
	static int				movingX;

	static Image			downArrowImage;				/**< Down arrow icon Image	*/
	static Image			buttonOffImage;
	static Image			buttonOnImage;

	static int				downArrowOffset;			/**< Offset for  Image - down arrow	*/
	static int				arrowBounce;
	static int				buttonY;

	static boolean			buttonOn;
	static boolean			buttonPressed;
	static boolean			goalTextVisible;
	static int				goalTextFrame;
	static int				goalTextTimer;

	static int				currentTimeOfDay;

	public static byte		kickTurn;


/**
 * Resets match results, then picks the user's character by currentUser and the opponent's by
 * opponentIndex, and loads both animations. currentUser must be 0..7 and opponentIndex 0..6, since
 * elementAt sits outside the try and throws on a bad index.
 */
final static void loadCharacterData(){
	System.out.println("g_iGamelevel = "+gameLevel);
	for (int i=0;i<matchResults.length;i++){
		matchResults[i] = 0;
	}
	resetMatchData();
	totalCharacters.removeAllElements();//Clear vector

	System.out.println("\n\n\n loadCharacterData_ g_iCurrentUser "+currentUser);

	Integer userSelected = null;
	Integer opponentSelected = null;

			// This order fixes both the mapping from selection index to character number and the
			// icon index set below.
			totalCharacters.addElement(new Integer(5));
			totalCharacters.addElement(new Integer(4));
			totalCharacters.addElement(new Integer(6));
			totalCharacters.addElement(new Integer(3));
			totalCharacters.addElement(new Integer(7));
			totalCharacters.addElement(new Integer(1));
			totalCharacters.addElement(new Integer(2));
			totalCharacters.addElement(new Integer(8));


		System.out.println("TotalCharacters Size "+totalCharacters.size());

		//user selection form vector
		userSelected = new Integer(0);
		userSelected = (Integer)totalCharacters.elementAt(currentUser);
		userSelectedCharacter = userSelected.intValue();
		System.out.println("loadCharacterData_ g_iUserSelectedCharacter "+userSelectedCharacter);

				// The user's character is removed first, so opponentIndex counts over the seven
				// left and the opponent never matches the user. For example, currentUser 0 picks
				// 5, and opponentIndex 0 then picks 4.
				totalCharacters.removeElement(new Integer(userSelectedCharacter));
			System.out.println("After remove TotalCharacters Size "+totalCharacters.size());
			//opponent element from vector
			opponentSelected = (Integer)totalCharacters.elementAt(opponentIndex);
			opponentSelectedCharacter = opponentSelected.intValue();

			System.out.println("loadCharacterData_ g_iOpponentSelectedCharacter "+opponentSelectedCharacter);


				try{
					if(characterImage == null){
						characterImage = Image.createImage("/Character" + opponentSelectedCharacter + ".png");

					}
					AnimationData ad = new AnimationData("/Character" + opponentSelectedCharacter + ".anu", characterImage, true);
					opponentCharacter = new StageScreen(ad);
					opponentCharacter.setPosition(120,233);
					// Character 4 gets two extra stage objects built on the same animation data.
					if(opponentSelectedCharacter == 4){
						opponentPartner = new StageScreen(ad);
						opponentReserve = new StageScreen(ad);
					}
					// Cleared so the next block loads the user's sheet instead of reusing the
					// opponent's.
					characterImage = null;

					if(characterImage == null){
						characterImage = Image.createImage("/Character" + userSelectedCharacter + ".png");
					}
					AnimationData ad2 = new AnimationData("/Character" + userSelectedCharacter + ".anu", characterImage, true);

					userCharacter = new StageScreen(ad2);
					userCharacter.setPosition(120,233);
					if(userSelectedCharacter == 4){
						userPartner = new StageScreen(ad2);
						userReserve = new StageScreen(ad2);
					}
					characterImage = null;
				} catch(Exception e){
					System.out.println("Exception is creating Characters");
				}

			// The icon index is the character's position in the list above. A number not in that
			// list leaves the previous index in place.
			if (userSelectedCharacter == 5) {
				userCharacterIconIndex = 0;
			} else if (userSelectedCharacter == 4) {
				userCharacterIconIndex = 1;
			} else if (userSelectedCharacter == 6) {
				userCharacterIconIndex = 2;
			} else if (userSelectedCharacter == 3) {
				userCharacterIconIndex = 3;
			} else if (userSelectedCharacter == 7) {
				userCharacterIconIndex = 4;
			} else if (userSelectedCharacter == 1) {
				userCharacterIconIndex = 5;
			} else if (userSelectedCharacter == 2) {
				userCharacterIconIndex = 6;
			} else if (userSelectedCharacter == 8) {
				userCharacterIconIndex = 7;
			}

			if (opponentSelectedCharacter == 5) {
				opponentCharacterIconIndex = 0;
			} else if (opponentSelectedCharacter == 4) {
				opponentCharacterIconIndex = 1;
			} else if (opponentSelectedCharacter == 6) {
				opponentCharacterIconIndex = 2;
			} else if (opponentSelectedCharacter == 3) {
				opponentCharacterIconIndex = 3;
			} else if (opponentSelectedCharacter == 7) {
				opponentCharacterIconIndex = 4;
			} else if (opponentSelectedCharacter == 1) {
				opponentCharacterIconIndex = 5;
			} else if (opponentSelectedCharacter == 2) {
				opponentCharacterIconIndex = 6;
			} else if (opponentSelectedCharacter == 8) {
				opponentCharacterIconIndex = 7;
			}

			System.out.println(" g_iUserCharacterIconIndex "+userCharacterIconIndex+"\t g_iOpponentCharacterIconIndex=  "+opponentCharacterIconIndex);
}

/**
This function is used to set the variables acc to the state passed to it.
@param iPageId Contains the value of the Page which has to be loaded
*/
public static final void initPage(int iPageId)
{
	// Every listed case sets currentPage. An id not listed leaves the page unchanged.
	switch(iPageId)
	{
		case 0:
			currentPage=0;
			break;

		case 3:
			currentPage=3;
			PenaltyKicksCanvas.soundFlag = 1;
			PenaltyKicksCanvas.soundPlayer.state = 1;
			System.out.println("stopSound");
			System.out.println("g_iUserState "+userState+"\t g_iOpponentState "+opponentState);
			break;

		case 2:
			currentPage=2;
			break;

		case 1:
			currentPage=1;
			break;

		case 4:
			currentPage=4;
			break;

		case 5:
			currentPage=5;
			break;

		case 6:
			messageLines = PenaltyKicksCanvas.wrapText("THAT WAS A GOOD ATTEMPT! WHY DON'T YOU TRY AGAIN ?",210);
			currentPage=6;
			break;

		case 8:
			messageLines = PenaltyKicksCanvas.wrapText("YOU HAVE WON THE CAVEMAN PENALTY KICKS TOURNAMENT!!!",210);
				currentPage=8;
			break;

		case 9:
			currentPage=9;
			break;

		case 10:
			currentPage=10;
			break;

		case 14:
			currentPage=14;

				System.out.println("vector "+messageQueue);

				// messageQueue is used here without a null check, so it must exist before pages 14
				// and 20.
				if(messageQueue.size() != 0){
					messageQueue.removeAllElements();
				}
			break;

		case 15:	// demo page
			System.out.println("\n\n INIT DEMO_PAGE \n\n ");
			initDemoVar();
			currentPage=15;
			break;

		case 7:
			currentPage=7;
			break;

		// tazCharacter is only created in initDemoVar, so the demo page must be initialised before
		// this cut scene.
		case 21:	// Taz cut scene
				tazCutsceneX = -30;
				tazCutsceneY = 200;
			tazCharacter.setPosition(tazCutsceneX,tazCutsceneY);
			tazCharacter.setAnimation(20);
			cutsceneFinished = false;
			System.out.println("\n TazCharacter is ready  \n");

			//Changing fun fact and readjusting text
			funFactIndex = random(0,funFacts.length - 1);

			funFactLines = PenaltyKicksCanvas.
			wrapText(new StringBuffer().append("")
								.append(funFacts[funFactIndex]).toString(),210);
			currentPage=21;
			break;

		case 20:	// start of play
			if(messageQueue.size() != 0){
				messageQueue.removeAllElements();
			}
			pauseState = 2;
			playerZone = 0;

			kickTurn = 0;
			roundCount = 0;
			playerTimer = 0;
			roundOver = false;
				textBuffer.setLength(0);

			// Must run before the setPosition calls, because it replaces the stage objects with
			// new ones.
			loadCharacterData();

			userCharacter.setPosition(120,characterY);
			opponentCharacter.setPosition(120,characterY);

			userGoals = 0;
			opponentGoals = 0;

			kickNumber = 0;

			currentPage=20;
			break;


	}//end switch
}

/**
 * Rebuilds the Taz animation and resets all demo state. The arrow and button images load only when
 * null. tazImage is cleared after use, so it is reloaded on every entry.
 */
public final static void initDemoVar() {

	demoSprite.setAnimation(26);
	try {

		if (tazImage == null) {
			tazImage = Image.createImage("/Character6.png");
		}
	} catch (Exception e) {
		System.out.println("Prob. in creating taz Character "+e);
	}
	AnimationData ad2 = new AnimationData("/Character6.anu", tazImage, true);
	tazCharacter = new CharacterAnimation(ad2);
	tazCharacter.setAnimation(6);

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

	demoTimer = 0;
	demoStep = 0;
	demoFrame = 0;

	demoDelay = 0;

	tipTimer = 0;
	tipIndex = 0;
	tipShown = false;
	demoTextShown = false;


	demoKickDone = false;
	buttonOn = true;
	buttonPressed = false;
	goalTextVisible = false;

	demoPaused = false;


	demoActive = true;
	movingY = 0;
	movingX = 0;
	downArrowOffset = -44;
	arrowBounce = 0;

	buttonY = 245;


	goalTextFrame = 0;
	goalTextTimer = 0;

	shotMissed = false;
	goalScored = false;
	ballHitPost = false;
	keeperDiving = false;
	shotMissed = false;
	kickStarted = false;

		/* Base variables for x/y coordinates */
	attackerX = 330;
	attackerHeight = 14;

	attackerOneX = attackerX + 9 + groundOffset;

	indicatorY = 0;
	indicatorGap = 10;

	tazX = 330;
	// Gives 330 + 19 = 349.
	tazY = tazX + 19;

	fieldNumber = -1;

	goalLineX = 360;

	attackerOneX = attackerX + 9;

	ballInAir = false;
	ballStopped = false;
	aimStep = 0;
	ballReset = false;
	userState = 0;
	// The demo starts the opponent in state 3, while stopDemo leaves it at 1.
	opponentState = 3;

	System.out.println("\n\nAll Demo variable initalised\n\n");
}


/**
Reinitialising the variables of Demo State once DEMO STATE is exited.
**/
public final void stopDemo()
	{

		demoSprite.setAnimation(26);


		goalScored = false;

		indicatorY = 0;

		fieldNumber = -1;
		aimDirection = 0;
		ballHitPost = false;
		aimLocked = false;
		kickStarted = false;

			/* Base variables for x/y coordinates */

		attackerX = 330;
		attackerHeight = 14;

		attackerOneX = attackerX + 9 + groundOffset;


	  	indicatorY = 0;
		indicatorGap = 10;

		tazX = 330;
		tazY = tazX + 19;

		fieldNumber = -1;

		goalLineX = 360;

		attackerOneX = attackerX + 9;

		ballInAir = false;
		ballStopped = false;

		aimStep = 0;

		ballReset = false;

		shotMissed = false;
		goalScored = false;
		ballHitPost = false;
		keeperDiving = false;
		shotMissed = false;

		userState = 0;
		opponentState = 1;

		System.out.println("\n\nDEMO STOP\n\n");

	}


//generate random number
protected final static int random(int a, int B) {
	int d = B - a;
	if(d == 0){
		return B;
	}
	// % of a negative int gives a negative remainder, so abs folds it into 0..d.
	int c = java.lang.Math.abs(new Random().nextInt() % (d+1));

	// avoid returning the same value twice in a row
	if (c == lastRandom) {
		c = c + (d / 3);
		if (c <= 0) {
			c += (d / 2);
		} else if (c >= B) {
			c -= (d / 2);
		}
	}
	lastRandom = c;
	return (a + java.lang.Math.abs(c));
}

// Picks 12 distinct random numbers from 1 to 20, never 3
static final int[] generateRandomNumbers(){

    // a[j] equals j + 1, and flag[j] marks a value as used. flag[2] is preset, so 3 is never
    // picked.
    int  a[] = {1, 2, 3, 4, 5, 6, 7,8,9,10,11,12,13,14,15,16,17,18,19,20};
    int  flag[] = {0,0,1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    int b[] = new int[12];

    int  i = 0, j=0, Count=0;

    int ch = 1;
    // The loop stops only when an unused value is drawn after all 12 slots are filled. Seven
    // unused values remain at that point, so it can end.
    while (ch == 1) {
    	int l = random(1,20);
        for(j=0; j<20 ; j++){
            if (l == a[j])
            	if(flag[j] == 0 ){
            		// all 12 slots are filled
            		if(Count == 12)
            		{
            			ch = 0;
            			break;
            		}
                  	flag[j] = 1;
            		b[i] = l;
            		 Count ++;
                  	i++;

                }
        }

	}//end while
    return b;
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
 * otherwise. Every hour falls into one branch, and the result is stored in currentTimeOfDay.
 */
public final static int initCurrentTime(){
	int currentHour;
	int currentSecond;
	int currentMinute;
	String am_pm;

	Calendar rightNow = Calendar.getInstance();

		 // Calendar.HOUR runs 0..11, so noon and midnight read as 0 and are caught by the
		 // hour-range tests.
		 currentHour	=rightNow.get(rightNow.HOUR);
		 currentMinute	=rightNow.get(rightNow.MINUTE);
		 currentSecond	=rightNow.get(rightNow.SECOND);
		 am_pm=	"AM";
		 System.out.println("Am_Pm="+rightNow.get(rightNow.AM_PM));
		 System.out.println("rightNow="+rightNow);
		 System.out.println("rightHr="+currentHour+"\t\trightMin="+currentMinute+"\t\trightSec="+currentSecond+"\t\tam_pm"+am_pm);

		 // 7 AM - 11:59 AM
		 if(rightNow.get(rightNow.AM_PM) == rightNow.AM && currentHour >= 7 && currentHour < 12 ){
			 currentTimeOfDay = 1;
		 }
		 // midnight - 6:59 AM or 8 PM - 11:59 PM
		 else if(rightNow.get(rightNow.AM_PM) == rightNow.AM && (currentHour == 12 || currentHour <= 6) || (rightNow.get(rightNow.AM_PM) != rightNow.AM && currentHour >= 8 && currentHour < 12)) {
			 currentTimeOfDay = 4;
		 }
		 // 5 PM - 7:59 PM
		 else if(rightNow.get(rightNow.AM_PM) != rightNow.AM && currentHour >= 5 && currentHour <= 7 ){
			 currentTimeOfDay = 3;
		 }
		 // noon - 4:59 PM
		 else if(rightNow.get(rightNow.AM_PM) != rightNow.AM && (currentHour == 12 || (currentHour >= 0 && currentHour < 5)) ){
			 currentTimeOfDay = 2;
		 }

		 System.out.println("Currenttime"+currentTimeOfDay);
		 return currentTimeOfDay;
}


}//end class
