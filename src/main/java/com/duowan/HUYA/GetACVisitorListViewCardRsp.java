/*
 * Holds a three-field response (a message string, a list of ViewGroup entries and a tracing
 * string) and converts it to and from the JCE tagged binary format, using tags 0, 1 and 2.
 * readFrom and writeTo are the two ends of that format. The Parcelable creator and writeToParcel
 * reuse them by passing the encoded bytes through a Parcel as one byte array. equals, hashCode and
 * display all walk the same three fields in tag order.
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

public class GetACVisitorListViewCardRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype list shared by every instance and built on the first readFrom call. Its single
     * ViewGroup element tells the stream which element type to decode for tag 1.
     */
    public static ArrayList<ViewGroup> cache_vGroup;
    public static final Parcelable.Creator<GetACVisitorListViewCardRsp> CREATOR = new Parcelable.Creator<GetACVisitorListViewCardRsp>() {
        @Override
        public GetACVisitorListViewCardRsp[] newArray(int size) {
            return new GetACVisitorListViewCardRsp[size];
        }

        @Override
        public GetACVisitorListViewCardRsp createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel: the parcel carries one byte array holding the JCE encoding,
            // which is wrapped in a stream and decoded into a fresh instance through readFrom.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetACVisitorListViewCardRsp getACVisitorListViewCardRsp = new GetACVisitorListViewCardRsp();
            getACVisitorListViewCardRsp.readFrom(jceInputStream);
            return getACVisitorListViewCardRsp;
        }
    };
    public String sMessage = "";
    public ArrayList<ViewGroup> vGroup = null;
    public String sTracing = "";

    /**
     * Field initializers run first, so these setters store an empty message, a null list and an
     * empty tracing string again.
     */
    public GetACVisitorListViewCardRsp() {
        setSMessage("");
        setVGroup(this.vGroup);
        setSTracing(this.sTracing);
    }

    public GetACVisitorListViewCardRsp(String sMessage, ArrayList<ViewGroup> vGroup, String sTracing) {
        setSMessage(sMessage);
        setVGroup(vGroup);
        setSTracing(sTracing);
    }

    public String className() {
        return "HUYA.GetACVisitorListViewCardRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class comparison is exact, so an instance of a subclass never equals an instance of
        // this class.
        if (obj == null || GetACVisitorListViewCardRsp.class != obj.getClass()) {
            return false;
        }
        GetACVisitorListViewCardRsp getACVisitorListViewCardRsp = (GetACVisitorListViewCardRsp) obj;
        return JceUtil.equals(this.sMessage, getACVisitorListViewCardRsp.sMessage) && JceUtil.equals(this.vGroup, getACVisitorListViewCardRsp.vGroup) && JceUtil.equals(this.sTracing, getACVisitorListViewCardRsp.sTracing);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACVisitorListViewCardRsp";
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

    @Override
    public int hashCode() {
        // Combines the per-field hashes in the same order that equals compares the fields.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vGroup), JceUtil.hashCode(this.sTracing)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Every read passes false, which marks its tag as not required, so a stream lacking one
        // tag is not treated as an error for the others.
        setSMessage(jceInputStream.readString(0, false));
        if (cache_vGroup == null) {
            cache_vGroup = new ArrayList<>();
            cache_vGroup.add(new ViewGroup());
        }
        // The cache list only serves as a type template. The decoded result is cast to a raw
        // ArrayList before being stored.
        setVGroup((ArrayList) jceInputStream.read(cache_vGroup, 1, false));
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
        // Null fields are skipped, so their tag is absent from the output. readFrom accepts that
        // because it reads every tag as optional.
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
        ArrayList<ViewGroup> groups = this.vGroup;
        if (groups != null) {
            jceOutputStream.write(groups, 1);
        }
        String tracing = this.sTracing;
        if (tracing != null) {
            jceOutputStream.write(tracing, 2);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct goes into the parcel as a single byte array, which createFromParcel
        // reads back with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
