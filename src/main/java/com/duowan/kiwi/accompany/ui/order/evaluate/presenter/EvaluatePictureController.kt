/*
 * Manages the picture list of an order evaluation: a MultiTypeAdapter holds up to MaxSize
 * MediaEntity pictures, followed by a single AddPicture tile while there is room. Adding, changing
 * and deleting pictures goes through the IHuyaMedia picker or the PicPickerDialogFragment. Picker
 * results come back through onActivityResult, which must be forwarded by the host. Every new list
 * passes through notifyItemChange, which rebuilds the adapter items and uploads the whole list
 * with mediaPublisher. Each bound picture cell watches its entity's upload result and progress
 * streams to show a progress mask or a failure label.
 */
package com.duowan.kiwi.accompany.ui.order.evaluate.presenter

import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.core.CommonParams
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.core.MediaFileType
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.upload.api.FileUploadHelper
import com.duowan.kiwi.huyamedia.api.protocol.IHuyaMedia
import com.duowan.kiwi.huyamedia.api.protocol.MediaPublisher
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.RatioImageView
import com.duowan.kiwi.userinfo.widget.PicPickerDialogFragment
import com.guoxiaoxing.phoenix.core.model.MediaEntity
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.mtp.utils.NetworkUtils
import com.noober.background.view.BLTextView
import com.noober.background.view.BLView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.Collections
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class EvaluatePictureController(private val context: FragmentActivity) {
    /**
     * Holds the pictures in display order; notifyItemChange only ever appends the AddPicture tile
     * at the end, and dragging cannot move it, so a picture's adapter position equals its index in
     * getPictureList.
     */
    val pictureAdapter = MultiTypeAdapter()

    /**
     * Allows dragging in all four directions; the swipe flags are 0, so swiping is turned off.
     */
    class PictureTouchCallback(val adapter: MultiTypeAdapter) : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.LEFT.or(ItemTouchHelper.UP).or(ItemTouchHelper.RIGHT).or(ItemTouchHelper.DOWN), 0) {

        // ListUtils.get is given -1 as its fallback, and -1 is not AddPicture, so an unknown
        // position keeps the default drag directions.
        override fun getDragDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // 不可拖动+号
            return if (ListUtils.get(adapter.items, viewHolder.adapterPosition, -1) is AddPicture) 0
            else super.getDragDirs(recyclerView, viewHolder)
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {

            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition

            // Refusing moves from or onto the tile keeps it last, which the index logic in
            // onClickPicture relies on.
            if (ListUtils.get(adapter.items, fromPosition, -1) is AddPicture ||
                ListUtils.get(adapter.items, toPosition, -1) is AddPicture) {
                return false
            } else {
                // Swaps inside the adapter's own list, so getPictureList, preview and the next
                // upload all follow the dragged order.
                Collections.swap(adapter.items, fromPosition, toPosition)
                adapter.notifyItemMoved(fromPosition, toPosition)
                return true
            }
        }

        // Left empty because the callback enables no swipe directions.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }
    }

    /**
     * Dragging only takes effect once this helper is attached to the RecyclerView that shows
     * pictureAdapter.
     */
    val pictureTouchHelper = ItemTouchHelper(PictureTouchCallback(pictureAdapter))

    /**
     * Starts with only the add tile. notifyItemChange must not run here, because mediaPublisher is
     * declared later and is still unset while init runs.
     */
    init {
        pictureAdapter.register(MediaEntity::class.java, EvaluatePictureViewBinder(::onClickPicture))
        pictureAdapter.register(AddPicture::class.java, EvaluateAddPictureViewBinder(::pickImage))
        pictureAdapter.setItems(listOf(AddPicture))
    }

    /**
     * Single path for applying a new picture list: it rebuilds the items and then uploads every
     * picture in the new list, not just the changed ones.
     */
    private fun notifyItemChange(pictureList: List<MediaEntity>) {
        // For example, 3 pictures become 4 items with the tile last, and 4 pictures get no tile,
        // so no further pick is offered.
        val resultList = if (pictureList.size < MaxSize)  pictureList + AddPicture else pictureList

        pictureAdapter.setItems(resultList)
        pictureAdapter.notifyDataSetChanged()

        // 上传
        mediaPublisher.upload(getPictureList()).observeOn(AndroidSchedulers.mainThread()).subscribe ({ t1, t2 ->
        })
    }

    /**
     * p is the adapter position of the tapped cell. isUploadFail makes the dialog offer a change
     * option for a picture whose upload failed.
     */
    private fun onClickPicture(v: View, p: Int, isUploadFail: Boolean) {
        PicPickerDialogFragment().apply {
            isChange = isUploadFail
            onPreviewClicked = {
                val list = ArrayList<String>()
                getPictureList().forEach {
                    // Prefers the local file and falls back to the online path, matching the order
                    // used when binding.
                    list.add(if (it.localPath.isNotBlank()) it.localPath else it.onlinePath)
                }

                val position = ListUtils.indexOf(getPictureList(), ListUtils.get(pictureAdapter.items, p, -1))
                ServiceCenter2.getService(IHuyaMedia::class.java).previewImageDialog(this@EvaluatePictureController.context, position, false, false, list)
            }

            // Picks exactly one file and encodes the tapped picture's index into the request code,
            // so onActivityResult knows which slot to replace.
            onChangeClicked = onChangeClicked@{
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtil.showToastResId(R.string.no_wifi_tip)
                    return@onChangeClicked
                }

                val originIndex = ListUtils.indexOf(getPictureList(), ListUtils.get(pictureAdapter.items, p, -1))
                ServiceCenter2.getService(IHuyaMedia::class.java)
                    .pickMedia(
                        this@EvaluatePictureController.context,
                        1,
                        MediaFileType.getAllTypes(),
                        replaceCode(originIndex)
                    )
            }

            // Filtering by p works because p equals the picture index while the tile stays last.
            onDeleteClicked = {
                notifyItemChange(getPictureList().filterIndexed { index, _ -> index != p })
            }
        }.apply {
            // If show throws IllegalStateException, the exception is caught and no dialog appears.
            try {
                show(this@EvaluatePictureController.context.supportFragmentManager, "PicPickerDialogFragment")
            } catch (e: IllegalStateException) {
            }
        }


    }

    private fun pickImage(v: View) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(R.string.no_wifi_tip)
            return
        }

        // Requests only the free slots: with 1 picture the picker allows 3, and the tile only
        // exists while fewer than 4 are present.
        ServiceCenter2.getService(IHuyaMedia::class.java)
            .pickMedia(context, 4 - getPictureList().size, MediaFileType.getAllTypes(), PICK_IMAGE_REQUEST)
    }

    /**
     * Drops the AddPicture tile and keeps the current display order.
     */
    fun getPictureList(): List<MediaEntity> {
        return pictureAdapter.items.filterIsInstance<MediaEntity>()
    }

    /**
     * Decides only by requestCode and by whether the PHOENIX_RESULT extra holds entities. Null
     * data, a failed cast or an empty result leaves pictureList null, so nothing changes and no
     * upload starts.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var pictureList: List<MediaEntity>? = null
        if (requestCode == PICK_IMAGE_REQUEST) {
            val result = data?.getSerializableExtra("PHOENIX_RESULT") as? ArrayList<MediaEntity>
            if (!result.isNullOrEmpty()) {
                // New picks are appended after the existing pictures.
                pictureList = getPictureList() + result
            }
        } else {
            // A code such as 11522 passes this check and yields index 2. A plain
            // PICK_IMAGE_REQUEST was already handled above.
            if (isReplaceCode(requestCode)) {
                val originIndex = getReplaceIndex(requestCode)

                val result = data?.getSerializableExtra("PHOENIX_RESULT") as? ArrayList<MediaEntity>
                val replacing = result?.firstOrNull()
                if (replacing != null) {
                    // Remove then add at the same index keeps the other pictures in place; the
                    // ListUtils calls are used so an out-of-range index cannot throw.
                    pictureList = getPictureList().toMutableList().apply {
                        ListUtils.remove(this, originIndex)
                        ListUtils.add(this, originIndex, replacing) }
                }
            }
        }

        // Only a changed list re-renders and re-uploads.
        pictureList?.let {
            notifyItemChange(it)
        }
    }

    /**
     * The publisher reads the uid, the upload URI and the login state through this getter each
     * time it asks, so they reflect the current login.
     */
    private val mediaPublisher = MediaPublisher(object : FileUploadHelper.UploadInfoGetter {
        override fun getUid(): Long {
            return ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
        }

        override fun getUploadUri(isNeedCompress: Boolean): Uri {
            val tokenInfo = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.getToken(CommonParams.getServerPort())
            // Picks the test or the production host from ArkValue.isTestEnv. It then appends the
            // token, token type, uid and a 1/0 compress flag.
            val uri = (if (ArkValue.isTestEnv()) Uri.parse("https://upload-test.example/api/index.php?m=FileUploadApi&do=uploadDynamicFile")
            else Uri.parse("https://upload.example/api/index.php?m=FileUploadApi&do=uploadDynamicFile"))
                .buildUpon()
                .appendQueryParameter("token", tokenInfo.token)
                .appendQueryParameter("tokenType", tokenInfo.tokenType.toString())
                .appendQueryParameter("uid", tokenInfo.uid.toString())
                .appendQueryParameter("isNeedCompress", if (isNeedCompress) "1" else "0")
                .build()

            return uri
        }

        override fun isLogin(): Boolean {
            return ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLogin
        }
    })

    class EvaluatePictureViewBinder(
        val onClick: (View, Int, Boolean) -> Unit) : ItemViewBinder<MediaEntity, EvaluatePictureViewBinder.VH>() {
        // Cell views are looked up once, when the holder is created.
        class VH(
            v: View,
            val img : ImageView = v.findViewById<RatioImageView>(R.id.ratio_image),
            val failMsg : TextView = v.findViewById<BLTextView>(R.id.uploading_failed_mask),
            val uploadMask : View = v.findViewById<BLView>(R.id.upload_mask),
            val progress : TextView = v.findViewById<KiwiText>(R.id.progress)
        ) : RecyclerView.ViewHolder(v) {

            /**
             * Holds the current item's upload subscriptions, so they can be dropped when the
             * holder is reused.
             */
            var disposable : Disposable? = null
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH = VH(inflater.inflate(R.layout.view_evaluate_image, parent, false))
        override fun onViewRecycled(holder: VH) {
            super.onViewRecycled(holder)
            // Stops upload updates from reaching a holder that no longer shows this item.
            holder.disposable?.dispose()
        }

        override fun onBindViewHolder(holder: VH, item: MediaEntity) {

            // A local file is shown through a file URI; otherwise the online thumbnail is used.
            val imgUri : String = if (item.localPath.isNotBlank()) "${Uri.fromFile(File(item.localPath))}" else item.onlineThumbnailPath

            val config = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
                setScaleType(IImageLoaderStrategy.ScaleType.CENTER_CROP)
                // The 8 dp radius is converted to pixels, so at density 3 it becomes 24 px.
                setCornerRadius(8 * Resources.getSystem().displayMetrics.density)
            }.build()

            ImageLoader.getInstance().loaderImage(holder.itemView, imgUri, config, object : IImageLoaderStrategy.BitmapLoadListener {
                override fun onLoadingComplete(bp: Bitmap?) {
                    bp?.let { holder.img.setImageBitmap(it) }
                }

                override fun onLoadingFail(reason: String?) {
                    KLog.error("EvaluatePictureViewBinder", "onLoadingFail: $reason")
                }
            })

            // Resets the failure label left over from a previous item; the result stream shows it
            // again if needed.
            holder.failMsg.visibility = View.GONE

            holder.itemView.onSingleClick {
                // Reports a failure only when the current result value is false; a null value
                // counts as not failed.
                onClick(it, holder.adapterPosition, item.uploadResultCallback.value?.not() == true)
            }

            // Dispose before resubscribing, so the previous item bound to this holder cannot
            // update these views.
            holder.disposable?.dispose()
            holder.disposable = CompositeDisposable().apply {
                // Result false shows the failure label, and true hides it. Either result hides the
                // mask and the progress text.
                add(item.uploadResultCallback.observeOn(AndroidSchedulers.mainThread()).subscribe { t1 ->
                    (!t1).so { holder.failMsg.apply { visibility = View.VISIBLE } } ?: run { holder.failMsg.visibility = View.GONE }
                    holder.uploadMask.visibility = View.GONE
                    holder.progress.visibility = View.GONE
                })

                add(item.uploadProgressCallback.observeOn(AndroidSchedulers.mainThread()).subscribe { t1 ->
                    val height = (t1 / 100f) * holder.img.measuredHeight
                    holder.uploadMask.layoutParams = holder.uploadMask.layoutParams.apply { this.height = height.toInt() }
                    (t1 < 100 && holder.failMsg.visibility == View.GONE).so { holder.uploadMask.apply { visibility = View.VISIBLE } }
                        ?: run { holder.uploadMask.visibility = View.GONE }

                    // The mask and the text show only while progress is under 100 and no failure
                    // is shown.
                    holder.progress.text = "上传中\n${t1}%"
                    (t1 < 100 && holder.failMsg.visibility == View.GONE).so { holder.progress.apply { visibility = View.VISIBLE } }
                        ?: run { holder.progress.visibility = View.GONE }
                })
            }
        }
    }

    /**
     * Single marker object for the add tile, so at most one exists and type checks identify it.
     */
    object AddPicture

    class EvaluateAddPictureViewBinder(val onClick: (View) -> Unit) : ItemViewBinder<AddPicture, EvaluateAddPictureViewBinder.VH>() {
        class VH(v: View) : RecyclerView.ViewHolder(v)

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH = VH(inflater.inflate(R.layout.view_evaluate_add_image, parent, false))

        override fun onBindViewHolder(holder: VH, data: AddPicture) {
            /**
             * Tapping the tile calls pickImage.
             */
            holder.itemView.onSingleClick(onClick)
        }
    }

    companion object {
        /**
         * Plain pick code; replacement codes carry this value in the bits above the low 8.
         */
        const val PICK_IMAGE_REQUEST = 45
        const val MaxSize = 4

        /**
         * Index 2 gives 45 shl 8 + 2 = 11520 + 2 = 11522. Indexes stay below 256 because there are
         * at most MaxSize pictures.
         */
        private fun replaceCode(index: Int): Int {
            return PICK_IMAGE_REQUEST.shl(8) + index
        }

        /**
         * Clearing the bits of 11520 from 11522 leaves 2.
         */
        private fun getReplaceIndex(replaceCode: Int): Int {
            // 清除请求码所在的高位即可得到 原始index
            return replaceCode.and(PICK_IMAGE_REQUEST.shl(8).inv())

        }

        /**
         * 11522 shr 8 is 45, so the check passes, while the plain code 45 shifts to 0 and fails.
         */
        private fun isReplaceCode(replaceCode: Int): Boolean {
            // 后8位（原始index）右 移8位操作后，等于 pick_iamge_code
            return replaceCode.shr(8) == PICK_IMAGE_REQUEST
        }
    }
}
