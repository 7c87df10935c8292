/*
 * Holds a numeric id and three strings, and converts them to and from the JCE tagged binary format
 * and Android parcels. lUid uses tag 0 and sNick, sAvatarUrl and sDesc use tags 1 to 3. writeTo
 * and readFrom must agree on this order. The parcel path reuses the same encoding: writeToParcel
 * stores the JCE bytes, and CREATOR decodes them into a new instance through readFrom.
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

public class VideoAlbumAuthor extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0;
    @Nullable
    public String sNick = "";
    @Nullable
    public String sAvatarUrl = "";
    @Nullable
    public String sDesc = "";

    public VideoAlbumAuthor() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The clone returns null only if the superclass throws CloneNotSupportedException,
            // because the exception is caught and dropped.
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sNick, "sNick");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.sDesc, "sDesc");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || VideoAlbumAuthor.class != obj.getClass()) {
            return false;
        }
        VideoAlbumAuthor videoAlbumAuthor = (VideoAlbumAuthor) obj;
        // All four fields must match, and the checks stop at the first mismatch. Two null strings
        // in the same field compare as a match only if JceUtil.equals treats them that way.
        return JceUtil.equals(this.lUid, videoAlbumAuthor.lUid) && JceUtil.equals(this.sNick, videoAlbumAuthor.sNick) && JceUtil.equals(this.sAvatarUrl, videoAlbumAuthor.sAvatarUrl) && JceUtil.equals(this.sDesc, videoAlbumAuthor.sDesc);
    }

    public int hashCode() {
        // The result is 923521 + 29791*h0 + 961*h1 + 31*h2 + h3, where h0 to h3 are the field
        // hashes in declaration order. Int arithmetic wraps on overflow.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.sDesc)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current lUid is the fallback for a missing tag 0. The string reads that follow take
        // no fallback, so they overwrite all three string fields on every call.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.sNick = jceInputStream.readString(1, false);
        this.sAvatarUrl = jceInputStream.readString(2, false);
        this.sDesc = jceInputStream.readString(3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // lUid is always written. Each string is written only when it is non-null, so a null field
        // produces no tag at all.
        jceOutputStream.write(this.lUid, 0);
        String nick = this.sNick;
        if (nick != null) {
            jceOutputStream.write(nick, 1);
        }
        String avatarUrl = this.sAvatarUrl;
        if (avatarUrl != null) {
            jceOutputStream.write(avatarUrl, 2);
        }
        String desc = this.sDesc;
        if (desc != null) {
            jceOutputStream.write(desc, 3);
        }
    }

    public static final Creator<VideoAlbumAuthor> CREATOR = new Creator<VideoAlbumAuthor>() {
        @Override // android.os.Parcelable.Creator
        public VideoAlbumAuthor createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // The byte array from the parcel becomes the input buffer. readFrom then consumes tags
            // 0 to 3 from it.
            jceInputStream.warp(createByteArray);
            VideoAlbumAuthor videoAlbumAuthor = new VideoAlbumAuthor();
            videoAlbumAuthor.readFrom(jceInputStream);
            return videoAlbumAuthor;
        }

        @Override // android.os.Parcelable.Creator
        public VideoAlbumAuthor[] newArray(int size) {
            return new VideoAlbumAuthor[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * The arguments are stored as given, and nulls are allowed. writeTo later omits any null
     * string.
     */
    public VideoAlbumAuthor(long lUid, String sNick, String sAvatarUrl, String sDesc) {
        this.lUid = lUid;
        this.sNick = sNick;
        this.sAvatarUrl = sAvatarUrl;
        this.sDesc = sDesc;
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.VideoAlbumAuthor";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoAlbumAuthor";
    }
}
