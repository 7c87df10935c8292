/*
 * Wraps one nullable list of SearchFlowRcmdModuleCard entries under JCE tag 0 and sends it over
 * JCE or an Android Parcel. readFrom depends on a static template list that is built lazily and
 * shared by all instances; its single element tells the stream which struct type to decode.
 * writeTo leaves the tag out when the list is null. equals and hashCode delegate to JceUtil on the
 * list.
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

public class SearchFlowRcmdModule extends JceStruct implements Cloneable,Parcelable {
    @Nullable
    public ArrayList<SearchFlowRcmdModuleCard> vCardList = null;

    public SearchFlowRcmdModule() {
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return null;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(vCardList, "vCardList");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || SearchFlowRcmdModule.class != o.getClass()) return false;

        SearchFlowRcmdModule other = (SearchFlowRcmdModule) o;
        // Equality rests entirely on JceUtil comparing the two lists, which may both be null.
        return (JceUtil.equals(vCardList, other.vCardList));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(vCardList)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Template element tells the stream which struct type the list holds
        if (cache_vCardList == null) {
            // The template is built only once, on the first read by any instance, and is reused on
            // every later read.
            cache_vCardList = new ArrayList<SearchFlowRcmdModuleCard>();
            SearchFlowRcmdModuleCard card = new SearchFlowRcmdModuleCard();
            cache_vCardList.add(card);
        }
        // The value returned by the stream is what becomes vCardList; the static template only
        // describes the element type.
        this.vCardList = _is.read(cache_vCardList, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (vCardList != null) {
            _os.write(vCardList, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }


    public static final Creator<SearchFlowRcmdModule> CREATOR = new Creator<SearchFlowRcmdModule>() {
        @Override
        public SearchFlowRcmdModule createFromParcel(Parcel parcel) {
            byte[] _bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            SearchFlowRcmdModule  _object = new SearchFlowRcmdModule();
            _object.readFrom(_is);
            return _object;
        }

        @Override
        public SearchFlowRcmdModule[] newArray(int size) {
            return new SearchFlowRcmdModule[size];
        }
    };

    /**
     * Static and public, so one template list serves every SearchFlowRcmdModule read in the
     * process.
     */
    public static ArrayList<SearchFlowRcmdModuleCard> cache_vCardList;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keeps the caller's list reference directly, so later changes to that list show through this
     * object.
     */
    public SearchFlowRcmdModule(ArrayList<SearchFlowRcmdModuleCard> vCardList) {
        this.vCardList = vCardList;
    }

    public String className() {
        return "HUYA.SearchFlowRcmdModule";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SearchFlowRcmdModule";
    }


}
