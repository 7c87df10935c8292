/*
 * Drives the header of the user's own tab. It routes clicks for subscribe, fans, the personal page
 * and profile editing, and binds nickname, portrait, fans and subscribe counts from the user-info
 * service into views. It also refreshes the level, red-dot and visitor views when the owner pushes
 * new data. The host must call onViewCreated before onDestroyView so each binding keyed on this
 * object is released, while onResume and onPause bracket the gender subscription. A gender value
 * of 10 shows a sex-choose dialog before location reporting; any other value reports location
 * right away.
 */
package com.dallevex.pitaya.my.my.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import app.core.KRouterCore
import app.core.ServiceCenter2

import com.duowan.HUYA.ACMyTabVisitorStateInfo
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.util.DecimalFormatHelper
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.accompany.api.view.setMasterLevelX
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.kotlinext.immediate
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.utils.setPitayaUserLevel
import com.duowan.kiwi.ui.widget.DotView
import com.duowan.kiwi.ui.widget.PitayaNumTextView
import com.duowan.kiwi.ui.widget.RoundCornerImageView
import com.duowan.kiwi.ui.widget.view.MasterLevelView
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.dallevex.pitaya.mvp.common.LocalStore
import com.dallevex.pitaya.my.my.MyPageStatistic
import com.dallevex.pitaya.my.my.model.MyMainInfo
import com.dallevex.pitaya.my.my.presenter.LocationReporter
import com.dallevex.pitaya.my.my.utils.getUnit
import com.dallevex.pitaya.my.visitor.statistic.PitayaMyVisitorStatistic
import com.noober.background.view.BLTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import kotlin.math.min

class PitayaMyHeaderUi(val parentFragment: Fragment) {
    /**
     * Subscription to the gender stream. It is live only between onResume and onPause, and it is
     * disposed before each resubscribe so at most one exists.
     */
    private var genderBinder: Disposable? = null

    /**
     * Flag stored through LocalStore, defaulting to true. updateMainInfo clears it once the dot is
     * hidden, and nothing in this class sets it back to true, so after that the profile checks are
     * skipped.
     */
    private var needShowRedDot: Boolean by LocalStore(key = "needShowRedDot", defaultValue = true)

    /**
     * Releases the four bindings made in onViewCreated, keyed on this instance. The gender
     * subscription is released separately in onPause.
     */
    fun onDestroyView() {
        ServiceCenter2.getService(IUserInfoModule::class.java).unBindNickName(this)
        ServiceCenter2.getService(IUserInfoModule::class.java).unPortraitUrl(this)
        ServiceCenter2.getService(IUserInfoModule::class.java).unbindFansCount(this)
        ServiceCenter2.getService(IUserInfoModule::class.java).unbindSubscribeCount(this)
    }

    fun onPause() {
        genderBinder?.dispose()
        genderBinder = null
    }

    fun onResume() {
        // Disposing first means a second onResume without an onPause in between cannot leave two
        // live subscriptions.
        genderBinder?.dispose()
        genderBinder = ServiceCenter2.getService(IUserInfoModule::class.java).bindGender()
                .observeOn(AndroidSchedulers.mainThread().immediate)
                .subscribe {
                    KLog.info("PitayaMyHeaderUi", "bindGender = $it")
                    // Any value other than 10, including null, goes straight to location
                    // reporting. Only 10 shows the dialog, and reporting then waits for the
                    // dialog's callback.
                    if (it == null || it != 10) {
                        afterSexChooseDialog()
                    } else {
                        PitayaSexChooseDialogFragment.showSexChooseDialogFragment(parentFragment.childFragmentManager) {
                            afterSexChooseDialog()
                        }
                    }
                }

    }

    private fun afterSexChooseDialog() {
        // Both gender branches end here. The location report therefore runs after the gender
        // stream emits and, for the value 10, only after the dialog finishes.
        locationReporter.tryReport(parentFragment)
    }

    fun onViewCreated(root: View) {
        root.findViewById<ConstraintLayout>(R.id.subscribe_layout).onSingleClick {
            KRouterCore.builderFromString("mypitaya/pitayaSubscribe").start(it.context)
            MyPageStatistic.clickSubscribe()
        }

        root.findViewById<ConstraintLayout>(R.id.fans_layout).onSingleClick {
            KRouterCore.builderFromString("mypitaya/pitayaFans").start(it.context)
            MyPageStatistic.clickFans()
        }

        // The header opens the personal page for the logged-in uid, while the to_personal_page
        // button below routes to the user-info editor instead.
        root.findViewById<View>(R.id.my_personal_header).onSingleClick {
            RouterHelper.personalPage(it.context, ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid)
            MyPageStatistic.clickPersonalPage()
        }
        root.findViewById<BLTextView>(R.id.to_personal_page).onSingleClick {
            KRouterCore.builderFromString("userinfo/p_userInfo").start(it.context)
        }

        // Each binder looks up its view from the captured root on every emission. The bindings are
        // keyed on this instance, matching the unbind calls in onDestroyView.
        ServiceCenter2.getService(IUserInfoModule::class.java).bindNickName(this,
                object : ViewBinder<PitayaMyHeaderUi, String>() {
                    override fun bindView(my: PitayaMyHeaderUi, s: String?): Boolean {
                        root.findViewById<TextView>(R.id.my_main_nick_name).setText(s)
                        return false
                    }
                })
        ServiceCenter2.getService(IUserInfoModule::class.java).bindPortraitUrl(this,
                object : ViewBinder<PitayaMyHeaderUi, String>() {
                    override fun bindView(view: PitayaMyHeaderUi, url: String?): Boolean {
                        root.findViewById<RoundCornerImageView>(R.id.my_main_icon).setImageURI(url)
                        return false
                    }
                })
        ServiceCenter2.getService(IUserInfoModule::class.java).bindFansCount(this,
                object : ViewBinder<PitayaMyHeaderUi, Int>() {
                    @SuppressLint("SetTextI18n")
                    override fun bindView(view: PitayaMyHeaderUi, integer: Int): Boolean {
                        // The bound count is multiplied by 100 before formatting, so the helper
                        // and getUnit receive a value 100 times larger, e.g. 1234 becomes 123400.
                        // The count is widened to Long before the multiply, so large counts do
                        // not wrap.
                        val num: Long = integer.toLong() * 100
                        root.findViewById<PitayaNumTextView>(R.id.tvFansCount).setText(
                                DecimalFormatHelper.formatCHNUnitUseDownMode2(num) + getUnit(num)
                        )
                        return false
                    }

                })
        ServiceCenter2.getService(IUserInfoModule::class.java).bindSubscribeCount(this,
                object : ViewBinder<PitayaMyHeaderUi, Int>() {
                    @SuppressLint("SetTextI18n")
                    override fun bindView(view: PitayaMyHeaderUi, integer: Int): Boolean {
                        // Same hundredfold scaling as the fans count, so subscribe and fans
                        // figures format alike.
                        val num: Long = integer.toLong() * 100
                        root.findViewById<PitayaNumTextView>(R.id.tvSubscribeCount).setText(
                                DecimalFormatHelper.formatCHNUnitUseDownMode2(num) + getUnit(num)
                        )
                        return false
                    }

                })
    }

    /**
     * Created at construction and reused for every report triggered from afterSexChooseDialog.
     */
    private val locationReporter = LocationReporter()

    fun updateMainInfo(activity: Activity, root: View, info: MyMainInfo?) {
        // A null info passes a null level through to setMasterLevelX. The fragment manager is
        // supplied lazily as a lambda rather than looked up now.
        root.findViewById<MasterLevelView>(R.id.master_level)
                .setMasterLevelX({ parentFragment.parentFragmentManager }, info?.masterLevel)

        // Null info hides the dot and clears the flag for good. Otherwise the checks run in order
        // and the first match shows the dot: empty avatar, empty location, gender 10, birthday
        // 19990101, or the default nickname written in the code. If none match, the dot is hidden
        // and the flag is cleared, so a filled-in profile never shows it again.
        if (needShowRedDot){
            //info为空则没有用户信息
            if (info == null) {
                root.findViewById<DotView>(R.id.my_main_icon_red_dot).visibility = View.GONE
                needShowRedDot = false
            }
            else{
                var needShowDot = false
                //用户头像为空
                if (info.userInfo.sAvatarUrl.isNullOrEmpty())
                    needShowDot = true
                //用户地址为空
                else if (info.userInfo.sLocation.isNullOrEmpty())
                    needShowDot = true
                else if (info.userInfo.iGender == 10)
                    needShowDot = true
                else if (info.userInfo.iBirthday == 19990101)
                    needShowDot = true
                else if (info.userInfo.sNickName == "我是一颗小星星")
                    needShowDot = true

                if (needShowDot)
                    root.findViewById<DotView>(R.id.my_main_icon_red_dot).visibility = View.VISIBLE
                else{
                    root.findViewById<DotView>(R.id.my_main_icon_red_dot).visibility = View.GONE
                    needShowRedDot = false
                }
            }
        }

        root.findViewById<ImageView>(R.id.my_vip_level)
                .setPitayaUserLevel(info?.vipLevel)
        root.findViewById<ImageView>(R.id.my_vip_level).onSingleClick {
            KRouterCore.builderFromString("https://hd.streamapp.example/h5/app_update/index.html?hyaction=newrn&rnmodule=UserLevel&rnentry=UserLevel&hideBar=true").start(it.context)
        }

        // The lambda captures the info from this call. With null it shows a toast instead of
        // routing, and the entrance click is counted in both cases.
        root.findViewById<ConstraintLayout>(R.id.visitors_layout).onSingleClick {
            if (info != null) {
                // Opens a generic single-fragment host holding the visitors fragment, passing
                // master status and vip level as extras.
                val builder = KRouterCore.builderFromString("ui/singleFragmentX")
                builder.addCustomClass("fragment_class", "mypitaya/visitors")
                builder.withBoolean("is_master", info.isMaster)
                        .withParcelable("user_level", info.vipLevel)
                        .start(it.context)
            } else {
                ToastUtil.showToastResId(R.string.pitaya_my_to_simulate_identity)
            }

            PitayaMyVisitorStatistic.clickMyVisitorEntrance()
        }

        // The settings drawable is chosen only when info is present and marks a master. Null info
        // falls back to the edit icon.
        root.findViewById<ImageView>(R.id.icon_my_tab_pitaya_header_edit).setImageResource(
                if (info != null && info.isMaster) R.drawable.pitaya_master_settings else R.drawable.pitaya_my_tab_edit
        )
    }

    @SuppressLint("SetTextI18n")
    fun updateVisitors(root: View, data: ACMyTabVisitorStateInfo?) {
        if (data != null) {
            val updateCountView = root.findViewById<TextView>(R.id.tvVisitorUpdateCount)
            (data.iBadge > 0).so {
                updateCountView.visibility = View.VISIBLE
                updateCountView
            } ?: run { updateCountView.visibility = View.GONE }
            // The badge text is capped at 99, so a badge of 150 reads "+99". The text is set even
            // when the view is hidden.
            root.findViewById<TextView>(R.id.tvVisitorUpdateCount).text =
                    "+${min(99, data.iBadge)}"

            root.findViewById<PitayaNumTextView>(R.id.tvVisitorCount).visibility = View.VISIBLE
            // Unlike the fans and subscribe counts, the visitor count is formatted without the
            // hundredfold scaling or a unit suffix.
            root.findViewById<PitayaNumTextView>(R.id.tvVisitorCount).text =
                    DecimalFormatHelper.formatCHNUnitUseDownMode(data.iVisitor.toLong())
        } else {
            // With null data both views are hidden. The non-null path sets tvVisitorCount
            // back to VISIBLE, so it shows again after a later update with data.
            root.findViewById<TextView>(R.id.tvVisitorUpdateCount).visibility = View.GONE
            root.findViewById<PitayaNumTextView>(R.id.tvVisitorCount).visibility = View.GONE
        }
    }
}
