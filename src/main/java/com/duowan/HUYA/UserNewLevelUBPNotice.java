/*
 * Holds a per-user notice: a user id, a toast level, a level, four optional strings and a toast
 * duration, each bound to a JCE tag from 0 to 7. writeTo encodes the fields by those tags and
 * readFrom decodes them, so the tag numbers in the two methods must stay identical. The Parcelable
 * methods reuse the same pair by wrapping the JCE bytes in one parcel byte array, so a parcel
 * round trip is a JCE round trip. equals and hashCode cover all eight fields.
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

public class UserNewLevelUBPNotice extends JceStruct implements Cloneable, Parcelable {
    public long lUid;
    public int iToastLevel;
    public int iLevel;
    @Nullable
    public String sIconUrl;
    @Nullable
    public String sToastDesc;
    @Nullable
    public String sJumpUrl;
    @Nullable
    public String sJumpHint;
    public int iToastSec;

    /**
     * Strings start as "" rather than null, so a freshly built notice writes every tag, including
     * 3 to 6.
     */
    public UserNewLevelUBPNotice() {
        this.lUid = 0;
        this.iToastLevel = 0;
        this.iLevel = 0;
        this.sIconUrl = "";
        this.sToastDesc = "";
        this.sJumpUrl = "";
        this.sJumpHint = "";
        this.iToastSec = 0;
    }

    /**
     * Arguments are stored as given; a null string is kept and its tag is later left out by
     * writeTo.
     */
    public UserNewLevelUBPNotice(long lUid, int iToastLevel, int iLevel, String sIconUrl, String sToastDesc, String sJumpUrl, String sJumpHint, int iToastSec) {
        this.lUid = lUid;
        this.iToastLevel = iToastLevel;
        this.iLevel = iLevel;
        this.sIconUrl = sIconUrl;
        this.sToastDesc = sToastDesc;
        this.sJumpUrl = sJumpUrl;
        this.sJumpHint = sJumpHint;
        this.iToastSec = iToastSec;
    }

    /**
     * The short JCE name has no Java package prefix, unlike fullClassName.
     */
    public String className() {
        return "HUYA.UserNewLevelUBPNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserNewLevelUBPNotice";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(iToastLevel, "iToastLevel");
        _ds.display(iLevel, "iLevel");
        _ds.display(sIconUrl, "sIconUrl");
        _ds.display(sToastDesc, "sToastDesc");
        _ds.display(sJumpUrl, "sJumpUrl");
        _ds.display(sJumpHint, "sJumpHint");
        _ds.display(iToastSec, "iToastSec");
    }

    @Override
    public boolean equals(Object _o) {
        // Requires the exact same class, so a subclass instance is never equal; otherwise all
        // eight fields must match.
        if (this == _o) return true;
        if (_o == null || UserNewLevelUBPNotice.class != _o.getClass()) return false;
        UserNewLevelUBPNotice _t = (UserNewLevelUBPNotice) _o;
        return JceUtil.equals(this.lUid, _t.lUid) &&
                JceUtil.equals(this.iToastLevel, _t.iToastLevel) &&
                JceUtil.equals(this.iLevel, _t.iLevel) &&
                JceUtil.equals(this.sIconUrl, _t.sIconUrl) &&
                JceUtil.equals(this.sToastDesc, _t.sToastDesc) &&
                JceUtil.equals(this.sJumpUrl, _t.sJumpUrl) &&
                JceUtil.equals(this.sJumpHint, _t.sJumpHint) &&
                JceUtil.equals(this.iToastSec, _t.iToastSec);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, which keeps the two methods
        // consistent.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.iToastLevel),
                JceUtil.hashCode(this.iLevel),
                JceUtil.hashCode(this.sIconUrl),
                JceUtil.hashCode(this.sToastDesc),
                JceUtil.hashCode(this.sJumpUrl),
                JceUtil.hashCode(this.sJumpHint),
                JceUtil.hashCode(this.iToastSec)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each tag is read as optional, and for the primitive fields the current value is passed
        // as the default. A missing tag therefore leaves the field unchanged; for example, a
        // default-built notice whose data lacks tag 7 keeps iToastSec at 0.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.iToastLevel = jceInputStream.read(this.iToastLevel, 1, false);
        this.iLevel = jceInputStream.read(this.iLevel, 2, false);
        this.sIconUrl = jceInputStream.readString(3, false);
        this.sToastDesc = jceInputStream.readString(4, false);
        this.sJumpUrl = jceInputStream.readString(5, false);
        this.sJumpHint = jceInputStream.readString(6, false);
        this.iToastSec = jceInputStream.read(this.iToastSec, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The primitive tags 0, 1, 2 and 7 are always written, while a null string is skipped, so
        // its tag is absent from the output.
        _os.write(this.lUid, 0);
        _os.write(this.iToastLevel, 1);
        _os.write(this.iLevel, 2);
        if (null != this.sIconUrl) {
            _os.write(this.sIconUrl, 3);
        }
        if (null != this.sToastDesc) {
            _os.write(this.sToastDesc, 4);
        }
        if (null != this.sJumpUrl) {
            _os.write(this.sJumpUrl, 5);
        }
        if (null != this.sJumpHint) {
            _os.write(this.sJumpHint, 6);
        }
        _os.write(this.iToastSec, 7);
    }

    @Nullable
    @Override
    public Object clone() {
        // Returns the result of super.clone(), or null if that call throws
        // CloneNotSupportedException, which is caught and ignored.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public static final Creator<UserNewLevelUBPNotice> CREATOR = new Creator<UserNewLevelUBPNotice>() {
        @Override
        public UserNewLevelUBPNotice createFromParcel(Parcel source) {
            // Reads the single byte array written by writeToParcel and decodes it into a
            // default-built instance, so primitive tags missing from the bytes stay 0.
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            UserNewLevelUBPNotice result = new UserNewLevelUBPNotice();
            result.readFrom(is);
            return result;
        }

        @Override
        public UserNewLevelUBPNotice[] newArray(int size) {
            return new UserNewLevelUBPNotice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole struct as one JCE byte array; createFromParcel reads exactly this array
        // back, so the two must change together. flags is not used.
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

}
