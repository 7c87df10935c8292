/*
 * Holds a response with three optional values (a default comm item, a default style item and a
 * list of style items) and converts it to and from JCE tagged binary under tags 0, 1 and 2.
 * writeTo and readFrom must keep the same tag for each field, because that tag is the only link
 * between a written value and the field it fills on decode. The static cache_ fields are shared by
 * all instances, and readFrom creates them lazily so the stream reader knows which struct and
 * element types to decode. Parcelable support reuses the same encoding: writeToParcel stores the
 * writeTo bytes as one byte array and CREATOR decodes them through readFrom.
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

public class GetEffectsMessengerListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances; readFrom passes it to the reader as the template for tag 0.
     */
    public static EffectsMessengerSimpleCommItem cache_tRoomDefaultComm;
    public static EffectsMessengerSimpleStyleItem cache_tRoomDefaultStyle;
    @Nullable
    public EffectsMessengerSimpleCommItem tRoomDefaultComm = null;
    @Nullable
    public EffectsMessengerSimpleStyleItem tRoomDefaultStyle = null;
    @Nullable
    public ArrayList<EffectsMessengerSimpleStyleItem> vRoomBusiStyleList = null;
    /**
     * After the first readFrom it holds one blank style item, which lets the reader learn the
     * element type of the list at tag 2.
     */
    public static ArrayList<EffectsMessengerSimpleStyleItem> cache_vRoomBusiStyleList;

    public String className() {
        return "HUYA.GetEffectsMessengerListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetEffectsMessengerListRsp";
    }

    public GetEffectsMessengerListRsp() {
    }

    /**
     * Stores the given references as they are, so later changes to the passed list show up in this
     * object.
     */
    public GetEffectsMessengerListRsp(EffectsMessengerSimpleCommItem effectsMessengerSimpleCommItem, EffectsMessengerSimpleStyleItem effectsMessengerSimpleStyleItem, ArrayList<EffectsMessengerSimpleStyleItem> vRoomBusiStyleList) {
        this.tRoomDefaultComm = effectsMessengerSimpleCommItem;
        this.tRoomDefaultStyle = effectsMessengerSimpleStyleItem;
        this.vRoomBusiStyleList = vRoomBusiStyleList;
    }

    /**
     * Each null field is skipped rather than written, so a reader sees that tag as absent. The
     * tags must stay 0, 1 and 2 to match readFrom and any peer that encodes this struct.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        EffectsMessengerSimpleCommItem effectsMessengerSimpleCommItem = this.tRoomDefaultComm;
        if (effectsMessengerSimpleCommItem != null) {
            jceOutputStream.write(effectsMessengerSimpleCommItem, 0);
        }
        EffectsMessengerSimpleStyleItem effectsMessengerSimpleStyleItem = this.tRoomDefaultStyle;
        if (effectsMessengerSimpleStyleItem != null) {
            jceOutputStream.write(effectsMessengerSimpleStyleItem, 1);
        }
        ArrayList<EffectsMessengerSimpleStyleItem> vRoomBusiStyleList = this.vRoomBusiStyleList;
        if (vRoomBusiStyleList != null) {
            jceOutputStream.write(vRoomBusiStyleList, 2);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tRoomDefaultComm, "tRoomDefaultComm");
        jceDisplayer.display(this.tRoomDefaultStyle, "tRoomDefaultStyle");
        jceDisplayer.display(this.vRoomBusiStyleList, "vRoomBusiStyleList");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass never equals an instance of this
        // class.
        if (obj == null || GetEffectsMessengerListRsp.class != obj.getClass()) {
            return false;
        }
        GetEffectsMessengerListRsp getEffectsMessengerListRsp = (GetEffectsMessengerListRsp) obj;
        return JceUtil.equals(this.tRoomDefaultComm, getEffectsMessengerListRsp.tRoomDefaultComm) && JceUtil.equals(this.tRoomDefaultStyle, getEffectsMessengerListRsp.tRoomDefaultStyle) && JceUtil.equals(this.vRoomBusiStyleList, getEffectsMessengerListRsp.vRoomBusiStyleList);
    }

    /**
     * Uses the same three fields as equals, in the same order, so equal objects hash alike; any
     * change to one method must be made in both.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRoomDefaultComm), JceUtil.hashCode(this.tRoomDefaultStyle), JceUtil.hashCode(this.vRoomBusiStyleList)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Templates are only built on the first decode. The false argument marks each tag as
        // optional, so input without that tag still decodes.
        if (cache_tRoomDefaultComm == null) {
            cache_tRoomDefaultComm = new EffectsMessengerSimpleCommItem();
        }
        this.tRoomDefaultComm = jceInputStream.read(cache_tRoomDefaultComm, 0, false);
        if (cache_tRoomDefaultStyle == null) {
            cache_tRoomDefaultStyle = new EffectsMessengerSimpleStyleItem();
        }
        this.tRoomDefaultStyle = jceInputStream.read(cache_tRoomDefaultStyle, 1, false);
        if (cache_vRoomBusiStyleList == null) {
            cache_vRoomBusiStyleList = new ArrayList<>();
            cache_vRoomBusiStyleList.add(new EffectsMessengerSimpleStyleItem());
        }
        this.vRoomBusiStyleList = (ArrayList) jceInputStream.read(cache_vRoomBusiStyleList, 2, false);
    }

    /**
     * Delegates to super.clone and returns null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. The whole struct travels as one JCE byte array, so the parcel layout
     * follows the JCE tags rather than separate parcel fields.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetEffectsMessengerListRsp> CREATOR = new Creator<GetEffectsMessengerListRsp>() {

        // Reads back the single byte array written by writeToParcel, wraps it in a fresh
        // JceInputStream and fills a new instance through readFrom.
        public GetEffectsMessengerListRsp createFromParcel(Parcel parcel) {
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArr);
            GetEffectsMessengerListRsp getEffectsMessengerListRsp = new GetEffectsMessengerListRsp();
            getEffectsMessengerListRsp.readFrom(jceInputStream);
            return getEffectsMessengerListRsp;
        }

        public GetEffectsMessengerListRsp[] newArray(int size) {
            return new GetEffectsMessengerListRsp[size];
        }
    };
}
