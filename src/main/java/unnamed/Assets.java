/*
 * Loads the three sprites one per loadNext call, in index order, and reports how many are done as
 * a percent.
 */
package unnamed;

final class Assets {

    private static final Sprite[] SPRITES = new Sprite[3];
    private static volatile int loaded;

    static Sprite sprite(final int id) {
      return SPRITES[id];
    }

    static int loadPercent() {
      // Integer division truncates, so one of three loaded gives 33.
      return loaded * 100 / SPRITES.length;
    }

    /** Loads the next sprite; true while more are left. */
    static boolean loadNext() {
      SPRITES[loaded] = Sprite.load("/sprite" + loaded + ".png");
      return ++loaded < SPRITES.length;
    }
}
