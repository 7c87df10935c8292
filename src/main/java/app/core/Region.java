/*
 * Public, mutable holder for a width and height plus two ProgramDrawer references named start and
 * end.
 */
package app.core;

public class Region {
    public int width;
    public int height;
    public ProgramDrawer start;
    public ProgramDrawer end;

    public Region(int width, int height, ProgramDrawer start, ProgramDrawer end) {
        this.width = width;
        this.height = height;
        this.start = start;
        this.end = end;
    }
}
