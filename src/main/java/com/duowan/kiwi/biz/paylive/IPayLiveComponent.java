package com.duowan.kiwi.biz.paylive;

import com.duowan.kiwi.biz.paylive.api.IPayLiveModule;

/**
 * Component entry point that exposes the pay-live module.
 */
public interface IPayLiveComponent {
    public IPayLiveModule getModule();
}
