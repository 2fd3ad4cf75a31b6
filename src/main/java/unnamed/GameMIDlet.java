/*
 * On the first startApp it shows a new canvas, registers that canvas with Game for repaints and
 * starts the engine thread; later calls do nothing.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class GameMIDlet extends MIDlet {

    private GameCanvasView view;

    protected void startApp() {
      if (view == null) {
        view = new GameCanvasView();
        Display.getDisplay(this).setCurrent(view);
        Game.setView(view);
        new Thread(new Engine()).start();
      }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(final boolean unconditional) {
    }
}
