/*
 * Holds a Gson-mapped group of quick reply lines and returns a random line, trying not to repeat
 * the previous pick.
 */
package com.dallevex.pitaya.im.impl.fragment.inputbar.normal.quickreply

import com.google.gson.annotations.SerializedName
import kotlin.random.Random

data class QuickReply(
    @SerializedName("key") val key: String,
    @SerializedName("list") val list: List<String>?,
){
    var mLast: String = ""

    fun getReply():String{
        list?:return ""
        if(list.isEmpty()){
            return ""
        }
        val index = mRandom.nextInt(list.size)
        var line = list.getOrNull(index)?:""
        // On a repeat, the next index is used with wraparound: with size 3, index 2 becomes 0. A
        // one-line list still repeats.
        if(line == mLast){
            line = list.getOrNull((index+1)%list.size)?:""
        }
        mLast = line
        return line
    }

    companion object{
        /**
         * One clock-seeded generator is shared by every instance.
         */
        private val mRandom = Random(System.currentTimeMillis())
    }
}
