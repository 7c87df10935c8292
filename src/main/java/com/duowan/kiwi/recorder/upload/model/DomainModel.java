/*
 * Response model that adds a list of strings to code and msg.
 */
package com.duowan.kiwi.recorder.upload.model;

import java.util.List;

public class DomainModel extends BaseModel {
    public List<String> result;
}
