package com.duowan.kiwi.common.scrollcontroll;

/**
 * Base of the controllers that show or hide a search layout as a list scrolls; holds the scroll
 * direction that ScrollDirectionTracker reports.
 */
public abstract class BaseSearchLayoutController {

    /**
     * UP: the content moves up (later rows come into view); DOWN: earlier rows come into view.
     */
    public enum ScrollDirection {
        NONE,
        UP,
        DOWN
    }
}
