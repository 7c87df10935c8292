/*
 * Builds PayChannel lists from three server response types, with one convertList overload per
 * type, and each overload returns an empty list when the source list is null. A null channel id
 * becomes an empty string. Such entries survive conversion but fail isValid, which needs both the
 * channel id and the description to be non-empty.
 */
package com.duowan.kiwi.pay.entity

import android.text.TextUtils
import com.duowan.HUYA.PayPackage
import com.duowan.HUYA.PayPackageChannel
import com.duowan.HUYAWEB.GetPayInfoRsp
import com.duowan.HUYAWEB.GetbeanPackageExperimentsConfigRsp
import com.duowan.HUYAWEB.PayMonthConf

data class PayChannel @JvmOverloads constructor(var payChannel: String,
                      var payDesc: String? = null,
                      var payPic: String? = null,
                      var payTips: String? = null,
                      var isSelected: Boolean = false,
                      var payMonthConfs: ArrayList<PayMonthConf>? = null	/* 月卡支付配置 */
) {
    companion object {
        @JvmStatic
        fun convertList(payPackage: PayPackage): List<PayChannel> {
            val vPayPackageChannel = payPackage.vPayPackageChannel ?: return emptyList()
            return vPayPackageChannel.mapNotNullTo(ArrayList()) { convert(it) }
        }

        /**
         * Only an isDefaultCheck of exactly 1 marks the channel as selected. The channel name
         * becomes payDesc and the corner mark URL becomes payPic, leaving payTips null.
         */
        fun convert(channel: PayPackageChannel): PayChannel {
            return PayChannel(channel.payType ?: "",
                    channel.channelName, channel.cornerMarkUrl,
                    isSelected = channel.isDefaultCheck == 1)
        }

        fun convertList(getPayInfoRsp: GetPayInfoRsp): List<PayChannel> {
            val payType = getPayInfoRsp.payType ?: return emptyList()
            return payType.mapTo(ArrayList()) {
                // Entries from this response are never preselected and carry no month card
                // configs. The experiments config overload below uses the same field mapping.
                PayChannel(it.payChannel ?: "", it.payDesc, it.channelPic, it.channelTips)
            }
        }

        /**
         * 由 GetbeanPackageExperimentsConfigRsp.vPayTypeDetail 转换支付渠道
         */
        fun convertList(rsp: GetbeanPackageExperimentsConfigRsp): List<PayChannel>{
            val vPayTypeDetail = rsp.vPayTypeDetail ?: return emptyList()
            return vPayTypeDetail.mapTo(ArrayList()) { detail ->
                PayChannel(detail.payChannel ?: "", detail.payDesc, detail.channelPic, detail.channelTips)
            }
        }
    }

    fun isValid(): Boolean {
        return !TextUtils.isEmpty(payChannel) && !TextUtils.isEmpty(payDesc)
    }
}
