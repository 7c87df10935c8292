package app.core;

/**
 * The event of a failed moment deletion: label holds the server's message, empty when it gave none.
 */
public class NamedRef {
    public String label;
}
