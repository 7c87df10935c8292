/*
 * Holds a recorded-video action as ten strings: video and channel identifiers, tab and start
 * details, a discovery flag and video info. For Parcel transfer, writeTo encodes the fields as JCE
 * tags 0 to 9, which readFrom decodes in the same order. equals, hashCode and display all cover
 * the same ten fields. Renaming or reordering a field means changing its tag in writeTo and
 * readFrom together, or previously written bytes will decode into the wrong fields.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RecordedVideo extends JceStruct implements Parcelable, Cloneable {

    /**
     * Every field starts as a string naming its key; videoInfo is the one whose default,
     * video_info, differs in spelling from the field name.
     */
    public String action = "recordedvideo";

    public String vid = "vid";

    public String cid = "cid";

    public String tabIndex = "tabIndex";

    public String channel = "channel";

    public String startFrom = "startFrom";

    public String startStatus = "startStatus";

    public String startcomment = "startcomment";

    public String from_discovery = "from_discovery";

    public String videoInfo = "video_info";

    /**
     * Decoding starts from a default instance, then readFrom assigns all ten fields through their
     * setters from the unwrapped byte array.
     */
    public static final Parcelable.Creator<RecordedVideo> CREATOR = new Creator() {

        /* (non-Javadoc)
         * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
         */
        @Override
        public RecordedVideo createFromParcel(Parcel _in) {
            byte[] buf = _in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            RecordedVideo result = new RecordedVideo();
            result.readFrom(jis);
            return result;
        }

        /* (non-Javadoc)
         * @see android.os.Parcelable.Creator#newArray(int)
         */
        @Override
        public RecordedVideo[] newArray(int size) {
            return new RecordedVideo[size];
        }

    };

    /**
     * Field initializers have already run, so these calls reassign each field its own default and
     * change nothing.
     */
    public RecordedVideo() {
        this.setAction(action);
        this.setVid(vid);
        this.setCid(cid);
        this.setTabIndex(tabIndex);
        this.setChannel(channel);
        this.setStartFrom(startFrom);
        this.setStartStatus(startStatus);
        this.setStartComment(startcomment);
        this.setFromDiscovery(from_discovery);
        this.setVideoInfo(videoInfo);
    }

    /**
     * All ten parameters are Strings, so passing two in the wrong order still compiles; keep
     * callers in step with this order, which matches tags 0 to 9.
     */
    public RecordedVideo(String action, String vid, String cid, String tabIndex, String channel, String startFrom, String startStatus, String startcomment, String from_discovery, String videoInfo) {
        this.setAction(action);
        this.setVid(vid);
        this.setCid(cid);
        this.setTabIndex(tabIndex);
        this.setChannel(channel);
        this.setStartFrom(startFrom);
        this.setStartStatus(startStatus);
        this.setStartComment(startcomment);
        this.setFromDiscovery(from_discovery);
        this.setVideoInfo(videoInfo);
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getVid() {
        return this.vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getCid() {
        return this.cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getTabIndex() {
        return this.tabIndex;
    }

    public void setTabIndex(String tabIndex) {
        this.tabIndex = tabIndex;
    }

    public String getChannel() {
        return this.channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getStartFrom() {
        return this.startFrom;
    }

    public void setStartFrom(String startFrom) {
        this.startFrom = startFrom;
    }

    public String getStartStatus() {
        return this.startStatus;
    }

    public void setStartStatus(String startStatus) {
        this.startStatus = startStatus;
    }

    /**
     * The getter and setter names use StartComment while the field itself is startcomment.
     */
    public String getStartComment() {
        return this.startcomment;
    }

    public void setStartComment(String startcomment) {
        this.startcomment = startcomment;
    }

    /**
     * Accessors for from_discovery use the name FromDiscovery.
     */
    public String getFromDiscovery() {
        return this.from_discovery;
    }

    public void setFromDiscovery(String from_discovery) {
        this.from_discovery = from_discovery;
    }

    public String getVideoInfo() {
        return this.videoInfo;
    }

    public void setVideoInfo(String videoInfo) {
        this.videoInfo = videoInfo;
    }

    @Override
    public boolean equals(Object _that) {
        if (this == _that) {
            return true;
        }

        // getClass is compared, so a subclass instance is never equal to a RecordedVideo even when
        // all ten fields match.
        if ((_that == null) || (getClass() != _that.getClass())) {
            return false;
        }

        RecordedVideo that = (RecordedVideo) _that;

        if (!JceUtil.equals(this.action, that.action)) {
            return false;
        }

        if (!JceUtil.equals(this.vid, that.vid)) {
            return false;
        }

        if (!JceUtil.equals(this.cid, that.cid)) {
            return false;
        }

        if (!JceUtil.equals(this.tabIndex, that.tabIndex)) {
            return false;
        }

        if (!JceUtil.equals(this.channel, that.channel)) {
            return false;
        }

        if (!JceUtil.equals(this.startFrom, that.startFrom)) {
            return false;
        }

        if (!JceUtil.equals(this.startStatus, that.startStatus)) {
            return false;
        }

        if (!JceUtil.equals(this.startcomment, that.startcomment)) {
            return false;
        }

        if (!JceUtil.equals(this.from_discovery, that.from_discovery)) {
            return false;
        }

        if (!JceUtil.equals(this.videoInfo, that.videoInfo)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // One slot per field, in the same order as equals; Arrays.hashCode folds them as
        // 31*previous+slot, starting from 1.
        int[] result = new int[10];

        result[0] = JceUtil.hashCode(this.action);

        result[1] = JceUtil.hashCode(this.vid);

        result[2] = JceUtil.hashCode(this.cid);

        result[3] = JceUtil.hashCode(this.tabIndex);

        result[4] = JceUtil.hashCode(this.channel);

        result[5] = JceUtil.hashCode(this.startFrom);

        result[6] = JceUtil.hashCode(this.startStatus);

        result[7] = JceUtil.hashCode(this.startcomment);

        result[8] = JceUtil.hashCode(this.from_discovery);

        result[9] = JceUtil.hashCode(this.videoInfo);

        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        Object cloned = null;
        try {
            // Cloneable is implemented, so super.clone returns a field-by-field copy sharing the
            // same String objects.
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return cloned;
    }

    /**
     * _os必须为非空
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags follow declaration order from action at 0 to videoInfo at 9; a null field writes
        // nothing, so setting cid to null leaves tag 2 out.
        if (this.action != null) {
            _os.write(this.action, 0);
        }

        if (this.vid != null) {
            _os.write(this.vid, 1);
        }

        if (this.cid != null) {
            _os.write(this.cid, 2);
        }

        if (this.tabIndex != null) {
            _os.write(this.tabIndex, 3);
        }

        if (this.channel != null) {
            _os.write(this.channel, 4);
        }

        if (this.startFrom != null) {
            _os.write(this.startFrom, 5);
        }

        if (this.startStatus != null) {
            _os.write(this.startStatus, 6);
        }

        if (this.startcomment != null) {
            _os.write(this.startcomment, 7);
        }

        if (this.from_discovery != null) {
            _os.write(this.from_discovery, 8);
        }

        if (this.videoInfo != null) {
            _os.write(this.videoInfo, 9);
        }
    }

    /**
     * _is必须为非空
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is read as optional, so a stream that skipped a null field is still accepted.
        this.setAction(_is.readString(0, false));

        this.setVid(_is.readString(1, false));

        this.setCid(_is.readString(2, false));

        this.setTabIndex(_is.readString(3, false));

        this.setChannel(_is.readString(4, false));

        this.setStartFrom(_is.readString(5, false));

        this.setStartStatus(_is.readString(6, false));

        this.setStartComment(_is.readString(7, false));

        this.setFromDiscovery(_is.readString(8, false));

        this.setVideoInfo(_is.readString(9, false));
    }

    /**
     * 打印字符串
     * @param sb
     * @param level
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);


        // The labels match the field names, so videoInfo appears as videoInfo, not as its
        // video_info default.
        _ds.display(this.action, "action");

        _ds.display(this.vid, "vid");

        _ds.display(this.cid, "cid");

        _ds.display(this.tabIndex, "tabIndex");

        _ds.display(this.channel, "channel");

        _ds.display(this.startFrom, "startFrom");

        _ds.display(this.startStatus, "startStatus");

        _ds.display(this.startcomment, "startcomment");

        _ds.display(this.from_discovery, "from_discovery");

        _ds.display(this.videoInfo, "videoInfo");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // The JCE bytes are wrapped as a single Parcel byte array that CREATOR reads back with
        // createByteArray.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String getActionName() {
        return "HYAction.RecordedVideo";
    }

    public String getFullActionName() {
        return "com.duowan.HYAction.RecordedVideo";
    }

}
