/*
 * Carries one emoji package's id, identifier, status, price, expiry time, recharge button text and
 * auto-renewal value, and converts it to and from JCE tagged binary data. The tags run 0 to 6 in
 * field declaration order. writeTo and readFrom define that encoding, and writeToParcel and
 * CREATOR wrap it for Android Parcels as a single byte array. equals and hashCode work over the
 * same seven fields.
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

public class EmojiPackage extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<EmojiPackage> CREATOR = new Parcelable.Creator<EmojiPackage>() {
        // Reads back the byte array produced by writeToParcel and decodes it with readFrom into a
        // new default instance.
        public EmojiPackage createFromParcel(Parcel _source) {
            byte[] _bytes = _source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(_bytes);
            EmojiPackage _object = new EmojiPackage();
            _object.readFrom(jceInputStream);
            return _object;
        }

        public EmojiPackage[] newArray(int size) {
            return new EmojiPackage[size];
        }
    };
    public long lPackageId = 0;
    @Nullable
    public String sPackIdentify = "";
    public int iStatus = 0;
    public int iPrice = 0;
    public long lExpireTime = 0;
    @Nullable
    public String sRechargeBtonText = "";
    public int iAutoRenewal = 0;

    public EmojiPackage() {
    }

    public EmojiPackage(long lPackageId, String sPackIdentify, int iStatus, int iPrice, long lExpireTime, String sRechargeBtonText, int iAutoRenewal) {
        this.lPackageId = lPackageId;
        this.sPackIdentify = sPackIdentify;
        this.iStatus = iStatus;
        this.iPrice = iPrice;
        this.lExpireTime = lExpireTime;
        this.sRechargeBtonText = sRechargeBtonText;
        this.iAutoRenewal = iAutoRenewal;
    }

    public String className() {
        return "HUYA.EmojiPackage";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.EmojiPackage";
    }

    /**
     * Fields go out in ascending tag order. The two strings are skipped when null, but every
     * number, including a zero expiry time, is always written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPackageId, 0);
        if (this.sPackIdentify != null) {
            _os.write(this.sPackIdentify, 1);
        }
        _os.write(this.iStatus, 2);
        _os.write(this.iPrice, 3);
        _os.write(this.lExpireTime, 4);
        if (this.sRechargeBtonText != null) {
            _os.write(this.sRechargeBtonText, 5);
        }
        _os.write(this.iAutoRenewal, 6);
    }

    /**
     * Each numeric read passes the field's current value, which the stream returns when that tag
     * is missing, so decoding into a fresh object leaves missing numbers at 0. For example, bytes
     * holding only tags 0 and 2 set lPackageId and iStatus and leave iPrice, lExpireTime and
     * iAutoRenewal at 0. The two string reads take no fallback value.
     */
    public void readFrom(JceInputStream _is) {
        this.lPackageId = _is.read(this.lPackageId, 0, false);
        this.sPackIdentify = _is.readString(1, false);
        this.iStatus = _is.read(this.iStatus, 2, false);
        this.iPrice = _is.read(this.iPrice, 3, false);
        this.lExpireTime = _is.read(this.lExpireTime, 4, false);
        this.sRechargeBtonText = _is.readString(5, false);
        this.iAutoRenewal = _is.read(this.iAutoRenewal, 6, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _disPlayer = new JceDisplayer(_os, _level);
        _disPlayer.display(this.lPackageId, "lPackageId");
        _disPlayer.display(this.sPackIdentify, "sPackIdentify");
        _disPlayer.display(this.iStatus, "iStatus");
        _disPlayer.display(this.iPrice, "iPrice");
        _disPlayer.display(this.lExpireTime, "lExpireTime");
        _disPlayer.display(this.sRechargeBtonText, "sRechargeBtonText");
        _disPlayer.display(this.iAutoRenewal, "iAutoRenewal");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass is never equal to an
        // EmojiPackage.
        if (_o == null || EmojiPackage.class != _o.getClass()) {
            return false;
        }
        EmojiPackage t = (EmojiPackage) _o;
        if (JceUtil.equals(this.lPackageId, t.lPackageId) && JceUtil.equals(this.sPackIdentify, t.sPackIdentify) && JceUtil.equals(this.iStatus, t.iStatus) && JceUtil.equals(this.iPrice, t.iPrice) && JceUtil.equals(this.lExpireTime, t.lExpireTime) && JceUtil.equals(this.sRechargeBtonText, t.sRechargeBtonText) && JceUtil.equals(this.iAutoRenewal, t.iAutoRenewal)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same seven fields that equals compares, in the same order, so equal objects hash
     * equally.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPackageId), JceUtil.hashCode(this.sPackIdentify), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iPrice), JceUtil.hashCode(this.lExpireTime), JceUtil.hashCode(this.sRechargeBtonText), JceUtil.hashCode(this.iAutoRenewal)});
    }

    /**
     * Shallow copy: the string fields are shared between the copy and the original, and String is
     * immutable.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted; the Parcel receives only the encoded bytes, which CREATOR reads back
     * as one byte array.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }
}
