/*
 * Describes a container of homepage bar items that callers look up by position through getBarItem.
 * BarItem carries each entry's title, icon, tag, visibility, page view and click-report fields.
 * BarItemObserver receives visibility changes per index, and ItemIndex wraps one immutable index.
 */
package com.duowan.kiwi.homepage;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface IHomepageFragmentContainer {
    interface BarItemObserver {
        /**
         * Called with the item's index and whether that item is now shown.
         */
        abstract void onBarItemVisibilityChanged(int index, boolean shown);
        abstract int getCurrentItem();
    }
    /**
     * Holds one index, which is final once constructed.
     */
    class ItemIndex{
        public final int index;

        public ItemIndex(int index) {
            this.index = index;
        }
    }
    class BarItem {
        public IFragmentCreator fragmentCreator;
        /**
         * Stays -1 unless assigned, because neither constructor sets it.
         */
        public int index = -1;
        public String title;
        public String iconDir;
        public int mIconDefaultResId;
        public String tag;

        public boolean enable;
        /**
         * Starts at 0; setType changes it after construction.
         */
        public int type = 0;

        public boolean barItemShow;
        public CustomBar.BarItemExtra barItemExtra;
        @Nullable
        public String pageView;
        public String cref;
        public String clickevent;

        /**
         * Starts as an empty map, but setClickEventExtra stores whatever it is given, including
         * null, so getClickEventExtra is only sure to be non-null before any set.
         */
        public Map<String, String> clickEventExtra = new HashMap<>();
        /**
         * Stays null until assigned, which is why getExtraReport is marked Nullable.
         */
        public List<String> extraReport;

        public boolean isBarItemShow() {
            return barItemShow;
        }

        public int getIndex() {
            return index;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Map<String, String> getClickEventExtra() {
            return clickEventExtra;
        }

        @Nullable
        public List<String> getExtraReport() {
            return extraReport;
        }

        public void setClickEventExtra(Map<String, String> clickEventExtra) {
            this.clickEventExtra = clickEventExtra;
        }

        @Override
        public String toString() {
            // The label reads iFragmentCreator, and title is printed without quotes, unlike the
            // other string fields.
            return "HomePageFragmentBarItem{" +
                    "iFragmentCreator=" + fragmentCreator +
                    ", index=" + index +
                    ", title=" + title +
                    ", iconDir='" + iconDir + '\'' +
                    ", mIconDefaultResId=" + mIconDefaultResId +
                    ", tag='" + tag + '\'' +
                    ", enable=" + enable +
                    ", type=" + type +
                    ", barItemShow=" + barItemShow +
                    ", barItemExtra=" + barItemExtra +
                    ", pageView='" + pageView + '\'' +
                    ", cref='" + cref + '\'' +
                    ", clickevent='" + clickevent + '\'' +
                    ", clickEventExtra=" + clickEventExtra +
                    ", extraReport=" + extraReport +
                    '}';
        }

        /**
         * Leaves fragmentCreator, index, enable, barItemShow and barItemExtra at their defaults,
         * so callers set them afterwards.
         */
        public BarItem(String title, String iconDir, int iconDefaultResId, String tag,
                       @Nullable String pageView, String cref, String clickevent) {
            this.title = title;
            this.pageView = pageView;
            this.iconDir = iconDir;
            this.tag = tag;
            this.mIconDefaultResId = iconDefaultResId;
            this.cref = cref;
            this.clickevent = clickevent;
        }

        public BarItem(int titleRes, String iconDir, int iconDefaultResId, String tag,
                       @Nullable String pageView, String cref, String clickevent) {
            // Resolves the title once through BaseApp.gContext, so that context must exist before
            // this constructor runs; a later locale change does not update the stored title.
            this.title = BaseApp.gContext.getString(titleRes);
            this.pageView = pageView;
            this.iconDir = iconDir;
            this.tag = tag;
            this.mIconDefaultResId = iconDefaultResId;
            this.cref = cref;
            this.clickevent = clickevent;
        }
    }
    BarItem getBarItem(int position);
}
