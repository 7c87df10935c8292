/*
 * Shows an action sheet as a full-window dialog fragment whose content and behaviour come from a
 * builder object found by an integer id. The companion's show stores that id in the arguments, and
 * the lazy builder property reads it back from an activity-scoped HuyaActionSheetDialogVM.
 * onCreate links the builder to this fragment, and onViewCreated sizes the window and calls
 * setView, which fills the header, then the list, then the footer. onDismiss removes the builder
 * from the view model and onDestroy clears the link. The list's selection is tracked in three
 * fields that setSelectedState writes and the item click handler reads.
 */
package com.dallevex.huyaui.actionsheet

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.dallevex.huyaui.R
import com.dallevex.huyaui.adapter.BaseRecyclerViewAdapter
import com.dallevex.huyaui.databinding.LayoutHuyauiActionsheetBinding
import com.dallevex.huyaui.dialog.fragment.BaseAlertDialogFragment
import com.dallevex.huyaui.helper.DrawableHelper
import com.dallevex.huyaui.helper.SimpleImageLoader
import com.dallevex.huyaui.helper.dialogDimAmount
import com.dallevex.huyaui.helper.getNavigationBarHeight
import com.dallevex.huyaui.helper.hasNavigationBar
import com.dallevex.huyaui.log.HuyaUILogger
import com.dallevex.huyaui.widget.HuyaImageView
import com.dallevex.huyaui.widget.HuyaText

class HuyaActionSheetDialog : BaseAlertDialogFragment() {
    companion object {
        const val TAG = "HuyaActionSheet"
        /**
         * Stores builderId under "key_dialog_builder_id", creating the Bundle when the new
         * fragment has no arguments, then shows it on the activity's support fragment manager
         * under the given tag. Exceptions from show, such as the IllegalStateException raised
         * after the activity has saved its state, are logged rather than thrown, and the fragment
         * is returned either way.
         */
        internal fun show(context: FragmentActivity, builderId: Int, tag: String): HuyaActionSheetDialog {
            val fm = context.supportFragmentManager
            val huyaActionSheetItemDialog = HuyaActionSheetDialog()
            val arguments = huyaActionSheetItemDialog.arguments
            if (arguments != null) {
                arguments.putInt("key_dialog_builder_id", builderId)
            } else {
                val bundle = Bundle()
                bundle.putInt("key_dialog_builder_id", builderId)
                huyaActionSheetItemDialog.arguments = bundle
            }
            try {
                huyaActionSheetItemDialog.show(fm, tag)
            } catch (e: Exception) {
                HuyaUILogger.e(TAG, "show dialog error", e)
            }
            return huyaActionSheetItemDialog
        }
    }

    /**
     * Assigned in onCreateView, so setBackground and the header button setters throw if called
     * before the view is created.
     */
    lateinit var binding: LayoutHuyauiActionsheetBinding

    /**
     * Evaluated once, on first access in onCreate. A missing argument gives id 0. With an activity
     * attached, the builder is looked up by id in a view model that outlives this fragment;
     * without one, a new default HuyaActionSheet is used.
     */
    val builder by lazy {
        var builderId = 0
        val arguments = this.arguments
        if (arguments != null) {
            builderId = arguments.getInt("key_dialog_builder_id", 0)
        }
        val activity = activity
        if (activity == null) {
            HuyaActionSheet()

        } else {
            ViewModelProvider(activity).get(HuyaActionSheetDialogVM::class.java).getBuilder(builderId)
        }
    }

    /**
     * -1 means nothing is selected; with the two fields below it records the last selected row so
     * a later click can redraw it as unselected.
     */
    var itemSelectIndex: Int = -1
    var itemSelectEntity: HuyaActionSheetItemInfo? = null
    var itemSelectViewHolder: BaseRecyclerViewAdapter.RecyclerViewHolder? = null

    /**
     * Any configuration change, such as rotation, closes the sheet instead of rebuilding it; the
     * state-loss variant avoids a crash if state is already saved.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment only honours setStyle before its dialog is created, which is why it runs
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.NoBackgroundDialog)
        // Back-reference from the builder to this fragment; onDestroy sets it to null so the
        // longer-lived builder does not hold a destroyed fragment.
        builder.dialog = this
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = LayoutHuyauiActionsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        builder.dialog = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity = activity
        if (activity != null) {
            val dialogVM = ViewModelProvider(activity).get(HuyaActionSheetDialogVM::class.java)
            dialogVM?.let {
                // Uses the same key and the same 0 default as the lazy builder, so the entry
                // removed is the one this fragment displayed.
                val builderId = arguments?.getInt("key_dialog_builder_id", 0) ?: 0
                dialogVM.removeBuilder(builderId)
            }
        }

    }

    /**
     * onStart方法中设置背景透明度
     */
    override fun onStart() {
        super.onStart()
        dialogDimAmount(dialog)
    }

    /**
     * 设置弹窗的宽高
     *
     * @param savedInstanceState Bundle?
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Making the window fill the screen lets containerLayout cover it, so a tap outside the
        // sheet's rows reaches the dismiss listener set in setView.
        dialog?.window?.let { window ->
            window.attributes?.apply {
                //设置dialog的宽度
                width = ViewGroup.LayoutParams.MATCH_PARENT
                //设置dialog的高度
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        setView()
    }

    private fun setView() {
        // A backgroundRes of 0 keeps the layout's own background. It is applied before the
        // activity check, so it takes effect even while the activity is finishing.
        if (builder.backgroundRes != 0)
            setBackground(builder.backgroundRes)
        val activity = activity
        if (activity == null || activity.isFinishing) {
            return
        }
        val hasNavBar = hasNavigationBar(activity)
        // Bottom padding equal to the navigation bar height keeps the last rows and the footer
        // above the bar.
        if (hasNavBar) {
            binding.secondRow.setPadding(0, 0, 0, getNavigationBarHeight())
        }
        binding.containerLayout.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // headerView
        setHeaderView(activity)
        setListView(activity)
        setFooterView()
    }

    private fun setHeaderView(context: Context) {
        // The whole header, including its divider, is hidden when headerVisible is false or the
        // title is null or empty, so buttons and avatar need a non-empty title to appear.
        if (!builder.headerVisible) {
            binding.firstRow.visibility = View.GONE
            binding.bottomDivider.visibility = View.GONE
            return
        }
        if (builder.headTitle.isNullOrEmpty()) {
            binding.firstRow.visibility = View.GONE
            binding.bottomDivider.visibility = View.GONE
            return
        }
        if (builder.titleStyle != 0) {
            binding.messageText.setStyle(builder.titleStyle)
        }
        binding.messageText.setText(builder.headTitle)
        if (builder.headerLeftButtonVisible && builder.headerLeftButtonDrawableRes != 0) {
            setHeaderLeftButtonDrawable(builder.headerLeftButtonDrawableRes, builder.headerLeftButtonDrawableTintColorRes)
        }
        if (builder.headerRightButtonVisible && builder.headerRightButtonDrawableRes != 0) {
            setHeaderRightButtonDrawable(builder.headerRightButtonDrawableRes, builder.headerRightButtonDrawableTintColorRes)
        }
        if (builder.headerImageVisible && !builder.headImageUrl.isNullOrEmpty()) {
            binding.ivAvatar.visibility = View.VISIBLE
            // A circular avatar takes precedence over a radius; a radius of 0 or less keeps the
            // view's default corners. The image goes through the global SimpleImageLoader when one
            // is set, otherwise through setImageURI.
            if (builder.headImageRound) {
                binding.ivAvatar.setRoundAsCircle(true)
            } else if (builder.headImageRadius > 0) {
                binding.ivAvatar.setRoundingRadius(builder.headImageRadius)
            }
            val simpleImageLoader = SimpleImageLoader.simpleImageLoader
            if (simpleImageLoader != null) {
                simpleImageLoader.displayImage(builder.headImageUrl, binding.ivAvatar)
            } else {
                binding.ivAvatar.setImageURI(builder.headImageUrl)
            }
        }
        // ItemDecoration
        if (builder.itemDividerDrawableRes != 0) {
            // The same drawable resource serves both as the header's bottom divider background and
            // as the list's item divider in setListView.
            val itemDecoration = ContextCompat.getDrawable(context, builder.itemDividerDrawableRes)
            binding.bottomDivider.background = itemDecoration
        }
    }

    private fun setListView(context: Context) {
        // The value is assigned directly to LayoutParams.height, so it is in pixels; 0 or less
        // keeps the layout's height.
        if (builder.contentHeight > 0) {
            //动态调整列表的高度
            val layoutParams = binding.actionSheetRv.layoutParams as ViewGroup.LayoutParams
            layoutParams.height = builder.contentHeight
            binding.actionSheetRv.layoutParams = layoutParams
        }
        //list
        //set recyclerView layoutmanager
        binding.actionSheetRv.layoutManager = LinearLayoutManager(context)
        // Only the left-aligned layout is expected to hold item_select_img, so every access to
        // that view is guarded by !itemStyleCenter.
        val id = if (builder.itemStyleCenter) {
            R.layout.item_layout_huyaui_actionsheet
        } else {
            R.layout.item_layout_huyaui_actionsheet_left
        }

        if (builder.itemDividerDrawableRes != 0) {
            val drawable = ContextCompat.getDrawable(context, builder.itemDividerDrawableRes)
            // The divider decoration is added only when the resource resolves to a drawable.
            if (drawable != null) {
                val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                dividerItemDecoration.setDrawable(drawable)
                binding.actionSheetRv.addItemDecoration(dividerItemDecoration)
            }
        }
        binding.actionSheetRv.adapter = object : BaseRecyclerViewAdapter<HuyaActionSheetItemInfo>(context, builder.itemList, id) {
            override fun convert(holder: RecyclerViewHolder?, entity: HuyaActionSheetItemInfo?, position: Int) {
                entity ?: return
                holder ?: return
                // Runs first on every bind so a recycled holder shows its new entity's state and,
                // if that entity is selected, becomes the tracked selection holder.
                setSelectedState(holder, entity, position)
                holder.setText3(R.id.tv_title, entity.title)
                if (entity.subTitle.isNullOrEmpty()) {
                    holder.setVisibility(R.id.tv_subtitle, View.GONE)
                } else {
                    holder.setText3(R.id.tv_subtitle, entity.subTitle)
                    holder.setVisibility(R.id.tv_subtitle, View.VISIBLE)
                }
                val imageView = holder.getView(R.id.itemImageView) as HuyaImageView
                // A resource image wins over a URL. For example, image = a drawable id and
                // imageUrl = "x" shows the drawable and never loads "x". The radius is applied
                // only when positive.
                if (entity.image != 0 || !entity.imageUrl.isNullOrEmpty()) {
                    imageView.visibility = View.VISIBLE
                    if (entity.radius > 0) {
                        imageView.setRoundingRadius(entity.radius)
                    }
                    if (entity.image != 0) {
                        imageView.setActualImageResource(entity.image)
                    } else {
                        SimpleImageLoader.simpleImageLoader?.displayImage(entity.imageUrl, imageView)
                            ?: kotlin.run { imageView.setImageURI(entity.imageUrl) }
                    }
                } else {
                    imageView.visibility = View.GONE
                }
                holder.setOnClickListener4 {
                    // When the sheet dismisses on click, the selection is left unchanged, but the
                    // item listener below still fires.
                    if (builder.dismissOnItemClick) {
                        builder.dismiss()
                    } else {
                        // Re-clicking the selected position changes nothing. Otherwise the old
                        // entity is cleared and its saved holder redrawn, then this entity is
                        // marked. For example, with row 2 selected, clicking row 5 sets entity 2
                        // to unselected, redraws it, and setSelectedState moves itemSelectIndex to
                        // 5.
                        if (itemSelectIndex != position) {
                            if (itemSelectIndex >= 0) {
                                itemSelectEntity?.selected = false
                                itemSelectEntity?.let { selectedEntity ->
                                    itemSelectViewHolder?.let {
                                        // 重选刷新之前已选择的item特性
                                        setSelectedState(it, selectedEntity, itemSelectIndex)
                                    }
                                }
                            }
                            entity.selected = true
                            setSelectedState(holder, entity, position)
                        }
                    }
                    // Called on every click, repeat clicks included, after the selection update or
                    // after builder.dismiss().
                    builder.itemClickListener?.onItemClick(entity, position)
                }
            }

            // Text styles and the selection image depend only on the builder, so they are set once
            // per created holder rather than on each bind. The tint is applied only when a tint
            // colour resource is non-zero.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
                val holder = super.onCreateViewHolder(parent, viewType)
                if (builder.itemTitleStyle != 0) {
                    val titleTv = holder.getView(R.id.tv_title) as HuyaText
                    titleTv.setStyle(builder.itemTitleStyle)
                }
                if (builder.itemSubTitleStyle != 0) {
                    val titleTv = holder.getView(R.id.tv_subtitle) as HuyaText
                    titleTv.setStyle(builder.itemSubTitleStyle)
                }
                if (!builder.itemStyleCenter) {
                    val itemSelectImg = holder.getView(R.id.item_select_img) as ImageView
                    if (builder.itemSelectDrawableTintColorRes != 0) {
                        itemSelectImg.setImageDrawable(DrawableHelper.tint(builder.itemSelectDrawableRes, builder.itemSelectDrawableTintColorRes))
                    } else {
                        itemSelectImg.setImageResource(builder.itemSelectDrawableRes)
                    }
                }
                return holder
            }
        }
    }

    private fun setFooterView() {
        // The divider colour and click handling apply only to a visible footer; a hidden footer
        // hides the whole footerLayout.
        if (builder.footerVisible) {
            binding.topDivider.setBackgroundColor(builder.footerDividerColor)
            if (builder.footTextStyle != 0) {
                binding.titleText.setStyle(builder.footTextStyle)
            }
            // The layout's default text is kept unless footerTitle is non-null and non-empty.
            builder.footerTitle?.let {
                if (!it.isNullOrEmpty()) {
                    binding.titleText.text = builder.footerTitle
                }
            }
            // builder.dismiss() runs before the footer listener, matching the header buttons.
            binding.titleText.setOnClickListener { view ->
                builder.dismiss()
                builder.footerClickListener?.onClick(view)
            }
        } else {
            binding.footerLayout.visibility = View.GONE
        }
    }

    private fun setSelectedState(holder: BaseRecyclerViewAdapter.RecyclerViewHolder,
                                 entity: HuyaActionSheetItemInfo,
                                 position: Int) {
        // The check image shows or hides with entity.selected only in the left-aligned layout; the
        // title's selected flag and bold typeface follow it in both layouts.
        if (!builder.itemStyleCenter) {
            val imageView = holder.getView(R.id.item_select_img) as ImageView
            if (entity.selected) {
                imageView.visibility = View.VISIBLE
            } else {
                imageView.visibility = View.GONE
            }
        }
        // Only a selected entity updates the tracked fields; an unselected one never resets
        // itemSelectIndex, so the click handler marks the new selection right after clearing the
        // old one.
        if (entity.selected) {
            itemSelectIndex = position
            itemSelectEntity = entity
            itemSelectViewHolder = holder
        }
        val titleTv = holder.getView(R.id.tv_title) as HuyaText
        titleTv.isSelected = entity.selected
        if (entity.selected) {
            titleTv.setTypeface(null, Typeface.BOLD)
        } else {
            titleTv.setTypeface(null, Typeface.NORMAL)
        }
    }


    /**
     * Applies to secondRow, which holds the list and the footer, and needs binding to exist.
     */
    fun setBackground(@DrawableRes drawableRes: Int) {
        binding.secondRow.setBackgroundResource(drawableRes)
    }

    /**
     * @param drawableRes
     * @param tintColorRes 如果drawable要适应此颜色值
     */
    fun setHeaderLeftButtonDrawable(@DrawableRes drawableRes: Int, tintColorRes: Int = 0) {
        // With a non-zero tint colour resource the drawable is tinted through DrawableHelper,
        // otherwise it is set unchanged. The button is then shown, and a click calls
        // builder.dismiss() before the left-button listener.
        if (tintColorRes != 0) {
            binding.logoImage.setImageDrawable(DrawableHelper.tint(drawableRes, tintColorRes))
        } else {
            binding.logoImage.setImageResource(drawableRes)
        }
        binding.logoImage.visibility = View.VISIBLE
        binding.logoImage.setOnClickListener { view ->
            builder.dismiss()
            builder.leftButtonClickListener?.onClick(view)
        }
    }

    /**
     * Mirrors the left-button setter for closeImage, calling rightButtonClickListener after
     * builder.dismiss().
     */
    fun setHeaderRightButtonDrawable(@DrawableRes drawableRes: Int, tintColorRes: Int = 0) {
        if (tintColorRes != 0) {
            binding.closeImage.setImageDrawable(DrawableHelper.tint(drawableRes, tintColorRes))
        } else {
            binding.closeImage.setImageResource(drawableRes)
        }
        binding.closeImage.visibility = View.VISIBLE
        binding.closeImage.setOnClickListener { view ->
            builder.dismiss()
            builder.rightButtonClickListener?.onClick(view)
        }
    }
}
