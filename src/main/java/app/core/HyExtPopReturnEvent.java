package app.core;

import com.duowan.MidExtQuery.ExtMain;

import java.util.Map;

/**
 * Sent when an extension that is already open is shown again, with the parameters of the new
 * open request and the endpoint kind it was opened as.
 */
public class HyExtPopReturnEvent {
    public Map params;
    public ExtMain extInfo;
    public String extType;

    public HyExtPopReturnEvent(Map params, ExtMain extInfo, String extType) {
        this.params = params;
        this.extInfo = extInfo;
        this.extType = extType;
    }
}
