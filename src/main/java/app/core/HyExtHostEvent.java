package app.core;

/**
 * A mini-app asks the live room to open one of its own panels: host is the host part of the
 * huyalive:// url (e.g. stickerPanel).
 */
public class HyExtHostEvent {
    public String host;

    public HyExtHostEvent(String host) {
        this.host = host;
    }
}
