/*
 * The constructor accepts a level and a debug flag but keeps neither.
 */
package app.core;

public class Options2 {

    public Options2(int level, boolean debug) {
    }
}
