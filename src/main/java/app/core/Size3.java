/*
 * Mutable float width and height pair, defaulting to 1x1.
 */
package app.core;

public class Size3 {

    public float width, height;

    public Size3() {
        this(1, 1);
    }

    public Size3(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public boolean matches(float size, float height) {
        // Uses exact float equality, so values differing by rounding do not match; the first
        // argument is compared with width.
        return this.width == size && this.height == height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        // Prints, for example, "1.0x1.0" for the default size.
        return getWidth() + "x" + getHeight();
    }

}
