/*
 * Keeps an ordered list of fragment tags, oldest first, and caps its size. addFragment moves a tag
 * to the end of the list. trimIfNeeded then drops tags from the front while the list exceeds
 * mCapacity, removing each fragment and posting a RemoveFragmentEvent. All list access holds the
 * lock on tags.
 */
package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class FragmentRecycleChecker {
    public volatile int mCapacity = 5;
    public final List<String> tags = new LinkedList<>();

    public void addFragment(String tag) {
        synchronized (tags) {
            // Removing an existing copy first makes a re-added tag the newest one, so it is
            // trimmed last.
            for (int i = 0; i < tags.size(); i++) {
                String temp = ListUtils.get(tags, i, "");
                if(Objects.equals(tag, temp))
                    ListUtils.remove(tags, temp);
            }
            ListUtils.add(tags, tag);
            KLog.info("DynamicallyRecyclableFragmentChecker", "===addFragment===tag: %s, fragment count is:%d", tag, tags.size());
            trimIfNeeded();
        }
    }

    public void clear() {
        synchronized (tags) {
            ListUtils.clear(tags);
        }
    }

    public final void trimIfNeeded() {
        synchronized (tags) {
            // With capacity 5 and 7 tags, the two oldest tags are removed. A capacity lowered
            // through setCapacity only takes effect on the next trim.
            int nTrim = tags.size() - mCapacity;
            for (int k = 0; k < nTrim; ++k) {
                String removeTag = (String) ListUtils.remove(tags, 0);
                KLog.info("DynamicallyRecyclableFragmentChecker", "====removeFragmentsIfNeed, tag is :=========: %s", removeTag);
                if (removeTag != null) {
                    DynamicFragmentHelper.removeFragmentByTag(removeTag);
                    ArkUtils.send(new RemoveFragmentEvent(removeTag));
                }
            }
        }
    }

    public void setCapacity(int capacity) {
        if(capacity > 0) {
            mCapacity = capacity;
        }
        KLog.info("DynamicallyRecyclableFragmentChecker", "===setCapacity=====mCapacity:%d", mCapacity);
    }
}
