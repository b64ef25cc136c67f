import javax.microedition.lcdui.Graphics;

/**
 * Only state 0 exists; c ignores every other sequence number, leaving both state and the current
 * sequence unchanged.
 */
public final class OptionScene extends com.motionstudio.b {

    public static int baseState = 0;
    int state, savedState;


    OptionScene(com.motionstudio.a handler) {
        super(handler);
        savedState = baseState;
    }

    protected final void a(Graphics g) {
        g.setClip(0, 0, 240, 320);

        super.a(g, 0, 0, savedState != baseState);
    }

    protected final void e() {
        switch (state) {
            // Idle position.
            case 0:
                f(0);
                a(false, false);
                break;



        }
    }

    // Switches to the given animation sequence.
    protected final void c(int frameNumber) {
        switch (frameNumber) {
            case 0:
                state = 0;
                d(0);
                break;
        }

    }
}
