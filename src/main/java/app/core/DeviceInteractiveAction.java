/*
 * Builds a UPnP "DeviceInteractive" action on the ConnectionManager:1 service. The two-argument
 * constructor adds actionType as a decimal string along with actionData.
 */
package app.core;

public class DeviceInteractiveAction extends UpnpAction {
    public DeviceInteractiveAction() {
        super("urn:schemas-upnp-org:service:ConnectionManager:1", "DeviceInteractive");
    }

    public DeviceInteractiveAction(int actionId, String actionData) {
        super("urn:schemas-upnp-org:service:ConnectionManager:1", "DeviceInteractive");
        addInArgument("actionType", String.valueOf(actionId));
        addInArgument("actionData", actionData);
    }
}
