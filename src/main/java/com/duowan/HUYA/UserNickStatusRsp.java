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

/**
 * UserNickStatusRsp: response struct. Every field is optional on read, so an absent tag leaves its
 * default.
 */
public class UserNickStatusRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public NickCardStatus tNickCard = null;
    public int iSilverBeanPrice = 0;
    public int iGoldBeanPrice = 0;
    public long lSilverBeanBalance = 0L;
    public long lGoldBeanBalance = 0L;
    public int iPhoneState = 0;

    // Prototypes that tell the stream which types to decode.
    public static NickCardStatus cache_tNickCard = null;

    public UserNickStatusRsp() {
    }

    public UserNickStatusRsp(NickCardStatus tNickCard, int iSilverBeanPrice, int iGoldBeanPrice, long lSilverBeanBalance, long lGoldBeanBalance, int iPhoneState) {
        this.tNickCard = tNickCard;
        this.iSilverBeanPrice = iSilverBeanPrice;
        this.iGoldBeanPrice = iGoldBeanPrice;
        this.lSilverBeanBalance = lSilverBeanBalance;
        this.lGoldBeanBalance = lGoldBeanBalance;
        this.iPhoneState = iPhoneState;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tNickCard, "tNickCard");
        _ds.display(this.iSilverBeanPrice, "iSilverBeanPrice");
        _ds.display(this.iGoldBeanPrice, "iGoldBeanPrice");
        _ds.display(this.lSilverBeanBalance, "lSilverBeanBalance");
        _ds.display(this.lGoldBeanBalance, "lGoldBeanBalance");
        _ds.display(this.iPhoneState, "iPhoneState");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || UserNickStatusRsp.class != o.getClass()) {
            return false;
        }
        UserNickStatusRsp t = (UserNickStatusRsp) o;
        return JceUtil.equals(this.tNickCard, t.tNickCard)
                && JceUtil.equals(this.iSilverBeanPrice, t.iSilverBeanPrice)
                && JceUtil.equals(this.iGoldBeanPrice, t.iGoldBeanPrice)
                && JceUtil.equals(this.lSilverBeanBalance, t.lSilverBeanBalance)
                && JceUtil.equals(this.lGoldBeanBalance, t.lGoldBeanBalance)
                && JceUtil.equals(this.iPhoneState, t.iPhoneState);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tNickCard), JceUtil.hashCode(this.iSilverBeanPrice), JceUtil.hashCode(this.iGoldBeanPrice), JceUtil.hashCode(this.lSilverBeanBalance), JceUtil.hashCode(this.lGoldBeanBalance), JceUtil.hashCode(this.iPhoneState)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tNickCard == null) {
            cache_tNickCard = new NickCardStatus();
        }
        this.tNickCard = _is.read(cache_tNickCard, 0, false);
        this.iSilverBeanPrice = _is.read(this.iSilverBeanPrice, 1, false);
        this.iGoldBeanPrice = _is.read(this.iGoldBeanPrice, 2, false);
        this.lSilverBeanBalance = _is.read(this.lSilverBeanBalance, 3, false);
        this.lGoldBeanBalance = _is.read(this.lGoldBeanBalance, 4, false);
        this.iPhoneState = _is.read(this.iPhoneState, 5, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tNickCard != null) {
            _os.write(this.tNickCard, 0);
        }
        _os.write(this.iSilverBeanPrice, 1);
        _os.write(this.iGoldBeanPrice, 2);
        _os.write(this.lSilverBeanBalance, 3);
        _os.write(this.lGoldBeanBalance, 4);
        _os.write(this.iPhoneState, 5);
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<UserNickStatusRsp> CREATOR = new Parcelable.Creator<UserNickStatusRsp>() {
        public UserNickStatusRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            UserNickStatusRsp result = new UserNickStatusRsp();
            result.readFrom(_is);
            return result;
        }

        public UserNickStatusRsp[] newArray(int size) {
            return new UserNickStatusRsp[size];
        }
    };

    public String className() {
        return "HUYA.UserNickStatusRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserNickStatusRsp";
    }
}
