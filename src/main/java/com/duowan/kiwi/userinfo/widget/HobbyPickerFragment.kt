/*
 * Lists hobby groups vertically, tracks how many tags are selected through the presenter's count,
 * and saves the selection through the presenter. When the view is created it asks the presenter to
 * refresh the data. refreshList then receives the groups, stores them on the presenter, and
 * installs a callback on each item that updates count, the item model, the title counter and the
 * finish button. The finish button does nothing while count is zero; otherwise it submits
 * hobbyList and closes the activity.
 */
package com.duowan.kiwi.userinfo.widget

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.userinfo.hobby.HobbyCollection
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.pitaya.mvp.view.MvpFragment
import com.draviria.krouter.annotation.RouterPath
import me.drakeet.multitype.MultiTypeAdapter

@RouterPath(path = "hobby/HobbyPickerFragment", desc = "兴趣页面",
        type = 1)
class HobbyPickerFragment : MvpFragment<HobbyPickerPresenter>() {

    companion object {
        const val TAG = "HobbyPickerFragment"
    }

    private val adapter = MultiTypeAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Group rows go through HobbyCollectionViewBinder, which passes this same presenter down
        // to every tag binder so they all read and change one count.
        adapter.register(HobbyCollection::class.java, HobbyCollectionViewBinder(presenter))
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.hobby_tag_fragment, container, false)
    }
    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.refreshHobbyData()
        val recyclerView = view.findViewById<RecyclerView>(R.id.hobby_list)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(HobbyCollectionViewBinder.HobbyDivideLine())
        view.findViewById<KiwiImageView>(R.id.close_dialog).setOnClickListener {
            activity?.finish()
        }
        view.findViewById<KiwiText>(R.id.tv_finish_hobby).setOnClickListener {
            // With nothing selected, the tap is ignored and the activity stays open.
            if (presenter.count == 0) {
                return@setOnClickListener
            }
            // The save result is not awaited: the activity finishes right after subscribing, and
            // only a failure shows a toast.
            this@HobbyPickerFragment.presenter.setInterestInfo(presenter.hobbyList).subscribe(
                    {

                    },
                    {
                        ToastUtil.showToast("保存失败")
                    }
            )
            activity?.finish()
        }
    }

    @SuppressLint("NewApi")
    fun refreshList(list: List<HobbyCollection>) {
        adapter.setItems(list)
        presenter.hobbyList = list
        // If count is already positive before any tap, the finish button starts activated.
        if(presenter.count > 0) {
            view!!.findViewById<KiwiText>(R.id.tv_finish_hobby).isActivated = true
            view!!.findViewById<KiwiText>(R.id.tv_finish_hobby).setTextColor(Color.parseColor("#ff222426"))
        }
        // The title shows count out of 4; for example, two selected tags give (2/4).
        view!!.findViewById<KiwiText>(R.id.tv_tag_title).text = "选择你的兴趣标签（${presenter.count}/4）"
        list.forEach {
            it.hobbyItems.forEach {item ->
                item.onItemSelected = { b ->
                    if (b) {
                        presenter.count += 1
                        item.itemSelected = true
                    } else {
                        presenter.count -= 1
                        item.itemSelected = false
                    }
                    view!!.findViewById<KiwiText>(R.id.tv_tag_title).text = "选择你的兴趣标签（${presenter.count}/4）"
                    if (presenter.count > 0) {
                        view!!.findViewById<KiwiText>(R.id.tv_finish_hobby).isActivated = true
                        view!!.findViewById<KiwiText>(R.id.tv_finish_hobby).setTextColor(Color.parseColor("#ff222426"))
                    } else {
                        view!!.findViewById<KiwiText>(R.id.tv_finish_hobby).isActivated = false
                        view!!.findViewById<KiwiText>(R.id.tv_finish_hobby).setTextColor(Color.parseColor("#ffffffff"))
                    }
                    presenter.hobbyList = list
                }
            }
        }
        // A full redraw makes each group binder push its items into its nested grid adapter.
        adapter.notifyDataSetChanged()
    }

    override fun createPresenter() = HobbyPickerPresenter()
}
