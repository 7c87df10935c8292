/*
 * Builds a UPnP RenderingControl GetVolume action; the no-argument form adds InstanceID 0 and
 * Channel Master as inputs.
 */
package app.core;

public class GetVolumeAction extends UpnpAction {
    public GetVolumeAction() {
        super("urn:schemas-upnp-org:service:RenderingControl:1", "GetVolume");
        addInArgument("InstanceID", "0");
        addInArgument("Channel", "Master");
    }

    public GetVolumeAction(String instanceId, String channel) {
        super("urn:schemas-upnp-org:service:RenderingControl:1", "GetVolume");
    }
}
