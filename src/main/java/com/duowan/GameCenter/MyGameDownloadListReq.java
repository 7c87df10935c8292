/*
 * Pairs a user id with a list of MyGameDownloadGameId entries as a JCE struct that can also be
 * parceled. Both fields may be null: writeTo omits a null field, and readFrom reads tags 0 and 1
 * as optional. readFrom passes the static cache_tId and cache_gameIds to the stream as templates.
 * These are created on the first call and then shared by every instance and every later read. The
 * Parcel methods carry the same JCE encoding as one byte array.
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

public class MyGameDownloadListReq extends JceStruct implements Cloneable, Parcelable {
    //用户ID
    @Nullable
    public UserId tId;
    //游戏id列表
    @Nullable
    public ArrayList<MyGameDownloadGameId> gameIds;

    public String className() {
        return "GameCenter.MyGameDownloadListReq";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.MyGameDownloadListReq";
    }

    public MyGameDownloadListReq() {
        this.tId = null;
        this.gameIds = null;
    }

    public MyGameDownloadListReq(UserId tId, ArrayList<MyGameDownloadGameId> gameIds) {
        this.tId = tId;
        this.gameIds = gameIds;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null != obj) {
            Class<?> myClass = obj.getClass();
            // The class must match exactly; tId and gameIds are then compared with JceUtil.equals.
            if (MyGameDownloadListReq.class == myClass) {
                MyGameDownloadListReq other = (MyGameDownloadListReq) obj;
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
        // A null field produces no tag, so the byte output holds only the fields that are set.
        if (null != this.tId) {
            jceOutputStream.write(this.tId, 0);
        }
        if (null != this.gameIds) {
            jceOutputStream.write(this.gameIds, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Built once, on the first readFrom in the process, and reused afterwards.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The template list holds one sample element so that the element type is present at run
        // time, which the generic type alone does not give after erasure.
        if (null == cache_gameIds) {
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
        // Arrays.hashCode over the two field hashes h0 and h1 gives 961+31*h0+h1.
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
        parcel.writeByteArray(_sos.toByteArray());
    }

    public static final Creator<MyGameDownloadListReq> CREATOR = new Creator<MyGameDownloadListReq>() {

        public MyGameDownloadListReq createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the byte array becomes a JceInputStream that readFrom
            // decodes into a new, empty request.
            byte[] _data = parcel.createByteArray();
            JceInputStream jic = new JceInputStream();
            jic.warp(_data);
            MyGameDownloadListReq _object = new MyGameDownloadListReq();
            _object.readFrom(jic);
            return _object;
        }

        public MyGameDownloadListReq[] newArray(int size) {
            return new MyGameDownloadListReq[size];
        }
    };

}
