/*
 * Carries one record made of an integer id plus a name string and an icon string, and converts it
 * between object form, the JCE tagged binary stream and an Android Parcel. writeTo and readFrom
 * use the same tags 0 to 2 in the same order. The Parcel path reuses them by storing the JCE bytes
 * as one byte array, which CREATOR decodes back through readFrom. equals and hashCode cover the
 * same three fields, so records that compare equal also hash alike.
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

public class ACGuideSkillInfo extends JceStruct implements Cloneable, Parcelable {

    public int iId = 0;

    @Nullable
    public String sName = "";

    @Nullable
    public String sIcon = "";

    public ACGuideSkillInfo() {

    }

    public ACGuideSkillInfo(int iId, String sName, String sIcon) {
        this.iId = iId;
        this.sName = sName;
        this.sIcon = sIcon;
    }

    @Override
    public Object clone() {
        // Returns whatever super.clone() gives, or null if that call throws
        // CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ACGuideSkillInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGuideSkillInfo";
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer ds = new JceDisplayer(sb, l);
        ds.display(this.iId, "iId");
        ds.display(this.sName, "sName");
        ds.display(this.sIcon, "sIcon");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Requires the exact same runtime class, so an instance of any subclass is never equal to
        // this one, even with matching fields.
        if (null == o || ACGuideSkillInfo.class != o.getClass()) {
            return false;
        }

        ACGuideSkillInfo t = (ACGuideSkillInfo) o;
        return (JceUtil.equals(this.iId, t.iId) && JceUtil.equals(this.sName, t.sName) && JceUtil.equals(this.sIcon, t.sIcon));
    }

    @Override
    public int hashCode() {
        // Folds the three field hashes in order as Arrays.hashCode does: for hashes a, b, c the
        // result is 31*(31*(31+a)+b)+c, so a=1, b=2, c=3 gives 31*(31*32+2)+3 = 30817.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iId),
                JceUtil.hashCode(this.sName),
                JceUtil.hashCode(this.sIcon)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags must match those in writeTo, and false marks each tag as not required.
        this.iId = _is.read(this.iId, 0, false);
        this.sName = _is.readString(1, false);
        this.sIcon = _is.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iId, 0);
        // A null string is left out of the stream instead of being written, while the int at tag 0
        // is always written.
        if (null != this.sName) {
            _os.write(this.sName, 1);
        }

        if (null != this.sIcon) {
            _os.write(this.sIcon, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        // The parcel holds only these JCE bytes, so CREATOR must decode them with readFrom rather
        // than read fields one by one.
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ACGuideSkillInfo> CREATOR = new Creator<ACGuideSkillInfo>() {
        @Override
        public ACGuideSkillInfo createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            ACGuideSkillInfo _result = new ACGuideSkillInfo();
            _result.readFrom(_is);
            return _result;
        }

        @Override
        public ACGuideSkillInfo[] newArray(int size) {
            return new ACGuideSkillInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero tells the Parcel framework the contents hold no file descriptors or other special
        // objects.
        return 0;
    }
}
