/*
 * Holds one response record (a return code, an integer-keyed string map, a nested group struct, a
 * start and end time, a nested config struct and a message) and converts it to and from the JCE
 * tagged binary format and Android parcels. readFrom and writeTo must use the same tag number for
 * each field. The parcel path wraps writeTo's bytes in a parcel and feeds them back through
 * readFrom. The static cache_ fields are shared by all instances and are built lazily on the first
 * readFrom as type templates for the stream. equals, hashCode and display all cover the same seven
 * fields.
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
import java.util.HashMap;
import java.util.Map;

public class FissionInvitationSceneRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template map shared by every instance. readFrom gives it a single 0 to "" entry so the
     * reader has a sample of the key and value types to decode tag 1 with.
     */
    public static Map<Integer, String> cache_mInvCode;
    /**
     * Template handed to the reader for tag 6. It is created on the first readFrom and then reused
     * by every later call on any instance.
     */
    public static SceneshowConfig cache_tConfig;
    /**
     * Plays the same role as cache_tConfig, but for the group struct under tag 2.
     */
    public static FissionInvitationSceneGroup cache_tGroup;
    /**
     * Written unconditionally under tag 0, so it is present in every encoded record.
     */
    public int iReturnCode = 0;
    @Nullable
    public Map<Integer, String> mInvCode = null;
    @Nullable
    public FissionInvitationSceneGroup tGroup = null;
    public long lStartTime = 0;
    public long lEndTime = 0;
    @Nullable
    public SceneshowConfig tConfig = null;
    @Nullable
    public String sMsg = "";

    public FissionInvitationSceneRsp() {}

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {}
        return null;
    }

    @Override
    public void display(StringBuilder stringBuilder, int indent) {
        // Prints each field under its own name in tag order, passing the indent straight to the
        // displayer.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, indent);
        jceDisplayer.display(this.iReturnCode, "iReturnCode");
        jceDisplayer.display(this.mInvCode, "mInvCode");
        jceDisplayer.display(this.tGroup, "tGroup");
        jceDisplayer.display(this.lStartTime, "lStartTime");
        jceDisplayer.display(this.lEndTime, "lEndTime");
        jceDisplayer.display(this.tConfig, "tConfig");
        jceDisplayer.display(this.sMsg, "sMsg");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // Requires the exact same class, so a subclass instance never equals this one, even when
        // every field matches.
        if (FissionInvitationSceneRsp.class != object.getClass()) {
            return false;
        }
        FissionInvitationSceneRsp fissionInvitationSceneRsp = (FissionInvitationSceneRsp) object;
        if (!JceUtil.equals(this.iReturnCode, fissionInvitationSceneRsp.iReturnCode)) {
            return false;
        }
        if (!JceUtil.equals(this.mInvCode, fissionInvitationSceneRsp.mInvCode)) {
            return false;
        }
        if (!JceUtil.equals(this.tGroup, fissionInvitationSceneRsp.tGroup)) {
            return false;
        }
        if (!JceUtil.equals(this.lStartTime, fissionInvitationSceneRsp.lStartTime)) {
            return false;
        }
        if (!JceUtil.equals(this.lEndTime, fissionInvitationSceneRsp.lEndTime)) {
            return false;
        }
        if (!JceUtil.equals(this.tConfig, fissionInvitationSceneRsp.tConfig)) {
            return false;
        }
        return JceUtil.equals(this.sMsg, fissionInvitationSceneRsp.sMsg);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FissionInvitationSceneRsp";
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, in the same order, so equal objects give
        // equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iReturnCode), JceUtil.hashCode(this.mInvCode), JceUtil.hashCode(this.tGroup), JceUtil.hashCode(this.lStartTime), JceUtil.hashCode(this.lEndTime), JceUtil.hashCode(this.tConfig), JceUtil.hashCode(this.sMsg)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every read here is optional. Passing the current value as the default keeps it when the
        // tag is absent.
        this.iReturnCode = jceInputStream.read(this.iReturnCode, 0, false);
        // The template is created only while still null, so only the first decode across all
        // instances builds it.
        if (cache_mInvCode == null) {
            cache_mInvCode = new HashMap<Integer, String>();
            cache_mInvCode.put(0, "");
        }
        this.mInvCode = jceInputStream.read(cache_mInvCode, 1, false);
        if (cache_tGroup == null) {
            cache_tGroup = new FissionInvitationSceneGroup();
        }
        this.tGroup = jceInputStream.read(cache_tGroup, 2, false);
        // The tags jump from 2 to 4 here. writeTo uses the same numbers, and the two methods must
        // change together or existing bytes will decode into the wrong fields.
        this.lStartTime = jceInputStream.read(this.lStartTime, 4, false);
        this.lEndTime = jceInputStream.read(this.lEndTime, 5, false);
        if (cache_tConfig == null) {
            cache_tConfig = new SceneshowConfig();
        }
        this.tConfig = jceInputStream.read(cache_tConfig, 6, false);
        this.sMsg = jceInputStream.readString(7, false);
    }

    public String className() {
        return "HUYA.FissionInvitationSceneRsp";
    }

    public FissionInvitationSceneRsp(int iReturnCode, Map<Integer, String> mInvCode, FissionInvitationSceneGroup tGroup, long lStartTime, long lEndTime, SceneshowConfig tConfig, String sMsg) {
        this.iReturnCode = iReturnCode;
        // Stores the given map and struct references as they are, so later changes made by the
        // caller show through this object.
        this.mInvCode = mInvCode;
        this.tGroup = tGroup;
        this.lStartTime = lStartTime;
        this.lEndTime = lEndTime;
        this.tConfig = tConfig;
        this.sMsg = sMsg;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iReturnCode, 0);
        // A null object field is skipped instead of written, so its tag is absent from the output.
        // The numeric fields at tags 0, 4 and 5 are always written.
        if (this.mInvCode != null) {
            jceOutputStream.write(this.mInvCode, 1);
        }
        if (this.tGroup != null) {
            jceOutputStream.write(this.tGroup, 2);
        }
        jceOutputStream.write(this.lStartTime, 4);
        jceOutputStream.write(this.lEndTime, 5);
        if (this.tConfig != null) {
            jceOutputStream.write(this.tConfig, 6);
        }
        if (this.sMsg != null) {
            jceOutputStream.write(this.sMsg, 7);
        }
    }

    public int describeContents() {
        // Zero marks that the parcel content holds no file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the whole struct to JCE bytes first and stores them as one byte array, so
        // createFromParcel must read exactly one array back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<FissionInvitationSceneRsp> CREATOR = new Parcelable.Creator<FissionInvitationSceneRsp>() {

        public FissionInvitationSceneRsp createFromParcel(Parcel parcel) {
            // Reverses writeToParcel. The array is wrapped in a fresh input stream and decoded
            // into a new default-constructed instance, so its numeric defaults stay for any tag
            // not present.
            byte[] byArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byArray);
            FissionInvitationSceneRsp fissionInvitationSceneRsp = new FissionInvitationSceneRsp();
            fissionInvitationSceneRsp.readFrom(jceInputStream);
            return fissionInvitationSceneRsp;
        }

        public FissionInvitationSceneRsp[] newArray(int size) {
            // Parcel uses this to size arrays of this type. Its elements start as null.
            return new FissionInvitationSceneRsp[size];
        }
    };

}
