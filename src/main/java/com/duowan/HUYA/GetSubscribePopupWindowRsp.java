/*
 * Carries the response for the subscribe popup window: a list of UserProfile entries under JCE tag
 * 0. Construction and decoding both store the list through setVProfiles. writeTo emits it only
 * when non-null. The Parcelable methods carry the same JCE bytes inside a Parcel byte array.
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

public class GetSubscribePopupWindowRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * One-element prototype list whose single UserProfile tells the decoder the element type for
     * tag 0. It is built on the first read and shared by every instance.
     */
    public static ArrayList<UserProfile> cache_vProfiles;
    public static final Creator<GetSubscribePopupWindowRsp> CREATOR = new Creator<GetSubscribePopupWindowRsp>() {
        // Decodes the byte array written by writeToParcel, so both directions depend on readFrom
        // and writeTo agreeing.
        public GetSubscribePopupWindowRsp createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            GetSubscribePopupWindowRsp struct = new GetSubscribePopupWindowRsp();
            struct.readFrom(jis);
            return struct;
        }

        public GetSubscribePopupWindowRsp[] newArray(int size) {
            return new GetSubscribePopupWindowRsp[size];
        }
    };
    public ArrayList<UserProfile> vProfiles = null;

    public String className() {
        return "HUYA.GetSubscribePopupWindowRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSubscribePopupWindowRsp";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public GetSubscribePopupWindowRsp() {
        // Leaves the list null, so writeTo emits nothing until a list is set.
        setVProfiles(null);
    }

    /**
     * The list reference is kept as passed.
     */
    public GetSubscribePopupWindowRsp(ArrayList<UserProfile> vProfiles) {
        setVProfiles(vProfiles);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vProfiles, "vProfiles");
    }

    /**
     * Requires an exact class match, and only vProfiles is compared.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetSubscribePopupWindowRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vProfiles, ((GetSubscribePopupWindowRsp) obj).vProfiles);
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.vProfiles)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The prototype is filled once with a single element. Later reads reuse it unchanged.
        if (cache_vProfiles == null) {
            cache_vProfiles = new ArrayList<>();
            UserProfile profile = new UserProfile();
            cache_vProfiles.add(profile);
        }
        // Raw cast back to ArrayList before storing through the setter. Tag 0 is optional.
        setVProfiles((ArrayList) jceInputStream.read(cache_vProfiles, 0, false));
    }

    /**
     * Only a non-null list is written. A null list gives an empty encoding, while an empty list is
     * still written as tag 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<UserProfile> vProfiles = this.vProfiles;
        if (vProfiles != null) {
            jceOutputStream.write(vProfiles, 0);
        }
    }

    public ArrayList<UserProfile> getVProfiles() {
        return this.vProfiles;
    }

    public void setVProfiles(ArrayList<UserProfile> vProfiles) {
        this.vProfiles = vProfiles;
    }
}
