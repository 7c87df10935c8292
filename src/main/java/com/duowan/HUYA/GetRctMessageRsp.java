/*
 * Holds a list of MessageNotice values as a JCE struct, with the list at tag 0. writeTo and
 * readFrom fix that single-field layout. equals and hashCode compare the list through JceUtil. The
 * Parcelable methods wrap the JCE encoding in a byte array. The static cache_vMessageNotice is
 * shared by all instances and exists only so that readFrom can tell the stream the element type.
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

public class GetRctMessageRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Built by the first readFrom with one default MessageNotice inside; that element is a type
     * sample for decoding, not message data.
     */
    public static ArrayList<MessageNotice> cache_vMessageNotice;
    @Nullable
    public ArrayList<MessageNotice> vMessageNotice = null;

    public GetRctMessageRsp() {
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public GetRctMessageRsp(ArrayList<MessageNotice> vMessageNotice) {
        this.vMessageNotice = vMessageNotice;
    }

    public String className() {
        return "HUYA.GetRctMessageRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRctMessageRsp";
    }

    @Override // java.lang.Object
    public Object clone() {
        Object o = null;
        try {
            // The catch returns null when the superclass refuses to clone.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (GetRctMessageRsp.class != o.getClass()) {
            return false;
        }
        // Equality depends only on the list; the exact-class check above keeps subclasses from
        // matching.
        if (!JceUtil.equals(this.vMessageNotice, ((GetRctMessageRsp) o).vMessageNotice)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // With one field the result is 31 plus the list's hash; for example, a list hash of 5
        // gives 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vMessageNotice)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        ArrayList<MessageNotice> vMessageNotice = this.vMessageNotice;
        // A null list leaves tag 0 out, but an empty non-null list is still written.
        if (vMessageNotice != null) {
            _os.write(vMessageNotice, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.vMessageNotice, "vMessageNotice");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The sample element must be added before read is called; an empty template would give the
        // stream no element type to decode.
        if (cache_vMessageNotice == null) {
            cache_vMessageNotice = new ArrayList<>();
            cache_vMessageNotice.add(new MessageNotice());
        }
        // read returns an Object, which is cast to a raw ArrayList without a check.
        this.vMessageNotice = (ArrayList) _is.read((Object) cache_vMessageNotice, 0, false);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The encoding is stored as one length-prefixed byte array for createFromParcel.
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetRctMessageRsp> CREATOR = new Parcelable.Creator<GetRctMessageRsp>() {

        @Override // android.os.Parcelable.Creator
        public GetRctMessageRsp createFromParcel(Parcel parcel) {
            // Decodes the stored bytes into a fresh instance, whose list starts as null before
            // readFrom runs.
            byte[] r = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(r);
            GetRctMessageRsp result = new GetRctMessageRsp();
            result.readFrom(jis);
            return result;
        }

        @Override // android.os.Parcelable.Creator
        public GetRctMessageRsp[] newArray(int size) {
            return new GetRctMessageRsp[size];
        }
    };
}
