/*
 * Carries a single nullable list of integer prop ids at JCE tag 0 and moves it through JCE binary
 * encoding and Android parcels. writeTo writes the list only when it is non-null, readFrom decodes
 * it against a static one-element sample list, and the parcel methods wrap and unwrap those same
 * bytes as one byte array.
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

public class ItemUpdateBroadcastMessage extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public ArrayList<Integer> vPropsId;

    public ItemUpdateBroadcastMessage() {
        this.vPropsId = null;
    }

    @Override
    public Object clone() {
        // Null is returned if super.clone throws CloneNotSupportedException; this method does not
        // copy the list.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vPropsId, "vPropsId");
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || ItemUpdateBroadcastMessage.class != o.getClass()) {
            return false;
        }
        ItemUpdateBroadcastMessage that = (ItemUpdateBroadcastMessage) o;
        // Two messages are equal when JceUtil.equals judges their lists equal, and hashCode uses
        // the same single field.
        return JceUtil.equals(this.vPropsId, that.vPropsId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(vPropsId)});
    }

    public void readFrom(JceInputStream _is) {
        // The sample list with one Integer tells the stream to decode tag 0 as a list of integers;
        // it is built on the first readFrom and shared by every instance afterwards.
        if (cache_vPropsId == null) {
            cache_vPropsId = new ArrayList();
            cache_vPropsId.add(Integer.valueOf(0));
        }
        this.vPropsId = (ArrayList) _is.read(cache_vPropsId, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        // With a null list nothing is written, so the encoding of a default-constructed message
        // contains no tags at all.
        if (null != this.vPropsId) {
            _os.write(this.vPropsId, 0);
        }
    }

    public ItemUpdateBroadcastMessage(ArrayList<Integer> vPropsId) {
        this.vPropsId = vPropsId;
    }

    public String className() {
        return "HUYA.ItemUpdateBroadcastMessage";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ItemUpdateBroadcastMessage";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static ArrayList<Integer> cache_vPropsId;

    public static final Parcelable.Creator<ItemUpdateBroadcastMessage> CREATOR = new Parcelable.Creator<ItemUpdateBroadcastMessage>() {
        @Override
        public ItemUpdateBroadcastMessage createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            ItemUpdateBroadcastMessage newItem = new ItemUpdateBroadcastMessage();
            newItem.readFrom(is);
            return newItem;
        }

        @Override
        public ItemUpdateBroadcastMessage[] newArray(int size) {
            return new ItemUpdateBroadcastMessage[size];
        }
    };
}
