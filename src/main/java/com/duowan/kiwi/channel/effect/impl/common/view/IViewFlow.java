/*
 * Assemble worker whose work is displayed by the View that getView returns.
 */
package com.duowan.kiwi.channel.effect.impl.common.view;

import android.view.View;

import com.duowan.kiwi.common.schedule.assemble.IAssembleWorker;

public interface IViewFlow<E> extends IAssembleWorker<E> {

    View getView();
}
