/*
 * Lets a fragment claim a back press by returning true.
 */
package com.duowan.kiwi.ranklist.rankinteraction

interface IBackKeyPress {

    fun onBackKeyPressed(): Boolean
}
