/*
 * Declares an empty interface with no methods or constants of its own.
 */
package com.duowan.biz.pay;

public interface IPayActivity {
}
