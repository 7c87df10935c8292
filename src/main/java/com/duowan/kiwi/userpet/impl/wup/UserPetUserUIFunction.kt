/*
 * Declares request wrappers for mount-related remote calls, each pairing a JCE request type with
 * its response type. Each wrapper names its remote function and returns a new empty response
 * object of the matching type. Wrappers that extend the outer class share its servant name.
 * Wrappers that extend KiwiWupFunction directly sit here only as nested classes and override the
 * servant themselves. Callers build one from a filled request struct.
 */
package com.duowan.kiwi.userpet.impl.wup

import com.duowan.HUYA.DIYMyMountsReq
import com.duowan.HUYA.DIYMyMountsRsp
import com.duowan.HUYA.GetDIYMountsListReq
import com.duowan.HUYA.GetDIYMountsListRsp
import com.duowan.HUYA.GetDIYMountsResourceReq
import com.duowan.HUYA.GetDIYMountsResourceRsp
import com.duowan.HUYA.GetMountsListReq
import com.duowan.HUYA.GetMountsListRsp
import com.duowan.HUYA.GetSequenceReq
import com.duowan.HUYA.GetSequenceRsp
import com.duowan.HUYA.GetUserPetMountsListReq
import com.duowan.HUYA.GetUserPetMountsListRsp
import com.duowan.HUYA.RideUserPetMountsReq
import com.duowan.HUYA.UserPetCommRsp
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.biz.wup.WupConstants
import com.duowan.taf.jce.JceStruct

/**
 * Generic base that fixes the servant, so each subclass only supplies the function name and a
 * response object of its own type.
 */
abstract class UserPetUserUIFunction<Req : JceStruct, Rsp : JceStruct>(req: Req) : KiwiWupFunction<Req, Rsp>(req) {
    companion object {
        const val SERVANT_NAME = "huyauserui"

        const val FUNCTION_NAME_GET_DIY_MOUNTS_LIST = "getDIYMountsList"

        const val FUNCTION_NAME_GET_DIY_MOUNTS_RESOURCE = "getDIYMountsResource"

        const val FUNCTION_NAME_DIY_RIDE_USER_PET_MOUNTS = "rideUserPetMounts"

        const val FUNCTION_NAME_GET_MOUNTS_LIST = "getMountsList"

        const val FUNCTION_NAME_GET_USER_PET_MOUNTS_LIST = "getUserPetMountsList"

        const val FUNCTION_NAME_DIY_MY_MOUNTS = "diyMyMounts"
    }

    /**
     * Only subclasses of this class get this servant; nested classes extending KiwiWupFunction
     * directly do not inherit it.
     */
    override fun getServantName(): String {
        return SERVANT_NAME
    }

    /**
     * 拉取坐骑列表
     */
    open class GetMountsList(getMountsListReq: GetMountsListReq) : UserPetUserUIFunction<GetMountsListReq, GetMountsListRsp>(getMountsListReq) {
        /**
         * Returns a new, empty response instance of the type this call expects on each invocation.
         */
        override fun getRspProxy(): GetMountsListRsp {
            return GetMountsListRsp()
        }

        override fun getFuncName(): String {
            return FUNCTION_NAME_GET_MOUNTS_LIST
        }
    }

    /**
     * 查询私密座驾列表
     */
    open class GetUserPetMountsList(getUserPetMountsListReq: GetUserPetMountsListReq) : UserPetUserUIFunction<GetUserPetMountsListReq, GetUserPetMountsListRsp>(getUserPetMountsListReq) {
        override fun getRspProxy(): GetUserPetMountsListRsp {
            return GetUserPetMountsListRsp()
        }

        override fun getFuncName(): String {
            return FUNCTION_NAME_GET_USER_PET_MOUNTS_LIST
        }
    }

    /**
     * 获取定制坐骑列表
     */
    open class GetDIYMountsList(getDIYMountsListReq: GetDIYMountsListReq) : KiwiWupFunction<GetDIYMountsListReq, GetDIYMountsListRsp>(getDIYMountsListReq) {
        /**
         * This class extends KiwiWupFunction rather than the outer base, so it must supply its own
         * servant below.
         */
        override fun getRspProxy(): GetDIYMountsListRsp {
            return GetDIYMountsListRsp()
        }

        override fun getFuncName(): String {
            return FUNCTION_NAME_GET_DIY_MOUNTS_LIST
        }

        /**
         * Routed to a different servant from the outer base even though its function-name constant
         * lives in the outer companion.
         */
        override fun getServantName(): String {
            return "wupui"
        }
    }

    /**
     * 获取订单ID
     */
    open class GetDIYMountsOrderId(getSequenceReq: GetSequenceReq?) : KiwiWupFunction<GetSequenceReq, GetSequenceRsp>(getSequenceReq),
        WupConstants.SequenceUI {
        /**
         * Unlike the other wrappers, this one accepts a null request and also implements
         * WupConstants.SequenceUI.
         */
        override fun getRspProxy(): GetSequenceRsp {
            return GetSequenceRsp()
        }

        /**
         * The sequence returned here is what the class name treats as the DIY order id.
         */
        override fun getFuncName(): String {
            return "getSequence"
        }

        override fun getServantName(): String {
            return "sequenceui"
        }
    }

    /**
     * 获取定制座驾资源信息
     */
    open class GetDIYMountsResource(tReq: GetDIYMountsResourceReq) : KiwiWupFunction<GetDIYMountsResourceReq, GetDIYMountsResourceRsp>(tReq) {
        override fun getRspProxy(): GetDIYMountsResourceRsp {
            return GetDIYMountsResourceRsp()
        }

        override fun getFuncName(): String {
            return FUNCTION_NAME_GET_DIY_MOUNTS_RESOURCE
        }

        /**
         * Same servant as the DIY list call, not the outer base's servant.
         */
        override fun getServantName(): String {
            return "wupui"
        }
    }

    /**
     * 定制私密座驾
     */
    open class DIYMyMounts(diyMyMountsListReq: DIYMyMountsReq) : KiwiWupFunction<DIYMyMountsReq, DIYMyMountsRsp>(diyMyMountsListReq) {
        override fun getRspProxy(): DIYMyMountsRsp {
            return DIYMyMountsRsp()
        }

        override fun getFuncName(): String {
            return FUNCTION_NAME_DIY_MY_MOUNTS
        }

        /**
         * Overrides the servant as well, since this class does not inherit the outer
         * getServantName.
         */
        override fun getServantName(): String {
            return "wupui"
        }
    }

    /**
     * Extends the outer base, so it uses the shared servant, and it decodes into the common
     * UserPetCommRsp rather than a dedicated response type.
     */
    open class RideUserPetMounts(tReq: RideUserPetMountsReq) : UserPetUserUIFunction<RideUserPetMountsReq, UserPetCommRsp>(tReq) {
        override fun getRspProxy(): UserPetCommRsp {
            return UserPetCommRsp()
        }

        override fun getFuncName(): String {
            return FUNCTION_NAME_DIY_RIDE_USER_PET_MOUNTS
        }
    }
}
