/*
 * Wraps one ModRelationRsp; the long constructor argument is not stored.
 */
package app.core;

import com.duowan.HUYA.ModRelationRsp;

public class ModRelationRspHolder {
    public ModRelationRsp relation;

    public ModRelationRspHolder(long l, ModRelationRsp modRelationRsp) {
        this.relation = modRelationRsp;
    }
}
