import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import com.motionstudio.AnimationData;

/**
 * The animation runtime (com.motionstudio replacement) as the scene classes drive it: a sequence
 * played once ends and holds its last frame, a looped one never ends.
 */
public class AnimationTest {

    @Test
    public void playOnceEndsAndHoldsWhileLoopNeverEnds() throws Exception {
        // Images need the emulator's device, so the game is started first; the data is then built
        // from the real .anu files and sheets, as the game builds its own.
        GameDriver.start();

        // The ball: a shot plays its flight once, reaches the goal on frame 8 and holds frame 9.
        Sprite ball = new Sprite(new AnimationData("/watermelon.anu", Image.createImage("/watermelon.png"), true));
        ball.setState(4);
        int lastFrame = 0;
        boolean atGoal = false;
        for (int i = 0; i < 60; i++) {
            ball.update();
            assertTrue("frames only move forward", ball.getFrame() >= lastFrame);
            lastFrame = ball.getFrame();
            atGoal |= lastFrame == 8;
        }
        assertTrue("the shot passes frame 8, the ball at the goal", atGoal);
        assertEquals("held on the last frame", 9, ball.getFrame());
        assertTrue(ball.isAnimationFinished());

        // The ball resting on the kick spot loops and never reports an end.
        ball.setState(20);
        for (int i = 0; i < 60; i++) {
            ball.update();
            assertFalse("a looped sequence never ends", ball.isAnimationFinished());
        }

        // A kicker's entry (state 0) plays once, then the scene goes to its idle loop (state 1),
        // which wraps round its frames and never ends.
        StageScreen kicker = new StageScreen(new AnimationData("/Character1.anu", Image.createImage("/Character1.png"), true));
        kicker.setState(0);
        for (int i = 0; i < 100 && kicker.getState() == 0; i++) {
            kicker.update();
        }
        assertEquals("back to idle after the entry", 1, kicker.getState());
        boolean left = false;
        boolean wrapped = false;
        for (int i = 0; i < 60; i++) {
            kicker.update();
            assertFalse("the idle loop never ends", kicker.isAnimationFinished());
            left |= kicker.getFrame() > 0;
            wrapped |= left && kicker.getFrame() == 0;
        }
        assertTrue("the idle loop goes round to frame 0 again", wrapped);
        assertEquals(1, kicker.getState());
    }
}
