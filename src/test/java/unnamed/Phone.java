/*
 * Starts the game MIDlet and polls until its canvas is current and the engine has loaded the
 * splash. It then paints that canvas into a 128 by 160 offscreen image to get its pixels. board
 * samples two pixels per cell to turn the screen into a nine-character string.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import org.junit.Assert;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs the game in MicroEmulator's Headless mode and reads its painted pixels. */
final class Phone {

    static GameCanvasView view;

    static void start() throws InterruptedException {
      Headless.main(new String[] {"--appclassloader", "system", "unnamed.GameMIDlet"});
      // Polls every 10 ms with no time limit.
      while (view == null || Engine.splash() == null) {
        Thread.sleep(10);
        view = (GameCanvasView) Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
      }
    }

    static int[] paint() {
      final Image image = Image.createImage(128, 160);
      view.paint(image.getGraphics());
      final int[] rgb = new int[128 * 160];
      image.getRGB(rgb, 0, 128, 0, 0, 128, 160);
      for (int i = 0; i < rgb.length; i++) {
        // Clears the alpha byte so tests compare plain 0xRRGGBB values.
        rgb[i] &= 0xffffff;
      }
      return rgb;
    }

    /** Each cell, 1 to 9: '.' framed, 'm' marked, 'p' marked and filled. */
    static void board(final String expected) {
      final int[] rgb = paint();
      final StringBuffer cells = new StringBuffer();
      for (int cell = 0; cell < 9; cell++) {
        // Top-left pixel of each cell, found with Game.edge's rounding: cell 4 gives row 54,
        // column 43.
        final int at = (cell / 3 * 160 + 2) / 3 * 128 + (cell % 3 * 128 + 2) / 3;
        // A white corner means an unselected border; otherwise the pixel 20 down and 20 right lies
        // inside the cell and is black unless the cell is pressed.
        cells.append(rgb[at] == 0xffffff ? '.' : rgb[at + 20 * 129] == 0 ? 'm' : 'p');
      }
      Assert.assertEquals(expected, cells.toString());
    }
}
