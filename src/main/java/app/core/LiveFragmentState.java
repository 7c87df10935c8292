package app.core;

import android.util.SparseArray;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.live.dynamic.IDynamicallyRecyclableFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 直播页的动态回收状态（见 DynamicFragmentHelper）：记录直播页当前的位置。
 * 位置切换时，缓存中未被 remove(tag) 移出的可回收 Fragment 会被回收；
 * remove(tag) 表示该 Fragment 已在当前位置展示，不再参与本次回收。
 */
public class LiveFragmentState {
    public int mPosition = -1;
    public final Set<String> mRemovedTags = new HashSet<>();

    public void updatePosition(int position) {
        if (position == mPosition) {
            return;
        }
        if (mPosition != -1) {
            recycle();
        }
        mPosition = position;
        mRemovedTags.clear();
    }

    public void remove(String tag) {
        if (tag != null) {
            mRemovedTags.add(tag);
        }
    }

    public void release() {
        mRemovedTags.clear();
        mPosition = -1;
    }

    private void recycle() {
        SparseArray<IDynamicallyRecyclableFragment> cache = DynamicFragmentHelper.getInstance().fragmentCache;
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < cache.size(); i++) {
            IDynamicallyRecyclableFragment fragment = cache.valueAt(i);
            if (fragment != null && fragment.getTag() != null && !mRemovedTags.contains(fragment.getTag())) {
                tags.add(fragment.getTag());
            }
        }
        for (String tag : tags) {
            KLog.info(DynamicFragmentHelper._TAG, "=====recycle on position change======%s", tag);
            DynamicFragmentHelper.removeFragmentByTag(tag);
        }
    }
}
