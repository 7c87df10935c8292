// The dynamic-config module API (com.duowan.biz.dynamicconfig.api) that the tree
// lacked, written from its callers: the experiment groups the server assigned (experiment -> group).
package com.duowan.biz.dynamicconfig.api;

import java.util.Map;

public interface IExperimentResult {

    Map<String, String> getMap();

    /** 按 key 排序的 "key.value,key.value" 形式 */
    String getExperimentMapString();
}
