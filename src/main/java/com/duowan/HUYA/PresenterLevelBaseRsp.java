/*
 * Holds a response with a nested PresenterLevelBase at tag 0 and two ints at tags 1 and 2, encoded
 * in the JCE tagged format and carried through Android Parcels as those same bytes. writeToParcel
 * serializes through writeTo into one byte array, and CREATOR reverses it by wrapping the array
 * and calling readFrom on a fresh default instance. readFrom decodes the nested struct using a
 * lazily created static template shared by all instances. equals, hashCode and display cover the
 * same three fields.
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

public class PresenterLevelBaseRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Parcelable.Creator<PresenterLevelBaseRsp> CREATOR = new Parcelable.Creator<PresenterLevelBaseRsp>() {
        @Override
        public PresenterLevelBaseRsp createFromParcel(Parcel parcel) {
            // The array is the JCE encoding written by writeToParcel, so a tag missing from it
            // leaves the constructor default in place, such as -1 for iAwardBuffReaminDay.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            PresenterLevelBaseRsp presenterLevelBaseRsp = new PresenterLevelBaseRsp();
            presenterLevelBaseRsp.readFrom(jceInputStream);
            return presenterLevelBaseRsp;
        }

        @Override
        public PresenterLevelBaseRsp[] newArray(int size) {
            return new PresenterLevelBaseRsp[size];
        }
    };
    /**
     * Shared by every instance and used only as the type template passed to the stream read in
     * readFrom.
     */
    public static PresenterLevelBase cache_tLevelBase;

    public int iAwardBuffReaminDay;
    public int iLightUp;

    @Nullable
    public PresenterLevelBase tLevelBase;

    public PresenterLevelBaseRsp() {
        this.tLevelBase = null;
        this.iLightUp = 0;
        // The default is -1, not 0, so decoded data without tag 2 yields -1.
        this.iAwardBuffReaminDay = -1;
    }

    public Object clone() {
        try {
            // Object.clone is shallow, so the copy shares the same tLevelBase object.
            return (PresenterLevelBaseRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tLevelBase, "tLevelBase");
        jceDisplayer.display(this.iLightUp, "iLightUp");
        jceDisplayer.display(this.iAwardBuffReaminDay, "iAwardBuffReaminDay");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class match means a subclass instance never compares equal.
        if (obj != null && PresenterLevelBaseRsp.class == obj.getClass()) {
            PresenterLevelBaseRsp presenterLevelBaseRsp = (PresenterLevelBaseRsp) obj;
            return JceUtil.equals(this.tLevelBase, presenterLevelBaseRsp.tLevelBase) && JceUtil.equals(this.iLightUp, presenterLevelBaseRsp.iLightUp) && JceUtil.equals(this.iAwardBuffReaminDay, presenterLevelBaseRsp.iAwardBuffReaminDay);
        }
        return false;
    }

    public String className() {
        return "HUYA.PresenterLevelBaseRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterLevelBaseRsp";
    }

    public int hashCode() {
        // Combines the same three fields that equals compares, keeping the two consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tLevelBase), JceUtil.hashCode(this.iLightUp), JceUtil.hashCode(this.iAwardBuffReaminDay)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // template instance for reading the nested struct, created on first use
        if (cache_tLevelBase == null) {
            cache_tLevelBase = new PresenterLevelBase();
        }
        this.tLevelBase = (PresenterLevelBase) jceInputStream.read((JceStruct) cache_tLevelBase, 0, false);
        // All three reads are optional, and passing the current value means a missing tag keeps
        // it, for example iLightUp stays 0.
        this.iLightUp = jceInputStream.read(this.iLightUp, 1, false);
        this.iAwardBuffReaminDay = jceInputStream.read(this.iAwardBuffReaminDay, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        PresenterLevelBase presenterLevelBase = this.tLevelBase;
        // A null nested struct is skipped, so tag 0 is left out of the output, while both ints are
        // always written.
        if (presenterLevelBase != null) {
            jceOutputStream.write((JceStruct) presenterLevelBase, 0);
        }
        jceOutputStream.write(this.iLightUp, 1);
        jceOutputStream.write(this.iAwardBuffReaminDay, 2);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The Parcel carries only the JCE bytes, so unparcelling has to go through CREATOR.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public PresenterLevelBaseRsp(PresenterLevelBase presenterLevelBase, int iLightUp, int iAwardBuffReaminDay) {
        // Stores the given reference without copying it.
        this.tLevelBase = presenterLevelBase;
        this.iLightUp = iLightUp;
        this.iAwardBuffReaminDay = iAwardBuffReaminDay;
    }
}
