/*
 * Shows and edits the signed-in user's background wall: a drag-and-drop grid of up to four
 * pictures and one video, with a "+" tile kept at the front while there is room. On view creation
 * it loads the wall for the current uid, and picker dialogs let the user add, preview, delete or
 * replace items. Every reorder, delete or upload ends by posting the whole current media list
 * through PersonalMediaPublisher.postPersonalMediaCgi. Picker results come back through
 * onActivityResult, where the request code tells an append apart from a replace at a given
 * position. The adapter's data set is the shared state, and handleAddImageView must run after each
 * change to it so the "+" tile stays in sync.
 */
package com.duowan.kiwi.userinfo

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.duowan.HUYA.MomentAttachment
import com.duowan.HUYA.MomentInfo
import com.duowan.HUYA.MomentUrl
import com.duowan.HUYA.PostMomentRsp
import com.duowan.HUYA.SetUserBackgroundWallRsp
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.callback.CallbackError
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.huyamedia.api.protocol.IHuyaMedia
import com.duowan.kiwi.huyamedia.api.protocol.UploadError
import com.duowan.kiwi.userinfo.publisher.PersonalMediaPublisher
import com.duowan.kiwi.userinfo.widget.MediaPickerDialogFragment
import com.duowan.kiwi.userinfo.widget.PicPickerDialogFragment
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView
import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemDragListener
import com.guoxiaoxing.phoenix.core.model.MediaEntity
import com.guoxiaoxing.phoenix.picker.ui.picker.ImagesObservable
import com.dallevex.mtp.hyns.wup.WupError
import com.dallevex.mtp.utils.NetworkUtils
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.components.support.RxFragment

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import app.core.KRouterCore
import app.core.MediaFileType
import app.core.ListUtils
import app.core.ServiceCenter2

@SuppressLint("All")
class PitayaPictureListFragment : RxFragment() {

    companion object {
        const val TAG = "PitayaPictureListFragment"
        /**
         * Cap on media items in the grid, not counting the "+" tile; four pictures plus one video
         * reach exactly 5, which is when the "+" tile is removed.
         */
        const val MaxSize = 5
        /**
         * Request code for appending picked media; replace codes reuse this value as their high
         * byte.
         */
        const val PICK_IMAGE_REQUEST = 45
        const val picMaxSize = 4

        // 替换请求码：高位为 PICK_IMAGE_REQUEST，低 8 位为被替换的位置
        fun changeRequestCode(replaceIndex: Int): Int {
            // Adds 0x2d00 (45 shl 8) to the position, e.g. position 3 gives 0x2d03 = 11523; the
            // index stays recoverable only while it is below 256 and fits in the low byte.
            return replaceIndex + 0x2d00
        }

        private fun getReplaceIndex(requestCode: Int): Int {
            // Clears the bits of 0x2d00, so 0x2d03 gives back 3.
            return requestCode and 0x2d00.inv()
        }

        private fun isReplaceCode(requestCode: Int): Boolean {
            // 0x2d03 shr 8 is 0x2d = 45, so it matches; a plain append code of 45 shifts to 0, so
            // it is never taken for a replace.
            return requestCode shr 8 == PICK_IMAGE_REQUEST
        }
    }

    /**
     * Assigned in onViewCreated, so reading it before the view exists throws.
     */
    lateinit var mList: DragDropSwipeRecyclerView
    /**
     * Its data set is the only list state: media entries plus the "+" placeholder.
     */
    val mAdapter = MediaAdapter()

    /**
     * Media without the "+" placeholder; this is the list sent to the server, so its order is the
     * order the wall is saved in.
     */
    private fun getMediaList(): List<MediaEntity> = mAdapter.getDataSet().filter { it !is MediaAdapter.AddImageEntity}

    /**
     * Filters the full data set by image type; used for the four-picture cap and for picture
     * preview.
     */
    fun getPictureList(): List<MediaEntity> = mAdapter.getDataSet().filter { it.fileType == MediaFileType.typeImage()}

    fun getVideoList(): List<MediaEntity> = getMediaList().filter { it.fileType == MediaFileType.typeVideo()}

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_pitaya_person_backgroundwall, container, false)
    }

    /**
     * A single shared instance so that ListUtils.indexOf and contains can find the placeholder in
     * the data set.
     */
    val addImageEntity = MediaAdapter.AddImageEntity()
    private fun handleAddImageView(){
        // Five or more media items leave no room, so the placeholder is taken out if present.
        if (getMediaList().size >= MaxSize){ // 删除"+"按钮
            val indexOf = ListUtils.indexOf(mAdapter.getDataSet(), addImageEntity)
            if (indexOf != -1){
                mAdapter.removeItem(indexOf)
            }
        }else{ // 加入"+"按钮
            if (ListUtils.indexOf(mAdapter.getDataSet(), addImageEntity) == -1){
                // Always inserted at position 0; the delete path subtracts one from the adapter
                // position on the strength of this.
                mAdapter.insertItem(0, addImageEntity)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping "+" opens the picture/video choice only when the network is available.
        mAdapter.onAddImageClicked = {
            if (!NetworkUtils.isNetworkAvailable()){
                ToastUtil.showToast("当前网络不可用，请检查网络设置")
            }else{
                showMediaTypePickerDialog()
            }
        }

        // Runs before the wall loads, so an empty grid still shows "+".
        handleAddImageView()

        // i is the adapter position, which includes the "+" tile when present; showPickerDialog
        // uses it unchanged as pos.
        mAdapter.onImageClicked = { i, isChange, isPic ->
            showPickerDialog(
                i,
                isChange,
                isPic
            )
        }
        mList = view.findViewById(R.id.picture_list)
        // Five columns, matching MaxSize, so a full wall fits in one row.
        mList.layoutManager = GridLayoutManager(view.context, 5)
        mList.adapter = mAdapter
        mList.orientation = DragDropSwipeRecyclerView.ListOrientation.GRID_LIST_WITH_HORIZONTAL_SWIPING
        mList.setLongPressToStartDragging(true)
        mList.setDragListener(object: OnItemDragListener<MediaEntity>{
            override fun onItemDragged(previousPosition: Int, newPosition: Int, item: MediaEntity) {

            }

            // Called after a drag ends; with no network the new order is not posted.
            override fun onItemDropped(initialPosition: Int, finalPosition: Int, item: MediaEntity) {
                if (!NetworkUtils.isNetworkAvailable()){
                    ToastUtil.showToast("当前网络不可用，请检查网络设置")
                    return
                }
                // A drop back at the starting position changes nothing, so no request is made.
                if (initialPosition == finalPosition){
                    return
                }
                // Saves the new order by posting the media list as the adapter holds it after the
                // drop.
                PersonalMediaPublisher.postPersonalMediaCgi(getMediaList())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe({
                        handleAddImageView()
                    }, {
                        KLog.error(TAG, it)
                    })
            }
        })

        // Only a warning; the load request below is still made.
        if (!NetworkUtils.isNetworkAvailable()){
            ToastUtil.showToast("当前网络不可用，请检查网络设置")
        }
        val uid = ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().getUid()
        PersonalMediaPublisher.getPersonalMediaWall(uid)
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe({
                // Loaded items are appended after whatever the adapter already holds, then the "+"
                // tile is rechecked.
                it.forEach { item ->
                    mAdapter.addItem(item)
                }
                handleAddImageView()
            }, {
                KLog.error(TAG, it)
            })
    }

    private fun showMediaTypePickerDialog(){
        val fragment = MediaPickerDialogFragment()
        fragment.setOnPictureClicked {
            // Example: with 1 picture present, the picker allows 4 - 1 = 3 more; with 4 present,
            // it only shows a toast.
            if (getPictureList().size >= picMaxSize){
                ToastUtil.showToast("最多添加${picMaxSize}张照片哦~")
                return@setOnPictureClicked
            }
            val huyaMedia: IHuyaMedia = ServiceCenter2.getService(IHuyaMedia::class.java)
            huyaMedia.pickMedia(
                this@PitayaPictureListFragment,
                picMaxSize - getPictureList().size,
                MediaFileType.typeImage(),
                PICK_IMAGE_REQUEST
            )
        }
        fragment.setOnVideoClicked {
            // Only one video is allowed, so any existing video blocks a new pick.
            if (getVideoList().isNotEmpty()){
                ToastUtil.showToast("最多添加1个视频哦~")
                return@setOnVideoClicked
            }
            val huyaMedia: IHuyaMedia = ServiceCenter2.getService(IHuyaMedia::class.java)
            // Video picks pass a duration limit read from dynamic config (default 30) and use the
            // append request code.
            huyaMedia.pickMedia(
                this@PitayaPictureListFragment,
                1,
                MediaFileType.typeVideoPick(),
                ServiceCenter2.getService(IDynamicConfigModule::class.java)
                    .getInt("pitaya_background_wall_video_second", 30),
                PICK_IMAGE_REQUEST
            )
        }
        // Attached to the child fragment manager, so the dialog belongs to this fragment.
        fragment.show(childFragmentManager, "mediaPickerDialogFragment")
    }

    private fun showPickerDialog(pos: Int, isChange: Boolean, isPic: Boolean){
        val fragment = PicPickerDialogFragment()
        fragment.isChange = isChange
        // Preview shows all pictures or all videos, depending on whether the tapped item is a
        // picture.
        fragment.onPreviewClicked = onPreviewClicked@{
            if (isPic){
                val pictures: List<MediaEntity> = getPictureList()
                val previewUrls = arrayListOf<String>()
                pictures.forEach {
                    // A non-blank local path is preferred, so items picked but not yet reloaded
                    // from the server still preview from disk.
                    previewUrls.add(
                        if (it.localPath.isBlank())
                            it.onlinePath
                        else
                            it.localPath
                    )
                }
                // Maps the adapter position to the index within the picture list; ListUtils.get
                // with a null default covers a position outside the data set.
                val indexOf = ListUtils.indexOf(getPictureList(), ListUtils.get(mAdapter.getDataSet(), pos, null))
                KRouterCore.builderFromString("preview/previews")
                    .withInt("current_position", indexOf)
                    .withBoolean("show_download", false)
                    .withBoolean("preview_gif_enable", false)
                    .withString("fragment_class_name", "ImagePreviewFragment")
                    .withStringArrayList(
                        "image_urls",
                        previewUrls
                    ).navigate(activity)
            }else{
                val videos: List<MediaEntity> = getVideoList()
                val previewUrls = arrayListOf<String>()
                videos.forEach {
                    previewUrls.add(
                        if (it.localPath.isBlank())
                            it.onlinePath
                        else
                            it.localPath
                    )
                }
                // Every video URL is wrapped in a MomentUrl inside a single MomentAttachment.
                val momentUrls: ArrayList<MomentUrl> = previewUrls.map {
                    MomentUrl().apply {
                        sUrl = it
                        iDirection = 2
                        iDuration = 0
                    }
                }.let { ArrayList(it) }
                val moment = MomentAttachment().apply {
                    iType = 1
                    sUrl = momentUrls
                    iDataType = 0
                }
                val momentInfo = MomentInfo().apply {
                    vMomentAttachment = arrayListOf(moment)
                }
                // The moment is handed to ImagesObservable before navigating, so the video preview
                // opens at position 0 with this data.
                ImagesObservable.setPreviewMoment(momentInfo)

                KRouterCore.builderFromString("preview/previews")
                    .withInt("current_position", 0)
                    .withBoolean("show_download", true)
                    .withBoolean("preview_gif_enable", false)
                    .withString("fragment_class_name", "VideoPreviewFragment")
                    .withStringArrayList("image_urls", previewUrls).navigate(activity)
            }
        }

        fragment.onDeleteClicked = onDeleteClicked@{
            if (!NetworkUtils.isNetworkAvailable()){
                ToastUtil.showToast("当前网络不可用，请检查网络设置")
                return@onDeleteClicked
            }
            // The "+" tile sits at adapter position 0, so the media index is one lower: for data
            // ["+", A, B], tapping B gives pos 2 and realIndex 1.
            val realIndex = if (ListUtils.contains(mAdapter.getDataSet(), addImageEntity)) {
                pos - 1
            } else {
                pos
            }
            // Posts the list without the deleted item first; the adapter changes only on success,
            // so a failed request leaves the grid as it was.
            PersonalMediaPublisher
                .postPersonalMediaCgi(getMediaList().filterIndexed { i, _ -> i != realIndex })
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({
                    // pos is removed before handleAddImageView may put "+" back at 0, so the index
                    // still points at the deleted item.
                    mAdapter.removeItem(pos)
                    handleAddImageView()
                },{
                    ToastUtil.showToast(it.message)
                    KLog.error(TAG, it)
                })
        }
        fragment.onChangeClicked = onChangeClicked@{
            if (!NetworkUtils.isNetworkAvailable()){
                ToastUtil.showToast("当前网络不可用，请检查网络设置")
                return@onChangeClicked
            }
            if (!isPic){
                val huyaMedia: IHuyaMedia = ServiceCenter2.getService(IHuyaMedia::class.java)
                // Replacing picks one item and encodes the adapter position into the request code;
                // onActivityResult applies it to the full data set, "+" tile included.
                huyaMedia.pickMedia(
                    this@PitayaPictureListFragment,
                    1,
                    MediaFileType.typeVideoPick(),
                    ServiceCenter2.getService(IDynamicConfigModule::class.java)
                        .getInt("pitaya_background_wall_video_second", 30),
                    changeRequestCode(pos)
                )
                return@onChangeClicked
            }
            val huyaMedia: IHuyaMedia = ServiceCenter2.getService(IHuyaMedia::class.java)
            huyaMedia.pickMedia(
                this@PitayaPictureListFragment,
                1,
                MediaFileType.typeImage(),
                changeRequestCode(pos)
            )
        }
        fragment.show(childFragmentManager, "picPickerDialogFragment")
    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A plain pick appends; a replace code carries the position to overwrite.
        val isPick = requestCode == PICK_IMAGE_REQUEST
        val isReplace = isReplaceCode(requestCode)
        try {
            // Results with no data or with unrelated request codes are ignored.
            if (data != null && (isPick || isReplace)) {
                // A mutable copy is edited and then set back on the adapter as a whole.
                val dataSet = mAdapter.getDataSet().toMutableList()
                // The picker returns its selection as a serializable ArrayList; a failed cast is
                // caught by the outer catch.
                val mediaEntities: ArrayList<MediaEntity> = data.getSerializableExtra("PHOENIX_RESULT") as ArrayList<MediaEntity>
                // An empty selection changes nothing and uploads nothing.
                if (mediaEntities.isEmpty()){
                    return
                }
                // Replace removes the entry at the decoded position and inserts the first picked
                // item in its place.
                if (isReplace){
                    val replaceIndex = getReplaceIndex(requestCode)
                    ListUtils.remove(dataSet, replaceIndex)
                    ListUtils.add(dataSet, replaceIndex,  mediaEntities.firstOrNull())
                }else if (isPick){
                    ListUtils.addAll(dataSet, mediaEntities, true)
                }
                // The grid is updated before the upload, so new items appear immediately.
                mAdapter.setDataSet(dataSet)
                handleAddImageView()

                // upload
                PersonalMediaPublisher.upload(mediaEntities)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext {  throwable: Throwable ->
                        if (throwable is UploadError){
                            // A partial upload still goes on to post the wall; only a failure with
                            // no uploaded items ends the chain here.
                            if (throwable.successList.isNullOrEmpty()){
                                Single.error(throwable)
                            }else{
                                // 部分上传成功时，仍用当前列表去更新背景墙
                                Single.just(getMediaList())
                            }
                        }else{
                            Single.error(throwable)
                        }
                    }.flatMap {
                        // getMediaList is read when the upload finishes, not when the result
                        // arrived, so edits made in between are included.
                        if (it.isNotEmpty()){
                            PersonalMediaPublisher.postPersonalMediaCgi(getMediaList())
                        } else{
                            Single.error(UploadError(-1, "上传图片失败"))
                        }
                    }.observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess {
                        KLog.info(TAG, "onUploadDone() !!")
                    }
                    .doOnError {
                        KLog.error(TAG, it)
                        // The toast text depends on the error type; unknown errors give an empty
                        // message.
                        val msg = when(it) {
                            is UploadError -> it.errMsg
                            is CallbackError -> it.exception
                            is WupError -> (it.mResponse as? PostMomentRsp)?.sMsg ?: it.message ?: ""
                            else -> ""
                        }
                        ToastUtil.showToast(msg)
                    }
                    .subscribe({
                        KLog.info("publish pic")
                    },{
                        KLog.error(TAG, it)
                    })
            }
        } catch (e: Exception) {
            // Catches only synchronous failures such as the cast; errors from the upload chain end
            // in its subscribe error handler instead.
            KLog.error(TAG, "onActivityResult:" + e.message)
        }
    }
}
