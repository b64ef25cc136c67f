/*
 * Runs one animated stage sprite as a state machine driven from outside by setState, update and
 * paint. setState picks a state from 0 to 43 or the parked state 100 and loads its animation.
 * update is called each frame: it steps the animation and in most states falls back to the idle
 * state 1 once the animation finishes or a 31-frame hold runs out. It reads shared GameScreen
 * statics: the side pair battingSide and fieldingSide and the user and opponent character ids.
 * These decide whether keeper or frog sprites are set back to x 38 and 176 when an animation ends.
 * The static sharedPhase, compared with its value when the screen was created, supplies the last
 * argument paint gives drawAnimation.
 */
import javax.microedition.lcdui.Graphics;


/**
 * State numbers and timing live here. Loading, stepping and drawing of frames go through
 * setAnimation, setLoopCount, advanceAnimation, isAnimationFinished and drawAnimation, which are
 * not declared in this class and come from the superclass.
 */
public final class StageScreen extends com.motionstudio.b
{
/**
 * Static, so one value is shared by every StageScreen and by any other code that writes it. Each
 * instance compares it with its own snapshot in paint.
 */
public static int sharedPhase=0;

/**
 * Current state, 0 to 43 or 100. It is 0 by field default until the first setState, because the
 * constructor here does not call setState.
 */
int state;

// counts frames while a looping animation is held before returning to state 1
int waitTicks;

// phase captured when this screen was created
int savedPhase;

/**
 * animationData goes straight to the superclass constructor; this class keeps no field for it.
 */
StageScreen(com.motionstudio.AnimationData animationData)
{
super(animationData);
// waitTicks is shared by the 31-frame holds in states 11 and 22 and is cleared only when a hold
// expires. setState does not clear it, so a hold cut short by an outside setState carries its
// count into the next hold.
this.waitTicks=0;
// Later writes to the static by other code make savedPhase and sharedPhase differ, which flips the
// flag paint passes to drawAnimation.
this.savedPhase=sharedPhase;
}

/**
 * Draws the current animation at origin 0,0 inside a 240 by 320 clip that is set on every call. In
 * state 100 this method draws nothing, while the clip is still set.
 */
protected final void paint(Graphics graphics)
{
graphics.setClip(0,0,240,320);
if (this.state!=100)
{
// The flag is true once sharedPhase has changed since construction. For example, savedPhase 0 with
// sharedPhase 1 gives true, and both 0 gives false.
drawAnimation(graphics,0,0,this.savedPhase!=sharedPhase);
}
}

/**
 * Values other than 0 to 43 and 100 match no case, so the state and animation stay as they were.
 * Several states share one animation: 22, 24, 33 and 34 all load animation 11, and 23 and 35 load
 * 12. The update branch for the state, not the animation, decides timing.
 */
protected final void setState(int newState)
{
// States 0 to 21 play the animation with the same number. State 100 only records the state and
// leaves the current animation and keeper positions untouched.
switch(newState)
{
case 0:
// Entering state 0 also restarts GameScreen.shakeFrame at zero.
this.state=0;
setAnimation(0);
GameScreen.shakeFrame=0;
break;
case 1:
this.state=1;
setAnimation(1);
break;
case 2:
this.state=2;
setAnimation(2);
// With character 4 this keeper is centred at x 120, half of the 240-wide area clipped in paint,
// while the animation plays. Update moves the pair apart when the animation ends.
if(GameScreen.opponentCharacter==4)
GameScreen.leftKeeper.setPosition(120,233);
break;
case 3:
this.state=3;
setAnimation(3);
if((GameScreen.battingSide!=0)||(GameScreen.fieldingSide!=1))
{
if((GameScreen.battingSide==1)&&(GameScreen.fieldingSide==0)&&(GameScreen.userCharacter==4))
{
}
}
else
{
if(GameScreen.opponentCharacter==4)
{
}
}
break;
// For opponent character 4 the centring alternates by state. States 2, 5, 8, 11, 14 and 17 centre
// leftKeeper, and 4, 7, 10, 13, 16 and 19 centre farKeeper, each at x 120, y 233.
case 4:
this.state=4;
setAnimation(4);
if(GameScreen.opponentCharacter==4)
GameScreen.farKeeper.setPosition(120,233);
break;
case 5:
this.state=5;
setAnimation(5);
if(GameScreen.opponentCharacter==4)
GameScreen.leftKeeper.setPosition(120,233);
break;
case 6:
this.state=6;
setAnimation(6);
if((GameScreen.battingSide!=0)||(GameScreen.fieldingSide!=1))
{
if((GameScreen.battingSide==1)&&(GameScreen.fieldingSide==0)&&(GameScreen.userCharacter==4))
{
}
}
else
{
if(GameScreen.opponentCharacter==4)
{
}
}
break;
case 7:
this.state=7;
setAnimation(7);
if(GameScreen.opponentCharacter==4)
GameScreen.farKeeper.setPosition(120,233);
break;
case 8:
this.state=8;
setAnimation(8);
if(GameScreen.opponentCharacter==4)
GameScreen.leftKeeper.setPosition(120,233);
break;
case 9:
this.state=9;
setAnimation(9);
if(GameScreen.opponentCharacter==4)
break;
break;
case 10:
this.state=10;
setAnimation(10);
if(GameScreen.opponentCharacter==4)
GameScreen.farKeeper.setPosition(120,233);
break;
case 11:
this.state=11;
setAnimation(11);
if(GameScreen.opponentCharacter==4)
GameScreen.leftKeeper.setPosition(120,233);
break;
case 12:
this.state=12;
setAnimation(12);
break;
case 13:
this.state=13;
setAnimation(13);
if(GameScreen.opponentCharacter==4)
GameScreen.farKeeper.setPosition(120,233);
break;
case 14:
this.state=14;
setAnimation(14);
if(GameScreen.opponentCharacter==4)
GameScreen.leftKeeper.setPosition(120,233);
break;
case 15:
this.state=15;
setAnimation(15);
break;
case 16:
this.state=16;
setAnimation(16);
if(GameScreen.opponentCharacter==4)
GameScreen.farKeeper.setPosition(120,233);
break;
case 17:
this.state=17;
setAnimation(17);
if(GameScreen.opponentCharacter==4)
GameScreen.leftKeeper.setPosition(120,233);
break;
case 18:
this.state=18;
setAnimation(18);
if(GameScreen.opponentCharacter==4)
break;
break;
case 19:
this.state=19;
setAnimation(19);
if(GameScreen.opponentCharacter==4)
GameScreen.farKeeper.setPosition(120,233);
break;
case 20:
this.state=20;
setAnimation(20);
break;
case 21:
this.state=21;
setAnimation(21);
break;
// From state 22 on, each state reuses an earlier animation. State 22 plays animation 11 but leaves
// on a 31-frame hold, while state 24 plays the same animation and leaves when it finishes.
case 22:
this.state=22;
setAnimation(11);
break;
case 23:
this.state=23;
setAnimation(12);
break;
case 24:
this.state=24;
setAnimation(11);
break;
case 25:
this.state=25;
setAnimation(12);
break;
case 26:
this.state=26;
setAnimation(13);
break;
case 27:
this.state=27;
setAnimation(14);
break;
case 28:
this.state=28;
setAnimation(15);
break;
case 29:
this.state=29;
setAnimation(16);
break;
case 30:
this.state=30;
setAnimation(17);
break;
case 31:
this.state=31;
setAnimation(18);
break;
case 32:
this.state=32;
setAnimation(19);
break;
case 33:
this.state=33;
setAnimation(11);
break;
case 34:
this.state=34;
setAnimation(11);
break;
case 35:
this.state=35;
setAnimation(12);
break;
case 36:
this.state=36;
setAnimation(13);
break;
case 37:
this.state=37;
setAnimation(14);
break;
case 38:
this.state=38;
setAnimation(15);
break;
case 39:
this.state=39;
setAnimation(16);
break;
case 40:
this.state=40;
setAnimation(17);
break;
case 41:
this.state=41;
setAnimation(18);
break;
case 42:
this.state=42;
setAnimation(19);
break;
case 43:
this.state=43;
setAnimation(20);
break;
case 100:
this.state=100;
break;
}
}

// The state last set by setState.
public final int getState()
{
return this.state;
}

/**
 * Called once per frame. Each branch sets the loop count again before advanceAnimation and only
 * then checks completion. Branches that wait for isAnimationFinished use -1. States 1, 23 and 43
 * use 0 and never change state here, so only an outside setState moves them on. State 100 and any
 * unknown value match no case, so nothing is advanced.
 */
protected final void update()
{
switch(this.state)
{
case 0:
// State 0 plays through once under loop count -1 and then drops to idle.
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
this.setState(1);
break;
case 1:
// Idle state, the target of every return in this method. It has no exit test, so it runs until
// setState is called from outside.
setLoopCount(0);
advanceAnimation(false,false);
break;
case 2:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
// setState(1) only swaps the state and animation. The sprite positions set below are not touched
// by it and apply after the switch to idle.
this.setState(1);
// On the second side with user character 4, the frog sprites go to x 38 and 176. On the first side
// with opponent character 4, the keepers go there, undoing the x 120 centring that setState
// applied. With any other side pair, no sprite is moved.
if((GameScreen.battingSide!=0)||(GameScreen.fieldingSide!=1))
{
if((GameScreen.battingSide==1)&&(GameScreen.fieldingSide==0)&&(GameScreen.userCharacter==4))
{
GameScreen.frogSpriteA.setPosition(38,233);
GameScreen.frogSpriteB.setPosition(176,233);
}
}
else
{
if(GameScreen.opponentCharacter==4)
{
GameScreen.leftKeeper.setPosition(38,233);
GameScreen.farKeeper.setPosition(176,233);
}
}
}
break;
case 3:
setLoopCount(-1);
advanceAnimation(false,false);
// The two flags select a side: battingSide 0 with fieldingSide 1 means the first side, and 1 with 0
// means the second. Any other pair leaves state 3 running with no return to state 1 from
// here.
if((GameScreen.battingSide!=0)||(GameScreen.fieldingSide!=1))
{
// On the second side, user character 3 never meets this test, so state 3 keeps looping; the mirror
// of the first-side rule below.
if((GameScreen.battingSide==1)&&(GameScreen.fieldingSide==0)&&(GameScreen.userCharacter!=3)&&this.isAnimationFinished())
{
this.setState(1);
if(GameScreen.userCharacter==4)
{
GameScreen.frogSpriteA.setPosition(38,233);
GameScreen.frogSpriteB.setPosition(176,233);
}
}
}
else
{
// Character 3 keeps state 3 playing instead of returning. Any other character returns to state 1
// once the animation finishes.
if((GameScreen.opponentCharacter==3)||(!this.isAnimationFinished()))
break;
this.setState(1);
if(GameScreen.opponentCharacter==4)
{
GameScreen.leftKeeper.setPosition(38,233);
GameScreen.farKeeper.setPosition(176,233);
}
}
break;
// States 4 to 10 and 12 to 16 repeat the state 2 pattern: return to idle on completion, then
// restore the frog or keeper positions by side and character.
case 4:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
if((GameScreen.battingSide!=0)||(GameScreen.fieldingSide!=1))
{
if((GameScreen.battingSide==1)&&(GameScreen.fieldingSide==0)&&(GameScreen.userCharacter==4))
{
GameScreen.frogSpriteA.setPosition(38,233);
GameScreen.frogSpriteB.setPosition(176,233);
}
}
else
{
if(GameScreen.opponentCharacter==4)
{
GameScreen.leftKeeper.setPosition(38,233);
GameScreen.farKeeper.setPosition(176,233);
}
}
}
break;
case 5:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
if((GameScreen.battingSide!=0)||(GameScreen.fieldingSide!=1))
{
if((GameScreen.battingSide==1)&&(GameScreen.fieldingSide==0)&&(GameScreen.userCharacter==4))
{
GameScreen.frogSpriteA.setPosition(38,233);
GameScreen.frogSpriteB.setPosition(176,233);
}
}
else
{
if(GameScreen.opponentCharacter==4)
{
GameScreen.leftKeeper.setPosition(38,233);
GameScreen.farKeeper.setPosition(176,233);
}
}
}
break;
case 6:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
if((GameScreen.battingSide!=0)||(GameScreen.fieldingSide!=1))
{
if((GameScreen.battingSide==1)&&(GameScreen.fieldingSide==0)&&(GameScreen.userCharacter==4))
{
GameScreen.frogSpriteA.setPosition(38,233);
GameScreen.frogSpriteB.setPosition(176,233);
}
}
else
{
if(GameScreen.opponentCharacter==4)
{
GameScreen.leftKeeper.setPosition(38,233);
GameScreen.farKeeper.setPosition(176,233);
}
}
}
break;
case 7:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
if((GameScreen.battingSide!=0)||(GameScreen.fieldingSide!=1))
{
if((GameScreen.battingSide==1)&&(GameScreen.fieldingSide==0)&&(GameScreen.userCharacter==4))
{
GameScreen.frogSpriteA.setPosition(38,233);
GameScreen.frogSpriteB.setPosition(176,233);
}
}
else
{
if(GameScreen.opponentCharacter==4)
{
GameScreen.leftKeeper.setPosition(38,233);
GameScreen.farKeeper.setPosition(176,233);
}
}
}
break;
case 8:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
if((GameScreen.battingSide!=0)||(GameScreen.fieldingSide!=1))
{
if((GameScreen.battingSide==1)&&(GameScreen.fieldingSide==0)&&(GameScreen.userCharacter==4))
{
GameScreen.frogSpriteA.setPosition(38,233);
GameScreen.frogSpriteB.setPosition(176,233);
}
}
else
{
if(GameScreen.opponentCharacter==4)
{
GameScreen.leftKeeper.setPosition(38,233);
GameScreen.farKeeper.setPosition(176,233);
}
}
}
break;
case 9:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
if((GameScreen.battingSide!=0)||(GameScreen.fieldingSide!=1))
{
if((GameScreen.battingSide==1)&&(GameScreen.fieldingSide==0)&&(GameScreen.userCharacter==4))
{
GameScreen.frogSpriteA.setPosition(38,233);
GameScreen.frogSpriteB.setPosition(176,233);
}
}
else
{
if(GameScreen.opponentCharacter==4)
{
GameScreen.leftKeeper.setPosition(38,233);
GameScreen.farKeeper.setPosition(176,233);
}
}
}
break;
case 10:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
if((GameScreen.battingSide!=0)||(GameScreen.fieldingSide!=1))
{
if((GameScreen.battingSide==1)&&(GameScreen.fieldingSide==0)&&(GameScreen.userCharacter==4))
{
GameScreen.frogSpriteA.setPosition(38,233);
GameScreen.frogSpriteB.setPosition(176,233);
}
}
else
{
if(GameScreen.opponentCharacter==4)
{
GameScreen.leftKeeper.setPosition(38,233);
GameScreen.farKeeper.setPosition(176,233);
}
}
}
break;
case 11:
// Here the side test comes before advanceAnimation. With neither side pair, state 11 is neither
// advanced nor left, so its frame stays put until an outside setState.
if((GameScreen.battingSide!=0)||(GameScreen.fieldingSide!=1))
{
if((GameScreen.battingSide==1)&&(GameScreen.fieldingSide==0))
{
if(GameScreen.userCharacter!=3)
{
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
if(GameScreen.userCharacter==4)
{
GameScreen.frogSpriteA.setPosition(38,233);
GameScreen.frogSpriteB.setPosition(176,233);
}
}
}
else
{
// With character 3 the animation runs with loop count 0, and the state returns to 1 after a fixed
// wait rather than on completion.
if(GameScreen.userCharacter==3)
{
setLoopCount(0);
advanceAnimation(false,false);
// waitTicks starts at 0 and reaches 31 on the 31st update, the first value above 30. The hold
// therefore lasts 31 frames before it resets to 0 and drops to idle.
this.waitTicks++;
if(this.waitTicks>30)
{
this.waitTicks=0;
this.setState(1);
}
}
}
}
}
else
{
// First side, keyed on opponentCharacter instead of userCharacter. Character 3 takes the 31-frame
// hold, other characters return on completion, and character 4 also restores the keepers.
if(GameScreen.opponentCharacter!=3)
{
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
if(GameScreen.opponentCharacter==4)
{
GameScreen.leftKeeper.setPosition(38,233);
GameScreen.farKeeper.setPosition(176,233);
}
}
}
else
{
if(GameScreen.opponentCharacter==3)
{
setLoopCount(0);
advanceAnimation(false,false);
this.waitTicks++;
if(this.waitTicks>30)
{
this.waitTicks=0;
this.setState(1);
}
}
}
}
break;
case 12:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
if((GameScreen.battingSide!=0)||(GameScreen.fieldingSide!=1))
{
if((GameScreen.battingSide==1)&&(GameScreen.fieldingSide==0)&&(GameScreen.userCharacter==4))
{
GameScreen.frogSpriteA.setPosition(38,233);
GameScreen.frogSpriteB.setPosition(176,233);
}
}
else
{
if(GameScreen.opponentCharacter==4)
{
GameScreen.leftKeeper.setPosition(38,233);
GameScreen.farKeeper.setPosition(176,233);
}
}
}
break;
case 13:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
if((GameScreen.battingSide!=0)||(GameScreen.fieldingSide!=1))
{
if((GameScreen.battingSide==1)&&(GameScreen.fieldingSide==0)&&(GameScreen.userCharacter==4))
{
GameScreen.frogSpriteA.setPosition(38,233);
GameScreen.frogSpriteB.setPosition(176,233);
}
}
else
{
if(GameScreen.opponentCharacter==4)
{
GameScreen.leftKeeper.setPosition(38,233);
GameScreen.farKeeper.setPosition(176,233);
}
}
}
break;
case 14:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
if((GameScreen.battingSide!=0)||(GameScreen.fieldingSide!=1))
{
if((GameScreen.battingSide==1)&&(GameScreen.fieldingSide==0)&&(GameScreen.userCharacter==4))
{
GameScreen.frogSpriteA.setPosition(38,233);
GameScreen.frogSpriteB.setPosition(176,233);
}
}
else
{
if(GameScreen.opponentCharacter==4)
{
GameScreen.leftKeeper.setPosition(38,233);
GameScreen.farKeeper.setPosition(176,233);
}
}
}
break;
case 15:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
if((GameScreen.battingSide!=0)||(GameScreen.fieldingSide!=1))
{
if((GameScreen.battingSide==1)&&(GameScreen.fieldingSide==0)&&(GameScreen.userCharacter==4))
{
GameScreen.frogSpriteA.setPosition(38,233);
GameScreen.frogSpriteB.setPosition(176,233);
}
}
else
{
if(GameScreen.opponentCharacter==4)
{
GameScreen.leftKeeper.setPosition(38,233);
GameScreen.farKeeper.setPosition(176,233);
}
}
}
break;
case 16:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
if((GameScreen.battingSide!=0)||(GameScreen.fieldingSide!=1))
{
if((GameScreen.battingSide==1)&&(GameScreen.fieldingSide==0)&&(GameScreen.userCharacter==4))
{
GameScreen.frogSpriteA.setPosition(38,233);
GameScreen.frogSpriteB.setPosition(176,233);
}
}
else
{
if(GameScreen.opponentCharacter==4)
{
GameScreen.leftKeeper.setPosition(38,233);
GameScreen.farKeeper.setPosition(176,233);
}
}
}
break;
case 17:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
if((GameScreen.battingSide!=0)||(GameScreen.fieldingSide!=1))
{
if((GameScreen.battingSide==1)&&(GameScreen.fieldingSide==0)&&(GameScreen.userCharacter==4))
{
GameScreen.frogSpriteA.setPosition(38,233);
break;
}
}
else
{
if(GameScreen.opponentCharacter==4)
{
GameScreen.leftKeeper.setPosition(38,233);
GameScreen.farKeeper.setPosition(176,233);
}
}
}
break;
case 18:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
if((GameScreen.battingSide!=0)||(GameScreen.fieldingSide!=1))
{
if((GameScreen.battingSide==1)&&(GameScreen.fieldingSide==0)&&(GameScreen.userCharacter==4))
{
break;
}
}
else
{
if(GameScreen.opponentCharacter==4)
{
GameScreen.leftKeeper.setPosition(38,233);
GameScreen.farKeeper.setPosition(176,233);
}
}
}
break;
case 19:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
if((GameScreen.battingSide!=0)||(GameScreen.fieldingSide!=1))
{
if((GameScreen.battingSide==1)&&(GameScreen.fieldingSide==0)&&(GameScreen.userCharacter==4))
{
GameScreen.frogSpriteB.setPosition(176,233);
break;
}
}
else
{
if(GameScreen.opponentCharacter==4)
{
GameScreen.leftKeeper.setPosition(38,233);
GameScreen.farKeeper.setPosition(176,233);
}
}
}
break;
// States 20, 21 and 24 to 42 return to idle on completion and move no sprites, whatever the side
// or character.
case 20:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
}
break;
case 21:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
}
break;
// Same 31-frame hold as character 3 in state 11, but for every side and character. For example,
// entering with waitTicks 0 gives state 1 on the 31st update.
case 22:
setLoopCount(0);
advanceAnimation(false,false);
this.waitTicks++;
if(this.waitTicks>30)
{
this.waitTicks=0;
this.setState(1);
}
break;
// Loop count 0 and no exit test, so state 23 holds until an outside setState, as state 43 does.
case 23:
setLoopCount(0);
advanceAnimation(false,false);
break;
case 24:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
}
break;
case 25:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
}
break;
case 26:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
}
break;
case 27:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
}
break;
case 28:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
}
break;
case 29:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
}
break;
case 30:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
}
break;
case 31:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
}
break;
case 32:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
}
break;
case 33:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
}
break;
case 34:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
}
break;
case 35:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
}
break;
case 36:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
}
break;
case 37:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
}
break;
case 38:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
}
break;
case 39:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
}
break;
case 40:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
}
break;
case 41:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
}
break;
case 42:
setLoopCount(-1);
advanceAnimation(false,false);
if(this.isAnimationFinished())
{
this.setState(1);
}
break;
case 43:
// Like state 23, state 43 has no way back to idle from inside update.
setLoopCount(0);
advanceAnimation(false,false);
break;
}
}
}
