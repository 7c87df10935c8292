/*
 * Adds no fields, so it carries only the inherited code and msg.
 */
package com.duowan.kiwi.base.upload.impl.upload.model;

public class CancelUploadModel extends BaseModel {
}
