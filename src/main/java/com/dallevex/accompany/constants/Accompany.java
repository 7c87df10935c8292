/*
 * Empty interface with one empty nested FuncName interface; AccompanyWupFunction implements it.
 */
package com.dallevex.accompany.constants;

public interface Accompany {

    interface FuncName {
    }
}
