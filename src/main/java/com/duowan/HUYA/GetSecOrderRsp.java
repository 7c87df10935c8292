/*
 * Carries a response of an integer result plus two nested structs, and converts it to and from Jce
 * tagged binary form and an Android Parcel. readFrom fills the fields from tags 0, 1 and 2, and
 * writeTo emits them in the same tag order. writeToParcel stores writeTo's bytes as one byte
 * array, and CREATOR turns that array back into an object through readFrom. The static cache
 * fields are shared by all instances and are created on the first readFrom.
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

public class GetSecOrderRsp extends JceStruct implements Cloneable, Parcelable {
    public int iResult = 0;

    public SecOrderInfo tInfo = null;

    public SecOrderPunishStatus tPunish = null;

    public GetSecOrderRsp() {
        // Runs the field initializers again through the setters, so a fresh object has result 0
        // and null nested structs until readFrom or the setters assign them.
        setIResult(this.iResult);
        setTInfo(this.tInfo);
        setTPunish(this.tPunish);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If the superclass throws CloneNotSupportedException, the exception is swallowed and
            // null is returned, so callers must check the result.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iResult, "iResult");
        _ds.display(this.tInfo, "tInfo");
        _ds.display(this.tPunish, "tPunish");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires the exact same class, so an instance of a subclass never compares equal.
        if (GetSecOrderRsp.class != o.getClass()) {
            return false;
        }

        GetSecOrderRsp that = (GetSecOrderRsp) o;
        // Uses the same three fields as hashCode, which keeps equal objects hashing alike.
        return JceUtil.equals(iResult, that.iResult) && JceUtil.equals(tInfo, that.tInfo)
                && JceUtil.equals(tPunish, that.tPunish);
    }

    public int getIResult() {
        return iResult;
    }

    public SecOrderInfo getTInfo() {
        return tInfo;
    }

    public SecOrderPunishStatus getTPunish() {
        return tPunish;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iResult), JceUtil.hashCode(tInfo),
                JceUtil.hashCode(tPunish)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is read as optional, in the order 0, 1, 2 that writeTo uses; the current value
        // is handed to the stream alongside the tag.
        this.setIResult(_is.read(this.iResult, 0, false));

        // The shared instance is built once, on the first read, and is then passed to every later
        // read of tag 1 from any instance.
        if (cache_tInfo == null) {
            cache_tInfo = new SecOrderInfo();
        }
        this.setTInfo(_is.read(cache_tInfo, 1, false));

        if (cache_tPunish == null) {
            cache_tPunish = new SecOrderPunishStatus();
        }
        this.setTPunish(_is.read(cache_tPunish, 2, false));
    }

    public void setIResult(int iResult) {
        this.iResult = iResult;
    }

    public void setTInfo(SecOrderInfo tInfo) {
        this.tInfo = tInfo;
    }

    public void setTPunish(SecOrderPunishStatus tPunish) {
        this.tPunish = tPunish;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // iResult is always written, even when it is 0, but each nested struct is written only
        // when it is non-null. A reader therefore finds tag 1 or 2 absent when that field was
        // null.
        _os.write(this.iResult, 0);
        SecOrderInfo secOrderInfo = this.tInfo;
        if (secOrderInfo != null) {
            _os.write(secOrderInfo, 1);
        }

        SecOrderPunishStatus secOrderPunishStatus = this.tPunish;
        if (secOrderPunishStatus != null) {
            _os.write(secOrderPunishStatus, 2);
        }
    }

    public String className() {
        return "HUYA.GetSecOrderRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSecOrderRsp";
    }

    public GetSecOrderRsp(int iResult, SecOrderInfo tInfo, SecOrderPunishStatus tPunish) {

        setIResult(iResult);
        setTInfo(tInfo);
        setTPunish(tPunish);
    }

    public static final Creator<GetSecOrderRsp> CREATOR = new Creator<GetSecOrderRsp>() {
        @Override
        public GetSecOrderRsp createFromParcel(Parcel in) {
            // Reads the single byte array that writeToParcel wrote, so both methods must keep this
            // one-array layout.
            byte[] buf = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            GetSecOrderRsp rsp = new GetSecOrderRsp();
            rsp.readFrom(is);
            return rsp;
        }

        @Override
        public GetSecOrderRsp[] newArray(int size) {
            return new GetSecOrderRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public static SecOrderInfo cache_tInfo;
    public static SecOrderPunishStatus cache_tPunish;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the whole struct with writeTo first, then hands the finished bytes to the parcel
        // in one call.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
