/*
 * Listener told which makeup bean a tap has just applied.
 */
package com.duowan.live.beauty.makeup;

import com.duowan.live.beauty.data.BeautyMakeupConfigBean;

public interface MakeupSettingCallback {
    void onMakeupSet(BeautyMakeupConfigBean bean);
}
