import javax.microedition.lcdui.Graphics;

/**
 * Button placed at (117, 217) and clipped to 240x320; states 0 and 1 behave identically in
 * update().
 */
public final class ButtonScene extends com.motionstudio.b {

    public static int baseState = 0;
    int state, savedState;


    ButtonScene(com.motionstudio.AnimationData animationData) {
        super(animationData);
        // baseState is captured here, so later changes to the shared static baseState make
        // paint pass true.
        savedState = baseState;
        setPosition(117, 217);
    }

    protected final void paint(Graphics g) {
        g.setClip(0, 0, 240, 320);

        super.drawAnimation(g, 0, 0, savedState != baseState);
        g.setClip(0, 0, 240, 320);
    }

    protected final void update() {
        switch (state) {
            // Idle position.
            case 0:
                setLoopCount(0);
                advanceAnimation(false, false);
                break;

            // Idle position.
            case 1:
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
            case 1:
                state = 1;
                setAnimation(1);
                break;
        }

    }
}
