/*
 * Adds a detail field of type Detail, an empty non-static inner class.
 */
package com.duowan.kiwi.base.upload.impl.upload.model;

public class VideoInitModel extends BaseModel {

    public Detail detail;

    public class Detail {

    }
}
