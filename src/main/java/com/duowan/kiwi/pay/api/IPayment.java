package com.duowan.kiwi.pay.api;

/**
 * A pay logic attached to a page; the page detaches it when it goes away.
 */
public interface IPayment {
    void onDetach();
}
