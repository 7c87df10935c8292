/*
 * Carries a list of UserContentBubbleInfo entries as a JCE struct that can also cross process
 * boundaries as an Android Parcelable. writeTo and readFrom encode and decode the list under tag
 * 0. The Parcelable side reuses that same JCE encoding: writeToParcel stores the encoded bytes as
 * one byte array, and CREATOR decodes them back through readFrom. equals, hashCode and display all
 * look only at vUserBubble, so two responses holding equal lists compare equal.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetUserContentBubbleRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetUserContentBubbleRsp> CREATOR = new Creator<GetUserContentBubbleRsp>() {
        // Reverses writeToParcel: the byte array read here must be the JCE encoding that
        // writeToParcel produced, because readFrom parses it tag by tag into a new instance.
        public GetUserContentBubbleRsp createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            GetUserContentBubbleRsp getUserContentBubbleRsp = new GetUserContentBubbleRsp();
            getUserContentBubbleRsp.readFrom(jceInputStream);
            return getUserContentBubbleRsp;
        }

        public GetUserContentBubbleRsp[] newArray(int size) {
            return new GetUserContentBubbleRsp[size];
        }
    };
    /**
     * Static and shared by every instance; readFrom creates it lazily and hands it to the decoder
     * as a one-element example of the list's element type.
     */
    public static ArrayList<UserContentBubbleInfo> cache_vUserBubble;
    public ArrayList<UserContentBubbleInfo> vUserBubble;

    public int describeContents() {
        return 0;
    }

    public GetUserContentBubbleRsp() {
        this.vUserBubble = null;
        setVUserBubble(null);
    }

    /**
     * The list reference is stored as passed, with no copy or null check, because the setter is a
     * plain assignment.
     */
    public GetUserContentBubbleRsp(ArrayList<UserContentBubbleInfo> vUserBubble) {
        this.vUserBubble = null;
        setVUserBubble(vUserBubble);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.GetUserContentBubbleRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserContentBubbleRsp";
    }

    public void setVUserBubble(ArrayList<UserContentBubbleInfo> vUserBubble) {
        this.vUserBubble = vUserBubble;
    }

    public ArrayList<UserContentBubbleInfo> getVUserBubble() {
        return this.vUserBubble;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && GetUserContentBubbleRsp.class == obj.getClass()) {
            return JceUtil.equals(this.vUserBubble, ((GetUserContentBubbleRsp) obj).vUserBubble);
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vUserBubble)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<UserContentBubbleInfo> vUserBubble = this.vUserBubble;
        // A null list is left out of the output entirely, so tag 0 is absent; readFrom accepts
        // that because it reads tag 0 as not required.
        if (vUserBubble != null) {
            jceOutputStream.write(vUserBubble, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The template needs exactly one element so the decoder knows to build
        // UserContentBubbleInfo objects; an empty list would give it no element type to work from.
        if (cache_vUserBubble == null) {
            cache_vUserBubble = new ArrayList<>();
            cache_vUserBubble.add(new UserContentBubbleInfo());
        }
        // The decoded list replaces the current one through the setter, so any logic later added
        // to setVUserBubble also applies to decoding.
        setVUserBubble((ArrayList) jceInputStream.read(cache_vUserBubble, 0, false));
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vUserBubble, "vUserBubble");
    }
}
