/*
 * Bundles a recommendation item with the container and text view that display it, plus optional
 * reference info. Every constructor funnels into the five-argument one, which stores container,
 * item and view, and the two RefInfo overloads set refInfo afterwards. A static helper decides
 * whether an item counts as an ad.
 */
package app.core;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.HUYA.LiveListAdInfo;
import com.duowan.HUYA.UserRecItem;
import com.duowan.ark.util.ref.data.RefInfo;
import com.dallevex.mtp.utils.FP;

public class UserRecViewHolder {

    public ViewGroup container;
    public UserRecItem item;
    public TextView view;
    public RefInfo refInfo;

    /**
     * Leaves container, item, view and refInfo all null.
     */
    public UserRecViewHolder(int column, boolean isFullSpan) {
        this(null, null, column, null, isFullSpan);
    }

    public UserRecViewHolder(ViewGroup container, UserRecItem item, int column, TextView view, boolean isFullSpan) {
        this.container = container;
        this.item = item;
        this.view = view;
    }

    public UserRecViewHolder(ViewGroup container, UserRecItem item, int column) {
        this(container, item, column, null, false);
    }

    /**
     * Delegates first, so refInfo is set after the other fields.
     */
    public UserRecViewHolder(ViewGroup container, UserRecItem item, int column, RefInfo refInfo, TextView view) {
        this(container, item, column, view, false);
        this.refInfo = refInfo;
    }

    public UserRecViewHolder(ViewGroup container, UserRecItem item, int column, RefInfo refInfo) {
        this(container, item, column, null, false);
        this.refInfo = refInfo;
    }


    @Nullable
    public UserRecItem getUserRecItem() {
        return item;
    }


    /**
     * 是否是广告推荐类型
     * @param aUserRecItem 单个推荐项
     * @return true : 是广告推荐类型
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static boolean isAdTypeByUserRectItem(UserRecItem aUserRecItem) {
        // An item is an ad only when iViewType is 12, tMCard is present, vAdCard is non-empty and
        // the first ad entry has a non-empty title; a null anywhere along that chain yields false.
        boolean isAdType = false;
        if (aUserRecItem != null && aUserRecItem.iViewType == 12 && aUserRecItem.tMCard != null) {
            if (!FP.empty(aUserRecItem.tMCard.vAdCard)) {
                // Reads index 0 with a null fallback, so a null first entry leaves the result
                // false.
                LiveListAdInfo adItem = ListUtils.get(aUserRecItem.tMCard.vAdCard, 0, null);
                if (adItem != null) {
                    isAdType = !FP.empty(adItem.sTitle);
                }
            }
        }
        return isAdType;
    }
}
