/*
 * Hosts a four-tab pager of interaction message lists and marks three IM conversations read
 * whenever the page becomes visible. newInstance copies the caller's intent extras plus an initial
 * tab index into the arguments. onViewCreated reads those arguments, builds the pager and tab
 * strip, and may jump to the requested tab. The inner adapter reads this fragment's count and
 * notify fields for tab badges. onPageSelected resets those counts as tabs are opened. The
 * conversation ids passed to IMInteractMomentFragment in getItem are the same ids marked read in
 * onVisibleToUser.
 */
package com.duowan.kiwi.im.interact.interact2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.core.ListUtils
import app.core.ServiceCenter2
import com.astuetz.PagerSlidingTabStrip
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.ui.BaseFragment
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.ref.anno.RefTag
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.im.api.IImComponent
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.ui.widget.BaseViewPager
import com.dallevex.huyaui.widget.HuyaViewPager

/**
 * The tag name is the same string that getItem passes to getUnBindViewRef, so the page-show report
 * can find this fragment's reference.
 */
@RefTag(name = "互动消息", type = 1)
class IMInteraction2Fragment : BaseFragment() {

    lateinit var mBaseViewPager: BaseViewPager
    lateinit var mPagerSlidingTabStrip: PagerSlidingTabStrip


    /**
     * Being an inner class lets the adapter read the outer fragment's message counts and notify
     * flags when it builds badge strings.
     */
    @Suppress("SpellCheckingInspection")
    inner class ImInteractPagerAdapter(context: Context?, fm: FragmentManager)
        : FragmentPagerAdapter(fm), PagerSlidingTabStrip.x {

        private var titleList: MutableList<String> = mutableListOf()

        init {
            // Tab titles come from a string array resource, and getPageTitle looks them up by
            // position.
            val listTitle = BaseApp.gContext.resources.getStringArray(R.array.im_interact_moment_array)
            titleList = listTitle.toMutableList()
        }

        override fun getItem(position: Int): Fragment {
            // A FragmentPagerAdapter calls getItem only when a page's fragment must be created, so
            // this report fires once per created page and not on every swipe.
            val refInfo = RefManager.getInstance().getUnBindViewRef("互动消息")
            ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("sys/pageshow/interactionlist",
                    refInfo)
            // 0 shows all sessions; the others show the comment, like and @ sessions
            when (position) {
                0 -> return IMInteractMomentFragment.newInstance(0L)
                1 -> return IMInteractMomentFragment.newInstance(1860462485L)
                2 -> return IMInteractMomentFragment.newInstance(1860749853L)
                3 -> return IMInteractMomentFragment.newInstance(1099531740257L)

            }
            // This fallback applies only to positions outside 0–3, which getCount never yields; it
            // reuses the id of tab 1.
            return IMInteractMomentFragment.newInstance(1860462485L)
        }

        override fun getCount(): Int {
            return 4
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Out-of-range positions use null as the fallback value.
            return ListUtils.get(titleList, position, null)
        }

        /**
         * Positions line up with getItem's order: MESSAGE_ALL is tab 0 and never gets a badge
         * string.
         */
        override fun getRedPointSting(position: Int): String? {
            return when (position) {
                MESSAGE_COMMENT -> {
                    getRedPointString(mCommentMsgCount, mCommentNotify)
                }
                MESSAGE_LIKE -> {
                    getRedPointString(mLikeMsgCount, mLikeNotify)
                }
                MESSAGE_AT -> {
                    getRedPointString(mAtMsgCount, mAtNotify)
                }
                MESSAGE_ALL -> {
                    null
                }
                else -> null
            }
        }

        private fun getRedPointString(count: Int, notify: Int): String? {
            return null
        }

    }


    companion object {
        const val MESSAGE_ALL = 0
        const val MESSAGE_COMMENT = 1
        const val MESSAGE_LIKE = 2
        const val MESSAGE_AT = 3
        const val TAG = "IMInteraction2Fragment"

        /**
         * Arguments are read back in onViewCreated: "key_jump_uid" comes from the copied extras
         * and "interactType" picks the first tab.
         */
        @JvmStatic
        fun newInstance(data: Intent?, initInteractType: Int): Fragment {
            val fragment = IMInteraction2Fragment()
            val bundle = Bundle()
            bundle.putAll(data?.extras)
            // This is written after the extras are copied, so it replaces any "interactType" value
            // that was already in the intent.
            bundle.putInt("interactType", initInteractType)
            fragment.arguments = bundle
            return fragment

        }
    }

    private var mCommentNotify: Int = 0
    private var mAtNotify: Int = 0
    private var mLikeNotify: Int = 0
    /**
     * Counts start at -1, meaning no value yet. Selecting a tab sets its count to 0.
     */
    private var mCommentMsgCount: Int = -1
    private var mAtMsgCount: Int = -1
    private var mLikeMsgCount: Int = -1
    /**
     * Stays -1 when the arguments carry no "key_jump_uid".
     */
    private var mJumpUid: Long = -1


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.im_interact_fragment_2, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here pairs with the register call in onViewCreated, so the registration
        // follows the view's lifetime and not the fragment's.
        ArkUtils.unregister(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            mJumpUid = getLong("key_jump_uid", -1);
        }

        initViews()
        ArkUtils.register(this)
    }


    private fun initViews() {

        mPagerSlidingTabStrip = findViewById(R.id.view_page) as PagerSlidingTabStrip
        mBaseViewPager = findViewById(R.id.base_view_pager) as BaseViewPager
        // There are four pages, so a limit of three puts every page within the limit of whichever
        // page is selected.
        mBaseViewPager.offscreenPageLimit = 3
        // If fragmentManager is null, the pager gets no adapter and the initial-tab jump below is
        // skipped, because the count falls back to 0.
        val adapter = if (fragmentManager == null) null else ImInteractPagerAdapter(activity, childFragmentManager)
        mBaseViewPager.adapter = adapter
        mPagerSlidingTabStrip.setViewPager(mBaseViewPager)
        mPagerSlidingTabStrip.setOnPageChangeListener(object : HuyaViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                when (position) {
                    // Tab 0 lists every kind of interaction, so opening it clears all three counts
                    // at once.
                    0 -> {
                        mCommentMsgCount = 0
                        mAtMsgCount = 0
                        mLikeMsgCount = 0

                    }
                    MESSAGE_COMMENT -> {
                        mCommentMsgCount = 0
                    }
                    MESSAGE_LIKE -> {
                        mLikeMsgCount = 0
                    }
                    MESSAGE_AT -> {
                        mAtMsgCount = 0
                    }

                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        var initInteractType = -1

        arguments?.apply {
            initInteractType = getInt("interactType", -1)
        }

        // Only values from 1 up to count−1 move the pager. For example, 2 with a count of 4 opens
        // the like tab, while 0, −1 (missing) or 4 leave the pager on tab 0.
        if (initInteractType > 0 && (adapter?.count ?: 0) > initInteractType) {
            // Passing false switches the page without a scroll animation.
            mBaseViewPager.setCurrentItem(initInteractType, false)
        }

    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        // 进入互动消息页面Fragment，标记系统对话为已读
        ServiceCenter2.getService(IImComponent::class.java).getImConversationById(1860462485L, object : IImModel.MsgCallBack<IImModel.MsgSession?>() {
            override fun callBack(responseCode: Int, responseData: IImModel.MsgSession?) {
                // A response counts as found only when the code is 200 and a session is returned.
                // Anything else is just logged.
                if (responseCode == 200 && responseData != null) {
                    ServiceCenter2.getService(IImComponent::class.java).markMsgSessionRead(responseData.latestMsgId, responseData.msgSessionId, object : IImModel.MsgCallBack<String?>() {
                        override fun callBack(responseCode: Int, responseData: String?) {
                        }
                    })
                } else {
                    KLog.info("IMInteractMomentPresenter", "markSessionRead,session:1860462485 not exist")
                }
            }

        })
        // This is the second conversation marked read, the same id that tab 2 shows.
        ServiceCenter2.getService(IImComponent::class.java).getImConversationById(1860749853L, object : IImModel.MsgCallBack<IImModel.MsgSession?>() {
            override fun callBack(responseCode: Int, responseData: IImModel.MsgSession?) {
                if (responseCode == 200 && responseData != null) {
                    ServiceCenter2.getService(IImComponent::class.java).markMsgSessionRead(responseData.latestMsgId, responseData.msgSessionId, object : IImModel.MsgCallBack<String?>() {
                        override fun callBack(responseCode: Int, responseData: String?) {
                        }
                    })
                } else {
                    KLog.info("IMInteractMomentPresenter", "markSessionRead,session:1860749853 not exist")
                }
            }

        })
        // This is the third conversation marked read, the same id that tab 3 shows. The three
        // lookups are separate, so one failure does not stop the others.
        ServiceCenter2.getService(IImComponent::class.java).getImConversationById(1099531740257L, object : IImModel.MsgCallBack<IImModel.MsgSession?>() {
            override fun callBack(responseCode: Int, responseData: IImModel.MsgSession?) {
                if (responseCode == 200 && responseData != null) {
                    ServiceCenter2.getService(IImComponent::class.java).markMsgSessionRead(responseData.latestMsgId, responseData.msgSessionId, object : IImModel.MsgCallBack<String?>() {
                        override fun callBack(responseCode: Int, responseData: String?) {
                        }
                    })
                } else {
                    KLog.info("IMInteractMomentPresenter", "markSessionRead,session:1099531740257 not exist")
                }
            }

        })

    }
}
