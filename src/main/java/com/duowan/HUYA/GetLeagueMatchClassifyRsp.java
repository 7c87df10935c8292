/*
 * Holds the list of DiscoverMatch entries returned for a league match classification request,
 * encoded as a single JCE list under tag 0. writeTo emits the list only when it is non-null.
 * readFrom decodes it using a static one-element template list that is shared by every instance
 * and built on the first decode. For Parcel transport the whole struct is turned into JCE bytes
 * and written as one byte array, and CREATOR rebuilds it by passing those bytes back through
 * readFrom.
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

public class GetLeagueMatchClassifyRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * A null list is skipped by writeTo, but an empty non-null list still passes the null check
     * and is written under tag 0.
     */
    @Nullable
    public ArrayList<DiscoverMatch> vecAllMatch = null;

    public GetLeagueMatchClassifyRsp() {

    }

    public GetLeagueMatchClassifyRsp(ArrayList<DiscoverMatch> vecAllMatch) {
        this.vecAllMatch = vecAllMatch;
    }

    public String className() {
        return "HUYA.GetLeagueMatchClassifyRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLeagueMatchClassifyRsp";
    }

    public void writeTo(JceOutputStream _os) {
        if (null != vecAllMatch) {
            _os.write(vecAllMatch, 0);
        }
    }

    /**
     * Generic element types are erased at run time, so the stream cannot learn from the declared
     * type what a list element is; this list carries one sample DiscoverMatch for that purpose.
     */
    public static ArrayList<DiscoverMatch> cache_vecAllMatch;

    public void readFrom(JceInputStream _is) {
        if (null == cache_vecAllMatch) {
            // The single element is added only when the template is first created, so later
            // decodes reuse the same one-element template rather than growing it.
            cache_vecAllMatch = new ArrayList<>();
            DiscoverMatch tmp_vecAllMatch_0 = new DiscoverMatch();
            cache_vecAllMatch.add(tmp_vecAllMatch_0);
        }
        // Not required: a stream lacking tag 0 does not raise an error here, and vecAllMatch gets
        // the read call's result for a missing list.
        this.vecAllMatch = _is.read(cache_vecAllMatch, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vecAllMatch, "vecAllMatch");
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public @Override
    boolean equals(Object myObj) {
        if (this == myObj)
            return true;
        if (null == myObj)
            return false;
        if (GetLeagueMatchClassifyRsp.class != myObj.getClass())
            return false;
        GetLeagueMatchClassifyRsp myClass = (GetLeagueMatchClassifyRsp) myObj;
        // List equality is delegated to JceUtil, and the exact class check above keeps subclasses
        // from comparing equal.
        return JceUtil.equals(this.vecAllMatch, myClass.vecAllMatch);
    }

    public @Override
    int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vecAllMatch)});
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetLeagueMatchClassifyRsp> CREATOR = new Creator<GetLeagueMatchClassifyRsp>() {
        public GetLeagueMatchClassifyRsp createFromParcel(Parcel source) {
            byte[] _bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            GetLeagueMatchClassifyRsp _o = new GetLeagueMatchClassifyRsp();
            _o.readFrom(_is);
            return _o;
        }

        public GetLeagueMatchClassifyRsp[] newArray(int size) {
            return new GetLeagueMatchClassifyRsp[size];
        }
    };

    /**
     * The flags value is not used; only the JCE-encoded bytes go into the Parcel.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
