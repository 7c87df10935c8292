package app.core;

/**
 * 互动活动跳转：isMiniProgram 为 true 打开小程序，否则打开互动页面
 */
public class InteractiveJumpEvent {
    public final boolean isMiniProgram;
    public final String interactiveId;

    public InteractiveJumpEvent(boolean isMiniProgram, String interactiveId) {
        this.isMiniProgram = isMiniProgram;
        this.interactiveId = interactiveId;
    }
}
