/*
 * Holds one FacePidFansEnterMsg in a public field set by the constructor.
 */
package app.core;

import com.duowan.HUYA.FacePidFansEnterMsg;

public class FacePidFansEnterHolder {
    public FacePidFansEnterMsg msg;

    public FacePidFansEnterHolder(FacePidFansEnterMsg msg) {
        this.msg = msg;
    }
}
