/*
 * Interface for filling the corner badges of a list card from a list of CornerMark records. The
 * three overloads take different targets: a getter that returns the HuyaBadge for a position, a
 * parameter object for each slot, or the views themselves. Each also takes a post-view label and a
 * video flag. The mark list and the slot targets are nullable, so callers may leave slots empty.
 */
package com.duowan.kiwi.list.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.CornerMark;
import com.duowan.kiwi.listline.params.CornerMarkParams;
import com.duowan.kiwi.listline.params.SimpleTextViewParams;
import com.duowan.kiwi.ui.widget.CornerMarkView;
import com.duowan.kiwi.ui.widget.SimpleTextView;
import com.dallevex.huyaui.widget.HuyaBadge;
import com.dallevex.huyaui.widget.HuyaListCard;

import java.util.List;

public interface IBaseCornerMarkHelper {

    interface CornerViewGetter {
        HuyaBadge getCornerView(HuyaListCard.BadgePosition position);
    }

    void setCorners(@Nullable List<CornerMark> cornerMarks, @NonNull CornerViewGetter getter, @Nullable SimpleTextView postViewLabel, boolean isVideo);

    void setCorners(@Nullable List<CornerMark> cornerMarks, @Nullable CornerMarkParams topLeft, @Nullable CornerMarkParams topLeftSecond, @Nullable CornerMarkParams topRightFirst, @Nullable CornerMarkParams topRightSecond, @Nullable SimpleTextViewParams postViewLabel, boolean isVideo);

    void setCorners(@Nullable List<CornerMark> cornerMarks, @Nullable CornerMarkView topLeft, @Nullable CornerMarkView topLeftSecond, @Nullable CornerMarkView topRightFirst, @Nullable CornerMarkView topRightSecond, @Nullable CornerMarkView bottomLeftSecond, @Nullable SimpleTextView postViewLabel, boolean isVideo);
}
