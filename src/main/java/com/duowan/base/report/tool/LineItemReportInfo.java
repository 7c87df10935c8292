/*
 * Report payload for one list item, built through the nested Builder and passed between components
 * as a Parcelable. Builder starts every int and long id, index and position at -1 and most strings
 * as empty, and its setters chain. build() copies the builder's values into a new info.
 * writeToParcel and the Parcel constructor walk the fields in one fixed order, and clone() makes a
 * shallow copy that never returns null.
 */
package com.duowan.base.report.tool;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.ark.ArkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Cloneable lets clone() use Object.clone, and Parcelable needs the CREATOR declared below.
 */
public class LineItemReportInfo implements Cloneable, Parcelable {
    public String mRef;
    public String mCRef;
    public String mEntryName;
    /**
     * n级路由: routes
     */
    public String mColumnName;

    /**
     * 分区: regionName
     */
    public String mSectionName;
    /**
     * Starts at -1 from the Builder unless setRegionIndex is called, and travels through the
     * Parcel as an int.
     */
    public int mRegionIndex;

    /**
     * 位置信息
     */
    public int mPos;

    /**
     * 位置信息
     */
    public String mPositionNew;


    /**
     * 游戏ID
     */
    public long mGameId;
    /**
     * Builder default is -1, like mGameId and mVid; it is set through setUid.
     */
    public long mUid;

    //活动ID
    public long mVid;

    /**
     * 直播流id(sid-ssid-asid-lid)
     */
    public String mLabel;

    /*
    * 区分下此模块的主题type, 龙珠:8
    * */
    public int themeType;

    /*
   *直播分类策略
    */
    public String reason;

    /**
     * 是否直播
     */
    public int isLiving;

    /**
     * Copied from Builder.type, which starts as an empty string until setType changes it.
     */
    public String type;

    /**
     * contentDetailId and desc stay null unless their setters are called, since the Builder gives
     * them no default.
     */
    public String contentDetailId;
    public String desc;
    /**
     * Is 0 unless setExplanation is called.
     */
    public int explanation;
    /**
     * Parcelled as one byte, 1 for true and 0 for false, and restored with any non-zero byte
     * meaning true.
     */
    public boolean realtimercmd;
    /**
     * The same map object given to Builder.setCornerMarkMap, so later edits to that map show up
     * here; it is null when never set.
     */
    public Map<String, String> cornerMarkMap;

    /**
     * 推荐算法追踪traceId
     */
    public String mTraceId;

    /**
     * The initializer is overwritten by both constructors, from the builder's coverType or from
     * the Parcel.
     */
    public int mCoverType = 0;

    @Override
    public LineItemReportInfo clone() {
        LineItemReportInfo clone = null;
        try {
            // Object.clone copies fields shallowly, so the copy shares cornerMarkMap with this
            // object while strings and numbers are copied as values.
            clone = (LineItemReportInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            ArkUtils.crashIfDebug(e, "clone fail");
        }
        // Reached only if cloning failed and crashIfDebug did not stop execution. The caller then
        // gets an info with all Builder defaults, such as mPos -1 and an empty mEntryName, rather
        // than null.
        if (clone == null) {
            clone = new Builder().build();
        }
        return clone;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no special objects such as file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value is read back by position, not by name. Any added field must be written here
        // and read in the Parcel constructor at the same point.
        dest.writeString(this.mEntryName);
        dest.writeString(this.mColumnName);
        dest.writeString(this.mSectionName);
        dest.writeInt(this.mRegionIndex);
        dest.writeInt(this.mPos);
        dest.writeString(this.mPositionNew);
        dest.writeLong(this.mGameId);
        dest.writeLong(this.mUid);
        dest.writeLong(this.mVid);
        dest.writeInt(this.isLiving);
        dest.writeString(this.mTraceId);
        dest.writeString(this.mLabel);
        dest.writeString(this.reason);
        dest.writeInt(this.themeType);

        dest.writeString(this.contentDetailId);
        dest.writeString(this.desc);
        dest.writeInt(this.explanation);
        dest.writeByte((byte) (this.realtimercmd ? 1 : 0));
        dest.writeMap(this.cornerMarkMap);
        dest.writeString(this.mRef);
        dest.writeString(this.mCRef);
        dest.writeInt(this.mCoverType);
    }

    /**
     * Copies each builder value once, so later setter calls on the same Builder leave this info
     * unchanged except through the shared cornerMarkMap.
     */
    public LineItemReportInfo(Builder builder) {
        mEntryName = builder.getEntryName();
        mColumnName = builder.getColumnName();
        mSectionName = builder.getSectionName();
        mRegionIndex = builder.getRegionIndex();
        mPos = builder.getPos();
        mPositionNew = builder.getPositionNew();
        mGameId = builder.getGameId();
        mUid = builder.getUid();
        mVid = builder.getVid();
        isLiving = builder.getLiving();
        mTraceId = builder.getTraceId();
        mLabel = builder.getLabel();
        themeType = builder.themeType;
        reason = builder.reason;
        type = builder.type;
        contentDetailId = builder.contentDetailId;
        desc = builder.desc;
        explanation = builder.explanation;
        realtimercmd = builder.realtimercmd;
        cornerMarkMap = builder.cornerMarkMap;
        mCRef = builder.getCRef();
        mRef = builder.getRef();
        mCoverType = builder.getCoverType();
    }

    /**
     * Required by Parcelable to recreate instances. createFromParcel goes to the Parcel
     * constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Creator<LineItemReportInfo> CREATOR = new Creator<LineItemReportInfo>() {
        @Override
        public LineItemReportInfo createFromParcel(Parcel source) {
            return new LineItemReportInfo(source);
        }

        @Override
        public LineItemReportInfo[] newArray(int size) {
            return new LineItemReportInfo[size];
        }
    };

    /**
     * Restores from a Parcel in writeToParcel's order. A mismatch would shift every later value
     * into the wrong field, for example reading a string where an int was written.
     */
    public LineItemReportInfo(Parcel in) {
        this.mEntryName = in.readString();
        this.mColumnName = in.readString();
        this.mSectionName = in.readString();
        this.mRegionIndex = in.readInt();
        this.mPos = in.readInt();
        this.mPositionNew = in.readString();
        this.mGameId = in.readLong();
        this.mUid = in.readLong();
        this.mVid = in.readLong();
        this.isLiving = in.readInt();
        this.mTraceId = in.readString();
        this.mLabel = in.readString();
        // same order as writeToParcel: reason before themeType
        this.reason = in.readString();
        this.themeType = in.readInt();

        this.contentDetailId = in.readString();
        this.desc = in.readString();
        this.explanation = in.readInt();
        this.realtimercmd = in.readByte() != 0;
        // A fresh map is made before readMap fills it, so a restored info never has a null
        // cornerMarkMap.
        this.cornerMarkMap = new HashMap<>();
        in.readMap(cornerMarkMap, Map.class.getClassLoader());
        this.mRef = in.readString();
        this.mCRef = in.readString();
        this.mCoverType = in.readInt();
    }

    /**
     * Mutable, chainable builder with public fields, so values can be set directly as well as
     * through setters. The info constructor reads some values through getters and others straight
     * from the fields.
     */
    public static class Builder {
        public String mEntryName;
        public String mColumnName;
        public String mSectionName;
        public int mRegionIndex;
        public int mPos;
        public String positionNew;
        public long mGameId;
        public long mUid;
        public long mVid;
        public String ref;
        public String cRef;
        public String mTraceId;
        public String mLabel;

        public String reason;
        /*
         * 区分下此模块的主题type, 龙珠:8
         * */
        public int themeType;

        public String contentDetailId;
        public String desc;
        public int explanation;
        public boolean realtimercmd;
        public Map<String, String> cornerMarkMap;
        public int living;
        public String type;
        public int coverType;
        /**
         * 卡片角标（位置 6、无跳转）的文字
         */
        public String viewExpression;
        /**
         * 卡片是否带动效
         */
        public int animate;

        public Builder setRealtimercmd(boolean realtimercmd) {
            this.realtimercmd = realtimercmd;
            return this;
        }

        public Builder setReason(String reason) {
            this.reason = reason;
            return this;
        }

        /**
         * Sets empty strings for refs, names, trace id, label, reason and type. Region index,
         * position, game id, uid, vid, themeType and living get -1, and coverType gets 0. Example:
         * new Builder().setPos(3).setGameId(7).build() gives mPos 3, mGameId 7, mRegionIndex -1,
         * mUid -1, isLiving -1 and mPositionNew null.
         */
        public Builder() {
            this.ref = "";
            this.cRef = "";
            this.mEntryName = "";
            this.mColumnName = "";
            this.mSectionName = "";
            this.mRegionIndex = -1;
            this.mPos = -1;
            this.mGameId = -1;
            this.mUid = -1;
            this.mVid = -1;
            this.mTraceId = "";
            this.mLabel = "";
            this.themeType = -1;
            this.reason = "";
            this.living = -1;
            this.type = "";
            this.coverType = 0;
        }

        public Builder setRef(String ref) {
            this.ref = ref;
            return this;
        }

        public Builder setRegionIndex(int regionIndex) {
            mRegionIndex = regionIndex;
            return this;
        }

        public Builder setSectionName(String sectionName) {
            mSectionName = sectionName;
            return this;
        }

        public Builder setThemeType(int themeType) {
            this.themeType = themeType;
            return this;
        }

        public Builder setTraceId(String traceId) {
            mTraceId = traceId;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setUid(long uid) {
            mUid = uid;
            return this;
        }

        /**
         * Stores its argument as mVid, which the info receives through getVid().
         */
        public Builder setVid(long mGameSessionId) {
            mVid = mGameSessionId;
            return this;
        }

        /**
         * Each call makes a new, independent info from the builder's current values, so one
         * builder can produce several that share only cornerMarkMap.
         */
        public LineItemReportInfo build() {
            return new LineItemReportInfo(this);
        }

        public String getCRef() {
            return cRef;
        }

        public String getColumnName() {
            return mColumnName;
        }

        public int getCoverType() {
            return coverType;
        }

        public String getEntryName() {
            return mEntryName;
        }

        public long getGameId() {
            return mGameId;
        }

        public String getLabel() {
            return mLabel;
        }

        public int getPos() {
            return mPos;
        }

        public String getPositionNew() {
            return positionNew;
        }

        public String getRef() {
            return ref;
        }

        public int getRegionIndex() {
            return mRegionIndex;
        }

        public String getSectionName() {
            return mSectionName;
        }

        public String getTraceId() {
            return mTraceId;
        }

        public long getUid() {
            return mUid;
        }

        public long getVid() {
            return mVid;
        }

        /**
         * Read into the info's isLiving; it returns the public living field, which defaults to -1.
         */
        public int getLiving() {
            return living;
        }

        public Builder setCRef(String cRef) {
            this.cRef = cRef;
            return this;
        }

        public Builder setColumnName(String columnName) {
            mColumnName = columnName;
            return this;
        }

        public Builder setContentDetailId(String contentDetailId) {
            this.contentDetailId = contentDetailId;
            return this;
        }

        public Builder setCornerMarkMap(Map<String, String> cornerMarkMap) {
            this.cornerMarkMap = cornerMarkMap;
            return this;
        }

        public Builder setCoverType(int coverType) {
            this.coverType = coverType;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setEntryName(String entryName) {
            mEntryName = entryName;
            return this;
        }


        public Builder setLabel(String label) {
            mLabel = label;
            return this;
        }

        public Builder setViewExpression(String viewExpression) {
            this.viewExpression = viewExpression;
            return this;
        }

        public Builder setAnimate(int animate) {
            this.animate = animate;
            return this;
        }

        public Builder setExplanation(int explanation) {
            this.explanation = explanation;
            return this;
        }

        public Builder setGameId(long gameId) {
            mGameId = gameId;
            return this;
        }

        public Builder setPos(int pos) {
            mPos = pos;
            return this;
        }

        /**
         * positionNew has no Builder default, so mPositionNew stays null unless this is called.
         */
        public Builder setPositionNew(String pos) {
            positionNew = pos;
            return this;
        }

    }
}
