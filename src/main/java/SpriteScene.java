import javax.microedition.lcdui.Graphics;

public final class SpriteScene extends com.motionstudio.b {

    int posX, posY, delay;
    boolean visible, flipped;
    public static int baseState = 0;
    int state, savedState;


    /**
     * defaultSeq is kept in delay and attach in flipped. Drawing in this class ignores these
     * fields and always renders at (0, 0).
     */
    SpriteScene(com.motionstudio.a handler,
			int x, int y, boolean visible, int defaultSeq, boolean attach) {
        super(handler);
        savedState = baseState;
        posX = x;
        posY = y;
        this.visible = visible;
        this.flipped = attach;
        delay = defaultSeq;
    }

    /**
     * posX, posY and delay stay 0 and both flags stay false.
     */
    SpriteScene(com.motionstudio.a handler) {
        super(handler);
        savedState = baseState;

    }

    protected final void a(Graphics g) {
        g.setClip(0, 0, 240, 320);

        super.a(g, 0, 0, savedState != baseState);

		
    }

    protected final void e() {
        switch (state) {
            case 0:
                f(0);
                a(false, false); //flipH, FlipV
            
                break;

            case 1:
                f(-1);
                a(false, false);
                break;

            case 2:
                f(0);
                a(false, false);
                break;

            case 3:
                f(-1);
                a(false, false);
                // State 3 is the only one that clears GameScreen.animationRunning, and only once
                // c() returns true; other states leave it as it is.
                if (c()) {
                    GameScreen.animationRunning = false;
                }
                break;

            case 4:
                f(-1);
                a(false, false);
                break;

            case 5:
                f(-1);

                a(false, false);
                break;
            case 6:
                f(-1);
                a(false, false);
                break;

        }


    }

    // Switches to the given animation sequence.
    protected final void c(int frameNumber) {

        // Sequence numbers 0 to 6 select the matching state; any other value is ignored.
        switch (frameNumber) {
            case 0:
                state = 0;
                d(0);
                break;

            case 1:
                state = 1;
                d(1);
                break;

            case 2:
                state = 2;
                d(2);
                break;

            case 3:
                state = 3;
                d(3);
                break;

            case 4:
                state = 4;
                d(4);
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
