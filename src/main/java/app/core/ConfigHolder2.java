/*
 * Mutable holder pairing an AsyncHttpParameter and ImMessageCallback with text, which starts
 * empty.
 */
package app.core;

public class ConfigHolder2 {
    public AsyncHttpParameter parameter;
    public ImMessageCallback callback;
    public String text = "";
}
