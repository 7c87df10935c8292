/*
 * Exposes whether a given user may start a private call in IM: checkIsCanPrivateCall first resets
 * the LiveData to false, asks the heart-room module whether the uid holds a receptionist identity,
 * and then posts that answer.
 */
package com.duowan.kiwi.im.messagelist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.ServiceCenter2
import com.duowan.kiwi.heartroom.api.IHeartRoomComponent
import com.duowan.kiwi.common.base.viewmodel.BaseViewModel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class IMPrivateCallViewModel : BaseViewModel() {
    /*是否能私信通话权限*/
    private val _isCanPrivateCall = MutableLiveData<Boolean>()
    fun isCanPrivateCall() = _isCanPrivateCall as LiveData<Boolean>

    /**
     * 是否可在IM中开通话伴聊
     * 需具备接待员身份
     */
    fun checkIsCanPrivateCall(uid: Long) {
        viewModelScope.launch {
            _isCanPrivateCall.postValue(false)
            val isRecepUser =
                ServiceCenter2.getService(IHeartRoomComponent::class.java).module.checkHaveReceptionistIdentity(
                    uid
                )
            // Skips the final post when the view model's scope was cancelled while the identity
            // check ran.
            if (!isActive) return@launch
            _isCanPrivateCall.postValue(isRecepUser)
        }
    }
}
