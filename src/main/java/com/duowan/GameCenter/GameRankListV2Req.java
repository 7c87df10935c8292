/*
 * Holds a paged rank-list request (a UserId plus three ints named type, pageSize and page) and
 * converts it to and from JCE bytes and Android Parcels. writeTo emits the fields under tags 0 to
 * 3, and readFrom reads the same tags back, so the two must change together. writeToParcel stores
 * the writeTo output as one byte array. CREATOR reverses that by wrapping the array in a
 * JceInputStream and running readFrom on a fresh instance.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameRankListV2Req extends JceStruct implements Cloneable,Parcelable{

    public UserId tId = null;

    public int type = 0;

    public int pageSize = 0;

    public int page = 0;

    public GameRankListV2Req() {
    }

    public GameRankListV2Req(UserId tId, int type, int pageSize, int page) {
        this.tId = tId;
        this.type = type;
        this.pageSize = pageSize;
        this.page = page;
    }

    /**
     * Returns null instead of throwing if the superclass clone raises CloneNotSupportedException.
     */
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
        return "GameCenter.GameRankListV2Req";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameRankListV2Req";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(type, "type");
        _ds.display(pageSize, "pageSize");
        _ds.display(page, "page");
    }

    /**
     * Requires the exact same class, so a subclass instance never equals this one, then compares
     * all four fields through JceUtil.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || GameRankListV2Req.class != o.getClass())
            return false;

        GameRankListV2Req t = (GameRankListV2Req) o;
        return (JceUtil.equals(tId, t.tId) && JceUtil.equals(type, t.type)
                && JceUtil.equals(pageSize, t.pageSize) && JceUtil.equals(page, t.page));
    }

    /**
     * Combines the same four fields that equals compares, so equal requests hash alike.
     */
    @Override
    public int hashCode() {
        int[] a = new int[] { JceUtil.hashCode(tId),
                JceUtil.hashCode(type),
                JceUtil.hashCode(pageSize),
                JceUtil.hashCode(page), };
        return Arrays.hashCode(a);
    }

    /**
     * Shared by every instance and created on the first readFrom. It is the object handed to the
     * tag 0 read for the UserId.
     */
    public static UserId cache_tId;
    public static int cache_type;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The false argument marks each tag as not required. Tags must match the numbers used in
        // writeTo.
        this.tId = _is.read(cache_tId, 0, false);
        this.type = _is.read(type, 1, false);
        this.pageSize = _is.read(pageSize, 2, false);
        this.page = _is.read(page, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the stream, while the three ints are always written.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(type, 1);
        _os.write(pageSize, 2);
        _os.write(page, 3);
    }

    public static final Parcelable.Creator<GameRankListV2Req> CREATOR = new Parcelable.Creator<GameRankListV2Req>() {
        @Override
        public GameRankListV2Req createFromParcel(Parcel parcel) {
            // Expects the parcel to hold exactly what writeToParcel wrote: one byte array of JCE
            // data.
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            GameRankListV2Req t = new GameRankListV2Req();
            t.readFrom(_is);
            return t;
        }

        @Override
        public GameRankListV2Req[] newArray(int size) {
            return new GameRankListV2Req[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
