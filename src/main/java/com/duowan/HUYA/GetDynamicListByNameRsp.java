/*
 * Holds a list of GameLiveInfo entries, a message string and a count, and moves them between Jce
 * binary form and Android parcels. readFrom and writeTo use the same tags: 0 for the list, 1 for
 * the message and 2 for the count. Because they match, one side can decode what the other wrote.
 * writeToParcel runs writeTo into a byte array, and CREATOR.createFromParcel feeds that array back
 * through readFrom on a new instance, so the parcel carries exactly the Jce bytes. equals,
 * hashCode and display all cover the same three fields.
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

public class GetDynamicListByNameRsp extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public ArrayList<GameLiveInfo> vGameLiveInfo = null;

    @Nullable
    public String sMessage = "";

    public int iCount = 0;

    public GetDynamicListByNameRsp() {
    }

    @Override
    public Object clone() {
        // Returns whatever super.clone() gives; if that throws CloneNotSupportedException, the
        // exception is swallowed and null is returned.
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.vGameLiveInfo, "vGameLiveInfo");
        jd.display(this.sMessage, "sMessage");
        jd.display(this.iCount, "iCount");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Compares exact classes rather than using instanceof, so an instance of a subclass never
        // equals an instance of this class.
        if (GetDynamicListByNameRsp.class != o.getClass()) {
            return false;
        }
        GetDynamicListByNameRsp t = (GetDynamicListByNameRsp) o;
        return (JceUtil.equals((Object) this.vGameLiveInfo, (Object) t.vGameLiveInfo)) && (JceUtil.equals(this.sMessage, t.sMessage)) && (JceUtil.equals(this.iCount, t.iCount));

    }

    @Override
    public int hashCode() {
        // Packs the three field hashes into an int array so that Arrays.hashCode mixes them in
        // order; it uses the same fields as equals, so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.vGameLiveInfo), JceUtil.hashCode(this.sMessage),
                JceUtil.hashCode(this.iCount)});
    }

    // Template telling the input stream which element type the list holds
    public static ArrayList<GameLiveInfo> cache_vGameLiveInfo;

    @Override
    public void readFrom(JceInputStream _is) {
        // The template list is built once, on the first readFrom of any instance, with a single
        // GameLiveInfo element, and all later reads share it.
        if (null == cache_vGameLiveInfo) {
            cache_vGameLiveInfo = new ArrayList<GameLiveInfo>();
            GameLiveInfo _item = new GameLiveInfo();
            cache_vGameLiveInfo.add(_item);

        }
        this.vGameLiveInfo = (ArrayList<GameLiveInfo>) _is.read((Object) cache_vGameLiveInfo, 0, false);
        this.sMessage = _is.readString(1, false);
        // Passing the current iCount makes Java pick the int overload of read.
        this.iCount = _is.read(this.iCount, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null object fields are left out of the stream rather than written; the count is a
        // primitive and is always written.
        if (null != this.vGameLiveInfo) {
            _os.write(this.vGameLiveInfo, 0);
        }
        if (null != this.sMessage) {
            _os.write(this.sMessage, 1);
        }
        _os.write(this.iCount, 2);
    }

    public static final Creator<GetDynamicListByNameRsp> CREATOR = new Creator<GetDynamicListByNameRsp>() {
        public GetDynamicListByNameRsp createFromParcel(Parcel _p) {
            byte[] _bs = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bs);
            GetDynamicListByNameRsp _t = new GetDynamicListByNameRsp();
            _t.readFrom(_is);
            return _t;
        }

        public GetDynamicListByNameRsp[] newArray(int size) { return new GetDynamicListByNameRsp[size]; }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The parcel holds one byte array, which createFromParcel reads back with the matching
        // createByteArray call.
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GetDynamicListByNameRsp(ArrayList<GameLiveInfo> vGameLiveInfo, String sMessage, int iCount) {
        this.vGameLiveInfo = vGameLiveInfo;
        this.sMessage = sMessage;
        this.iCount = iCount;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDynamicListByNameRsp";
    }

    /**
     * Unlike fullClassName, this leaves out the Java package prefix.
     */
    public String className() {
        return "HUYA.GetDynamicListByNameRsp";
    }

}
