/*
 * Presenter for NewNobleEffectContainer; it declares no fields or handlers beyond what
 * BasePresenter provides.
 */
package com.duowan.live.live.living.noble;

import com.duowan.live.common.framework.BasePresenter;

import java.lang.ref.WeakReference;

public class NewNobleEffectPresenter extends BasePresenter {

    public NewNobleEffectPresenter(NewNobleEffectContainer container) {

        new WeakReference<>(container);

    }
}
