/*
 * Subclasses AbstractRepository with match, invite, accept and disconnect operations plus the
 * token-error callback the base class declares.
 */
package com.duowan.kiwi.heartroom.impl

import com.duowan.kiwi.mvvm.repository.AbstractRepository

class HeartRoomRepository : AbstractRepository() {


    fun match(voiceTag: String?) {
    }

    fun invite(uid: Long) {
    }

    fun acceptMatch() {
    }

    fun acceptInvite() {
    }

    fun disconnect() {
    }

    override fun onTokenError(code: Int) {
        TODO("Not yet implemented")
    }

}
