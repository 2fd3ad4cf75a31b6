/*
 * Fills solid rectangles and draws filled boxes with a one-pixel outline, painting the fill first
 * so the outline stays on top.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class Draw {

    static void fillRect(final Graphics g, final int x, final int y, final int w, final int h, final int color) {
      g.setColor(color);
      g.fillRect(x, y, w, h);
    }

    static void drawBorder(final Graphics g, final int x, final int y, final int w, final int h,
        final int fillColor, final int borderColor) {
      fillRect(g, x, y, w, h, fillColor);
      g.setColor(borderColor);
      // drawRect covers w+1 by h+1 pixels, so the minus one keeps the outline inside the filled
      // area.
      g.drawRect(x, y, w - 1, h - 1);
    }
}
