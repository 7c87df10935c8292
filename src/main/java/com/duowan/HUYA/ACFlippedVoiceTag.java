/*
 * Holds one voice tag record (an id, a name, an icon URL, a gender code and a background string)
 * and converts it to and from the Jce binary form at tags 0 to 4. Every other path goes through
 * readFrom and writeTo. writeToParcel encodes with writeTo and puts the bytes in the parcel.
 * CREATOR unwraps those bytes and calls readFrom on a new default instance. equals, hashCode and
 * display walk the same five fields in the same order.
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

public class ACFlippedVoiceTag extends JceStruct implements Cloneable, Parcelable {


    public int iTagId;

    @Nullable
    public String sName;

    @Nullable
    public String sIconUrl;

    public int iGender;

    @Nullable
    public String sBackGround;

    /**
     * Strings start empty rather than null, so a freshly built tag writes all five tags.
     */
    public ACFlippedVoiceTag() {
        this.iTagId = 0;
        this.sName = "";
        this.sIconUrl = "";
        this.iGender = 0;
        this.sBackGround = "";
    }

    /**
     * Defaults are set first and then replaced by the arguments, so a null string argument stays
     * null and writeTo then leaves that tag out.
     */
    public ACFlippedVoiceTag(int iTagId, String sName, String sIconUrl, int iGender, String sBackGround) {
        this.iTagId = 0;
        this.sName = "";
        this.sIconUrl = "";
        this.iGender = 0;
        this.sBackGround = "";
        this.iTagId = iTagId;
        this.sName = sName;
        this.sIconUrl = sIconUrl;
        this.iGender = iGender;
        this.sBackGround = sBackGround;
    }

    public String className() {
        return "HUYA.ACFlippedVoiceTag";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACFlippedVoiceTag";
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing if the superclass refuses to clone, so callers must
        // check the result.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each int read passes the field's current value as the fallback, so on a fresh instance a
        // missing tag leaves 0. The false argument marks the tag as not required.
        this.iTagId = jceInputStream.read(this.iTagId, 0, false);
        this.sName = jceInputStream.readString(1, false);
        this.sIconUrl = jceInputStream.readString(2, false);
        this.iGender = jceInputStream.read(this.iGender, 3, false);
        this.sBackGround = jceInputStream.readString(4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Ints are always written and strings only when non-null. Example: iTagId 7, sName null,
        // iGender 1 and the other strings set gives tags 0, 2, 3 and 4, with tag 1 absent.
        jceOutputStream.write(this.iTagId, 0);
        String name = this.sName;
        if (name != null) {
            jceOutputStream.write(name, 1);
        }
        String iconUrl = this.sIconUrl;
        if (iconUrl != null) {
            jceOutputStream.write(iconUrl, 2);
        }
        jceOutputStream.write(this.iGender, 3);
        String backGround = this.sBackGround;
        if (backGround != null) {
            jceOutputStream.write(backGround, 4);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iTagId, "iTagId");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sIconUrl, "sIconUrl");
        jceDisplayer.display(this.iGender, "iGender");
        jceDisplayer.display(this.sBackGround, "sBackGround");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes means an instance of a subclass is never equal to this one.
        if (obj == null || ACFlippedVoiceTag.class != obj.getClass()) {
            return false;
        }
        ACFlippedVoiceTag other = (ACFlippedVoiceTag) obj;
        return JceUtil.equals(this.iTagId, other.iTagId) && JceUtil.equals(this.sName, other.sName) && JceUtil.equals(this.sIconUrl, other.sIconUrl) && JceUtil.equals(this.iGender, other.iGender) && JceUtil.equals(this.sBackGround, other.sBackGround);
    }

    public int hashCode() {
        // Hashes the fields that equals compares, in the same order, so two equal tags produce the
        // same hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTagId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sIconUrl), JceUtil.hashCode(this.iGender), JceUtil.hashCode(this.sBackGround)});
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel carries one byte array holding the Jce encoding, not separate fields. The flags are
     * ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ACFlippedVoiceTag> CREATOR = new Creator<ACFlippedVoiceTag>() {
        public ACFlippedVoiceTag createFromParcel(Parcel parcel) {
            // Expects the byte array that writeToParcel put there, decoded back in the same tag
            // order.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACFlippedVoiceTag tag = new ACFlippedVoiceTag();
            tag.readFrom(jceInputStream);
            return tag;
        }

        public ACFlippedVoiceTag[] newArray(int size) {
            return new ACFlippedVoiceTag[size];
        }
    };
}
