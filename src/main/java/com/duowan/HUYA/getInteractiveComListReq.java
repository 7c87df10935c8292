/*
 * Holds the fields of a request and converts them to and from the Jce tagged binary format, using
 * tags 0 to 7 in field order. readFrom and writeTo define that layout. writeToParcel and CREATOR
 * reuse them, so an Android Parcel carries the same Jce bytes as a single byte array. equals and
 * hashCode cover all eight fields through JceUtil, and display prints them under their field
 * names. The static cache_tId is the UserId handed to the input stream when tag 1 is read.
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

public class getInteractiveComListReq extends JceStruct implements Cloneable, Parcelable {

    public long lPid = 0L;

    @Nullable
    public UserId tId = null;

    public long lTopCid = 0L;
    
    public long lSubCid = 0L;

    public long lBegintime = 0L;

    public long lGameId = 0L;

    @Nullable
    public String sVUrl = "";

    @Nullable
    public String sHUrl = "";

    public getInteractiveComListReq() {
    }

    @Nullable
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and the
        // method returns null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.lPid, "lPid");
        jd.display(this.tId, "tId");
        jd.display(this.lTopCid, "lTopCid");
        jd.display(this.lSubCid, "lSubCid");
        jd.display(this.lBegintime, "lBegintime");
        jd.display(this.lGameId, "lGameId");
        jd.display(this.sVUrl, "sVUrl");
        jd.display(this.sHUrl, "sHUrl");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires the exact same class, so an instance of a subclass never compares equal.
        if (getInteractiveComListReq.class == o.getClass()) {
            getInteractiveComListReq req = (getInteractiveComListReq) o;
            return JceUtil.equals(this.lPid, req.lPid) && JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.lTopCid, req.lTopCid) && JceUtil.equals(this.lSubCid, req.lSubCid) && JceUtil.equals(this.lBegintime, req.lBegintime) && JceUtil.equals(this.lGameId, req.lGameId) && JceUtil.equals(this.sVUrl, req.sVUrl) && JceUtil.equals(this.sHUrl, req.sHUrl);
        }
        return false;
    }

    public int hashCode() {
        // The per-field hashes go into one array in field order, so the same values in different
        // fields give different results.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lTopCid), JceUtil.hashCode(this.lSubCid), JceUtil.hashCode(this.lBegintime), JceUtil.hashCode(this.lGameId), JceUtil.hashCode(this.sVUrl), JceUtil.hashCode(this.sHUrl)});
    }

    public void readFrom(JceInputStream is) {
        // Each read passes false as the required flag. Each numeric read passes the current field
        // value as the default, so an absent tag keeps what the field already held.
        this.lPid = is.read(this.lPid, 0, false);
        // cache_tId is static and shared by every instance. It is created on the first read that
        // finds it null.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) is.read((JceStruct) cache_tId, 1, false);
        this.lTopCid = is.read(this.lTopCid, 2, false);
        this.lSubCid = is.read(this.lSubCid, 3, false);
        this.lBegintime = is.read(this.lBegintime, 4, false);
        this.lGameId = is.read(this.lGameId, 5, false);
        this.sVUrl = is.readString(6, false);
        this.sHUrl = is.readString(7, false);

    }

    public void writeTo(JceOutputStream os) {
        os.write(this.lPid, 0);
        UserId userId = this.tId;
        // A null tId leaves tag 1 out of the output entirely.
        if (userId != null) {
            os.write((JceStruct) userId, 1);
        }
        os.write(this.lTopCid, 2);
        os.write(this.lSubCid, 3);
        os.write(this.lBegintime, 4);
        os.write(this.lGameId, 5);
        // Null strings are skipped, so tags 6 and 7 appear only when their strings are set.
        if (null != sVUrl)
            os.write(this.sVUrl, 6);
        if (null != sHUrl)
            os.write(this.sHUrl, 7);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // Only the Jce byte array goes into the Parcel, and createFromParcel reads it back with
        // createByteArray. The two sides must stay paired.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<getInteractiveComListReq> CREATOR = new Parcelable.Creator<getInteractiveComListReq>() {
        @Override
        public getInteractiveComListReq createFromParcel(Parcel _cis) {
            JceInputStream _ois = new JceInputStream();
            _ois.warp(_cis.createByteArray());
            // The new instance starts at its defaults, so numeric tags missing from the bytes
            // leave those fields at 0.
            getInteractiveComListReq _jce = new getInteractiveComListReq();
            _jce.readFrom(_ois);
            return _jce;
        }

        @Override
        public getInteractiveComListReq[] newArray(int size) {
            return new getInteractiveComListReq[size];
        }
    };
    public static UserId cache_tId;

    /**
     * Stores each argument as given, including null for tId or either string.
     */
    public getInteractiveComListReq(long lPid, @Nullable UserId tId, long lTopCid, long lSubCid, long lBegintime, long lGameId, @Nullable String sVUrl, @Nullable String sHUrl) {
        this.lPid = lPid;
        this.tId = tId;
        this.lTopCid = lTopCid;
        this.lSubCid = lSubCid;
        this.lBegintime = lBegintime;
        this.lGameId = lGameId;
        this.sVUrl = sVUrl;
        this.sHUrl = sHUrl;
    }

    public String className() {
        return "HUYA.getInteractiveComListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.getInteractiveComListReq";
    }
}
