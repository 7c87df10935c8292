package app.core;

public class IntHolder4 {
    // Store this int which can be accessed directly
    public int value;
}
