/*
 * Carries two int version numbers and a version string as a JCE struct under tags 0, 1 and 2.
 * writeTo and readFrom share that tag order. The Parcelable methods carry the JCE encoding as one
 * byte array: writeToParcel produces it, and CREATOR decodes it back through readFrom into a new
 * instance. equals, hashCode and display cover all three fields.
 */
package com.duowan.HuyaVirtualActor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HuyaVirtualInitDataToLiveClient extends JceStruct implements Cloneable, Parcelable {
    /**
     * Both int fields default to 0 and are always encoded, so a default instance writes tags 0, 1
     * and 2 with 0, "" and 0.
     */
    public int iPKVersion = 0;
    public String sVirtualActorVersion = "";
    public int iMultiPKVersion = 0;

    public HuyaVirtualInitDataToLiveClient() {
    }

    public HuyaVirtualInitDataToLiveClient(int iPKVersion, String sVirtualActorVersion, int iMultiPKVersion) {
        this.iPKVersion = iPKVersion;
        this.sVirtualActorVersion = sVirtualActorVersion;
        this.iMultiPKVersion = iMultiPKVersion;
    }

    /**
     * Object.clone copies the two ints and the string reference; since strings are immutable, the
     * clone can be changed without affecting the original.
     */
    public Object clone() {
        try {
            return (HuyaVirtualInitDataToLiveClient) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iPKVersion, "iPKVersion");
        jceDisplayer.display(this.sVirtualActorVersion, "sVirtualActorVersion");
        jceDisplayer.display(this.iMultiPKVersion, "iMultiPKVersion");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match only, so an instance of a subclass never equals an instance of this
        // class.
        if (obj == null || HuyaVirtualInitDataToLiveClient.class != obj.getClass()) {
            return false;
        }
        HuyaVirtualInitDataToLiveClient huyaVirtualInitDataToLiveClient = (HuyaVirtualInitDataToLiveClient) obj;
        if (JceUtil.equals(this.iPKVersion, huyaVirtualInitDataToLiveClient.iPKVersion) && JceUtil.equals(this.sVirtualActorVersion, huyaVirtualInitDataToLiveClient.sVirtualActorVersion) && JceUtil.equals(this.iMultiPKVersion, huyaVirtualInitDataToLiveClient.iMultiPKVersion)) {
            return true;
        }
        return false;
    }

    public int getIMultiPKVersion() {
        return this.iMultiPKVersion;
    }

    public int getIPKVersion() {
        return this.iPKVersion;
    }

    public String getSVirtualActorVersion() {
        return this.sVirtualActorVersion;
    }

    /**
     * Hashes the three field hashes as one int array; order matters, so swapping the two int
     * values generally gives a different hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iPKVersion), JceUtil.hashCode(this.sVirtualActorVersion), JceUtil.hashCode(this.iMultiPKVersion)});
    }

    /**
     * The int reads pass the current value as fallback and false as the required flag, so on a
     * fresh instance a stream without tag 2 leaves iMultiPKVersion at 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setIPKVersion(jceInputStream.read(this.iPKVersion, 0, false));
        setSVirtualActorVersion(jceInputStream.readString(1, false));
        setIMultiPKVersion(jceInputStream.read(this.iMultiPKVersion, 2, false));
    }

    public void setIMultiPKVersion(int iMultiPKVersion) {
        this.iMultiPKVersion = iMultiPKVersion;
    }

    public void setIPKVersion(int iPKVersion) {
        this.iPKVersion = iPKVersion;
    }

    public void setSVirtualActorVersion(String sVirtualActorVersion) {
        this.sVirtualActorVersion = sVirtualActorVersion;
    }

    /**
     * Only sVirtualActorVersion can be skipped, when it is null; the ints at tags 0 and 2 are
     * written unconditionally.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iPKVersion, 0);
        String sVirtualActorVersion = this.sVirtualActorVersion;
        if (sVirtualActorVersion != null) {
            jceOutputStream.write(sVirtualActorVersion, 1);
        }
        jceOutputStream.write(this.iMultiPKVersion, 2);
    }

    public String className() {
        return "HuyaVirtualActor.HuyaVirtualInitDataToLiveClient";
    }

    public String fullClassName() {
        return "com.duowan.HuyaVirtualActor.HuyaVirtualInitDataToLiveClient";
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HuyaVirtualInitDataToLiveClient> CREATOR = new Parcelable.Creator<HuyaVirtualInitDataToLiveClient>() {
        public HuyaVirtualInitDataToLiveClient createFromParcel(Parcel parcel) {
            // Reads back the byte array stored by writeToParcel and decodes it with the same tag
            // layout as writeTo.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            HuyaVirtualInitDataToLiveClient huyaVirtualInitDataToLiveClient = new HuyaVirtualInitDataToLiveClient();
            huyaVirtualInitDataToLiveClient.readFrom(jceInputStream);
            return huyaVirtualInitDataToLiveClient;
        }

        public HuyaVirtualInitDataToLiveClient[] newArray(int size) {
            return new HuyaVirtualInitDataToLiveClient[size];
        }
    };

    /**
     * flags is unused; describeContents returns 0 because nothing beyond plain bytes is written.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
