/*
 * Carries a request made of two lists of long values, three long values, an int, two strings and
 * two nested structs, and converts it to and from the tagged JCE binary format. writeTo and
 * readFrom walk the fields in the same tag order, 0 to 9. Both Parcel methods reuse them by
 * carrying the whole encoding as a single byte array. The static cache fields are type templates
 * shared by every instance and built lazily on the first readFrom call. equals, hashCode and
 * display cover the same ten fields.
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

public class NotifyComStatusReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static templates handed to the reader so it knows which nested type or list element type to
     * decode. One set is shared by all instances and is only assigned inside readFrom.
     */
    public static interactiveComInfoDynamic cache_cominfo;
    public static UserId cache_tId;
    public static ArrayList<Long> cache_vPushPid;
    public static ArrayList<Long> cache_vPushUid;
    /**
     * Rebuilds an instance by reading back the byte array written by writeToParcel and decoding it
     * with readFrom, so the two sides must keep the same Parcel order.
     */
    public static final Creator<NotifyComStatusReq> CREATOR = new Creator<NotifyComStatusReq>() {
        @Override // android.os.Parcelable.Creator
        public NotifyComStatusReq createFromParcel(Parcel source) {
            byte[] _byte = source.createByteArray();
            JceInputStream message = new JceInputStream();
            message.warp(_byte);
            NotifyComStatusReq output = new NotifyComStatusReq();
            output.readFrom(message);
            return output;
        }

        @Override // android.os.Parcelable.Creator
        public NotifyComStatusReq[] newArray(int size) {
            return new NotifyComStatusReq[size];
        }
    };
    /**
     * Primitive fields default to zero and strings to empty, while the four reference fields start
     * as null and are then left out by writeTo.
     */
    public int iComID = 0;
    public long lPresenter = 0;
    public long lPushSubCid = 0;
    public long lPushTopCid = 0;
    @Nullable
    public String HUrl = "";
    @Nullable
    public String VUrl = "";
    @Nullable
    public ArrayList<Long> vPushPid = null;
    @Nullable
    public ArrayList<Long> vPushUid = null;
    @Nullable
    public UserId tId = null;
    @Nullable
    public interactiveComInfoDynamic cominfo = null;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the full struct into a fresh JCE buffer and writes it as one byte array, which
        // createFromParcel reads back with createByteArray. The flags argument is not used.
        JceOutputStream message = new JceOutputStream();
        writeTo(message);
        dest.writeByteArray(message.toByteArray());
    }

    public NotifyComStatusReq() {
    }

    /**
     * Parameters come in tag order, 0 through 9, rather than field declaration order. References
     * are stored as given, so the lists and nested structs stay shared with the caller.
     */
    public NotifyComStatusReq(ArrayList<Long> vPushUid, long lPushTopCid, long lPushSubCid, int iComID, interactiveComInfoDynamic cominfo, String HUrl, String VUrl, long lPresenter, ArrayList<Long> vPushPid, UserId tId) {
        this.vPushUid = vPushUid;
        this.lPushTopCid = lPushTopCid;
        this.lPushSubCid = lPushSubCid;
        this.iComID = iComID;
        this.cominfo = cominfo;
        this.HUrl = HUrl;
        this.VUrl = VUrl;
        this.lPresenter = lPresenter;
        this.vPushPid = vPushPid;
        this.tId = tId;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the lists and nested structs stay shared with
            // the original. Since the class implements Cloneable, the catch branch is not reached.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.NotifyComStatusReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NotifyComStatusReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vPushUid, "vPushUid");
        _ds.display(this.lPushTopCid, "lPushTopCid");
        _ds.display(this.lPushSubCid, "lPushSubCid");
        _ds.display(this.iComID, "iComID");
        _ds.display(this.cominfo, "cominfo");
        _ds.display(this.HUrl, "HUrl");
        _ds.display(this.VUrl, "VUrl");
        _ds.display(this.lPresenter, "lPresenter");
        _ds.display(this.vPushPid, "vPushPid");
        _ds.display(this.tId, "tId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same runtime class, so an instance of a subclass never equals this
        // one.
        if (o == null || NotifyComStatusReq.class != o.getClass()) {
            return false;
        }
        NotifyComStatusReq other = (NotifyComStatusReq) o;
        if (!JceUtil.equals(this.vPushUid, other.vPushUid) || !JceUtil.equals(this.lPushTopCid, other.lPushTopCid) || !JceUtil.equals(this.lPushSubCid, other.lPushSubCid) || !JceUtil.equals(this.iComID, other.iComID) || !JceUtil.equals(this.cominfo, other.cominfo) || !JceUtil.equals(this.HUrl, other.HUrl) || !JceUtil.equals(this.VUrl, other.VUrl) || !JceUtil.equals(this.lPresenter, other.lPresenter) || !JceUtil.equals(this.vPushPid, other.vPushPid) || !JceUtil.equals(this.tId, other.tId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields in the same order that equals compares them, which keeps the
        // two consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vPushUid), JceUtil.hashCode(this.lPushTopCid), JceUtil.hashCode(this.lPushSubCid), JceUtil.hashCode(this.iComID), JceUtil.hashCode(this.cominfo), JceUtil.hashCode(this.HUrl), JceUtil.hashCode(this.VUrl), JceUtil.hashCode(this.lPresenter), JceUtil.hashCode(this.vPushPid), JceUtil.hashCode(this.tId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // the cached list holds one sample element so the reader knows the element type
        if (cache_vPushUid == null) {
            cache_vPushUid = new ArrayList<>();
            cache_vPushUid.add(0L);
        }
        // Every read passes required as false, so each tag is optional in the incoming data, and
        // primitive reads take the current field value as their default.
        this.vPushUid = (ArrayList) _is.read(cache_vPushUid, 0, false);
        this.lPushTopCid = _is.read(this.lPushTopCid, 1, false);
        this.lPushSubCid = _is.read(this.lPushSubCid, 2, false);
        this.iComID = _is.read(this.iComID, 3, false);
        // The nested template is created once and then reused by every later decode of any
        // instance.
        if (cache_cominfo == null) {
            cache_cominfo = new interactiveComInfoDynamic();
        }
        this.cominfo = _is.read(cache_cominfo, 4, false);
        this.HUrl = _is.readString(5, false);
        this.VUrl = _is.readString(6, false);
        this.lPresenter = _is.read(this.lPresenter, 7, false);
        if (cache_vPushPid == null) {
            cache_vPushPid = new ArrayList<>();
            cache_vPushPid.add(0L);
        }
        this.vPushPid = (ArrayList) _is.read(cache_vPushPid, 8, false);
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 9, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Tags 1, 2, 3 and 7 are primitives and are always written. Each reference field is
        // written only when non-null, so a request whose HUrl is null carries no tag 5.
        ArrayList<Long> vPushUid = this.vPushUid;
        if (vPushUid != null) {
            _os.write(vPushUid, 0);
        }
        _os.write(this.lPushTopCid, 1);
        _os.write(this.lPushSubCid, 2);
        _os.write(this.iComID, 3);
        interactiveComInfoDynamic cominfo = this.cominfo;
        if (cominfo != null) {
            _os.write(cominfo, 4);
        }
        String hUrl = this.HUrl;
        if (hUrl != null) {
            _os.write(hUrl, 5);
        }
        String vUrl = this.VUrl;
        if (vUrl != null) {
            _os.write(vUrl, 6);
        }
        _os.write(this.lPresenter, 7);
        ArrayList<Long> vPushPid = this.vPushPid;
        if (vPushPid != null) {
            _os.write(vPushPid, 8);
        }
        UserId tId = this.tId;
        if (tId != null) {
            _os.write(tId, 9);
        }
    }
}
