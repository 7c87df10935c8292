/*
 * Carries an optional list of MsgBubbleResource entries and moves it between object form, JCE
 * tagged bytes and Android Parcels. writeTo puts the list under tag 0 only when it is non-null.
 * readFrom reads tag 0 as optional through a shared one-element prototype list that tells the
 * stream the element type. writeToParcel stores the encoded bytes as one byte array and CREATOR
 * decodes them into a fresh instance, so parcel transport and JCE encoding share one format.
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

public class GetMsgBubbleResourceListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared decode prototype built once, on the first readFrom, with a single MsgBubbleResource
     * element; the stream uses that element to learn what type each list entry decodes to.
     */
    public static ArrayList<MsgBubbleResource> cache_vBubbleList;
    public ArrayList<MsgBubbleResource> vBubbleList = null;

    public GetMsgBubbleResourceListRsp() {
        setVBubbleList(null);
    }

    public GetMsgBubbleResourceListRsp(ArrayList<MsgBubbleResource> vBubbleList) {
        setVBubbleList(vBubbleList);
    }

    public String className() {
        return "HUYA.GetMsgBubbleResourceListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMsgBubbleResourceListRsp";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vBubbleList, "vBubbleList");
    }

    @Override
    public int hashCode() {
        // Hashes the list through JceUtil, which is the same single field that equals compares, so
        // equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vBubbleList)});
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMsgBubbleResourceListRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vBubbleList, ((GetMsgBubbleResourceListRsp) obj).vBubbleList);
    }

    public ArrayList<MsgBubbleResource> getVBubbleList() {
        return this.vBubbleList;
    }

    public void setVBubbleList(ArrayList<MsgBubbleResource> vBubbleList) {
        this.vBubbleList = vBubbleList;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vBubbleList == null) {
            cache_vBubbleList = new ArrayList<>();
            cache_vBubbleList.add(new MsgBubbleResource());
        }
        // The raw ArrayList cast is unchecked; the element type comes only from the prototype
        // built above.
        setVBubbleList((ArrayList) jceInputStream.read(cache_vBubbleList, 0, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<MsgBubbleResource> vBubbleList = this.vBubbleList;
        if (vBubbleList != null) {
            // A null list writes nothing, so a reader finds tag 0 absent rather than finding an
            // empty list.
            jceOutputStream.write(vBubbleList, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetMsgBubbleResourceListRsp> CREATOR = new Creator<GetMsgBubbleResourceListRsp>() {

        @Override
        public GetMsgBubbleResourceListRsp createFromParcel(Parcel parcel) {
            // Must mirror writeToParcel, which writes exactly one byte array.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMsgBubbleResourceListRsp getMsgBubbleResourceListRsp = new GetMsgBubbleResourceListRsp();
            getMsgBubbleResourceListRsp.readFrom(jceInputStream);
            return getMsgBubbleResourceListRsp;
        }

        @Override
        public GetMsgBubbleResourceListRsp[] newArray(int size) {
            return new GetMsgBubbleResourceListRsp[size];
        }
    };
}
