package com.motionstudio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * Small working replacement for the animation runtime's scene base class (not the real one). A
 * scene plays one sequence of its AnimationData at a time, at a position on the screen. A new scene
 * shows sequence 0, frame 0. Subclasses choose sequences in setState, move them on in update and
 * draw them in paint.
 */
public abstract class b {

    private AnimationData data;
    private int x, y;
    private int sequence;
    private int frame;
    // Advances the current frame has shown so far.
    private int ticks;
    private int loopCount;
    private boolean finished;

    protected b(AnimationData data) {
        this.data = data;
    }

    protected abstract void paint(Graphics g);

    protected abstract void update();

    protected abstract void setState(int state);

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    // The index of the current frame in the current sequence.
    public int getFrame() {
        return frame;
    }

    // Jumps to frame n of the current sequence; a frame the sequence does not have is ignored.
    public void setFrame(int n) {
        if (n >= 0 && n < frameCount()) {
            frame = n;
            ticks = 0;
            finished = false;
        }
    }

    // True once a sequence played with loop count -1 has shown its last frame; it stays true while
    // that frame is held, until another sequence or frame is chosen.
    public boolean isAnimationFinished() {
        return finished;
    }

    /**
     * Draws the current frame at the position moved by (dx, dy). The frame's rectangle is cut from
     * the sheet with drawRegion, so the clip is left as it was. The last argument is not needed and
     * is ignored.
     */
    protected void drawAnimation(Graphics g, int dx, int dy, boolean unused) {
        if (data.sheet == null || frame >= frameCount()) {
            return;
        }
        int[] f = data.frames[sequence];
        int i = frame * AnimationData.FRAME_SIZE;
        int w = f[i + 2];
        int h = f[i + 3];
        // An empty frame, or one that does not lie inside the sheet, draws nothing.
        if (w <= 0 || h <= 0 || f[i] < 0 || f[i + 1] < 0 || f[i] + w > data.sheet.getWidth()
                || f[i + 1] + h > data.sheet.getHeight()) {
            return;
        }
        g.drawRegion(data.sheet, f[i], f[i + 1], w, h, Sprite.TRANS_NONE, x + dx + f[i + 4], y + dy + f[i + 5],
                Graphics.TOP | Graphics.LEFT);
    }

    // Selects a sequence at its frame 0. A sequence the data does not have shows nothing.
    protected void setAnimation(int sequence) {
        this.sequence = sequence;
        frame = 0;
        ticks = 0;
        finished = false;
    }

    // Only stores the mode for the next advances: 0 loops forever, -1 plays once and holds the
    // last frame.
    protected void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    /**
     * Moves the sequence on by one tick: a frame is left after its ticks, and the last one either
     * wraps to frame 0 or, played once, is held with isAnimationFinished true. Frames are always
     * drawn unflipped, so the flip arguments are ignored.
     */
    protected void advanceAnimation(boolean flipH, boolean flipV) {
        int count = frameCount();
        if (finished) {
            return;
        }
        if (count == 0) {
            finished = loopCount == -1;
            return;
        }
        ticks++;
        if (ticks < data.frames[sequence][frame * AnimationData.FRAME_SIZE + 6]) {
            return;
        }
        ticks = 0;
        if (frame + 1 < count) {
            frame++;
        } else if (loopCount == -1) {
            finished = true;
        } else {
            frame = 0;
        }
    }

    private int frameCount() {
        if (sequence < 0 || sequence >= data.frames.length) {
            return 0;
        }
        return data.frames[sequence].length / AnimationData.FRAME_SIZE;
    }
}
