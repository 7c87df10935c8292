/*
 * Carries a response holding a list of RoomRankItem entries, and converts it to and from the JCE
 * tagged binary format under tag 0. writeToParcel stores the writeTo bytes as one Parcel byte
 * array and CREATOR decodes them again through readFrom, so Parcel transport follows the JCE
 * layout. Decoding the list uses a shared static template, cache_vItems, whose one element gives
 * the element type.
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

public class GetRoomRankItemByPidRsp extends JceStruct implements Cloneable, Parcelable {
    public ArrayList<RoomRankItem> vItems = null;

    /**
     * Passes the initial null through the setter, so a new response starts with no list.
     */
    public GetRoomRankItemByPidRsp() {
        setVItems(vItems);
    }

    /**
     * Returns super.clone()'s result, or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetRoomRankItemByPidRsp";
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        ArrayList<RoomRankItem> vItems = this.vItems;
        jceDisplayer.display(vItems, "vItems");
    }

    /**
     * Equal only to an object of exactly this class whose item list matches under JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetRoomRankItemByPidRsp.class != obj.getClass()) {
            return false;
        }
        GetRoomRankItemByPidRsp getRoomRankItemByPidRsp = (GetRoomRankItemByPidRsp) obj;
        if (JceUtil.equals(this.vItems, getRoomRankItemByPidRsp.vItems)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRoomRankItemByPidRsp";
    }

    public ArrayList<RoomRankItem> getVItems() {
        return this.vItems;
    }

    /**
     * Hashes the one field that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.vItems)});
    }

    /**
     * Tag 0 is read as optional.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // Built on the first read only; the single RoomRankItem tells the reader what type each
        // decoded list element is.
        if (cache_vItems == null) {
            cache_vItems = new ArrayList<>();
            RoomRankItem roomRankItem = new RoomRankItem();
            cache_vItems.add(roomRankItem);
        }
        // The raw ArrayList cast depends on the template supplying RoomRankItem elements.
        ArrayList<RoomRankItem> arrayList = (ArrayList) jceInputStream.read(cache_vItems, 0, false);
        setVItems(arrayList);
    }

    public void setVItems(ArrayList<RoomRankItem> vItems) {
        this.vItems = vItems;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<RoomRankItem> vItems = this.vItems;
        // A null list leaves tag 0 out, while an empty list is still written, so null and empty
        // differ after a round trip.
        if (vItems != null) {
            jceOutputStream.write(vItems, 0);
        }
    }

    public GetRoomRankItemByPidRsp(ArrayList<RoomRankItem> vItems) {
        setVItems(vItems);
    }

    /**
     * Rebuilds a response from a Parcel written by writeToParcel: its byte array is wrapped in a
     * JceInputStream and decoded by readFrom into a new object.
     */
    public static final Creator<GetRoomRankItemByPidRsp> CREATOR = new Creator<GetRoomRankItemByPidRsp>() {
        @Override
        public GetRoomRankItemByPidRsp createFromParcel(Parcel source) {
            byte[] readArray = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readArray);
            GetRoomRankItemByPidRsp getRoomRankItemByPidRsp = new GetRoomRankItemByPidRsp();
            getRoomRankItemByPidRsp.readFrom(jceInputStream);
            return getRoomRankItemByPidRsp;
        }

        @Override
        public GetRoomRankItemByPidRsp[] newArray(int size) {
            return new GetRoomRankItemByPidRsp[size];
        }
    };

    /**
     * Encodes through writeTo and stores the bytes as a single Parcel byte array; flags is not
     * used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Public and static, so it is shared by every instance and thread; here it serves only as the
     * read template for tag 0.
     */
    public static ArrayList<RoomRankItem> cache_vItems;
}
