/*
 * Ties a UPnP action name to the AVTransport version 1 service type.
 */
package app.core;

public class AvTransportService extends UpnpAction {

    public AvTransportService(String action) {
        super("urn:schemas-upnp-org:service:AVTransport:1", action);
    }
}
