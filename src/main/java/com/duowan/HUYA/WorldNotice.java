/*
 * Carries one world message: a WorldPacket, a list of related instance ids, and a Long-to-Long map
 * relating instance ids between client and server. All three fields are references that start
 * null; they are stored through setters and read and written under tags 0, 1 and 2, with writeTo
 * leaving out any that is null. Static templates for the three fields are built on the first
 * readFrom and shared by every instance. The Parcelable methods carry the same JCE bytes.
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
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 世界协议
 * </p>
 */
public class WorldNotice extends JceStruct implements Cloneable, Parcelable {
    //消息内容
    public WorldPacket packet = null;

    //关联的实例ID
    public ArrayList<Long> relatedInstanceId = null;

    //客户端与服务器instanceid对应关系
    public Map<Long, Long> instanceId2ClientId = null;

    /**
     * Re-stores each initializer through its setter, so all three fields are still null
     * afterwards.
     */
    public WorldNotice() {
        this.setPacket(this.packet);
        this.setRelatedInstanceId(this.relatedInstanceId);
        this.setInstanceId2ClientId(this.instanceId2ClientId);
    }

    /**
     * Stores the arguments as given; the list and map are not copied.
     */
    public WorldNotice(WorldPacket packet, ArrayList<Long> relatedInstanceId, Map<Long, Long> instanceId2ClientId) {
        this.setPacket(packet);
        this.setRelatedInstanceId(relatedInstanceId);
        this.setInstanceId2ClientId(instanceId2ClientId);
    }

    /**
     * Returns whatever super.clone() gives, or null if that call throws
     * CloneNotSupportedException; the list and map are not duplicated here.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.packet, "packet");
        _ds.display(this.relatedInstanceId, "relatedInstanceId");
        _ds.display(this.instanceId2ClientId, "instanceId2ClientId");
    }

    /**
     * Equal only for the exact same class with packet, list and map all matching through
     * JceUtil.equals.
     */
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o == null || WorldNotice.class != _o.getClass()) {
            return false;
        } else {
            WorldNotice _t = (WorldNotice) _o;
            return JceUtil.equals(this.packet, _t.packet) && JceUtil.equals(this.relatedInstanceId, _t.relatedInstanceId) && JceUtil.equals(this.instanceId2ClientId, _t.instanceId2ClientId);
        }
    }

    /**
     * Hashes the three fields equals compares, so equal notices hash alike.
     */
    public int hashCode() {
        int[] _h = new int[]{JceUtil.hashCode(this.packet), JceUtil.hashCode(this.relatedInstanceId), JceUtil.hashCode(this.instanceId2ClientId)};
        return Arrays.hashCode(_h);
    }

    /**
     * Reader templates, created on the first readFrom of any instance and reused by later reads.
     */
    public static WorldPacket cache_packet;
    public static ArrayList<Long> cache_relatedInstanceId;
    public static Map<Long, Long> cache_instanceId2ClientId;

    /**
     * Reads tags 0, 1 and 2 in order, each optional, storing every result through its setter.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_packet == null) {
            cache_packet = new WorldPacket();
        }

        this.setPacket(_is.read(cache_packet, 0, false));
        if (cache_relatedInstanceId == null) {
            cache_relatedInstanceId = new ArrayList();
            // A single Long element marks tag 1 as a list of longs for the reader.
            long _tmp = 0L;
            cache_relatedInstanceId.add(_tmp);
        }

        this.setRelatedInstanceId((ArrayList) _is.read(cache_relatedInstanceId, 1, false));
        if (cache_instanceId2ClientId == null) {
            // One 0L-to-0L entry gives the reader both the key and the value type for tag 2.
            cache_instanceId2ClientId = new HashMap();
            long _tmp = 0L;
            long _tmp1 = 0L;
            cache_instanceId2ClientId.put(_tmp, _tmp1);
        }

        // The raw Map cast is needed because the reader returns the template's type without its
        // generic parameters.
        this.setInstanceId2ClientId((Map) _is.read(cache_instanceId2ClientId, 2, false));
    }

    /**
     * A notice with only packet set writes tag 0 alone; one with no fields set writes nothing.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.packet != null) {
            _os.write(this.packet, 0);
        }

        if (this.relatedInstanceId != null) {
            _os.write(this.relatedInstanceId, 1);
        }

        if (this.instanceId2ClientId != null) {
            _os.write(this.instanceId2ClientId, 2);
        }

    }

    public WorldPacket getPacket() {
        return this.packet;
    }

    public void setPacket(WorldPacket packet) {
        this.packet = packet;
    }

    public ArrayList<Long> getRelatedInstanceId() {
        return this.relatedInstanceId;
    }

    public void setRelatedInstanceId(ArrayList<Long> relatedInstanceId) {
        this.relatedInstanceId = relatedInstanceId;
    }

    public Map<Long, Long> getInstanceId2ClientId() {
        return this.instanceId2ClientId;
    }

    public void setInstanceId2ClientId(Map<Long, Long> instanceId2ClientId) {
        this.instanceId2ClientId = instanceId2ClientId;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Rebuilds a notice from the byte array written by writeToParcel, wrapping it with warp and
     * running readFrom on a fresh instance.
     */
    public static final Creator<WorldNotice> CREATOR = new Creator<WorldNotice>() {
        @Override
        public WorldNotice createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            WorldNotice _tmp = new WorldNotice();
            _tmp.readFrom(jis);
            return _tmp;
        }

        @Override
        public WorldNotice[] newArray(int size) {
            return new WorldNotice[size];
        }
    };

    public String className() {
        return "HUYA.WorldNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WorldNotice";
    }
}
