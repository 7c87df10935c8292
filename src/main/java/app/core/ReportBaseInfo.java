package app.core;

import java.util.Map;

/**
 * 打点数据的公共部分：内容 id、扩展字段、id 类型，以及上报时所在的流（是否 P2P、线路、码率）
 */
public class ReportBaseInfo {
    public final long absId;
    public final Map<Integer, Integer> extend;
    public final int idType;
    public boolean isP2p;
    public int lineIndex;
    public int codeRate;

    public ReportBaseInfo(long absId, Map<Integer, Integer> extend, int idType) {
        this.absId = absId;
        this.extend = extend;
        this.idType = idType;
    }
}
