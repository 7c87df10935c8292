/*
 * Wraps a list of PendantConstraintInfo entries under tag 0 and moves it between objects, JCE
 * bytes and Android parcels. readFrom decodes the list with the help of a shared one-element
 * template list. writeTo encodes the list only when it is non-null, and the parcel path reuses
 * both methods through a single byte array. The constructors and readFrom all assign through
 * setVConstraint.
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

public class GetPendantConstraintConfRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetPendantConstraintConfRsp> CREATOR = new Creator<GetPendantConstraintConfRsp>() {
        public GetPendantConstraintConfRsp createFromParcel(Parcel _in) {
            byte[] _byteArray = null;
            _byteArray = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_byteArray);
            GetPendantConstraintConfRsp _jce = new GetPendantConstraintConfRsp();
            _jce.readFrom(_is);
            return _jce;
        }

        public GetPendantConstraintConfRsp[] newArray(int _n) {
            return new GetPendantConstraintConfRsp[_n];
        }
    };
    /**
     * One-element list created on the first decode and shared by all instances. The list reader
     * uses its element to know which struct type to build for each entry.
     */
    public static ArrayList<PendantConstraintInfo> cache_vConstraint;
    public ArrayList<PendantConstraintInfo> vConstraint = null;

    public GetPendantConstraintConfRsp() {
        setVConstraint(null);
    }

    public GetPendantConstraintConfRsp(ArrayList<PendantConstraintInfo> vConstraint) {
        setVConstraint(vConstraint);
    }

    public String className() {
        return "HUYA.GetPendantConstraintConfRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPendantConstraintConfRsp";
    }

    /**
     * The clone shares the same ArrayList as the original, so adding to one list shows up in the
     * other.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vConstraint, "vConstraint");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetPendantConstraintConfRsp.class != obj.getClass()) {
            return false;
        }
        // The list is the sole field, so equality rests entirely on JceUtil's comparison of the
        // two lists.
        return JceUtil.equals(this.vConstraint, ((GetPendantConstraintConfRsp) obj).vConstraint);
    }

    public ArrayList<PendantConstraintInfo> getVConstraint() {
        return this.vConstraint;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.vConstraint))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vConstraint == null) {
            cache_vConstraint = new ArrayList<>();
            // This placeholder element only describes the element type for decoding.
            cache_vConstraint.add(new PendantConstraintInfo());
        }
        // The raw ArrayList cast is unchecked. The element type comes from the template's element,
        // not from the generic type.
        setVConstraint((ArrayList) jceInputStream.read(cache_vConstraint, 0, false));
    }

    public void setVConstraint(ArrayList<PendantConstraintInfo> vConstraint) {
        this.vConstraint = vConstraint;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<PendantConstraintInfo> vConstraint = this.vConstraint;
        // A null list is skipped, but an empty list is still written under tag 0, so null and
        // empty differ in the encoded bytes.
        if (vConstraint != null) {
            jceOutputStream.write(vConstraint, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo and then stores the bytes as one array for CREATOR to decode.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
