/*
 * Carries the reply to an invitation-info request: a return code, counts, a list of invited-user
 * statuses, two integer-keyed maps, an award total, a start and end time and a toast flag, encoded
 * with JCE tags 0 through 9. writeTo emits the fields in tag order and skips any null object
 * field. readFrom decodes the same tags as optional fields and uses lazily created static samples
 * to learn the element types of the list, the maps and the nested struct. Parcel support wraps the
 * JCE bytes in a single byte array, and equals, hashCode and display all walk the same ten fields.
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
import java.util.HashMap;
import java.util.Map;

// 裂变邀请返回信息
public class FissionInvitationInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public int iReturnCode = 0;

    public int iInvCount = 0;

    @Nullable
    public ArrayList<FissionInvedUserStatus> vInvedUserStatus = null;

    @Nullable
    public Map<Integer, Integer> mInved = null;

    public int iInvedType = 0;

    @Nullable
    public FissionInvitationAward tTotal = null;

    @Nullable
    public Map<Integer, String> mInvCode = null;

    // 活动开始时间
    public long lStartTime = 0L;

    // 活动结束时间
    public long lEndTime = 0L;

    // 是否要弹toast
    public int iToast = 0;

    public FissionInvitationInfoRsp() {
    }

    /**
     * The copy is shallow, so the list, both maps and tTotal stay shared with the original;
     * mutating one of them through the copy also changes the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iReturnCode, "iReturnCode");
        jceDisplayer.display(this.iInvCount, "iInvCount");
        jceDisplayer.display(this.vInvedUserStatus, "vInvedUserStatus");
        jceDisplayer.display(this.mInved, "mInved");
        jceDisplayer.display(this.iInvedType, "iInvedType");
        jceDisplayer.display(this.tTotal, "tTotal");
        jceDisplayer.display(this.mInvCode, "mInvCode");
        jceDisplayer.display(this.lStartTime, "lStartTime");
        jceDisplayer.display(this.lEndTime, "lEndTime");
        jceDisplayer.display(this.iToast, "iToast");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly, so subclasses never compare equal.
        if (obj == null || obj.getClass() != FissionInvitationInfoRsp.class) {
            return false;
        }
        FissionInvitationInfoRsp jceStruct = (FissionInvitationInfoRsp) obj;
        return JceUtil.equals(this.iReturnCode, jceStruct.iReturnCode)
                && JceUtil.equals(this.iInvCount, jceStruct.iInvCount)
                && JceUtil.equals(this.vInvedUserStatus, jceStruct.vInvedUserStatus)
                && JceUtil.equals(this.mInved, jceStruct.mInved)
                && JceUtil.equals(this.iInvedType, jceStruct.iInvedType)
                && JceUtil.equals(this.tTotal, jceStruct.tTotal)
                && JceUtil.equals(this.mInvCode, jceStruct.mInvCode)
                && JceUtil.equals(this.lStartTime, jceStruct.lStartTime)
                && JceUtil.equals(this.lEndTime, jceStruct.lEndTime)
                && JceUtil.equals(this.iToast, jceStruct.iToast);
    }

    public int hashCode() {
        // The same ten fields as equals feed Arrays.hashCode; keep the two lists in step when
        // fields change.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iReturnCode),
                JceUtil.hashCode(this.iInvCount), JceUtil.hashCode(this.vInvedUserStatus),
                JceUtil.hashCode(this.mInved), JceUtil.hashCode(this.iInvedType),
                JceUtil.hashCode(this.tTotal), JceUtil.hashCode(this.mInvCode),
                JceUtil.hashCode(this.lStartTime), JceUtil.hashCode(this.lEndTime),
                JceUtil.hashCode(this.iToast)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes false to mark its tag optional. The tag numbers must match writeTo
        // exactly, or values land in the wrong fields.
        this.iReturnCode = jceInputStream.read(this.iReturnCode, 0, false);
        this.iInvCount = jceInputStream.read(this.iInvCount, 1, false);
        // The sample list holds one FissionInvedUserStatus so the reader knows which struct to
        // build for each element of tag 2; it is created once and shared by every instance.
        if (cache_vInvedUserStatus == null) {
            cache_vInvedUserStatus = new ArrayList<>();
            FissionInvedUserStatus jceStruct = new FissionInvedUserStatus();
            cache_vInvedUserStatus.add(jceStruct);
        }
        this.vInvedUserStatus =
                jceInputStream.read(cache_vInvedUserStatus, 2, false);
        // The single Integer-to-Integer entry serves as a sample of the key and value types for
        // the map in tag 3.
        if (cache_mInved == null) {
            cache_mInved = new HashMap<>();
            Integer valueOf = Integer.valueOf(0);
            cache_mInved.put(valueOf, valueOf);
        }
        this.mInved = jceInputStream.read(cache_mInved, 3, false);
        this.iInvedType = jceInputStream.read(this.iInvedType, 4, false);
        // The shared award template tells the reader to decode tag 5 as a FissionInvitationAward.
        if (cache_tTotal == null) {
            cache_tTotal = new FissionInvitationAward();
        }
        this.tTotal = jceInputStream.read(cache_tTotal, 5, false);
        // The sample pairs an Integer key with a String value, so tag 6 decodes as a map from
        // Integer to String.
        if (cache_mInvCode == null) {
            cache_mInvCode = new HashMap<Integer, String>();
            Integer key = Integer.valueOf(0);
            cache_mInvCode.put(key, "");
        }
        this.mInvCode = jceInputStream.read(cache_mInvCode, 6, false);
        this.lStartTime = jceInputStream.read(this.lStartTime, 7, false);
        this.lEndTime = jceInputStream.read(this.lEndTime, 8, false);
        this.iToast = jceInputStream.read(this.iToast, 9, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iReturnCode, 0);
        jceOutputStream.write(this.iInvCount, 1);
        ArrayList<FissionInvedUserStatus> vInvedUserStatus = this.vInvedUserStatus;
        // A null list, map or award is skipped, so a reader sees that tag as absent.
        if (vInvedUserStatus != null) {
            jceOutputStream.write(vInvedUserStatus, 2);
        }
        Map<Integer, Integer> mInved = this.mInved;
        if (mInved != null) {
            jceOutputStream.write(mInved, 3);
        }
        jceOutputStream.write(this.iInvedType, 4);
        FissionInvitationAward jceStruct = this.tTotal;
        if (jceStruct != null) {
            jceOutputStream.write(jceStruct, 5);
        }
        Map<Integer, String> invCode = this.mInvCode;
        if (invCode != null) {
            jceOutputStream.write(invCode, 6);
        }
        // The start and end times are longs and go out through the long overload as tags 7 and 8,
        // so they must be read back into long fields.
        jceOutputStream.write(this.lStartTime, 7);
        jceOutputStream.write(this.lEndTime, 8);
        jceOutputStream.write(this.iToast, 9);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<FissionInvitationInfoRsp> CREATOR =
            new Creator<FissionInvitationInfoRsp>() {
                // warp hands the parcel's byte array to the JCE reader, and readFrom fills a new
                // instance whose defaults stay in place for any tag the bytes lack.
                public FissionInvitationInfoRsp createFromParcel(Parcel source) {
                    byte[] byteArray = source.createByteArray();
                    JceInputStream jceInputStream = new JceInputStream();
                    jceInputStream.warp(byteArray);
                    FissionInvitationInfoRsp jceStruct = new FissionInvitationInfoRsp();
                    jceStruct.readFrom(jceInputStream);
                    return jceStruct;
                }

                public FissionInvitationInfoRsp[] newArray(int size) {
                    return new FissionInvitationInfoRsp[size];
                }
            };

    public static int cache_iInvedType;
    public static ArrayList<FissionInvedUserStatus> cache_vInvedUserStatus;
    public static Map<Integer, Integer> cache_mInved;
    public static FissionInvitationAward cache_tTotal;
    public static Map<Integer, String> cache_mInvCode;

    /**
     * The list and maps are stored as the same references the caller passed, so later changes the
     * caller makes to them show up in this object.
     */
    public FissionInvitationInfoRsp(int iReturnCode, int iInvCount,
                                    ArrayList<FissionInvedUserStatus> vInvedUserStatus,
                                    Map<Integer, Integer> mInved, int iInvedType,
                                    FissionInvitationAward tTotal, Map<Integer, String> mInvCode,
                                    long lStartTime, long lEndTime, int iToast) {
        this.iReturnCode = iReturnCode;
        this.iInvCount = iInvCount;
        this.vInvedUserStatus = vInvedUserStatus;
        this.mInved = mInved;
        this.iInvedType = iInvedType;
        this.tTotal = tTotal;
        this.mInvCode = mInvCode;
        this.lStartTime = lStartTime;
        this.lEndTime = lEndTime;
        this.iToast = iToast;
    }

    public String className() {
        return "HUYA.FissionInvitationInfoRsp";
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors, as the Parcelable contract
     * defines.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FissionInvitationInfoRsp";
    }
}
