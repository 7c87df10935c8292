/*
 * Builds a RenderingControl GetMute request; the no-argument constructor targets instance 0 on the
 * Master channel.
 */
package app.core;

public class GetMuteAction
  extends UpnpAction
{
  public GetMuteAction()
  {
    super("urn:schemas-upnp-org:service:RenderingControl:1", "GetMute");
    addInArgument("InstanceID", "0");
    addInArgument("Channel", "Master");
  }

  public GetMuteAction(String instanceId, String channel)
  {
    super("urn:schemas-upnp-org:service:RenderingControl:1", "GetMute");
  }
}
