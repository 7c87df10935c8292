/*
 * Describes an eight-field notice and moves it to and from the JCE tagged binary format. The
 * fields are a long uid, three ints and four strings, on tags 0 to 7. The numeric fields are
 * always encoded, while each string is encoded only when non-null. Android parcelling stores that
 * encoding as one byte array and decodes it through readFrom. equals and hashCode both cover all
 * eight fields.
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

public class UserNewDiamondLevelNotice extends JceStruct implements Cloneable, Parcelable {

    /**
     * lUid is a long on tag 0. JceUtil.hashCode reduces it to an int, as it does for the other
     * fields.
     */
    public long lUid = 0L;
    public int iToastLevel = 0;
    public int iLevel = 0;
    @Nullable
    public String sIconUrl = "";
    @Nullable
    public String sToastDesc = "";
    @Nullable
    public String sJumpUrl = "";
    @Nullable
    public String sJumpHint = "";
    /**
     * iToastSec is on tag 7, after the strings. It is written unconditionally, unlike the strings
     * before it.
     */
    public int iToastSec = 0;

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public UserNewDiamondLevelNotice() {
    }

    public UserNewDiamondLevelNotice(long lUid, int iToastLevel, int iLevel, String sIconUrl, String sToastDesc, String sJumpUrl, String sJumpHint, int iToastSec) {
        this.lUid = lUid;
        this.iToastLevel = iToastLevel;
        this.iLevel = iLevel;
        this.sIconUrl = sIconUrl;
        this.sToastDesc = sToastDesc;
        this.sJumpUrl = sJumpUrl;
        this.sJumpHint = sJumpHint;
        this.iToastSec = iToastSec;
    }

    public String className() {
        return "HUYA.UserNewDiamondLevelNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserNewDiamondLevelNotice";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iToastLevel, "iToastLevel");
        _ds.display(this.iLevel, "iLevel");
        _ds.display(this.sIconUrl, "sIconUrl");
        _ds.display(this.sToastDesc, "sToastDesc");
        _ds.display(this.sJumpUrl, "sJumpUrl");
        _ds.display(this.sJumpHint, "sJumpHint");
        _ds.display(this.iToastSec, "iToastSec");
    }


    /**
     * Only an exact UserNewDiamondLevelNotice matches. The fields are then compared in tag order
     * and short-circuit at the first difference.
     */
    public boolean equals(Object myClass) {
        if (this == myClass)
            return true;
        if (null == myClass)
            return false;
        if (UserNewDiamondLevelNotice.class != myClass.getClass())
            return false;
        UserNewDiamondLevelNotice other = (UserNewDiamondLevelNotice) myClass;
        return
                JceUtil.equals(this.lUid, other.lUid)
                        &&  JceUtil.equals(this.iToastLevel, other.iToastLevel)
                        &&  JceUtil.equals(this.iLevel, other.iLevel)
                        &&  JceUtil.equals(this.sIconUrl, other.sIconUrl)
                        &&  JceUtil.equals(this.sToastDesc, other.sToastDesc)
                        &&  JceUtil.equals(this.sJumpUrl, other.sJumpUrl)
                        &&  JceUtil.equals(this.sJumpHint, other.sJumpHint)
                        &&  JceUtil.equals(this.iToastSec, other.iToastSec);
    }

    /**
     * Builds the hash from the JceUtil hashes of all eight fields, the same set equals compares,
     * so equal notices share a hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.iToastLevel),
                JceUtil.hashCode(this.iLevel),
                JceUtil.hashCode(this.sIconUrl),
                JceUtil.hashCode(this.sToastDesc),
                JceUtil.hashCode(this.sJumpUrl),
                JceUtil.hashCode(this.sJumpHint),
                JceUtil.hashCode(this.iToastSec)});
    }

    /**
     * The reads run in tag order 0 to 7, matching writeTo, and none is required. Each numeric
     * read, including iToastSec on tag 7, passes the field's current value as its default, so a
     * fresh notice keeps 0 or 0L for a missing tag.
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
this.iToastLevel = _is.read(this.iToastLevel, 1, false);
this.iLevel = _is.read(this.iLevel, 2, false);
this.sIconUrl = _is.readString(3, false);
this.sToastDesc = _is.readString(4, false);
this.sJumpUrl = _is.readString(5, false);
this.sJumpHint = _is.readString(6, false);
this.iToastSec = _is.read(this.iToastSec, 7, false);
    }

    /**
     * Writes tags 0, 1 and 2, then each non-null string on tags 3 to 6, then tag 7. Example: with
     * sJumpUrl null, the stream carries tags 0, 1, 2, 3, 4, 6 and 7. Any tag change here must be
     * matched in readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.iToastLevel, 1);
        _os.write(this.iLevel, 2);
            if (sIconUrl != null) {
                _os.write(this.sIconUrl, 3);
            }
            if (sToastDesc != null) {
                _os.write(this.sToastDesc, 4);
            }
            if (sJumpUrl != null) {
                _os.write(this.sJumpUrl, 5);
            }
            if (sJumpHint != null) {
                _os.write(this.sJumpHint, 6);
            }
        _os.write(this.iToastSec, 7);
  }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes via writeTo into a new stream and stores the bytes in the parcel as one array; flags
     * is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<UserNewDiamondLevelNotice> CREATOR = new Creator<UserNewDiamondLevelNotice>() {
        @Override
        public UserNewDiamondLevelNotice createFromParcel(Parcel source) {
            // Pairs with writeToParcel: it reads the array back, wraps it in a JceInputStream, and
            // fills a new default notice through readFrom.
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            UserNewDiamondLevelNotice item = new UserNewDiamondLevelNotice();
            item.readFrom(is);
            return item;
        }

        @Override
        public UserNewDiamondLevelNotice[] newArray(int size) {
            return new UserNewDiamondLevelNotice[size];
        }
    };
}
