/*
 * Classifies an SSDP NTS value by its prefix; both checks return false for null and compare
 * case-sensitively.
 */
package app.core;

public class SsdpUtils {

    /**
     * 判断发现其他设备
     */
    public static final boolean isSsdpAlive(String nts) {
        if (nts == null) return false;
        return nts.startsWith("ssdp:alive");
    }

    /**
     * 判断其他设备下线
     */
    public static final boolean isSsdpByeBye(String nts) {
        if (nts == null) return false;
        return nts.startsWith("ssdp:byebye");
    }

}
