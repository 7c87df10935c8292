package app.core;

/**
 * 上报网络状态参数
 *
 */
public class NetworkStatusParam {

    /**
     * Plain mutable fields start at false or 0, so a field never set cannot be told apart from one
     * reported as zero.
     */
    public boolean live = false;
    public int liveRate = 0;
    public boolean video = false;
    public int videoRate = 0;
    public boolean mic = false;
    public long cost = 0;
    public long liveValue = 0;
    public long videoValue = 0;
    public long micValue = 0;
    public long downStreamTotalValue=0;
    public long upStreamTotalValue=0;
    public long downStreamWifiValue=0;
    public long upStreamWifiValue=0;
    public long downStreamMobileValue=0;
    public long upStreamMobileValue=0;

    @Override
    public String toString() {
        // The printed label is ReportNetworkStatusParam, not this class name, so search logs for
        // that label.
        return "ReportNetworkStatusParam{" +
                "live=" + live +
                ", liveRate=" + liveRate +
                ", video=" + video +
                ", videoRate=" + videoRate +
                ", mic=" + mic +
                ", cost=" + cost +
                ", liveValue=" + liveValue +
                ", videoValue=" + videoValue +
                ", micValue=" + micValue +
                ", downStreamTotalValue=" + downStreamTotalValue +
                ", upStreamTotalValue=" + upStreamTotalValue +
                ", downStreamWifiValue=" + downStreamWifiValue +
                ", upStreamWifiValue=" + upStreamWifiValue +
                ", downStreamMobileValue=" + downStreamMobileValue +
                ", upStreamMobileValue=" + upStreamMobileValue +
                '}';
    }
}
