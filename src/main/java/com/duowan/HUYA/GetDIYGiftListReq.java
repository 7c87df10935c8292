/*
 * Request carrying a user id, an lPid value and a base item type, encoded as JCE tags 0, 1 and 2
 * respectively. Every field is set through a setter, both in the constructors and in readFrom, so
 * any logic added to a setter runs for both decoding and construction. Parcelling wraps the same
 * JCE encoding: writeToParcel stores the encoded bytes and CREATOR decodes them back through
 * readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetDIYGiftListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetDIYGiftListReq> CREATOR = new Parcelable.Creator<GetDIYGiftListReq>() {
        @Override
        public GetDIYGiftListReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetDIYGiftListReq getDIYGiftListReq = new GetDIYGiftListReq();
            getDIYGiftListReq.readFrom(jceInputStream);
            return getDIYGiftListReq;
        }

        @Override
        public GetDIYGiftListReq[] newArray(int size) {
            return new GetDIYGiftListReq[size];
        }
    };
    /**
     * Shared prototype created lazily on the first readFrom. It is passed to the stream only to
     * indicate the struct type expected at tag 0.
     */
    public static UserId cache_tId;
    public int iBaseItemType;
    public long lPid;
    public UserId tId;

    /**
     * Each field gets its default first and then passes through its setter, which is the same
     * route that readFrom and the three-argument constructor use.
     */
    public GetDIYGiftListReq() {
        this.tId = null;
        this.lPid = 0L;
        this.iBaseItemType = 0;
        setTId(this.tId);
        setLPid(this.lPid);
        setIBaseItemType(this.iBaseItemType);
    }

    public GetDIYGiftListReq(UserId userId, long lPid, int iBaseItemType) {
        this.tId = null;
        this.lPid = 0L;
        this.iBaseItemType = 0;
        setTId(userId);
        setLPid(lPid);
        setIBaseItemType(iBaseItemType);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GetDIYGiftListReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iBaseItemType, "iBaseItemType");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A subclass instance never equals a GetDIYGiftListReq, because the check compares exact
        // classes.
        if (obj != null && GetDIYGiftListReq.class == obj.getClass()) {
            GetDIYGiftListReq getDIYGiftListReq = (GetDIYGiftListReq) obj;
            return JceUtil.equals(this.tId, getDIYGiftListReq.tId) && JceUtil.equals(this.lPid, getDIYGiftListReq.lPid) && JceUtil.equals(this.iBaseItemType, getDIYGiftListReq.iBaseItemType);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDIYGiftListReq";
    }

    public int getIBaseItemType() {
        return this.iBaseItemType;
    }

    public long getLPid() {
        return this.lPid;
    }

    public UserId getTId() {
        return this.tId;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the field hashes as 31*result+element, starting from 1. For
        // example, element hashes {1, 2, 3} give ((31+1)*31+2)*31+3 = 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iBaseItemType)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The stream reads tag 0 into a UserId shaped by the shared prototype. The false argument
        // means a missing tag 0 does not stop decoding.
        setTId(jceInputStream.read(cache_tId, 0, false));
        setLPid(jceInputStream.read(this.lPid, 1, false));
        setIBaseItemType(jceInputStream.read(this.iBaseItemType, 2, false));
    }

    public void setIBaseItemType(int iBaseItemType) {
        this.iBaseItemType = iBaseItemType;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId is skipped, so the output then starts at tag 1. lPid and iBaseItemType, being
        // primitives, are always present in the output.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iBaseItemType, 2);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
