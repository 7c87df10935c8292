/*
 * Holds a UserId, two strings and an int as a JCE struct whose fields use tags 0 to 3, and lets
 * Android pass it as a Parcel. writeTo and readFrom must give each field the same tag.
 * writeToParcel stores the bytes from writeTo as one byte array, and CREATOR rebuilds a fresh
 * instance by running readFrom over those bytes. The static cache_tId is shared by every instance
 * and is created on first read.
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

public class SetWatchRoomInfoReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<SetWatchRoomInfoReq> CREATOR;
    /**
     * Template object handed to the stream when reading tag 0; readFrom creates it once, and all
     * instances then share it, so it is not per-object state.
     */
    public static UserId cache_tId;
    public int iCanJoin;
    @Nullable
    public String sRoomId;
    @Nullable
    public String sTitle;
    @Nullable
    public UserId tId;

    public SetWatchRoomInfoReq() {
        this.tId = null;
        this.sRoomId = "";
        this.iCanJoin = 0;
        this.sTitle = "";
    }

    /**
     * The arguments overwrite the defaults set just above, so passing null for a string leaves it
     * null rather than empty.
     */
    public SetWatchRoomInfoReq(UserId tId, String sRoomId, int iCanJoin, String sTitle) {
        this.tId = null;
        this.sRoomId = "";
        this.iCanJoin = 0;
        this.sTitle = "";
        this.tId = tId;
        this.sRoomId = sRoomId;
        this.iCanJoin = iCanJoin;
        this.sTitle = sTitle;
    }

    public String className() {
        return "HUYA.SetWatchRoomInfoReq";
    }

    public Object clone() {
        try {
            return (SetWatchRoomInfoReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sRoomId, "sRoomId");
        jceDisplayer.display(this.iCanJoin, "iCanJoin");
        jceDisplayer.display(this.sTitle, "sTitle");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly, so an instance of a subclass is never equal to this one.
        if (obj == null || SetWatchRoomInfoReq.class != obj.getClass()) {
            return false;
        }
        SetWatchRoomInfoReq setWatchRoomInfoReq = (SetWatchRoomInfoReq) obj;
        return JceUtil.equals(this.tId, setWatchRoomInfoReq.tId) && JceUtil.equals(this.sRoomId, setWatchRoomInfoReq.sRoomId) && JceUtil.equals(this.iCanJoin, setWatchRoomInfoReq.iCanJoin) && JceUtil.equals(this.sTitle, setWatchRoomInfoReq.sTitle);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetWatchRoomInfoReq";
    }

    public int hashCode() {
        // Hashes the same four fields that equals compares, which keeps the two consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sRoomId), JceUtil.hashCode(this.iCanJoin), JceUtil.hashCode(this.sTitle)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Each field is read as not required, which matches writeTo leaving null fields out.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.sRoomId = jceInputStream.readString(1, false);
        // The current iCanJoin is passed in as the value to use when tag 2 is absent.
        this.iCanJoin = jceInputStream.read(this.iCanJoin, 2, false);
        this.sTitle = jceInputStream.readString(3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null object fields are left out of the stream, but the int at tag 2 is always written;
        // for example, a fresh instance writes only tags 1, 2 and 3 because tId starts null.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String roomId = this.sRoomId;
        if (roomId != null) {
            jceOutputStream.write(roomId, 1);
        }
        jceOutputStream.write(this.iCanJoin, 2);
        String title = this.sTitle;
        if (title != null) {
            jceOutputStream.write(title, 3);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel holds the JCE encoding, so changing a tag in writeTo also changes what
        // createFromParcel can read back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static {
        CREATOR = new Parcelable.Creator<SetWatchRoomInfoReq>() {
            @Override
            public SetWatchRoomInfoReq createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(bytes);
                SetWatchRoomInfoReq req = new SetWatchRoomInfoReq();
                req.readFrom(jceInputStream);
                return req;
            }

            @Override
            public SetWatchRoomInfoReq[] newArray(int size) {
                return new SetWatchRoomInfoReq[size];
            }
        };
    }
}
