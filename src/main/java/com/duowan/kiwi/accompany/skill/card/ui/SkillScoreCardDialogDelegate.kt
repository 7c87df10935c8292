/*
 * Fills the score-card dialog. It inflates the layout, shows a loading state and asks a
 * SkillScoreCardPresenter for the cards. It then shows them in a snapping RecyclerView, or shows a
 * network-error state. The send button sends whichever card is snapped into view and then calls
 * the dismiss callback. The apply button and the apply item go to the presenter's apply flow, and
 * other cards open an image preview. Every subscription goes into one CompositeDisposable that
 * onDestroyView clears, so onViewCreated belongs between onCreateView and onDestroyView.
 */
package com.duowan.kiwi.accompany.skill.card.ui

import android.app.Activity
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.ACSkillLicenceItem
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.accompany.api.skill.card.presenter.SkillScoreCardPresenter
import com.duowan.kiwi.huyamedia.api.protocol.IHuyaMedia
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.mvp.status.loading
import com.dallevex.pitaya.mvp.status.netError
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import com.noober.background.view.BLTextView
import me.drakeet.multitype.MultiTypeAdapter

class SkillScoreCardDialogDelegate {

    private val adapter = MultiTypeAdapter()
    /**
     * clear disposes the held subscriptions but leaves the container usable, so a recreated view
     * can add new ones.
     */
    private val lifecycle = CompositeDisposable()

    fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): View? {
        return inflater.inflate(R.layout.fragment_accompany_skill_licence_legacy, container, false)
    }

    fun onDestroyView() {
        lifecycle.clear()
    }

    fun onViewCreated(view: View, arguments: Bundle?, dismiss: () -> Unit) {

        // With no arguments or no binder under that key, a fresh presenter is used.
        val presenter = arguments?.getBinder("skill_licence_presenter") as SkillScoreCardPresenter? ?: SkillScoreCardPresenter()

        // The click lambda captures this presenter, so card clicks and buttons share one instance.
        adapter.register(
                ACSkillLicenceItem::class.java,
                SkillScoreItemViewBinder({ clickView, item ->
                    onClickCard(clickView, item, presenter)
                })
        )

        view.findViewById<RecyclerView>(R.id.score_skill_card).adapter = adapter
        // The snap helper settles one card at a time, and the decoration pads the ends so the
        // first and last cards can settle too.
        view.findViewById<RecyclerView>(R.id.score_skill_card).addItemDecoration(CenterGravityDecoration(adapter))
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(view.findViewById(R.id.score_skill_card))

        val defaultStatus = PageStatusTransformer.newInstance(view.findViewById<RecyclerView>(R.id.score_skill_card)) {
            content()
            netError()
            loading()
        }

        // The keys passed to transform select among the three states registered just above.
        defaultStatus.transform("internal_status_loading")

        // Any null result, whatever the throwable, ends in the network-error state.
        lifecycle.add(presenter.getScoreCardList().subscribe { result, throwable ->
            if (result != null) {
                defaultStatus.transform("internal_status_content_view")

                adapter.items = result.skillLicenceCard
                adapter.notifyDataSetChanged()

                val sendButton = view.findViewById<BLTextView>(R.id.score_send)
                result.noSkillLicence.so {
                    // INVISIBLE keeps the send button's space in the layout, while the apply
                    // button below uses GONE and frees it.
                    sendButton.visibility = View.INVISIBLE
                    sendButton
                } ?: run {
                    sendButton.visibility = View.VISIBLE
                }

                val applyButton = view.findViewById<BLTextView>(R.id.apply_for_card)
                result.noSkillLicence.so {
                    applyButton.visibility = View.GONE
                    applyButton
                } ?: run {
                    applyButton.visibility = View.VISIBLE
                }

                // The listener is set only after a result arrives, so tapping send earlier does
                // nothing.
                view.findViewById<BLTextView>(R.id.score_send).onSingleClick {
                    // There is no snapped view when the list has no children, and then the tap is
                    // ignored.
                    val centerView = pagerSnapHelper.findSnapView(view.findViewById<RecyclerView>(R.id.score_skill_card).layoutManager)
                            ?: return@onSingleClick
                    val pos = view.findViewById<RecyclerView>(R.id.score_skill_card).getChildAdapterPosition(centerView)

                    // getOrNull absorbs NO_POSITION (-1) and stale positions. If the child at
                    // adapter position 2 is snapped, the third card is sent.
                    result.skillLicenceCard.getOrNull(pos) ?.let { item ->
                        lifecycle.add(
                                presenter.sendCard(item).subscribe({
                                    // The dialog closes on success and also on failure, after
                                    // toasting the error message.
                                    dismiss()
                                }, { error ->
                                    ToastUtil.showToast(error.message)
                                    dismiss()
                                })
                        )
                    }
                }
            } else {
                defaultStatus.transform("internal_status_network_error")
            }
        })

        view.findViewById<BLTextView>(R.id.apply_for_card).onSingleClick { view ->
            presenter.toApplySkillLicence(view.context)
        }
    }

    /**
     * Tapping the apply sentinel starts the apply flow. Any other card previews its HD licence
     * image.
     */
    private fun onClickCard(view: View, item: ACSkillLicenceItem, presenter: SkillScoreCardPresenter) {
        if (item == SkillScoreCardPresenter.APPLY_SKILL_LICENCE) {
            presenter.toApplySkillLicence(view.context)
        } else {
            // The list holds at most one image and stays empty when sHDLicense is null.
            val imgs = arrayListOf<String>()
            item.sHDLicense ?.let {
                ListUtils.add(imgs, it)
            }

            val activity = BaseApp.gStack.topContext
            // The preview opens only when the top of the stack is an Activity; otherwise the tap
            // does nothing.
            if (activity is Activity) {
                ServiceCenter2.getService(IHuyaMedia::class.java)
                        .previewImageDialog(activity, 0, false, false, imgs)
            }
        }
    }

    // Pads the first and last cards so that they can be snapped to the center of the list.
    class CenterGravityDecoration(val adapter: RecyclerView.Adapter<*>) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val pos = parent.getChildAdapterPosition(view)

            if (pos == 0 || pos == adapter.itemCount - 1) {
                // Centres a card at the list's edge. With a 1080px list and an 800px card, each
                // edge card gets 140px.
                val offset = ((parent.measuredWidth - view.measuredWidth) / 2).toInt()
                // A lone card gets the offset on both sides. The last of several gets a 10dp left
                // gap plus the right offset.
                outRect.set(if (pos == 0) offset else (10 * Resources.getSystem().displayMetrics.density).toInt(), 0, if (pos == adapter.itemCount - 1) offset else 0, 0)
            } else {
                // Middle cards get only a 10dp left gap, using the system display density.
                outRect.set((10 * Resources.getSystem().displayMetrics.density).toInt(), 0, 0, 0)
            }
        }
    }
}
