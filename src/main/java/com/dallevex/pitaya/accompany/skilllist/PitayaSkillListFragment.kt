/*
 * Shows a page of skill categories in a RecyclerView wrapped by a page-status switcher that has
 * content, loading, empty and network-error states. onViewCreated builds the status wrapper,
 * adapter and spacing decoration, records a view statistic, and only then asks the inner presenter
 * to fetch. The presenter uses a category list passed in the fragment arguments if there is one,
 * and otherwise queries the repository. It hands the result, or an error, to updateView on the
 * main thread, and updateView picks the state to show.
 */
package com.dallevex.pitaya.accompany.skilllist

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.pitaya.accompany.api.domain.MasterCategoryItem
import com.dallevex.pitaya.accompany.repository.MasterListRepository
import com.dallevex.pitaya.accompany.util.MasterStatistic
import com.dallevex.pitaya.mvp.rx.bindLifecycle
import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.mvp.status.empty
import com.dallevex.pitaya.mvp.status.loading
import com.dallevex.pitaya.mvp.status.netError
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import com.draviria.krouter.annotation.RouterPath
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

@RouterPath(path = "skill/PitayaSkillListFragment", desc = "技能页面", type = 1)
class PitayaSkillListFragment : Fragment() {

    private lateinit var adapter: PitayaSkillListCategoryAdapter
    /**
     * Lateinit and read by updateView, so it must be assigned before any fetch result arrives.
     * onViewCreated ensures this by creating it before calling the presenter.
     */
    private lateinit var status: PageStatusTransformer
    private val presenter = SkillListPresenter()

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_peacock_skill_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val targetView = requireView().findViewById<View>(R.id.game_skill)
        status = PageStatusTransformer.newInstance(targetView) {
            content()
            loading()
            empty()
            netError()
        }
        // The loading state is shown at once, so the list area has a state while the fetch is
        // still running.
        status.transform("internal_status_loading")

        adapter = PitayaSkillListCategoryAdapter(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.game_skill).apply {
            adapter = this@PitayaSkillListFragment.adapter
        }
        requireView().findViewById<RecyclerView>(R.id.game_skill)
            .addItemDecoration(PitayaSkillListCategoryAdapter.CategorySpacingDecoration())

        // 事件处理
        requireView().findViewById<View>(R.id.skill_title_bar_back).onSingleClick {
            activity?.finish()
        }
        MasterStatistic.showSkillList()
        // This call comes last because updateView reads the lateinit status and adapter. Fetching
        // earlier would risk an UninitializedPropertyAccessException.
        presenter.fetchCategoryItem()
    }

    /**
     * An error takes priority over data, so the adapter is left untouched on failure. A successful
     * but empty list selects the empty state rather than showing an empty RecyclerView.
     */
    fun updateView(data: List<MasterCategoryItem>, error: Throwable?) {
        if (error != null) {
            status.transform("internal_status_network_error")
        } else if (data.isEmpty()) {
            status.transform("internal_status_empty")
        } else {
            adapter.setData(data)
            status.transform("internal_status_content_view")
        }
    }

    inner class SkillListPresenter {
        fun fetchCategoryItem() {
            (arguments?.getParcelableArrayList<MasterCategoryItem>("skillGroupData")?.let {
                Observable.just(it)
            } ?: MasterListRepository.fetchSkillFilterInfoWithExt()
                .map { raw -> raw.skillGroup })
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this@PitayaSkillListFragment.viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
                .subscribe({
                    updateView(it, null)
                }, {
                    // Errors pass an empty list together with the throwable, so updateView shows
                    // the network-error state.
                    updateView(emptyList(), it)
                })
        }
    }
}
