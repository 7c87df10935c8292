/*
 * Declares FilterConfigEvent, which carries one LiveBeautyFilterConfigBean in a final field.
 */
package com.duowan.live.beauty.event;

import com.duowan.live.bean.LiveBeautyFilterConfigBean;

public interface BeautyFilterEvent {

    class FilterConfigEvent {

        public final LiveBeautyFilterConfigBean config;

        public FilterConfigEvent(LiveBeautyFilterConfigBean config) {
            this.config = config;
        }
    }
}
