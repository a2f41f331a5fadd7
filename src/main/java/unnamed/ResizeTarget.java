/*
 * Width and height are plain mutable fields, 0 until assigned, with no range check here.
 */
package unnamed;

/**
 * Holds a width and a height; the library's caller supplies the subclass whose update() applies them.
 */
public abstract class ResizeTarget {
    public int width;
    public int height;

    public abstract void update();
}
