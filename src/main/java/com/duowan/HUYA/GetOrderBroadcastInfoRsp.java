/*
 * Response carrying an int result code ret, a long anthorId and a list of OrderBroadcastInfo
 * structs, encoded as JCE tags 0, 1 and 2. The constructors and readFrom set every field through
 * the setters. writeTo, display, equals and hashCode read the fields in the same tag order. For
 * Parcel transport the whole struct is turned into one JCE byte array by writeToParcel and rebuilt
 * by the creator through readFrom, so writeTo and readFrom must keep matching tags.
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

public class GetOrderBroadcastInfoRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes the byte array from writeToParcel into a new response via readFrom.
     */
    private static class _creator implements Parcelable.Creator<GetOrderBroadcastInfoRsp> {
        public GetOrderBroadcastInfoRsp createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            GetOrderBroadcastInfoRsp result = new GetOrderBroadcastInfoRsp();
            result.readFrom(jceInputStream);
            return result;
        }

        public GetOrderBroadcastInfoRsp[] newArray(int size) {
            return new GetOrderBroadcastInfoRsp[size];
        }
    }

    /**
     * Template shared by all instances, created on the first readFrom call with one default
     * OrderBroadcastInfo so the stream knows which struct type the list at tag 2 holds.
     */
    public static ArrayList<OrderBroadcastInfo> cache_broadcastInfos;
    public static final Parcelable.Creator<GetOrderBroadcastInfoRsp> CREATOR = new _creator();
    public long anthorId;
    public ArrayList<OrderBroadcastInfo> broadcastInfos;
    public int ret;

    /**
     * Defaults are ret 0, anthorId 0 and no list; with a null list, writeTo emits only tags 0 and
     * 1.
     */
    public GetOrderBroadcastInfoRsp() {
        this.ret = 0;
        this.anthorId = 0;
        this.broadcastInfos = null;
        setRet(this.ret);
        setAnthorId(this.anthorId);
        setBroadcastInfos(this.broadcastInfos);
    }

    public GetOrderBroadcastInfoRsp(int ret, long anthorId, ArrayList<OrderBroadcastInfo> broadcastInfos) {
        this.ret = 0;
        this.anthorId = 0;
        this.broadcastInfos = null;
        setRet(ret);
        setAnthorId(anthorId);
        setBroadcastInfos(broadcastInfos);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // ret and anthorId are always written, but the list is omitted when null, so a reader sees
        // tag 2 as absent.
        jceOutputStream.write(this.ret, 0);
        jceOutputStream.write(this.anthorId, 1);
        if (this.broadcastInfos != null) {
            jceOutputStream.write(this.broadcastInfos, 2);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.ret, "ret");
        jceDisplayer.display(this.anthorId, "anthorId");
        jceDisplayer.display(this.broadcastInfos, "broadcastInfos");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses exact class equality, so a subclass never compares equal.
        if (obj == null || GetOrderBroadcastInfoRsp.class != obj.getClass()) {
            return false;
        }
        GetOrderBroadcastInfoRsp getOrderBroadcastInfoRsp = (GetOrderBroadcastInfoRsp) obj;
        return JceUtil.equals(this.ret, getOrderBroadcastInfoRsp.ret) && JceUtil.equals(this.anthorId, getOrderBroadcastInfoRsp.anthorId) && JceUtil.equals(this.broadcastInfos, getOrderBroadcastInfoRsp.broadcastInfos);
    }

    @Override
    public int hashCode() {
        // The same three fields as equals, combined by Arrays.hashCode so that equal objects hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.ret), JceUtil.hashCode(this.anthorId), JceUtil.hashCode(this.broadcastInfos)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The numeric reads are optional and pass the current value as the fallback for a missing
        // tag, so ret and anthorId keep 0 on a fresh object when the tags are absent.
        setRet(jceInputStream.read(this.ret, 0, false));
        setAnthorId(jceInputStream.read(this.anthorId, 1, false));
        if (cache_broadcastInfos == null) {
            cache_broadcastInfos = new ArrayList<>();
            cache_broadcastInfos.add(new OrderBroadcastInfo());
        }
        // The raw ArrayList cast is needed because the stream's generic read returns the
        // template's erased type.
        setBroadcastInfos((ArrayList) jceInputStream.read(cache_broadcastInfos, 2, false));
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // If the superclass clone throws CloneNotSupportedException, the exception is dropped
            // and null is returned.
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetOrderBroadcastInfoRsp";
    }

    public String className() {
        return "HUYA.GetOrderBroadcastInfoRsp";
    }

    public ArrayList<OrderBroadcastInfo> getBroadcastInfos() {
        return this.broadcastInfos;
    }

    public void setAnthorId(long anthorId) {
        this.anthorId = anthorId;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public int getRet() {
        return this.ret;
    }

    public void setBroadcastInfos(ArrayList<OrderBroadcastInfo> broadcastInfos) {
        this.broadcastInfos = broadcastInfos;
    }

    public int describeContents() {
        return 0;
    }

    public long getAnthorId() {
        return this.anthorId;
    }

    /**
     * Encodes through writeTo and stores one byte array; the flags argument is not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
