/*
 * Carries a response holding a list of InteractionComKeyInfo entries, encoded as JCE tag 0.
 * writeTo and readFrom are the two ends of the wire format and must agree on that tag.
 * writeToParcel and CREATOR wrap the same encoding in a single Parcel byte array so the object can
 * cross Android process boundaries. readFrom relies on a class-wide static template list that is
 * built on first use and reused by every later decode.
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

/**
 * 返回的key列表
 */
public class GetInteractionComKeyListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * A null list is left out of the encoded form entirely, because writeTo skips it; an empty
     * list is still written.
     */
    @Nullable
    public ArrayList<InteractionComKeyInfo> vKeyList = null;//key列表

    public GetInteractionComKeyListRsp() {
    }

    public GetInteractionComKeyListRsp(ArrayList<InteractionComKeyInfo> vKeyList) {
        this.vKeyList = vKeyList;
    }

    public String className() {
        return "HUYA.GetInteractionComKeyListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetInteractionComKeyListRsp";
    }

    public void display(StringBuilder _out, int _l) {
        JceDisplayer _ds = new JceDisplayer(_out, _l);
        _ds.display(vKeyList, "vKeyList");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        // This is an exact class match, so an instance never equals an object of a subclass, which
        // keeps equals symmetric.
        if (GetInteractionComKeyListRsp.class != o.getClass()) return false;
        GetInteractionComKeyListRsp t = (GetInteractionComKeyListRsp) o;
        return (JceUtil.equals(this.vKeyList, t.vKeyList));
    }

    public int hashCode() {
        // Each field hash goes into an array, and Arrays.hashCode folds the array with the 31
        // multiplier. With one field the result is 31 + h, where h is the list hash.
        int[] _h = new int[1];
        _h[0] = JceUtil.hashCode(this.vKeyList);
        return Arrays.hashCode(_h);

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This encodes with the same JCE tags as writeTo, so createFromParcel can decode the bytes
        // back through readFrom.
        final JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        final byte[] _buf = _os.toByteArray();
        parcel.writeByteArray(_buf);
    }

    public static final Creator<GetInteractionComKeyListRsp> CREATOR = new Creator<GetInteractionComKeyListRsp>() {
        @Override
        public GetInteractionComKeyListRsp createFromParcel(Parcel parcel) {
            final byte[] _buf = parcel.createByteArray();
            final JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            final GetInteractionComKeyListRsp _jceStruct = new GetInteractionComKeyListRsp();
            _jceStruct.readFrom(_is);
            return _jceStruct;
        }

        @Override
        public GetInteractionComKeyListRsp[] newArray(int size) {
            return new GetInteractionComKeyListRsp[size];
        }
    };

    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.vKeyList) {
            jceOutputStream.write(this.vKeyList, 0);
        }

    }

    /**
     * Shared by every instance and built once, on the first readFrom call; it is only consulted as
     * a type template.
     */
    public static ArrayList<InteractionComKeyInfo> cache_vKeyList;

    public void readFrom(JceInputStream jceInputStream) {
        // the sample element tells the stream which element type to decode
        if (cache_vKeyList == null) {
            cache_vKeyList = new ArrayList<>();
            InteractionComKeyInfo info = new InteractionComKeyInfo();
            cache_vKeyList.add(info);
        }
        // Passing false marks tag 0 as optional, so input without it decodes without error.
        this.vKeyList = jceInputStream.read(cache_vKeyList, 0, false);
    }
}
