/*
 * Holds a routing target: a server name, a function name and a string-to-string map, encoded as
 * Jce tags 0, 1 and 2. All three tags are written without null checks and read as required, so
 * readFrom expects each one to be present. The map is decoded against a shared static prototype.
 * Android parceling carries the same Jce bytes through writeToParcel and CREATOR.
 */
package com.duowan.WebUIServer;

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

public class RouterData
        extends JceStruct
        implements Cloneable, Parcelable
{
    @Nullable
    public String server = "";
    @Nullable
    public String function = "";

    public RouterData() {}

    @Nullable
    public Map<String, String> msg = null;

    public RouterData(String server, String function, Map<String, String> msg) {
        this.server = server;
        this.function = function;
        this.msg = msg;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException cnse) {}
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(server, "server");
        _os.display(function, "function");
        _os.display(msg, "msg");
    }

    public boolean equals(Object o)  {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (RouterData.class != o.getClass()) {
            return false;
        }
        // Exact-class check, then all three fields compared through JceUtil in the order hashCode
        // uses.
        RouterData t = (RouterData)o;
        return (JceUtil.equals(server, t.server)) &&
                (JceUtil.equals(function, t.function)) &&
                (JceUtil.equals(msg, t.msg));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(server),
                JceUtil.hashCode(function), JceUtil.hashCode(msg) });
    }

    /**
     * Prototype map whose one empty-string entry gives the stream sample String types for the key
     * and value at tag 2. It is volatile so that a thread seeing it non-null also sees that entry.
     */
    public static volatile Map<String, String> cache_msg;

    public void readFrom(JceInputStream _is) {
        server = _is.readString(0, true);
        function = _is.readString(1, true);

        // The map is filled in a local variable and only then assigned, so cache_msg is never
        // visible before its entry is in place.
        if (cache_msg == null) {
            Map<String, String> proto = new HashMap<>();
            proto.put("", "");
            cache_msg = proto;
        }
        // Tag 2 is required like tags 0 and 1; the decoded result replaces msg rather than being
        // merged into it.
        msg = (Map) _is.read(cache_msg, 2, true);
    }

    /**
     * Order and tag numbers match readFrom, and no field is skipped when null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(server, 0);
        _os.write(function, 1);
        _os.write(msg, 2);
    }

    public String className() {
        return "WebUIServer.RouterData";
    }

    public String fullClassName() {
        return "com.duowan.WebUIServer.RouterData";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the struct is stored as one Jce byte array produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<RouterData> CREATOR = new Creator<RouterData>() {
        // Decodes a new RouterData from the byte array that writeToParcel stored, wrapping it
        // before readFrom.
        public RouterData createFromParcel(Parcel source) {
            byte[] jb = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(jb);
            RouterData ret = new RouterData();
            ret.readFrom(jis);
            return ret;
        }

        public RouterData[] newArray(int size) {
            return new RouterData[size];
        }
    };
}
