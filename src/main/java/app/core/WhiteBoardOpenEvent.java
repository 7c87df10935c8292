package app.core;

/**
 * 打开 ext 白板：extUuid 为要显示的 ext，isRNLive 为是否 RN 开播（单参数构造时为 false）。
 */
public class WhiteBoardOpenEvent {

    public final String extUuid;

    public final boolean isRNLive;

    public WhiteBoardOpenEvent(String extUuid) {
        this(extUuid, false);
    }

    public WhiteBoardOpenEvent(String extUuid, boolean isRNLive) {
        this.extUuid = extUuid;
        this.isRNLive = isRNLive;
    }
}
