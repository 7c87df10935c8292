/*
 * Wraps a list of ClientBaseItem records under one required JCE tag, 1, and makes it Parcelable
 * through the JCE byte encoding. readFrom decodes each list element as a ClientBaseItem, which in
 * turn decodes its own twelve tags, so a round trip through writeToParcel and createFromParcel
 * reaches every nested record.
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

public class ClientItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * A static one-element list used as the type template for decoding tag 1; its single
     * ClientBaseItem marks the element type, and every instance shares the list.
     */
    public static ArrayList<ClientBaseItem> cache_itemList;
    public static final Parcelable.Creator<ClientItem> CREATOR = new Parcelable.Creator<ClientItem>() {

        @Override // android.os.Parcelable.Creator
        public ClientItem createFromParcel(Parcel _in) {
            byte[] buf = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            ClientItem _o = new ClientItem();
            _o.readFrom(_is);
            return _o;
        }

        @Override // android.os.Parcelable.Creator
        public ClientItem[] newArray(int size) {
            return new ClientItem[size];
        }
    };
    /**
     * Starts null, and the no-argument constructor leaves it null until readFrom assigns the
     * decoded list.
     */
    @Nullable
    public ArrayList<ClientBaseItem> itemList = null;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public ClientItem() {
    }

    public ClientItem(ArrayList<ClientBaseItem> itemList) {
        this.itemList = itemList;
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ClientItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ClientItem";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.itemList, "itemList");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ClientItem.class != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.itemList, ((ClientItem) o).itemList);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.itemList)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        if (cache_itemList == null) {
            // Built once on the first decode, and given one element so the template carries the
            // element type to the stream.
            cache_itemList = new ArrayList<>();
            cache_itemList.add(new ClientBaseItem());
        }
        // Tag 1 is read as required, and the result is cast to a raw ArrayList before it is
        // assigned to itemList.
        this.itemList = (ArrayList) _is.read(cache_itemList, 1, true);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Uses the same tag 1 that readFrom expects as required.
        _os.write(this.itemList, 1);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel _out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }
}
