/*
 * Exposes the pay-live module through a single accessor.
 */
package com.duowan.kiwi.biz.paylive;

public interface IPayLiveComponent {
    public IPayLiveModule getModule();
}
