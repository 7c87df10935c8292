/*
 * Holds a settlement result made of a status code, an optional LotteryPanel and an error message,
 * and converts it to and from JCE tagged bytes. writeTo and readFrom share tags 0, 1 and 2, so the
 * two must change together. writeToParcel and CREATOR reuse the same encoding to pass an instance
 * through an Android Parcel as one byte array. The static cache_tInfo is shared by every instance
 * and is filled in only on the first readFrom.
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

public class SettleLotteryRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created lazily in readFrom and shared by all instances as the LotteryPanel that the stream
     * decodes tag 1 against.
     */
    public static LotteryPanel cache_tInfo;

    public int iRet = 0;

    /**
     * 数据
     */
    @Nullable
    public LotteryPanel tInfo = null;

    /**
     * 错误信息
     */
    @Nullable
    public String sErrMsg = "";

    public SettleLotteryRsp() {
    }

    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, the exception is swallowed and
            // null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public SettleLotteryRsp(int iRet, LotteryPanel tInfo, String sErrMsg) {
        this.iRet = iRet;
        this.tInfo = tInfo;
        this.sErrMsg = sErrMsg;
    }

    public String className() {
        return "HUYA.SettleLotteryRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SettleLotteryRsp";
    }

    public void writeTo(JceOutputStream os) {
        // iRet is always written at tag 0, while tInfo and sErrMsg are skipped when null; for
        // example, a response with tInfo null and sErrMsg "fail" carries only tags 0 and 2.
        os.write(this.iRet, 0);
        if (null != this.tInfo) {
            os.write(this.tInfo, 1);
        }
        if (null != this.sErrMsg) {
            os.write(this.sErrMsg, 2);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iRet, "iRet");
        _os.display(this.tInfo, "tInfo");
        _os.display(this.sErrMsg, "sErrMsg");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Because exact classes are compared, an instance of a subclass never equals this one.
        if (null == o || SettleLotteryRsp.class != o.getClass()) return false;
        SettleLotteryRsp t = (SettleLotteryRsp) o;
        return (
                JceUtil.equals(this.iRet, t.iRet)
                        && JceUtil.equals(this.tInfo, t.tInfo)
                        && JceUtil.equals(this.sErrMsg, t.sErrMsg)
        );
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, in the same order, so equal objects
        // give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.tInfo),
                JceUtil.hashCode(this.sErrMsg)});
    }

    public void readFrom(JceInputStream is) {
        // Tags are read in the same order writeTo writes them, with each field marked optional by
        // the false flag.
        this.iRet = is.read(this.iRet, 0, false);
        if (null == cache_tInfo) {
            cache_tInfo = new LotteryPanel();
        }
        this.tInfo = is.read(cache_tInfo, 1, false);
        this.sErrMsg = is.readString(2, false);
    }

    /**
     * Write this object to Parcel
     *
     * @param parcel
     * 	The Parcel that this object will write to.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jce = new JceOutputStream();
        this.writeTo(jce);
        // The parcel holds only the JCE bytes, so createFromParcel must read them back with
        // createByteArray; flags is not used.
        parcel.writeByteArray(jce.toByteArray());
    }

    /**
     * A bit value contant on this object is used for marshalling
     */
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SettleLotteryRsp> CREATOR = new Creator<SettleLotteryRsp>() {
        @Override
        public SettleLotteryRsp createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            SettleLotteryRsp jceStruct = new SettleLotteryRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public SettleLotteryRsp[] newArray(int size) {
            return new SettleLotteryRsp[size];
        }
    };

}
