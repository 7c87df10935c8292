/*
 * Declares pet and mounts operations framed by onStart/onStop; the list, buy, retrofit, ride and
 * DIY-list calls return Unit, so their outcomes are not handed back to the caller.
 */
package com.duowan.kiwi.userpet.api

import com.duowan.HUYA.DIYMountsToolCount
import com.duowan.kiwi.barrage.api.IBarrageForLiveRoom
import com.duowan.kiwi.barrage.api.presenters.IBarrageObserver
import java.nio.ByteBuffer
import java.util.ArrayList

interface IUserPetModule {

    fun onStart()
    fun onStop()

    fun getUserPetInfo(userPetId: Long): UserPetResData
    fun getUserPetMountsList(tUid: Long)
    fun buyDIYPetMounts(mountsId: Long)
    fun retrofitPetMounts(mountsId: Long, count:Int, moduleType:Int, vTools:ArrayList<DIYMountsToolCount>)
    fun rideUserPetMounts(mountsId: Long, op: Int)
    fun getDIYMountsList()
    /**
     * Nullable, so callers must handle an absent domain.
     */
    fun getDIYDomain(): String?
    fun getDIYPetMountsBarrageObserver(view: IBarrageForLiveRoom<*>): IBarrageObserver<ByteBuffer>
}
