/*
 * One shared instance draws a string at a point, placed by whatever anchor flags are passed.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class TextRenderer {

    private static final TextRenderer INSTANCE = new TextRenderer();

    static TextRenderer instance() {
      return INSTANCE;
    }

    void drawCentered(final Graphics g, final int x, final int y, final int anchor, final String text) {
      g.drawString(text, x, y, anchor);
    }
}
