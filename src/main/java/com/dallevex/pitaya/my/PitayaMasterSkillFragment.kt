/*
 * Shows a pull-to-refresh list of the logged-in user's master skills, then one trailing "add" row.
 * A refresh shows the loading status and calls query, which requests the master profile for mUid.
 * The response or error handler replaces the list data and switches the page status. The last
 * position gets an ADD holder and every other position gets a VH. A click passes the item to
 * openSkillPage, which builds a web URL and starts it through ISpringBoard. The status transformer
 * is created in onViewCreated, so it must exist before startRefresh, noNetwork or any callback
 * calls show.
 */
package com.dallevex.pitaya.my

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.duowan.HUYA.ACGetUserMasterProfileReq
import com.duowan.HUYA.ACGetUserMasterProfileRsp
import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.HUYA.UserId
import com.duowan.ark.app.BaseApp
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.hyns.wup.WupError
import com.duowan.ark.ui.widget.ViewHolder
import com.duowan.biz.ui.PullAbsListFragment
import com.duowan.biz.ui.PullFragment
import com.duowan.biz.ui.PullListFragment
import com.duowan.biz.util.DecimalFormatHelper
import com.duowan.kiwi.accompany.api.view.PitayaAccompanyPriceView
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.facebook.drawee.view.SimpleDraweeView
import com.handmark.pulltorefresh.library.PullToRefreshListView
import common.AccompanyWupFunction
import common.AppInstallChecker
import common.EnvConfig
import common.PageStatusTransformer
import app.core.ServiceCenter2
import common.SimpleStatus
import common.errorStatus
import common.loadingStatus
import common.networkErrorStatus

class PitayaMasterSkillFragment : PullListFragment<AccompanyMasterSkillDetail>() {
    /**
     * Read once when the fragment is constructed, so every later query uses the uid that was
     * current at that moment.
     */
    var mUid: Long = 0
    /**
     * Assigned in onViewCreated; calling show before then throws because the lateinit property is
     * still uninitialized.
     */
    private lateinit var status: PageStatusTransformer

    /**
     * Each view lookup may yield null, so bind writes to every view through a safe call.
     */
    class VH(itemView: View) : ViewHolder(itemView) {
        var price: PitayaAccompanyPriceView? = itemView.findViewById(R.id.price)
        var tag: TextView? = itemView.findViewById(R.id.tag)
        var count: TextView? = itemView.findViewById(R.id.count)
        var name: TextView? = itemView.findViewById(R.id.name)
        var icon: SimpleDraweeView? = itemView.findViewById(R.id.icon)


        fun bind(skill: AccompanyMasterSkillDetail) {
            name?.text = skill.tBase.sName
            if (!TextUtils.isEmpty(skill.tStat.sLevel)) {
                tag?.text = skill.tStat.sLevel
                tag?.visibility = View.VISIBLE
            } else {
                tag?.visibility = View.GONE
            }
            count?.text = getOrderCount(skill.tStat.iOrderCount)

            icon?.setImageURI(skill.tBase.sIcon)

            skill.tStat?.run {
                // The price is divided by 100 with integer division, so an iPrice of 1250 shows as
                // "12币/" followed by the unit.
                var price = String.format("%d币/${skill.tBase.sUnit}", this.iPrice / 100)
                // Type 1 swaps the shown price for iDiscountPrice/100 and labels iDiscount/10, so
                // 85 becomes "8折". Any other positive type keeps the base price and labels a
                // first-order amount of iDiscount/100.
                if (this.tDiscountsInfo != null && this.tDiscountsInfo.iType > 0) {
                    if (this.tDiscountsInfo.iType == 1) {
                        this@VH.price?.setDiscountType(
                            String.format(
                                "%d折",
                                this.tDiscountsInfo.iDiscount / 10
                            )
                        )
                        price = String.format(
                            "%d币/${skill.tBase.sUnit}",
                            this.tDiscountsInfo.iDiscountPrice / 100
                        )
                    } else {
                        this@VH.price?.setDiscountType(String.format("首单%d币", this.tDiscountsInfo.iDiscount / 100))
                    }
                } else {
                    // With no discount info, or a type of zero or below, the discount label is
                    // cleared and the base price stays.
                    this@VH.price?.setDiscountType(null)
                }
                this@VH.price?.setLowPrice(price, 4294606160.toInt(), 13)
                this@VH.price?.hideHighPrice()
            }

        }
    }

    /**
     * Holder for the trailing add row; bindSkill binds nothing into it.
     */
    class ADD(view: View?) : ViewHolder(view)


    companion object {
        /**
         * Kept in the companion so VH can format counts without a fragment reference; the count
         * goes through DecimalFormatHelper before being inserted into the string resource.
         */
        fun getOrderCount(count: Int): String {
            return String.format(
                BaseApp.gContext.getString(com.duowan.kiwi.accompany.api.R.string.order_already_count),
                DecimalFormatHelper.formatCount(count)
            )
        }
    }

    init {
        mUid = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
    }

    override fun onBindViewHolder(holder: ViewHolder?, item: AccompanyMasterSkillDetail?, position: Int) {
        bindSkill(holder, item, position)
    }

    override fun onItemClick(item: AccompanyMasterSkillDetail?) {
        openSkillPage(item)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the loading, network-error and error states plus the custom
        // "EmptyOrErrorOrContent" key, which is backed by a SimpleStatus on the same list view.
        status = PageStatusTransformer.transform(requireView().findViewById<PullToRefreshListView>(R.id.pull_view)) {
            loadingStatus()
            networkErrorStatus("当前网络不可用，请检查网络设置")
            errorStatus("请求失败")
            addStatus("EmptyOrErrorOrContent") {
                SimpleStatus(requireView().findViewById<PullToRefreshListView>(R.id.pull_view))
            }
        }
    }

    override fun startRefresh(type: PullFragment.RefreshType?) {
        status.show("internal_status_loading")
        query()
    }

    override fun getItemLayoutIds(): IntArray {
        return intArrayOf(
            R.layout.pitaya_master_skill_item,
            R.layout.pitaya_master_skill_add
        )
    }

    override fun getContentViewId(): Int {
        return R.layout.pull_list_fragment
    }

    /**
     * The last row uses type 1, the second layout in getItemLayoutIds. For example, with three
     * skills plus the null entry the count is 4, so position 3 gets type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == getDataCount() - 1) {
            1
        } else 0
    }

    protected fun openSkillPage(detail: AccompanyMasterSkillDetail?) {
        // A null detail (the "add" entry) opens the plain page. A skill adds its id and its
        // encoded name to the query string.
        val url = if (EnvConfig.isTestEnv()) "http://hd.app.example/auth_h5/appTest/master.html" else "https://hd.app.example/auth_h5/app/master.html"
        if (detail == null) {
            ServiceCenter2.getService(ISpringBoard::class.java).iStart(
                activity,
                url
            )
        } else {
            ServiceCenter2.getService(ISpringBoard::class.java).iStart(
                activity,
                url + "?submit_type=4&skill_id=" + detail.tStat.iSkillId + "&skill_name=" + Uri.encode(detail.tBase.sName)
            )
        }
    }

    /**
     * The non-null assertion relies on VH being created only for non-last positions; the null add
     * entry sits at the last position and gets an ADD holder.
     */
    protected fun bindSkill(holder: ViewHolder?, detail: AccompanyMasterSkillDetail?, position: Int) {
        super.onBindViewHolder(holder, detail, position)
        if (holder is VH) {
            holder.bind(detail!!)
        }
    }

    /**
     * Uses the same last-position rule as getItemViewType, so the holder class and the layout type
     * agree.
     */
    override fun onCreateViewHolder(view: View?, position: Int): ViewHolder {
        return if (position == getDataCount() - 1) {
            ADD(view)
        } else {
            VH(view!!)
        }
    }

    fun query() {
        val req = ACGetUserMasterProfileReq()
        req.iIfGetEvStar = 0
        req.setUserId(UserId().apply { setUid(mUid) })
        // Overrides both callbacks so that each one runs the base handling first and only then
        // updates the list and the page status.
        object : AccompanyWupFunction.GetUserMasterProfile(req) {
            override fun onResponse(rsp: ACGetUserMasterProfileRsp, fromCache: Boolean) {
                super.onResponse(rsp, fromCache)
                onResponseInner(rsp)
            }

            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                val e: WupError? = AppInstallChecker.getWupError(error)
                // A WupError with code 903 gets the same add-only list and content status as an
                // empty response. Any other failure, including one with no WupError, sets the
                // no-network empty text and shows internal_status_empty.
                if (e != null && e.code == 903) {
                    replaceData(listOf(null))
                    status.show("EmptyOrErrorOrContent")
                } else {
                    setEmptyTextResIdWithType(R.string.no_network, PullAbsListFragment.EmptyType.NO_NETWORK)
                    status.show("internal_status_empty")
                }
            }
        }.execute()
    }

    fun onResponseInner(rsp: ACGetUserMasterProfileRsp) {
        // An empty skill list still becomes a single null entry, so the add row appears, and the
        // empty text is set as well.
        if (rsp.data.vSkill.isEmpty()) {
            replaceData(listOf(null))
            setEmptyTextResId(R.string.master_skill_empty)
        } else {
            // the trailing null entry is rendered as the "add" item
            rsp.data.vSkill.add(null)
            // The null is appended to the response's own list, which then becomes the adapter
            // data.
            replaceData(rsp.data.vSkill)
        }
        // Shown in both branches, so the content status follows every successful response.
        status.show("EmptyOrErrorOrContent")
    }

    override fun noNetwork() {
        super.noNetwork()
        // Shown after the base handling, so the network-error page replaces whatever status was
        // showing before.
        status.show("internal_status_network_error")
    }

    override fun adapterUseViewHolder(): Boolean {
        return true
    }
}
