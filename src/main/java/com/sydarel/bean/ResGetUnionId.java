/*
 * Holds one unionId string, exposed as a public field and through accessors.
 */
package com.sydarel.bean;

public class ResGetUnionId {
    public String unionId;

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
