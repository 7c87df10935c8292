/*
 * Shows a bottom dialog for editing one skill's game card: a nickname field plus groups of
 * selectable labels, loaded and saved through IMAcGameCardRepo. onViewCreated sets up the refresh
 * layout, the status transformer and the adapter, then starts a load. The inner presenter's
 * updateData delivers the result on the main thread to updateUi, which either fills the form and
 * enables saving or shows the network-error page and turns on pull-to-refresh as a retry. The
 * settings object given to updateUi is shared: the nickname watcher and the label clicks change it
 * in place, and the save button sends that same object. onStart swaps the activity's soft input
 * mode and onStop restores it, so the two must stay paired.
 */
package com.duowan.kiwi.im.messagelist.gamecard.ui

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewInflater
import com.duowan.ark.ArkValue
import com.duowan.biz.ui.statusview.transform.KiwiPageStatus
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.im.messagelist.gamecard.model.IMAcGameCardSettingGroup
import com.duowan.kiwi.im.messagelist.gamecard.model.IMAcGameCardSettingOption
import com.duowan.kiwi.im.messagelist.gamecard.model.IMAcGameCardSettingValue
import com.duowan.kiwi.im.messagelist.gamecard.presenter.IMAcGameCardRepo
import com.duowan.kiwi.kotlinext.afterTextChanged
import com.duowan.kiwi.kotlinext.argument
import com.duowan.kiwi.listframe.refresh.HuyaRefreshHeader
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.system.AppConstant
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.mtp.data.exception.NoAvailableNetworkException
import com.dallevex.pitaya.mvp.common.PitayaRefreshHeader
import com.dallevex.pitaya.mvp.rx.bindLifecycleWithError
import com.dallevex.pitaya.mvp.status.PitayaPageStatus
import com.dallevex.pitaya.mvp.status.PitayaSmallIconPageStatus
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import com.dallevex.pitaya.ui.status.SimpleStatus
import com.noober.background.view.BLEditText
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

@SuppressLint("AvoidJavaCollection", "CheckResult")
class IMAcGameCardEditDialog : DialogFragment() {
    companion object {
        const val SKILL_ID = "skillId"
    }

    /**
     * Read from the fragment arguments under SKILL_ID, with 0 passed as the default, and sent with
     * both the load and the save request.
     */
    private val skillId by argument(SKILL_ID, 0)
    /**
     * Holds the activity's soft input mode as captured in onStart, so onStop can put it back after
     * the dialog overrode it.
     */
    private var recoveryActivitySoftInputMode = 0

    /**
     * Inner class, so it can read skillId, viewLifecycleOwner and updateUi directly.
     */
    val presenter = IMAcGameCardEditPresenter()
    val adapter = MultiTypeAdapter()

    /**
     * Run only after a successful save, after the dialog has been dismissed.
     */
    var onSaveSettings: (() -> Unit)? = null

    inner class IMAcGameCardEditPresenter {

        /**
         * Reading viewLifecycleOwner throws when there is no view, so call this only between
         * onViewCreated and view destruction. onFinish runs after updateUi on both success and
         * error, which lets the refresh listener stop its animation either way.
         */
        fun updateData(onFinish: (() -> Unit)? = null) {
            IMAcGameCardRepo.getGameCardSetting(skillId).observeOn(
                AndroidSchedulers.mainThread()
            ).bindLifecycleWithError(
                viewLifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            ).subscribe { t, error ->
                updateUi(t, error)
                onFinish?.invoke()
            }
        }

        fun saveData(data: IMAcGameCardSettingOption) {

            // Checked before any request is made: if a group is still incomplete, its name is
            // shown in a toast and nothing is sent.
            val unSelectGroupName = data.findUnSelectGroupName()
            if (unSelectGroupName != null) {
                ToastUtil.showToast("${unSelectGroupName}暂未完善，请完善")
                return
            }

            IMAcGameCardRepo.setGameCardSetting(skillId, data.toJCE()).observeOn(
                AndroidSchedulers.mainThread()
            )
                .bindLifecycleWithError(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
                .subscribe { _, e ->
                    if (e != null) {
                        // A missing network gets its own message; any other error gets the generic
                        // save-failed toast.
                        if (e is NoAvailableNetworkException) {
                            ToastUtil.showToast("当前网络不可用，请检查网络")
                        } else {
                            ToastUtil.showToast("保存失败！")
                        }
                    } else {
                        // The nickname field may still hold focus, so the keyboard is hidden
                        // before the dialog goes away.
                        ViewInflater.hideKeyboard(view?.findViewById<View>(R.id.game_card_edit_nick_value))
                        dismissAllowingStateLoss()
                        onSaveSettings?.invoke()
                    }

                }
        }
    }

    /**
     * Assigned in onViewCreated before the first load starts, because updateUi transforms it on
     * both of its branches.
     */
    lateinit var status: PageStatusTransformer

    enum class Status {
        Normal,
        Loading,
        NetError;

        companion object {
            /**
             * Builds a transformer that swaps replaceTo between its own content, a loading view
             * and a network-error view, picking the view set by AppConstant.pitaya.
             */
            fun create(replaceTo: View): PageStatusTransformer {
                return PageStatusTransformer.newInstance(replaceTo) {
                    Normal { SimpleStatus(contentView) }
                    Loading {
                        if (AppConstant.pitaya) {
                            PitayaSmallIconPageStatus(PitayaPageStatus(null, "anim/def_page_loading.json"))
                        } else {
                            KiwiPageStatus(
                                progressResultType = 3
                            )
                        }
                    }
                    NetError {
                        if (AppConstant.pitaya) {
                            PitayaPageStatus("当前网络不可用，请检查网络", "anim/default_motion_neterror.json")
                        } else {
                            KiwiPageStatus(
                                progressResultType = 2
                            )
                        }
                    }
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No frame, with the custom style supplying the dialog's look.
        setStyle(STYLE_NO_FRAME, R.style.im_ac_game_card_setting_dialog_style)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A touch outside the dialog closes it without saving.
        dialog?.setCanceledOnTouchOutside(true)
        return inflater.inflate(R.layout.im_ac_game_card_setting_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // Full width, with a height of 0.65 of ArkValue.gLongSide, truncated; for example, 2000
        // gives 1300 pixels.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (ArkValue.gLongSide * 0.65).toInt()
        )
        // The dialog window pans instead of resizing when the keyboard opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // The activity's own mode is saved before it is overwritten, so that onStop can restore
        // exactly this value.
        recoveryActivitySoftInputMode =
            requireActivity().window.attributes.softInputMode
        //设置dialog显现之后软键盘不自动弹出
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)


    }

    override fun onStop() {
        // Restores the mode saved in onStart before the dialog stops.
        requireActivity().window.setSoftInputMode(recoveryActivitySoftInputMode)
        super.onStop()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Refresh starts off and is enabled only after a failed load, so pulling down acts purely
        // as a retry.
        requireView().findViewById<SmartRefreshLayout>(R.id.im_ac_game_card_setting_dialog_refresh).setEnableLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.im_ac_game_card_setting_dialog_refresh).setEnableRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.im_ac_game_card_setting_dialog_refresh).setRefreshHeader(
            if (AppConstant.pitaya) {
                PitayaRefreshHeader(context)
            } else {
                HuyaRefreshHeader(context)
            },
            ViewGroup.LayoutParams.MATCH_PARENT,
            (80 * Resources.getSystem().displayMetrics.density).toInt()
        )
        // The lambda's argument is the refresh layout, which is told to finish once the reload has
        // been handled.
        requireView().findViewById<SmartRefreshLayout>(R.id.im_ac_game_card_setting_dialog_refresh).setOnRefreshListener {
            presenter.updateData {
                it.finishRefresh()
            }
        }

        // The scrollable content is replaced by the loading view until the first result arrives.
        status = Status.create(requireView().findViewById<View>(R.id.im_game_card_edit_scrollable_content))
        status.transform(Status.Loading)

        adapter.register(
            IMAcGameCardSettingGroup::class.java,
            GameCardSettingGroupViewBinder()
        )

        requireView().findViewById<View>(R.id.game_card_edit_cancel)
            .onSingleClick {
                ViewInflater.hideKeyboard(getView()?.findViewById<View>(R.id.game_card_edit_nick_value))
                dismissAllowingStateLoss()
            }
        // Saving stays disabled until settings have loaded, so there is never a null object to
        // send.
        requireView().findViewById<KiwiText>(R.id.game_card_edit_save).setEnabled(false)


        requireView().findViewById<RecyclerView>(R.id.im_ac_game_card_setting_dialog_content_recycler_view)
            .setAdapter(adapter)

        //加载数据
        presenter.updateData()

    }

    /**
     * A non-null settings wins over error. If both are null, the page is left unchanged and keeps
     * showing its current status.
     */
    fun updateUi(settings: IMAcGameCardSettingOption?, error: Throwable?) {
        if (settings != null) {
            requireView().findViewById<KiwiText>(R.id.im_ac_game_card_setting_dialog_edit_tv_nickname_key).setText(settings.nickNameKey)
            // The text is set before the watcher is attached, so the initial value does not pass
            // through the watcher.
            requireView().findViewById<BLEditText>(R.id.game_card_edit_nick_value).setText(settings.nickNameValue)
            requireView().findViewById<EditText>(R.id.game_card_edit_nick_value)
                .afterTextChanged {

                    //昵称限制输入长度为64
                    if (it != null && it.length > 64) {
                        // Cuts the text back to 64 characters; a pasted 70-character name loses
                        // its last 6. The delete fires the watcher again, which then finds 64
                        // characters and only stores the value.
                        it.delete(64, it.length)
                    }

                    settings.nickNameValue = it?.toString()
                }

            requireView().findViewById<KiwiText>(R.id.game_card_edit_save).setEnabled(true)

            requireView().findViewById<View>(R.id.game_card_edit_save)
                .onSingleClick {
                    // Sends the same settings object that the nickname watcher and the label
                    // clicks have been changing.
                    presenter.saveData(settings)
                }

            // Refresh is switched off again once a load succeeds, so a retry cannot reload over
            // edits.
            requireView().findViewById<SmartRefreshLayout>(R.id.im_ac_game_card_setting_dialog_refresh).setEnableRefresh(false)
            // Each group becomes one row, bound by GameCardSettingGroupViewBinder, with its labels
            // in their own nested grid.
            adapter.setItems(settings.groups)
            adapter.notifyDataSetChanged()
            status.transform(Status.Normal)

        } else if (error != null) {
            requireView().findViewById<KiwiText>(R.id.game_card_edit_save).setEnabled(false)
            requireView().findViewById<SmartRefreshLayout>(R.id.im_ac_game_card_setting_dialog_refresh).setEnableRefresh(true)
            status.transform(Status.NetError)
        }
    }


    class GameCardSettingGroupViewBinder :
        ItemViewBinder<IMAcGameCardSettingGroup, GameCardSettingGroupViewBinder.ViewHolder>() {

        /**
         * The default arguments look up the title and the label grid inside the inflated item
         * view.
         */
        class ViewHolder(
            itemView: View,
            val title: TextView = itemView.findViewById<KiwiText>(R.id.im_ac_game_card_setting_group_name),
            val labels: RecyclerView = itemView.findViewById(R.id.im_ac_game_card_setting_group_flex_box_layout),
        ) : RecyclerView.ViewHolder(itemView)

        override fun onBindViewHolder(
            holder: ViewHolder,
            item: IMAcGameCardSettingGroup
        ) {
            holder.title.text = item.name

            //GridLayoutManager将标签按spanCount分列排布，类似于九宫格
            //点击标签时切换选中状态并刷新
            //使用grid的好处是会自动换行
            holder.labels.layoutManager = GridLayoutManager(holder.itemView.context,4)
            /**
             * A new adapter is built on every bind, directly over item.values, so label toggles
             * change the group objects held by settings.
             */
            val labelAdapter = LabelAdapter(item.values)
            holder.labels.adapter = labelAdapter
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            return ViewHolder(
                inflater.inflate(
                    R.layout.im_ac_game_card_setting_dialog_group_layout,
                    parent,
                    false
                )
            )
        }

        /**
         * Reads each label's selected state from its value object on every bind, so the view
         * always follows the model.
         */
        class LabelAdapter(val values: List<IMAcGameCardSettingValue>) :
            RecyclerView.Adapter<LabelAdapter.LabelHolder>() {
            override fun getItemCount(): Int {
                return values.size
            }

            override fun onBindViewHolder(holder: LabelHolder, position: Int) {
                    val data = values[position]
                    holder.label.text = data.name
                    holder.label.isSelected = data.isSelected()
                    holder.label.setOnClickListener {
                        // After toggling, every label is rebound, so any change that toggle makes
                        // to other values in the group is also shown.
                        data.toggle()
                        notifyDataSetChanged()
                    }
            }


            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelHolder {
                // The label layout's root must be a TextView, or this cast fails when the holder
                // is created.
                return LabelHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.im_ac_game_card_setting_dialog_group_item_label_layout,
                        parent,
                        false
                    ) as TextView
                )
            }


            class LabelHolder(val label: TextView) : RecyclerView.ViewHolder(label)
        }
    }

}
