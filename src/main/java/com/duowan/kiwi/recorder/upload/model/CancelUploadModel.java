/*
 * Cancel response model that carries only the inherited code and msg.
 */
package com.duowan.kiwi.recorder.upload.model;

public class CancelUploadModel extends BaseModel {
}
