/*
 * Carries one navigation record: the current page and location, the page and location that led to
 * it, a dialog prefix, the clicked control and innerprelocation. It is created through
 * RefInfoBuilder, copied with clone, passed between Android components as a Parcelable and
 * flattened into maps for reporting. Equality and hash use only the four page and location fields,
 * so two records that differ only in click, dialog or inner data compare equal.
 */
package com.duowan.ark.util.ref.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class RefInfo implements Cloneable, Parcelable {
    // cur 的 Location: 是当前节点的路经。如首页-banner-活动
    public String curpage = "";
    // pre 的 Location：是打开当前页的 page + location；
    public String prepage = "";
    public String curlocation = "";
    public String prelocation = "";
    /**
     * dialogPrefix is used by none of equals, toString or the map exports; it is carried only by
     * the builder, clone and the Parcel.
     */
    public String dialogPrefix = "";
    // 点击控件的名称
    public String clickLocation = "";
    /**
     * Exported in both maps but ignored by equals and hashCode.
     */
    public String innerprelocation = "";

    /**
     * Keys of the maps built by parseToMap and wrapToReportMap, which both use these same five.
     */
    public static final String KEY_CUR_PAGE = "curpage";
    public static final String KEY_CUR_LOCATION = "curlocation";
    public static final String KEY_PRE_PAGE = "prepage";
    public static final String KEY_PRE_LOCATION = "prelocation";
    public static final String KEY_INNER_PRE_LOCATION = "innerprelocation";

    /**
     * Copies the builder's current values, so changing the builder afterwards does not alter this
     * record, and one builder can build several records.
     */
    public RefInfo(RefInfoBuilder refInfoBuilder) {
        this.curpage = refInfoBuilder.curPage;
        this.prepage = refInfoBuilder.prePage;
        this.curlocation = refInfoBuilder.curLocation;
        this.prelocation = refInfoBuilder.preLocation;
        this.dialogPrefix = refInfoBuilder.dialogPrefix;
        this.clickLocation = refInfoBuilder.clickLocation;
        this.innerprelocation = refInfoBuilder.innerprelocation;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass never equals a RefInfo. The other
        // object's four fields must be non-null, because their equals method is the one called.
        if (obj == null || RefInfo.class != obj.getClass()) {
            return false;
        }
        RefInfo refInfo = (RefInfo) obj;
        return refInfo.curpage.equals(this.curpage) && refInfo.curlocation.equals(this.curlocation)
                && refInfo.prepage.equals(this.prepage) && refInfo.prelocation.equals(this.prelocation);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the four fields that equals compares, which keeps the two consistent;
        // Arrays.hashCode accepts null elements.
        return Arrays.hashCode(new Object[]{curpage, curlocation, prepage, prelocation});
    }

    /**
     * Returns a new HashMap on each call, so callers may change it; dialogPrefix and clickLocation
     * are left out.
     */
    public Map<String, String> parseToMap() {
        Map<String, String> m = new HashMap<>();
        m.put(KEY_CUR_PAGE, curpage);
        m.put(KEY_CUR_LOCATION, curlocation);
        m.put(KEY_PRE_PAGE, prepage);
        m.put(KEY_PRE_LOCATION, prelocation);
        m.put(KEY_INNER_PRE_LOCATION, innerprelocation);
        return m;
    }

    @NonNull
    @Override
    public String toString() {
        return "RefInfo{" +
                "curpage='" + curpage + '\'' +
                ", prepage='" + prepage + '\'' +
                ", curlocation='" + curlocation + '\'' +
                ", prelocation='" + prelocation + '\'' +
                ", clickLocation='" + clickLocation + '\'' +
                ", innerprelocation='" + innerprelocation + '\'' +
                '}';
    }

    /**
     * Every field starts as "", so values that are never set come out empty rather than null;
     * curPage is the one value taken by the constructor instead of a setter.
     */
    public static class RefInfoBuilder {
        public String curPage = "";
        public String prePage = "";
        public String curLocation = "";
        public String preLocation = "";
        //点击的控件名称
        public String clickLocation = "";
        public String childDynamicLocation = "";
        public String dialogPrefix = "";
        public String innerprelocation = "";

        public RefInfoBuilder setInnerLocation(String innerprelocation) {
            this.innerprelocation = innerprelocation;
            return this;
        }

        public RefInfoBuilder setDialogPrefix(String dialogPrefix) {
            this.dialogPrefix = dialogPrefix;
            return this;
        }

        public RefInfoBuilder setPrePage(String prePage) {
            this.prePage = prePage;
            return this;
        }

        public RefInfoBuilder setCurLocation(String curLocation) {
            this.curLocation = curLocation;
            this.childDynamicLocation = curLocation;
            return this;
        }

        public RefInfoBuilder setPreLocation(String preLocation) {
            this.preLocation = preLocation;
            return this;
        }

        public RefInfoBuilder setClickLocation(String clickLocation) {
            this.clickLocation = clickLocation;
            return this;
        }

        public RefInfoBuilder(String curPage) {
            this.curPage = curPage;
        }

        public RefInfo build() {
            return new RefInfo(this);
        }
    }

    /**
     * Same five entries as parseToMap, typed for APIs that take Object values.
     */
    public Map<String, Object> wrapToReportMap() {
        Map<String, Object> m = new HashMap<>();
        m.put(KEY_CUR_PAGE, curpage);
        m.put(KEY_CUR_LOCATION, curlocation);
        m.put(KEY_PRE_PAGE, prepage);
        m.put(KEY_PRE_LOCATION, prelocation);
        m.put(KEY_INNER_PRE_LOCATION, innerprelocation);
        return m;
    }

    @Override
    public Object clone() {
        RefInfo refInfo = null;
        try {
            refInfo = (RefInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this is not reached
        }
        return refInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(curpage);
        dest.writeString(prepage);
        dest.writeString(curlocation);
        dest.writeString(prelocation);
        dest.writeString(clickLocation);
        dest.writeString(dialogPrefix);
        dest.writeString(innerprelocation);
    }


    /**
     * Android's Parcelable unmarshalling looks up this static CREATOR field by name.
     */
    public static final Creator<RefInfo> CREATOR = new Creator<RefInfo>() {

        @Override
        public RefInfo createFromParcel(Parcel source) {
            return new RefInfo(source);
        }

        @Override
        public RefInfo[] newArray(int size) {
            return new RefInfo[size];
        }
    };

    /**
     * readString hands back exactly what was written, including null, so these fields are not
     * reset to "" here.
     */
    public RefInfo(Parcel in) {
        this.curpage = in.readString();
        this.prepage = in.readString();
        this.curlocation = in.readString();
        this.prelocation = in.readString();
        this.clickLocation = in.readString();
        this.dialogPrefix = in.readString();
        this.innerprelocation = in.readString();

    }

    /**
     * Leaves every field at its "" initializer.
     */
    public RefInfo() {
    }
}
