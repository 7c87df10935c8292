/*
 * Wraps a list of VirtualIdolResource; the constructor requires an ArrayList, while the public
 * field is typed as List.
 */
package com.duowan.live.virtual.event;

import com.duowan.HUYA.VirtualIdolResource;

import java.util.ArrayList;
import java.util.List;

public class VirtualModelItemResponse {

    public VirtualModelItemResponse(ArrayList<VirtualIdolResource> list) {
        this.list = list;
    }

    public List<VirtualIdolResource> list;
}
