package common;

/**
 * Url helpers for the web page monitor.
 */
public class UrlUtil {

    /**
     * The form a page address is keyed and reported under: null becomes "", blanks around it are
     * dropped, and so are the query and the fragment, so loads of one page with other parameters
     * count as that page (a guess: the callers only need a stable, non-null key).
     */
    public static String normalize(String url) {
        if (url == null) {
            return "";
        }
        String result = url.trim();
        int end = result.length();
        int query = result.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = result.indexOf('#');
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        return result.substring(0, end);
    }
}
