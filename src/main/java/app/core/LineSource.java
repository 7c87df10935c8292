/*
 * Reads text by line, and seekLine returns a LineSource so calls can chain.
 */
package app.core;

public interface LineSource {
    LineSource seekLine(int line);

    String readLine();

    int lineNumber();
}
