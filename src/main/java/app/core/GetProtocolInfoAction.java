/*
 * Describes the UPnP ConnectionManager GetProtocolInfo action. Both constructors pass that same
 * fixed service type and action name to UpnpAction.
 */
package app.core;

public class GetProtocolInfoAction extends UpnpAction {
    public GetProtocolInfoAction() {
        super("urn:schemas-upnp-org:service:ConnectionManager:1", "GetProtocolInfo");
    }

    public GetProtocolInfoAction(String serviceType, String actionName) {
        super("urn:schemas-upnp-org:service:ConnectionManager:1", "GetProtocolInfo");
    }
}
