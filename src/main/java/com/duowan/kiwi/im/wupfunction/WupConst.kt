/*
 * Holds the name string of the moment interaction list request.
 */
package com.duowan.kiwi.im.wupfunction

class WupConst {
    companion object {
        const val GetMomentIntertactionList = "getMomentIntertactionList"
    }
}
