package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;

/**
 * Plain stand-in for the Nokia UI API's DirectUtils (not the real one), which the emulator does not
 * provide. The game's only call discards the result, so no direct graphics object is made.
 */
public class DirectUtils {

    private DirectUtils() {
    }

    // Always null: the scoreboard draws through g itself.
    public static Object getDirectGraphics(Graphics g) {
        return null;
    }
}
