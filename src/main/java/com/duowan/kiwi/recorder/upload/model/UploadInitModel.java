/*
 * Init response model that adds vid and token strings to code and msg.
 */
package com.duowan.kiwi.recorder.upload.model;

public class UploadInitModel extends BaseModel {
    public String vid;
    public String token;
}
