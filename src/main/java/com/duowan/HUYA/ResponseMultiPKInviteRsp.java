/*
 * Carries the reply to a multi-PK invite: inviter and invitee pids, iLeaderType, a return code and
 * message, the PK mode type, a list of duration settings and iPkHistoryDuration. writeTo encodes
 * them under JCE tags 0 to 7, and readFrom decodes the same tags in the same order. The parcel
 * methods carry those JCE bytes as a single byte array. The list is decoded through a static
 * one-element template list that all instances share.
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

public class ResponseMultiPKInviteRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Parcel decoding: takes the byte array from writeToParcel, wraps it in a JceInputStream and
     * fills a new instance through readFrom.
     */
    public static final Parcelable.Creator<ResponseMultiPKInviteRsp> CREATOR = new Parcelable.Creator<ResponseMultiPKInviteRsp>() {
        @Override // android.os.Parcelable.Creator
        public ResponseMultiPKInviteRsp createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream jceIs = new JceInputStream();
            jceIs.warp(b);
            ResponseMultiPKInviteRsp obj = new ResponseMultiPKInviteRsp();
            obj.readFrom(jceIs);
            return obj;
        }

        @Override // android.os.Parcelable.Creator
        public ResponseMultiPKInviteRsp[] newArray(int size) {
            return new ResponseMultiPKInviteRsp[size];
        }
    };
    /**
     * Template for decoding tag 6; it is built on the first readFrom with a single Integer element
     * and then reused.
     */
    public static ArrayList<Integer> cache_vPkDurationCfg;
    public int iPKModeType = 0;
    public int iPkHistoryDuration = 0;
    public int iRetCode = 0;
    /**
     * Declared long, so it is written and read as a long under tag 2.
     */
    public long iLeaderType = 0;
    public long lInviteePid = 0;
    public long lInviterPid = 0;
    /**
     * Empty by default, and written only when non-null.
     */
    @Nullable
    public String sErrMsg = "";
    /**
     * Null by default, in which case tag 6 is left out of the encoding.
     */
    @Nullable
    public ArrayList<Integer> vPkDurationCfg = null;

    public ResponseMultiPKInviteRsp() {
    }

    /**
     * Arguments are in tag order 0 to 7, and the list is stored by reference, not copied.
     */
    public ResponseMultiPKInviteRsp(long lInviterPid, long lInviteePid, long iLeaderType, int iRetCode, String sErrMsg, int iPKModeType, ArrayList<Integer> vPkDurationCfg, int iPkHistoryDuration) {
        this.lInviterPid = lInviterPid;
        this.lInviteePid = lInviteePid;
        this.iLeaderType = iLeaderType;
        this.iRetCode = iRetCode;
        this.sErrMsg = sErrMsg;
        this.iPKModeType = iPKModeType;
        this.vPkDurationCfg = vPkDurationCfg;
        this.iPkHistoryDuration = iPkHistoryDuration;
    }

    public String className() {
        return "HUYA.ResponseMultiPKInviteRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ResponseMultiPKInviteRsp";
    }

    /**
     * Shallow copy: the clone shares the same vPkDurationCfg list, so changing its contents
     * through one object shows in the other.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        // Primitive fields are always written; sErrMsg and vPkDurationCfg only when non-null. For
        // example, sErrMsg "" and vPkDurationCfg null write tags 0 to 5 and 7, with tag 4 holding
        // the empty string.
        os.write(this.lInviterPid, 0);
        os.write(this.lInviteePid, 1);
        os.write(this.iLeaderType, 2);
        os.write(this.iRetCode, 3);
        String str = this.sErrMsg;
        if (str != null) {
            os.write(str, 4);
        }
        os.write(this.iPKModeType, 5);
        ArrayList<Integer> arrayList = this.vPkDurationCfg;
        if (arrayList != null) {
            os.write(arrayList, 6);
        }
        os.write(this.iPkHistoryDuration, 7);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.lInviterPid, "lInviterPid");
        _ds.display(this.lInviteePid, "lInviteePid");
        _ds.display(this.iLeaderType, "iLeaderType");
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.sErrMsg, "sErrMsg");
        _ds.display(this.iPKModeType, "iPKModeType");
        _ds.display(this.vPkDurationCfg, "vPkDurationCfg");
        _ds.display(this.iPkHistoryDuration, "iPkHistoryDuration");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Classes must match exactly, so subclasses never compare equal.
        if (o == null || ResponseMultiPKInviteRsp.class != o.getClass()) {
            return false;
        }
        ResponseMultiPKInviteRsp t = (ResponseMultiPKInviteRsp) o;
        // Checks all eight fields in tag order and returns false at the first one that differs.
        if (!JceUtil.equals(this.lInviterPid, t.lInviterPid) || !JceUtil.equals(this.lInviteePid, t.lInviteePid) || !JceUtil.equals(this.iLeaderType, t.iLeaderType) || !JceUtil.equals(this.iRetCode, t.iRetCode) || !JceUtil.equals(this.sErrMsg, t.sErrMsg) || !JceUtil.equals(this.iPKModeType, t.iPKModeType) || !JceUtil.equals(this.vPkDurationCfg, t.vPkDurationCfg) || !JceUtil.equals(this.iPkHistoryDuration, t.iPkHistoryDuration)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the hashes of the same eight fields that equals checks, so equal objects hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lInviterPid), JceUtil.hashCode(this.lInviteePid), JceUtil.hashCode(this.iLeaderType), JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.iPKModeType), JceUtil.hashCode(this.vPkDurationCfg), JceUtil.hashCode(this.iPkHistoryDuration)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        // Each read passes false as the required flag, so absent tags do not abort decoding;
        // primitive fields fall back to their current values.
        this.lInviterPid = is.read(this.lInviterPid, 0, false);
        this.lInviteePid = is.read(this.lInviteePid, 1, false);
        this.iLeaderType = is.read(this.iLeaderType, 2, false);
        this.iRetCode = is.read(this.iRetCode, 3, false);
        this.sErrMsg = is.readString(4, false);
        this.iPKModeType = is.read(this.iPKModeType, 5, false);
        // The single element 0 tells the JCE reader that the list holds Integer values.
        if (cache_vPkDurationCfg == null) {
            cache_vPkDurationCfg = new ArrayList<>();
            cache_vPkDurationCfg.add(0);
        }
        // The raw cast turns the generic result back into an ArrayList whose elements are decoded
        // as Integers, following the template.
        this.vPkDurationCfg = (ArrayList) is.read(cache_vPkDurationCfg, 6, false);
        this.iPkHistoryDuration = is.read(this.iPkHistoryDuration, 7, false);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and writes the JCE bytes as one array, for createFromParcel to
        // read back.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
