package app.core;

/**
 * Holds a single class name string.
 */
public class InnerRnExtUnloadEvent {
    public String name;

    public InnerRnExtUnloadEvent(String className) {
        this.name = className;
    }
}
