package app.core;

/**
 * The default constructor targets instance 0 and the Master channel.
 */
public class GetVolumeAction extends UpnpAction {
    public GetVolumeAction() {
        super("GetVolume");
        addArgument("InstanceID", "0");
        addArgument("Channel", "Master");
    }

    /**
     * The arguments are not added here.
     */
    public GetVolumeAction(String instanceId, String channel) {
        super("GetVolume");
    }
}
