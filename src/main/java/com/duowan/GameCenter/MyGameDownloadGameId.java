/*
 * Holds an appId and gameId pair as a JCE struct that can also cross process boundaries as an
 * Android Parcelable. writeTo and readFrom map the two ints to tags 0 and 1. The Parcel path
 * reuses them, encoding to a single byte array and decoding that array into a new instance.
 * MyGameDownloadListReq and MyGameRedDotReq carry lists of this type.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MyGameDownloadGameId extends JceStruct implements Cloneable, Parcelable {
    //应用id
    public int appId;
    //游戏id
    public int gameId;

    public String className() {
        return "GameCenter.MyGameDownloadGameId";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.MyGameDownloadGameId";
    }

    public MyGameDownloadGameId() {
        this.appId = 0;
        this.gameId = 0;
    }

    public MyGameDownloadGameId(int appId, int gameId) {
        this.appId = appId;
        this.gameId = gameId;
    }

    /**
     * Only an object of exactly this class can be equal, so a subclass never matches. Both ids
     * must agree, and these are the same two fields hashCode uses.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null != obj) {
            Class<?> myClass = obj.getClass();
            if (MyGameDownloadGameId.class == myClass) {
                MyGameDownloadGameId other = (MyGameDownloadGameId) obj;
                return JceUtil.equals(this.appId, other.appId) && JceUtil.equals(this.gameId, other.gameId);
            }
        }
        return false;
    }

    /**
     * A CloneNotSupportedException from super.clone is swallowed and leaves the result null.
     */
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
        // Both ints are always written, under tag numbers that readFrom must read back unchanged.
        jceOutputStream.write(this.appId, 0);
        jceOutputStream.write(this.gameId, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each current value is passed to read as the default, and each tag is marked optional.
        this.appId = jceInputStream.read(this.appId, 0, false);
        this.gameId = jceInputStream.read(this.gameId, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _sbor = new JceDisplayer(sb, level);
        _sbor.display(this.appId, "appId");
        _sbor.display(this.gameId, "gameId");
    }

    @Override
    public int hashCode() {
        // For hashes h0 of appId and h1 of gameId, Arrays.hashCode gives 31*(31+h0)+h1, that is
        // 961+31*h0+h1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.appId), JceUtil.hashCode(this.gameId)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The JCE bytes go into the parcel as one array, the exact form createFromParcel reads
        // back with createByteArray.
        JceOutputStream _sos = new JceOutputStream();
        this.writeTo(_sos);
        parcel.writeByteArray(_sos.toByteArray());
    }

    public static final Creator<MyGameDownloadGameId> CREATOR = new Creator<MyGameDownloadGameId>() {

        public MyGameDownloadGameId createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream jic = new JceInputStream();
            jic.warp(_data);
            MyGameDownloadGameId _object = new MyGameDownloadGameId();
            _object.readFrom(jic);
            return _object;
        }

        public MyGameDownloadGameId[] newArray(int size) {
            return new MyGameDownloadGameId[size];
        }
    };

}
