/*
 * Keeps the wedges of a roulette wheel and works out which one is selected from a pointer angle.
 * Each RouletteItem holds a title, a subtitle and an angular range. setCurrentAngle finds the
 * wedge whose range holds the angle, stores it in currentIndex and calls onDataChanged only when
 * the selection moves. setDataObserver clears the selection and updataData rewrites wedge texts,
 * and both end with onDataReset. setCurrentAngle and setDataObserver call the observer without a
 * null check, so setDataObserver must run before any angle is fed in.
 */
package com.duowan.kiwi.inputbar.impl.view.magazine;

import android.annotation.SuppressLint;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.inputbar.impl.R;

import java.util.ArrayList;
import java.util.List;

import app.core.MagazineDataHelper;
import app.core.ListUtils;

/**
 * 轮盘的数据适配器
 */
public class RouletteAdapter {
    /**
     * The constructor fills this list with copies of the caller's item references, so later
     * changes to the caller's list do not reach it; the capacity of 4 matches the four slots
     * updataData expects.
     */
    public List<RouletteItem> items = new ArrayList<>(4);
    public DataObserver observer;
    public int normalIconRes = R.drawable.mag_default_game_icon;
    public int selectedIconRes = R.drawable.sel_game_icon;

    /**
     * -1 means no wedge is selected; it is the value after construction, after setDataObserver and
     * after a clear.
     */
    public int currentIndex = -1;

    public interface DataObserver {
        void onDataChanged();

        void onDataReset();
    }

    public RouletteAdapter(List<RouletteItem> items, int normalIconRes, int selectedIconRes) {
        ListUtils.clear(this.items);
        // The list is cleared first so the constructor always starts from an empty list.
        ListUtils.addAll(this.items,items,false);
        this.normalIconRes = normalIconRes;
        this.selectedIconRes = selectedIconRes;
    }

    public int getNormalIconRes() {
        return this.normalIconRes;
    }

    public int getCount() {
        return items.size();
    }

    public int getCurrentIndex() {
        return this.currentIndex;
    }

    public int getSelectedIconRes() {
        return this.selectedIconRes;
    }

    public void setDataObserver(DataObserver o) {
        // A new observer always starts with no selection and is told to rebuild at once through
        // onDataReset.
        this.currentIndex = -1;
        this.observer = o;
        this.observer.onDataReset();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public RouletteItem getItem(int position) {
        // An out-of-range position gives null rather than throwing, so callers must check the
        // result.
        return ListUtils.get(items,position,null);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void setCurrentAngle(float firstZOrder) {
        int index = -1;
        // -101 is the clear signal; when nothing is selected it changes nothing and sends no
        // notification.
        if (-101.0f != firstZOrder) { // -101 为特殊值，表示清除选中项
            // Starting from the current index makes the selection sticky: if no other wedge holds
            // the angle, the current one stays selected.
            index = this.currentIndex;
            int size = items.size();

            for (int i = 0; i < size; i++) {
                // The selected wedge is skipped, so a match always means a change to a different
                // item.
                if (this.currentIndex == i) {
                    continue;
                }
                RouletteItem currentItem = ListUtils.get(items,i,null);
                if (currentItem != null) {
                    float startAngle = currentItem.getStartAngle();
                    float endAngle = currentItem.getEndAngle();
                    // 区间跨越 360 度时，统一加 360 后再比较
                    if (startAngle < endAngle) {
                        // A range is taken to run down from startAngle to endAngle; when start is
                        // the smaller value the range wraps through 0. For start 10 and end 350
                        // with angle 5: the angle becomes 365 and start becomes 370, so 350 < 365
                        // < 370 matches. Angle 355 is left as it is and also matches.
                        if (firstZOrder <= startAngle) {
                            firstZOrder = (float) (firstZOrder + 360.0f);
                        }
                        startAngle = (float) (startAngle + 360.0f);
                    }
                    // Both bounds are strict, so an angle exactly on a border matches neither
                    // neighbour.
                    if (endAngle < firstZOrder && startAngle > firstZOrder) {
                        index = i;
                        break;
                    }
                }
            }
        } else if (-1 != this.currentIndex) {
            index = -1;
            this.currentIndex = -1;
            this.observer.onDataChanged();
            return;
        }
        // Only a real change notifies the observer, so repeated angles inside the same wedge cause
        // no redraws.
        if (this.currentIndex != index) {
            this.currentIndex = index;
            this.observer.onDataChanged();
        }
    }
    /**
     * 修改数据源的内容部分。
     * @param data
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void updataData(MagazineDataHelper.MagazineConfig data) {
        if (ArkValue.debuggable()) {
            KLog.info("updateMagazineData : RouletteAdapter");
        }
        // At least four items are required; slot 0 is never touched by this method.
        if (null == data || null == this.items || this.items.size() < 4) {
            return;
        }
        RouletteItem item = ListUtils.get(this.items,1,null);
        if (item != null) {
            item.setTitle(data.leftTitle);
            item.setSubtitle(data.leftDesc);
        }
        //对右侧对象进行赋值
        item = ListUtils.get(this.items,3,null);
        if (item != null) {
            item.setTitle(data.rightTitle);
            item.setSubtitle(data.rightDesc);
        }
        //下方对象
        item = ListUtils.get(this.items,2,null);
        if (item != null) {
            item.setTitle(data.downTitle);
            item.setSubtitle(data.downDesc);
        }
        //通知更新
        if (null != this.observer) {
            // onDataReset rather than onDataChanged, since texts changed but the selection did
            // not.
            this.observer.onDataReset();
        }
    }

    public static class RouletteItem {

        public String subtitle;                 // 副标题
        public String title;                    // 标题
        public float startAngle;               // 起始角度
        public float endAngle;                 // 结束角度
        /**
         * -1 until a constructor sets it.
         */
        public int index = -1;

        public RouletteItem(int title, String subtitle, int index, float startAngle, float endAngle) {
            // Resource ids are turned into text once here, through the application context; later
            // resource changes do not update the item.
            this.title = BaseApp.gContext.getString(title);
            this.subtitle = subtitle;
            this.index = index;
            this.startAngle = startAngle;
            this.endAngle = endAngle;
        }

        public RouletteItem(String title, String subtitle, int index, float startAngle, float endAngle) {
            this.title = title;
            this.subtitle = subtitle;
            this.index = index;
            this.startAngle = startAngle;
            this.endAngle = endAngle;
        }

        public RouletteItem(int title, int subtitle, int index, float startAngle, float endAngle) {
            this.title = BaseApp.gContext.getString(title);
            this.subtitle = BaseApp.gContext.getString(subtitle);
            this.index = index;
            this.startAngle = startAngle;
            this.endAngle = endAngle;
        }

        /**
         * @return the startAngle
         */
        public float getStartAngle() {
            return startAngle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
        /**
         * @return the endAngle
         */
        public float getEndAngle() {
            return endAngle;
        }

        /**
         * @return the title
         */
        public String getTitle() {
            return title;
        }

        /**
         * @return the subtitle
         */
        public String getSubtitle() {
            return subtitle;
        }

        public int getIndex() {
            return this.index;
        }

    }
}
