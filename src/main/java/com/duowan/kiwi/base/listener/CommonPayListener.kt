/*
 * Stores a single optional close callback, which each onClose call replaces.
 */
package com.duowan.kiwi.base.listener

class CommonPayListener{
    var actionClose: (() -> Unit)? = null

    fun onClose(method:() ->Unit){
        this.actionClose=method
    }
}
