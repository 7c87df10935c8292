/*
 * Holds unionId, type, opentype and openid as public fields with matching getters and setters.
 */
package com.sydarel.bean;

public class ReqUnBindAuth {
   public   String  unionId;
   /**
    * type and opentype are separate ints, each 0 until set; getType and getOpentype return them
    * unchanged.
    */
   public    int    type;
   public    int    opentype;
   public    String openid;

    public String getOpenid() {
        return openid;
    }

    public int getOpentype() {
        return opentype;
    }

    public int getType() {
        return type;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setOpentype(int opentype) {
        this.opentype = opentype;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
