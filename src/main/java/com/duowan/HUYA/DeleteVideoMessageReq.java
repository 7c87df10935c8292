/*
 * holds a request made of a user struct (tUserId), a long video id, a list of VideoMessage entries
 * and an int app id, and moves it to and from JCE bytes at tags 0 to 3. writeToParcel wraps
 * writeTo's output in a Parcel and CREATOR decodes it back through readFrom into a new instance.
 * readFrom relies on two static prototypes built on first use and shared across instances. iAppid
 * starts at 1 rather than 0, and on an instance built by CREATOR that 1 is the fallback kept when
 * tag 3 is missing.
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

import java.util.ArrayList;
import java.util.Arrays;

public class DeleteVideoMessageReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * decodes the byte array writeToParcel stored, through readFrom, into an instance made by the
     * no-argument constructor, so unread primitives keep their initial values
     */
    public static final Creator<DeleteVideoMessageReq> CREATOR = new Creator<DeleteVideoMessageReq>() {
        @Override
        public DeleteVideoMessageReq[] newArray(int size) {
            return new DeleteVideoMessageReq[size];
        }

        @Override
        public DeleteVideoMessageReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            DeleteVideoMessageReq deleteVideoMessageReq = new DeleteVideoMessageReq();
            deleteVideoMessageReq.readFrom(jceInputStream);
            return deleteVideoMessageReq;
        }
    };
    /**
     * lazily created type samples for readFrom, shared by every instance; their own contents are
     * never stored as a decoded value
     */
    public static UserId cache_tUserId;
    public static ArrayList<VideoMessage> cache_vVideoMessages;
    /**
     * defaults to 1; the no-argument constructor leaves it there
     */
    public int iAppid = 1;
    public long lVideoId = 0;
    @Nullable
    public UserId tUserId = null;
    @Nullable
    public ArrayList<VideoMessage> vVideoMessages = null;

    public String fullClassName() {
        return "com.duowan.HUYA.DeleteVideoMessageReq";
    }

    public String className() {
        return "HUYA.DeleteVideoMessageReq";
    }

    public DeleteVideoMessageReq() {
    }

    /**
     * the arguments map to tags 0, 1, 2 and 3 in that order, though app id comes last here and is
     * declared first among the fields
     */
    public DeleteVideoMessageReq(UserId userId, long videoId, ArrayList<VideoMessage> videoMessages, int appId) {
        this.tUserId = userId;
        this.lVideoId = videoId;
        this.vVideoMessages = videoMessages;
        this.iAppid = appId;
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return obj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // the struct is flattened to one JCE byte array before entering the Parcel, matching
        // createFromParcel's createByteArray call
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // tags 0 and 2 are skipped when null, while lVideoId and iAppid are always written, so
        // encoding a default instance then decoding it yields video id 0 and app id 1 with null
        // object fields
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lVideoId, 1);
        ArrayList<VideoMessage> videoMessages = this.vVideoMessages;
        if (videoMessages != null) {
            jceOutputStream.write(videoMessages, 2);
        }
        jceOutputStream.write(this.iAppid, 3);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lVideoId, "lVideoId");
        jceDisplayer.display(this.vVideoMessages, "vVideoMessages");
        jceDisplayer.display(this.iAppid, "iAppid");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || DeleteVideoMessageReq.class != obj.getClass()) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        DeleteVideoMessageReq deleteVideoMessageReq = (DeleteVideoMessageReq) obj;
        if (JceUtil.equals(this.tUserId, deleteVideoMessageReq.tUserId) && JceUtil.equals(this.lVideoId, deleteVideoMessageReq.lVideoId) && JceUtil.equals(this.vVideoMessages, deleteVideoMessageReq.vVideoMessages) && JceUtil.equals(this.iAppid, deleteVideoMessageReq.iAppid)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the four hashes as (((31 + h0) * 31 + h1) * 31 + h2) * 31 + h3,
        // giving the same result for any two instances that equals accepts
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lVideoId),
                JceUtil.hashCode(this.vVideoMessages), JceUtil.hashCode(this.iAppid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // tags are read in the same 0 to 3 order writeTo emits them, each marked optional by the
        // false flag
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = jceInputStream.read(cache_tUserId, 0, false);
        // the current lVideoId is passed as the value the stream falls back on when tag 1 is
        // absent
        this.lVideoId = jceInputStream.read(this.lVideoId, 1, false);
        if (cache_vVideoMessages == null) {
            // the sample element tells the stream the list's element type
            cache_vVideoMessages = new ArrayList<>();
            cache_vVideoMessages.add(new VideoMessage());
        }
        this.vVideoMessages = (ArrayList) jceInputStream.read(cache_vVideoMessages, 2, false);
        // on an instance built by CREATOR the fallback passed here is 1, not 0
        this.iAppid = jceInputStream.read(this.iAppid, 3, false);
    }
}
