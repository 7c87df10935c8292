/*
 * Shows the master-skill list. When the view is created it sets up a page status switcher that
 * starts in loading, and a multi-type adapter with one binder for each item class: skill, add and
 * forbid-add. The presenter created here reports back through updateUi, which chooses the
 * network-error, empty or content state. The skill binder gets the presenter so that rows can ask
 * for toggles.
 */
package com.dallevex.pitaya.accompany.masterskill.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.pitaya.accompany.masterskill.MasterSkillPage
import com.dallevex.pitaya.accompany.masterskill.model.AddMasterSkill
import com.dallevex.pitaya.accompany.masterskill.model.ForbidAddMasterSkill
import com.dallevex.pitaya.accompany.masterskill.model.MasterSkillStatus
import com.dallevex.pitaya.accompany.masterskill.presenter.PitayaMasterSkillPresenter
import com.dallevex.pitaya.accompany.masterskill.ui.viewbinder.PitayaMasterAddSkillViewBinder
import com.dallevex.pitaya.accompany.masterskill.ui.viewbinder.PitayaMasterForbidAddSkillViewBinder
import com.dallevex.pitaya.accompany.masterskill.ui.viewbinder.PitayaMasterSkillItemViewBinder
import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.mvp.status.empty
import com.dallevex.pitaya.mvp.status.loading
import com.dallevex.pitaya.mvp.status.netError
import com.dallevex.pitaya.mvp.view.MvpFragment
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import me.drakeet.multitype.MultiTypeAdapter

class PitayaMasterSkillFragment : MvpFragment<MasterSkillPage.Presenter>(), MasterSkillPage.Ui {

    lateinit var status: PageStatusTransformer
    val adapter = MultiTypeAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(2131493732, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the content, loading, network-error and empty states; the transform keys used
        // below choose among them.
        status = PageStatusTransformer.newInstance(viewLifecycleOwner,
            requireView().findViewById(2131300661)) {
            content()
            loading()
            netError()
            empty("没有技能")
        }
        // The page stays in loading until the presenter's first updateUi call.
        status.transform("internal_status_loading")
        adapter.register(MasterSkillStatus::class.java,
            PitayaMasterSkillItemViewBinder(presenter))
        adapter.register(AddMasterSkill::class.java, PitayaMasterAddSkillViewBinder())
        adapter.register(ForbidAddMasterSkill::class.java, PitayaMasterForbidAddSkillViewBinder())
        requireView().findViewById<RecyclerView>(2131300661).adapter = adapter
    }

    override fun context(): Context = requireContext()

    /**
     * An error takes precedence, so a non-null error shows the network-error state whatever the
     * data holds. An empty list shows the empty state and leaves the adapter's earlier items in
     * place.
     */
    override fun updateUi(data: List<Any>, error: Throwable?) {
        if (error != null) {
            status.transform("internal_status_network_error")
        } else {
            if (data.isEmpty()) {
                status.transform("internal_status_empty")
            } else {
                adapter.setItems(data)
                // The whole list is replaced, so a full refresh is signalled.
                adapter.notifyDataSetChanged()
                status.transform("internal_status_content_view")
            }
        }
    }

    override fun createPresenter(): MasterSkillPage.Presenter = PitayaMasterSkillPresenter()

}
