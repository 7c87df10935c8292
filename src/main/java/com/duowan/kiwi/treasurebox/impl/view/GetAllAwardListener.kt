/*
 * Callback receiving an award's name and type when its button is tapped.
 */
package com.duowan.kiwi.treasurebox.impl.view

interface GetAllAwardListener {
    fun onGetAllAwardClicked(name:String?, type:Int)
}
