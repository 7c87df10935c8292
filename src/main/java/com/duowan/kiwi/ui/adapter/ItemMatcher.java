package com.duowan.kiwi.ui.adapter;

/**
 * 用于匹配对象
 */
public interface ItemMatcher<T> {
    /**
     * 是否通过
     * @return true 匹配通过
     */
    boolean isMatch(T param);
}
