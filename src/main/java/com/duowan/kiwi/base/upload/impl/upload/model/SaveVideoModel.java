/*
 * Adds one string, detail, to the inherited code and msg fields.
 */
package com.duowan.kiwi.base.upload.impl.upload.model;

public class SaveVideoModel extends BaseModel {
    public String detail;
}
