/*
 * Holds a response with a message string at tag 0 and a list of ACSearchCatalog entries at tag 1.
 * It has matching JCE writeTo and readFrom methods, and a Parcelable form built on those bytes.
 * The first readFrom call builds the static cache_vCatalog so the stream knows the list's element
 * type. equals, hashCode and display all use both fields.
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

public class GetACSearchCatalogRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared one-element sample list. readFrom relies only on the type of its element.
     */
    public static ArrayList<ACSearchCatalog> cache_vCatalog;
    /**
     * Either field may be null, and writeTo then leaves its tag out.
     */
    @Nullable
    public String sMessage = "";
    @Nullable
    public ArrayList<ACSearchCatalog> vCatalog = null;

    public GetACSearchCatalogRsp() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Writes tag 0 and then tag 1, skipping any field that is null. An object with both fields
        // null encodes to nothing.
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
        ArrayList<ACSearchCatalog> catalogs = this.vCatalog;
        if (catalogs != null) {
            jceOutputStream.write(catalogs, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are read as optional, so a stream that lacks either tag does not fail.
        this.sMessage = jceInputStream.readString(0, false);
        // The shared sample is set up lazily, once per class rather than on every read.
        if (cache_vCatalog == null) {
            cache_vCatalog = new ArrayList<>();
            cache_vCatalog.add(new ACSearchCatalog());
        }
        this.vCatalog = (ArrayList) jceInputStream.read(cache_vCatalog, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.vCatalog, "vCatalog");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass never equals an instance of this
        // type.
        if (obj == null || GetACSearchCatalogRsp.class != obj.getClass()) {
            return false;
        }
        GetACSearchCatalogRsp getACSearchCatalogRsp = (GetACSearchCatalogRsp) obj;
        return JceUtil.equals(this.sMessage, getACSearchCatalogRsp.sMessage) && JceUtil.equals(this.vCatalog, getACSearchCatalogRsp.vCatalog);
    }

    @Override
    public int hashCode() {
        // Gives 31 * (31 + h0) + h1, where h0 is the hash of sMessage and h1 the hash of vCatalog,
        // the two fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vCatalog)});
    }

    public String className() {
        return "HUYA.GetACSearchCatalogRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACSearchCatalogRsp";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the bytes as one array. The flags argument is not
        // used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetACSearchCatalogRsp> CREATOR = new Parcelable.Creator<GetACSearchCatalogRsp>() {
        @Override
        public GetACSearchCatalogRsp createFromParcel(Parcel parcel) {
            // Wraps the stored bytes in a JceInputStream and decodes them into a new default
            // instance through readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetACSearchCatalogRsp getACSearchCatalogRsp = new GetACSearchCatalogRsp();
            getACSearchCatalogRsp.readFrom(jceInputStream);
            return getACSearchCatalogRsp;
        }

        @Override
        public GetACSearchCatalogRsp[] newArray(int size) {
            return new GetACSearchCatalogRsp[size];
        }
    };

    /**
     * Keeps the caller's list reference, so changes made to that list after construction show up
     * here.
     */
    public GetACSearchCatalogRsp(String sMessage, ArrayList<ACSearchCatalog> vCatalog) {
        this.sMessage = sMessage;
        this.vCatalog = vCatalog;
    }
}
