/*
 * Gives callers the lucky bag feature's module and UI entry points.
 */
package com.duowan.kiwi.luckybag.api

interface ILuckyBagComponent {
    fun getModule() : ILuckyBagModule

    fun getUI() : ILuckyBagUI
}
