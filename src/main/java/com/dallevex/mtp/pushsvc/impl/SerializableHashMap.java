package com.dallevex.mtp.pushsvc.impl;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 通过 Intent 传递的 map
 */
public class SerializableHashMap implements Serializable {
    public HashMap<String, String> map;

    public SerializableHashMap(Map<String, String> map) {
        this.map = map == null ? new HashMap<String, String>() : new HashMap<>(map);
    }

    public Map<String, String> getMap() {
        return map;
    }
}
