/*
 * Empty interface: it declares no methods, so implementing it adds no obligations.
 */
package com.duowan.kiwi.pay.ui;

public interface IPayActivity {
}
