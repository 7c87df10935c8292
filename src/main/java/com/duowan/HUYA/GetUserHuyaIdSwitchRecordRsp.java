/*
 * Holds a response made of a return code, a list of UserHuyaIdSwitchRecord entries, an end flag
 * and a page cursor, and converts it between JCE tagged binary and Android parcels. writeTo writes
 * tags 0 to 3 and readFrom reads them back in the same order. writeToParcel stores the bytes that
 * writeTo produces, and CREATOR rebuilds an instance from them through readFrom. The static
 * cache_vRecord prototype is shared by every instance and is built on the first read.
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

public class GetUserHuyaIdSwitchRecordRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverses writeToParcel by taking the one byte array it wrote, wrapping it in a
     * JceInputStream and filling a fresh instance through readFrom, so the two sides must keep the
     * same tag layout.
     */
    public static final Creator<GetUserHuyaIdSwitchRecordRsp> CREATOR = new Creator<GetUserHuyaIdSwitchRecordRsp>() {
        public GetUserHuyaIdSwitchRecordRsp createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetUserHuyaIdSwitchRecordRsp stGetUserHuyaIdSwitchRecordRsp = new GetUserHuyaIdSwitchRecordRsp();
            stGetUserHuyaIdSwitchRecordRsp.readFrom(jis);
            return stGetUserHuyaIdSwitchRecordRsp;
        }

        public GetUserHuyaIdSwitchRecordRsp[] newArray(int size) {
            return new GetUserHuyaIdSwitchRecordRsp[size];
        }
    };
    /**
     * One-element prototype whose UserHuyaIdSwitchRecord tells the JCE reader which element type
     * to decode at tag 1; it is static, so all instances share it.
     */
    public static ArrayList<UserHuyaIdSwitchRecord> cache_vRecord;
    public int iEndFlag = 0;
    public int iRetCode = 0;
    public long lPageCursor = 0;
    public ArrayList<UserHuyaIdSwitchRecord> vRecord = null;

    /**
     * Passes each field's initializer value back through its setter, so a new instance starts with
     * zeros and a null list.
     */
    public GetUserHuyaIdSwitchRecordRsp() {
        setIRetCode(this.iRetCode);
        setVRecord(this.vRecord);
        setIEndFlag(this.iEndFlag);
        setLPageCursor(this.lPageCursor);
    }

    public GetUserHuyaIdSwitchRecordRsp(int iRetCode, ArrayList<UserHuyaIdSwitchRecord> vRecord, int iEndFlag, long lPageCursor) {
        setIRetCode(iRetCode);
        setVRecord(vRecord);
        setIEndFlag(iEndFlag);
        setLPageCursor(lPageCursor);
    }

    /**
     * Returns the JCE-side struct name, while fullClassName returns the Java package path.
     */
    public String className() {
        return "HUYA.GetUserHuyaIdSwitchRecordRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserHuyaIdSwitchRecordRsp";
    }

    public int getIEndFlag() {
        return this.iEndFlag;
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public long getLPageCursor() {
        return this.lPageCursor;
    }

    public ArrayList<UserHuyaIdSwitchRecord> getVRecord() {
        return this.vRecord;
    }

    public void setIEndFlag(int iEndFlag) {
        this.iEndFlag = iEndFlag;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public void setLPageCursor(long lPageCursor) {
        this.lPageCursor = lPageCursor;
    }

    public void setVRecord(ArrayList<UserHuyaIdSwitchRecord> vRecord) {
        this.vRecord = vRecord;
    }

    /**
     * Stores the whole object as a single JCE-encoded byte array rather than field by field; flags
     * is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Fields go out in tag order 0 to 3, and a null vRecord is skipped. For example, an instance
     * with no list encodes only tags 0, 2 and 3.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRetCode, 0);
        if (this.vRecord != null) {
            jceOutputStream.write(this.vRecord, 1);
        }
        jceOutputStream.write(this.iEndFlag, 2);
        jceOutputStream.write(this.lPageCursor, 3);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRetCode, "iRetCode");
        jceDisplayer.display(this.vRecord, "vRecord");
        jceDisplayer.display(this.iEndFlag, "iEndFlag");
        jceDisplayer.display(this.lPageCursor, "lPageCursor");
    }

    /**
     * Makes a shallow copy through Object.clone, so the clone shares the original's vRecord list.
     * The null branch runs only if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetUserHuyaIdSwitchRecordRsp.class != obj.getClass()) {
            return false;
        }
        GetUserHuyaIdSwitchRecordRsp getUserHuyaIdSwitchRecordRsp = (GetUserHuyaIdSwitchRecordRsp) obj;
        if (!JceUtil.equals(this.iRetCode, getUserHuyaIdSwitchRecordRsp.iRetCode) || !JceUtil.equals(this.vRecord, getUserHuyaIdSwitchRecordRsp.vRecord) || !JceUtil.equals(this.iEndFlag, getUserHuyaIdSwitchRecordRsp.iEndFlag) || !JceUtil.equals(this.lPageCursor, getUserHuyaIdSwitchRecordRsp.lPageCursor)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the per-field JceUtil hashes in the same field order that equals compares, so equal
     * objects hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iRetCode)), Integer.valueOf(JceUtil.hashCode(this.vRecord)), Integer.valueOf(JceUtil.hashCode(this.iEndFlag)), Integer.valueOf(JceUtil.hashCode(this.lPageCursor))});
    }

    /**
     * Reads tags in writeTo's order and stores each field through its setter; each scalar read
     * gets the field's current value as its fallback.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setIRetCode(jceInputStream.read(this.iRetCode, 0, false));
        // Builds the shared prototype once; the single entry added here is what gives the reader
        // its element type.
        if (cache_vRecord == null) {
            cache_vRecord = new ArrayList<>();
            cache_vRecord.add(new UserHuyaIdSwitchRecord());
        }
        setVRecord((ArrayList) jceInputStream.read(cache_vRecord, 1, false));
        setIEndFlag(jceInputStream.read(this.iEndFlag, 2, false));
        setLPageCursor(jceInputStream.read(this.lPageCursor, 3, false));
    }
}
