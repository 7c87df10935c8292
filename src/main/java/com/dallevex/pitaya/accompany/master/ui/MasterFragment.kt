package com.dallevex.pitaya.accompany.master.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.util.KLog
import com.dallevex.pitaya.accompany.api.domain.MasterAlbumExtCollection
import com.dallevex.pitaya.accompany.api.domain.MasterInfoDecorator
import com.dallevex.pitaya.accompany.api.domain.MasterInfoItem
import com.dallevex.pitaya.accompany.api.domain.MasterSkillItem
import com.dallevex.pitaya.accompany.api.domain.NestedViewCardItem
import com.dallevex.pitaya.accompany.master.presenter.MasterDetailFilterFactory
import com.dallevex.pitaya.accompany.master.presenter.MasterItemPresenter
import com.dallevex.pitaya.accompany.master.presenter.MasterListPresenter
import com.dallevex.pitaya.accompany.recommendmaster.ui.MasterAlbumExtCollectionViewBinder
import com.dallevex.pitaya.accompany.util.MasterStatistic
import com.dallevex.pitaya.accompany.widget.SkillItemViewBinder
import com.dallevex.pitaya.biz.mutex.node.IndexNode
import com.dallevex.pitaya.biz.mutex.node.NodeGroup
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewPreloadHelper
import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.mvp.status.empty
import com.dallevex.pitaya.mvp.status.loading
import com.dallevex.pitaya.mvp.status.netError
import com.dallevex.pitaya.mvp.view.MvpFragment
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 大神列表：参数带 [TARGET_SKILL_ID] 时只展示该技能的大神，否则先展示技能选择
 */
class MasterFragment : MvpFragment<MasterListPresenter>() {

    override fun createPresenter() = MasterListPresenter()

    val targetSkillId: Int by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt(TARGET_SKILL_ID, NO_TARGET_SKILL) ?: NO_TARGET_SKILL
    }

    /**
     * 没有指定技能时才需要技能选择
     */
    val needSkillSelector by lazy(LazyThreadSafetyMode.NONE) {
        targetSkillId == NO_TARGET_SKILL
    }

    private val listAdapter = MultiTypeAdapter()
    private val skillAdapter = MultiTypeAdapter()
    private val indexAdapter = MultiTypeAdapter()
    private val filterFactory by lazy(LazyThreadSafetyMode.NONE) { MasterDetailFilterFactory(this) }
    private lateinit var listStatus: PageStatusTransformer

    /**
     * 当前展示的技能，筛选都改在它的 config 上
     */
    private var currentSkill: MasterSkillItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_master_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initList(view)
        initSkillList(view)
        initFilterBar(view)
        listStatus = PageStatusTransformer.newInstance(viewLifecycleOwner, view.findViewById(R.id.master_main_list)) {
            content()
            loading()
            netError()
            empty("暂时还没有大神，稍后再来看看吧～")
        }
        listStatus.transform("internal_status_loading")
        fetchSkill()
    }

    private fun initList(view: View) {
        val list = view.findViewById<RecyclerView>(R.id.master_main_list)
        list.layoutManager = LinearLayoutManager(list.context)
        listAdapter.register(MasterInfoItem::class.java, MasterItemViewBinder(requireActivity(), MasterItemPresenter(viewLifecycleOwner)))
        listAdapter.register(MasterInfoDecorator::class.java, MasterDecoratorViewBinder())
        listAdapter.register(MasterAlbumExtCollection::class.java, MasterAlbumExtCollectionViewBinder(presenter))
        listAdapter.register(NestedViewCardItem::class.java)
            .to(NestedViewCardViewBinder(presenter), NestedViewCardMorePicViewBinder(presenter))
            .withClassLinker { _, item ->
                if (NestedViewCardType.getItemType(item) == NestedViewCardType.MORE_PIC) {
                    NestedViewCardMorePicViewBinder::class.java
                } else {
                    NestedViewCardViewBinder::class.java
                }
            }
        list.adapter = listAdapter
        list.addOnScrollListener(RecyclerViewPreloadHelper { onFinish -> loadMore(onFinish) })
    }

    private fun initSkillList(view: View) {
        val skillList = view.findViewById<RecyclerView>(R.id.master_skill_list)
        if (!needSkillSelector) {
            skillList.visibility = View.GONE
            return
        }
        skillList.layoutManager = GridLayoutManager(skillList.context, 5)
        skillAdapter.register(MasterSkillItem::class.java, SkillItemViewBinder { skill ->
            presenter.toggle(skill)
            skillAdapter.notifyDataSetChanged()
            showSkill(skill)
        })
        skillList.adapter = skillAdapter
    }

    private fun initFilterBar(view: View) {
        view.findViewById<TextView>(R.id.master_filter_sort).setOnClickListener { anchor ->
            val skill = currentSkill ?: return@setOnClickListener
            MasterStatistic.openSortType()
            showGroupWindow(anchor, skill.config.sorterGroup) {
                MasterStatistic.clickSortType(skill.config)
            }
        }
        view.findViewById<TextView>(R.id.tv_gender).setOnClickListener { anchor ->
            val skill = currentSkill ?: return@setOnClickListener
            showGroupWindow(anchor, skill.config.genderGroup) { }
        }
        view.findViewById<TextView>(R.id.master_filter_detail_select).setOnClickListener { anchor ->
            val skill = currentSkill ?: return@setOnClickListener
            MasterStatistic.showFilterPanel(skill.id)
            MasterDetailFilterPopupWindow(requireContext(), skill, filterFactory).apply {
                onItemSelectListener = { group, node -> MasterStatistic.clickFilterType(group, node, skill.id) }
                onFilterChangedListener = { changed, _, _ -> showSkill(changed) }
                showAsDropDown(anchor)
            }
        }
        val indexList = view.findViewById<RecyclerView>(R.id.quick_filter_recycler_view)
        indexList.layoutManager = LinearLayoutManager(indexList.context, RecyclerView.HORIZONTAL, false)
        indexAdapter.register(IndexNode::class.java, MasterIndexFilterViewBinder(filterFactory) { _, node ->
            currentSkill?.let {
                MasterStatistic.clickQuickFilter(node.text, it.id)
                showSkill(it)
            }
        })
        indexList.adapter = indexAdapter
    }

    private fun showGroupWindow(anchor: View, group: NodeGroup, onChanged: () -> Unit) {
        MasterFilterNodeGroupWindow(requireContext(), group, filterFactory).apply {
            mFilterTypeChangedListener = {
                onChanged()
                currentSkill?.let { showSkill(it) }
            }
            showAsDropDown(anchor)
        }
    }

    private fun fetchSkill() {
        if (needSkillSelector) {
            presenter.fetchSkillFilterInfos()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe({ skills ->
                    skillAdapter.items = skills
                    skillAdapter.notifyDataSetChanged()
                    val selected = skills.firstOrNull { it.isSelected }
                    if (selected != null) {
                        showSkill(selected)
                    } else {
                        listStatus.transform("internal_status_empty")
                    }
                }, {
                    KLog.error(TAG, it)
                    listStatus.transform("internal_status_network_error")
                })
        } else {
            presenter.fetchSkillInfo(targetSkillId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe({ skill ->
                    MasterStatistic.showPage(targetSkillId.toString())
                    if (skill != null) showSkill(skill)
                }, {
                    KLog.error(TAG, it)
                    listStatus.transform("internal_status_network_error")
                })
        }
    }

    /**
     * 按技能当前的筛选从第一页重新拉取大神列表，并刷新筛选栏
     */
    private fun showSkill(skill: MasterSkillItem) {
        currentSkill = skill
        updateFilterBar(skill)
        presenter.refreshMasterInfoList(skill)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe({ data ->
                listAdapter.items = data
                listAdapter.notifyDataSetChanged()
                view?.findViewById<RecyclerView>(R.id.master_main_list)?.scrollToPosition(0)
                listStatus.transform(if (data.isEmpty()) "internal_status_empty" else "internal_status_content_view")
            }, {
                KLog.error(TAG, it)
                listStatus.transform("internal_status_network_error")
            })
    }

    private fun loadMore(onFinish: () -> Unit) {
        // 还没有展示过技能时没有可以加载的下一页
        if (currentSkill == null) {
            onFinish()
            return
        }
        presenter.loadMoreMasterInfoList()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe({ data ->
                val start = listAdapter.items.size
                listAdapter.items = listAdapter.items + data
                listAdapter.notifyItemRangeInserted(start, data.size)
                onFinish()
            }, {
                KLog.error(TAG, it)
                onFinish()
            })
    }

    private fun updateFilterBar(skill: MasterSkillItem) {
        val view = view ?: return
        val config = skill.config
        view.findViewById<TextView>(R.id.master_filter_sort).text =
            config.sorterGroup.flatMapList.firstOrNull { it.isSelected }?.text ?: ""
        view.findViewById<TextView>(R.id.tv_gender).text =
            config.genderGroup.flatMapList.firstOrNull { it.isSelected }?.text ?: ""
        indexAdapter.items = config.quickFilterGroup
        indexAdapter.notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "MasterFragment"

        const val NO_TARGET_SKILL = -1

        const val TARGET_SKILL_ID = "TARGET_SKILL_ID"
    }
}
