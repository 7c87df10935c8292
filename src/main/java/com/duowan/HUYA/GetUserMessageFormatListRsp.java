/*
 * Carries a response with one optional list of MessageSenceFormatInfo at JCE tag 0. writeTo and
 * readFrom define its binary layout, and the Parcelable methods reuse them. writeToParcel writes
 * the JCE bytes as one byte array, and CREATOR reads that array back and decodes it. The shared
 * static cache list supplies the element template for decoding and is built on the first readFrom.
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

public class GetUserMessageFormatListRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetUserMessageFormatListRsp> CREATOR = new Creator<GetUserMessageFormatListRsp>() {
        @Override
        public GetUserMessageFormatListRsp[] newArray(int size) {
            return new GetUserMessageFormatListRsp[size];
        }

        @Override
        public GetUserMessageFormatListRsp createFromParcel(Parcel _os) {
            // Reads back the one byte array that writeToParcel wrote, then decodes the list from
            // it.
            byte[] buf = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            GetUserMessageFormatListRsp _jce = new GetUserMessageFormatListRsp();
            _jce.readFrom(_is);
            return _jce;
        }
    };
    /**
     * Holds one default MessageSenceFormatInfo so the reader knows which element type to build for
     * the list at tag 0. It is shared across instances and filled only once.
     */
    public static ArrayList<MessageSenceFormatInfo> cache_vFormatList;
    @Nullable
    public ArrayList<MessageSenceFormatInfo> vFormatList = null;

    public GetUserMessageFormatListRsp() {
    }

    public GetUserMessageFormatListRsp(ArrayList<MessageSenceFormatInfo> vFormatList) {
        // Stores the given list reference as is, so later changes to the caller's list show
        // through this instance.
        this.vFormatList = vFormatList;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone is shallow, so the clone and the original share one list.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.vFormatList, "vFormatList");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetUserMessageFormatListRsp.class != o.getClass()) {
            return false;
        }
        if (JceUtil.equals(this.vFormatList, ((GetUserMessageFormatListRsp) o).vFormatList)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Wraps the single field hash in an array so the scheme matches the multi-field structs.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vFormatList)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_vFormatList == null) {
            cache_vFormatList = new ArrayList<>();
            cache_vFormatList.add(new MessageSenceFormatInfo());
        }
        // The false flag makes tag 0 optional, which matches writeTo leaving the tag out when the
        // list is null.
        this.vFormatList = (ArrayList) _is.read(cache_vFormatList, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // With a null list nothing is written, and the encoding is empty.
        if (this.vFormatList != null) {
            _os.write(this.vFormatList, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel holds exactly this one array, the input that createFromParcel expects.
        parcel.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserMessageFormatListRsp";
    }

    public String className() {
        return "HUYA.GetUserMessageFormatListRsp";
    }
}
