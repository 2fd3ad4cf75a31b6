/*
 * Starts the game and checks the splash colours at the top-left corner and the screen centre. It
 * checks that they still show after 1.5 seconds and that FIRE ends the splash.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static unnamed.Phone.*;

import javax.microedition.lcdui.Canvas;
import org.junit.Test;

public class SplashTest {

    @Test
    public void showsTheSplashUntilFire() throws Exception {
      start();
      assertEquals(0xe77817, paint()[0]);
      assertEquals(0x2040c0, paint()[80 * 128 + 64]);
      Thread.sleep(1500);
      assertEquals(0xe77817, paint()[0]);
      view.keyPressed(view.getKeyCode(Canvas.FIRE));
      assertNotEquals(0xe77817, paint()[0]);
    }
}
