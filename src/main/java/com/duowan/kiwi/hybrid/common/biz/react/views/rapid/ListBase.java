/*
 * Declares a marker interface with no methods.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.rapid;

public interface ListBase {}
