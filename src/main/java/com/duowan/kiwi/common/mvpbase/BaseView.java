/*
 * A marker interface with no methods that bounds the view type of presenters.
 */
package com.duowan.kiwi.common.mvpbase;

public interface BaseView {
}
