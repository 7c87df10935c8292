/*
 * Carries one request record of seven fields (a nested UserId, four longs, a game name string and
 * an int) and converts it to and from the JCE tagged binary format. writeTo and readFrom share the
 * tag numbers 0 to 6, so a value written under a tag is read back under the same tag. display,
 * equals and hashCode visit the same fields in that order. The Parcelable members reuse writeTo
 * and readFrom, so a Parcel carries the record as one JCE byte array.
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

public class LiveDownAppEventReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype passed to the stream when reading tag 0. It is created on the first readFrom call
     * and then shared by every instance of the class.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public long lUid = 0;
    public long lLiveId = 0;
    public long lTopCid = 0;
    public long lSubCid = 0;
    @Nullable
    public String sGameName = "";
    public int iGameId = 0;

    public LiveDownAppEventReq() {
    }

    public LiveDownAppEventReq(UserId tId, long lUid, long lLiveId, long lTopCid, long lSubCid, String sGameName, int iGameId) {
        this.tId = tId;
        this.lUid = lUid;
        this.lLiveId = lLiveId;
        this.lTopCid = lTopCid;
        this.lSubCid = lSubCid;
        this.sGameName = sGameName;
        this.iGameId = iGameId;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveDownAppEventReq";
    }

    public String className() {
        return "HUYA.LiveDownAppEventReq";
    }

    /**
     * Null reference fields (tId, sGameName) are skipped rather than written, so a record with tId
     * null starts at tag 1. The primitive fields are always written, zeros included.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
        jceOutputStream.write(this.lLiveId, 2);
        jceOutputStream.write(this.lTopCid, 3);
        jceOutputStream.write(this.lSubCid, 4);
        String gameName = this.sGameName;
        if (gameName != null) {
            jceOutputStream.write(gameName, 5);
        }
        jceOutputStream.write(this.iGameId, 6);
    }

    /**
     * Each read passes false as the required flag, marking every tag optional. For the primitive
     * fields the current value is passed as the fallback, so a fresh instance keeps lUid at 0 when
     * tag 1 is absent.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // The cache must exist before the tag 0 read, because the stream uses it as the template
        // for the nested struct.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        this.lUid = jceInputStream.read(this.lUid, 1, false);
        this.lLiveId = jceInputStream.read(this.lLiveId, 2, false);
        this.lTopCid = jceInputStream.read(this.lTopCid, 3, false);
        this.lSubCid = jceInputStream.read(this.lSubCid, 4, false);
        this.sGameName = jceInputStream.readString(5, false);
        this.iGameId = jceInputStream.read(this.iGameId, 6, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lLiveId, "lLiveId");
        jceDisplayer.display(this.lTopCid, "lTopCid");
        jceDisplayer.display(this.lSubCid, "lSubCid");
        jceDisplayer.display(this.sGameName, "sGameName");
        jceDisplayer.display(this.iGameId, "iGameId");
    }

    /**
     * Requires the exact same class, so a subclass instance never equals a LiveDownAppEventReq.
     * The seven fields are then compared one by one through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LiveDownAppEventReq.class != obj.getClass()) {
            return false;
        }
        LiveDownAppEventReq liveDownAppEventReq = (LiveDownAppEventReq) obj;
        if (!JceUtil.equals(this.tId, liveDownAppEventReq.tId) || !JceUtil.equals(this.lUid, liveDownAppEventReq.lUid) || !JceUtil.equals(this.lLiveId, liveDownAppEventReq.lLiveId) || !JceUtil.equals(this.lTopCid, liveDownAppEventReq.lTopCid) || !JceUtil.equals(this.lSubCid, liveDownAppEventReq.lSubCid) || !JceUtil.equals(this.sGameName, liveDownAppEventReq.sGameName) || !JceUtil.equals(this.iGameId, liveDownAppEventReq.iGameId)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same seven fields that equals compares, in the same order, so equal records give
     * equal hash codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lLiveId), JceUtil.hashCode(this.lTopCid), JceUtil.hashCode(this.lSubCid), JceUtil.hashCode(this.sGameName), JceUtil.hashCode(this.iGameId)});
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same tId object and game name
     * string with the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<LiveDownAppEventReq> CREATOR = new Creator<LiveDownAppEventReq>() {

        public LiveDownAppEventReq[] newArray(int size) {
            return new LiveDownAppEventReq[size];
        }

        // Must mirror writeToParcel: it reads back the one byte array, wraps it in a stream and
        // fills a new instance through readFrom.
        public LiveDownAppEventReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            LiveDownAppEventReq liveDownAppEventReq = new LiveDownAppEventReq();
            liveDownAppEventReq.readFrom(jceInputStream);
            return liveDownAppEventReq;
        }
    };
}
