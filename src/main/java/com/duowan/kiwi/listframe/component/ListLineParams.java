/*
 * Deprecated holder for the settings a list line uses for reporting and playback: section and tag
 * identity, entry and section names, report type, two opaque helper objects, flags and a
 * byte-array context. Most fields are final and are set once through the positional constructor,
 * normally from Builder.build. The current tag name, id and index, the fling flag and vContext can
 * still change through setters. setVisibleToUser records the new visibility and posts a
 * ListVisibleChangeEvent through ArkUtils.send.
 */
package com.duowan.kiwi.listframe.component;

import com.duowan.ark.ArkUtils;

@Deprecated
public class ListLineParams {
    public final int mSectionId;
    public final String mReportTag;
    /**
     * Unlike the section and entry fields, this is not final. Its current value is copied into
     * each ListVisibleChangeEvent that setVisibleToUser sends.
     */
    public String mCurTagName;
    public int mCurTagIndex;
    public final String mEntryName;
    public final String mSectionName;
    public final boolean mIsNearBy;
    /**
     * Fixed at construction, and it is what ismIsVisibleToUser returns. setVisibleToUser updates
     * the separate visibleToUser field instead, so the two can disagree.
     */
    public final boolean mIsVisibleToUser;
    public String mCurTagId;
    public final int mReportType;
    public final Object mCardPreviewPlayeHelper;
    public final Object mPlayListLiveHelper;
    public final boolean mIsSelected;
    /**
     * Stored as given, without copying, both here and in setvContext.
     */
    public byte[] vContext;

    public boolean mIsFlingAndVelocityInCritical;
    /**
     * The default true is always overwritten by the constructor argument, so the real default
     * comes from Builder.
     */
    public boolean needReportMiddleSectionName = true;
    public boolean visibleToUser;
    public boolean mVideoAuthor;

    /**
     * All arguments are positional, and several neighbouring ones share a type (booleans,
     * strings). Swapping two of them still compiles, so Builder.build must keep this exact order,
     * for example curTagName before curTagId.
     */
    public ListLineParams(int sectionId, String reportTag,
                           String curTagName, String curTagId, int curTagIndex,
                           String entryName, String sectionName, boolean isNearBy, boolean isVisibleToUser,
                           int mReportType, Object cardPreviewPlayeHelper, Object mPlayListLiveHelper, boolean mIsSelected,
                           boolean isFlingAndVelocityInCritical, boolean isVideoAuthor,
                           boolean needReportMiddleSectionName, byte[] vContext) {
        this.mSectionId = sectionId;
        this.mReportTag = reportTag;
        this.mCurTagName = curTagName;
        this.mCurTagIndex = curTagIndex;
        this.mEntryName = entryName;
        this.mSectionName = sectionName;
        this.mIsNearBy = isNearBy;
        this.mIsVisibleToUser = isVisibleToUser;
        this.mCurTagId = curTagId;
        this.mReportType = mReportType;
        this.mCardPreviewPlayeHelper = cardPreviewPlayeHelper;
        this.mPlayListLiveHelper = mPlayListLiveHelper;
        this.mIsSelected = mIsSelected;
        this.mIsFlingAndVelocityInCritical = isFlingAndVelocityInCritical;
        this.mVideoAuthor = isVideoAuthor;
        this.needReportMiddleSectionName = needReportMiddleSectionName;
        this.vContext = vContext;
    }

    public boolean isNeedReportMiddleSectionName() {
        return needReportMiddleSectionName;
    }

    public Object getPlayListLiveHelper() {
        return mPlayListLiveHelper;
    }

    public int getReportType() {
        return mReportType;
    }

    public Object getCardPreviewPlayeHelper() {
        return mCardPreviewPlayeHelper;
    }

    public String getCurTagId() {
        return mCurTagId;
    }

    public void setCurTagId(String curTagId) {
        mCurTagId = curTagId;
    }

    public int getCurTagIndex() {
        return mCurTagIndex;
    }

    public void setCurTagIndex(int curTagIndex) {
        mCurTagIndex = curTagIndex;
    }

    public int getSectionId() {
        return mSectionId;
    }

    public String getReportTag() {
        return mReportTag;
    }

    public String getCurTagName() {
        return mCurTagName;
    }

    public void setCurTagName(String curTagName) {
        mCurTagName = curTagName;
    }

    public String getEntryName() {
        return mEntryName;
    }

    public String getSectionName() {
        return mSectionName;
    }

    public boolean isNearBy() {
        return mIsNearBy;
    }

    public boolean ismIsVisibleToUser() {
        return mIsVisibleToUser;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public boolean isVideoAuthor() {
        return mVideoAuthor;
    }

    public boolean isFlingAndVelocityInCritical() {
        return mIsFlingAndVelocityInCritical;
    }

    /**
     * The argument is stored unchanged, with no inversion.
     */
    public void setIsFlingAndVelocityInCritical(boolean isFlingAndVelocityNotInCritical) {
        this.mIsFlingAndVelocityInCritical = isFlingAndVelocityNotInCritical;
    }

    /**
     * contextHash is not stored; it is only passed into the event. The event is sent on every
     * call, even when the visibility has not changed.
     */
    public void setVisibleToUser(boolean visibleToUser, int contextHash) {
        this.visibleToUser = visibleToUser;

        // The event carries the tag name current at send time, which may differ from the one at
        // construction.
        ArkUtils.send(new ListVisibleChangeEvent(visibleToUser, mSectionId, contextHash, mCurTagName));
    }

    public byte[] getvContext() {
        return vContext;
    }

    public void setvContext(byte[] vContext) {
        this.vContext = vContext;
    }

    /**
     * Fields without setters are assigned directly. Any field left unset reaches build() as null,
     * 0 or false, except needReportMiddleSectionName.
     */
    public static class Builder {
        public int mSectionId;
        public String mReportTag;
        public String mCurTagName;
        public String mCurTagId;
        public int mCurTagIndex;
        public String mEntryName;
        public String mSectionName;
        public boolean mIsNearBy;
        public boolean mIsVisibleToUser;
        public int mReportType;
        public Object mCardPreviewPlayeHelper;
        public Object mPlayListLiveHelper;
        public boolean mIsSelected;
        public boolean mIsFlingAndVelocityInCritical;
        public byte[] vContext;

        public boolean mVideoAuthor;
        /**
         * Defaults to true so that, unless changed, params made by build() report the middle
         * section name.
         */
        public boolean needReportMiddleSectionName = true;

        public String mPageName;
        public String mColumnName;
        public String mRef;
        public String mExtra;

        public Builder setPageName(String pageName) {
            mPageName = pageName;
            return this;
        }

        public Builder setColumnName(String columnName) {
            mColumnName = columnName;
            return this;
        }

        public Builder setRef(String ref) {
            mRef = ref;
            return this;
        }

        public Builder setExtra(String extra) {
            mExtra = extra;
            return this;
        }

        public Builder setSectionName(String sectionName) {
            mSectionName = sectionName;
            return this;
        }

        public Builder setCurTagId(String curTagId) {
            mCurTagId = curTagId;
            return this;
        }


        public Builder setCurTagName(String curTagName) {
            mCurTagName = curTagName;
            return this;
        }

        public Builder setEntryName(String entryName) {
            mEntryName = entryName;
            return this;
        }

        public Builder setReportTag(String reportTag) {
            this.mReportTag = reportTag;
            return this;
        }

        /**
         * Each call makes a new ListLineParams from the builder's current fields, so one builder
         * can produce several instances.
         */
        public ListLineParams build() {
            return new ListLineParams(mSectionId, mReportTag,
                    mCurTagName, mCurTagId, mCurTagIndex, mEntryName, mSectionName, mIsNearBy, mIsVisibleToUser,
                    mReportType, mCardPreviewPlayeHelper, mPlayListLiveHelper, mIsSelected,
                    mIsFlingAndVelocityInCritical, mVideoAuthor, needReportMiddleSectionName, vContext);
        }
    }


    /**
     * Immutable snapshot posted by setVisibleToUser; receivers can use sectionId and contextHash
     * to tell which list changed.
     */
    public static class ListVisibleChangeEvent {
        public final boolean visible;
        public final int sectionId;
        public final String curTagName;
        public final int contextHash;

        /**
         * contextHash comes before curTagName here, which is the order setVisibleToUser passes
         * them.
         */
        public ListVisibleChangeEvent(boolean visible, int sectionId, int contextHash, String curTagName) {
            this.visible = visible;
            this.sectionId = sectionId;
            this.contextHash = contextHash;
            this.curTagName = curTagName;
        }

        @Override
        public String toString() {
            return "ListVisibleChangeEvent{ visible=" + visible + ",  mSectionId=" + sectionId + ",  mCurTagName=" + curTagName + ",  contextHash=" + contextHash + "}";
        }
    }

}
