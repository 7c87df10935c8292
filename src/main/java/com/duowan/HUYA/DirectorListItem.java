/*
 * Holds a list entry made of a long id, two strings and a nested VideoInfo, and moves it through
 * the JCE tagged streams. writeTo emits tags 0 to 3, and readFrom reads the same tags. readFrom
 * reads the nested struct with help from a static VideoInfo that all instances share. The
 * Parcelable methods wrap that same writeTo/readFrom pair in one byte array, and equals and
 * hashCode compare the same four fields.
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

import java.util.Arrays;

public class DirectorListItem extends JceStruct implements Cloneable, Parcelable {
    public String className() {
        return "HUYA.DirectorListItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DirectorListItem";
    }

    public long lUid = 0;

    @Nullable
    public String sNick = "";

    @Nullable
    public String sAvatarUrl = "";

    /**
     * Defaults to null, so a freshly built item writes only tags 0 to 2 unless the nested struct
     * is set.
     */
    @Nullable
    public VideoInfo tVideo = null;

    public DirectorListItem() {
    }

    public DirectorListItem(long lUid, String sNick, String sAvatarUrl, VideoInfo tVideo) {
        this.lUid = lUid;
        this.sNick = sNick;
        this.sAvatarUrl = sAvatarUrl;
        this.tVideo = tVideo;
    }

    /**
     * Always writes lUid at tag 0; the two strings and the nested VideoInfo are written only when
     * not null. For example, an item with sNick null and tVideo set emits tags 0, 2 and 3.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        String nick = this.sNick;
        if (nick != null) {
            jceOutputStream.write(nick, 1);
        }
        String avatarUrl = this.sAvatarUrl;
        if (avatarUrl != null) {
            jceOutputStream.write(avatarUrl, 2);
        }
        VideoInfo videoInfo = this.tVideo;
        if (videoInfo != null) {
            jceOutputStream.write(videoInfo, 3);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sNick, "sNick");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.tVideo, "tVideo");
    }

    /**
     * Yields null rather than throwing when CloneNotSupportedException is raised.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so subclass instances never compare equal.
        if (obj != null && DirectorListItem.class == obj.getClass()) {
            DirectorListItem directorListItem = (DirectorListItem) obj;
            if (JceUtil.equals(this.lUid, directorListItem.lUid) && JceUtil.equals(this.sNick, directorListItem.sNick) && JceUtil.equals(this.sAvatarUrl, directorListItem.sAvatarUrl) && JceUtil.equals(this.tVideo, directorListItem.tVideo)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.tVideo)});
    }

    /**
     * Static and public, so every DirectorListItem and any outside code share and can replace this
     * one instance.
     */
    public static VideoInfo cache_tVideo;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.sNick = jceInputStream.readString(1, false);
        this.sAvatarUrl = jceInputStream.readString(2, false);
        // Created lazily on the first readFrom and then reused by every later call. readFrom
        // passes it to the tag 3 read and stores the cast result in tVideo.
        if (cache_tVideo == null) {
            cache_tVideo = new VideoInfo();
        }
        this.tVideo = (VideoInfo) jceInputStream.read(cache_tVideo, 3, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
    
    public static final Parcelable.Creator<DirectorListItem> CREATOR = new Parcelable.Creator<DirectorListItem>() {
        @Override
        public DirectorListItem createFromParcel(Parcel parcel) {
            // Must read exactly the single byte array that writeToParcel wrote.
            byte[] buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            DirectorListItem _obj = new DirectorListItem();
            _obj.readFrom(_is);
            return _obj;
        }
        
        @Override
        public DirectorListItem[] newArray(int size) {
            return new DirectorListItem[size];
        }
    };
}
