/*
 * Loads recharge choices and writes them into the tab data and view of a PitayaRechargePackage.
 * onCreate registers on the event bus and then calls queryRechargeInfo. That call asks
 * IExchangeModule for coin channels and products, whose answer comes back as a ProdChannelList
 * event that fills tab 0, and it sends one GetPayInfo request per bean type, whose callback fills
 * the gold or silver tab on the main thread. PayInfoHolder and GetPayInfoFailEvent events also
 * update bean tabs or show failure, and a network-available event repeats the whole query.
 * onDestroy unregisters and must pair with onCreate.
 */
package com.duowan.kiwi.base

import android.os.Looper

import com.duowan.HUYARECHARGE.Channel
import com.duowan.HUYARECHARGE.Prod
import com.duowan.ark.ArkProperties.NetworkAvailableSet
import com.duowan.ark.ArkUtils
import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.util.KLog
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.base.PitayaRechargePackage.TabPackage
import com.duowan.kiwi.pay.api.IChargeToolModule
import com.duowan.kiwi.pay.api.IExchangeModule
import com.duowan.kiwi.pay.entity.PayChannel
import com.duowan.kiwi.pay.entity.PayPackageItem
import com.duowan.kiwi.pay.entity.PitayaPayInfoData
import com.duowan.ark.util.thread.ThreadUtils

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import app.core.ProdChannelList
import app.core.GetPayInfoFailEvent
import app.core.PayInfoHolder
import app.core.ServiceCenter2
import app.core.ListUtils

/**
 * Holds no state of its own and reads and writes rechargePackage's mTabData, mBeanPrice and mView
 * directly.
 */
class PitayaRechargePackagePresenter(@JvmField val rechargePackage: PitayaRechargePackage) {

    companion object {
        const val TAG = "PitayaRechargePackagePresenter"
    }

    fun onCreate() {
        // Registering before querying lets the ProdChannelList event answering the query reach
        // this object.
        ArkUtils.register(this)

        queryRechargeInfo()
    }

    fun onDestroy() {
        ArkUtils.unregister(this)
    }

    /**
     * Keeps only the non-null, valid channels that IChargeToolModule reports as supported, in the
     * order it returns them.
     */
    private fun getFilteredPayType(payType: List<PayChannel?>): MutableList<PayChannel> {
        val result = mutableListOf<PayChannel>()
        for (item in ServiceCenter2.getService(IChargeToolModule::class.java).getSupportPayType(payType)) {
            if (item != null && item.isValid()) {
                ListUtils.add(result, item)
            }
        }
        return result
    }

    private fun isRspValid(holder: PayInfoHolder?): Boolean {
        // A null holder counts as invalid, so the caller shows the failure view.
        holder ?: return false

        return holder.getPayInfo().isValid()
    }

    private fun loadFailed() {
        rechargePackage.mView.showFail()
    }

    private fun onGetPayInfo(type: String, data: PitayaPayInfoData) {
        val payType: Int = when (type) {
            "1052" -> rechargePackage.goldBeanTabIndex()
            "1053" -> rechargePackage.silverBeanTabIndex()
            else -> -1
        }
        // An unknown type gives -1, and a tab index of 0 or below also drops the response, so this
        // path never writes tab 0.
        if (payType <= 0) {
            return
        }

        // A null or non-positive price becomes 0.001 so 1 / beanPrice stays finite: 0.01 gives 100
        // and the fallback gives 1000, with toInt truncating any fraction.
        var beanPrice = data.beanPrice ?: 0.001
        if (beanPrice <= 0) beanPrice = 0.001
        // Tab index 1 sets the gold price and any other positive index sets the silver price.
        if (payType == 1) {
            rechargePackage.mBeanPrice.goldBeanPrice = (1 / beanPrice).toInt()
        } else {
            rechargePackage.mBeanPrice.silverBeanPrice = (1 / beanPrice).toInt()
        }

        data.payPackage?.forEach {
            // The bean count shown for a package is taken from its goodsNum.
            it.exchangeBean = it.goodsNum
            it.payMoney = it.payMoney
        }

        // Packages are copied into a new list and an empty PayPackageItem is appended last, so 3
        // packages give 4 products.
        val p = mutableListOf<PayPackageItem>()
        data.payPackage?.let { p.addAll(it) }
        (rechargePackage.mTabData[payType] as TabPackage).products = p.apply {
            add(PayPackageItem())
        }

        // Channels are replaced only when the response lists some, otherwise the tab keeps its
        // earlier channels.
        data.payType?.let {
            if (it.isNotEmpty()) {
                (rechargePackage.mTabData[payType] as TabPackage).payType = getFilteredPayType(it)
            }
        }
        (rechargePackage.mTabData[payType] as TabPackage).tabItem?.updatePayPackages((rechargePackage.mTabData[payType] as TabPackage).products!!)
        // The tab item gets its new products before the page refreshes that tab.
        rechargePackage.updatePayUI(payType)
    }

    /**
     * Amounts are truncated by toInt, and a null product gives null, which updateProductList
     * skips.
     */
    private fun parseToPayPackage(product: Prod?): PayPackageItem? {
        return if (product == null) {
            null
        } else {
            PayPackageItem().apply {
                this.payMoney = product.payAmount.toInt()
                this.exchangeBean = product.chargeAmount.toInt()

                this.prodId = product.prodId
                this.prodName = product.prodName
                this.chargeAmount = product.chargeAmount.toInt()
                this.payAmount = product.payAmount.toInt()
                this.remark = product.remark
            }
        }
    }

    private fun updatePayType(list: List<Channel>) {
        val payChannels = mutableListOf<PayChannel?>()
        list.forEach {
            // A channel with a null code gets an empty code string.
            PayChannel(it.code ?: "").apply {
                this.payDesc = it.name
                ListUtils.add(payChannels, this)
            }
        }
        (rechargePackage.mTabData[0] as TabPackage).payType = getFilteredPayType(payChannels)
    }

    /**
     * Skips null products and appends a fixed custom-amount entry after them, then replaces tab
     * 0's products.
     */
    private fun updateProductList(prodes: List<Prod?>) {
        val payInfoData = mutableListOf<PayPackageItem>()
        prodes.forEach {
            parseToPayPackage(it)?.let { item ->
                ListUtils.add(payInfoData, item)
            }
        }

        val tabData = rechargePackage.mTabData[0] as TabPackage
        // 官方充值加一个自定义item
        payInfoData.add(PayPackageItem().apply {
            prodId = "coin-custom"
            prodName = "星河币充值-自定义"
        })
        tabData.products = payInfoData
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onGetChannelAndProdSuccess(event: ProdChannelList) {
        // 初始化支付渠道
        val payChannelList = event.channels
        // Channels and then products are written into tab 0, and the UI for tab 0 is refreshed
        // only after both.
        updatePayType(payChannelList)

        // 初始化商品列表
        val prodList = event.prods
        updateProductList(prodList)
        rechargePackage.updatePayUI(0)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onGetPayInfoFail(rsp: GetPayInfoFailEvent) {
        KLog.info(TAG, "GetPayInfo-onGetPayInfoFail")
        loadFailed()
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onGetPayInfoSuccess(rsp: PayInfoHolder) {
        if (isRspValid(rsp)) {
            KLog.info(TAG, "GetPayInfo-onGetPayInfoSuccess and rsp is valid")
            // Only pay types 1 and 2 map to tabs, and anything else is ignored without showing
            // failure.
            val payType = when (rsp.payType) {
                1 -> 1
                2 -> 2
                else -> -1
            }
            if (payType <= 0) {
                return
            }

            // mBeanPrice is replaced whole, and only when the response carries a price.
            rsp.getPayInfo().beanPrice?.let {
                rechargePackage.mBeanPrice = it
            }
            (rechargePackage.mTabData[payType] as TabPackage).products = rsp
                .getPayInfo()?.payPackages?.let {
                    // An empty item is appended to payPackages before the list becomes the tab's
                    // products.
                    ListUtils.add(it, PayPackageItem())
                    it
                }

            (rechargePackage.mTabData[payType] as TabPackage).payType = rsp.getPayInfo().payChannels
            (rechargePackage.mTabData[payType] as TabPackage).tabItem?.updatePayPackages((rechargePackage.mTabData[payType] as TabPackage).products!!)
            rechargePackage.updatePayUI(payType)
        } else {
            KLog.info(TAG, "GetPayInfo-onGetPayInfoSuccess but rsp is not valid")
            loadFailed()
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onNetworkStatusChanged(set: NetworkAvailableSet<Boolean>) {
        // Only a change to available reruns the query, which sends every request again.
        if (set.newValue) {
            queryRechargeInfo()
        }
    }

    private fun getChargeTypeId(payType: Int): String {
        // Maps tab indices 1 and 2 to the type codes used in queryRechargeInfo, and any other
        // index gives an empty string.
        return when (payType) {
            1 -> "1052"
            2 -> "1053"
            else -> ""
        }
    }

    /**
     * 查询充值信息
     */
    fun queryRechargeInfo() {
        // The answer is not returned here and arrives later as a ProdChannelList event.
        ServiceCenter2.getService(IExchangeModule::class.java).getHuyaCoinChannelsAndProductList(null)

        // When gold beans are offline only the silver type is requested, so the gold tab is left
        // as it was.
        val query: List<String> = if (rechargePackage.isGoldBeanOffline())
            listOf("1053")
        else
            listOf("1052", "1053")
        for (type in query) {
            // Each request's callback captures its own type, which onGetPayInfo uses to pick the
            // tab.
            val info = GetPayInfo(type)
            info.callback = object : DataCallback<PitayaPayInfoData>() {
                override fun onResponse(rsp: PitayaPayInfoData?, extra: Any?) {
                    rsp ?: run {
                        KLog.info(TAG, "queryRechargeInfo rsp=null $type")
                        return
                    }

                    // onGetPayInfo changes view state, so it runs directly on the main thread and
                    // is posted there from any other thread.
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        this@PitayaRechargePackagePresenter.onGetPayInfo(type, rsp)
                    } else {
                        ThreadUtils.runOnMainThread {
                            onGetPayInfo(type, rsp)
                        }
                    }
                }

                // Request errors are only logged, so unlike GetPayInfoFailEvent they do not show
                // the failure view.
                override fun onError(callbackError: CallbackError) {
                    KLog.info(TAG, "queryRechargeInfo error $type")
                }
            }
            // NetFirst asks for network data ahead of any cached copy.
            info.execute(CacheType.NetFirst)
        }
    }
}
