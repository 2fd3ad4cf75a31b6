/*
 * Holds the board state in statics: the selected cell and whether it is pressed. Key and pointer
 * events update it through select, which also asks the view to repaint. Digits jump to a cell,
 * arrows move one step and stay on the board, FIRE presses the selected cell, and -8 clears the
 * selection. Pointer positions map to cells by cutting the 128 by 160 screen into thirds. render
 * uses edge to draw the same boundaries, filling the selected cell only while it is pressed.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/** A 3 x 3 board laid out like the keypad; one cell may be selected, and pressed while held. */
final class Game {

    private static final int SCREEN_W = 128;
    private static final int SCREEN_H = 160;
    private static final int MARK_COLOR = 0xffff00;
    private static final int PRESSED_COLOR = 0xff8000;

    private static final Object LOCK = new Object();
    private static final Logger LOGGER = new Logger();
    private static Canvas view;
    /**
     * -1 means no selection; cells 0 to 8 run row by row like keypad digits 1 to 9.
     */
    private static int selected = -1;
    private static boolean pressed;

    static Object lock() {
      return LOCK;
    }

    static Logger logger() {
      return LOGGER;
    }

    static void setView(final Canvas canvas) {
      view = canvas;
    }

    static void requestRepaint() {
      // Before setView, events only change state and nothing is repainted.
      if (view != null) {
        view.repaint();
      }
    }

    private static void select(final int cell, final boolean press) {
      selected = cell;
      pressed = press;
      requestRepaint();
    }

    static void onKeyPressed(final int key) {
      if (key >= Canvas.KEY_NUM1 && key <= Canvas.KEY_NUM9) {
        // KEY_NUM1 to KEY_NUM9 are consecutive codes, so key 5 gives cell 4, the centre.
        select(key - Canvas.KEY_NUM1, false);
      } else if (key == Canvas.FIRE) {
        // With nothing selected, FIRE keeps -1 and leaves pressed false.
        select(selected, selected >= 0);
      } else if (key == -8) {
        clearSelection();
      } else if (key == Canvas.UP || key == Canvas.DOWN || key == Canvas.LEFT || key == Canvas.RIGHT) {
        // Arrows start from cell 0 when nothing is selected, so RIGHT then selects cell 1.
        final int from = Math.max(selected, 0);
        final int col = from % 3 + (key == Canvas.RIGHT ? 1 : 0) - (key == Canvas.LEFT ? 1 : 0);
        final int row = from / 3 + (key == Canvas.DOWN ? 1 : 0) - (key == Canvas.UP ? 1 : 0);
        // Row and column are clamped separately, so UP from cell 2 gives row -1, clamped to 0, and
        // stays on cell 2.
        select(Math.min(Math.max(row, 0), 2) * 3 + Math.min(Math.max(col, 0), 2), false);
      }
    }

    static void onKeyReleased(final int key) {
      select(selected, false);
    }

    static void clearSelection() {
      select(-1, false);
    }

    private static int cellAt(final int x, final int y) {
      if (x < 0 || y < 0 || x >= SCREEN_W || y >= SCREEN_H) {
        return -1;
      }
      // Returns -1 off the screen; otherwise x 64, y 80 gives row 240/160 = 1 and column 192/128 =
      // 1, which is cell 4.
      return y * 3 / SCREEN_H * 3 + x * 3 / SCREEN_W;
    }

    static void pressAt(final int x, final int y) {
      final int cell = cellAt(x, y);
      if (cell >= 0) {
        select(cell, true);
      }
    }

    static void dragAt(final int x, final int y) {
      final int cell = cellAt(x, y);
      if (cell >= 0) {
        // A drag keeps the current pressed flag, so a held press follows the pointer to the new
        // cell.
        select(cell, pressed);
      }
    }

    static void releaseAt(final int x, final int y) {
      select(selected, false);
    }

    /** Where column or row i starts, as cellAt rounds. */
    private static int edge(final int i, final int size) {
      // Rounding matches cellAt: edge(1, 128) is 43, and cellAt puts x 42 in column 0 and x 43 in
      // column 1.
      return (i * size + 2) / 3;
    }

    static void render(final Graphics g) {
      for (int cell = 0; cell < 9; cell++) {
        final int x = edge(cell % 3, SCREEN_W);
        final int y = edge(cell / 3, SCREEN_H);
        // Each size is the next edge minus this edge, so the cells tile the screen with no gaps or
        // overlap.
        Draw.drawBorder(g, x, y, edge(cell % 3 + 1, SCREEN_W) - x, edge(cell / 3 + 1, SCREEN_H) - y,
            cell == selected && pressed ? PRESSED_COLOR : 0, cell == selected ? MARK_COLOR : 0xffffff);
      }
    }
}
