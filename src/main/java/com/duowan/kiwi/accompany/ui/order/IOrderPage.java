/*
 * Contract for an order page that can refresh and dismiss.
 */
package com.duowan.kiwi.accompany.ui.order;

public interface IOrderPage {
    public void refresh(int fromTab);
    public void dismiss();
}
