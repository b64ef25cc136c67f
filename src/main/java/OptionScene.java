import javax.microedition.lcdui.Graphics;

/**
 * Only state 0 exists; setState ignores every other sequence number, leaving both state and the
 * current sequence unchanged.
 */
public final class OptionScene extends com.motionstudio.b {

    public static int baseState = 0;
    int state, savedState;


    OptionScene(com.motionstudio.AnimationData animationData) {
        super(animationData);
        savedState = baseState;
    }

    protected final void paint(Graphics g) {
        g.setClip(0, 0, 240, 320);

        super.drawAnimation(g, 0, 0, savedState != baseState);
    }

    protected final void update() {
        switch (state) {
            // Idle position.
            case 0:
                setLoopCount(0);
                advanceAnimation(false, false);
                break;



        }
    }

    // Switches to the given animation sequence.
    protected final void setState(int newState) {
        switch (newState) {
            case 0:
                state = 0;
                setAnimation(0);
                break;
        }

    }
}
