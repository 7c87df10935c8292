package app.core;

/**
 * Bus event: Unity completed a switch to the page of this type.
 */
public class SwitchPageEvent {
    public int pageType;

    public SwitchPageEvent(int pageType) {
        this.pageType = pageType;
    }
}
