import javax.microedition.lcdui.Graphics;

public final class HelpScene extends com.motionstudio.b {

    public static int baseState = 0;
    int state, savedState;


    /**
     * The shared static baseState is captured here; a later change makes paint pass true.
     */
    HelpScene(com.motionstudio.AnimationData animationData) {
        super(animationData);
        savedState = baseState;
    }

    protected final void paint(Graphics g) {
        g.setClip(0, 0, 240, 320);
        super.drawAnimation(g, 0, 0, savedState != baseState);
    }

    protected final void update() {

        // Even states call setLoopCount(0) and odd states call setLoopCount(-1). Following the
        // labels, each even page is paired with the odd exit state after it; 6 and 7 follow the
        // same pattern unlabelled.
        switch (state) {

            case 0: // Idle position. (State1)
                setLoopCount(0);
                advanceAnimation(false, false);
                break;

            case 2: //State2
                setLoopCount(0);
                advanceAnimation(false, false);
                break;

            case 4: //	State3
                setLoopCount(0);
                advanceAnimation(false, false);
                break;
            case 6:
                setLoopCount(0);
                advanceAnimation(false, false);
                break;
            case 1: // Exit (State1).
                setLoopCount(-1);
                advanceAnimation(false, false);
                break;

            case 3: // Exit (State2).
                setLoopCount(-1);
                advanceAnimation(false, false);
                break;

            case 5: // Exit (State3).
                setLoopCount(-1);
                advanceAnimation(false, false);
                break;
            case 7:
                setLoopCount(-1);
                advanceAnimation(false, false);
                break;
        }

    }

    // Switches to the given animation sequence.
    protected final void setState(int newState) {

        // Valid sequence numbers are 0 to 7; any other value leaves state and the current sequence
        // unchanged.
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
            case 7:
                state = 7;
                setAnimation(7);
                break;
        }

    }
}
