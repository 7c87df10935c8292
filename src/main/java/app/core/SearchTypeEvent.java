package app.core;

/**
 * Base of the search events: whether the request refreshes the results or loads the next page,
 * handed back unchanged in its result event.
 */
public class SearchTypeEvent {
    public final int mRefreshType;

    public SearchTypeEvent(int refreshType) {
        mRefreshType = refreshType;
    }
}
