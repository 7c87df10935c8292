/*
 * Declares the click callback that list components invoke with a ClickEvent carrying the clicked
 * view, optional data and positions. ClickEventBuilder collects these values and build() passes
 * them to the event. BaseListLineComponent substitutes a callback that only logs and returns false
 * when none is given.
 */
package com.duowan.kiwi.listframe.component;

import android.view.View;

import com.duowan.ark.ui.widget.ViewHolder;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;

/**
 * 列表组件默认点击事件回调
 */
@Deprecated
public interface ListLineCallback {
    public static class ClickEventBuilder {
        public Object extra = null;
        public View view = null;
        public ViewHolder viewHolder = null;
        /**
         * build() hands this same list object to the event, not a copy. Later builder calls that
         * change positions are therefore visible through events already built.
         */
        public List<Integer> positions = new ArrayList<>();


        public ClickEvent build() {
            return new ClickEvent(view ,viewHolder, extra, positions);
        }

        public ClickEventBuilder setExtra(Object gExtra) {
            this.extra = gExtra;
            return this;
        }

        /**
         * Replaces any existing positions with this single one rather than appending to them.
         */
        public ClickEventBuilder addPosition(int gPosition) {
            ListUtils.clear(positions);
            ListUtils.add(positions, gPosition);
            return this;
        }

        public ClickEventBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public ClickEventBuilder setViewHolder(ViewHolder viewHolder) {
            this.viewHolder = viewHolder;
            return this;
        }

        /**
         * Clears first, then copies the given positions. A null or empty argument leaves the list
         * empty.
         */
        public ClickEventBuilder setPositions(List<Integer> gPositions) {
            ListUtils.clear(positions);
            if (!FP.empty(gPositions)) {
                ListUtils.addAll(positions, gPositions, false);
            }
            return this;
        }
    }

    public static class ClickEvent {
        public Object data;
        public View view;
        public List<Integer> positions;

        public ClickEvent(View view, ViewHolder viewHolder, Object data, List<Integer> positions) {
            this.view = view;
            this.data = data;
            this.positions = positions;
        }
        public Object getData() {
            return data;
        }

        public View getView() {
            return view;
        }

        public List<Integer> getPositions() {
            return positions;
        }
    }

    /**
     * 列表item的点击事件回调
     *
     * @param event 点击事件
     * @return true for consume, false for not to consume
     */
    public boolean onClick(final ClickEvent event);
}
