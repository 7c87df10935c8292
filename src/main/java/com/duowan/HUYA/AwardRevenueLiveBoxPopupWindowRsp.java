/*
 * Carries a response made of three optional parts (a message string, a list of LiveBoxAward
 * entries and a RevenueLiveBoxLottery) and moves it between JCE tagged binary form and an Android
 * Parcel. writeTo emits each non-null field under tags 0 to 2, and readFrom reads the same tags
 * back, so the two methods must stay in step. Parcel transfer reuses the same encoding:
 * writeToParcel wraps the JCE bytes in one byte array, and CREATOR unwraps them through readFrom.
 * The two static cache fields are shared by all instances and serve only as type templates while
 * reading.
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

/**
 * 宝箱
 */
public class AwardRevenueLiveBoxPopupWindowRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and created lazily on the first readFrom; it holds one empty
     * LiveBoxAward so the reader knows which element type tag 1 carries.
     */
    public static ArrayList<LiveBoxAward> cache_vAward;
    /**
     * Same role for tag 2: a template instance handed to the reader so it knows which struct type
     * to decode.
     */
    public static RevenueLiveBoxLottery cache_tLottery;
    @Nullable
    public String sMessage = "";
    @Nullable
    public ArrayList<LiveBoxAward> vAward = null;
    @Nullable
    public RevenueLiveBoxLottery tLottery = null;

    public AwardRevenueLiveBoxPopupWindowRsp() {
    }

    public AwardRevenueLiveBoxPopupWindowRsp(String sMessage, ArrayList<LiveBoxAward> vAward, RevenueLiveBoxLottery tLottery) {
        this.sMessage = sMessage;
        this.vAward = vAward;
        this.tLottery = tLottery;
    }

    public String className() {
        return "HUYA.AwardRevenueLiveBoxPopupWindowRsp";
    }

    /**
     * Returns null instead of throwing if super.clone refuses; because the class declares
     * Cloneable, Object.clone itself would not refuse.
     */
    public Object clone()  {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) { }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int iDeep) {
        JceDisplayer localJceDisplayer = new JceDisplayer(sb, iDeep);
        localJceDisplayer.display(sMessage, "sMessage");
        localJceDisplayer.display(vAward, "vAward");
        localJceDisplayer.display(tLottery, "tLottery");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object == null) {
            return false;
        } else if (AwardRevenueLiveBoxPopupWindowRsp.class != object.getClass()) {
            return false;
        } else {
            AwardRevenueLiveBoxPopupWindowRsp localAwardRevenueLiveBoxPopupWindowRsp =
                    (AwardRevenueLiveBoxPopupWindowRsp)object;
            // Compares sMessage, then vAward, then tLottery, and the first mismatch short-circuits
            // to false.
            return !JceUtil.equals(sMessage, localAwardRevenueLiveBoxPopupWindowRsp.sMessage) ? false : (
                    !JceUtil.equals(vAward, localAwardRevenueLiveBoxPopupWindowRsp.vAward) ? false : JceUtil.equals(tLottery,
                    localAwardRevenueLiveBoxPopupWindowRsp.tLottery));
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AwardRevenueLiveBoxPopupWindowRsp";
    }

    public int hashCode() {
        // Arrays.hashCode starts at 1 and folds each element as 31*h+e, so field hashes a, b and c
        // give 29791+961a+31b+c; keep this field list the same as the one in equals.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(sMessage), JceUtil.hashCode(vAward),
                JceUtil.hashCode(tLottery)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        sMessage = jceInputStream.readString(0, false);
        if (cache_vAward == null) {
            cache_vAward = new ArrayList<>();
            cache_vAward.add(new LiveBoxAward());
        }
        // Tag 1 is read as optional; the raw ArrayList cast is unchecked, so the element type
        // comes from the template and the stream, not from the compiler.
        vAward = (ArrayList) jceInputStream.read(cache_vAward, 1, false);
        if (cache_tLottery == null) {
            cache_tLottery = new RevenueLiveBoxLottery();
        }
        tLottery = jceInputStream.read(cache_tLottery, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null fields are skipped, so their tags are absent from the output; readFrom reads every
        // tag as optional, so an omitted field does not make decoding fail.
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        if (vAward != null) {
            jceOutputStream.write(vAward, 1);
        }
        if (tLottery != null) {
            jceOutputStream.write(tLottery, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest,  int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public final static Parcelable.Creator<AwardRevenueLiveBoxPopupWindowRsp> CREATOR = new Parcelable.Creator<AwardRevenueLiveBoxPopupWindowRsp>() {
        @Override
        public AwardRevenueLiveBoxPopupWindowRsp createFromParcel(Parcel source) {
            // Reverses writeToParcel: the byte array is fed to a fresh JceInputStream through warp
            // and decoded by readFrom into a new default-constructed object.
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            AwardRevenueLiveBoxPopupWindowRsp jceStruct = new AwardRevenueLiveBoxPopupWindowRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public AwardRevenueLiveBoxPopupWindowRsp[] newArray(int size) {
            return new AwardRevenueLiveBoxPopupWindowRsp[size];
        }
    };
}
