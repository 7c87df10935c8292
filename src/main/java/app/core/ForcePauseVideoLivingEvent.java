package app.core;

/**
 * 强制暂停直播间视频: sent when the app jumps out of the live room (e.g. to another app), so a
 * joined live room pauses its video.
 */
public class ForcePauseVideoLivingEvent {
}
