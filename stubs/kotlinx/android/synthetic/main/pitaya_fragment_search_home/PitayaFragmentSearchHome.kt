// Stand-in for the view accessors that the kotlin-android-extensions Gradle plugin generates for
// layout pitaya_fragment_search_home (the plugin is not run by this build): each one looks its view
// up by id in the fragment's view.
package kotlinx.android.synthetic.main.pitaya_fragment_search_home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.pitaya.R
import com.dallevex.pitaya.search.widget.SpecialFlowLayout

val Fragment.listSearchHistory: SpecialFlowLayout get() = requireView().findViewById(R.id.listSearchHistory)
val Fragment.llSearchHistory: View get() = requireView().findViewById(R.id.llSearchHistory)
val Fragment.tv_delete_history: View get() = requireView().findViewById(R.id.tv_delete_history)
val Fragment.rv_search_home: RecyclerView get() = requireView().findViewById(R.id.rv_search_home)
