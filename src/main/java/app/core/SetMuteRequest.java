/*
 * Builds a UPnP RenderingControl SetMute action. The boolean constructor adds instance 0, the
 * Master channel and a DesiredMute of 1 or 0.
 */
package app.core;

public class SetMuteRequest extends UpnpAction {

    /**
     * @param isMute mute/unmute
     */
    public SetMuteRequest(boolean isMute) {
        super("urn:schemas-upnp-org:service:RenderingControl:1", "SetMute");
        addInArgument("InstanceID", "0");
        addInArgument("Channel", "Master");
        // Example: true sends DesiredMute 1, false sends 0.
        addInArgument("DesiredMute", isMute ? "1" : "0");
    }

    public SetMuteRequest(String instanceId, String channel) {
        super("urn:schemas-upnp-org:service:RenderingControl:1", "SetMute");
    }
}
