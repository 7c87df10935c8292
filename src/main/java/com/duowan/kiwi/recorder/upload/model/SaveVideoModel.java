/*
 * Save-video response model that adds a detail string to code and msg.
 */
package com.duowan.kiwi.recorder.upload.model;

public class SaveVideoModel extends BaseModel {
    public String detail;
}
