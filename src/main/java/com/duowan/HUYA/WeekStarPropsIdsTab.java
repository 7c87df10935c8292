/*
 * Holds a map from integer keys to WeekStarPropsIds and converts it to and from the JCE tagged
 * binary format, with the map at tag 0. writeTo and readFrom do the encoding. writeToParcel and
 * CREATOR reuse them, so an Android Parcel carries the same JCE bytes as a single byte array.
 * equals and hashCode both go through JceUtil on the one map field.
 */
package com.duowan.HUYA;

import android.os.Parcel;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class WeekStarPropsIdsTab extends JceStruct implements Cloneable, android.os.Parcelable {

    /**
     * Sample map shared by all instances and built on the first readFrom. Its single entry gives
     * the read call the key and value types to decode into.
     */
    public static Map<Integer, WeekStarPropsIds> cache_mapType2Props;

    @Nullable
	public Map<Integer, WeekStarPropsIds> mapType2Props = null;


    public WeekStarPropsIdsTab() {
    }

    public WeekStarPropsIdsTab(Map<Integer, WeekStarPropsIds> mapType2Props) {
        this.mapType2Props = mapType2Props;
    }

    public String className() {
        return "HUYA.WeekStarPropsIdsTab";
    }

	public String fullClassName()
	{
		return "com.duowan.HUYA.WeekStarPropsIdsTab";
	}
	
    @Override

    public void writeTo(JceOutputStream _os) {
        // A null map writes nothing, so tag 0 is simply absent from the output. readFrom reads
        // that tag as optional, so the round trip still works.
        if (null != this.mapType2Props) {
            _os.write(this.mapType2Props, 0);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.mapType2Props, "mapType2Props");
    }

    @Override

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass is never equal to this type.
        if (_o == null || WeekStarPropsIdsTab.class != _o.getClass()) {
            return false;
        }
        WeekStarPropsIdsTab _t = (WeekStarPropsIdsTab) _o;
        return JceUtil.equals(this.mapType2Props, _t.mapType2Props);
    }

    @Override

    public int hashCode() {
        // With one element, Arrays.hashCode gives 31 + h; for example, a map hash of 5 yields 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mapType2Props)});
    }

	@Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        // Stays null if super.clone throws.
        return o;
    }

    @Override

    public void readFrom(JceInputStream _is) {
        if (cache_mapType2Props == null) {
            cache_mapType2Props = new HashMap<Integer, WeekStarPropsIds>();
            Integer _mk0 = 0;
            WeekStarPropsIds _mv0 = new WeekStarPropsIds();
            cache_mapType2Props.put(_mk0, _mv0);
        }
        // Tag 0 is read as optional (false), matching writeTo, which may leave it out.
        this.mapType2Props = _is.read(cache_mapType2Props, 0, false);
    }

	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Creator<WeekStarPropsIdsTab> CREATOR = new Creator<WeekStarPropsIdsTab>() {
		@Override
		public WeekStarPropsIdsTab createFromParcel(Parcel parcel) {
			return parcelFormData(parcel);
		}
		
		@Override
		public WeekStarPropsIdsTab[] newArray(int size) {
			return new WeekStarPropsIdsTab[size];
		}
	};
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		// The whole struct travels as one byte array, which parcelFormData reads back with
		// createByteArray.
		parcel.writeByteArray(_os.toByteArray());
	}
	
	private static WeekStarPropsIdsTab parcelFormData(Parcel parcel) {
		byte[] byteArray = parcel.createByteArray();
		
		JceInputStream jceInputstream = new JceInputStream();
		jceInputstream.warp(byteArray);
		
		WeekStarPropsIdsTab jceStruct = new WeekStarPropsIdsTab();
		jceStruct.readFrom(jceInputstream);
		
		return jceStruct;
	}
}
