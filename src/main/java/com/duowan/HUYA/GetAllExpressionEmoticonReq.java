/*
 * Carries a single long user id at JCE tag 0 and moves it through Android parcels as that JCE byte
 * array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetAllExpressionEmoticonReq extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0;

    public GetAllExpressionEmoticonReq() {
    }

    public GetAllExpressionEmoticonReq(long lUid) {
        this.lUid = lUid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel holds only the JCE encoding, so its layout follows the tags used in writeTo.
        JceOutputStream jce_ost = new JceOutputStream();
        writeTo(jce_ost);
        parcel.writeByteArray(jce_ost.toByteArray());
    }

    public static final Parcelable.Creator<GetAllExpressionEmoticonReq> CREATOR = new Parcelable.Creator<GetAllExpressionEmoticonReq>() {
        public GetAllExpressionEmoticonReq createFromParcel(Parcel parcel) {
            byte[] _bytes = parcel.createByteArray();
            JceInputStream jce_ist = new JceInputStream();
            jce_ist.warp(_bytes);
            GetAllExpressionEmoticonReq _gaeeR = new GetAllExpressionEmoticonReq();
            // readFrom overwrites lUid from tag 0 of the bytes that writeToParcel stored.
            _gaeeR.readFrom(jce_ist);
            return _gaeeR;
        }

        public GetAllExpressionEmoticonReq[] newArray(int size) {
            return new GetAllExpressionEmoticonReq[size];
        }
    };

    @Override
    public Object clone() {
        try {
            // A shallow copy is enough here: with one primitive field, the clone is fully
            // independent of the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GetAllExpressionEmoticonReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAllExpressionEmoticonReq";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        jceDisplayer.display(this.lUid, "lUid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !GetAllExpressionEmoticonReq.class.equals(o.getClass())) {
            return false;
        }
        GetAllExpressionEmoticonReq _gaeeR = (GetAllExpressionEmoticonReq) o;
        // Equality rests solely on lUid, so two requests built with the same id, for example both
        // with 5, compare equal.
        return JceUtil.equals(this.lUid, _gaeeR.lUid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid)});
    }

    @Override
    public void readFrom(JceInputStream jce_is) {
        // The current lUid, which is 0 on a fresh instance, is passed in as the value to keep when
        // tag 0 is absent, since the field is read as not required.
        this.lUid = jce_is.read(this.lUid, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jce_os) {
        // Unlike the object fields in sibling structs, this long has no null check and is always
        // written, even when it is 0.
        jce_os.write(this.lUid, 0);
    }
}
