/*
 * Holds a response made of a list of ACSearchModule objects, encoded as JCE tag 0 for binary
 * streams and Android Parcels. readFrom decodes the list using a static template list, built on
 * first use and shared by all instances, whose single element tells the reader the element type.
 * writeToParcel and CREATOR move the same JCE bytes through writeTo and readFrom. equals, hashCode
 * and display depend only on the list.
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

import java.util.ArrayList;
import java.util.Arrays;

public class ACSearchByKeywordRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes a new response by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom.
     */
    public static final Creator<ACSearchByKeywordRsp> CREATOR = new Creator<ACSearchByKeywordRsp>() {
        @Override
        public ACSearchByKeywordRsp createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            ACSearchByKeywordRsp aCSearchByKeywordRsp = new ACSearchByKeywordRsp();
            aCSearchByKeywordRsp.readFrom(jceInputStream);
            return aCSearchByKeywordRsp;
        }

        @Override
        public ACSearchByKeywordRsp[] newArray(int size) {
            return new ACSearchByKeywordRsp[size];
        }
    };
    /**
     * Static template list given to the stream reader; it is shared by every instance and built
     * only on the first readFrom.
     */
    public static ArrayList<ACSearchModule> cache_vACSearchModule;
    @Nullable
    public ArrayList<ACSearchModule> vACSearchModule = null;

    public String className() {
        return "HUYA.ACSearchByKeywordRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACSearchByKeywordRsp";
    }

    @Override
    public Object clone() {
        // Cloneable is implemented, so this catch returns null only if the superclass refuses to
        // clone.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vACSearchModule, "vACSearchModule");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACSearchByKeywordRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vACSearchModule, ((ACSearchByKeywordRsp) obj).vACSearchModule);
    }

    @Override
    public int hashCode() {
        // Hashes a one-element array, so the result rests only on the list, consistent with
        // equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vACSearchModule)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vACSearchModule == null) {
            cache_vACSearchModule = new ArrayList<>();
            // The single default ACSearchModule gives the reader a sample showing the list
            // elements are ACSearchModule structs.
            ACSearchModule aCSearchModule = new ACSearchModule();
            cache_vACSearchModule.add(aCSearchModule);
        }
        // The result is cast back to ArrayList; the false flag lets tag 0 be absent from the
        // stream.
        this.vACSearchModule = (ArrayList) jceInputStream.read(cache_vACSearchModule, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list writes nothing, while an empty list still writes tag 0, so the two encode
        // differently.
        if (this.vACSearchModule != null) {
            jceOutputStream.write(this.vACSearchModule, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public ACSearchByKeywordRsp() {
    }

    public ACSearchByKeywordRsp(ArrayList<ACSearchModule> vACSearchModule) {
        // Keeps the caller's list reference, so changes the caller makes to it later show up in
        // this response.
        this.vACSearchModule = vACSearchModule;
    }
}
