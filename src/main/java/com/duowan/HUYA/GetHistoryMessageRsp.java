/*
 * Response wrapping one optional list of HistoryMessageInfo entries at JCE tag 0, with a setter
 * and a getter for it. writeTo omits the tag when the list is null, and readFrom decodes it with
 * the help of a shared one-element template list. Parcel transport stores the JCE bytes as a byte
 * array and rebuilds the object through readFrom.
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

public class GetHistoryMessageRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template list whose single element tells the JCE reader the element type; it is built once
     * on the first readFrom and shared by all instances.
     */
    public static ArrayList<HistoryMessageInfo> cache_vInfo;

    public GetHistoryMessageRsp() {
        // The field initializer already made vInfo null, so a new object holds no list until one
        // is set or decoded.
        this.setVInfo(null);
    }

    public ArrayList<HistoryMessageInfo> vInfo = null;

    public void setVInfo(ArrayList<HistoryMessageInfo> vInfo) {
        this.vInfo = vInfo;
    }

    public ArrayList<HistoryMessageInfo> getVInfo() {
        return this.vInfo;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.vInfo, "vInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (GetHistoryMessageRsp.class != obj.getClass()) return false;
        GetHistoryMessageRsp other = (GetHistoryMessageRsp) obj;
        // Equality depends only on the list, which is the class's sole field.
        return (JceUtil.equals(this.vInfo, other.vInfo));
    }

    @Override
    public int hashCode() {
        // A single-element array keeps the hash on the same combining scheme as the multi-field
        // structs.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vInfo)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vInfo == null) {
            // The null check ensures the template receives its one element only once.
            cache_vInfo = new ArrayList<>();
            cache_vInfo.add(new HistoryMessageInfo());
        }
        this.setVInfo(jceInputStream.read(cache_vInfo, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.vInfo != null) {
            // With a null list nothing is written, and the encoding is empty.
            jceOutputStream.write(this.vInfo, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetHistoryMessageRsp> CREATOR =
            new Parcelable.Creator<GetHistoryMessageRsp>() {
                @Override
                public GetHistoryMessageRsp createFromParcel(Parcel parcel) {
                    byte[] _data = parcel.createByteArray();
                    JceInputStream _is = new JceInputStream();
                    // Feeds the parcelled JCE bytes to readFrom, mirroring writeToParcel.
                    _is.warp(_data);
                    GetHistoryMessageRsp _o = new GetHistoryMessageRsp();
                    _o.readFrom(_is);
                    return _o;
                }

                @Override
                public GetHistoryMessageRsp[] newArray(int size) {
                    return new GetHistoryMessageRsp[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    public GetHistoryMessageRsp(ArrayList<HistoryMessageInfo> vInfo) {
        this.setVInfo(vInfo);
    }

    public String className() {
        return "HUYA.GetHistoryMessageRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetHistoryMessageRsp";
    }
}
