import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/**
 * The bitmap fonts as PenaltyKicksCanvas builds them: a string is as wide as its glyphs' widths plus
 * the letter spacing each, with the space width for a space or a character the font lacks, and the
 * anchor places that box.
 *
 * How placement is observed: the font sheets are blank placeholders, so drawing onto an Image leaves
 * no pixels to measure, and BitmapFont exposes no width. MicroEmulator's Graphics has a public
 * constructor and drawRegion is overridable, so a recording Graphics sees each glyph the font draws:
 * its cell on the sheet and where it lands. That is all the font puts on any screen. The expected
 * glyph cells come from the .cpl tables themselves (the format readTable reads), not from the font.
 */
public class FontTest {

    @Test
    public void widthIsSumOfAdvancesAndAnchorPlacesIt() throws Exception {
        GameDriver.start();

        // fonts[1]: built with space width 4, letter spacing 1, height 5 (PenaltyKicksCanvas.setScreen(0)).
        short[][] small = readTable("/menu_description.cpl");
        Recorder g = new Recorder();
        PenaltyKicksCanvas.fonts[1].drawString(g, "AB C\u2019D", 120, 50, Graphics.TOP | Graphics.HCENTER, true);
        // Both character maps begin A..Z, so a letter's row is ch - 'A'.
        int a = 'A' - 'A', b = 'B' - 'A', c = 'C' - 'A', d = 'D' - 'A';
        int width = (small[a][2] + 1) + (small[b][2] + 1) + 4 + (small[c][2] + 1) + 4 + (small[d][2] + 1);
        int x = 120 - width / 2;
        assertEquals("one glyph per letter; the space and the unknown \u2019 draw nothing", 4, g.calls.size());
        assertGlyph(small[a], 5, x, 50, g.calls.get(0));
        x += small[a][2] + 1;
        assertGlyph(small[b], 5, x, 50, g.calls.get(1));
        x += small[b][2] + 1 + 4;
        assertGlyph(small[c], 5, x, 50, g.calls.get(2));
        x += small[c][2] + 1 + 4;
        assertGlyph(small[d], 5, x, 50, g.calls.get(3));
        assertEquals("centred: the box ends half its width right of x", 120 + (width - width / 2), x + small[d][2] + 1);

        // fonts[2]: height 17, letter spacing 0; the right soft key label is anchored BOTTOM | RIGHT
        // at (240, 318), so it ends at the screen edge with its bottom on 318.
        short[][] menu = readTable("/menufont.cpl");
        g = new Recorder();
        PenaltyKicksCanvas.drawRightSoftKey(g, "BACK");
        String label = "BACK";
        int labelWidth = 0;
        for (int i = 0; i < label.length(); i++) {
            labelWidth += menu[label.charAt(i) - 'A'][2];
        }
        assertEquals(label.length(), g.calls.size());
        x = 240 - labelWidth;
        for (int i = 0; i < label.length(); i++) {
            short[] row = menu[label.charAt(i) - 'A'];
            assertGlyph(row, 17, x, 318 - 17, g.calls.get(i));
            x += row[2];
        }
    }

    // srcX, srcY, width and height of the glyph cell, then where it lands.
    private static void assertGlyph(short[] row, int height, int x, int y, int[] call) {
        assertArrayEquals(new int[] {row[0], row[1], row[2], height, x, y}, call);
    }

    private static short[][] readTable(String path) throws Exception {
        try (DataInputStream in = new DataInputStream(FontTest.class.getResourceAsStream(path))) {
            short[][] table = new short[in.readShort()][in.readShort()];
            for (short[] row : table) {
                for (int i = 0; i < row.length; i++) {
                    row[i] = in.readShort();
                }
            }
            return table;
        }
    }

    private static final class Recorder extends Graphics {
        final List<int[]> calls = new ArrayList<int[]>();

        @Override
        public void drawRegion(Image src, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
            assertEquals(0, transform);
            assertEquals(Graphics.TOP | Graphics.LEFT, anchor);
            calls.add(new int[] {srcX, srcY, width, height, x, y});
        }
    }
}
