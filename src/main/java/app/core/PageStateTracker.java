package app.core;

/**
 * The Unity page currently shown, as set when a page switch completes (read by the exit panel
 * report).
 */
public class PageStateTracker {
    public static int currentPage = 0;

    public static void setPageState(int page) {
        currentPage = page;
    }

    public static int getCurrentPage() {
        return currentPage;
    }
}
