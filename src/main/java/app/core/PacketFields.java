/*
 * Plain holder for TCP and UDP calculation times, ratios, and block and loss thresholds, with no
 * checks on the values.
 */
package app.core;

public class PacketFields {
    public int tcpCalcTime;
    public int tcpRatio;
    public int blockThreshold;
    public int udpCalcTime;
    public int udpRatio;
    public int lossThreshold;

    /**
     * Labels the output BlockThresholdInfo and wraps each number in single quotes.
     */
    @Override
    public String toString() {
        return "BlockThresholdInfo{" +
               "tcpCalcTime='" + tcpCalcTime + '\'' +
               ", tcpRatio='" + tcpRatio + '\'' +
               ", blockThreshold='" + blockThreshold + '\'' +
               ", udpCalcTime='" + udpCalcTime + '\'' +
               ", udpRatio='" + udpRatio + '\'' +
               ", lossThreshold='" + lossThreshold + '\'' +
               '}';
    }
}
