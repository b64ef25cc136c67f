package com.mobile2win.j2me.font;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Small working replacement for the font library's bitmap font (not the real one). Each glyph is a
 * cell of the font sheet: it lies at (glyphX, glyphY), is as wide as its width entry and as tall as
 * the font's height. A string is drawn glyph by glyph, advancing by the glyph's width plus the
 * letter spacing; a space, or a character the map has no glyph for, advances by the space width and
 * draws nothing. Colour comes from the sheet, so the Graphics colour has no effect.
 */
public class BitmapFont {

    private Image sheet;
    private int height;
    private int spaceWidth;
    private int letterSpacing;
    private byte[] charMap;
    private byte[] widths;
    private int[] glyphX;
    private int[] glyphY;

    /**
     * charMap holds one character code per glyph ('\u00a9' is stored as (byte)0xA9); widths, glyphX
     * and glyphY are the glyph table's columns in the same order. height is the glyph height and the
     * line height. The per-glyph attributes, the glyph count and the screen size are not needed to
     * draw and are ignored.
     */
    public BitmapFont(String imagePath, byte height, byte spaceWidth, byte[] charMap, byte[] widths, byte[] attributes, int[] glyphX, int[] glyphY, byte glyphCount, byte letterSpacing, int screenWidth, int screenHeight) {
        try {
            sheet = Image.createImage(imagePath);
        } catch (IOException e) {
            throw new IllegalArgumentException("font sheet " + imagePath + ": " + e);
        }

        this.height = height;
        this.spaceWidth = spaceWidth;
        this.letterSpacing = letterSpacing;
        this.charMap = charMap;
        this.widths = widths;
        this.glyphX = glyphX;
        this.glyphY = glyphY;
    }

    /**
     * Draws text with its box placed at (x, y) by the Graphics anchor bits: LEFT, HCENTER or RIGHT
     * across, TOP, VCENTER or BOTTOM (BASELINE counts as BOTTOM) down; 0 means TOP | LEFT. The box
     * is the string's width (the sum of its advances) by the font height. The last argument is
     * ignored.
     */
    public void drawString(Graphics g, String text, int x, int y, int anchor, boolean unused) {
        if((anchor & Graphics.HCENTER) != 0) {
            x -= stringWidth(text) / 2;
        } else if((anchor & Graphics.RIGHT) != 0) {
            x -= stringWidth(text);
        }

        if((anchor & Graphics.VCENTER) != 0) {
            y -= height / 2;
        } else if((anchor & (Graphics.BOTTOM | Graphics.BASELINE)) != 0) {
            y -= height;
        }

        for(int i = 0; i < text.length(); ++i) {
            int glyph = glyphIndex(text.charAt(i));
            if(glyph < 0) {
                x += spaceWidth;
            } else {
                if(widths[glyph] > 0) {
                    g.drawRegion(sheet, glyphX[glyph], glyphY[glyph], widths[glyph], height, Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
                }

                x += widths[glyph] + letterSpacing;
            }
        }
    }

    /**
     * Accepted and not applied. The game sets bounds for the intro's text box and never resets
     * them, so clipping to them would hide text the same font draws later on other screens; the
     * intro text is already wrapped to fit its box.
     */
    public void setTextBounds(int x, int y, int boundsWidth, int boundsHeight) {
    }

    private int stringWidth(String text) {
        int width = 0;
        for(int i = 0; i < text.length(); ++i) {
            int glyph = glyphIndex(text.charAt(i));
            width += glyph < 0 ? spaceWidth : widths[glyph] + letterSpacing;
        }

        return width;
    }

    // -1 for a space or a character with no glyph.
    private int glyphIndex(char c) {
        if(c > 0xFF) {
            return -1;
        }

        for(int i = 0; i < charMap.length; ++i) {
            if(charMap[i] == (byte)c) {
                return i;
            }
        }

        return -1;
    }
}
