package com.duowan.kiwi.ar.api;

/**
 * Plain data holder for one AR effect; every field is public and mutable, and nothing here checks
 * the values.
 */
public class AREffectBean {
    public int type;                 //特效类型
    public int u3dResourceId;       //Unity 资源 id
    public int u3dResourceType;     //Unity 资源类型
    public String thumb;            //缩略图
}
