/*
 * Describes an invitation record with two strings and two ints, serialized as JCE tags 0 to 3 in
 * declaration order. The tagged codec in readFrom and writeTo is the single format for both
 * network and Parcel transport. writeToParcel stores the encoded bytes, and CREATOR decodes them
 * into a fresh object. This class keeps no static cache, and its constructors assign fields
 * directly instead of calling setters.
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

public class QuickOrderInvitationReactiveInfo extends JceStruct implements Cloneable, Parcelable {
    public int describeContents() {
        return 0;
    }

    @Nullable
    public String sInvitationId = "";
    @Nullable
    public String sVoiceIntro = "";
    public int iVoiceLength = 0;
    public int iStatus = 0;

    /**
     * Leaves every field at its initializer: two empty strings and two zeros.
     */
    public QuickOrderInvitationReactiveInfo() {
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.QuickOrderInvitationReactiveInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QuickOrderInvitationReactiveInfo";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.sInvitationId, "sInvitationId");
        jd.display(this.sVoiceIntro, "sVoiceIntro");
        jd.display(this.iVoiceLength, "iVoiceLength");
        jd.display(this.iStatus, "iStatus");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (QuickOrderInvitationReactiveInfo.class != o.getClass()) {
            return false;
        }
        QuickOrderInvitationReactiveInfo msg = (QuickOrderInvitationReactiveInfo) o;
        // All four fields must match; strings compare through JceUtil.equals, and the hashCode
        // below mirrors this field for field.
        if (!JceUtil.equals(this.sInvitationId, msg.sInvitationId) || !JceUtil.equals(this.sVoiceIntro, msg.sVoiceIntro) || !JceUtil.equals(this.iVoiceLength, msg.iVoiceLength) || !JceUtil.equals(this.iStatus, msg.iStatus)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sInvitationId), JceUtil.hashCode(this.sVoiceIntro), JceUtil.hashCode(this.iVoiceLength), JceUtil.hashCode(this.iStatus)});
    }

    public void readFrom(JceInputStream jis) {
        // Strings are read without a fallback, while the ints below pass their current values, so
        // a missing int tag leaves that int unchanged.
        this.sInvitationId = jis.readString(0, false);
        this.sVoiceIntro = jis.readString(1, false);
        this.iVoiceLength = jis.read(this.iVoiceLength, 2, false);
        this.iStatus = jis.read(this.iStatus, 3, false);
    }

    public void writeTo(JceOutputStream jos) {
        // Null strings are skipped; the ints are always emitted, so tags 2 and 3 appear even at 0.
        if (this.sInvitationId != null) {
            jos.write(this.sInvitationId, 0);
        }
        if (this.sVoiceIntro != null) {
            jos.write(this.sVoiceIntro, 1);
        }
        jos.write(this.iVoiceLength, 2);
        jos.write(this.iStatus, 3);
    }

    /**
     * Stores the arguments as given, including nulls, without checks.
     */
    public QuickOrderInvitationReactiveInfo(String sInvitationId, String sVoiceIntro, int iVoiceLength, int iStatus) {
        this.sInvitationId = sInvitationId;
        this.sVoiceIntro = sVoiceIntro;
        this.iVoiceLength = iVoiceLength;
        this.iStatus = iStatus;
    }

    public static final Creator<QuickOrderInvitationReactiveInfo> CREATOR = new Creator<QuickOrderInvitationReactiveInfo>() {
        // Reads back the single byte array that writeToParcel wrote, then runs readFrom on a new
        // instance.
        public QuickOrderInvitationReactiveInfo createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(bytes);
            QuickOrderInvitationReactiveInfo jceStruct = new QuickOrderInvitationReactiveInfo();
            jceStruct.readFrom(input);
            return jceStruct;
        }

        public QuickOrderInvitationReactiveInfo[] newArray(int size) {
            return new QuickOrderInvitationReactiveInfo[size];
        }
    };

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }
}
