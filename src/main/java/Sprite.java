import javax.microedition.lcdui.Graphics;

/**
 * The ball and its effects, from watermelon.anu. States 0 to 19 are the twenty shots, 20 the ball
 * resting on the kick spot, 21 to 24 the ground marker of each shot row, 25 the hit effect, which
 * ends on a blank frame, and 26 a single blank frame, the state a new Sprite starts in.
 */
public final class Sprite extends com.motionstudio.b {

    public static int baseState = 0;
    int state, savedState;


    Sprite(com.motionstudio.AnimationData animationData) {
        super(animationData);
        // The shared static baseState is captured here; a later change makes paint pass true.
        savedState = baseState;
        setState(26);
    }

    protected final void paint(Graphics g) {
        g.setClip(0, 0, 240, 320);

        super.drawAnimation(g, 0, 0, savedState != baseState);
    }

    protected final void update() {
        switch (state) {
            // The ball resting on the kick spot.
            case 20:
                setLoopCount(0);
                advanceAnimation(false, false);
                break;

            // Every other state plays once and holds its last frame: a shot stays where it ended
            // until the next state is set.
            default:
                setLoopCount(-1);
                advanceAnimation(false, false);
                break;
        }
    }

    // Switches to the given animation sequence.
    protected final void setState(int newState) {

        // Sequence numbers 0 to 26 select the matching state; any other value is ignored.
        if (newState >= 0 && newState <= 26) {
            state = newState;
            setAnimation(newState);
        }

    }

    // The state last set by setState.
    public final int getState() {
        return state;
    }
}
