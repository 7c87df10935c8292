/*
 * Carries a request to start a process job: a business code, app and user ids, a heartbeat flag, a
 * String-to-String parameter map, a replacement flag, a session-transfer flag and a MediaUserId.
 * Each field is bound to a fixed JCE tag from 0 to 7. readFrom and writeTo are the only codec, and
 * writeToParcel and CREATOR wrap its bytes, so parcels and the network share one layout. Decoding
 * the map and the nested struct depends on two static prototypes, cache_params and cache_tId.
 * readFrom creates each one on first use, and every later decode in the process reuses it.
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

public class StartProcessJobV2Req extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String buziCode = "";

    public int appId = 0;

    /**
     * uid is a long, and the read at tag 2 passes this long field as its default, so the long
     * overload of read is the one chosen.
     */
    public long uid = 0L;

    // 是否需要自动上报心跳
    public int needHeartbeat = 1;

    /**
     * params is null until set, and writeTo leaves tag 4 out of the stream entirely while it stays
     * null.
     */
    @Nullable
    public Map<String, String> params = null;

    /*
    * 是否需要自动将同Buzi的任务取出结束
    * */
    public int needReplaceSameBuziTask = 0;

    /**
     * Unlike the nullable fields, this int is written as tag 6 on every writeTo call, even at its
     * default of 0.
     */
    public int transferToSession = 0;

    @Nullable
    public MediaUserId tId = null;

    public StartProcessJobV2Req() {
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.buziCode, "buziCode");
        displayer.display(this.appId, "appId");
        displayer.display(this.uid, "uid");
        displayer.display(this.needHeartbeat, "needHeartbeat");
        displayer.display(this.params, "params");
        displayer.display(this.needReplaceSameBuziTask, "needReplaceSameBuziTask");
        displayer.display(this.transferToSession, "transferToSession");
        displayer.display(this.tId, "tId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class check keeps subclasses from ever comparing equal; after it, all eight
        // fields must match.
        if (o == null || o.getClass() != StartProcessJobV2Req.class) {
            return false;
        }
        StartProcessJobV2Req startProcessJobV2Req = (StartProcessJobV2Req) o;
        if (JceUtil.equals(this.buziCode, startProcessJobV2Req.buziCode) && JceUtil.equals(this.appId, startProcessJobV2Req.appId) && JceUtil.equals(this.uid, startProcessJobV2Req.uid) && JceUtil.equals(this.needHeartbeat, startProcessJobV2Req.needHeartbeat) && JceUtil.equals(this.params, startProcessJobV2Req.params) && JceUtil.equals(this.needReplaceSameBuziTask, startProcessJobV2Req.needReplaceSameBuziTask) && JceUtil.equals(this.transferToSession, startProcessJobV2Req.transferToSession) && JceUtil.equals(this.tId, startProcessJobV2Req.tId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // JceUtil.hashCode reduces the long uid, the map and the struct each to one int, and
        // Arrays.hashCode combines the eight values in tag order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.buziCode), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.needHeartbeat), JceUtil.hashCode(this.params), JceUtil.hashCode(this.needReplaceSameBuziTask), JceUtil.hashCode(this.transferToSession), JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.buziCode = jceInputStream.readString(0, false);
        this.appId = jceInputStream.read(this.appId, 1, false);
        this.uid = jceInputStream.read(this.uid, 2, false);
        this.needHeartbeat = jceInputStream.read(this.needHeartbeat, 3, false);
        // The prototype map holds one empty-String pair so the map reader has a sample key and
        // value type; it is built once and then shared by all instances.
        if (cache_params == null) {
            cache_params = new HashMap<>();
            cache_params.put("", "");
        }
        // The decoded value comes back as a raw Map and is cast unchecked, so its entry types
        // follow the prototype rather than the declared generics.
        this.params = (Map) jceInputStream.read(cache_params, 4, false);
        this.needReplaceSameBuziTask = jceInputStream.read(this.needReplaceSameBuziTask, 5, false);
        this.transferToSession = jceInputStream.read(this.transferToSession, 6, false);

        // Same lazy pattern for the MediaUserId prototype, which tells the reader which struct to
        // decode at tag 7.
        if (cache_tId == null) {
            cache_tId = new com.duowan.HUYA.MediaUserId();
        }
        this.tId = jceInputStream.read(cache_tId, 7, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String buziCode = this.buziCode;
        if (buziCode != null) {
            jceOutputStream.write(buziCode, 0);
        }
        jceOutputStream.write(this.appId, 1);
        jceOutputStream.write(this.uid, 2);
        jceOutputStream.write(this.needHeartbeat, 3);
        // Reading the field into a local once means the null check and the write use the same
        // reference.
        Map<String, String> map = this.params;
        if (map != null) {
            jceOutputStream.write(map, 4);
        }
        jceOutputStream.write(this.needReplaceSameBuziTask, 5);
        jceOutputStream.write(this.transferToSession, 6);

        MediaUserId tmpId = this.tId;
        if (tmpId != null) {
            jceOutputStream.write(tmpId, 7);
        }
    }

    /**
     * params and tIdmp are stored by reference, so later changes to the caller's map or id object
     * show up in this request.
     */
    public StartProcessJobV2Req(String buziCode, int appId, long uid, int needHeartbeat, Map<String, String> params, int needReplaceSameBuziTask, int transferToSession, MediaUserId tIdmp) {
        this.buziCode = buziCode;
        this.appId = appId;
        this.uid = uid;
        this.needHeartbeat = needHeartbeat;
        this.params = params;
        this.needReplaceSameBuziTask = needReplaceSameBuziTask;
        this.transferToSession = transferToSession;
        this.tId = tIdmp;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Same wrapping as in the other structs here: JCE bytes first, then one byte array in the
        // parcel, unwrapped by CREATOR.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<StartProcessJobV2Req> CREATOR = new Parcelable.Creator<StartProcessJobV2Req>() {
        public StartProcessJobV2Req createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            StartProcessJobV2Req startProcessJobV2Req = new StartProcessJobV2Req();
            startProcessJobV2Req.readFrom(jceInputStream);
            return startProcessJobV2Req;
        }

        public StartProcessJobV2Req[] newArray(int size) {
            return new StartProcessJobV2Req[size];
        }
    };
    /**
     * Static, so one map is shared by every instance and every thread; within this class it is
     * assigned only inside readFrom.
     */
    public static Map<String, String> cache_params;
    public static MediaUserId cache_tId;

    public String className() {
        return "HUYA.StartProcessJobV2Req";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartProcessJobV2Req";
    }
}
