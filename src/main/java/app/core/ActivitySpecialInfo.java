/*
 * Holds an activity's display settings and content items. Equality is defined through the string
 * form, so it depends only on the inherited count and activityId.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.ActivitySpecialContentItem;

import java.util.ArrayList;
import java.util.Map;

public class ActivitySpecialInfo extends ConfigItem {
    public String description = "";
    public int showType = 0;
    public int sortOrder = 0;
    public long activityId = 0;
    public Map<String, String> extraParams = null;

    public Map<String, ActivitySpecialContentItem> contentItemMap = null;
    public ArrayList<ActivitySpecialContentItem> contentItems = null;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (null == obj) {
            return false;
        } else {
            // Any object whose toString gives the same "count-activityId" text counts as equal.
            // For example, count 3 and activityId 42 both give "3-42".
            return toString().equals(obj.toString());
        }
    }

    @NonNull
    @Override
    public String toString() {
        return count + "-" + activityId;
    }
}
