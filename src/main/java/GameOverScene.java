import javax.microedition.lcdui.Graphics;

public final class GameOverScene extends com.motionstudio.b {

    public static int baseState = 0;
    int state;
    int savedState;
    /**
     * Persists across state changes and only advances while GameScreen.flashActive is set.
     */
    int frameCounter = 0;

    GameOverScene(com.motionstudio.a handler) {
        super(handler);
        savedState = baseState;
    }

    protected final void a(Graphics g) {
        g.setClip(0, 0, 240, 320);
        super.a(g, 0, 0, savedState != baseState);
    }

    protected final void e() {

        // States 0, 3 and 4 call f(0) while 1, 2, 5 and 6 call f(-1); only state 3 has side
        // effects.
        switch (state) {
            case 0:
                f(0);
                a(false, false);
                break;

            case 2:
                f(-1);
                a(false, false);
                break;

            case 4:
                f(0);
                a(false, false);
                break;
            case 6:
                f(-1);
                a(false, false);
                break;
            case 1:
                f(-1);
                a(false, false);
                break;

            case 3:
                f(0);
                a(false, false);
                // Clear the flag after about 20 frames.
                if (GameScreen.flashActive) {
                    frameCounter += 1;
                }
                if (frameCounter > 20) {
                    frameCounter = 0;
                    GameScreen.flashActive = false;
                }
                break;

            case 5:
                f(-1);
                a(false, false);
                break;
        }


    }

    // Switches to the given animation sequence.
    protected final void c(int frameNumber) {

        // Sequence numbers 0 to 6 map one-to-one to states; any other value is ignored.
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
        }

    }
}
