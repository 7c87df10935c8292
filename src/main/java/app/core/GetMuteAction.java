package app.core;

public class GetMuteAction
  extends UpnpAction
{
  /**
   * Defaults to instance 0 and the Master channel.
   */
  public GetMuteAction()
  {
    super("GetMute");
    addArgument("InstanceID", "0");
    addArgument("Channel", "Master");
  }

  /**
   * Both arguments are ignored here, so no arguments are added.
   */
  public GetMuteAction(String instanceId, String channel)
  {
    super("GetMute");
  }
}
