// Stand-in for the view accessors that the kotlin-android-extensions Gradle plugin generates for
// layout pitaya_home_main_b (the plugin is not run by this build): each one looks its view up by
// id in the fragment's view.
package kotlinx.android.synthetic.main.pitaya_home_main_b

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.pitaya.home.R
import mobile.yy.com.nestedtouch.StickyNestedLayout

val Fragment.rv_recommend: RecyclerView get() = requireView().findViewById(R.id.rv_recommend)
val Fragment.album_recommend: View get() = requireView().findViewById(R.id.album_recommend)
val Fragment.recommend_container: StickyNestedLayout get() = requireView().findViewById(R.id.recommend_container)
val Fragment.recommend_list: RecyclerView get() = requireView().findViewById(R.id.recommend_list)
