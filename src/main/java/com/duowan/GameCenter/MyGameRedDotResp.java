/*
 * Holds a GameCeterResponse and a map from Long game ids to MyGameRedDotDetail as a JCE struct
 * that can also be parceled. writeTo emits response under tag 0 and details under tag 2, leaving
 * tag 1 unused, and readFrom reads the same two tags as optional. Decoding uses the static
 * cache_response and cache_details. These are built on first use and shared by all instances as
 * templates for the stream's read calls. The Parcel methods carry the JCE bytes as one byte array.
 */
package com.duowan.GameCenter;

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

public class MyGameRedDotResp extends JceStruct implements Cloneable, Parcelable {
    //返回数据
    @Nullable
    public GameCeterResponse response;
    //游戏id对应的gameInfoMd5
    @Nullable
    public Map<Long, MyGameRedDotDetail> details;

    public String className() {
        return "GameCenter.MyGameRedDotResp";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.MyGameRedDotResp";
    }

    public MyGameRedDotResp() {
        this.response = null;
        this.details = null;
    }

    public MyGameRedDotResp(GameCeterResponse response, Map<Long, MyGameRedDotDetail> details) {
        this.response = response;
        this.details = details;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null != obj) {
            Class<?> myClass = obj.getClass();
            // Requires an exact class match, then applies JceUtil.equals to response and to the
            // whole details map.
            if (MyGameRedDotResp.class == myClass) {
                MyGameRedDotResp other = (MyGameRedDotResp) obj;
                return JceUtil.equals(this.response, other.response) && JceUtil.equals(this.details, other.details);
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
        if (null != this.response) {
            jceOutputStream.write(this.response, 0);
        }
        if (null != this.details) {
            // The tag is 2, not 1, and readFrom reads details from tag 2, so the two numbers must
            // be changed together.
            jceOutputStream.write(this.details, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (null == cache_response) {
            cache_response = new GameCeterResponse();
        }
        this.response = jceInputStream.read(cache_response, 0, false);
        // The template map holds one entry, key 0L with an empty MyGameRedDotDetail, so both the
        // key and value types are present at run time.
        if (null == cache_details) {
            cache_details = new HashMap<Long, MyGameRedDotDetail>();
            Long vkey = 0L;
            MyGameRedDotDetail vval = new MyGameRedDotDetail();
            cache_details.put(vkey, vval);
        }
        // The map keys come from the stream as they are; nothing here checks them against each
        // detail's own gameId.
        this.details = jceInputStream.read(cache_details, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _sbor = new JceDisplayer(sb, level);
        _sbor.display(this.response, "response");
        _sbor.display(this.details, "details");
    }

    @Override
    public int hashCode() {
        // Combines the hashes h0 of response and h1 of details as 961+31*h0+h1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.details)});
    }

    public static GameCeterResponse cache_response;
    public static Map<Long, MyGameRedDotDetail> cache_details;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeTo fills the stream before toByteArray is called, so the parcel gets the complete
        // encoding.
        JceOutputStream _sos = new JceOutputStream();
        this.writeTo(_sos);
        parcel.writeByteArray(_sos.toByteArray());
    }

    public static final Creator<MyGameRedDotResp> CREATOR = new Creator<MyGameRedDotResp>() {

        public MyGameRedDotResp createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream jic = new JceInputStream();
            jic.warp(_data);
            MyGameRedDotResp _object = new MyGameRedDotResp();
            _object.readFrom(jic);
            return _object;
        }

        public MyGameRedDotResp[] newArray(int size) {
            return new MyGameRedDotResp[size];
        }
    };

}
