/*
 * Carries a reply made of a message string and a list of ACQuickEntranceItem entries, encoded in
 * JCE with sMessage at tag 0 and vItem at tag 1. writeTo and readFrom are the two halves of that
 * wire format. The Parcelable members reuse them by wrapping the JCE bytes in one Parcel byte
 * array, so Android transfer and network decoding follow the same tags. equals, hashCode and
 * display walk the same two fields, so a new field must be added to all five methods.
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

public class GetACQuickEntranceListRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetACQuickEntranceListRsp> CREATOR =
            new Parcelable.Creator<GetACQuickEntranceListRsp>() {
                @Override
                public GetACQuickEntranceListRsp[] newArray(int size) {
                    return new GetACQuickEntranceListRsp[size];
                }

                @Override
                public GetACQuickEntranceListRsp createFromParcel(Parcel parcel) {
                    // Reads back the byte array that writeToParcel wrote and decodes it through
                    // readFrom, so the two paths must keep the same tags.
                    byte[] bs = parcel.createByteArray();
                    JceInputStream stream = new JceInputStream();
                    stream.warp(bs);
                    GetACQuickEntranceListRsp rsp = new GetACQuickEntranceListRsp();
                    rsp.readFrom(stream);
                    return rsp;
                }
            };

    /**
     * A one-element list shared by every instance, whose single item tells the JCE reader what
     * element type to build for vItem; it is created on the first decode and then reused.
     */
    public static ArrayList<ACQuickEntranceItem> cache_vItem;

    @Nullable
    public String sMessage = "";
    @Nullable
    public ArrayList<ACQuickEntranceItem> vItem = null;

    public GetACQuickEntranceListRsp() {
    }

    public GetACQuickEntranceListRsp(String sMessage, ArrayList<ACQuickEntranceItem> vItem) {
        this.sMessage = sMessage;
        this.vItem = vItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        sMessage = stream.readString(0, false);

        // The template is built only once, and later decodes in any instance reuse the same list.
        if (cache_vItem == null) {
            cache_vItem = new ArrayList<ACQuickEntranceItem>();
            cache_vItem.add(new ACQuickEntranceItem());
        }
        // Tag 1 must match the tag used in writeTo; false marks the field as optional on the wire.
        vItem = stream.read(cache_vItem, 1, false);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public String className() {
        return "HUYA.GetACQuickEntranceListRsp";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(sMessage, "sMessage");
        displayer.display(vItem, "vItem");
    }

    @Override
    public Object clone() {
        Object obj = null;

        try {
            // Object.clone makes a shallow copy, so the clone shares the same vItem list and its
            // items with this object.
            obj = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return obj;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (null != obj && (GetACQuickEntranceListRsp.class == obj.getClass())) {
            GetACQuickEntranceListRsp rsp = (GetACQuickEntranceListRsp) obj;
            return (JceUtil.equals(sMessage, rsp.sMessage) &&
                    JceUtil.equals(vItem, rsp.vItem));

        }

        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over field hashes a and b gives 31*(31+a)+b, which is 961 when both are
        // 0; any field compared in equals belongs here too.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sMessage), JceUtil.hashCode(vItem)});
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACQuickEntranceListRsp";
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Null fields are left out of the stream, so a reader finds their tag absent rather than
        // an empty value.
        if (null != sMessage) {
            stream.write(sMessage, 0);
        }

        if (null != vItem) {
            stream.write(vItem, 1);
        }
    }
}
