/*
 * Lazily inflates the optional parts of a list card from the view stubs in its binding: up to six
 * corner and edge badges, and a bottom info container holding a text view and the bottom badge.
 * Each getter inflates its stub on the first call and caches the result in a SparseArray or field,
 * keyed by BadgePosition ordinal for badges, so later calls return the same view. Badge configs
 * and the bottom text color can be stored ahead and are applied when the view is first inflated.
 * Hiding calls touch only views already inflated, while showing calls inflate as needed and show
 * the bottom container first.
 */
package com.dallevex.huyaui.widget

import android.util.Size
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevex.huyaui.R
import com.dallevex.huyaui.databinding.LayoutHuyauiListCardBinding

class HuyaListCardHelper(@JvmField val binding: LayoutHuyauiListCardBinding) {

    @JvmField
    var bottomContainer: ConstraintLayout? = null

    @JvmField
    var bottomInfoText: HuyaText? = null

    /**
     * Zero means no color chosen; getInfoBottomText applies a nonzero value once the text view is
     * inflated.
     */
    @JvmField
    var bottomTextColor: Int = 0

    @JvmField
    val badgeListViewStub = SparseArray<ViewStub>(BADGE_COUNT)
    @JvmField
    val badgeListView = SparseArray<HuyaBadge>(BADGE_COUNT)
    /**
     * Read only when a badge is first inflated in getBadgeView, so a config set after the badge
     * exists has no effect on it.
     */
    @JvmField
    val badgeListConfig = SparseArray<HuyaListCard.BadgeViewConfig>(BADGE_COUNT)

    init {
        badgeListViewStub.put(HuyaListCard.BadgePosition.TOP_LEFT.ordinal, binding.cardStub5)
        badgeListViewStub.put(HuyaListCard.BadgePosition.TOP_RIGHT.ordinal, binding.cardStub6)
        badgeListViewStub.put(HuyaListCard.BadgePosition.BOTTOM_LEFT.ordinal, binding.cardStub3)
        badgeListViewStub.put(HuyaListCard.BadgePosition.BOTTOM_RIGHT.ordinal, binding.cardStub4)
        badgeListViewStub.put(HuyaListCard.BadgePosition.ABOVE_BOTTOM_LEFT.ordinal, binding.cardStub2)
        badgeListViewStub.put(HuyaListCard.BadgePosition.BOTTOM.ordinal, binding.cardStub7)
    }

    fun badgeVisible(position: HuyaListCard.BadgePosition): Boolean {
        return badgeListView[position.ordinal]?.visibility == View.VISIBLE
    }

    fun configBadge(position: HuyaListCard.BadgePosition, viewConfig: HuyaListCard.BadgeViewConfig) {
        badgeListConfig.put(position.ordinal, viewConfig)
    }

    fun getBadgeView(position: HuyaListCard.BadgePosition): HuyaBadge {
        var view = badgeListView[position.ordinal]
        if (view == null) {
            // The bottom badge lives inside the bottom info container rather than in its own stub
            view = if (position == HuyaListCard.BadgePosition.BOTTOM) {
                getInfoBottomContainer().findViewById<ViewStub>(R.id.stub_info_text_bottom).inflate() as HuyaBadge
            } else {
                badgeListViewStub[position.ordinal].inflate() as HuyaBadge
            }
            badgeListView.put(position.ordinal, view)
            // A zero component of the pair is skipped: a textSize of (12, 0) sets the text size to
            // 12 and leaves the line height untouched.
            badgeListConfig[position.ordinal]?.let {
                it.iconSize?.apply { view.setIconSize(width, height) }
                it.textSize?.apply {
                    if (first != 0) {
                        view.setTextSize(first)
                    }
                    if (second != 0){
                        view.textLineHeight = second
                    }
                }
            }
        }
        return view
    }

    fun getInfoBottomContainer(): ConstraintLayout {
        // cardStub7 can be inflated only once, so the cached container must be reused on every
        // later call.
        return bottomContainer ?: (binding.cardStub7.inflate() as ConstraintLayout).apply {
            bottomContainer = this
        }
    }

    fun getInfoBottomText(): HuyaText {
        return bottomInfoText ?: (getInfoBottomContainer().findViewById<ViewStub>(R.id.stub_info_text).inflate() as HuyaText).apply {
            bottomInfoText = this
            if (bottomTextColor != 0) {
                setInfoBottomTextColor(bottomTextColor)
            }
        }
    }

    fun setBadgeVisible(position: HuyaListCard.BadgePosition, visible: Boolean) {
        if (visible) {
            // The bottom badge sits inside the bottom container, which would otherwise stay hidden
            // even with the badge visible.
            if (position == HuyaListCard.BadgePosition.BOTTOM) {
                setInfoBottomContainerVisible(true)
            }
            getBadgeView(position).visibility = View.VISIBLE
        } else {
            // Hiding never inflates, so a badge that was never shown stays an uninflated stub.
            badgeListView[position.ordinal]?.visibility = View.GONE
        }
    }

    fun setInfoBottomContainerVisible(visible: Boolean) {
        if (visible) {
            getInfoBottomContainer().visibility = View.VISIBLE
        } else {
            bottomContainer?.visibility = View.GONE
        }
    }

    fun setInfoBottomTextColor(color: Int) {
        bottomTextColor = color
        bottomInfoText?.setTextColor(color)
    }

    /**
     * Returns false both when the text is hidden and when it has never been inflated.
     */
    fun getInfoBottomTextVisible(): Boolean {
        return bottomInfoText?.visibility == View.VISIBLE
    }

    fun setInfoBottomTextVisible(visible: Boolean) {
        if (visible) {
            setInfoBottomContainerVisible(true)
            getInfoBottomText().visibility = View.VISIBLE
        } else {
            bottomInfoText?.visibility = View.GONE
        }
    }

    companion object {
        const val BADGE_COUNT = 6
    }

}
