/*
 * Wraps an image loaded from a resource path and draws it centred at x 64, the middle of the
 * 128-pixel screen, at any given y.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class Sprite {

    private final Image image;

    private Sprite(final Image image) {
      this.image = image;
    }

    /** Null, logged, when the PNG resource fails to load. */
    static Sprite load(final String name) {
      try {
        return new Sprite(Image.createImage(name));
      } catch (Exception e) {
        // Any exception is caught, so the caller gets null instead of a thrown error.
        Engine.logger().error("cannot load " + name + ": " + e);
        return null;
      }
    }

    void draw(final Graphics g, final int y) {
      g.drawImage(image, 64, y, Graphics.HCENTER | Graphics.VCENTER);
    }
}
