/*
 * Response record of an integer view-type list, a list of EndGameRecItem entries, a string map and
 * a server context string, mapped to JCE tags 0 through 3. writeTo writes only the fields that are
 * not null. readFrom reads each tag as optional, using static list and map templates that are
 * seeded on first use. Parcel transfer wraps the writeTo bytes in a single byte array, and CREATOR
 * decodes them back through readFrom into a default instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * <p> The class GetCommonReturnRecListRsp. </p>
 **/
public class GetCommonReturnRecListRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<Integer> vViewType;
    @Nullable
    public ArrayList<EndGameRecItem> vItem;
    @Nullable
    public Map<String, String> mpExtInfo;
    @Nullable
    public String sServerContext;
    

    /**
     * sServerContext defaults to the empty string while the collections default to null, so
     * writeTo on a default instance emits only tag 3.
     */
    public GetCommonReturnRecListRsp() {
        vViewType = null;
        vItem = null;
        mpExtInfo = null;
        sServerContext = "";
    }

    public GetCommonReturnRecListRsp(@Nullable ArrayList<Integer> vViewType, @Nullable ArrayList<EndGameRecItem> vItem, @Nullable Map<String, String> mpExtInfo, @Nullable String sServerContext) {
        this.vViewType = vViewType;
        this.vItem = vItem;
        this.mpExtInfo = mpExtInfo;
        this.sServerContext = sServerContext;
    }

    /**
     * Shallow copy: both lists and the map are the same objects in the clone and the original.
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

    @Override
    public void display(@NonNull StringBuilder sb, int level) {
        @NonNull JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.vViewType, "vViewType");
        _os.display(this.vItem, "vItem");
        _os.display(this.mpExtInfo, "mpExtInfo");
        _os.display(this.sServerContext, "sServerContext");
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null) return false;
        Class _class = o.getClass();
        // An exact class match is required, so a subclass instance is never equal.
        if (_class != GetCommonReturnRecListRsp.class) return false;
        @NonNull GetCommonReturnRecListRsp _o = (GetCommonReturnRecListRsp) o;
        
        if(!JceUtil.equals(this.vViewType, _o.vViewType)) return false;
        if(!JceUtil.equals(this.vItem, _o.vItem)) return false;
        if(!JceUtil.equals(this.mpExtInfo, _o.mpExtInfo)) return false;
        if(!JceUtil.equals(this.sServerContext, _o.sServerContext)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Four slots, in the same order equals checks, so equal objects hash alike.
        @NonNull int[] _value = new int[4];
        
        _value[0] = JceUtil.hashCode(this.vViewType);
        _value[1] = JceUtil.hashCode(this.vItem);
        _value[2] = JceUtil.hashCode(this.mpExtInfo);
        _value[3] = JceUtil.hashCode(this.sServerContext);

        return Arrays.hashCode(_value);
    }

    @SuppressWarnings("unchecked") 
    @Override
    public void readFrom(JceInputStream _is) {
        // Each list template gets one sample element, an Integer 0 for tag 0 and then an empty
        // EndGameRecItem for tag 1, so the stream has an element type to decode into. Both
        // templates are static and built only on the first readFrom.
        if (cache_vViewType == null) {
            cache_vViewType = new ArrayList<>();
            cache_vViewType.add(0);
        }
        this.vViewType = _is.read(cache_vViewType, 0, false);
        if (cache_vItem == null) {
            cache_vItem = new ArrayList<>();
            cache_vItem.add(new EndGameRecItem());
        }
        this.vItem = _is.read(cache_vItem, 1, false);
        // The map template is seeded with one empty-string pair to give the reader sample key and
        // value types for tag 2.
        if (cache_mpExtInfo == null) {
            cache_mpExtInfo = new HashMap<>();
            cache_mpExtInfo.put("", "");
        }
        this.mpExtInfo = _is.read(cache_mpExtInfo, 2, false);
        this.sServerContext = _is.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Every field here is an object, so an instance whose fields are all null writes nothing
        // at all.
        if (this.vViewType != null) {
            _os.write(this.vViewType, 0);
        }
        if (this.vItem != null) {
            _os.write(this.vItem, 1);
        }
        if (this.mpExtInfo != null) {
            _os.write(this.mpExtInfo, 2);
        }
        if (this.sServerContext != null) {
            _os.write(this.sServerContext, 3);
        }
    }

    @Nullable
    public String className() {
        return "HUYA.GetCommonReturnRecListRsp";
    }
    @Nullable
    public String fullClassName() {
        return "com.duowan.HUYA.GetCommonReturnRecListRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parcel carries only the JCE encoding, so the parcel layout follows any change to
        // tags in writeTo.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GetCommonReturnRecListRsp> CREATOR = new Creator<GetCommonReturnRecListRsp>() {

        @Override
        public GetCommonReturnRecListRsp createFromParcel(Parcel in) {
            JceInputStream _is = new JceInputStream();
            byte[] buf = in.createByteArray();
            _is.warp(buf);
            GetCommonReturnRecListRsp bean = new GetCommonReturnRecListRsp();
            bean.readFrom(_is);
            return bean;
        }

        @Override
        public GetCommonReturnRecListRsp[] newArray(int size) {
            return new GetCommonReturnRecListRsp[size];
        }
    };

    /**
     * Shared static templates, null until the first readFrom and reused afterwards by every
     * instance.
     */
    @Nullable
    public static ArrayList<Integer> cache_vViewType;
    @Nullable
    public static ArrayList<EndGameRecItem> cache_vItem;
    @Nullable
    public static Map<String, String> cache_mpExtInfo;
}
