/*
 * Runs on its own thread: it loads the splash image, repaints every 100 ms under the game lock
 * until finishSplash sets splash to null, then loads the assets one at a time with a repaint after
 * each and finally sets loaded. The splash fields are volatile statics shared with the painting
 * side. isSplashing stays true until stopSplash is called or 3000 ms pass after splashStart.
 */
package unnamed;

/** The game's thread: it shows the splash, then loads the assets. */
final class Engine implements Runnable {

    private static final long SPLASH_TIME = 3000L;

    private static volatile Sprite splash;
    private static volatile long splashStart = -1L;
    private static volatile boolean splashStopped;
    private static volatile boolean loaded;

    static Logger logger() {
      return Game.logger();
    }

    static Sprite splash() {
      return splash;
    }

    static long splashStart() {
      return splashStart;
    }

    static void setSplashStart(final long time) {
      splashStart = time;
    }

    static boolean isSplashing() {
      // A negative splashStart means no start time has been stamped yet, so the splash counts as
      // showing with no time limit.
      return splash != null && !splashStopped
          && (splashStart < 0L || System.currentTimeMillis() - splashStart < SPLASH_TIME);
    }

    static void stopSplash() {
      splashStopped = true;
      Game.requestRepaint();
    }

    static void finishSplash() {
      splash = null;
    }

    static boolean isLoaded() {
      return loaded;
    }

    public void run() {
      splash = Sprite.load("/splash.png");
      // When the splash image fails to load, splash is null, the wait loop is skipped and asset
      // loading starts at once.
      synchronized (Game.lock()) {
        while (splash != null) {
          // until a painted frame finishes the splash and wakes this thread
          Game.requestRepaint();
          try {
            Game.lock().wait(100L);
          } catch (InterruptedException e) {
            // An interrupt ends the thread before any asset is loaded.
            return;
          }
        }
      }
      while (Assets.loadNext()) {
        Game.requestRepaint();
      }
      loaded = true;
      Game.requestRepaint();
    }
}
