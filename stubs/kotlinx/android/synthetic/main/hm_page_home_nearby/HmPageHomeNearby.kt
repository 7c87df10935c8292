// Stand-in for the view accessors that the kotlin-android-extensions Gradle plugin generates for
// layout hm_page_home_nearby (the plugin is not run by this build): each one looks its view up by
// id in the fragment's view.
package kotlinx.android.synthetic.main.hm_page_home_nearby

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.pitaya.home.R

val Fragment.nearby_recyclerview: RecyclerView get() = requireView().findViewById(R.id.nearby_recyclerview)
