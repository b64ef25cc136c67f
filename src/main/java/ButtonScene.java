import javax.microedition.lcdui.Graphics;

/**
 * Button placed at (117, 217) and clipped to 240x320; states 0 and 1 behave identically in e().
 */
public final class ButtonScene extends com.motionstudio.b {

    public static int baseState = 0;
    int state, savedState;


    ButtonScene(com.motionstudio.a handler) {
        super(handler);
        // baseState is captured here, so later changes to the shared static baseState make
        // a(Graphics) pass true.
        savedState = baseState;
        b(117, 217);
    }

    protected final void a(Graphics g) {
        g.setClip(0, 0, 240, 320);

        super.a(g, 0, 0, savedState != baseState);
        g.setClip(0, 0, 240, 320);
    }

    protected final void e() {
        switch (state) {
            // Idle position.
            case 0:
                f(0);
                a(false, false);
                break;

            // Idle position.
            case 1:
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
            case 1:
                state = 1;
                d(1);
                break;
        }

    }
}
