/*
 * Holds a prize-claim request (user, actId, taskId, ip, a clientEnv string map and a source
 * string) and converts it to and from JCE tagged binary using tags 0 to 5. readFrom and writeTo
 * must keep the same tag for each field, because the tag is the only link between a field and its
 * bytes. The Android Parcel path reuses that binary: writeToParcel stores it as one byte array,
 * and CREATOR reads it back through readFrom. readFrom depends on the static cache fields as type
 * templates and creates them on first use.
 */
package com.duowan.ActTask;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ReceivePrizeReq extends JceStruct implements Cloneable, Parcelable {


    @Nullable
    public UserId userId = null;


    public int actId = 0;

    public int taskId = 0;

    @Nullable
    public String ip = "";

    @Nullable
    public Map<String, String> clientEnv = null;

    @Nullable
    public String source = "";



    public ReceivePrizeReq() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;

    }
    /**
     * JceDisplayer prints the fields in tag order, each labelled with the name passed beside it.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.actId, "actId");
        _ds.display(this.taskId, "taskId");
        _ds.display(this.ip, "ip");
        _ds.display(this.clientEnv, "clientEnv");
        _ds.display(this.source, "source");
    }

    /**
     * Failed clones are swallowed and come back as a null return.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if(null == o) return false;

        // Requires the exact same class, so a subclass instance never equals a ReceivePrizeReq
        // even with identical fields.
        if(ReceivePrizeReq.class != o.getClass()) return false;

        ReceivePrizeReq t = (ReceivePrizeReq) o;

        return (	JceUtil.equals(this.userId, t.userId) &&
                JceUtil.equals(this.actId, t.actId) &&
                JceUtil.equals(this.taskId, t.taskId) &&
                JceUtil.equals(this.ip, t.ip) &&
                JceUtil.equals(this.clientEnv, t.clientEnv) &&
                JceUtil.equals(this.source, t.source) &&
                true);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal objects give equal hashes;
        // Arrays.hashCode starts at 1 and for each element multiplies by 31 before adding that
        // element's hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId),
                JceUtil.hashCode(this.actId),
                JceUtil.hashCode(this.taskId),
                JceUtil.hashCode(this.ip),
                JceUtil.hashCode(this.clientEnv),
                JceUtil.hashCode(this.source),
        });

    }


    /**
     * Shared by all instances; readFrom creates it on first use and passes it to the reader as the
     * template for the tag 0 struct.
     */
    @Nullable
    static public UserId cache_userId = null;
    /**
     * Template for the tag 4 map; readFrom seeds it with one String-to-String entry so the reader
     * has sample key and value types.
     */
    @Nullable
    static public Map<String, String> cache_clientEnv = null;

    @Override
    public void readFrom(JceInputStream _is) {
        if(null == cache_userId) {
            cache_userId = new UserId();
        }
        this.userId = _is.read(cache_userId, 0, false);
        // The current value is passed as the default, so when tag 1 is absent a fresh object keeps
        // 0; the same holds for taskId at tag 2.
        this.actId = _is.read(this.actId, 1, false);
        this.taskId = _is.read(this.taskId, 2, false);
        // No default is passed for strings, so an absent tag gives whatever readString returns for
        // a missing optional field, not the "" initializer.
        this.ip = _is.readString(3, false);
        if(null == cache_clientEnv) {
            cache_clientEnv = new HashMap<>();
            String key = "";
            String value = "";
            cache_clientEnv.put(key, value);
        }
        this.clientEnv = _is.read(cache_clientEnv, 4, false);
        this.source = _is.readString(5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null reference fields are skipped, which leaves their tags absent; actId and taskId are
        // always written, so tags 1 and 2 are present even when 0.
        if (null != this.userId) {
            _os.write(this.userId, 0);
        }
        _os.write(this.actId, 1);
        _os.write(this.taskId, 2);
        if (null != this.ip) {
            _os.write(this.ip, 3);
        }
        if (null != this.clientEnv) {
            _os.write(this.clientEnv, 4);
        }
        if (null != this.source) {
            _os.write(this.source, 5);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the bytes as one byte array; flags are not used.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());

    }

    /**
     * Stores the given references directly, so a map passed in stays shared with the caller.
     */
    public ReceivePrizeReq(UserId userId, int actId, int taskId, String ip, Map<String, String> clientEnv, String source) {
        this.userId = userId;
        this.actId = actId;
        this.taskId = taskId;
        this.ip = ip;
        this.clientEnv = clientEnv;
        this.source = source;
    }

    public String className() {
        return "ActTask.ReceivePrizeReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.ActTask.ReceivePrizeReq";
    }

    /**
     * Reverses writeToParcel: reads the byte array, wraps it in a JceInputStream and fills a fresh
     * default object through readFrom.
     */
    public static final Parcelable.Creator<ReceivePrizeReq> CREATOR = new Parcelable.Creator<ReceivePrizeReq>() {
        @Override
        public ReceivePrizeReq createFromParcel(Parcel parcel) {
            byte[] byteArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArr);
            ReceivePrizeReq jceStruct = new ReceivePrizeReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }
        @Override
        public ReceivePrizeReq[] newArray(int size) {
            return new ReceivePrizeReq[size];
        }
    };
}
