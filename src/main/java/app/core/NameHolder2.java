package app.core;

/**
 * Holds a single class name string.
 */
public class NameHolder2 {
    public String name;

    public NameHolder2(String className) {
        this.name = className;
    }
}
