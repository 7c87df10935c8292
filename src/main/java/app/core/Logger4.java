/*
 * Prints the tag and message joined by "|": errors go to standard error, and debug lines go to
 * standard output as "tag(debug)|msg".
 */
package app.core;

public class Logger4 {

    public static void printError(String tag, String msg) {
        System.err.println(tag + "|" + msg);
    }

    public static void printDebug(String tag, String msg) {
        System.out.println(tag + "(debug)" + "|" + msg);
    }

}
