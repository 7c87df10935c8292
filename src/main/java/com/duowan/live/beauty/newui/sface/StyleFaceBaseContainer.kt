/*
 * Drives a beauty settings panel: a horizontal tab strip above one item list that holds style
 * items followed by skin, face, eye and other items. One StyleFaceCacheInfo is shared by both
 * change managers and this container; it holds the section start indices that map a list position
 * to a tab and a tab to a scroll target. Item clicks go to the style or face manager by tab type.
 * The clear and reset buttons open a confirm dialog whose positive button writes
 * ChannelBeautyConfig, notifies the stream and reselects an item. onResume must follow init,
 * because it looks up the inflated views and then restores the saved selection.
 */
package com.duowan.live.beauty.newui.sface

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.duowan.ark.ArkUtils
import com.duowan.auk.util.L
import com.duowan.live.beauty.R
import com.duowan.live.beauty.common.CenterHelper
import com.duowan.live.beauty.common.CenterLayoutManager
import com.duowan.live.beauty.config.BeautyConfigManager
import com.duowan.live.beauty.config.ChannelBeautyConfig
import com.duowan.live.beauty.data.BeautyStyleInfo
import com.duowan.live.beauty.face.BeautyFaceManager
import com.duowan.live.beauty.newui.adapter.SFItemAdapter
import com.duowan.live.beauty.newui.adapter.SFTabAdapter
import com.duowan.live.beauty.newui.api.IBeautyItemView
import com.duowan.live.beauty.newui.api.IStyleFaceCallback
import com.duowan.live.beauty.newui.data.BeautyItemInfo
import com.duowan.live.beauty.newui.data.BeautyTabInfo
import com.duowan.live.beauty.newui.data.BeautyTabType
import com.duowan.live.beauty.newui.data.StyleFaceCacheInfo
import com.duowan.live.beauty.newui.helper.SimpleDecoration
import com.duowan.live.beauty.style.BeautyStyleDataManager
import com.duowan.live.common.adapter.BaseRecyclerAdapter
import com.duowan.live.common.framework.BasePresenter
import com.duowan.live.common.framework.BaseViewContainer
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.dallevex.live.beauty.base.bean.LBKeyManager
import com.dallevex.live.beauty.base.bean.LiveBeautyKey
import com.dallevex.live.beauty.base.event.BeautyStreamEvent

import app.core.BeautyStyleHelper
import app.core.BeautyStyleSet
import app.core.DensityUtil
import app.core.StatReporter2

abstract class StyleFaceBaseContainer : BaseViewContainer<BasePresenter>, View.OnClickListener, BaseRecyclerAdapter.OnItemClick<BeautyItemInfo>, IBeautyItemView {

	constructor(context: Context?) : super(context)

	constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

	constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

	/**
	 * Walks down the ContextWrapper chain until it reaches an Activity, so the dialog gets an
	 * Activity context even when the view was inflated with a wrapped context; if none is found,
	 * it returns the innermost non-wrapper context.
	 */
	private fun getActivity(): Context {
		var context = getContext()
		while (context is ContextWrapper) {
			if (context is Activity) {
				return context
			}
			context = context.baseContext
		}
		return context
	}

	/**
	 * This class never assigns it; smoothToPosition reads it to decide whether the target position
	 * must also be pinned to the center.
	 */
	var layoutManager: RecyclerView.LayoutManager? = null
	/**
	 * Looked up on first access, so it must not be touched before init has inflated the layout.
	 */
	val mRecyclerView: RecyclerView by lazy {
		findViewById<RecyclerView>(R.id.mRecyclerView)
	}

	val mRecyclerTab: RecyclerView by lazy {
		findViewById<RecyclerView>(R.id.mRecyclerTab)
	}
	/**
	 * Declared before the two managers because property initializers run in order, so both receive
	 * this same instance and share its state with the container.
	 */
	private var mCache = StyleFaceCacheInfo()
	private var mTabAdapter: SFTabAdapter? = null
	var mAdapter: SFItemAdapter? = null

	private var mStyleChange = SFStyleBaseChangeManager(mCache)
	var mBeautyChange = SFFaceBaseChangeManager(mCache)

	private var mAlert: KiwiAlert? = null

	var mCallback: IStyleFaceCallback? = null

	/**
	 * The tab adapter is built once, but the layout manager and the forced STYLE highlight are
	 * applied again on every call; a tab click highlights that tab and scrolls the item list to
	 * the start of its section.
	 */
	private fun initTabView() {
		if (mTabAdapter == null) {
			val adapter = SFTabAdapter()
			adapter.setDatas(tabData)
			mTabAdapter = adapter
			mTabAdapter?.setOnItemClick(object : BaseRecyclerAdapter.OnItemClick<BeautyTabInfo> {
				override fun onItemClick(info: BeautyTabInfo, type: Int) {
					adapter.setItemSelect(info.tabType)
					smoothToPosition(info.tabType)
				}

			})
		}
		val mLayoutManager: LinearLayoutManager = CenterLayoutManager(context)
		mLayoutManager.orientation = RecyclerView.HORIZONTAL
		mRecyclerTab.layoutManager = mLayoutManager
		(mRecyclerTab.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
		//解决闪烁
		mRecyclerTab.itemAnimator = null
		mRecyclerTab.adapter = mTabAdapter
		setItemOffset(mRecyclerTab, DensityUtil.dp2px(12f))
		mTabAdapter?.setItemSelect(BeautyTabType.STYLE)
	}

	/**
	 * Only copied into the face manager during onResume, so a change takes effect at the next
	 * resume.
	 */
	var enableExposureCompensation = false


	/**
	 * Returns a new list on each read; the tab order matches the section order that
	 * getBeautyTabTypeByPoint assumes.
	 */
	private val tabData: MutableList<BeautyTabInfo>
		get() {
			val data = mutableListOf<BeautyTabInfo>()
			data.add(BeautyTabInfo(R.string.avsdk_sface_style, BeautyTabType.STYLE));
			data.add(BeautyTabInfo(R.string.avsdk_sface_skin, BeautyTabType.SKIN));
			data.add(BeautyTabInfo(R.string.avsdk_sface_face, BeautyTabType.FACE));
			data.add(BeautyTabInfo(R.string.avsdk_sface_eye, BeautyTabType.EYE));
			data.add(BeautyTabInfo(R.string.avsdk_sface_other, BeautyTabType.OTHER));
			return data
		}

	/**
	 * Assumes the section starts ascend. With skin at 4, face at 10, eye at 15 and other at 20,
	 * point 3 gives STYLE, point 12 gives FACE and point 20 gives OTHER.
	 */
	private fun getBeautyTabTypeByPoint(point: Int): BeautyTabType {
		return if (point < mCache.mSkinIndex) {
			BeautyTabType.STYLE
		} else if (point < mCache.mFaceIndex) {
			BeautyTabType.SKIN
		} else if (point < mCache.mEyeIndex) {
			BeautyTabType.FACE
		} else if (point < mCache.mOtherIndex) {
			BeautyTabType.EYE
		} else {
			BeautyTabType.OTHER
		}
	}

	/**
	 * Skipped in the layout editor; the layout from getResourcesLayoutId is attached directly to
	 * this container.
	 */
	override fun init() {
		if (isInEditMode) {
			return
		}
		LayoutInflater.from(context).inflate(getResourcesLayoutId(), this, true)
	}

	abstract fun initRecyclerView()

	abstract fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager

	abstract fun getIsPort(): Boolean

	/**
	 * Kept in the shared cache instead of a field here.
	 */
	fun setLivePreviewMode(livePreviewMode: Boolean){
		mCache.isLivePreviewMode = livePreviewMode;
	}

	open fun getResourcesLayoutId(): Int {
		return R.layout.avsdk_beauty_sf_base_container
	}

	/**
	 * Creates the adapter only once; its items come from getData, and its clicks come back to
	 * onItemClick.
	 */
	fun initAdatper() {
		if (mAdapter == null) {
			val adapter = SFItemAdapter(getIsPort())
			adapter.setOnItemClick(this)
			adapter.setDatas(getData())
			mAdapter = adapter

		}
	}

	/**
	 * Each button first dismisses any open dialog, so mAlert tracks at most one; the beauty change
	 * runs only on the positive button.
	 */
	override fun onClick(v: View) {
		if (v.id == R.id.clear) {
			dismissAlert();
			val builder = KiwiAlert.Builder(getActivity())
			builder.setTitle(R.string.avsdk_hint)
			builder.setMessage(R.string.avsdk_clear_beauty)
			builder.setNegativeButton(R.string.avsdk_cancel)
			builder.setPositiveButton(R.string.avsdk_ok)
			builder.setCancelable(true)
			builder.setOnClickListener(DialogInterface.OnClickListener { dialog, which ->
				if (which == DialogInterface.BUTTON_POSITIVE) {
					clearBeauty()
				}
			})
			mAlert = builder.create();
			mAlert?.show();
		} else if (v.id == R.id.reset) {
			dismissAlert();
			val builder = KiwiAlert.Builder(getActivity())
			builder.setTitle(R.string.avsdk_hint)
			builder.setMessage(R.string.avsdk_reset_beauty_setting)
			builder.setNegativeButton(R.string.avsdk_cancel)
			builder.setPositiveButton(R.string.avsdk_sure)
			builder.setCancelable(true)
			builder.setOnClickListener(DialogInterface.OnClickListener { dialog, which ->
				if (which == DialogInterface.BUTTON_POSITIVE) {
					resetBeauty()
				}
			})
			mAlert = builder.create()
			mAlert?.show();
		}
	}

	override fun createPresenter(): BasePresenter? {
		return null;
	}

	override fun onCreate() {
		L.info(TAG, "onCreate")
		super.onCreate()
	}

	/**
	 * The dialog is dismissed first so it does not outlive the container.
	 */
	override fun onDestroy() {
		L.info(TAG, "onDestroy")
		dismissAlert();
		super.onDestroy()
	}

	override fun onResume() {
		L.info(TAG, "onResume")
		super.onResume()
		// onResume rebinds listeners, managers and both RecyclerViews each time it runs. The
		// adapters are created only once, but a new layout manager is set on each call.
		mCache.isGird = !getIsPort()
		mBeautyChange.setIBeautyItemView(this)
		mBeautyChange.setEnableExposureCompensation(enableExposureCompensation)
		mStyleChange.setIBeautyItemView(this)
		findViewById<View>(R.id.clear).setOnClickListener(this)
		findViewById<View>(R.id.reset).setOnClickListener(this)
		initRecyclerView()
		initTabView()
		setLastSelect()
	}

	/**
	 * Saves the current custom style before switching the type to face_none and the style to
	 * none_style_id, then clears the cached style bean, tells the callback there is no style set,
	 * selects without scrolling and sends a disabled state to the stream.
	 */
	private fun clearBeauty() {
		BeautyStyleHelper.saveCustomStyle()
		ChannelBeautyConfig.setBeautyType("face_none") //还需要设置一下美颜类型
		ChannelBeautyConfig.setLastBeautyStyleNew("none_style_id")
		mCache.mLastBeautyStyleBean = null;
		mCallback?.onBeautyStyleSet(null)
		setItemSelected("face_none", BeautyTabType.STYLE, false)
		ArkUtils.send(BeautyStreamEvent.BooleanState(false))
		StatReporter2.event("usr/click/qvchumeiyan", "用户/点击/去除美颜效果");
	}

	/**
	 * If a default style exists, its item is looked up by id and selected. Otherwise every
	 * beauty-only key is set to its configured percent, that percent is uploaded, and the
	 * converted floats are sent together in one KeyFloatMap event.
	 */
	private fun resetBeauty() {
		val styleInfo = BeautyStyleDataManager.INSTANCE.setDefaultStyle()
		if (styleInfo != null) {
			val beautyItemInfo = mAdapter?.getItemById(styleInfo.styleId, BeautyTabType.STYLE)
			mCache.mLastBeautyStyleBean =  beautyItemInfo?.data as? BeautyStyleInfo
			setItemSelected(BeautyTabType.STYLE)
		} else {
			//build KeyFloatMap
			val onlyBeautyValues = LBKeyManager.onlyBeautyValues(true).filterNotNull()
			val result = HashMap<LiveBeautyKey, Float>()
			for (key in onlyBeautyValues) {
				val percentValue = BeautyConfigManager.getInstance().getBeautyValueByKey(key)
				val floatValue = BeautyConfigManager.getInstance().getBeautyFloatByKey(key, percentValue)
				ChannelBeautyConfig.setBeautyPercent(key, percentValue);
				mCallback?.uploadBeautyParam(key.value, percentValue)
				result[key] = floatValue
			}
			// The current default beauty key becomes both the beauty type and the item to select.
			val defaultBeauty = BeautyConfigManager.getInstance().getCurrentKey().key
			ChannelBeautyConfig.setBeautyType(defaultBeauty)
			BeautyStyleHelper.saveCustomStyle()
			ChannelBeautyConfig.setLastBeautyStyleNew("custom_style_id")
			ArkUtils.send(BeautyStreamEvent.KeyFloatMap(result));
			setItemSelected(defaultBeauty, BeautyTabType.STYLE, false)
		}
		StatReporter2.event("usr/click/huifumorenmeiyan", "用户/点击/恢复默认美颜");
	}

	/**
	 * Clears the reference even when the dialog was already hidden, so a later check starts fresh.
	 */
	private fun dismissAlert() {
		if (mAlert != null) {
			if (mAlert?.isShowing()!!) {
				mAlert?.dismiss();
			}
			mAlert = null;
		}
	}

	/**
	 * Convenience form that scrolls to the selected item.
	 */
	override fun setItemSelected(faceId: String, tabType: BeautyTabType) {
		setItemSelected(faceId, tabType, true);
	}

	/**
	 * Fills in the style id from the last saved style.
	 */
	override fun setItemSelected(faceId: String, tabType: BeautyTabType, neeScroll: Boolean) {
		val styleId = ChannelBeautyConfig.getLastBeautyStyleNew()
		setItemSelected(faceId, styleId, tabType, neeScroll)
	}

	/**
	 * An index outside the adapter means no selection, which is saved as an empty string;
	 * otherwise the item is saved as "id;tabType" (for example "x;SKIN"), the format setLastSelect
	 * parses back.
	 */
	override fun setItemSelected(faceId: String, styleId: String, tabType: BeautyTabType, neeScroll: Boolean) {
		val adapter = getSelectItemAdapter(faceId)
		adapter?.let {
			val lastStyle = ChannelBeautyConfig.getLastBeautyStyleNew()
			val index = it.setItemSelect(lastStyle, faceId, tabType)
			val data = if (index < 0 || index >= it.itemCount) {
				null
			} else {
				if (neeScroll) {
					getSelectRecyclerView(faceId)?.smoothScrollToPosition(index)
				}
				it.getItemByPosition(index)
			}
			ChannelBeautyConfig.setLastBeautyItemSelect(if (data == null) "" else data.id + ";" + data.tabType)
			mCallback?.onBeautyItemSelect(data)
		}
	}


	/**
	 * Hook for subclasses whose items live in another list; by default the single item list is
	 * used.
	 */
	open fun getSelectRecyclerView(faceId: String): RecyclerView? {
		return mRecyclerView
	}

	/**
	 * Same hook for the adapter; returning null makes setItemSelected do nothing.
	 */
	open fun getSelectItemAdapter(faceId: String): SFItemAdapter? {
		return mAdapter
	}

	fun setItemOffset(recyclerView: RecyclerView, finalItemSpace: Int) {
		// The SimpleDecoration is added only once, so spacing does not pile up when onResume runs
		// again.
		if (recyclerView.itemDecorationCount == 0) {
			recyclerView.addItemDecoration(SimpleDecoration(finalItemSpace))
		}
	}

	/**
	 * Clicks on items of type 1 or 3 are ignored; a STYLE item goes to the style manager and any
	 * other item to the face manager, each with the shared adapter.
	 */
	override fun onItemClick(iBeautyBean: BeautyItemInfo?, position: Int) {
		if (iBeautyBean == null || 1 == iBeautyBean.itemType || 3 == iBeautyBean.itemType) {
			return
		}
		if (BeautyTabType.STYLE == iBeautyBean.tabType) {
			mStyleChange.onItemClick(iBeautyBean, mAdapter)
		} else {
			mBeautyChange.onItemClick(iBeautyBean, mAdapter)
		}
	}

	/**
	 * The style manager fills first, so style items take the positions below mSkinIndex.
	 */
	private fun getData(): List<BeautyItemInfo> {
		val data = ArrayList<BeautyItemInfo>()
		mStyleChange.initData(data)
		mBeautyChange.initData(data)
		return data
	}

	/**
	 * Restores the saved "id;tabType" selection, ignoring any value that does not split into
	 * exactly two parts. With no saved item, it falls back to selecting the last saved style on
	 * the STYLE tab.
	 */
	private fun setLastSelect() {
		val beautyItemSelect = ChannelBeautyConfig.getLastBeautyItemSelect()
		L.info(TAG, "lastSelect:$beautyItemSelect")
		if (!beautyItemSelect.isNullOrEmpty()) {
			val split = beautyItemSelect.split(";")
			if (split.size != 2) {
				return
			}
			val styleId = split[0]
			val tabType = BeautyTabType.valueOf(split[1])
			if (tabType == null) {
				return
			}
			if (tabType == BeautyTabType.STYLE) {
				val beautyTypeKey = ChannelBeautyConfig.toBeautyTypeKey("")
				setItemSelected(beautyTypeKey, styleId, tabType, true)

			} else {
				// A thin-face id is mapped to the generic thin_face item unless the cache says its
				// second level is shown.
				val faceId = if (BeautyFaceManager.INSTANCE.isThinFace(styleId) && !mCache.mIsShowThinFaceSecondType) {
					"thin_face" ///瘦脸要单独处理
				} else {
					styleId
				}
				val lastStyle = ChannelBeautyConfig.getLastBeautyStyleNew()
				setItemSelected(faceId, lastStyle, tabType, true)
			}
		} else {
			val beautyNewStyleId = ChannelBeautyConfig.getLastBeautyStyleNew()
			if (!beautyNewStyleId.isNullOrEmpty()) {
				L.info(TAG, "lastSelect lastStyle:$beautyNewStyleId")
				val beautyTypeKey = ChannelBeautyConfig.toBeautyTypeKey("")
				setItemSelected(beautyTypeKey, beautyNewStyleId, BeautyTabType.STYLE, true)
			} else {
				L.info(TAG, "lastSelect no style:$beautyNewStyleId")
				val beautyTypeKey = ChannelBeautyConfig.toBeautyTypeKey("")
				setItemSelected(beautyTypeKey, beautyNewStyleId, BeautyTabType.STYLE, true)
			}
		}
	}

	//滚动到所选分类的起始位置
	private fun smoothToPosition(type: BeautyTabType) {
		// getTypeIndex also logs the tab click as a stat event.
		val index = getTypeIndex(type);
		// Bails out on a negative index, and also when the index is past the adapter's last
		// position. With no adapter the bound is 0, so every index is rejected.
		if (index < 0 || index >= (mAdapter?.getItemCount() ?: 0)) {
			return;
		}
		// A centering layout manager must be told the target first, or the scroll would not end at
		// a fixed position.
		val mLayoutManager = layoutManager
		if (mLayoutManager is CenterHelper.ICenterManager) { //对于居中RecyclerView需要使用这种做固定位置
			(mLayoutManager as CenterHelper.ICenterManager).setCenterPosition(index)
		}
		mRecyclerView.smoothScrollToPosition(index)
	}

	/**
	 * Any type not listed leaves the index at -1, which smoothToPosition rejects.
	 */
	private fun getTypeIndex(type: BeautyTabType): Int {
		var index = -1
		when (type) {
			BeautyTabType.STYLE -> {
				StatReporter2.event("usr/click/yijianmeiyan", "用户/点击/一键美颜")
				index = mCache.mStyleIndex
			}
			BeautyTabType.SKIN -> {
				StatReporter2.event("usr/click/pifu","用户/点击/皮肤")
				index = mCache.mSkinIndex
			}
			BeautyTabType.FACE -> {
				StatReporter2.event("usr/click/lianxing","用户/点击/脸型")
				index = mCache.mFaceIndex
			}
			BeautyTabType.EYE -> {
				StatReporter2.event("usr/click/yanbu","用户/点击/眼部")
				index = mCache.mEyeIndex
			}
			BeautyTabType.OTHER -> {
				StatReporter2.event("usr/click/yita","用户/点击/其他")
				index = mCache.mOtherIndex
			}
			else -> {
			}
		}
		return index
	}

	/**
	 * Selects the item for the current beauty type key on the given tab, with scrolling.
	 */
	override fun setItemSelected(tabType: BeautyTabType) {
		val faceId = ChannelBeautyConfig.toBeautyTypeKey("")
		setItemSelected(faceId, tabType)
	}

	/**
	 * Saves and switches to the custom style only when it is not already active, and refreshes
	 * just the style row. Unlike setResetStyleToCustom, it does not notify the callback.
	 */
	fun onlyResetStyleToCustom(){
		L.info(TAG, "onlyResetStyleToCustom");
		val lastStyle = ChannelBeautyConfig.getLastBeautyStyleNew()
		if ("custom_style_id" != lastStyle) {
			BeautyStyleHelper.saveCustomStyle()
			ChannelBeautyConfig.setLastBeautyStyleNew("custom_style_id")
		}
		mAdapter?.onlyUpdateStyle("custom_style_id") //只更新style显示
		mCache.mLastBeautyStyleBean = null
	}

	override fun setResetStyleToCustom() {
		onlyResetStyleToCustom()
		mCallback?.updateStyleToCustomCache()
	}

	/**
	 * Takes a list position from a scroll and updates the tab highlight only when the section
	 * changes, so repeated positions in one section cost nothing.
	 */
	fun onTabScrolledPosition(point: Int) {
		val tabType = getBeautyTabTypeByPoint(point)
		if (tabType === mCache.mLastTab) {
			return
		}
		mCache.mLastTab = tabType
		mTabAdapter?.setItemSelect(tabType)
	}

	/**
	 * Passes the applied style set straight on to the callback.
	 */
	override fun onBeautyStyleSet(beautyStyleSet: BeautyStyleSet?) {
		mCallback?.onBeautyStyleSet(beautyStyleSet)
	}

	companion object {
		const val TAG = "BeautyItemContainer"
	}
}
