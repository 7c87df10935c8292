/*
 * Carries eight response fields (three numbers, four strings and a string-to-string map) and
 * encodes them in the JCE tagged format under tags 0 through 7. readFrom takes the tags in the
 * same ascending order that writeTo emits them. writeToParcel and CREATOR package that same byte
 * form for Android Parcels. Strings start as empty strings and the map starts as null, and fields
 * left null are omitted when writing. cache_mParams is a static, lazily built sample map that all
 * instances share for decoding tag 5.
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
import java.util.HashMap;
import java.util.Map;

public class GetRechargeGiftRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Holds one entry whose key and value are both empty strings, giving the stream a String key
     * and a String value to decode against.
     */
    public static Map<String, String> cache_mParams;
    @Nullable
    public Map<String, String> mParams;
    public int iState;
    public int iPayTotal;
    public long lGiftId;
    @Nullable
    public String sMessage;
    @Nullable
    public String sPicture;
    @Nullable
    public String sAction;
    @Nullable
    public String sTrace;

    public String className() {
        return "HUYA.GetRechargeGiftRsp";
    }

    /**
     * Strings default to "" while mParams defaults to null, so a fresh instance writes every
     * string tag but omits tag 5.
     */
    public GetRechargeGiftRsp() {
        this.iState = 0;
        this.lGiftId = 0L;
        this.iPayTotal = 0;
        this.sPicture = "";
        this.sAction = "";
        this.mParams = null;
        this.sMessage = "";
        this.sTrace = "";
    }

    /**
     * The argument order differs from the field declaration order but matches the tag order:
     * iState 0, lGiftId 1, iPayTotal 2, sPicture 3, sAction 4, mParams 5, sMessage 6, sTrace 7.
     */
    public GetRechargeGiftRsp(final int iState, final long lGiftId, final int iPayTotal, final String sPicture, final String sAction, final Map<String, String> mParams, final String sMessage, final String sTrace) {
        this.iState = 0;
        this.lGiftId = 0L;
        this.iPayTotal = 0;
        this.sPicture = "";
        this.sAction = "";
        this.mParams = null;
        this.sMessage = "";
        this.sTrace = "";
        this.iState = iState;
        this.lGiftId = lGiftId;
        this.iPayTotal = iPayTotal;
        this.sPicture = sPicture;
        this.sAction = sAction;
        this.mParams = mParams;
        this.sMessage = sMessage;
        this.sTrace = sTrace;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (null != o) {
            if (GetRechargeGiftRsp.class == o.getClass()) {
                GetRechargeGiftRsp getRechargeGiftRsp = (GetRechargeGiftRsp)o;
                // Fields are compared in tag order, and the first mismatch falls through to the
                // false result below.
                if (JceUtil.equals(this.iState, getRechargeGiftRsp.iState)) {
                    if (JceUtil.equals(this.lGiftId, getRechargeGiftRsp.lGiftId)) {
                        if (JceUtil.equals(this.iPayTotal, getRechargeGiftRsp.iPayTotal)) {
                            if (JceUtil.equals(this.sPicture, getRechargeGiftRsp.sPicture)) {
                                if (JceUtil.equals(this.sAction, getRechargeGiftRsp.sAction)) {
                                    if (JceUtil.equals(this.mParams, getRechargeGiftRsp.mParams)) {
                                        if (JceUtil.equals(this.sMessage, getRechargeGiftRsp.sMessage)) {
                                            if (JceUtil.equals(this.sTrace, getRechargeGiftRsp.sTrace)) {
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode starts at 1, then for each of the eight field hashes multiplies by 31
        // and adds the hash. The order of this array therefore fixes the result, and reordering it
        // changes every hash.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iState), JceUtil.hashCode(this.lGiftId), JceUtil.hashCode(this.iPayTotal), JceUtil.hashCode(this.sPicture), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.mParams), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.sTrace) });
    }

    public Object clone() {
        Object clone = null;
        try {
            // The copy is shallow: it refers to the same map and string objects as this one.
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return clone;
    }

    public void readFrom(final JceInputStream jceInputStream) {
        // Each numeric read passes the current value as the fallback for an absent tag, and every
        // read in this method passes false to mark its tag optional.
        this.iState = jceInputStream.read(this.iState, 0, false);
        this.lGiftId = jceInputStream.read(this.lGiftId, 1, false);
        this.iPayTotal = jceInputStream.read(this.iPayTotal, 2, false);
        this.sPicture = jceInputStream.readString(3, false);
        this.sAction = jceInputStream.readString(4, false);
        // The sample map is built on first use only and later reads reuse it, so its single
        // placeholder entry must keep the String and String types.
        if (GetRechargeGiftRsp.cache_mParams == null) {
            GetRechargeGiftRsp.cache_mParams = new HashMap<String, String>();
            GetRechargeGiftRsp.cache_mParams.put("", "");
        }
        this.mParams = (Map<String, String>)jceInputStream.read((Map)GetRechargeGiftRsp.cache_mParams, 5, false);
        this.sMessage = jceInputStream.readString(6, false);
        this.sTrace = jceInputStream.readString(7, false);
    }

    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iState, 0);
        jceOutputStream.write(this.lGiftId, 1);
        jceOutputStream.write(this.iPayTotal, 2);
        // Each reference field is guarded so that a null is simply omitted from the output, while
        // the three numbers are always written.
        if (this.sPicture != null) {
            jceOutputStream.write(this.sPicture, 3);
        }
        if (this.sAction != null) {
            jceOutputStream.write(this.sAction, 4);
        }
        if (this.mParams != null) {
            jceOutputStream.write((Map)this.mParams, 5);
        }
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 6);
        }
        if (this.sTrace != null) {
            jceOutputStream.write(this.sTrace, 7);
        }
    }

    public void display(final StringBuilder sb, final int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iState, "iState");
        jceDisplayer.display(this.lGiftId, "lGiftId");
        jceDisplayer.display(this.iPayTotal, "iPayTotal");
        jceDisplayer.display(this.sPicture, "sPicture");
        jceDisplayer.display(this.sAction, "sAction");
        jceDisplayer.display((Map)this.mParams, "mParams");
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.sTrace, "sTrace");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused; the struct is encoded into a fresh JceOutputStream and stored
     * as a single byte array, which createFromParcel reads back.
     */
    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRechargeGiftRsp";
    }

    public static final Parcelable.Creator<GetRechargeGiftRsp> CREATOR;

    static {
        CREATOR = new Parcelable.Creator<GetRechargeGiftRsp>() {
            // Decodes into an instance built by the no-argument constructor, so the numeric fields
            // start at 0 before readFrom runs.
            public GetRechargeGiftRsp createFromParcel(final Parcel parcel) {
                final byte[] byteArray = parcel.createByteArray();
                final JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(byteArray);
                final GetRechargeGiftRsp getRechargeGiftRsp = new GetRechargeGiftRsp();
                getRechargeGiftRsp.readFrom(jceInputStream);
                return getRechargeGiftRsp;
            }

            public GetRechargeGiftRsp[] newArray(final int n) {
                return new GetRechargeGiftRsp[n];
            }
        };
    }
}
