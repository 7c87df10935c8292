/*
 * Holds a response made of one list of message-format structs and converts it to and from tagged
 * JCE bytes under tag 0. The constructors and readFrom store the list only through setVFormatList,
 * and writeTo emits the list only when it is non-null. Parceling stores the writeTo bytes as a
 * single byte array, which CREATOR decodes back through readFrom into a new instance.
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

public class GetMessageAssociatedFormatRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Built once on the first readFrom and shared by every instance. Its one sample element tells
     * the stream the element type, which erased generics cannot supply.
     */
    public static ArrayList<AssociatedMessageFormat> cache_vFormatList;
    public ArrayList<AssociatedMessageFormat> vFormatList = null;

    public GetMessageAssociatedFormatRsp() {
        // Reassigns the default null, so a new response has no list until one is set or decoded.
        setVFormatList(this.vFormatList);
    }

    /**
     * Keeps the caller's list itself, so outside edits to that list change this response.
     */
    public GetMessageAssociatedFormatRsp(ArrayList<AssociatedMessageFormat> vFormatList) {
        setVFormatList(vFormatList);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vFormatList, "vFormatList");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMessageAssociatedFormatRsp.class != obj.getClass()) {
            return false;
        }
        // Equality rests only on the list, compared through JceUtil.
        return JceUtil.equals(this.vFormatList, ((GetMessageAssociatedFormatRsp) obj).vFormatList);
    }

    public ArrayList<AssociatedMessageFormat> getVFormatList() {
        return this.vFormatList;
    }

    @Override
    public int hashCode() {
        // For one field, Arrays.hashCode gives 31 plus the field hash; for example, 31 + 5 = 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vFormatList)});
    }

    public java.lang.String className() {
        return "HUYA.GetMessageAssociatedFormatRsp";
    }

    public java.lang.String fullClassName() {
        return "com.duowan.HUYA.GetMessageAssociatedFormatRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vFormatList == null) {
            cache_vFormatList = new ArrayList<>();
            cache_vFormatList.add(new AssociatedMessageFormat());
        }
        // Tag 0 is optional, so input without it still decodes; the raw cast relies on the
        // template's element type.
        setVFormatList((ArrayList) jceInputStream.read(cache_vFormatList, 0, false));
    }

    public void setVFormatList(ArrayList<AssociatedMessageFormat> vFormatList) {
        this.vFormatList = vFormatList;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<AssociatedMessageFormat> vFormatList = this.vFormatList;
        // A null list is left out, while an empty list is still written.
        if (vFormatList != null) {
            jceOutputStream.write(vFormatList, 0);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetMessageAssociatedFormatRsp> CREATOR = new Creator<GetMessageAssociatedFormatRsp>() {

        @Override
        public GetMessageAssociatedFormatRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMessageAssociatedFormatRsp getMessageAssociatedFormatRsp = new GetMessageAssociatedFormatRsp();
            getMessageAssociatedFormatRsp.readFrom(jceInputStream);
            return getMessageAssociatedFormatRsp;
        }

        @Override
        public GetMessageAssociatedFormatRsp[] newArray(int size) {
            return new GetMessageAssociatedFormatRsp[size];
        }
    };
}
