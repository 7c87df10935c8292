/*
 * Carries a user identity and a list of long ids as a JCE struct that can also cross Android
 * process boundaries as a Parcelable. writeTo encodes tId at tag 0 and vMountsId at tag 1, and
 * readFrom decodes the same tags, so the two methods must stay in step. writeToParcel and CREATOR
 * wrap that pair around a single byte array. Decoding relies on static prototype objects that all
 * instances share.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetMountsExtraInfoReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;
    public ArrayList<Long> vMountsId = null;
    /**
     * The no-argument constructor hands the fields' own null defaults to the setters, so both
     * fields stay null until they are set or read.
     */
    public GetMountsExtraInfoReq() {
        setTId(this.tId);
        setVMountsId(this.vMountsId);
    }

    public GetMountsExtraInfoReq(UserId tId, ArrayList<Long> vMountsId) {
        setTId(tId);
        setVMountsId(vMountsId);
    }

    public String className() {
        return "HUYA.GetMountsExtraInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMountsExtraInfoReq";
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same UserId and list instances
     * with this object; null is returned only if the exception is caught.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return copy;
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vMountsId, "vMountsId");
    }

    /**
     * An exact class match is required, so a subclass instance never equals this one. Both fields
     * are compared through JceUtil, and hashCode below combines the same two fields, so equal
     * objects hash alike.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMountsExtraInfoReq.class != obj.getClass()) {
            return false;
        }
        GetMountsExtraInfoReq getMountsExtraInfoReq = (GetMountsExtraInfoReq) obj;
        return JceUtil.equals(this.tId, getMountsExtraInfoReq.tId) && JceUtil.equals(this.vMountsId, getMountsExtraInfoReq.vMountsId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public ArrayList<Long> getVMountsId() {
        return this.vMountsId;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vMountsId)});
    }

    /**
     * Each field is read as optional (third argument false) at the same tag writeTo uses. The
     * static prototypes are created on the first call and then reused by every later decode.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(jceInputStream.read(cache_tId, 0, false));
        if (cache_vMountsId == null) {
            // A sample element tells the stream which element type to read
            ArrayList<Long> arrayList = new ArrayList<>();
            cache_vMountsId = arrayList;
            arrayList.add(0L);
        }
        setVMountsId((ArrayList) jceInputStream.read(cache_vMountsId, 1, false));
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setVMountsId(ArrayList<Long> vMountsId) {
        this.vMountsId = vMountsId;
    }

    /**
     * A null field is skipped rather than written, so an instance made with the no-argument
     * constructor writes no fields at all.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        ArrayList<Long> vMountsId = this.vMountsId;
        if (vMountsId != null) {
            jceOutputStream.write(vMountsId, 1);
        }
    }

    /**
     * Shared prototypes that readFrom uses to tell the stream what shape to decode; they are
     * created lazily and live for the life of the class.
     */
    public static UserId cache_tId;
    public static ArrayList<Long> cache_vMountsId;

    /**
     * Reverses writeToParcel: it wraps the parcel's byte array in a JceInputStream and fills a
     * fresh instance through readFrom, so the parcel round trip uses the same JCE encoding.
     */
    public static final Parcelable.Creator<GetMountsExtraInfoReq> CREATOR = new Parcelable.Creator<GetMountsExtraInfoReq>() {
        @Override
        public GetMountsExtraInfoReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMountsExtraInfoReq getMountsExtraInfoReq = new GetMountsExtraInfoReq();
            getMountsExtraInfoReq.readFrom(jceInputStream);
            return getMountsExtraInfoReq;
        }

        @Override
        public GetMountsExtraInfoReq[] newArray(int size) {
            return new GetMountsExtraInfoReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result in the parcel as one byte array, which CREATOR
     * reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
