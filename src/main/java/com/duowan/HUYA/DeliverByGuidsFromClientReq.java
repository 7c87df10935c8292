/*
 * Holds a client request to deliver a message to a list of guid strings, together with a sender
 * UserId, an integer uri, raw message bytes, a MsgDeliverExtAttr filter and a business id. The
 * fields map to JCE tags 0 to 5, and writeTo and readFrom must use the same tag for each field.
 * Null fields are left out when writing. Parcels reuse the JCE bytes: writeToParcel stores them as
 * one byte array, and CREATOR decodes them with readFrom into a new instance. The static cache_
 * fields are type templates shared by all instances.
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

public class DeliverByGuidsFromClientReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId;
    @Nullable
    public ArrayList<String> vGuids;
    public int iUri;
    @Nullable
    public byte[] vMsg;
    @Nullable
    public MsgDeliverExtAttr tFilter;
    @Nullable
    public String sBizId;

    public static UserId cache_tId;
    /**
     * Once built it holds one empty string, which tells the stream that tag 1 is a list of
     * strings. Only its element type matters to the decode.
     */
    public static ArrayList<String> cache_vGuids;
    public static byte[] cache_vMsg;
    public static MsgDeliverExtAttr cache_tFilter;

    /**
     * vGuids starts null, unlike the string fields, so a new request writes no tag 1 until a list
     * is set. An empty list is not null and is still written.
     */
    public DeliverByGuidsFromClientReq() {
        this.tId = null;
        this.vGuids = null;
        this.iUri = 0;
        this.vMsg = null;
        this.tFilter = null;
        this.sBizId = "";
    }

    public String className() {
        return "HUYA.DeliverByGuidsFromClientReq";
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.vGuids, "vGuids");
        displayer.display(this.iUri, "iUri");
        displayer.display(this.vMsg, "vMsg");
        displayer.display(this.tFilter, "tFilter");
        displayer.display(this.sBizId, "sBizId");
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(o == null) {
            return false;
        }

        if(DeliverByGuidsFromClientReq.class != o.getClass()) {
            return false;
        }
        else {
            DeliverByGuidsFromClientReq other = (DeliverByGuidsFromClientReq)o;
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.vGuids, other.vGuids) && JceUtil.equals(this.iUri, other.iUri) && JceUtil.equals(this.vMsg, other.vMsg) && JceUtil.equals(this.tFilter, other.tFilter) && JceUtil.equals(this.sBizId, other.sBizId) ? true : false;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vGuids), JceUtil.hashCode(this.iUri), JceUtil.hashCode(this.vMsg), JceUtil.hashCode(this.tFilter), JceUtil.hashCode(this.sBizId)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if(DeliverByGuidsFromClientReq.cache_tId == null) {
            DeliverByGuidsFromClientReq.cache_tId = new UserId();
        }

        this.tId = stream.read(DeliverByGuidsFromClientReq.cache_tId, 0, false);
        // Built lazily on the first decode and kept for every later one. The single empty element
        // is what marks the element type as String.
        if(DeliverByGuidsFromClientReq.cache_vGuids == null) {
            DeliverByGuidsFromClientReq.cache_vGuids = new ArrayList<String>();
            DeliverByGuidsFromClientReq.cache_vGuids.add("");
        }

        this.vGuids = stream.read(DeliverByGuidsFromClientReq.cache_vGuids, 1, false);
        // Passing the current iUri, which is 0 for a new instance, gives the value kept when tag 2
        // is absent.
        this.iUri = stream.read(this.iUri, 2, false);
        if(DeliverByGuidsFromClientReq.cache_vMsg == null) {
            // A one-element byte array is enough to mark tag 3 as a byte sequence.
            DeliverByGuidsFromClientReq.cache_vMsg = new byte[1];
            DeliverByGuidsFromClientReq.cache_vMsg[0] = 0;
        }

        this.vMsg = stream.read(DeliverByGuidsFromClientReq.cache_vMsg, 3, false);
        if(DeliverByGuidsFromClientReq.cache_tFilter == null) {
            DeliverByGuidsFromClientReq.cache_tFilter = new MsgDeliverExtAttr();
        }

        this.tFilter = stream.read(DeliverByGuidsFromClientReq.cache_tFilter, 4, false);
        this.sBizId = stream.readString(5, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if(this.tId != null) {
            stream.write(this.tId, 0);
        }

        if(this.vGuids != null) {
            stream.write(this.vGuids, 1);
        }

        // iUri is always written, while every other field depends on being non-null, so readFrom
        // reads each tag as optional.
        stream.write(this.iUri, 2);
        if(this.vMsg != null) {
            stream.write(this.vMsg, 3);
        }

        if(this.tFilter != null) {
            stream.write(this.tFilter, 4);
        }

        if(this.sBizId != null) {
            stream.write(this.sBizId, 5);
        }
    }

    public static final Parcelable.Creator<DeliverByGuidsFromClientReq> CREATOR;
    static {
        CREATOR = new Parcelable.Creator<DeliverByGuidsFromClientReq>() {
            public DeliverByGuidsFromClientReq createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream stream = new JceInputStream();
                stream.warp(bytes);
                DeliverByGuidsFromClientReq req = new DeliverByGuidsFromClientReq();
                req.readFrom(stream);
                return req;
            }

            public DeliverByGuidsFromClientReq[] newArray(int size) {
                return new DeliverByGuidsFromClientReq[size];
            }
        };
    }

    /**
     * Defaults are assigned and then replaced by the arguments, so a null argument stays null and
     * its tag is skipped on write. The list and byte array are stored as the same references, so
     * later changes by the caller show up in this request.
     */
    public DeliverByGuidsFromClientReq(UserId tId, ArrayList<String> vGuids, int iUri, byte[] vMsg, MsgDeliverExtAttr tFilter, String sBizId) {
        super();
        this.tId = null;
        this.vGuids = null;
        this.iUri = 0;
        this.vMsg = null;
        this.tFilter = null;
        this.sBizId = "";
        this.tId = tId;
        this.vGuids = vGuids;
        this.iUri = iUri;
        this.vMsg = vMsg;
        this.tFilter = tFilter;
        this.sBizId = sBizId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DeliverByGuidsFromClientReq";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the full JCE form first, then stores it as one byte array that createFromParcel
        // reads back with createByteArray.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
