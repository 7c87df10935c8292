/*
 * Carries eight values (five strings, a long and two ints) as a JCE struct that can also be passed
 * between Android components as a Parcelable. writeTo encodes each field under a fixed numeric tag
 * from 0 to 7, and readFrom decodes the same tags, so the two methods must change together.
 * writeToParcel and CREATOR.createFromParcel reuse that pair by wrapping the whole encoded struct
 * in one byte array, so the Parcel form is exactly the JCE form. equals and hashCode walk the same
 * eight fields in the same order. Both constructors and readFrom set fields through the setters.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class ExplodeFireworksNotify extends JceStruct implements Cloneable, Parcelable  {

    public String sFireworksId = "";
    public String sFireworksColor = "";
    public String sCustomText = "";
    public long lUid = 0L;
    public String sUserName = "";
    public String sUserPortrait = "";
    public int iItemType = 0;
    public int iComboScore = 0;

    /**
     * Field initializers have already run before this body, so each setter call stores the value
     * the field already holds. A new instance therefore starts with empty strings and zero
     * numbers, which is the state createFromParcel relies on before calling readFrom.
     */
    public ExplodeFireworksNotify() {
        super();
        this.setSFireworksId(sFireworksId);
        this.setSFireworksColor(sFireworksColor);
        this.setSCustomText(sCustomText);
        this.setLUid(lUid);
        this.setSUserName(sUserName);
        this.setSUserPortrait(sUserPortrait);
        this.setIItemType(iItemType);
        this.setIComboScore(iComboScore);
    }

    /**
     * Stores the arguments through the setters without checks, so null strings are accepted;
     * writeTo later omits the tags of any null string.
     */
    public ExplodeFireworksNotify(String sFireworksId, String sFireworksColor, String sCustomText, long lUid, String sUserName, String sUserPortrait, int iItemType, int iComboScore) {
        super();
        this.setSFireworksId(sFireworksId);
        this.setSFireworksColor(sFireworksColor);
        this.setSCustomText(sCustomText);
        this.setLUid(lUid);
        this.setSUserName(sUserName);
        this.setSUserPortrait(sUserPortrait);
        this.setIItemType(iItemType);
        this.setIComboScore(iComboScore);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a subclass instance never equals an instance
        // of this class, even with identical fields.
        if (o == null || ExplodeFireworksNotify.class != o.getClass()) return false;

        ExplodeFireworksNotify that = (ExplodeFireworksNotify) o;

        if (!JceUtil.equals(sFireworksId, that.sFireworksId)) {
            return false;
        }
        if (!JceUtil.equals(sFireworksColor, that.sFireworksColor)) {
            return false;
        }
        if (!JceUtil.equals(sCustomText, that.sCustomText)) {
            return false;
        }
        if (!JceUtil.equals(lUid, that.lUid)) {
            return false;
        }
        if (!JceUtil.equals(sUserName, that.sUserName)) {
            return false;
        }
        if (!JceUtil.equals(sUserPortrait, that.sUserPortrait)) {
            return false;
        }
        if (!JceUtil.equals(iItemType, that.iItemType)) {
            return false;
        }
        if (!JceUtil.equals(iComboScore, that.iComboScore)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        // Combines fields in the order equals compares them, using a multiplier of 31. With eight
        // fields, the start value 1 ends up multiplied by 31^8, sFireworksId by 31^7, and so on
        // down to iComboScore, which is added as is. Objects equal under equals therefore get the
        // same hash.
        int hashCode = 1;

        hashCode = 31 * hashCode + JceUtil.hashCode(sFireworksId);
        hashCode = 31 * hashCode + JceUtil.hashCode(sFireworksColor);
        hashCode = 31 * hashCode + JceUtil.hashCode(sCustomText);
        hashCode = 31 * hashCode + JceUtil.hashCode(lUid);
        hashCode = 31 * hashCode + JceUtil.hashCode(sUserName);
        hashCode = 31 * hashCode + JceUtil.hashCode(sUserPortrait);
        hashCode = 31 * hashCode + JceUtil.hashCode(iItemType);
        hashCode = 31 * hashCode + JceUtil.hashCode(iComboScore);

        return hashCode;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If CloneNotSupportedException is thrown, it is swallowed and the method returns
            // null, so callers get either the result of super.clone or null.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    public String getSFireworksId() {
        return sFireworksId;
    }

    public void setSFireworksId(String sFireworksId) {
        this.sFireworksId = sFireworksId;
    }


    public String getSFireworksColor() {
        return sFireworksColor;
    }

    public void setSFireworksColor(String sFireworksColor) {
        this.sFireworksColor = sFireworksColor;
    }


    public String getSCustomText() {
        return sCustomText;
    }

    public void setSCustomText(String sCustomText) {
        this.sCustomText = sCustomText;
    }


    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }


    public String getSUserName() {
        return sUserName;
    }

    public void setSUserName(String sUserName) {
        this.sUserName = sUserName;
    }


    public String getSUserPortrait() {
        return sUserPortrait;
    }

    public void setSUserPortrait(String sUserPortrait) {
        this.sUserPortrait = sUserPortrait;
    }


    public int getIItemType() {
        return iItemType;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }


    public int getIComboScore() {
        return iComboScore;
    }

    public void setIComboScore(int iComboScore) {
        this.iComboScore = iComboScore;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null string is skipped rather than written, so its tag is simply absent from the
        // output and readFrom finds no value for it.
        if (null != sFireworksId) {
            _os.write(sFireworksId, 0);
        }
        if (null != sFireworksColor) {
            _os.write(sFireworksColor, 1);
        }
        if (null != sCustomText) {
            _os.write(sCustomText, 2);
        }
        // The long at tag 3 and the ints at tags 6 and 7 are written unconditionally, zero
        // included.
        _os.write(lUid, 3);
        if (null != sUserName) {
            _os.write(sUserName, 4);
        }
        if (null != sUserPortrait) {
            _os.write(sUserPortrait, 5);
        }
        _os.write(iItemType, 6);
        _os.write(iComboScore, 7);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sFireworksId, "sFireworksId");
        _ds.display(sFireworksColor, "sFireworksColor");
        _ds.display(sCustomText, "sCustomText");
        _ds.display(lUid, "lUid");
        _ds.display(sUserName, "sUserName");
        _ds.display(sUserPortrait, "sUserPortrait");
        _ds.display(iItemType, "iItemType");
        _ds.display(iComboScore, "iComboScore");
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tags 0 to 7 in ascending order to match writeTo, with every field read as optional
        // (third argument false).
        this.setSFireworksId(_is.readString(0, false));
        this.setSFireworksColor(_is.readString(1, false));
        this.setSCustomText(_is.readString(2, false));
        // For the numeric fields, the current value is handed to read as the fallback, so on a
        // freshly constructed object a missing tag leaves 0.
        this.setLUid(_is.read(lUid, 3, false));
        this.setSUserName(_is.readString(4, false));
        this.setSUserPortrait(_is.readString(5, false));
        this.setIItemType(_is.read(iItemType, 6, false));
        this.setIComboScore(_is.read(iComboScore, 7, false));
    }

    public static final Creator<ExplodeFireworksNotify> CREATOR = new Creator<ExplodeFireworksNotify>() {
        @Override
        public ExplodeFireworksNotify createFromParcel(Parcel source) {
            // Reverses writeToParcel: the single byte array holds the complete JCE encoding, which
            // is wrapped in a new input stream and decoded into a default instance.
            byte[] data = source.createByteArray();
            JceInputStream jceIS = new JceInputStream();
            jceIS.warp(data);
            ExplodeFireworksNotify result = new ExplodeFireworksNotify();
            result.readFrom(jceIS);
            return result;
        }

        @Override
        public ExplodeFireworksNotify[] newArray(int size) {
            return new ExplodeFireworksNotify[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the struct is flattened into plain bytes and carries no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the whole struct with writeTo and writes the bytes as one array, ignoring flags.
        // createFromParcel must read it back with createByteArray in the same single step.
        JceOutputStream jceOS = new JceOutputStream();
        this.writeTo(jceOS);
        byte[] data = jceOS.toByteArray();
        dest.writeByteArray(data);
    }

    /**
     * Returns a fixed name string; fullClassName below returns the same name with the Java package
     * prefix.
     */
    public String className() {
        return "HUYA.ExplodeFireworksNotify";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ExplodeFireworksNotify";
    }
}
