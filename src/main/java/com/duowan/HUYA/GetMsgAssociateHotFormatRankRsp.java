/*
 * Holds a response made of a scene type and a list of AssociateMsgHotFormatInfo entries, and
 * converts it to and from the JCE tagged binary format. writeTo emits the scene type under tag 0
 * and the list under tag 1, and readFrom reads them back in that order. writeToParcel and CREATOR
 * carry the same encoding through an Android Parcel as one byte array. The element type of the
 * list reaches the stream through a static one-element list shared by all instances.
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
import java.util.Collection;

public class GetMsgAssociateHotFormatRankRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetMsgAssociateHotFormatRankRsp> CREATOR = new Parcelable.Creator<GetMsgAssociateHotFormatRankRsp>() {

        @Override // android.os.Parcelable.Creator
        public GetMsgAssociateHotFormatRankRsp[] newArray(int size) {
            return new GetMsgAssociateHotFormatRankRsp[size];
        }

        @Override // android.os.Parcelable.Creator
        public GetMsgAssociateHotFormatRankRsp createFromParcel(Parcel p) {
            byte[] v = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(v);
            GetMsgAssociateHotFormatRankRsp o = new GetMsgAssociateHotFormatRankRsp();
            o.readFrom(jis);
            return o;
        }
    };
    /**
     * Never holds real data: its single placeholder element only tells the stream what type each
     * decoded list element has.
     */
    public static ArrayList<AssociateMsgHotFormatInfo> cache_vFormatList;
    public int iSenceType = 0;
    public ArrayList<AssociateMsgHotFormatInfo> vFormatList = null;

    /**
     * Setters receive the fields' own initial values, so a new instance has scene type 0 and a
     * null list.
     */
    public GetMsgAssociateHotFormatRankRsp() {
        setISenceType(this.iSenceType);
        setVFormatList(this.vFormatList);
    }

    public int getISenceType() {
        return this.iSenceType;
    }

    public void setISenceType(int iSenceType) {
        this.iSenceType = iSenceType;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it alter this instance.
     */
    public ArrayList<AssociateMsgHotFormatInfo> getVFormatList() {
        return this.vFormatList;
    }

    public void setVFormatList(ArrayList<AssociateMsgHotFormatInfo> vFormatList) {
        this.vFormatList = vFormatList;
    }

    public GetMsgAssociateHotFormatRankRsp(int iSenceType, ArrayList<AssociateMsgHotFormatInfo> vFormatList) {
        setISenceType(iSenceType);
        setVFormatList(vFormatList);
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetMsgAssociateHotFormatRankRsp.class != o.getClass()) {
            return false;
        }
        GetMsgAssociateHotFormatRankRsp t = (GetMsgAssociateHotFormatRankRsp) o;
        // Lists are compared through JceUtil along with the scene type, so both the entries and
        // the scene type must match.
        return JceUtil.equals(this.iSenceType, t.iSenceType) && JceUtil.equals(this.vFormatList, t.vFormatList);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.asList(Integer.valueOf(JceUtil.hashCode(this.iSenceType)), Integer.valueOf(JceUtil.hashCode(this.vFormatList))).hashCode();
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy: the clone and the original share one list object.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iSenceType, 0);
        // A null list is left out of the encoding, while an empty list is still written under tag
        // 1.
        if (this.vFormatList != null) {
            _os.write((Collection) this.vFormatList, 1);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream jao = new JceOutputStream();
        writeTo(jao);
        byte[] v = jao.toByteArray();
        p.writeByteArray(v);
    }

    public void readFrom(JceInputStream _is) {
        setISenceType(_is.read(this.iSenceType, 0, false));
        if (cache_vFormatList == null) {
            // Created once with one placeholder element, which is what conveys the element type to
            // the stream on every later read.
            cache_vFormatList = new ArrayList<>();
            cache_vFormatList.add(new AssociateMsgHotFormatInfo());
        }
        // The cached list is passed in place of the field, so the current vFormatList plays no
        // part in what is set here.
        setVFormatList((ArrayList) _is.read((Object) cache_vFormatList, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        // Appends both fields with labels at the given indent level, the list through the
        // collection form.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iSenceType, "iSenceType");
        _ds.display((Collection) this.vFormatList, "vFormatList");
    }

    public String className() {
        return "HUYA.GetMsgAssociateHotFormatRankRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMsgAssociateHotFormatRankRsp";
    }
}
