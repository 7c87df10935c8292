/*
 * Carries an eleven-field notice of ids, a nickname, several int levels and counts, a send time
 * and a weight, and converts it to and from JCE tagged binary and an Android Parcel. readFrom and
 * writeTo map the fields to tags 0 through 10 in declaration order, and each field must keep the
 * same tag in both methods or a round trip swaps or loses values. The parcel path never writes
 * fields one by one: writeToParcel encodes through writeTo into a byte array, and CREATOR decodes
 * that array into a fresh default instance through readFrom. equals, hashCode and display cover
 * all eleven fields in the same order.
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

public class DIYMountsPKEffectNotice extends JceStruct implements Cloneable, Parcelable {
    public long lPid = 0;
    public long lUid = 0;
    /**
     * Null is an expected value here; writeTo skips tag 2 when it is null, and the all-args
     * constructor stores whatever it is given.
     */
    @Nullable
    public String sNickName = "";
    public int iDIYMountsAttr = 0;
    public int iDIYMountsLevel = 0;
    public int iEffectLevel = 0;
    public long lSendTime = 0;
    public int iWeight = 0;
    public long lMountsId = 0;
    public int iEffectCount = 0;
    public long lOpponentPid = 0;

    public DIYMountsPKEffectNotice() {
    }

    public Object clone() {
        Object o = null;
        try {
            // Every field is a primitive or a String, so the shallow copy from Object.clone can be
            // changed field by field without touching the original; null comes back if cloning
            // throws.
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.iDIYMountsAttr, "iDIYMountsAttr");
        jceDisplayer.display(this.iDIYMountsLevel, "iDIYMountsLevel");
        jceDisplayer.display(this.iEffectLevel, "iEffectLevel");
        jceDisplayer.display(this.lSendTime, "lSendTime");
        jceDisplayer.display(this.iWeight, "iWeight");
        jceDisplayer.display(this.lMountsId, "lMountsId");
        jceDisplayer.display(this.iEffectCount, "iEffectCount");
        jceDisplayer.display(this.lOpponentPid, "lOpponentPid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // The class must match exactly, so a subclass instance never compares equal.
            if (DIYMountsPKEffectNotice.class != obj.getClass()) {
                return false;
            }
            DIYMountsPKEffectNotice dIYMountsPKEffectNotice = (DIYMountsPKEffectNotice) obj;
            // All eleven fields must match; the first differing one ends the check with false.
            if (!JceUtil.equals(this.lPid, dIYMountsPKEffectNotice.lPid) || !JceUtil.equals(this.lUid, dIYMountsPKEffectNotice.lUid) || !JceUtil.equals(this.sNickName, dIYMountsPKEffectNotice.sNickName) || !JceUtil.equals(this.iDIYMountsAttr, dIYMountsPKEffectNotice.iDIYMountsAttr) || !JceUtil.equals(this.iDIYMountsLevel, dIYMountsPKEffectNotice.iDIYMountsLevel) || !JceUtil.equals(this.iEffectLevel, dIYMountsPKEffectNotice.iEffectLevel) || !JceUtil.equals(this.lSendTime, dIYMountsPKEffectNotice.lSendTime) || !JceUtil.equals(this.iWeight, dIYMountsPKEffectNotice.iWeight) || !JceUtil.equals(this.lMountsId, dIYMountsPKEffectNotice.lMountsId) || !JceUtil.equals(this.iEffectCount, dIYMountsPKEffectNotice.iEffectCount) || !JceUtil.equals(this.lOpponentPid, dIYMountsPKEffectNotice.lOpponentPid)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode folds the eleven per-field hashes left to right as result = 31 * result
        // + h, starting from 1, so the position of each value matters as well as the value itself.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.iDIYMountsAttr), JceUtil.hashCode(this.iDIYMountsLevel), JceUtil.hashCode(this.iEffectLevel), JceUtil.hashCode(this.lSendTime), JceUtil.hashCode(this.iWeight), JceUtil.hashCode(this.lMountsId), JceUtil.hashCode(this.iEffectCount), JceUtil.hashCode(this.lOpponentPid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric read passes the field's current value as its fallback and sets required to
        // false, so a missing tag does not count as an error; on a fresh instance that fallback is
        // the declared default of 0.
        this.lPid = jceInputStream.read(this.lPid, 0, false);
        this.lUid = jceInputStream.read(this.lUid, 1, false);
        // The nickname has no fallback argument, unlike the numeric reads around it.
        this.sNickName = jceInputStream.readString(2, false);
        this.iDIYMountsAttr = jceInputStream.read(this.iDIYMountsAttr, 3, false);
        this.iDIYMountsLevel = jceInputStream.read(this.iDIYMountsLevel, 4, false);
        this.iEffectLevel = jceInputStream.read(this.iEffectLevel, 5, false);
        this.lSendTime = jceInputStream.read(this.lSendTime, 6, false);
        this.iWeight = jceInputStream.read(this.iWeight, 7, false);
        this.lMountsId = jceInputStream.read(this.lMountsId, 8, false);
        this.iEffectCount = jceInputStream.read(this.iEffectCount, 9, false);
        this.lOpponentPid = jceInputStream.read(this.lOpponentPid, 10, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The primitive fields are written unconditionally, even when zero, so only tag 2 can be
        // absent from the output.
        jceOutputStream.write(this.lPid, 0);
        jceOutputStream.write(this.lUid, 1);
        String nickName = this.sNickName;
        // Guarding on a local copy means the null check and the write see the same reference.
        if (nickName != null) {
            jceOutputStream.write(nickName, 2);
        }
        jceOutputStream.write(this.iDIYMountsAttr, 3);
        jceOutputStream.write(this.iDIYMountsLevel, 4);
        jceOutputStream.write(this.iEffectLevel, 5);
        jceOutputStream.write(this.lSendTime, 6);
        jceOutputStream.write(this.iWeight, 7);
        jceOutputStream.write(this.lMountsId, 8);
        jceOutputStream.write(this.iEffectCount, 9);
        jceOutputStream.write(this.lOpponentPid, 10);
    }

    /**
     * Stores the arguments as given, without checks or defaults; a null sNickName stays null.
     */
    public DIYMountsPKEffectNotice(long lPid, long lUid, String sNickName, int iDIYMountsAttr, int iDIYMountsLevel, int iEffectLevel, long lSendTime, int iWeight, long lMountsId, int iEffectCount, long lOpponentPid) {
        this.lPid = lPid;
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.iDIYMountsAttr = iDIYMountsAttr;
        this.iDIYMountsLevel = iDIYMountsLevel;
        this.iEffectLevel = iEffectLevel;
        this.lSendTime = lSendTime;
        this.iWeight = iWeight;
        this.lMountsId = lMountsId;
        this.iEffectCount = iEffectCount;
        this.lOpponentPid = lOpponentPid;
    }

    public String className() {
        return "HUYA.DIYMountsPKEffectNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DIYMountsPKEffectNotice";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Encoding goes through writeTo, so any tag change there changes what lands in the parcel
        // too.
        writeTo(jceOutputStream);
        byte[] data = jceOutputStream.toByteArray();
        parcel.writeByteArray(data);
    }

    public static final Creator<DIYMountsPKEffectNotice> CREATOR = new Creator<DIYMountsPKEffectNotice>() {
        @Override
        public DIYMountsPKEffectNotice createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp attaches the byte array to the stream as its input; readFrom must come after
            // it.
            jceInputStream.warp(data);
            DIYMountsPKEffectNotice jceStruct = new DIYMountsPKEffectNotice();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public DIYMountsPKEffectNotice[] newArray(int size) {
            return new DIYMountsPKEffectNotice[size];
        }
    };
}
