/*
 * Carries one video record of eighteen fields and converts it to and from JCE bytes and Android
 * parcels. The fields are nine longs, one int, seven strings and a nested VideoUserInfo. Tags 0 to
 * 17 follow the declaration order, and readFrom, writeTo, equals, hashCode and display all walk
 * the fields in that same sequence. The nested record is decoded against a static VideoUserInfo
 * template shared by every instance. Parcels hold only the bytes from writeTo.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VideoInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds a VideoInfo from the byte array stored by writeToParcel by running readFrom on a
     * fresh instance.
     */
    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override // android.os.Parcelable.Creator
        public VideoInfo createFromParcel(Parcel p) {
            byte[] buf = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            VideoInfo result = new VideoInfo();
            result.readFrom(is);
            return result;
        }

        @Override // android.os.Parcelable.Creator
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };
    /**
     * Shared by all instances and created on the first readFrom. It is only ever passed to the
     * stream as the template for tag 17.
     */
    public static VideoUserInfo cache_userInfo;
    /**
     * Written unconditionally at tag 0, so a fresh object encodes a vid of 0 rather than leaving
     * the field out.
     */
    public long vid = 0;
    @Nullable
    public String videoTitle = "";
    @Nullable
    public String brief = "";
    public int sourceClient = 0;
    @Nullable
    public String channelId = "";
    @Nullable
    public String channelName = "";
    /**
     * The two upload times and updateTime are raw longs. Nothing here checks that the start time
     * comes before the end time.
     */
    public long uploadStartTime = 0;
    public long uploadEndTime = 0;
    @Nullable
    public String cover = "";
    public long playNums = 0;
    public long favorNums = 0;
    public long shareNums = 0;
    public long commentNums = 0;
    public long danmuNums = 0;
    public long updateTime = 0;
    @Nullable
    public String videoUrl = "";
    /**
     * Held and encoded as a string at tag 16, not as a number.
     */
    @Nullable
    public String duration = "";
    /**
     * Defaults to null, and writeTo leaves tag 17 out while it stays null.
     */
    @Nullable
    public VideoUserInfo userInfo = null;

    public VideoInfo() {
    }

    /**
     * Takes the fields in tag order and stores them exactly as given. That includes null strings
     * and a null userInfo, which writeTo then skips.
     */
    public VideoInfo(long vid, String videoTitle, String brief, int sourceClient, String channelId, String channelName, long uploadStartTime, long uploadEndTime, String cover, long playNums, long favorNums, long shareNums, long commentNums, long danmuNums, long updateTime, String videoUrl, String duration, VideoUserInfo userInfo) {
        this.vid = vid;
        this.videoTitle = videoTitle;
        this.brief = brief;
        this.sourceClient = sourceClient;
        this.channelId = channelId;
        this.channelName = channelName;
        this.uploadStartTime = uploadStartTime;
        this.uploadEndTime = uploadEndTime;
        this.cover = cover;
        this.playNums = playNums;
        this.favorNums = favorNums;
        this.shareNums = shareNums;
        this.commentNums = commentNums;
        this.danmuNums = danmuNums;
        this.updateTime = updateTime;
        this.videoUrl = videoUrl;
        this.duration = duration;
        this.userInfo = userInfo;
    }

    /**
     * Returns null instead of throwing when cloning is refused.
     */
    @Override
    public Object clone() {
        try {
            return (VideoInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Prints the fields in tag order, from 0 through 17, ending with the nested user record.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.vid, "vid");
        _os.display(this.videoTitle, "videoTitle");
        _os.display(this.brief, "brief");
        _os.display(this.sourceClient, "sourceClient");
        _os.display(this.channelId, "channelId");
        _os.display(this.channelName, "channelName");
        _os.display(this.uploadStartTime, "uploadStartTime");
        _os.display(this.uploadEndTime, "uploadEndTime");
        _os.display(this.cover, "cover");
        _os.display(this.playNums, "playNums");
        _os.display(this.favorNums, "favorNums");
        _os.display(this.shareNums, "shareNums");
        _os.display(this.commentNums, "commentNums");
        _os.display(this.danmuNums, "danmuNums");
        _os.display(this.updateTime, "updateTime");
        _os.display(this.videoUrl, "videoUrl");
        _os.display(this.duration, "duration");
        _os.display(this.userInfo, "userInfo");
    }

    /**
     * Requires the exact same runtime class, then compares all eighteen fields through
     * JceUtil.equals. That includes userInfo, which is compared through its own equality.
     */
    @Override
    public boolean equals(Object p) {
        if (this == p) {
            return true;
        }
        if (p == null || VideoInfo.class != p.getClass()) {
            return false;
        }
        VideoInfo that = (VideoInfo) p;
        return JceUtil.equals(this.vid, that.vid) && JceUtil.equals(this.videoTitle, that.videoTitle) && JceUtil.equals(this.brief, that.brief) && JceUtil.equals(this.sourceClient, that.sourceClient) && JceUtil.equals(this.channelId, that.channelId) && JceUtil.equals(this.channelName, that.channelName) && JceUtil.equals(this.uploadStartTime, that.uploadStartTime) && JceUtil.equals(this.uploadEndTime, that.uploadEndTime) && JceUtil.equals(this.cover, that.cover) && JceUtil.equals(this.playNums, that.playNums) && JceUtil.equals(this.favorNums, that.favorNums) && JceUtil.equals(this.shareNums, that.shareNums) && JceUtil.equals(this.commentNums, that.commentNums) && JceUtil.equals(this.danmuNums, that.danmuNums) && JceUtil.equals(this.updateTime, that.updateTime) && JceUtil.equals(this.videoUrl, that.videoUrl) && JceUtil.equals(this.duration, that.duration) && JceUtil.equals(this.userInfo, that.userInfo);
    }

    /**
     * Slot i hashes the field with tag i, so the slots mirror the fields that equals compares.
     * Equal objects therefore produce the same hash.
     */
    @Override
    public int hashCode() {
        int[] hashes = new int[18];
        hashes[0] = JceUtil.hashCode(this.vid);
        hashes[1] = JceUtil.hashCode(this.videoTitle);
        hashes[2] = JceUtil.hashCode(this.brief);
        hashes[3] = JceUtil.hashCode(this.sourceClient);
        hashes[4] = JceUtil.hashCode(this.channelId);
        hashes[5] = JceUtil.hashCode(this.channelName);
        hashes[6] = JceUtil.hashCode(this.uploadStartTime);
        hashes[7] = JceUtil.hashCode(this.uploadEndTime);
        hashes[8] = JceUtil.hashCode(this.cover);
        hashes[9] = JceUtil.hashCode(this.playNums);
        hashes[10] = JceUtil.hashCode(this.favorNums);
        hashes[11] = JceUtil.hashCode(this.shareNums);
        hashes[12] = JceUtil.hashCode(this.commentNums);
        hashes[13] = JceUtil.hashCode(this.danmuNums);
        hashes[14] = JceUtil.hashCode(this.updateTime);
        hashes[15] = JceUtil.hashCode(this.videoUrl);
        hashes[16] = JceUtil.hashCode(this.duration);
        hashes[17] = JceUtil.hashCode(this.userInfo);
        return Arrays.hashCode(hashes);
    }

    /**
     * Reads tags 0 to 16 in order, and each numeric field keeps its current value when its tag is
     * absent. For example, a fresh object whose bytes lack tag 9 keeps playNums at 0. The user
     * record comes last, and its template has to exist before the tag 17 read.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.vid = _is.read(this.vid, 0, false);
        this.videoTitle = _is.readString(1, false);
        this.brief = _is.readString(2, false);
        this.sourceClient = _is.read(this.sourceClient, 3, false);
        this.channelId = _is.readString(4, false);
        this.channelName = _is.readString(5, false);
        this.uploadStartTime = _is.read(this.uploadStartTime, 6, false);
        this.uploadEndTime = _is.read(this.uploadEndTime, 7, false);
        this.cover = _is.readString(8, false);
        this.playNums = _is.read(this.playNums, 9, false);
        this.favorNums = _is.read(this.favorNums, 10, false);
        this.shareNums = _is.read(this.shareNums, 11, false);
        this.commentNums = _is.read(this.commentNums, 12, false);
        this.danmuNums = _is.read(this.danmuNums, 13, false);
        this.updateTime = _is.read(this.updateTime, 14, false);
        this.videoUrl = _is.readString(15, false);
        this.duration = _is.readString(16, false);
        // Only the first decode allocates the shared template, and every later call reuses it.
        if (cache_userInfo == null) {
            cache_userInfo = new VideoUserInfo();
        }
        this.userInfo = (VideoUserInfo) _is.read((JceStruct) cache_userInfo, 17, false);
    }

    /**
     * The numeric fields are written on every call, while the seven strings and userInfo are
     * written only when non-null. The tags must match readFrom exactly, because readFrom finds
     * each field only by its tag.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.vid, 0);
        String videoTitle = this.videoTitle;
        if (videoTitle != null) {
            _os.write(videoTitle, 1);
        }
        String brief = this.brief;
        if (brief != null) {
            _os.write(brief, 2);
        }
        _os.write(this.sourceClient, 3);
        String channelId = this.channelId;
        if (channelId != null) {
            _os.write(channelId, 4);
        }
        String channelName = this.channelName;
        if (channelName != null) {
            _os.write(channelName, 5);
        }
        _os.write(this.uploadStartTime, 6);
        _os.write(this.uploadEndTime, 7);
        String cover = this.cover;
        if (cover != null) {
            _os.write(cover, 8);
        }
        _os.write(this.playNums, 9);
        _os.write(this.favorNums, 10);
        _os.write(this.shareNums, 11);
        _os.write(this.commentNums, 12);
        _os.write(this.danmuNums, 13);
        _os.write(this.updateTime, 14);
        String videoUrl = this.videoUrl;
        if (videoUrl != null) {
            _os.write(videoUrl, 15);
        }
        String duration = this.duration;
        if (duration != null) {
            _os.write(duration, 16);
        }
        // The cast to JceStruct selects the write overload for nested structs.
        VideoUserInfo videoUserInfo = this.userInfo;
        if (videoUserInfo != null) {
            _os.write((JceStruct) videoUserInfo, 17);
        }
    }

    /**
     * flags is ignored, and the object travels as one JCE byte array.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.VideoInfo";
    }

    /**
     * Returns the full name from fullClassName with the leading package segment removed.
     */
    public String className() {
        return "HUYAVIDEO.VideoInfo";
    }
}
