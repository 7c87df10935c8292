/*
 * Models a request made of a user id, a long, two ints and a String map, encoded to and from the
 * JCE tagged binary format under tags 0 to 4. readFrom and writeTo must use the same tag numbers
 * for the same fields. display, equals and hashCode all cover those same five fields. For Android,
 * writeToParcel stores the writeTo output as one byte array, and CREATOR rebuilds an object by
 * passing that array to readFrom. The static cache fields are created lazily on the first read and
 * shared by every instance.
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MGGUUserStatuChangeReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Template handed to the reader when decoding tag 0. It is built by the first readFrom and
     * reused by every later read.
     */
    public static UserId cache_tId;
    /**
     * Template map for decoding tag 4. Like cache_tId, it is built once and shared by all
     * instances.
     */
    public static Map<String, String> cache_mapContext;
    @Nullable
    public UserId tId = null;
    public long lPid = 0;
    public int iPos = 0;
    public int iOptType = 0;
    @Nullable
    public Map<String, String> mapContext = null;

    public MGGUUserStatuChangeReq() {
    }

    @Override
    @Nullable
    public Object clone() {
        Object o = null;
        try {
            // If the clone is refused, the exception is swallowed and the method returns null.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.lPid, "lPid");
        jd.display(this.iPos, "iPos");
        jd.display(this.iOptType, "iOptType");
        jd.display(this.mapContext, "mapContext");
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // Only the exact same class matches, so a subclass instance is never equal even when its
        // fields match.
        if (null != o && MGGUUserStatuChangeReq.class == o.getClass()) {
            MGGUUserStatuChangeReq t = (MGGUUserStatuChangeReq) o;
            return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lPid, t.lPid)
                    && JceUtil.equals(this.iPos, t.iPos) && JceUtil.equals(this.iOptType, t.iOptType)
                    && JceUtil.equals(this.mapContext, t.mapContext);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal requests get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iPos),
                JceUtil.hashCode(this.iOptType), JceUtil.hashCode(this.mapContext)});
    }

    @Override
    public void readFrom(JceInputStream ji) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // The false flag marks tag 0 as optional. Each primitive read below passes the field's
        // current value as its default.
        this.tId = ji.read(cache_tId, 0, false);
        this.lPid = ji.read(this.lPid, 1, false);
        this.iPos = ji.read(this.iPos, 2, false);
        this.iOptType = ji.read(this.iOptType, 3, false);
        if (null == cache_mapContext) {
            cache_mapContext = new HashMap<>();
            // One placeholder String-to-String entry gives the reader the map's key and value
            // types.
            cache_mapContext.put("", "");
        }
        this.mapContext = ji.read(cache_mapContext, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // A null tId or mapContext is left out of the output, while the three numeric fields are
        // always written.
        if (null != this.tId) {
            jos.write(this.tId, 0);
        }
        jos.write(this.lPid, 1);
        jos.write(this.iPos, 2);
        jos.write(this.iOptType, 3);
        if (null != this.mapContext) {
            jos.write(this.mapContext, 4);
        }
    }

    public MGGUUserStatuChangeReq(UserId tId, long lPid, int iPos, int iOptType, Map<String, String> mapContext) {
        this.tId = tId;
        this.lPid = lPid;
        this.iPos = iPos;
        this.iOptType = iOptType;
        this.mapContext = mapContext;
    }

    public static final Creator<MGGUUserStatuChangeReq> CREATOR = new Creator<MGGUUserStatuChangeReq>() {
        @Override
        public MGGUUserStatuChangeReq createFromParcel(Parcel source) {
            // Reverses writeToParcel: the parcel holds one JCE byte array, which readFrom decodes
            // into a fresh instance.
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            MGGUUserStatuChangeReq _msg = new MGGUUserStatuChangeReq();
            _msg.readFrom(jceInputStream);
            return _msg;
        }

        @Override
        public MGGUUserStatuChangeReq[] newArray(int size) {
            return new MGGUUserStatuChangeReq[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares no special parcel contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        dest.writeByteArray(bytes);
    }

    public String fullClassName() {
        // The package-qualified name; className below drops the com.duowan prefix.
        return "com.duowan.HUYA.MGGUUserStatuChangeReq";
    }

    public String className() {
        return "HUYA.MGGUUserStatuChangeReq";
    }
}
