/*
 * Drives the running game through the canvas's key and pointer handlers and checks the painted
 * board after each step. The game is started once and painted every 50 ms, up to 200 times, until
 * loading ends. Each test then starts with no cell selected.
 */
package unnamed;

import static unnamed.Phone.*;

import javax.microedition.lcdui.Canvas;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class GameTest {

    /** Nothing here ends the splash: it ends by itself, then the game loads. */
    @BeforeClass
    public static void load() throws Exception {
      start();
      for (int i = 0; i < 200 && !Engine.isLoaded(); i++) {
        paint();
        Thread.sleep(50);
      }
    }

    @Before
    public void clear() {
      Game.clearSelection();
    }

    private static void key(final int action) {
      // Arrows and FIRE go through the device key code for the game action, while digits and -8
      // are sent raw.
      view.keyPressed(view.getKeyCode(action));
    }

    @Test
    public void keysMoveJumpAndPress() {
      key(Canvas.RIGHT);
      board(".m.......");
      view.keyPressed(Canvas.KEY_NUM9);
      board("........m");
      key(Canvas.FIRE);
      board("........p");
      view.keyReleased(view.getKeyCode(Canvas.FIRE));
      board("........m");
    }

    @Test
    public void pointerPressesDragsAndLetsGoButNotOffTheBoard() {
      view.pointerPressed(64, 80);
      // A point below the screen maps to no cell, so the press stays on the centre.
      view.pointerDragged(64, 170);
      board("....p....");
      view.pointerDragged(10, 10);
      board("p........");
      view.pointerReleased(10, 10);
      // A press at x 130 is off the screen and is ignored, so the first cell stays marked but not
      // pressed.
      view.pointerPressed(130, 10);
      board("m........");
    }

    @Test
    public void keyRules() {
      // digits and soft keys arrive raw, arrows stay on the board, the clear key clears
      view.keyPressed(Canvas.KEY_NUM3);
      view.keyPressed(-6);
      // RIGHT and UP from the top-right cell are both clamped and leave it in place.
      key(Canvas.RIGHT);
      key(Canvas.UP);
      board("..m......");
      view.keyPressed(-8);
      // After clearing, LEFT starts from the first cell and stays there.
      key(Canvas.LEFT);
      board("m........");
      view.keyPressed(Canvas.KEY_NUM9);
      key(Canvas.DOWN);
      board("........m");
    }
}
