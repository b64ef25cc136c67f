import javax.microedition.lcdui.Graphics;

public final class HelpScene extends com.motionstudio.b {

    public static int baseState = 0;
    int state, savedState;


    /**
     * The shared static baseState is captured here; a later change makes a(Graphics) pass true.
     */
    HelpScene(com.motionstudio.a handler) {
        super(handler);
        savedState = baseState;
    }

    protected final void a(Graphics g) {
        g.setClip(0, 0, 240, 320);
        super.a(g, 0, 0, savedState != baseState);
    }

    protected final void e() {

        // Even states call f(0) and odd states call f(-1). Following the labels, each even page is
        // paired with the odd exit state after it; 6 and 7 follow the same pattern unlabelled.
        switch (state) {

            case 0: // Idle position. (State1)
                f(0);
                a(false, false);
                break;

            case 2: //State2
                f(0);
                a(false, false);
                break;

            case 4: //	State3
                f(0);
                a(false, false);
                break;
            case 6:
                f(0);
                a(false, false);
                break;
            case 1: // Exit (State1).
                f(-1);
                a(false, false);
                break;

            case 3: // Exit (State2).
                f(-1);
                a(false, false);
                break;

            case 5: // Exit (State3).
                f(-1);
                a(false, false);
                break;
            case 7:
                f(-1);
                a(false, false);
                break;
        }

    }

    // Switches to the given animation sequence.
    protected final void c(int frameNumber) {

        // Valid sequence numbers are 0 to 7; any other value leaves state and the current sequence
        // unchanged.
        switch (frameNumber) {
            case 0:
                state = 0;
                d(0);
                break;

            case 2:
                state = 2;
                d(2);
                break;

            case 4:
                state = 4;
                d(4);
                break;

            case 1:
                state = 1;
                d(1);
                break;

            case 3:
                state = 3;
                d(3);
                break;

            case 5:
                state = 5;
                d(5);
                break;
            case 6:
                state = 6;
                d(6);
                break;
            case 7:
                state = 7;
                d(7);
                break;
        }

    }
}
