/*
 * Carries a request for the live status of a list of user ids, together with a UserId value, in
 * the JCE tagged encoding. writeTo puts tId under tag 0 and vUids under tag 1, and readFrom reads
 * the same tags back, so the two must keep the same numbering. The Parcelable methods reuse that
 * encoding: writeToParcel stores the JCE bytes as one byte array and CREATOR decodes them with
 * readFrom. The static cache fields are shared by every instance and serve only as type templates
 * for decoding.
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

/**
 * 获取用户直播状态请求
 */
public class UserLiveStatusReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;

    //uid 列表
    @Nullable
    public ArrayList<Long> vUids = null;

    public UserLiveStatusReq() {
    }

    public UserLiveStatusReq(UserId tId, ArrayList<Long> vUids) {
        this.tId = tId;
        this.vUids = vUids;
    }

    /**
     * Writes the whole struct as a single byte array, so a reader must take it with
     * createByteArray, as CREATOR does, rather than reading fields one by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<UserLiveStatusReq> CREATOR = new Creator<UserLiveStatusReq>() {
        @Override
        public UserLiveStatusReq createFromParcel(Parcel source) {
            UserLiveStatusReq s = new UserLiveStatusReq();
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            s.readFrom(jis);
            return s;
        }

        @Override
        public UserLiveStatusReq[] newArray(int size) {
            return new UserLiveStatusReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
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
        return "HUYA.UserLiveStatusReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserLiveStatusReq";
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.vUids, "vUids");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so a subclass instance never equals a UserLiveStatusReq even
        // when its fields match.
        if (o == null || UserLiveStatusReq.class != o.getClass()) return false;
        UserLiveStatusReq other = (UserLiveStatusReq) o;
        return JceUtil.equals(this.tId, other.tId)
                && JceUtil.equals(this.vUids, other.vUids);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.vUids)});
    }

    public static UserId cache_tId;
    public static ArrayList<Long> cache_vUids;

    @Override
    public void readFrom(JceInputStream _is) {
        // The templates are built lazily on the first decode and then kept for all later reads in
        // any instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // The single 0L element gives the list reader the element type of vUids.
        if (cache_vUids == null) {
            cache_vUids = new ArrayList<>();
            cache_vUids.add(0L);
        }
        this.vUids = _is.read(cache_vUids, 1, false);

    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped, so a tag appears only when its field is set; for example a
        // request with tId null and vUids = [1, 2] writes just tag 1.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.vUids) {
            _os.write(this.vUids, 1);
        }
    }
}
