/*
 * Represents a request made of a user id and a room id string, which writeTo encodes as JCE tag 0
 * (struct) and tag 1 (string) and readFrom decodes from the same tags. Constructors and readFrom
 * set fields through the setters, which are plain assignments. Parceling stores the JCE bytes as
 * one byte array, and CREATOR decodes them back. The static cache_tId is made on the first
 * readFrom and shared by every instance as the type example for tag 0.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class StopCloudGameReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;
    public String sRoomId = "";

    /**
     * A default instance ends with a null tId and an empty sRoomId, the initializer values passed
     * back through the setters.
     */
    public StopCloudGameReq() {
        setTId(tId);
        setSRoomId(sRoomId);
    }

    public StopCloudGameReq(UserId tId, String sRoomId) {
        setTId(tId);
        setSRoomId(sRoomId);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.StopCloudGameReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StopCloudGameReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(tId, "tId");
        _ds.display(sRoomId, "sRoomId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null != o && StopCloudGameReq.class == o.getClass()) {
            StopCloudGameReq t = (StopCloudGameReq) o;
            return JceUtil.equals(this.tId, t.tId)
                    && JceUtil.equals(this.sRoomId, t.sRoomId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.sRoomId)});
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSRoomId() {
        return sRoomId;
    }

    public void setSRoomId(String sRoomId) {
        this.sRoomId = sRoomId;
    }

    public static final Creator<StopCloudGameReq> CREATOR = new Creator<StopCloudGameReq>() {
        @Override
        public StopCloudGameReq createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(buf);
            StopCloudGameReq result = new StopCloudGameReq();
            result.readFrom(bis);
            return result;
        }

        @Override
        public StopCloudGameReq[] newArray(int size) {
            return new StopCloudGameReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        dest.writeByteArray(bos.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId(_is.read(cache_tId, 0, false));
        this.setSRoomId(_is.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.sRoomId) {
            _os.write(this.sRoomId, 1);
        }
    }

    public static UserId cache_tId;

}
