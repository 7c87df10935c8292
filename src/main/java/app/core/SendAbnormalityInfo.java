package app.core;

/**
 * 推流端上行异常通知：主播 uid、频道、线路、传输版本与异常原因
 */
public class SendAbnormalityInfo {
    public long uid;
    public long sid;
    public int lineId;
    public int tranVersion;
    public int reason;
}
