/*
 * Response made of a message string (tag 0) and a list of popup summary structs (tag 1), moved
 * between tagged binary and Android Parcels. writeToParcel turns writeTo's output into a byte
 * array, and CREATOR feeds such an array to readFrom, so the parcel form is the tagged form. Null
 * fields are left out on write, and both tags are read as optional.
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

public class GetLiveRoomPopupWindowSummaryRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetLiveRoomPopupWindowSummaryRsp> CREATOR = new Creator<GetLiveRoomPopupWindowSummaryRsp>() {
        public GetLiveRoomPopupWindowSummaryRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetLiveRoomPopupWindowSummaryRsp getLiveRoomPopupWindowSummaryRsp = new GetLiveRoomPopupWindowSummaryRsp();
            getLiveRoomPopupWindowSummaryRsp.readFrom(jceInputStream);
            return getLiveRoomPopupWindowSummaryRsp;
        }

        public GetLiveRoomPopupWindowSummaryRsp[] newArray(int size) {
            return new GetLiveRoomPopupWindowSummaryRsp[size];
        }
    };
    /**
     * A lazily built one-element list, shared across instances, whose single empty summary tells
     * the stream which element type to decode for tag 1.
     */
    public static ArrayList<LiveRoomPopupWindowSummary> cache_vSummary = null;
    @Nullable
    public String sMessage = "";
    @Nullable
    public ArrayList<LiveRoomPopupWindowSummary> vSummary = null;

    public int describeContents() {
        return 0;
    }

    public GetLiveRoomPopupWindowSummaryRsp() {
    }

    public GetLiveRoomPopupWindowSummaryRsp(String sMessage, ArrayList<LiveRoomPopupWindowSummary> vSummary) {
        this.sMessage = sMessage;
        this.vSummary = vSummary;
    }

    public String className() {
        return "HUYA.GetLiveRoomPopupWindowSummaryRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveRoomPopupWindowSummaryRsp";
    }

    /**
     * Returns null rather than propagating CloneNotSupportedException.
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
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.vSummary, "vSummary");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetLiveRoomPopupWindowSummaryRsp.class != obj.getClass()) {
            return false;
        }
        GetLiveRoomPopupWindowSummaryRsp getLiveRoomPopupWindowSummaryRsp = (GetLiveRoomPopupWindowSummaryRsp) obj;
        // Message and list must both match according to JceUtil.equals.
        if (JceUtil.equals(this.sMessage, getLiveRoomPopupWindowSummaryRsp.sMessage) && JceUtil.equals(this.vSummary, getLiveRoomPopupWindowSummaryRsp.vSummary)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // A message hash of 2 and a list hash of 5 give 961 + 62 + 5 = 1028.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vSummary)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sMessage = jceInputStream.readString(0, false);
        if (cache_vSummary == null) {
            cache_vSummary = new ArrayList<>();
            // A placeholder element, so the template is non-empty and the stream can see the
            // element type.
            cache_vSummary.add(new LiveRoomPopupWindowSummary());
        }
        // The raw cast is unchecked, and the list type is fixed by the template above.
        this.vSummary = (ArrayList) jceInputStream.read(cache_vSummary, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String sMessage = this.sMessage;
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        ArrayList<LiveRoomPopupWindowSummary> vSummary = this.vSummary;
        if (vSummary != null) {
            jceOutputStream.write(vSummary, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
