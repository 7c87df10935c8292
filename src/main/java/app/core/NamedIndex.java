/*
 * Pairs a name with an index and an optional level. Instances are compared and hashed by name and
 * index only.
 */
package app.core;

public class NamedIndex {
    public String name;
    public int index;
    public int level;

    public NamedIndex() {

    }

    public NamedIndex(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public NamedIndex(String name, int index, int level) {
        this.level = level;
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
        return new NamedIndex(this.name, this.index, this.level);
    }

    @Override
    public boolean equals(Object o) {

        if (o == null) {
            return false;
        }
        NamedIndex other = (NamedIndex) o;
        // Level is ignored, so ("a", 1, 0) equals ("a", 1, 5).
        return other.name.equals(this.name) && other.index == this.index;
    }

    @Override
    public int hashCode() {
        // Hash of name and index, matching the fields compared in equals.
        return 31 * (name == null ? 0 : name.hashCode()) + index;
    }

    @Override
    public String toString() {
        // A negative index is left out: ("tab", 3) prints "tab:3", while ("tab", -1) prints "tab".
        return index >= 0 ? name + ":" + index : name;
    }
}
