import javax.microedition.lcdui.Graphics;

/**
 * Placed at (105, 160); unlike ButtonScene, both states call setLoopCount(-1).
 */
public final class MessageScene extends com.motionstudio.b {

    public static int baseState = 0;
    int state;
    int savedState;

    MessageScene(com.motionstudio.AnimationData animationData) {
        super(animationData);
        // The shared static baseState is captured here; a later change makes paint pass true.
        savedState = baseState;
        setPosition(105, 160);
        // Prints a fixed line to standard output each time a MessageScene is built.
        System.out.println("\n\n Points 113\t 238");
    }

    protected final void paint(Graphics g) {

        g.setClip(0, 0, 240, 320);

        super.drawAnimation(g, 0, 0, savedState != baseState);
    }

    protected final void update() {

        switch (state) {
            case 0:
                setLoopCount(-1);
                advanceAnimation(false, false);
                break;

            case 1:
                setLoopCount(-1);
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

            case 1:
                state = 1;
                setAnimation(1);
                break;
        }

    }
}
