package app.core;

/**
 * Service for controlling devices that can render media streams, for example audio and video.
 */
public class RenderingControlService extends UpnpAction {

    /**
     * Pairs the given action with the UPnP RenderingControl:1 service type.
     */
    public RenderingControlService(String action) {
        super("urn:schemas-upnp-org:service:RenderingControl:1", action);
    }
}
