/*
 * Holds an icon's numeric material id and material URL as a JCE struct, and moves it through two
 * encodings. writeTo and readFrom map the two fields to tags 0 and 1 of a JCE stream.
 * writeToParcel wraps that JCE byte output in an Android Parcel, and CREATOR reverses it by
 * reading the byte array back through readFrom into a new instance. equals, hashCode and display
 * all cover the same two fields.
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

public class GiftEntranceIconInformation extends JceStruct implements Cloneable, Parcelable {
    public int materialId = 0;
    @Nullable
    public String materialUrl = "";

    public GiftEntranceIconInformation() {
    }

    /**
     * Makes a shallow copy through Object.clone, so the copy shares the same materialUrl string.
     * Because the class implements Cloneable, the catch is not expected to run.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.materialId, "materialId");
        jceDisplayer.display(this.materialUrl, "materialUrl");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GiftEntranceIconInformation.class != obj.getClass()) {
            return false;
        }
        GiftEntranceIconInformation giftEntranceIconInformation = (GiftEntranceIconInformation) obj;
        return JceUtil.equals(this.materialId, giftEntranceIconInformation.materialId) && JceUtil.equals(this.materialUrl, giftEntranceIconInformation.materialUrl);
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal instances get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.materialId), JceUtil.hashCode(this.materialUrl)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Passes the current field value as the fallback to use when tag 0 is absent from the
        // stream.
        this.materialId = jceInputStream.read(this.materialId, 0, false);
        // readString takes no fallback argument, so whatever it returns for an absent tag 1
        // replaces the initial empty string.
        this.materialUrl = jceInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.materialId, 0);
        String materialUrl = this.materialUrl;
        // A null URL is left out of the stream entirely. For example, materialId 7 with a null URL
        // writes only tag 0, and reading that back sets materialUrl to whatever readString returns
        // for a missing tag.
        if (materialUrl != null) {
            jceOutputStream.write(materialUrl, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores the URL as given, including null, which writeTo then omits.
     */
    public GiftEntranceIconInformation(int materialId, String materialUrl) {
        this.materialId = materialId;
        this.materialUrl = materialUrl;
    }

    public String className() {
        return "HUYA.GiftEntranceIconInformation";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GiftEntranceIconInformation";
    }

    public static final Parcelable.Creator<GiftEntranceIconInformation> CREATOR = new Parcelable.Creator<GiftEntranceIconInformation>() {

        @Override // android.os.Parcelable.Creator
        public GiftEntranceIconInformation createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GiftEntranceIconInformation giftEntranceIconInformation = new GiftEntranceIconInformation();
            giftEntranceIconInformation.readFrom(jceInputStream);
            return giftEntranceIconInformation;
        }

        @Override // android.os.Parcelable.Creator
        public GiftEntranceIconInformation[] newArray(int size) {
            return new GiftEntranceIconInformation[size];
        }
    };
}
