/*
 * Adds four public strings, vid, token, coverUrl and sourceUrl, to code and msg.
 */
package com.duowan.kiwi.base.upload.impl.upload.model;

public class UploadInitModel extends BaseModel {
    public String vid;
    public String token;
    public String coverUrl;
    public String sourceUrl;
}
