/*
 * Holds an ExtMain together with an optional extra string and an enabled flag, all public and
 * changeable after construction.
 */
package app.core;

import com.duowan.MidExtQuery.ExtMain;

import java.util.Map;

public class ExtQueryParams {
    public ExtMain extMain;

    public String extra;

    public boolean enabled;

    /**
     * Leaves extra null; only the other two constructors set it.
     */
    public ExtQueryParams(ExtMain extMain, boolean enabled) {
        this.extMain = extMain;
        this.enabled = enabled;
    }

    public ExtQueryParams(ExtMain extMain, String extra, boolean enabled) {
        this.extMain = extMain;
        this.extra = extra;
        this.enabled = enabled;
    }

    public ExtQueryParams(ExtMain extMain, String extra, boolean enabled, Map map) {
        this.extMain = extMain;
        this.extra = extra;
        this.enabled = enabled;
    }
}
