/*
 * Holds remote call name constants; the nested FuncName declares none.
 */
package com.duowan.live.upgrade;

public interface WupConstants {

    interface FuncName {
    }
}
