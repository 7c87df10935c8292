/*
 * A color-barrage bar whose color choices are locked by the viewer's fan level rather than by pink
 * positions. It plugs in a MatchBarragePresenter in place of the parent's presenter. While
 * attached to a window it listens to two services: selected-color changes set an override color
 * and refresh the view, and current-level changes flow through updateUserLevel into the presenter.
 * onDetachedFromWindow unbinds both listeners, so callbacks arrive only between attach and detach.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.matchbarrage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.badge.IMatchBadgeModule;
import com.duowan.kiwi.inputbar.api.IInputBarModule;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarrage.ColorBarrageBar;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarrage.widget.BarrageColorChooseView;

import app.core.ChatBarStyle;
import app.core.ColorBarragePresenter;
import app.core.MatchBarragePresenter;
import app.core.MatchMessageStyleBarUtil;
import app.core.ServiceCenter2;

public class MatchBarrageBar extends ColorBarrageBar{
    public static final String TAG = "MatchBarrageBar";
    /**
     * Level value at which updateUserLevel resets the stored match style level before passing the
     * level on.
     */
    public static final int FANS_BADGE_LEVEL_ZERO = 0;
    public MatchBarrageBar(Context context) {
        super(context);
    }

    public MatchBarrageBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchBarrageBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getFansBadgeEditTextColor(final int usedColor,final boolean mIsFull,final boolean isPortrait) {
        return this.mColorBarragePresenter.getFansBadgeEditTextColor(usedColor,mIsFull,isPortrait);
    }

    @Override
    public boolean isLockedPinkPosition(int position) {
        // No position is pink-locked here; locking in this bar comes only from the level
        // comparison in onBindItem.
        return false;
    }

    @Override
    @NonNull
    public ColorBarragePresenter initBarragePresenter() {
        // Hands back the match-specific presenter instead of the parent's default one.
        return new MatchBarragePresenter(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both bindings are keyed on this view and are released with the same key in
        // onDetachedFromWindow.
        ServiceCenter2.getService(IInputBarModule.class).bindBarrageColor(this, new ViewBinder<MatchBarrageBar, Integer>() {
            @Override
            public boolean bindView(MatchBarrageBar viewHolder, Integer selectColor) {
                // A default-color selection leaves any earlier override in place; only a
                // non-default color replaces it, and the view refreshes in either case.
                boolean isDefaultColor = selectColor == ChatBarStyle.DEFAULT_COLOR;
                if ((!isDefaultColor)) {
                    MatchMessageStyleBarUtil.setOverrideColor(selectColor);
                }
                refreshViewIfVisible();
                return false;
            }
        });
        ServiceCenter2.getService(IMatchBadgeModule.class).bindCurrentLevel(this, new ViewBinder<MatchBarrageBar, Integer>() {
            @Override
            public boolean bindView(MatchBarrageBar viewHolder, Integer fansLevel) {
                updateUserLevel(fansLevel);
                return false;
            }
        });
    }

    @Override
    public void onBindItem(BarrageColorChooseView holder, int colorPostion, int index, boolean selected) {
        // An item is locked when its index is above the current level, e.g. level 2 leaves indexes
        // 0 to 2 open and locks index 3.
        boolean isLocked =
                mColorBarragePresenter.getUserLevelCurrent() < index;
        holder.setViewStyleByPosition(colorPostion, index,
                mColorBarragePresenter.getColorByPosition(colorPostion, false), isLocked, false);
        if (selected) {
            holder.setItemSelected();
        } else {
            holder.setItemUnselected();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ServiceCenter2.getService(IInputBarModule.class).unbindBarrageColor(this);
        ServiceCenter2.getService(IMatchBadgeModule.class).unbindCurrentLevel(this);
    }


    @Override
    public void updateUserLevel(Integer fansLevel) {
        KLog.info(TAG, "fansLevel : " + fansLevel);
        // fansLevel is unboxed for this comparison, so a null level throws here; level 0 clears
        // the stored level first, then the presenter is told.
        if (FANS_BADGE_LEVEL_ZERO == fansLevel) {
            MatchMessageStyleBarUtil.resetLevel();
        }
        mColorBarragePresenter.userLevelChanged(fansLevel);
    }

}
