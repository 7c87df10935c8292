/*
 * Holds the reply to the interaction-info request: a message, a list of LiveBoxInfo entries, two
 * int counters and two strings, all moved through JCE tags 0 to 5. readFrom and writeTo use the
 * same tag for each field, and the Parcelable path wraps that encoding in a single byte array, so
 * the parcel form matches the wire form. The constructors, readFrom and every setter assign fields
 * directly without validating or copying them, so a list passed in stays shared with the caller.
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

public class GetLiveBoxInteractionInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetLiveBoxInteractionInfoRsp> CREATOR = new Parcelable
            .Creator<GetLiveBoxInteractionInfoRsp>() {

        @Override
        public GetLiveBoxInteractionInfoRsp[] newArray(final int size) {
            return new GetLiveBoxInteractionInfoRsp[size];
        }

        @Override
        public GetLiveBoxInteractionInfoRsp createFromParcel(final Parcel parcel) {
            // Mirrors writeToParcel: the parcel holds one JCE byte array, which is wrapped in a
            // stream and decoded into a new object through readFrom.
            final byte[] bytes = parcel.createByteArray();
            final JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            final GetLiveBoxInteractionInfoRsp rsp = new
                    GetLiveBoxInteractionInfoRsp();
            rsp.readFrom(stream);
            return rsp;
        }

    };
    /**
     * Shared template list for tag 1. readFrom builds it once with one LiveBoxInfo so the decoder
     * knows the element type.
     */
    public static ArrayList<LiveBoxInfo> cache_vNormalBox;
    public int iHasNewAct = 0;
    public int iRedDotNum = 0;
    public String sActId = "";
    public String sActToast = "";
    public String sMessage = "";
    public ArrayList<LiveBoxInfo> vNormalBox = null;

    /**
     * Reapplies the field initializers, so defaults are empty strings, zero counters and a null
     * list.
     */
    public GetLiveBoxInteractionInfoRsp() {
        setSMessage(this.sMessage);
        setVNormalBox(this.vNormalBox);
        setIRedDotNum(this.iRedDotNum);
        setIHasNewAct(this.iHasNewAct);
        setSActId(this.sActId);
        setSActToast(this.sActToast);
    }

    /**
     * Arguments are stored as given, including nulls. A null String or list is later skipped by
     * writeTo.
     */
    public GetLiveBoxInteractionInfoRsp(final String sMessage, final ArrayList<LiveBoxInfo>
            vNormalBox, final int iRedDotNum, final int iHasNewAct, final String sActId,
                                        final String sActToast) {
        setSMessage(sMessage);
        setVNormalBox(vNormalBox);
        setIRedDotNum(iRedDotNum);
        setIHasNewAct(iHasNewAct);
        setSActId(sActId);
        setSActToast(sActToast);
    }

    public int getIHasNewAct() {
        return this.iHasNewAct;
    }

    public int getIRedDotNum() {
        return this.iRedDotNum;
    }

    public String getSActId() {
        return this.sActId;
    }

    public String getSActToast() {
        return this.sActToast;
    }

    /**
     * On CloneNotSupportedException the exception is dropped and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(final StringBuilder builder, final int level) {
        final JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.vNormalBox, "vNormalBox");
        displayer.display(this.iRedDotNum, "iRedDotNum");
        displayer.display(this.iHasNewAct, "iHasNewAct");
        displayer.display(this.sActId, "sActId");
        displayer.display(this.sActToast, "sActToast");
    }

    /**
     * Requires the exact same class, so a subclass instance never compares equal, then compares
     * all six fields through JceUtil.equals. hashCode mixes the same six fields, which keeps the
     * two consistent.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetLiveBoxInteractionInfoRsp.class != o.getClass()) {
            return false;
        }
        final GetLiveBoxInteractionInfoRsp rsp =
                (GetLiveBoxInteractionInfoRsp) o;
        return JceUtil.equals(this.sMessage, rsp.sMessage)
                && JceUtil.equals(this.vNormalBox, rsp.vNormalBox)
                && JceUtil.equals(this.iRedDotNum, rsp.iRedDotNum)
                && JceUtil.equals(this.iHasNewAct, rsp.iHasNewAct)
                && JceUtil.equals(this.sActId, rsp.sActId)
                && JceUtil.equals(this.sActToast, rsp.sActToast);
    }

    public String className() {
        return "HUYA.GetLiveBoxInteractionInfoRsp";
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public ArrayList<LiveBoxInfo> getVNormalBox() {
        return this.vNormalBox;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage),
                JceUtil.hashCode(this.vNormalBox), JceUtil.hashCode(this.iRedDotNum),
                JceUtil.hashCode(this.iHasNewAct), JceUtil.hashCode(this.sActId),
                JceUtil.hashCode(this.sActToast)});
    }

    public void setSActId(final String sActId) {
        this.sActId = sActId;
    }

    public void readFrom(final JceInputStream stream) {
        setSMessage(stream.readString(0, false));
        // The template list is created and given its one element only on the first decode; every
        // later call reuses it.
        if (cache_vNormalBox == null) {
            cache_vNormalBox = new ArrayList();
            final LiveBoxInfo info = new LiveBoxInfo();
            cache_vNormalBox.add(info);
        }
        // The decoder returns Object, so the result is cast back to a list whose element type was
        // set by the template's LiveBoxInfo.
        setVNormalBox((ArrayList) stream.read(cache_vNormalBox, 1, false));
        // Both counters pass their current values as defaults for tags 2 and 3 when those tags are
        // absent from the stream.
        setIRedDotNum(stream.read(this.iRedDotNum, 2, false));
        setIHasNewAct(stream.read(this.iHasNewAct, 3, false));
        setSActId(stream.readString(4, false));
        setSActToast(stream.readString(5, false));
    }

    public void setIHasNewAct(final int iHasNewAct) {
        this.iHasNewAct = iHasNewAct;
    }

    public void setIRedDotNum(final int iRedDotNum) {
        this.iRedDotNum = iRedDotNum;
    }

    public void setSActToast(final String sActToast) {
        this.sActToast = sActToast;
    }

    public void setSMessage(final String sMessage) {
        this.sMessage = sMessage;
    }

    public void setVNormalBox(final ArrayList<LiveBoxInfo> vNormalBox) {
        this.vNormalBox = vNormalBox;
    }

    /**
     * Tags must stay as in readFrom. Null strings and a null list are omitted, but both int
     * counters are always written, so a zero counter still appears on the wire.
     */
    public void writeTo(final JceOutputStream stream) {
        if (this.sMessage != null) {
            stream.write(this.sMessage, 0);
        }
        if (this.vNormalBox != null) {
            stream.write(this.vNormalBox, 1);
        }
        stream.write(this.iRedDotNum, 2);
        stream.write(this.iHasNewAct, 3);
        if (this.sActId != null) {
            stream.write(this.sActId, 4);
        }
        if (this.sActToast != null) {
            stream.write(this.sActToast, 5);
        }
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveBoxInteractionInfoRsp";
    }

    /**
     * Encodes with writeTo into a fresh stream and stores the result as one byte array, which
     * CREATOR later reads back; flags is not used.
     */
    public void writeToParcel(final Parcel parcel, final int flags) {
        final JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
