/*
 * Manages a folder list overlay for the media picker: it inflates a layout holding a RecyclerView
 * backed by PickerAlbumAdapter. It shows and hides the overlay by toggling the visibility of a
 * host container rather than the inflated view. For that reason setContainer must be called before
 * show or hide has any visible effect. show and hide act only on a real state change and notify
 * the visibility listener before updating isShowing, so repeated calls do nothing. Tapping the
 * overlay's root view hides it.
 */
package com.guoxiaoxing.phoenix.picker.ui.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.guoxiaoxing.phoenix.picker.adapter.PickerAlbumAdapter
import com.guoxiaoxing.phoenix.picker.model.MediaFolder

class FolderHelper(private val context: Context, private val mimeType: Int) {

    /**
     * Inflated with no parent; it is attached only when setContainer adds it to the container.
     */
    private val mView = LayoutInflater.from(context).inflate(app.picker.R.layout.window_folder, null)
    private var mAdapter: PickerAlbumAdapter? = null
    private var mAlbumRecyclerView: RecyclerView? = null
    private var mAlbumTitle: TextView? = null
    private var mContainer: ViewGroup? = null
    var isShowing: Boolean = false
    private var mOnVisibilityChangeListener: ((Boolean) -> Unit)? = null

    init {
        initView()
    }

    private fun initView() {
        mView.setOnClickListener {
            hide()
        }

        mAdapter = PickerAlbumAdapter(context)
        mAlbumRecyclerView = mView.findViewById<View>(app.picker.R.id.album_folder_rv) as RecyclerView
        mAlbumRecyclerView?.layoutManager = LinearLayoutManager(context)
        mAlbumRecyclerView?.adapter = mAdapter
    }

    fun setContainer(container: ViewGroup) {
        mContainer = container
        mContainer?.addView(mView)
    }

    fun setAlbumTitleView(textView: TextView) {
        mAlbumTitle = textView
    }

    fun setOnItemClickListener(onItemClickListener: PickerAlbumAdapter.OnItemClickListener) {
        mAdapter?.setOnItemClickListener(onItemClickListener)
    }

    fun setOnVisibilityChangeListener(listener: ((Boolean) -> Unit)?) {
        mOnVisibilityChangeListener = listener
    }

    fun bindFolder(folders: MutableList<MediaFolder>) {
        // The mime type is set before binding, so the adapter already has it when it handles the
        // new folders.
        mAdapter?.setMimeType(mimeType)
        mAdapter?.bindFolderData(folders)
    }

    fun show() {
        if (!isShowing) {
            mOnVisibilityChangeListener?.invoke(true)
            mContainer?.visibility = View.VISIBLE
            isShowing = true
        }
    }

    fun hide() {
        if (isShowing) {
            mOnVisibilityChangeListener?.invoke(false)
            mContainer?.visibility = View.GONE
            isShowing = false
        }
    }
}
