/*
 * Carries a list of LiveShareInfo entries and a message string. writeTo encodes them as JCE tags 0
 * and 1, and readFrom decodes those same tags. Parcel transport wraps the same encoding in one
 * byte array, which CREATOR decodes into a new instance. The static cache_vInfos list is shared by
 * all instances and is built on the first readFrom call.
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

public class GetLiveShareInfoBatchRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<LiveShareInfo> vInfos = null;//分享信息列表
    @Nullable
    public String sMessage = "";

    public GetLiveShareInfoBatchRsp() {
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone and the original share the same vInfos list object.
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vInfos, "vInfos");
        _ds.display(sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        // Exact class match, so subclass instances never compare equal to this type.
        if (GetLiveShareInfoBatchRsp.class != _o.getClass()) {
            return false;
        }

        GetLiveShareInfoBatchRsp other = (GetLiveShareInfoBatchRsp) _o;
        return JceUtil.equals(vInfos, other.vInfos) && JceUtil.equals(sMessage, other.sMessage);
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the two fields that equals compares, keeping hashCode consistent
        // with equals.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(vInfos),
                JceUtil.hashCode(sMessage)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // On first use, builds the shared list holding one default LiveShareInfo and passes it for
        // tag 0. The raw cast turns the stream's result back into the typed list field.
        if (cache_vInfos == null) {
            cache_vInfos = new ArrayList<>();
            LiveShareInfo info = new LiveShareInfo();
            cache_vInfos.add(info);
        }
        vInfos = (ArrayList) _is.read(cache_vInfos, 0, false);
        // A false flag makes the message tag optional when reading.
        sMessage = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each field is skipped when it is null, so an instance with both fields null writes no
        // tags at all.
        if (null != vInfos) {
            _os.write(vInfos, 0);
        }
        if (null != sMessage) {
            _os.write(sMessage, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel _p, int flags) {
        // The parcel holds only these JCE bytes, so CREATOR has to decode them with readFrom using
        // the same tags.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _p.writeByteArray(_os.toByteArray());
    }

    public GetLiveShareInfoBatchRsp(ArrayList<LiveShareInfo> vInfos, String sMessage) {
        this.vInfos = vInfos;
        this.sMessage = sMessage;
    }

    public String className() {
        return "HUYA.GetLiveShareInfoBatchRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveShareInfoBatchRsp";
    }

    public static final Creator<GetLiveShareInfoBatchRsp> CREATOR = new Creator<GetLiveShareInfoBatchRsp>() {
        @Override
        public GetLiveShareInfoBatchRsp createFromParcel(Parcel _p) {
            // Restores an instance from the byte array written by writeToParcel: it wraps the
            // bytes in an input stream, then runs readFrom on a default-constructed object.
            byte[] _byte = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_byte);
            GetLiveShareInfoBatchRsp _j = new GetLiveShareInfoBatchRsp();
            _j.readFrom(_is);
            return _j;
        }

        @Override
        public GetLiveShareInfoBatchRsp[] newArray(int size) {
            return new GetLiveShareInfoBatchRsp[size];
        }
    };

    public static ArrayList<LiveShareInfo> cache_vInfos = null;
}
