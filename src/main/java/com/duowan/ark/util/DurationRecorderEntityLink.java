/*
 * Tree node for the duration recorders: each link owns one DurationRecordEntity, a list of child
 * links, a parent back-link and a depth. addChild sets the child's parent and depth, and toString
 * uses the depth to indent nested output.
 */
package com.duowan.ark.util;

import java.util.ArrayList;
import java.util.List;

public class DurationRecorderEntityLink {

    public DurationRecorderEntityLink mParent;
    public List<DurationRecorderEntityLink> mEntityList = new ArrayList<DurationRecorderEntityLink>();
    public DurationRecordEntity mEntity = new DurationRecordEntity();
    public int mLevel;

    private String breakLine() {
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        // Four dots per level, so a link at level 2 starts its line with eight dots.
        for (int i = 0; i < mLevel; ++i) {
            sb.append("....");
        }
        return sb.toString();
    }

    public void addChild(DurationRecorderEntityLink child) {
        mEntityList.add(child);
        child.mParent = this;
        child.mLevel = mLevel + 1;
    }

    public void clearChild() {
        for (DurationRecorderEntityLink link : mEntityList) {
            if (link != null)
                link.clearChild();
        }
        mEntityList.clear();
    }

    public List<DurationRecorderEntityLink> getChildList() {
        return mEntityList;
    }

    public DurationRecordEntity getEntity() {
        return mEntity;
    }

    public DurationRecorderEntityLink getParent() {
        return mParent;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(breakLine());
        // Raised while printing so the entity sits one step deeper than its braces, then restored;
        // children print through the list with their own stored levels.
        mLevel++;
        
        sb.append("{");
        sb.append(breakLine());
        sb.append(mEntity);
        sb.append(mEntityList);
        
        mLevel--;
        sb.append(breakLine());
        sb.append("}");
        return sb.toString();
    }

}
