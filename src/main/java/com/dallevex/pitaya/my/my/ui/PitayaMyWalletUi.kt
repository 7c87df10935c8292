/*
 * Fills the wallet area of a "my" page from a MyWallet value and an optional recharge promotion.
 * updateWallet is the only public entry: it picks between a normal container and a master
 * container and shows one of them. It then passes the chosen sub-view to the two private fillers.
 * Both fillers look up the same child ids (tv_30, tv_34, my_wallet_right_bg and others) inside
 * different parents. Every call rewrites text, visibility and click listeners, so repeated calls
 * on the same views replace the earlier state.
 */
package com.dallevex.pitaya.my.my.ui

import android.view.View
import android.widget.TextView
import com.duowan.ark.ArkValue
import com.duowan.biz.util.DecimalFormatHelper
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.pay.entity.RechargePackageEntrance
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.pitaya.my.my.MyPageStatistic
import com.dallevex.pitaya.my.my.model.MyWallet
import com.dallevex.pitaya.my.my.utils.getUnit
import com.dallevex.pitaya.my.visitor.model.PitayaBillReceiptRedDot
import com.noober.background.view.BLTextView
import com.noober.background.view.BLView
import app.core.KRouterCore

/**
 * Holds no fields; every call works only on the views and data passed in.
 */
class PitayaMyWalletUi {

    /**
     * Shows the coin balance and coupon count, wires their taps, and chooses between a promotional
     * recharge image and a plain recharge button.
     */
    private fun updateCoinAndCoupon(
        parent: View,
        data: MyWallet,
        masterStyle: Boolean,
        entrance: RechargePackageEntrance?
    ) {
        // Shared by the coin tile, the recharge button and the image fallback, so all three open
        // the same pay route with entry_from=mycenter.
        val toRecharge: (View) -> Unit = { view ->
            KRouterCore.builderFromString("pitayapay/pay")
                .withString("entry_from", "mycenter")
                .start(view.context)
        }
        // 虎牙币埋点
        val onClickHyCoin: (View) -> Unit = { view ->
            PitayaBillReceiptRedDot.hyCoinRedDot = false
            toRecharge(view)
            MyPageStatistic.clickCoin()
            MyPageStatistic.clickWallet()
        }
        // The number and its unit suffix both come from data.hyCoin, so the label always agrees
        // with the scaled value.
        parent.findViewById<TextView>(/* 虎牙币数值 */ R.id.tv_30).text =
            DecimalFormatHelper.formatCHNUnitUseDownMode2(data.hyCoin) + getUnit(data.hyCoin)
        parent.findViewById<TextView>(/* 虎牙币文案 */ R.id.tv_29).text = "虎牙币"
        // Tapping clears the global red-dot flag, but the dot view itself only hides on the next
        // call to this method (see the flag check at the end).
        parent.findViewById<BLView>(/* 虎牙币 */ R.id.my_wallet_left_bg).onSingleClick(onClickHyCoin)
        /**
         * 若entrance有效则展示充值入口图片，否则展示充值按钮
         */
        if (entrance != null && entrance.status == 1) {
            // Both views get an explicit visibility in each branch because the same views are
            // reused, and an earlier call may have shown the other one.
            parent.findViewById<BLTextView>(/* 充值 */ R.id.my_wallet_recharge).visibility = View.GONE
            parent.findViewById<KiwiImageView>(R.id.my_recharge_entrance).visibility = View.VISIBLE
            ImageLoader.getInstance().displayImage(entrance.image, parent.findViewById<KiwiImageView>(R.id.my_recharge_entrance))
            // A null or blank action falls back to the normal recharge route; unlike the button,
            // this tap does not call clickRecharge.
            parent.findViewById<KiwiImageView>(R.id.my_recharge_entrance).onSingleClick { view->
                if (entrance.action.isNullOrBlank()){
                    toRecharge(view)
                }else{
                    KRouterCore.builderFromString(entrance.action).start(view.context) }
            }
        } else {
            parent.findViewById<KiwiImageView>(R.id.my_recharge_entrance).visibility = View.GONE
            parent.findViewById<BLTextView>(/* 充值 */ R.id.my_wallet_recharge).apply {
                visibility = View.VISIBLE
                text = "充值"
                onSingleClick {
                    toRecharge(it)
                    MyPageStatistic.clickRecharge()
                }
            }
        }

        // 代金券埋点
        val onClickCoupon: (View) -> Unit = { view ->
            RouterHelper.toVoucherList(view.context, 0, 0, false)
            MyPageStatistic.clickCoupon()
        }

        // The coupon count is shown as a raw integer, without the unit formatting used for the
        // coin balance.
        parent.findViewById<TextView>(/* 代金券数值 */ R.id.tv_34).text = data.coupon.toString()
        parent.findViewById<TextView>(/* 代金券文案 */ R.id.tv_35).text = "代金券"
        // 代金券
        parent.findViewById<BLView>(/* 代金券 */ R.id.my_wallet_right_bg).onSingleClick(onClickCoupon)

        // Only the title text differs between styles here: "钱包" for master, "我的钱包" otherwise.
        if (masterStyle) {
            // 钱包
            parent.findViewById<TextView>(/* 钱包 */ R.id.wallet_tv_title).text = "钱包"
        } else {
            // 钱包
            parent.findViewById<TextView>(/* 钱包 */ R.id.wallet_tv_title).text = "我的钱包"
        }

        // Uses a safe call because the red point view may be absent from a given parent layout.
        if (PitayaBillReceiptRedDot.hyCoinRedDot) {
            parent.findViewById<BLView>(R.id.red_point_end)?.visibility = View.VISIBLE
        } else {
            parent.findViewById<BLView>(R.id.red_point_end)?.visibility = View.GONE
        }
    }

    /**
     * Reuses the coin/coupon ids for monthly turnover and commission inside the master gain
     * container, and replaces recharge with withdrawal.
     */
    private fun updatePaymentAndCommission(
        parent: View,
        data: MyWallet,
        masterStyle: Boolean
    ) {
        // Picks the test or production page from ArkValue.isTestEnv() each time it runs, and
        // starts it with the parent's context rather than the tapped view's.
        val toPayPage: (View) -> Unit = {
            val host = if (ArkValue.isTestEnv()) {
                "http://testpay.example/h5/index.html?appIds=YOUR_APP_ID_1,YOUR_APP_ID_2&from=xiaolu&hideShareButton=1"
            } else {
                "https://pay.example/h5/index.html?appIds=YOUR_APP_ID_1,YOUR_APP_ID_2&from=xiaolu&hideShareButton=1"
            }
            KRouterCore.builderFromString(host).start(parent.context)
        }

        parent.findViewById<TextView>(/* 钱包 */ R.id.wallet_tv_title).text = "收益"

        parent.findViewById<TextView>(/* 本月流水数值 */ R.id.tv_30).text =
            DecimalFormatHelper.formatCHNUnitUseDownMode2(data.payment) + getUnit(data.payment)
        parent.findViewById<TextView>(/* 本月流水文案 */ R.id.tv_29).text = "本月流水"

        // 佣金数值
        parent.findViewById<TextView>(/* 佣金 */ R.id.tv_34).text =
            DecimalFormatHelper.formatCHNUnitUseDownMode2(data.commission) + getUnit(data.commission)
        // 佣金文案
        parent.findViewById<TextView>(/* 佣金 */ R.id.tv_35).text = "佣金"
        // 点击
        parent.findViewById<BLView>(/* 佣金 */ R.id.my_wallet_right_bg).onSingleClick(toPayPage)

        // Recharge is hidden and withdrawal shown; the withdrawal button and the commission tile
        // open the same page.
        parent.findViewById<BLTextView>(/* 充值 */ R.id.my_wallet_recharge).visibility = View.GONE
        parent.findViewById<BLTextView>(/* 提现 */ R.id.my_wallet_gain).apply {
            visibility = View.VISIBLE
            text = "提现"
            onSingleClick(toPayPage)
        }

        // updateWallet always passes true here, so from that path both values use 18f.
        if (masterStyle) {
            parent.findViewById<TextView>(R.id.tv_30).textSize = 18f

            parent.findViewById<TextView>(R.id.tv_34).textSize = 18f
        } else {
            parent.findViewById<TextView>(/* 本月流水数值 */ R.id.tv_30).textSize = 22f
            parent.findViewById<TextView>(/* 佣金 */ R.id.tv_34).textSize = 22f
        }
    }

    /**
     * Shows one wallet layout or neither, depending on whether data is present and whether
     * isMaster is set.
     */
    fun updateWallet(
        root: View,
        data: MyWallet?,
        entrance: RechargePackageEntrance?
    ) {
        if (data != null) {
            // A null isMaster counts as false and takes the normal path.
            if (data.isMaster == true) {
                root.findViewById<View>(R.id.my_wallet_normal).visibility = View.GONE
                root.findViewById<View>(R.id.my_wallet_master).visibility = View.VISIBLE

                // The master layout nests two panels: the gain panel first, then a wallet panel
                // that gets the same coin/coupon treatment as the normal layout.
                updatePaymentAndCommission(
                    root.findViewById<View>(R.id.my_wallet_master)
                        .findViewById<View>(R.id.pitaya_my_gain_master),
                    data,
                    true
                )

                updateCoinAndCoupon(
                    root.findViewById<View>(R.id.my_wallet_master)
                        .findViewById<View>(R.id.pitaya_my_wallet_master),
                    data,
                    true,
                    entrance
                )
            } else {
                root.findViewById<View>(R.id.my_wallet_normal).visibility = View.VISIBLE
                root.findViewById<View>(R.id.my_wallet_master).visibility = View.GONE

                updateCoinAndCoupon(
                    root.findViewById<View>(R.id.my_wallet_normal),
                    data,
                    false,
                    entrance
                )
            }
        } else {
            // With no data both containers are hidden, and nothing inside them is updated.
            root.findViewById<View>(R.id.my_wallet_normal).visibility = View.GONE
            root.findViewById<View>(R.id.my_wallet_master).visibility = View.GONE
        }
    }
}
