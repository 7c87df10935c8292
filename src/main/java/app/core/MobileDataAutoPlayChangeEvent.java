package app.core;

/**
 * Event saying whether mobile-data auto-play is enabled; NetworkController and FloatingVideoMgr
 * react when it is turned off while on mobile data.
 */
public class MobileDataAutoPlayChangeEvent {

    public boolean enabled = false;

    public MobileDataAutoPlayChangeEvent(boolean enabled) {
        this.enabled = enabled;
    }

}
