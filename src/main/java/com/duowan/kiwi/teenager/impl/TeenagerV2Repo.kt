/*
 * Wraps the server's youth-mode calls for one server name and business id. Each method builds a
 * request with the current user id, bizId and a fresh device snapshot, sends it with sendRequest
 * and returns an RxJava Single. A failure that carries a response of the expected type is
 * re-emitted as an IOException holding that response's sMessage, so callers get the server's text;
 * any other error passes through unchanged. Calls that take a password hash it through
 * encryptPassword unless the caller passes encrypt = false.
 */
package com.duowan.kiwi.teenager.impl

import app.core.AppUtils3
import app.core.DebugModeChecker2
import app.core.DeviceIdManager
import com.duowan.HUYA.CheckYouthModeV2Req
import com.duowan.HUYA.CheckYouthModeV2Rsp
import com.duowan.HUYA.CloseYouthModeV2Req
import com.duowan.HUYA.CloseYouthModeV2Rsp
import com.duowan.HUYA.CloseYouthModeWithoutPasswordV2Req
import com.duowan.HUYA.CloseYouthModeWithoutPasswordV2Rsp
import com.duowan.HUYA.GetYouthModeV2Req
import com.duowan.HUYA.GetYouthModeV2Rsp
import com.duowan.HUYA.OpenYouthModeV2Req
import com.duowan.HUYA.OpenYouthModeV2Rsp
import com.duowan.HUYA.YouthModeDeviceInfo
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.biz.wup.sendRequest
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.utils.SystemInfoUtils
import com.dallevex.mtp.hyns.wup.WupError
import com.dallevex.mtp.utils.DeviceUtils
import com.dallevex.mtp.utils.Utils
import io.reactivex.Single
import java.io.IOException

class TeenagerV2Repo(@JvmField val serverName: String, @JvmField val bizId: String) {

    companion object {

        /**
         * Builds a new object on each call, so every request carries the identifiers as read at
         * that moment.
         */
        fun createDeviceInfo(): YouthModeDeviceInfo {
            return YouthModeDeviceInfo().apply {
                sSdid = DebugModeChecker2.getInstance().getSdid()
                sOAID = DeviceIdManager.getInstance().getDeviceId()
                sIMEI = DeviceUtils.getImei(BaseApp.gContext)
                sAAID = SystemInfoUtils.getAndroidId()
                sCompany = SystemInfoUtils.getBrand()
                sMAC = ""
            }
        }

        /**
         * Used by the password methods when encrypt is true; callers passing encrypt = false must
         * supply the already processed form themselves.
         */
        fun encryptPassword(rawPassword: String): String = Utils.getHashIfPassIsPlainText(rawPassword)
    }

    /**
     * 获取青少年模式状态
     */
    fun getYouthMode() : Single<Boolean> {
        val req = GetYouthModeV2Req()
        req.tId = WupHelper.getUserId()
        req.sBizId = bizId
        req.tDevice = createDeviceInfo()
        // Only iState == 1 maps to true; any other value, such as 0 or 2, gives false. Here map
        // comes before onErrorResumeNext, so the error handler also covers failures raised in map.
        return sendRequest(serverName, "getYouthModeV2", req, GetYouthModeV2Rsp())
            .map {
                it.iState == 1
            }.onErrorResumeNext {
                val wupError = AppUtils3.getWupError(it)
                // The safe call and as? give null when the error holds no WupError or a response
                // of another type; the original throwable is then re-emitted.
                val rsp : GetYouthModeV2Rsp? = wupError?.mResponse as? GetYouthModeV2Rsp
                Single.error(if(rsp != null) IOException(rsp.sMessage) else it)
            }
    }

    /**
     * 开启青少年模式
     * @param password 密码
     * @param encrypt - true由本类加密后传输
     *              - false传输前自行处理加密
     */
    fun openYouthMode(password: String, encrypt: Boolean = true): Single<OpenYouthModeV2Rsp> {
        val req = OpenYouthModeV2Req()
        req.tId = WupHelper.getUserId()
        req.sBizId = bizId
        req.sPassword = if(encrypt) encryptPassword(password) else password
        req.tDevice = createDeviceInfo()
        // The error handler comes before map, so the iResult check below only ever sees successful
        // responses.
        return sendRequest(serverName, "openYouthModeV2", req, OpenYouthModeV2Rsp())
            .onErrorResumeNext {
                val wupError = AppUtils3.getWupError(it)
                val rsp : OpenYouthModeV2Rsp? = wupError?.mResponse as? OpenYouthModeV2Rsp
                Single.error(if(rsp != null) IOException(rsp.sMessage) else it)
            }.map {
                it.apply {
                    // An iResult other than 1 is reported through crashIfDebug with a WupError
                    // built from sMessage, yet the response is still emitted as a success, so
                    // callers must check iResult themselves.
                    if(iResult != 1) ArkUtils.crashIfDebug("LintAutoFix", WupError(sMessage))
                }
            }
    }

    /**
     * 校验密码
     * @param password 密码
     * @param encrypt - true由本类加密后传输
     *              - false传输前自行处理加密
     */
    fun checkYouthMode(password: String, encrypt: Boolean = true) : Single<CheckYouthModeV2Rsp> {
        val req = CheckYouthModeV2Req()
        req.tId = WupHelper.getUserId()
        req.sBizId = bizId
        // With encrypt = true the hash is sent; for example, checkYouthMode(pwd, false) sends pwd
        // exactly as given.
        req.sPassword = if(encrypt) encryptPassword(password) else password
        req.tDevice = createDeviceInfo()
        return sendRequest(serverName, "checkYouthModeV2", req, CheckYouthModeV2Rsp())
            .onErrorResumeNext {
                val wupError = AppUtils3.getWupError(it)
                val rsp : CheckYouthModeV2Rsp? = wupError?.mResponse as? CheckYouthModeV2Rsp
                Single.error(if(rsp != null) IOException(rsp.sMessage) else it)
            }.map {
                it.apply {
                    if(iResult != 1) ArkUtils.crashIfDebug("LintAutoFix", WupError(sMessage))
                }
            }
    }

    /**
     * Same flow as checkYouthMode: password handling, error rewriting and the iResult check all
     * match.
     */
    fun closeYouthMode(password: String, encrypt: Boolean = true): Single<CloseYouthModeV2Rsp> {
        val req = CloseYouthModeV2Req()
        req.tId = WupHelper.getUserId()
        req.sBizId = bizId
        req.sPassword = if(encrypt) encryptPassword(password) else password
        req.tDevice = createDeviceInfo()
        return sendRequest(serverName, "closeYouthModeV2", req, CloseYouthModeV2Rsp())
            .onErrorResumeNext {
                val wupError = AppUtils3.getWupError(it)
                val rsp : CloseYouthModeV2Rsp? = wupError?.mResponse as? CloseYouthModeV2Rsp
                Single.error(if(rsp != null) IOException(rsp.sMessage) else it)
            }.map {
                it.apply {
                    if(iResult != 1) ArkUtils.crashIfDebug("LintAutoFix", WupError(sMessage))
                }
            }
    }

    /**
     * 关闭青少年模式，无需密码
     */
    fun closeYouthModeWithoutPassword() : Single<CloseYouthModeWithoutPasswordV2Rsp> {
        // Carries no password field, only user id, bizId and device info.
        val req = CloseYouthModeWithoutPasswordV2Req()
        req.tId = WupHelper.getUserId()
        req.sBizId = bizId
        req.tDevice = createDeviceInfo()
        return sendRequest(serverName, "closeYouthModeWithoutPasswordV2", req, CloseYouthModeWithoutPasswordV2Rsp())
            .onErrorResumeNext {
                val wupError = AppUtils3.getWupError(it)
                val rsp : CloseYouthModeWithoutPasswordV2Rsp? = wupError?.mResponse as? CloseYouthModeWithoutPasswordV2Rsp
                Single.error(if(rsp != null) IOException(rsp.sMessage) else it)
            }.map {
                it.apply {
                    // As in the other methods, a result other than 1 still reaches the
                    // subscriber's success path.
                    if(iResult != 1) ArkUtils.crashIfDebug("LintAutoFix", WupError(sMessage))
                }
            }
    }
}
