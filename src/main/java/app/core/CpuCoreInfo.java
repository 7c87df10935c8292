package app.core;

public class CpuCoreInfo {

    /**
     * Nothing in this constructor keeps i. A null i or a null Float throws on unboxing.
     */
    public CpuCoreInfo(Integer i, String string, Float Float) {
        // Unboxed only so that a null value is rejected
        i.intValue();
        this.threadName = string;
        this.cpuPercent = Float;
    }

    public String threadName;
    public float cpuPercent;
}
