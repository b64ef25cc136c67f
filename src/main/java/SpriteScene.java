/*
 * Wraps one animation set with seven sequences. setState picks sequence 0–6 and records it as
 * state, update advances that sequence on each call, and paint draws it at the origin inside a
 * 240x320 clip. The position, slot and flag fields are only stored. State 3 is the one place that
 * touches shared game state: it clears GameScreen.dinoRunning when its sequence ends.
 */
import javax.microedition.lcdui.Graphics;

public final class SpriteScene extends com.motionstudio.b {

    /**
     * Set by the seven-argument constructor and not read anywhere in this class.
     */
    int posX, posY, slot;
    boolean visible, hit;
    public static int baseState = 0;
    int state, savedState;


    /**
     * Drawing in this class ignores the fields set here and always renders at (0, 0).
     */
    SpriteScene(com.motionstudio.AnimationData animationData,
			int x, int y, boolean visible, int slot, boolean hit) {
        super(animationData);
        // Copy of the shared baseState; paint passes true once the two differ.
        savedState = baseState;
        posX = x;
        posY = y;
        this.visible = visible;
        this.hit = hit;
        this.slot = slot;
    }

    /**
     * posX, posY and slot stay 0 and both flags stay false.
     */
    SpriteScene(com.motionstudio.AnimationData animationData) {
        super(animationData);
        savedState = baseState;

    }

    protected final void paint(Graphics g) {
        // The clip is reset to the full screen before each draw.
        g.setClip(0, 0, 240, 320);

        super.drawAnimation(g, 0, 0, savedState != baseState);

		
    }

    protected final void update() {
        switch (state) {
            // Only states 0 and 2 use loop count 0; states 1 and 3–6 use -1.
            case 0:
                setLoopCount(0);
                advanceAnimation(false, false); //flipH, FlipV
            
                break;

            case 1:
                setLoopCount(-1);
                advanceAnimation(false, false);
                break;

            case 2:
                setLoopCount(0);
                advanceAnimation(false, false);
                break;

            case 3:
                setLoopCount(-1);
                advanceAnimation(false, false);
                // State 3 is the only one that clears GameScreen.dinoRunning, and only once
                // isAnimationFinished() returns true; other states leave it as it is.
                if (isAnimationFinished()) {
                    GameScreen.dinoRunning = false;
                }
                break;

            case 4:
                setLoopCount(-1);
                advanceAnimation(false, false);
                break;

            case 5:
                setLoopCount(-1);

                advanceAnimation(false, false);
                break;
            case 6:
                setLoopCount(-1);
                advanceAnimation(false, false);
                break;

        }


    }

    // Switches to the given animation sequence.
    protected final void setState(int newState) {

        // Values outside 0–6 are ignored, which leaves state and sequence unchanged; within that
        // range the state number and sequence index are equal.
        switch (newState) {
            case 0:
                state = 0;
                setAnimation(0);
                break;

            case 1:
                state = 1;
                setAnimation(1);
                break;

            case 2:
                state = 2;
                setAnimation(2);
                break;

            case 3:
                state = 3;
                setAnimation(3);
                break;

            case 4:
                state = 4;
                setAnimation(4);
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
}
