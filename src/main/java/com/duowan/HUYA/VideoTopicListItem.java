/*
 * Pairs one VideoTopic with display strings for view style, background image, icon and action, a
 * VideoTopicNum limit and a game id, all encoded as a JCE struct under tags 0 to 6. The two nested
 * struct fields are decoded through static prototypes, built on the first readFrom and shared by
 * every instance. Decoding the nested VideoTopic in turn relies on VideoTopic's own static list
 * caches. Parcel transport stores the writeTo bytes as one byte array, and CREATOR decodes them
 * with readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 视频专题item
 */
public class VideoTopicListItem extends JceStruct implements Cloneable, Parcelable {

    /**视频专题*/
    @Nullable
    public VideoTopic tTopic = null;

    /**视图样式*/
    @Nullable
    public String sViewStyle = "";

    /**背景图片*/
    @Nullable
    public String sBackImage = "";

    /**图标*/
    @Nullable
    public String sIcon = "";

    /**动作*/
    @Nullable
    public String sAction = "";

    /**数量限制定义*/
    @Nullable
    public VideoTopicNum tLimit = null;

    /**游戏ID*/
    public int iGameId = 0;

    public VideoTopicListItem() {
    }

    /**
     * Stores each argument by reference, so tTopic and tLimit are the caller's own objects, not
     * copies.
     */
    public VideoTopicListItem(VideoTopic tTopic, String sViewStyle, String sBackImage, String sIcon, String sAction, VideoTopicNum tLimit, int iGameId) {
        this.tTopic = tTopic;
        this.sViewStyle = sViewStyle;
        this.sBackImage = sBackImage;
        this.sIcon = sIcon;
        this.sAction = sAction;
        this.tLimit = tLimit;
        this.iGameId = iGameId;
    }

    @Override
    public Object clone() {
        // Because the copy comes from super.clone, the clone shares the same tTopic and tLimit
        // objects. A CloneNotSupportedException is swallowed and null is returned.
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Nested structs are dumped through JceDisplayer along with the plain fields, at the given
        // indent level.
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(tTopic, "tTopic");
        _os_.display(sViewStyle, "sViewStyle");
        _os_.display(sBackImage, "sBackImage");
        _os_.display(sIcon, "sIcon");
        _os_.display(sAction, "sAction");
        _os_.display(tLimit, "tLimit");
        _os_.display(iGameId, "iGameId");
    }

    @Override
    public boolean equals(Object other) {
        // An exact class match is required; the nested structs are then compared through
        // JceUtil.equals.
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (VideoTopicListItem.class != other.getClass()) {
            return false;
        }
        VideoTopicListItem o = (VideoTopicListItem) other;
        return (JceUtil.equals(this.tTopic, o.tTopic)) && (JceUtil.equals(this.sViewStyle, o.sViewStyle)) && (JceUtil.equals(this.sBackImage, o.sBackImage)) && (JceUtil.equals(this.sIcon, o.sIcon)) && (JceUtil.equals(this.sAction, o.sAction)) && (JceUtil.equals(this.tLimit, o.tLimit)) && (JceUtil.equals(this.iGameId, o.iGameId));
    }

    @Override
    public int hashCode() {
        // Folds seven fields as 31 * _result + h, starting from 1, in the same order equals
        // compares them.
        int _result = 1;
        _result = 31 * _result + JceUtil.hashCode(tTopic);
        _result = 31 * _result + JceUtil.hashCode(sViewStyle);
        _result = 31 * _result + JceUtil.hashCode(sBackImage);
        _result = 31 * _result + JceUtil.hashCode(sIcon);
        _result = 31 * _result + JceUtil.hashCode(sAction);
        _result = 31 * _result + JceUtil.hashCode(tLimit);
        _result = 31 * _result + JceUtil.hashCode(iGameId);
        return _result;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The prototype tells the reader to decode tag 0 as a VideoTopic; it is created once and
        // then kept in a static field for all instances.
        if (null == cache_tTopic) {
            cache_tTopic = new VideoTopic();
        }
        this.tTopic = _is.read(cache_tTopic, 0, false);
        this.sViewStyle = _is.readString(1, false);
        this.sBackImage = _is.readString(2, false);
        this.sIcon = _is.readString(3, false);
        this.sAction = _is.readString(4, false);
        // Same lazy prototype for tag 5, typed as VideoTopicNum.
        if (null == cache_tLimit) {
            cache_tLimit = new VideoTopicNum();
        }
        this.tLimit = _is.read(cache_tLimit, 5, false);
        // The current iGameId is passed in as the default, so a missing tag 6 leaves the field
        // unchanged.
        this.iGameId = _is.read(this.iGameId, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Strings and nested structs are written only when non-null, so a null field leaves its
        // tag out of the output. iGameId at tag 6 is always written, even when 0.
        if (null != tTopic) {
            _os.write(tTopic, 0);
        }
        if (null != sViewStyle) {
            _os.write(sViewStyle, 1);
        }
        if (null != sBackImage) {
            _os.write(sBackImage, 2);
        }
        if (null != sIcon) {
            _os.write(sIcon, 3);
        }
        if (null != sAction) {
            _os.write(sAction, 4);
        }
        if (null != tLimit) {
            _os.write(tLimit, 5);
        }
        _os.write(this.iGameId, 6);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and stores the bytes as one byte array; flags are not used.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "HUYA.VideoTopicListItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoTopicListItem";
    }

    /**
     * Decodes the stored byte array into a new instance through readFrom.
     */
    public static final Parcelable.Creator<VideoTopicListItem> CREATOR = new Parcelable.Creator<VideoTopicListItem>() {
        @Override
        public VideoTopicListItem createFromParcel(Parcel source) {
            byte[] b = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(b);
            VideoTopicListItem o = new VideoTopicListItem();
            o.readFrom(_is);
            return o;
        }

        @Override
        public VideoTopicListItem[] newArray(int size) {
            return new VideoTopicListItem[size];
        }
    };

    /**
     * Null until the first VideoTopicListItem.readFrom, then shared by every instance; it is
     * separate from the caches that VideoTopic itself uses.
     */
    public static VideoTopic cache_tTopic;

    public static VideoTopicNum cache_tLimit;
}
