/*
 * Holds a message (tag 0), a list of ViewGroup entries (tag 1) and a tracing string (tag 2) as a
 * JCE struct. It also travels as a Parcelable by wrapping that encoding in one byte array. All
 * constructors and readFrom assign fields through the three setters. Decoding the list depends on
 * a static one-element template list, cache_vGroup, that the first readFrom builds and every
 * instance then shares. writeTo skips null fields and readFrom treats all three tags as optional,
 * so any of them may be absent from the encoded data.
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

public class GetACFindBossViewCardRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Holds a single ViewGroup that gives the stream the element type for tag 1. Because it is
     * static, every instance and every read use this same list.
     */
    public static ArrayList<ViewGroup> cache_vGroup;
    public static final Parcelable.Creator<GetACFindBossViewCardRsp> CREATOR = new Parcelable.Creator<GetACFindBossViewCardRsp>() {

        @Override // android.os.Parcelable.Creator
        public GetACFindBossViewCardRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetACFindBossViewCardRsp getACFindBossViewCardRsp = new GetACFindBossViewCardRsp();
            getACFindBossViewCardRsp.readFrom(jceInputStream);
            return getACFindBossViewCardRsp;
        }

        @Override // android.os.Parcelable.Creator
        public GetACFindBossViewCardRsp[] newArray(int size) {
            return new GetACFindBossViewCardRsp[size];
        }
    };
    public String sMessage;
    public String sTracing;
    public ArrayList<ViewGroup> vGroup;

    public GetACFindBossViewCardRsp() {
        this.sMessage = "";
        // vGroup starts as null rather than an empty list, so a freshly built response writes no
        // tag 1.
        this.vGroup = null;
        this.sTracing = "";
        setSMessage(this.sMessage);
        setVGroup(this.vGroup);
        setSTracing(this.sTracing);
    }

    /**
     * The copy is shallow, so the clone shares the same vGroup list, and adding or removing
     * entries affects both.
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
        if (obj == null || GetACFindBossViewCardRsp.class != obj.getClass()) {
            return false;
        }
        GetACFindBossViewCardRsp getACFindBossViewCardRsp = (GetACFindBossViewCardRsp) obj;
        if (JceUtil.equals(this.sMessage, getACFindBossViewCardRsp.sMessage) && JceUtil.equals(this.vGroup, getACFindBossViewCardRsp.vGroup) && JceUtil.equals(this.sTracing, getACFindBossViewCardRsp.sTracing)) {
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
        // Combines the three field hashes in the order message, list, tracing, covering exactly
        // the fields that equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vGroup), JceUtil.hashCode(this.sTracing)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        setSMessage(jceInputStream.readString(0, false));
        // Built only while the field is null, and with exactly one element; that element is the
        // pattern for the list entries read under tag 1.
        if (cache_vGroup == null) {
            cache_vGroup = new ArrayList<>();
            cache_vGroup.add(new ViewGroup());
        }
        // The raw ArrayList cast is unchecked, and the element type comes from the template passed
        // in rather than from the generic parameter.
        setVGroup((ArrayList) jceInputStream.read(cache_vGroup, 1, false));
        // Tags are read in ascending order 0, 1, 2, which is the same order writeTo emits them.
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
        // Only a null list is skipped. An empty but non-null list is still written under tag 1, so
        // null and empty can encode differently.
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
        // Encodes into a new stream and stores the finished bytes, which is the only thing
        // createFromParcel reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * The arguments replace the defaults, so passing null for any of them leaves that field null,
     * and writeTo then omits its tag.
     */
    public GetACFindBossViewCardRsp(String sMessage, ArrayList<ViewGroup> vGroup, String tracing) {
        this.sMessage = "";
        this.vGroup = null;
        this.sTracing = "";
        setSMessage(sMessage);
        setVGroup(vGroup);
        setSTracing(tracing);
    }

    public String className() {
        return "HUYA.GetACFindBossViewCardRsp";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACFindBossViewCardRsp";
    }
}
