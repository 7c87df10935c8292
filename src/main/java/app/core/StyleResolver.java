/*
 * Maps a rank to a style resource id. Only rank 80 gets one, chosen by big, and every other rank
 * gets -1.
 */
package app.core;

public class StyleResolver {
    public static int resolveStyle(int rank, boolean big) {
        return rank != 80 ? -1 : big ? 2130772125 : 2130772126;
    }
}
