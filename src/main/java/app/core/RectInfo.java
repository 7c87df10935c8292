/*
 * A mutable rectangle with int edges, an index and a label. assign overwrites every field in
 * place, and the main constructor delegates to it. The copy constructor copies the fields of src,
 * sharing its label string.
 */
package app.core;

public class RectInfo {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public String label;
    public int index;

    public RectInfo(int left, int top, int right, int bottom, int index, String label) {
        assign(left, top, right, bottom, index, label);
    }

    public void assign(int left, int top, int right, int bottom, int index, String label) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.index = index;
        this.label = label;
    }

    public RectInfo(RectInfo src) {
        this(src.left, src.top, src.right, src.bottom, src.index, src.label);
    }
}
