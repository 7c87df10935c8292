package app.core;

/**
 * Brings a page address into the form the web views load: no surrounding blanks and no bare
 * spaces inside.
 */
public class UrlFormatter {

    public static String format(String url) {
        if (url == null) {
            return null;
        }
        return url.trim().replace(" ", "%20");
    }
}
