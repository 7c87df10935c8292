/*
 * Binds a three-tab filter bar with tabs numbered 0 (skill list), 1 (sort) and 2 (other). Its
 * state lives in an IFilterPopupParams: the open tab, where -1 means none is open, the current
 * skill and skill list, and the master sorter. bindViewHolderInner installs click listeners,
 * restores the highlight from the stored tab, and sets the skill tab's visibility and text and the
 * sort tab's text. A click goes to handleTabClicked, which toggles the tab, updates the stored
 * page and reports the change through the line event. A tab counts as open when its TextView is
 * activated.
 */
package com.duowan.kiwi.accompany.ui.components;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.duowan.HUYA.AccompanySkillProfile;
import com.duowan.HUYA.MasterSorter;
import com.duowan.kiwi.accompany.api.entity.IFilterPopupParams;
import com.duowan.kiwi.accompany.api.listline.MasterFilterEvent;
import com.duowan.kiwi.accompany.ui.popups.FilterPopupParams;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.mtp.utils.FP;

import java.util.List;

@ViewComponent(299)
public class MasterFilterComponent extends BaseListLineComponent<MasterFilterComponent.FilterViewHolder, MasterFilterComponent.ViewObject, MasterFilterEvent> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_master_filter;

    public MasterFilterComponent(@NonNull LineItem<ViewObject, MasterFilterEvent> item, int componentPosition) {
        super(item, componentPosition);
    }

    /**
     * The activated flag is read before inactivatedAllTab clears it. With sort open (page 1), a
     * second click on sort sets the page to -1 and sends onTabClicked(v, 1, false); a click on
     * other while sort is open sets the page to 2 and sends true.
     */
    private void handleTabClicked(View v, @NonNull FilterViewHolder vh, int currentTab, IFilterPopupParams popupParams, boolean isInPopup) {
        boolean isActivated = v.isActivated();
        inactivatedAllTab(vh);
        if (isActivated) {
            popupParams.setCurrentPage(-1);
            if (getLineEvent() != null) {
                getLineEvent().onTabClicked(v, currentTab, false);
            }
        } else {
            popupParams.setCurrentPage(currentTab);
            // Outside a popup the new tab is recorded and reported but not highlighted, so all
            // tabs stay inactive.
            if (isInPopup) {
                activeTab(vh, currentTab);
            }
            // The event may be absent; the page change above is applied either way.
            if (getLineEvent() != null) {
                getLineEvent().onTabClicked(v, currentTab, true);
            }
        }
    }

    /**
     * Any index other than 0, 1 or 2, including -1, highlights nothing.
     */
    private void activeTab(FilterViewHolder vh, int currentTab) {
        switch (currentTab) {
            case 0:
                setFilterShowingStatus(vh.mTvSkillList, true);
                break;
            case 1:
                setFilterShowingStatus(vh.mTvSort, true);
                break;
            case 2:
                setFilterShowingStatus(vh.mTvOther, true);
                break;
        }
    }

    /**
     * Also resets each view's activated flag, which handleTabClicked reads as the open state.
     */
    private void inactivatedAllTab(FilterViewHolder vh) {
        setFilterShowingStatus(vh.mTvSkillList, false);
        setFilterShowingStatus(vh.mTvSort, false);
        setFilterShowingStatus(vh.mTvOther, false);
    }

    /**
     * An open tab gets the highlight color and the upward triangle on its right; a closed tab gets
     * the normal color and the downward triangle. The activated flag mirrors this state.
     */
    private void setFilterShowingStatus(TextView view, boolean opened) {
        Resources resources = view.getResources();
        if (opened) {
            view.setTextColor(ResourcesCompat.getColor(resources, R.color.color_a81a1a, null));
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(resources, R.drawable.module_accompany_icon_bottom_triangle_up_selected, null), null);
        } else {
            view.setTextColor(ResourcesCompat.getColor(resources, R.color.color_6A6A6A, null));
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(resources, R.drawable.module_accompany_icon_bottom_triangle_down_normal, null), null);
        }
        view.setActivated(opened);
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull FilterViewHolder vh, @NonNull ViewObject vo, @NonNull ListLineCallback callback) {
        // When vo has no params, a new FilterPopupParams is used instead. The listeners capture
        // that fallback, so page changes go into it and vo.popupParams stays null.
        IFilterPopupParams filterPopupParams = vo.popupParams != null ? vo.popupParams : new FilterPopupParams();
        // The listeners sit on the containers but pass the inner TextView, because that view's
        // activated flag holds the open state.
        vh.mTvSkillListContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleTabClicked(vh.mTvSkillList, vh, 0, filterPopupParams, vo.isInPopup);
            }
        });

        vh.mTvSortContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleTabClicked(vh.mTvSort, vh, 1, filterPopupParams, vo.isInPopup);
            }
        });

        vh.mTvOtherContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleTabClicked(vh.mTvOther, vh, 2, filterPopupParams, vo.isInPopup);
            }
        });

        // Both branches clear all tabs first; only a stored page other than -1 then highlights one
        // tab, and this happens whether or not the bar is in a popup.
        if (filterPopupParams.getCurrentPage() == -1) {
            inactivatedAllTab(vh);
        } else {
            inactivatedAllTab(vh);
            activeTab(vh, filterPopupParams.getCurrentPage());
        }

        AccompanySkillProfile skillInfo = filterPopupParams.getCurrentSkillInfo();
        List<AccompanySkillProfile> skillInfoList = filterPopupParams.getCurrentSkillInfoList();
        // With no skills, or exactly one, there is nothing to choose, so the skill tab is hidden.
        if (FP.empty(skillInfoList) || skillInfoList.size() == 1) {
            vh.mTvSkillListContainer.setVisibility(View.GONE);
        } else {
            vh.mTvSkillListContainer.setVisibility(View.VISIBLE);
            // When no skill is selected, the generic tab title is shown instead of a skill name.
            if (skillInfo == null) {
                vh.mTvSkillList.setText(R.string.module_accompany_skill_tab_title);
            } else {
                vh.mTvSkillList.setText(skillInfo.sName);
            }
        }

        MasterSorter currentMasterSorter = filterPopupParams.getCurrentMasterSorter();
        // An iSorter of 0 means the default order. Any other iSorter picks ascending when iAsc is
        // 1 and descending otherwise; for example, iSorter 2 with iAsc 0 shows the descending
        // text.
        if (currentMasterSorter.iSorter == 0) {
            vh.mTvSort.setText(R.string.module_accompany_sort_default);
        } else if (currentMasterSorter.iAsc == 1) {
            vh.mTvSort.setText(R.string.module_accompany_sort_asc);
        } else {
            vh.mTvSort.setText(R.string.module_accompany_sort_desc);
        }
    }

    public static class ViewObject extends BaseViewObject {
        /**
         * Defaults to true, so tab clicks highlight the tab unless a caller sets this to false.
         */
        public boolean isInPopup = true;

        @Nullable
        public IFilterPopupParams popupParams = null;

        public ViewObject() {
        }

        public static final Creator<ViewObject> CREATOR = new Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel in) {
                return new ViewObject(in);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };

        /**
         * isInPopup is written as a single byte, 1 or 0, before popupParams; the Parcel
         * constructor reads them in this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeByte((byte) (isInPopup ? 1 : 0));
            dest.writeParcelable(popupParams, flags);
        }

        /**
         * Any nonzero byte restores isInPopup as true.
         */
        public ViewObject(Parcel in) {
            super(in);
            isInPopup = in.readByte() != 0;
            popupParams = in.readParcelable(IFilterPopupParams.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    @ComponentViewHolder
    public static class FilterViewHolder extends ListViewHolder {

        public TextView mTvSkillList;

        public TextView mTvSort;

        public TextView mTvOther;

        public View mTvSkillListContainer;

        public View mTvSortContainer;

        public View mTvOtherContainer;

        /**
         * This holder looks up its views directly in the constructor; the listeners and text are
         * set later, in bindViewHolderInner.
         */
        public FilterViewHolder(View itemView) {
            super(itemView);
            mTvSkillList = (TextView) itemView.findViewById(R.id.tv_skill_list);
            mTvSort = (TextView) itemView.findViewById(R.id.tv_sort);
            mTvOther = (TextView) itemView.findViewById(R.id.tv_other);
            mTvSkillListContainer = itemView.findViewById(R.id.tv_skill_list_container);
            mTvSortContainer = itemView.findViewById(R.id.tv_sort_container);
            mTvOtherContainer = itemView.findViewById(R.id.tv_other_container);
        }
    }
}
