/*
 * Sets the contract for mini-app popup widgets: a show and hide state, a listener for taps on
 * blank area, back-key handling, and click handling from View.OnClickListener. Level pairs a
 * container number with a RangeFilter. The preset constants are the defined pairings that callers
 * hand to the IMiniAppUI widget factories.
 */
package com.duowan.kiwi.miniapp.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.kiwi.filter.RangeFilter;
import com.duowan.kiwi.miniapp.api.mid.MiniAppConst;

import java.util.Objects;

/**
 * 小程序弹框
 */
public interface IMiniAppPopupWidget extends View.OnClickListener {

    /**
     * The widget is passed back, so one shared listener can tell which widget was tapped.
     */
    interface OnBlankAreaClickListener {
        void onBlankAreaClick(IMiniAppPopupWidget widget);
    }

    /* begin,已定义的小程序弹窗取值范围 */
    Level C1L0_100 = new Level(1, MiniAppConst.Level_0_100);
    Level C1L100_300 = new Level(1, MiniAppConst.Level_100_300);
    Level C1L300_unlimited = new Level(1, MiniAppConst.Level_300_unlimited);

    Level C2L0_100 = new Level(2, MiniAppConst.Level_0_100);
    Level C2L100_300 = new Level(2, MiniAppConst.Level_100_300);
    Level C2L300_unlimited = new Level(2, MiniAppConst.Level_300_unlimited);

    /**
     * Container 3 uses the single Level_0_300 filter, where containers 1 and 2 use Level_0_100 and
     * Level_100_300.
     */
    Level C3L0_300 = new Level(3, MiniAppConst.Level_0_300);
    Level C3L300_unlimited = new Level(3, MiniAppConst.Level_300_unlimited);
    /* end */

    /**
     * 小程序的应用等级
     * 根据应用等级取值范围决策popup container
     */
    class Level {
        public int popContainer;

        public RangeFilter popLevelFilter;

        public Level(int container, RangeFilter filter) {
            popContainer = container;
            popLevelFilter = filter;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            // Requires the exact Level class, so an instance of a subclass never equals a plain
            // Level. Filters are compared with Objects.equals, so two null filters match.
            if (null != o && Level.class == o.getClass()) {
                Level that = (Level) o;

                return this.popContainer == that.popContainer && Objects.equals(this.popLevelFilter, that.popLevelFilter);
            }

            return false;
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields that equals compares, so equal Levels always get the same
            // hash. Reassigning either public field while a Level is a hash key would strand it.
            return Objects.hash(popContainer, popLevelFilter);
        }

        @Override
        public String toString() {
            return "Level{popContainer=" + popContainer + ", popLevelFilter=" + popLevelFilter + "}";
        }
    }

    /**
     * 弹窗支持显示/隐藏的状态
     *
     * @return 当前弹框可见状态
     */
    boolean isVisible();

    /**
     * 弹框显示隐藏
     * @param visible 可见态
     */
    void setVisible(boolean visible);

    /**
     * 空白区域点击事件
     *
     * @param onBlankAreaClickListener 监听
     */
    void setOnBlankAreaClickListener(@NonNull OnBlankAreaClickListener onBlankAreaClickListener);

    /**
     * 按键响应
     * @return 是否消耗掉事件
     *         true: 消耗掉,应用没必要往下传递
     *         false: 不消耗事件,应用可以继续自己处理掉
     */
    boolean onBackKeyPressed();
}
