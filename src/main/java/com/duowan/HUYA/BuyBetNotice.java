/*
 * Carries a 64-bit uid, two ints and a nickname string, and converts them to and from JCE tagged
 * bytes for transport or Android parcels. readFrom and writeTo share tags 0 to 3. writeToParcel
 * stores the encoded bytes as one array that CREATOR feeds back into readFrom. equals, hashCode
 * and display each cover the same four fields, so a field added in one place needs adding in all
 * of them.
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

public class BuyBetNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<BuyBetNotice> CREATOR = new Creator<BuyBetNotice>() {
        // Reads the one byte array that writeToParcel wrote and decodes it into a new default
        // instance, so any change to writeTo's layout also changes what arrives here.
        public BuyBetNotice createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            BuyBetNotice result = new BuyBetNotice();
            result.readFrom(jis);
            return result;
        }

        public BuyBetNotice[] newArray(int size) {
            return new BuyBetNotice[size];
        }
    };
    public long lBuyUserUid;
    public int iBetType;
    public int iBetExchangeAmount;
    /**
     * May be null, for example from the full constructor, and writeTo then omits tag 3.
     */
    @Nullable
    public String sBuyUserNick;

    public BuyBetNotice() {
        this.lBuyUserUid = 0;
        this.iBetType = 0;
        this.iBetExchangeAmount = 0;
        this.sBuyUserNick = "";
    }

    /**
     * Defaults are set first and then overwritten by the arguments, which are stored without
     * checks.
     */
    public BuyBetNotice(long lBuyUserUid, int iBetType, int iBetExchangeAmount, String sBuyUserNick) {
        this.lBuyUserUid = 0;
        this.iBetType = 0;
        this.iBetExchangeAmount = 0;
        this.sBuyUserNick = "";
        this.lBuyUserUid = lBuyUserUid;
        this.iBetType = iBetType;
        this.iBetExchangeAmount = iBetExchangeAmount;
        this.sBuyUserNick = sBuyUserNick;
    }

    /**
     * The parcel holds only the JCE encoding, and the flag does not change it.
     */
    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Tags 0 to 2 fall back to the current field values when absent, so an empty byte array leaves
     * a default instance with zeros.
     */
    public void readFrom(JceInputStream _os) {
        this.lBuyUserUid = _os.read(this.lBuyUserUid, 0, false);
        this.iBetType = _os.read(this.iBetType, 1, false);
        this.iBetExchangeAmount = _os.read(this.iBetExchangeAmount, 2, false);
        this.sBuyUserNick = _os.readString(3, false);
    }

    /**
     * The uid and both ints are always written, while the nickname goes out only when it is
     * non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lBuyUserUid, 0);
        _os.write(this.iBetType, 1);
        _os.write(this.iBetExchangeAmount, 2);
        if (this.sBuyUserNick != null) {
            _os.write(this.sBuyUserNick, 3);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lBuyUserUid, "lBuyUserUid");
        _ds.display(this.iBetType, "iBetType");
        _ds.display(this.iBetExchangeAmount, "iBetExchangeAmount");
        _ds.display(this.sBuyUserNick, "sBuyUserNick");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Only an object of exactly this class can be equal, which keeps equals symmetric with
        // subclasses.
        if (BuyBetNotice.class != other.getClass()) {
            return false;
        }
        BuyBetNotice _o = (BuyBetNotice) other;
        if (JceUtil.equals(this.lBuyUserUid, _o.lBuyUserUid) && JceUtil.equals(this.iBetType, _o.iBetType) && JceUtil.equals(this.iBetExchangeAmount, _o.iBetExchangeAmount) && JceUtil.equals(this.sBuyUserNick, _o.sBuyUserNick)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Four field hashes go into Arrays.hashCode, giving ((((31 + h0)*31 + h1)*31 + h2)*31 +
        // h3).
        int[] _o = new int[4];
        _o[0] = JceUtil.hashCode(this.lBuyUserUid);
        _o[1] = JceUtil.hashCode(this.iBetType);
        _o[2] = JceUtil.hashCode(this.iBetExchangeAmount);
        _o[3] = JceUtil.hashCode(this.sBuyUserNick);
        return Arrays.hashCode(_o);
    }

    /**
     * Shallow copy through super.clone, and null is returned if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.BuyBetNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BuyBetNotice";
    }
}
