/*
 * Tips view that takes a non-null parent container and can then be detached and attached again.
 */
package com.duowan.kiwi.biz.ob.api.ui;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

public interface IObTipsView {
    void addParent(@NotNull ViewGroup container);

    void detach();

    void attach();
}
