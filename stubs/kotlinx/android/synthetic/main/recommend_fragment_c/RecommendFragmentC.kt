// Stand-in for the view accessors that the kotlin-android-extensions Gradle plugin generates for
// layout recommend_fragment_c (the plugin is not run by this build): each one looks its view up by
// id in the fragment's view.
package kotlinx.android.synthetic.main.recommend_fragment_c

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.astuetz.PitayaPagerSlidingTabStrip
import com.dallevex.pitaya.home.R
import com.duowan.kiwi.ui.widget.BaseViewPager
import mobile.yy.com.nestedtouch.StickyNestedLayout

val Fragment.recommend_container: StickyNestedLayout get() = requireView().findViewById(R.id.recommend_container)
val Fragment.viewPager: BaseViewPager get() = requireView().findViewById(R.id.viewPager)
val Fragment.pagerTab: PitayaPagerSlidingTabStrip get() = requireView().findViewById(R.id.pagerTab)
val Fragment.refreshSkillList: RecyclerView get() = requireView().findViewById(R.id.refreshSkillList)
val Fragment.recommend_tab_filter: View get() = requireView().findViewById(R.id.recommend_tab_filter)
val Fragment.subTabContainer: View get() = requireView().findViewById(R.id.subTabContainer)
