/*
 * Request holding a list of strings, a long anthorId, a string streamName and an int appid,
 * serialized as JCE tags 0 to 3 in that order. The constructors and readFrom assign every field
 * through the setters, while writeTo, display, equals and hashCode read the fields directly.
 * Parcel transport wraps the same JCE encoding: writeToParcel stores the encoded bytes as one byte
 * array, and the creator decodes them with readFrom. The tag numbers in writeTo and readFrom must
 * therefore stay in step.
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

public class GetOrderBroadcastInfoReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Reads back the byte array written by writeToParcel and decodes it into a new request through
     * readFrom.
     */
    private static class _creator implements Parcelable.Creator<GetOrderBroadcastInfoReq> {
        public GetOrderBroadcastInfoReq createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            GetOrderBroadcastInfoReq result = new GetOrderBroadcastInfoReq();
            result.readFrom(jceInputStream);
            return result;
        }

        public GetOrderBroadcastInfoReq[] newArray(int size) {
            return new GetOrderBroadcastInfoReq[size];
        }
    }

    /**
     * Template list shared by every instance and built once, on the first readFrom call. It holds
     * a single empty string so the stream has a sample of the element type to decode tag 0 into.
     */
    public static ArrayList<String> cache_busses;
    public static final Parcelable.Creator<GetOrderBroadcastInfoReq> CREATOR = new _creator();
    public long anthorId;
    public int appid;
    public ArrayList<String> busses;
    public String streamName;

    /**
     * The defaults are busses null, anthorId 0, streamName empty and appid 0, and they are passed
     * through the setters so any logic added there also sees them.
     */
    public GetOrderBroadcastInfoReq() {
        this.busses = null;
        this.anthorId = 0;
        this.streamName = "";
        this.appid = 0;
        setBusses(this.busses);
        setAnthorId(this.anthorId);
        setStreamName(this.streamName);
        setAppid(this.appid);
    }

    /**
     * Fields are first reset to the same defaults as the no-argument constructor and then replaced
     * with the arguments via the setters.
     */
    public GetOrderBroadcastInfoReq(ArrayList<String> busses, long anthorId, String streamName, int appid) {
        this.busses = null;
        this.anthorId = 0;
        this.streamName = "";
        this.appid = 0;
        setBusses(busses);
        setAnthorId(anthorId);
        setStreamName(streamName);
        setAppid(appid);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null busses or null streamName is omitted, so tags 0 and 2 appear only when set, while
        // anthorId and appid are always written.
        if (this.busses != null) {
            jceOutputStream.write(this.busses, 0);
        }
        jceOutputStream.write(this.anthorId, 1);
        if (this.streamName != null) {
            jceOutputStream.write(this.streamName, 2);
        }
        jceOutputStream.write(this.appid, 3);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.busses, "busses");
        jceDisplayer.display(this.anthorId, "anthorId");
        jceDisplayer.display(this.streamName, "streamName");
        jceDisplayer.display(this.appid, "appid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison, so instances of a subclass are never equal to this type.
        if (obj == null || GetOrderBroadcastInfoReq.class != obj.getClass()) {
            return false;
        }
        GetOrderBroadcastInfoReq getOrderBroadcastInfoReq = (GetOrderBroadcastInfoReq) obj;
        // Compares all four fields in tag order; hashCode folds the same four fields, which keeps
        // the two methods consistent.
        return JceUtil.equals(this.busses, getOrderBroadcastInfoReq.busses) && JceUtil.equals(this.anthorId, getOrderBroadcastInfoReq.anthorId) && JceUtil.equals(this.streamName, getOrderBroadcastInfoReq.streamName) && JceUtil.equals(this.appid, getOrderBroadcastInfoReq.appid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.busses), JceUtil.hashCode(this.anthorId), JceUtil.hashCode(this.streamName), JceUtil.hashCode(this.appid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_busses == null) {
            cache_busses = new ArrayList<>();
            cache_busses.add("");
        }
        // Each tag is read as optional, and the numeric reads pass the current field value as the
        // fallback for a missing tag.
        setBusses((ArrayList) jceInputStream.read(cache_busses, 0, false));
        setAnthorId(jceInputStream.read(this.anthorId, 1, false));
        setStreamName(jceInputStream.readString(2, false));
        setAppid(jceInputStream.read(this.appid, 3, false));
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // A CloneNotSupportedException from the superclass clone is swallowed, and null is
            // returned in that case.
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetOrderBroadcastInfoReq";
    }

    public String className() {
        return "HUYA.GetOrderBroadcastInfoReq";
    }

    public int describeContents() {
        return 0;
    }

    public int getAppid() {
        return this.appid;
    }

    public long getAnthorId() {
        return this.anthorId;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public void setBusses(ArrayList<String> busses) {
        this.busses = busses;
    }

    public ArrayList<String> getBusses() {
        return this.busses;
    }

    public void setAnthorId(long anthorId) {
        this.anthorId = anthorId;
    }

    public String getStreamName() {
        return this.streamName;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    /**
     * Encodes with writeTo into a fresh stream and writes the bytes as one array, which
     * createFromParcel reads back with createByteArray; flags are unused.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
