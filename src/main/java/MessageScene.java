import javax.microedition.lcdui.Graphics;

/**
 * Placed at (105, 160); unlike ButtonScene, both states call f(-1).
 */
public final class MessageScene extends com.motionstudio.b {

    public static int baseState = 0;
    int state;
    int savedState;

    MessageScene(com.motionstudio.a handler) {
        super(handler);
        // The shared static baseState is captured here; a later change makes a(Graphics) pass
        // true.
        savedState = baseState;
        b(105, 160);
        // Prints a fixed line to standard output each time a MessageScene is built.
        System.out.println("\n\n Points 113\t 238");
    }

    protected final void a(Graphics g) {

        g.setClip(0, 0, 240, 320);

        super.a(g, 0, 0, savedState != baseState);
    }

    protected final void e() {

        switch (state) {
            case 0:
                f(-1);
                a(false, false);
                break;

            case 1:
                f(-1);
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
