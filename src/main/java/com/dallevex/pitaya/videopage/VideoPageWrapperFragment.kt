/*
 * Wraps a pager with a video page and, once a user id is known, that user's personal page.
 * Arguments are read through getters on each access, so extras that the host activity merges in
 * reach the next VideoPageFragment the adapter builds. The video page reports what it shows
 * through onMomentChange, which updates the bound ids and grows the adapter from one page to two.
 * Swiping is enabled only while logged in, tracked by an observer bound in onCreate and unbound in
 * onDestroy. The backstackpersonalpage argument decides which page back returns to.
 */
package com.dallevex.pitaya.videopage

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import app.core.PersonalPageParams
import app.core.ServiceCenter2
import com.duowan.ark.bind.DependencyProperty
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.event.EventLogin.LoginState
import com.duowan.kiwi.router.reporter.HyActionReporter
import com.duowan.kiwi.ui.widget.BaseViewPager
import com.dallevex.pitaya.personalpage.impl.fragment.PitayaPersonalFragment

class VideoPageWrapperFragment : Fragment() {

    companion object {
        const val TAG = "VideoPageWrapperFragment"
        // item position of video page
        const val INDEX_VIDEO_PAGE = 0
        // item position of personal page
        const val INDEX_PERSONAL_PAGE = 1
    }

    /**
     * False when arguments are absent or the key is missing.
     */
    private val backStackPersonalPage get() = arguments?.getBoolean("backstackpersonalpage") ?: false

    /** 背景图 */
    private val coverImageUrl get() = arguments?.getString("placeholdercoverimage")
    private val launchby get() = arguments?.getString("src")
    private val momentId get() = arguments?.getLong("mom_id")
    private val pictureIndex get() = arguments?.getInt("showpictureindex")
    private val trace get() = arguments?.getString("momenttrace")
    private val videoSource get() = arguments?.getString("videosource")

    /**
     * Ids currently shown by the pager, 0 meaning not yet known; a positive userIdBindToView is
     * what adds the personal page.
     */
    private var momentIdBindToView: Long = 0
    private var userIdBindToView: Long = 0
    /**
     * Touching personalPageFragment here forces its lazy creation, even when the value is 0.
     */
    fun setUserIdBindToView(value: Long) {
        userIdBindToView = value
        personalPageFragment.uid = value
    }

    private lateinit var viewPager: BaseViewPager

    private var currentAdapter: PagerAdapter? = null

    var videoPageFragment = VideoPageFragment()

    /**
     * Created once and returned for every non-video position; its back button finishes the
     * activity unless onBackPressed handles it, and each time it becomes visible it reports a
     * visit with the current userIdBindToView.
     */
    private val personalPageFragment by lazy {
        PitayaPersonalFragment().apply {
            arguments = Bundle().apply {
                putInt(PersonalPageParams.srcType, 300)
            }
            setOnClickBackButton {
                if (!onBackPressed()) activity?.finish()
            }
            visibleHelper.onVisibleChange().subscribe { visible ->
                if (visible) {
                    HyActionReporter.report(
                        Uri.parse(
                            "https://m.streaming.example?hyaction=personalpage&src_type=300&uid=${userIdBindToView}"
                        )
                    )
                }

            }
        }
    }

    /** 只在viewpager中最后一个完整展示的page能滑动切换的两种场景下支持 */
    fun onBackPressed(): Boolean {
            // With the flag set, the personal page counts as behind the video page: back from
            // index 0 moves to it if it exists; with a count of 1, back is not used and the caller
            // finishes.
            if (backStackPersonalPage) {
                val pagerAdapterCount = currentAdapter?.count ?: 0
                val isVideoPageAtTop = viewPager.currentItem == INDEX_VIDEO_PAGE && pagerAdapterCount > 1
                if (isVideoPageAtTop) {
                    viewPager.setCurrentItem(INDEX_PERSONAL_PAGE, true)
                    return true
                }
            } else {
                // Without the flag, back from the personal page returns to the video page.
                val isPersonalPageAtTop = viewPager.currentItem == INDEX_PERSONAL_PAGE
                if (isPersonalPageAtTop) {
                    viewPager.setCurrentItem(INDEX_VIDEO_PAGE, true)
                    return  true
                }
            }
        return false
    }

    private val mLoginObserver = object : DependencyProperty.Observer<LoginState?>() {
        override fun onPropChange(loginState: LoginState?) {
            // bind delivers the current state at once, from onCreate, before the view exists;
            // onCreateView then sets the starting state itself.
            if (!::viewPager.isInitialized) return
            when (loginState) {
                // Logining and NoLogin lock swiping, so the personal page can then be reached only
                // through onClickPersonalPage; other states leave swiping unchanged.
                LoginState.Logining, LoginState.NoLogin-> viewPager.setScrollable(false)
                LoginState.LoggedIn -> viewPager.setScrollable(true)
                else -> {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ServiceCenter2.getService(ILoginComponent::class.java).loginModule.getLoginStateEntity().bind(mLoginObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewPager = BaseViewPager(inflater.context)
        // A generated id, kept in saved state, lets FragmentPagerAdapter tag child fragments and
        // restore them across recreation.
        viewPager.id = savedInstanceState?.getInt("pagerviewid", View.NO_ID)?.takeIf { it != View.NO_ID }
            ?: View.generateViewId()
        // Sets the starting swipe state from the current login, since the observer skips updates
        // made before the view exists.
        viewPager.setScrollable(ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLogin)

        return viewPager
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Guarded because the view may never have been created, for example when the fragment is
        // saved before onCreateView.
        if (::viewPager.isInitialized) outState.putInt("pagerviewid", viewPager.id)
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceCenter2.getService(ILoginComponent::class.java).loginModule.getLoginStateEntity().unbind(mLoginObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // mom_id都没有的话就终止了
        momentId ?: return
        momentIdBindToView = momentId!!
        // Resets the user so the adapter starts with only the video page until onMomentChange
        // reports a user.
        setUserIdBindToView(0)

        currentAdapter = VideoPageAdapter(childFragmentManager)
        viewPager.adapter = currentAdapter
    }

    /**
     * Removes the attached video fragment at once, because FragmentPagerAdapter reuses a child it
     * finds by tag; after removal the new adapter must call getItem, which builds a
     * VideoPageFragment from the updated arguments.
     */
    fun recreateVideoFragment() {
        // Force destroy in order to update data
        childFragmentManager.beginTransaction().remove(videoPageFragment).commitNowAllowingStateLoss()

        // force adapter to regenerate fragment
        currentAdapter = VideoPageAdapter(childFragmentManager)
        viewPager.adapter = currentAdapter
    }

    inner class VideoPageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            // Example: user id 0 gives 1 page; user id 42 gives 2.
            return if (userIdBindToView > 0) 2 else 1
        }

        override fun getItem(position: Int): Fragment {
            // momentId is crashifdebuged
            val currentMomentId = momentId ?: 0
            return when (position) {
                INDEX_VIDEO_PAGE -> {
                    // Replacing the field keeps recreateVideoFragment removing the instance that
                    // is attached now.
                    videoPageFragment = VideoPageFragment()
                    videoPageFragment.apply {
                        arguments = Bundle().apply {
                            putLong("mom_id", currentMomentId)
                            putString("src", launchby)
                            putString("videosource", videoSource)
                            putString("momenttrace", trace)
                            putString("placeholdercoverimage", coverImageUrl)
                            putInt("showpictureindex", pictureIndex ?: 0)
                        }
                        onMomentChange = { momentIdNew, userId ->
                            if (momentIdBindToView != momentIdNew || userIdBindToView != userId) {
                                momentIdBindToView = momentIdNew
                                setUserIdBindToView(userId)
                                currentAdapter?.notifyDataSetChanged()
                            }
                        }
                        // Moves to the personal page with animation even while swiping is locked.
                        onClickPersonalPage = {
                            viewPager.setCurrentItem(INDEX_PERSONAL_PAGE, true)
                        }
                        onBackPress = {
                            if (!onBackPressed()) activity?.finish()
                        }
                    }
                }
                else -> personalPageFragment
            }
        }
    }
}
