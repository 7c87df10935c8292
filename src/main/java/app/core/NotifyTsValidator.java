/*
 * Classifies an SSDP NTS header value by prefix. Each check returns false for null and otherwise
 * uses startsWith, so "ssdp:alive" followed by any extra text also matches.
 */
package app.core;

public class NotifyTsValidator {
    public static final boolean isSsdpAlive(String nts) {
        if (nts == null) return false;
        return nts.startsWith("ssdp:alive");
    }

    public static final boolean isSsdpByebye(String nts) {
        if (nts == null) return false;
        return nts.startsWith("ssdp:byebye");
    }

    public static final boolean isUpnpPropChange(String nts) {
        if (nts == null) return false;
        return nts.startsWith("upnp:propchange");
    }
}
