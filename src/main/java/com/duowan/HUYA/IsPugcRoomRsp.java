/*
 * Holds a response with a uid and two int status fields, encoded as JCE tags 0, 1 and 2 in that
 * order. Parcelable support reuses this encoding: writeToParcel stores writeTo's output as one
 * byte array, and CREATOR rebuilds an instance by wrapping that array and calling readFrom. All
 * three fields take part in equals, hashCode and display. Adding a field therefore means updating
 * each of these methods as well as both tag lists.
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

public class IsPugcRoomRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<IsPugcRoomRsp> CREATOR = new Creator<IsPugcRoomRsp>() {
        public IsPugcRoomRsp createFromParcel(Parcel parcel) {
            // Reads back the single byte array written by writeToParcel. The fresh instance starts
            // with all three fields at zero before readFrom overwrites them.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            IsPugcRoomRsp rsp = new IsPugcRoomRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        public IsPugcRoomRsp[] newArray(int length) {
            return new IsPugcRoomRsp[length];
        }
    };
    public int iLiveStat = 0;
    public int iStat = 0;
    public long lUid = 0;

    public int describeContents() {
        return 0;
    }

    /**
     * Shallow copy via Object.clone. With only primitive fields, the copy holds its own values.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.IsPugcRoomRsp";
    }

    public String className() {
        return "HUYA.IsPugcRoomRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iStat, "iStat");
        jceDisplayer.display(this.iLiveStat, "iLiveStat");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || IsPugcRoomRsp.class != obj.getClass()) {
            return false;
        }
        IsPugcRoomRsp rsp = (IsPugcRoomRsp) obj;
        return JceUtil.equals(this.lUid, rsp.lUid) && JceUtil.equals(this.iStat, rsp.iStat) && JceUtil.equals(this.iLiveStat, rsp.iLiveStat);
    }

    /**
     * Per-field hashes are combined in the fixed order lUid, iStat, iLiveStat, matching the fields
     * compared in equals, so equal objects hash alike.
     */
    public int hashCode() {
        int[] iArr = new int[3];
        iArr[0] = JceUtil.hashCode(this.lUid);
        iArr[1] = JceUtil.hashCode(this.iStat);
        iArr[2] = JceUtil.hashCode(this.iLiveStat);
        return Arrays.hashCode(iArr);
    }

    public IsPugcRoomRsp(long lUid, int iStat, int iLiveStat) {
        this.lUid = lUid;
        this.iStat = iStat;
        this.iLiveStat = iLiveStat;
    }

    public IsPugcRoomRsp() {
    }

    /**
     * No null checks are needed because every field is primitive, so all three tags are always
     * written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.iStat, 1);
        jceOutputStream.write(this.iLiveStat, 2);
    }

    /**
     * Each read is optional (false) and passes the field's current value as its default argument.
     * Tags 0–2 here must stay in step with writeTo.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.iStat = jceInputStream.read(this.iStat, 1, false);
        this.iLiveStat = jceInputStream.read(this.iLiveStat, 2, false);
    }

    /**
     * flags is ignored, and the parcel holds only the JCE bytes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
