/*
 * Holds a ModRelationRsp in a public mutable field; the modId argument is not kept.
 */
package app.core;

import com.duowan.HUYA.ModRelationRsp;

/**
 * 模块关系信息持有者
 */
public class ModRelationHolder {
    public ModRelationRsp relation;

    public ModRelationHolder(long modId, ModRelationRsp relation) {
        this.relation = relation;
    }
}
