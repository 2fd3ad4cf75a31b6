/*
 * Paints a fresh view before each of the three asset loads and after the last one. It checks where
 * the orange bar ends and that the pixel at x 64, y 53 changes colour only once all three are
 * loaded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.Phone.*;

import javax.microedition.lcdui.Font;
import org.junit.Test;
import org.microemu.app.Headless;

public class LoadingTest {

    @Test
    public void barAndLogoFollowTheAssets() {
      Headless.main(new String[0]);
      view = new GameCanvasView();
      // Index of x 12 on the row 111 pixels plus one default font height down.
      final int bar = (106 + Font.getDefaultFont().getHeight() + 5) * 128 + 12;
      for (int step = 0; step <= 3; step++) {
        final int[] rgb = paint();
        // Same truncating percent as loadPercent, scaled to 104 pixels: step 1 gives 33 percent
        // and 34 pixels.
        final int filled = 104 * (step * 100 / 3) / 100;
        assertEquals(step == 0 ? 0 : 0xff8000, rgb[bar + filled - 1]);
        assertEquals(0, rgb[bar + filled]);
        assertEquals(step == 3 ? 0x20c0c0 : 0, rgb[53 * 128 + 64]);
        if (step < 3) {
          Assets.loadNext();
        }
      }
    }
}
