/*
 * Holds a reply list of SecOrderPunishItem entries, with a getter and a setter around the public
 * vItem field. The list travels under tag 0: writeTo writes it only when non-null, and readFrom
 * reads it back through setVItem. Parcel transport stores the writeTo bytes and rebuilds the
 * object with readFrom. A static sample list, filled on the first decode, tells the stream which
 * element type to build.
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

public class GetSecOrderPunishRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetSecOrderPunishRsp> CREATOR = new Creator<GetSecOrderPunishRsp>() {

        @Override
        public GetSecOrderPunishRsp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetSecOrderPunishRsp ret = new GetSecOrderPunishRsp();
            ret.readFrom(is);
            return ret;
        }

        @Override
        public GetSecOrderPunishRsp[] newArray(int size) {
            return new GetSecOrderPunishRsp[size];
        }
    };
    public ArrayList<SecOrderPunishItem> vItem = null;

    public GetSecOrderPunishRsp() {
        // vItem starts null, so writeTo emits no field for a new empty instance.
        this.setVItem((ArrayList) null);
    }

    public GetSecOrderPunishRsp(ArrayList<SecOrderPunishItem> vItem) {
        this.setVItem(vItem);
    }

    public ArrayList<SecOrderPunishItem> getVItem() {
        return this.vItem;
    }

    public void setVItem(ArrayList<SecOrderPunishItem> vItem) {
        this.vItem = vItem;
    }

    public Object clone() {
        Object o = null;

        try {
            // Gives null when super.clone raises CloneNotSupportedException.
            o = (GetSecOrderPunishRsp) super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "HUYA.GetSecOrderPunishRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSecOrderPunishRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.vItem, "vItem");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && GetSecOrderPunishRsp.class == o.getClass()) {

            // The class must match exactly, and the lists are compared through JceUtil.
            return JceUtil.equals(this.vItem, ((GetSecOrderPunishRsp) o).vItem);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Wraps the list hash in a one-element array for Arrays.hashCode.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.vItem)});
    }

    public void readFrom(JceInputStream _is) {
        // The sample holds one empty SecOrderPunishItem because an empty list would give the
        // reader no element type. It is built once and reused by all instances.
        if (cache_vItem == null) {
            cache_vItem = new ArrayList<SecOrderPunishItem>();
            SecOrderPunishItem item = new SecOrderPunishItem();
            cache_vItem.add(item);
        }

        // The stream result is cast to a raw ArrayList before it reaches setVItem, so the element
        // type is not checked at this point; it rests on the sample passed in.
        this.setVItem((ArrayList) _is.read(cache_vItem, 0, false));
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vItem != null) {
            _os.write(this.vItem, 0);
        }

    }

    /**
     * Static and declared last; it is initialised only inside readFrom.
     */
    public static ArrayList<SecOrderPunishItem> cache_vItem;
}
