package com.duowan.kiwi.listframe.utils;

/**
 * Listen for events when user reaches at the bottom of list view.
 */
public interface OnListLoadPageListener {
}
