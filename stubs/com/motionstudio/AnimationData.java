package com.motionstudio;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

/**
 * Small working replacement for the animation runtime's animation data (not the real one). It holds
 * the frames of one .anu file and the sheet they are cut from; several scenes may share one, since
 * the playback position lives in each scene.
 *
 * An .anu file is ASCII text: whitespace-separated decimal integers, and '#' starts a comment that
 * runs to the end of the line. It gives the number of sequences, then for each sequence its number
 * of frames followed by that many frames of seven integers: x y w h (the frame's rectangle on the
 * sheet), dx dy (where the rectangle's top-left corner is drawn, relative to the scene's position)
 * and ticks (how many advances the frame shows, at least 1). A frame with no width or height draws
 * nothing.
 */
public class AnimationData {

    // Numbers per frame in the file and in each row of frames.
    static final int FRAME_SIZE = 7;

    Image sheet;

    // frames[sequence] holds FRAME_SIZE numbers per frame, in file order.
    int[][] frames;

    /**
     * Reads anuPath from the jar. A missing or short file gives fewer sequences or frames, which
     * draw nothing, and a null sheet draws nothing. The last argument is not needed to play the
     * frames and is ignored.
     */
    public AnimationData(String anuPath, Image sheet, boolean unused) {
        this.sheet = sheet;
        int[] numbers = readNumbers(anuPath);
        int next = 0;
        int sequenceCount = numbers.length > 0 ? Math.max(numbers[next++], 0) : 0;
        frames = new int[sequenceCount][];
        for (int s = 0; s < sequenceCount; s++) {
            int frameCount = next < numbers.length ? Math.max(numbers[next++], 0) : 0;
            frameCount = Math.min(frameCount, (numbers.length - next) / FRAME_SIZE);
            frames[s] = new int[frameCount * FRAME_SIZE];
            System.arraycopy(numbers, next, frames[s], 0, frames[s].length);
            next += frames[s].length;
        }
    }

    // Every integer of the file in order; none if it cannot be read.
    private int[] readNumbers(String path) {
        byte[] text = new byte[0];
        InputStream in = getClass().getResourceAsStream(path);
        if (in == null) {
            System.out.println("AnimationData: no " + path);
        } else {
            try {
                byte[] buffer = new byte[1024];
                int length = 0;
                int count;
                while ((count = in.read(buffer, length, buffer.length - length)) > 0) {
                    length += count;
                    if (length == buffer.length) {
                        byte[] larger = new byte[buffer.length * 2];
                        System.arraycopy(buffer, 0, larger, 0, length);
                        buffer = larger;
                    }
                }
                text = new byte[length];
                System.arraycopy(buffer, 0, text, 0, length);
            } catch (IOException e) {
                System.out.println("AnimationData: reading " + path + ": " + e);
            } finally {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }

        int[] numbers = new int[text.length / 2 + 1];
        int count = 0;
        int i = 0;
        while (i < text.length) {
            char c = (char) text[i];
            if (c == '#') {
                while (i < text.length && text[i] != '\n') {
                    i++;
                }
            } else if (c == '-' || (c >= '0' && c <= '9')) {
                boolean negative = c == '-';
                if (negative) {
                    i++;
                }
                int value = 0;
                while (i < text.length && text[i] >= '0' && text[i] <= '9') {
                    value = value * 10 + (text[i] - '0');
                    i++;
                }
                numbers[count++] = negative ? -value : value;
            } else {
                i++;
            }
        }
        int[] result = new int[count];
        System.arraycopy(numbers, 0, result, 0, count);
        return result;
    }
}
