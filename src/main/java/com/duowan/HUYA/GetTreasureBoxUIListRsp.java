/*
 * Holds a response carrying a list of TreasureBoxUICfg entries, encoded as one JCE list under tag
 * 0 and made Parcelable by storing that encoding as a byte array. writeToParcel calls writeTo and
 * stores the bytes, and CREATOR reads the bytes back and hands them to readFrom on a new instance.
 * The static cache_vCfg is filled on the first decode and reused by every later decode.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetTreasureBoxUIListRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetTreasureBoxUIListRsp> CREATOR = new Parcelable.Creator<GetTreasureBoxUIListRsp>() {
        @Override
        public GetTreasureBoxUIListRsp createFromParcel(Parcel _aParcel) {
            byte[] data = _aParcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            GetTreasureBoxUIListRsp _t = new GetTreasureBoxUIListRsp();
            _t.readFrom(_is);
            return _t;
        }

        @Override
        public GetTreasureBoxUIListRsp[] newArray(int _aLength) {
            return new GetTreasureBoxUIListRsp[_aLength];
        }
    };
    /**
     * Holds one placeholder TreasureBoxUICfg, which gives the decoder a concrete element type
     * because the list's generic type is erased at run time.
     */
    public static ArrayList<TreasureBoxUICfg> cache_vCfg;
    public ArrayList<TreasureBoxUICfg> vCfg = null;

    public GetTreasureBoxUIListRsp() {
    }

    public GetTreasureBoxUIListRsp(ArrayList<TreasureBoxUICfg> vCfg) {
        // Stores the caller's list itself, not a copy, so later changes the caller makes to it
        // show up in this response.
        this.vCfg = vCfg;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow: both objects share one vCfg list, so a change to its entries
            // through either object is seen by both.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetTreasureBoxUIListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetTreasureBoxUIListRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.vCfg, "vCfg");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || _o.getClass() != GetTreasureBoxUIListRsp.class) {
            return false;
        }
        return JceUtil.equals(this.vCfg, ((GetTreasureBoxUIListRsp) _o).vCfg);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vCfg)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The list and its placeholder are created together, so a later read finds the template
        // already holding its element.
        if (cache_vCfg == null) {
            cache_vCfg = new ArrayList<>();
            cache_vCfg.add(new TreasureBoxUICfg());
        }
        this.vCfg = (ArrayList) _is.read(cache_vCfg, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list writes nothing, so tag 0 is absent; an empty but non-null list is still
        // written under tag 0.
        ArrayList<TreasureBoxUICfg> vCfg = this.vCfg;
        if (vCfg != null) {
            _os.write(vCfg, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
