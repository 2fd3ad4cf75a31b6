/*
 * A MIDP Canvas that turns key and pointer input into calls on Game, and paints one of three
 * screens under Game's lock: a splash, the game itself, or a loading screen with a progress bar.
 * Key codes pass through mapKey before they reach Game. A FIRE press or any pointer press during
 * the splash stops it. The next paint that finds a splash object still present but no longer
 * showing calls finishSplash and wakes the threads waiting on the lock. The pointer handlers and
 * paint catch every Throwable and log it, so errors do not leave the callback.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

final class GameCanvasView extends Canvas {

    /**
     * The listed codes come back unchanged. Any other code becomes its game action when
     * getGameAction gives a nonzero one, and otherwise stays raw. For example, a key whose game
     * action is FIRE reaches Game as FIRE, not as its device code.
     */
    private int mapKey(final int keyCode) {
      switch (keyCode) {
        case KEY_NUM0:
        case KEY_NUM1:
        case KEY_NUM2:
        case KEY_NUM3:
        case KEY_NUM4:
        case KEY_NUM5:
        case KEY_NUM6:
        case KEY_NUM7:
        case KEY_NUM8:
        case KEY_NUM9:
        case KEY_STAR:
        case KEY_POUND:
        case -8:
          return keyCode;

        default:
          // -6/-7 (the soft keys) are passed on unmapped; everything else
          // becomes its game action when it has one.
          if (keyCode != -6 && keyCode != -7) {
            final int action = getGameAction(keyCode);
            // getGameAction returns 0 for a key with no action, so the raw code is kept in that
            // case.
            if (action != 0) {
              return action;
            }
          }
          return keyCode;
      }
    }

    @Override
    protected final void keyPressed(final int keyCode) {
      final int mapped = mapKey(keyCode);

      // The FIRE press that ends the splash is still passed on to Game afterwards.
      if (Engine.isSplashing() && mapped == FIRE) {
        Engine.stopSplash();
      }

      Game.onKeyPressed(mapped);
    }

    @Override
    protected final void keyReleased(final int keyCode) {
      Game.onKeyReleased(mapKey(keyCode));
    }

    /**
     * Repeats are ignored, so a held key gives Game exactly one press and one release.
     */
    @Override
    protected final void keyRepeated(final int keyCode) {
      // no-op
    }

    @Override
    protected final void pointerPressed(final int x, final int y) {
      try {
        // Any tap ends the splash, with the selection cleared first; the same tap still goes on to
        // pressAt.
        if (Engine.isSplashing()) {
          Game.clearSelection();
          Engine.stopSplash();
        }
        Game.pressAt(x, y);
      } catch (Throwable t) {
        Engine.logger().error("pointerPressed ERROR: " + t.toString());
        t.printStackTrace();
      }
    }

    @Override
    protected final void pointerReleased(final int x, final int y) {
      try { Game.releaseAt(x, y); } catch (Throwable t) {
        Engine.logger().error("pointerReleased ERROR: " + t.toString());
        t.printStackTrace();
      }
    }

    @Override
    protected final void pointerDragged(final int x, final int y) {
      try { Game.dragAt(x, y); } catch (Throwable t) {
        Engine.logger().error("pointerDragged ERROR: " + t.toString());
        t.printStackTrace();
      }
    }

    @Override
    protected final void sizeChanged(final int w, final int h) {
      Game.logger().info("sizeChanged() received");
      Game.logger().info("sizeChanged() requesting full repaint of the screen");
      // The new width and height are not used here; a full repaint is requested instead.
      Game.requestRepaint();
    }

    @Override
    protected final void showNotify() {
      Game.logger().info("showNotify() received");
      Game.logger().info("showNotify() requesting full repaint of the screen");
      Game.requestRepaint();
    }

    @Override
    protected final void hideNotify() {
      Game.logger().info("hideNotify() received");
    }

    @Override
    protected final void paint(final Graphics g) {
      // Drawing holds Game.lock, so it never interleaves with other code that synchronizes on the
      // same object.
      synchronized (Game.lock()) {
        final int SCREEN_W = 128;
        final int SCREEN_H = 160;
        try {

          // Set the clip region to the entire screen.
          g.setClip(0, 0, SCREEN_W, SCREEN_H);

          if (Engine.isSplashing()) {
            final int SPLASH_BG_COLOR = 0xe77817;
            Draw.fillRect(g, 0, 0, SCREEN_W, SCREEN_H, SPLASH_BG_COLOR);

            if (Engine.splash() != null) {
              // A negative start time means the splash has not been timed yet, so the first
              // painted splash frame records the current time.
              if (Engine.splashStart() < 0L) {
                Engine.setSplashStart(System.currentTimeMillis());
              }
              Engine.splash().draw(g, 80);
            }

          } else {

            if (Engine.splash() != null) {
              // This re-enters the lock already held, so it does not block, and notifyAll is legal
              // here.
              synchronized (Game.lock()) {
                Engine.finishSplash();
                Game.lock().notifyAll();
              }
            }

            if (Engine.isLoaded()) {
              Game.render(g);

              // After rendering, make sure the clip is reset back to the entire screen.
              g.setClip(0, 0, SCREEN_W, SCREEN_H);

            } else {

              final int BG_COLOR = 0x000000;
              final int TEXT_COLOR = 0xffffff;
              final int PROGRESS_BAR_FG_COLOR = 0xff8000;

              final int TEXT_ANCHOR = Graphics.BASELINE | Graphics.HCENTER;
              final String LOADING_TEXT = "Loading...";
              final int TEXT_Y = 106;
              final int PROGRESS_W = SCREEN_W - 20;
              final int PROGRESS_H = 10;
              final int PROGRESS_INNER_OFFSET = 2;
              // The inner bar is inset 2 px on each side, giving 108 - 4 = 104 px wide and 10 - 4
              // = 6 px high.
              final int inner_w = (PROGRESS_W - PROGRESS_INNER_OFFSET * 2);
              final int inner_h = (PROGRESS_H - PROGRESS_INNER_OFFSET * 2);

              // fill the whole screen with the background color
              Draw.fillRect(g, 0, 0, SCREEN_W, SCREEN_H, BG_COLOR);

              // draw asset sprite 2 above the text
              final Sprite LOGO = Assets.sprite(2);
              if (LOGO != null) {
                LOGO.draw(g, 53);
              }

              // Draw the text "Loading..."
              g.setColor(TEXT_COLOR);
              TextRenderer.instance().drawCentered(
                g,
                SCREEN_W / 2,
                TEXT_Y,
                TEXT_ANCHOR,
                LOADING_TEXT);

              final int LOAD_PERCENT = Assets.loadPercent();
              final int font_height = g.getFont().getHeight();

              // Show a progress bar one text line below the text baseline.
              final int x = (SCREEN_W - PROGRESS_W) / 2;
              // The bar sits one font height below the text baseline at y 106. With a 12 px font,
              // its top would be at 118.
              final int y = TEXT_Y + font_height;
              Draw.drawBorder(g, x, y, PROGRESS_W, PROGRESS_H, 0, TEXT_COLOR);
              // The fill grows with the load percentage. At 50 percent it is 104 * 50 / 100 = 52
              // px wide, starting at x 10 + 2. Multiplying before dividing keeps integer
              // precision.
              Draw.fillRect(g, x + PROGRESS_INNER_OFFSET, y + PROGRESS_INNER_OFFSET, inner_w * LOAD_PERCENT / 100, inner_h, PROGRESS_BAR_FG_COLOR);
            }
          }

        } catch (Throwable t) {
          // The error is logged and swallowed, so paint returns normally and later frames still
          // run.
          Engine.logger().error("paint ERROR: " + t.toString());
          t.printStackTrace();
        }
      }
    }
}
