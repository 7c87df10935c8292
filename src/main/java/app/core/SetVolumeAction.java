package app.core;

/**
 * UPnP SetVolume action on instance "0", channel "Master".
 */
public class SetVolumeAction extends UpnpAction {

    public SetVolumeAction(int volume) {
        super("urn:schemas-upnp-org:service:RenderingControl:1", "SetVolume");
        addInArgument("InstanceID", "0");
        addInArgument("Channel", "Master");
        addInArgument("DesiredVolume", String.valueOf(volume));
    }

    /**
     * Sets only the action name; the arguments come from the decoded request.
     */
    public SetVolumeAction(String serviceType, String actionName) {
        super("urn:schemas-upnp-org:service:RenderingControl:1", "SetVolume");
    }
}
