/*
 * Exposes the Activity an implementation is bound to; nothing else.
 */
package com.duowan.kiwi.props.api;

import android.app.Activity;

public interface IPropsExpenseCenterView {
    Activity getActivity();
}
