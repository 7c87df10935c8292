package com.dallevex.pitaya.accompany.heartbeat

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.ACFlippedImage
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.pitaya.accompany.heartbeat.viewbinder.FlippedImageItem
import com.dallevex.pitaya.accompany.heartbeat.viewbinder.FlippedImageViewBinder
import com.dallevex.pitaya.mvp.rx.bindLifecycle
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 扩列卡背景选择：用户上传过的背景在前，推荐背景在后；也可改用默认背景
 */
class BgSelectDialogFragment : BaseDialogFragment() {
    private val viewModel by activityViewModels<FlippedCardViewModel>()
    private val adapter = MultiTypeAdapter()
    private var userImages: List<FlippedImageItem> = emptyList()
    private var recommImages: List<FlippedImageItem> = emptyList()
    private var onBgChange: ((String?) -> Unit)? = null
    private var useDefaultBg: (() -> Unit)? = null
    private var baseActivity: Activity? = null

    fun setOnBgChange(onBgChange: (String?) -> Unit) {
        this.onBgChange = onBgChange
    }

    fun setUseDefaultBg(useDefaultBg: () -> Unit) {
        this.useDefaultBg = useDefaultBg
    }

    fun setBaseActivity(activity: Activity) {
        baseActivity = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_flipped_bg_select, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.register(FlippedImageItem::class.java, FlippedImageViewBinder { item -> selectImage(item) })
        val list = view.findViewById<RecyclerView>(R.id.bg_image_list)
        list.layoutManager = GridLayoutManager(baseActivity ?: context, 3)
        list.adapter = adapter
        view.findViewById<View>(R.id.bg_use_default).onSingleClick {
            useDefaultBg?.invoke()
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.bg_cancel).onSingleClick {
            dismissAllowingStateLoss()
        }
        viewModel.userImages.bindLifecycle(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY).subscribe {
            userImages = it
            showImages()
        }
        viewModel.recommImages.bindLifecycle(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY).subscribe { urls ->
            recommImages = urls.map { FlippedImageItem(it, it) }
            showImages()
        }
        viewModel.requestFlippedImageOption()
    }

    private fun showImages() {
        val selected = viewModel.flippedImage?.sOriginalCover
        val items = userImages + recommImages
        items.forEach { it.isSelected = !selected.isNullOrEmpty() && it.sOriginalCover == selected }
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    private fun selectImage(item: FlippedImageItem) {
        // A picked background has type 1, so a voice tag arriving later keeps it.
        viewModel.flippedImage = ACFlippedImage(item.sAbstractCover, item.sOriginalCover, 1)
        onBgChange?.invoke(item.sOriginalCover)
        dismissAllowingStateLoss()
    }
}
