/*
 * Mutable holder for one string, null until assigned.
 */
package app.core;

public class TextHolder7 {
    public String text;
}
