/*
 * Wraps one animation set for a 240x320 screen. setState picks sequence 0–6 and records it as
 * state, update advances that sequence on each call with a loop count chosen by state, and paint
 * draws it at the origin. State 3 also times out the shared GameScreen.dinoHighHit flag, so update
 * must keep running in that state for the flag to clear.
 */
import javax.microedition.lcdui.Graphics;

public final class GameOverScene extends com.motionstudio.b {

    /**
     * Shared by every GameOverScene; each instance compares it with the copy it takes at
     * construction.
     */
    public static int baseState = 0;
    int state;
    int savedState;
    /**
     * Persists across state changes and only advances while GameScreen.dinoHighHit is set.
     */
    int frameCounter = 0;

    GameOverScene(com.motionstudio.AnimationData animationData) {
        super(animationData);
        // Once baseState changes after this point, paint passes true as the last drawAnimation
        // argument.
        savedState = baseState;
    }

    protected final void paint(Graphics g) {
        // The clip is reset to the full screen before each draw, so a smaller clip left by earlier
        // drawing does not cut the animation.
        g.setClip(0, 0, 240, 320);
        super.drawAnimation(g, 0, 0, savedState != baseState);
    }

    protected final void update() {

        // States 0, 3 and 4 call setLoopCount(0) while 1, 2, 5 and 6 call setLoopCount(-1); only
        // state 3 has side effects.
        switch (state) {
            case 0:
                setLoopCount(0);
                advanceAnimation(false, false);
                break;

            case 2:
                setLoopCount(-1);
                advanceAnimation(false, false);
                break;

            case 4:
                setLoopCount(0);
                advanceAnimation(false, false);
                break;
            case 6:
                setLoopCount(-1);
                advanceAnimation(false, false);
                break;
            case 1:
                setLoopCount(-1);
                advanceAnimation(false, false);
                break;

            case 3:
                setLoopCount(0);
                advanceAnimation(false, false);
                // Clear the flag after about 20 frames.
                if (GameScreen.dinoHighHit) {
                    frameCounter += 1;
                }
                // With the flag set on every call, the counter reaches 21 on the 21st update in
                // state 3, then returns to 0 and the flag is cleared. Calls made while the flag is
                // clear leave a partial count in place.
                if (frameCounter > 20) {
                    frameCounter = 0;
                    GameScreen.dinoHighHit = false;
                }
                break;

            case 5:
                setLoopCount(-1);
                advanceAnimation(false, false);
                break;
        }


    }

    // Switches to the given animation sequence.
    protected final void setState(int newState) {

        // Values outside 0–6 are ignored, which keeps the current state and sequence; within that
        // range the state number and sequence index are equal.
        switch (newState) {
            case 0:
                state = 0;
                setAnimation(0);
                break;

            case 2:
                state = 2;
                setAnimation(2);
                break;

            case 4:
                state = 4;
                setAnimation(4);
                break;

            case 1:
                state = 1;
                setAnimation(1);
                break;

            case 3:
                state = 3;
                setAnimation(3);
                break;

            case 5:
                state = 5;
                setAnimation(5);
                break;
            case 6:
                state = 6;
                setAnimation(6);
                break;
        }

    }

    // The state last set by setState.
    public final int getState() {
        return state;
    }
}
