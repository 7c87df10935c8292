/*
 * Mutable holder of string fields for an ad report. Each instance field starts as an empty string,
 * so unset values print as '' rather than null, and toString renders every field under an
 * upper-case label.
 */
package app.core;

public class AdReportParam {

    /**
     * Left null, unlike the two empty-string statics below; nothing in this class reads any of the
     * three.
     */
    public static String defaultNull;
    public static String defaultEmpty1 =  "";
    public static String defaultEmpty2 =  "";
    public String ip = "";
    public String lbs = "";
    public String term = "";
    public String wifi = "";
    public String android = "";
    public String android1 = "";
    public String mac1 = "";
    public String mac2 = "";
    public String app = "";
    public String ua = "";
    public String oaid = "";

    @Override
    public String toString() {
        // The printed prefix is HyAdReportParam, not the class name, and the labels are
        // upper-case, so log searches must use these forms.
        return "HyAdReportParam{" +
                "IP='" + ip + '\'' +
                ", LBS='" + lbs + '\'' +
                ", TERM='" + term + '\'' +
                ", WIFI='" + wifi + '\'' +
                ", ANDROID='" + android + '\'' +
                ", ANDROID1='" + android1 + '\'' +
                ", MAC1='" + mac1 + '\'' +
                ", MAC2='" + mac2 + '\'' +
                ", APP='" + app + '\'' +
                ", UA='" + ua + '\'' +
                ", OAID='" + oaid + '\'' +
                '}';
    }
}
