/*
 * Holds three offline-cache settings as strings and renders them as an offlineCache XML fragment.
 * Values are concatenated unescaped, so a null field prints as "null"; lines end with CRLF, except
 * between timeout and the closing tag.
 */
package app.core;

public class OfflineCacheInfo {
    public String length;
    public String queueExpirationSecs;
    public String timeout;

    @Override
    public String toString() {
        return "<offlineCache>\r\n" +
                "<length>" +
                length +
                "</length>\r\n" +
                "<queueExpirationSecs>" +
                queueExpirationSecs +
                "</queueExpirationSecs>\r\n" +
                "<timeout>" +
                timeout +
                "</timeout>" +
                "</offlineCache>\r\n";
    }
}
