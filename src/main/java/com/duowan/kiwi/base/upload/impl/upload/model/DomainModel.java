/*
 * Adds a list of strings, result, to the inherited code and msg.
 */
package com.duowan.kiwi.base.upload.impl.upload.model;

import java.util.List;

public class DomainModel extends BaseModel {
    public List<String> result;
}
