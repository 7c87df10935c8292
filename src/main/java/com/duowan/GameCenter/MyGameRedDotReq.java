/*
 * Pairs a user id with a list of MyGameDownloadGameId entries, the same layout as
 * MyGameDownloadListReq, as a JCE struct that can also be parceled. writeTo omits null fields,
 * readFrom reads tags 0 and 1 as optional, and the Parcel methods carry that encoding as one byte
 * array. readFrom passes the static cache_tId and cache_gameIds to the stream as templates. These
 * are created on first use and then shared by all instances.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class MyGameRedDotReq extends JceStruct implements Cloneable, Parcelable {
    //用户ID
    @Nullable
    public UserId tId;
    //游戏id列表
    @Nullable
    public ArrayList<MyGameDownloadGameId> gameIds;

    public String className() {
        return "GameCenter.MyGameRedDotReq";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.MyGameRedDotReq";
    }

    public MyGameRedDotReq() {
        this.tId = null;
        this.gameIds = null;
    }

    public MyGameRedDotReq(UserId tId, ArrayList<MyGameDownloadGameId> gameIds) {
        this.tId = tId;
        this.gameIds = gameIds;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null != obj) {
            Class<?> myClass = obj.getClass();
            // Only this exact class can match, so a MyGameDownloadListReq with the same contents
            // never equals a MyGameRedDotReq.
            if (MyGameRedDotReq.class == myClass) {
                MyGameRedDotReq other = (MyGameRedDotReq) obj;
                return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.gameIds, other.gameIds);
            }
        }
        return false;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null fields write no tag, and readFrom treats both tags as optional.
        if (null != this.tId) {
            jceOutputStream.write(this.tId, 0);
        }
        if (null != this.gameIds) {
            jceOutputStream.write(this.gameIds, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Allocated only once, on the first readFrom, and reused after that.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (null == cache_gameIds) {
            // A single sample MyGameDownloadGameId keeps the element type available to the reader
            // despite generic erasure.
            cache_gameIds = new ArrayList<MyGameDownloadGameId>();
            MyGameDownloadGameId tempElement = new MyGameDownloadGameId();
            cache_gameIds.add(tempElement);
        }
        this.gameIds = jceInputStream.read(cache_gameIds, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _sbor = new JceDisplayer(sb, level);
        _sbor.display(this.tId, "tId");
        _sbor.display(this.gameIds, "gameIds");
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode makes 961+31*h0+h1 from the hashes of tId and gameIds.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.gameIds)});
    }

    public static UserId cache_tId;
    public static ArrayList<MyGameDownloadGameId> cache_gameIds;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _sos = new JceOutputStream();
        this.writeTo(_sos);
        // Writes one byte array, which createFromParcel must read back with createByteArray at the
        // same position.
        parcel.writeByteArray(_sos.toByteArray());
    }

    public static final Creator<MyGameRedDotReq> CREATOR = new Creator<MyGameRedDotReq>() {

        // A fresh request is filled by readFrom from the wrapped bytes, mirroring writeToParcel.
        public MyGameRedDotReq createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream jic = new JceInputStream();
            jic.warp(_data);
            MyGameRedDotReq _object = new MyGameRedDotReq();
            _object.readFrom(jic);
            return _object;
        }

        // Returns an array of nulls of the requested size, as Parcelable requires.
        public MyGameRedDotReq[] newArray(int size) {
            return new MyGameRedDotReq[size];
        }
    };

}
