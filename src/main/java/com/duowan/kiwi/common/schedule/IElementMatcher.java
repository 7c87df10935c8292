/*
 * A predicate over queue elements, used to find, remove or measure matching entries.
 */
package com.duowan.kiwi.common.schedule;

/**
 * 元素匹配，用于复杂的元素匹配（例如重复检测）
 */
public interface IElementMatcher<E> {
    boolean matchUp(E other);
}
