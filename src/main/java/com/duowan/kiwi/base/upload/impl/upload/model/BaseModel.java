/*
 * Holds a numeric code and a message that subclasses inherit as public fields.
 */
package com.duowan.kiwi.base.upload.impl.upload.model;

import com.duowan.auk.NoProguard;

public class BaseModel implements NoProguard {
    public int code;
    public String msg;
}
