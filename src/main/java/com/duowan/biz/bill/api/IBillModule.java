/*
 * Service interface implemented by BillModule; it declares no methods.
 */
package com.duowan.biz.bill.api;

public interface IBillModule {

}
