/*
 * Holds a message under JCE tag 0, a list of ViewGroup entries under tag 1 and a tracing string
 * under tag 2. The same JCE encoding, placed in a parcel as one byte array, lets the response move
 * between Android components. The constructors and readFrom set every field through the setters.
 * Reading the list relies on cache_vGroup, a static one-element template list that the first
 * readFrom creates and all instances then share. writeTo omits null fields, and every tag is read
 * as optional.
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

public class GetACFindMasterViewCardRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * A static list holding one ViewGroup, passed to the stream so that it knows the element type
     * under tag 1. All instances and reads share it.
     */
    public static ArrayList<ViewGroup> cache_vGroup;
    public static final Parcelable.Creator<GetACFindMasterViewCardRsp> CREATOR = new Parcelable.Creator<GetACFindMasterViewCardRsp>() {

        @Override // android.os.Parcelable.Creator
        public GetACFindMasterViewCardRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetACFindMasterViewCardRsp getACFindMasterViewCardRsp = new GetACFindMasterViewCardRsp();
            getACFindMasterViewCardRsp.readFrom(jceInputStream);
            return getACFindMasterViewCardRsp;
        }

        @Override // android.os.Parcelable.Creator
        public GetACFindMasterViewCardRsp[] newArray(int size) {
            return new GetACFindMasterViewCardRsp[size];
        }
    };
    public String sMessage;
    public String sTracing;
    public ArrayList<ViewGroup> vGroup;

    public GetACFindMasterViewCardRsp() {
        this.sMessage = "";
        // The list defaults to null, not empty, so a new response encodes without tag 1 until a
        // list is set.
        this.vGroup = null;
        this.sTracing = "";
        setSMessage(this.sMessage);
        setVGroup(this.vGroup);
        setSTracing(this.sTracing);
    }

    /**
     * The copy is shallow, so both objects reference one vGroup list and a change through either
     * one is visible in the other.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.vGroup, "vGroup");
        jceDisplayer.display(this.sTracing, "sTracing");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetACFindMasterViewCardRsp.class != obj.getClass()) {
            return false;
        }
        GetACFindMasterViewCardRsp getACFindMasterViewCardRsp = (GetACFindMasterViewCardRsp) obj;
        if (JceUtil.equals(this.sMessage, getACFindMasterViewCardRsp.sMessage) && JceUtil.equals(this.vGroup, getACFindMasterViewCardRsp.vGroup) && JceUtil.equals(this.sTracing, getACFindMasterViewCardRsp.sTracing)) {
            return true;
        }
        return false;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public String getSTracing() {
        return this.sTracing;
    }

    public ArrayList<ViewGroup> getVGroup() {
        return this.vGroup;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // The hash is built from message, list and tracing in that order, which are the same
        // fields equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vGroup), JceUtil.hashCode(this.sTracing)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        setSMessage(jceInputStream.readString(0, false));
        // Created only while the field is null. The single ViewGroup added here is the pattern for
        // the entries read from tag 1.
        if (cache_vGroup == null) {
            cache_vGroup = new ArrayList<>();
            cache_vGroup.add(new ViewGroup());
        }
        // The cast to a raw ArrayList is unchecked; the entry type depends on the template
        // argument, not on the declared generic type.
        setVGroup((ArrayList) jceInputStream.read(cache_vGroup, 1, false));
        // Reading tags 0, 1 and 2 in ascending order mirrors the order that writeTo uses.
        setSTracing(jceInputStream.readString(2, false));
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void setSTracing(String sTracing) {
        this.sTracing = sTracing;
    }

    public void setVGroup(ArrayList<ViewGroup> vGroup) {
        this.vGroup = vGroup;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String sMessage = this.sMessage;
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        ArrayList<ViewGroup> vGroup = this.vGroup;
        // Only null is skipped, so an empty list still produces a tag 1 entry, and null and empty
        // lists do not encode the same way.
        if (vGroup != null) {
            jceOutputStream.write(vGroup, 1);
        }
        String tracing = this.sTracing;
        if (tracing != null) {
            jceOutputStream.write(tracing, 2);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes into a new stream and writes the finished bytes as the parcel's only content.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * The arguments overwrite the defaults, so a null argument leaves its field null and writeTo
     * then omits that tag.
     */
    public GetACFindMasterViewCardRsp(String sMessage, ArrayList<ViewGroup> vGroup, String tracing) {
        this.sMessage = "";
        this.vGroup = null;
        this.sTracing = "";
        setSMessage(sMessage);
        setVGroup(vGroup);
        setSTracing(tracing);
    }

    public String className() {
        return "HUYA.GetACFindMasterViewCardRsp";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACFindMasterViewCardRsp";
    }
}
