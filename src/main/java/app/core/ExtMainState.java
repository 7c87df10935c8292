/*
 * Pairs an ExtMain value with a boolean flag, both kept in public mutable fields.
 */
package app.core;

import com.duowan.MidExtQuery.ExtMain;

public class ExtMainState {
    public ExtMain extMain;
    public boolean enabled;

    public ExtMainState(ExtMain data, boolean flag) {
        this.extMain = data;
        this.enabled = flag;
    }
}
