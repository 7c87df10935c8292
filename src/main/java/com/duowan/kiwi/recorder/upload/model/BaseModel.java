/*
 * Holds the code and msg fields that every upload response model inherits.
 */
package com.duowan.kiwi.recorder.upload.model;

import com.duowan.auk.NoProguard;

public class BaseModel implements NoProguard {
    public int code;
    public String msg;
}
