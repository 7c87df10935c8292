/*
 * Holds a reply made of a list of PropsPidBasicItem entries, a return code and a message, on JCE
 * tags 0 to 2. writeTo and readFrom encode and decode those tags. The Parcelable methods carry the
 * same encoding as a single byte array that createFromParcel hands back to readFrom. equals,
 * hashCode and display follow tag order, and the static cache_vItem, built on the first readFrom,
 * is shared across instances.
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

public class GetPidPropsBasicItemListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverses writeToParcel: the byte array is wrapped in a JceInputStream and decoded with
     * readFrom.
     */
    public static final Creator<GetPidPropsBasicItemListRsp> CREATOR = new Creator<GetPidPropsBasicItemListRsp>() {
        public GetPidPropsBasicItemListRsp[] newArray(int size) {
            return new GetPidPropsBasicItemListRsp[size];
        }

        public GetPidPropsBasicItemListRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetPidPropsBasicItemListRsp getPidPropsBasicItemListRsp = new GetPidPropsBasicItemListRsp();
            getPidPropsBasicItemListRsp.readFrom(jceInputStream);
            return getPidPropsBasicItemListRsp;
        }
    };
    /**
     * One-element list whose single PropsPidBasicItem gives the stream the element type to decode
     * for tag 0; it is created once and shared by all instances.
     */
    public static ArrayList<PropsPidBasicItem> cache_vItem;
    public int iRetCode = 0;
    @Nullable
    public String sMsg = "";
    @Nullable
    public ArrayList<PropsPidBasicItem> vItem = null;

    public GetPidPropsBasicItemListRsp() {
    }

    /**
     * Arguments are in tag order: vItem is tag 0, iRetCode tag 1, sMsg tag 2.
     */
    public GetPidPropsBasicItemListRsp(ArrayList<PropsPidBasicItem> vItem, int iRetCode, String sMsg) {
        this.vItem = vItem;
        this.iRetCode = iRetCode;
        this.sMsg = sMsg;
    }

    public String className() {
        return "HUYA.GetPidPropsBasicItemListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPidPropsBasicItemListRsp";
    }

    /**
     * Returns null rather than throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vItem, "vItem");
        jceDisplayer.display(this.iRetCode, "iRetCode");
        jceDisplayer.display(this.sMsg, "sMsg");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetPidPropsBasicItemListRsp.class != obj.getClass()) {
            return false;
        }
        GetPidPropsBasicItemListRsp getPidPropsBasicItemListRsp = (GetPidPropsBasicItemListRsp) obj;
        // The list is compared through JceUtil.equals along with the code and message; hashCode
        // uses the same three fields.
        if (JceUtil.equals(this.vItem, getPidPropsBasicItemListRsp.vItem) && JceUtil.equals(this.iRetCode, getPidPropsBasicItemListRsp.iRetCode) && JceUtil.equals(this.sMsg, getPidPropsBasicItemListRsp.sMsg)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vItem), JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sMsg)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The sample element is added only when the list is first created, so the template always
        // holds exactly one item.
        if (cache_vItem == null) {
            cache_vItem = new ArrayList<>();
            cache_vItem.add(new PropsPidBasicItem());
        }
        // The read result is cast to a raw ArrayList before assignment; iRetCode passes its
        // current value as the default for a missing tag 1.
        this.vItem = (ArrayList) jceInputStream.read(cache_vItem, 0, false);
        this.iRetCode = jceInputStream.read(this.iRetCode, 1, false);
        this.sMsg = jceInputStream.readString(2, false);
    }

    /**
     * A null list or message is skipped and iRetCode is always written, so a default instance with
     * sMsg "" writes tags 1 and 2 but not 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<PropsPidBasicItem> vItem = this.vItem;
        if (vItem != null) {
            jceOutputStream.write(vItem, 0);
        }
        jceOutputStream.write(this.iRetCode, 1);
        String sMsg = this.sMsg;
        if (sMsg != null) {
            jceOutputStream.write(sMsg, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the JCE bytes as one byte array; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
