package app.core;

/**
 * 反馈服务的参数
 */
public class FeedbackConstants {
    /**
     * 非 pitaya 包向反馈服务报的 appid；其值不在本代码中（pitaya 包报 "1300"），此处留空
     */
    public static final String APP_ID = "";
}
