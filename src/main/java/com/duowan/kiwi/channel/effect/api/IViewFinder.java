/*
 * Supplies a ViewGroup subtype on demand, so callers get the container only when getView is
 * called.
 */
package com.duowan.kiwi.channel.effect.api;

import android.view.ViewGroup;

public interface IViewFinder <T extends ViewGroup> {
    T getView();
}
