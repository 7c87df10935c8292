/*
 * Holds one ad material entry and converts it to and from the Jce tag format: a uri, an env string
 * map, an int type, a cacheKey, a nested AdMaterialProps, an origionUrl and a list of integers.
 * writeTo and readFrom define the layout on tags 0 through 6, and the tag numbers in the two
 * methods must stay matched. The Parcelable methods reuse that same encoding by carrying it as one
 * byte array. readFrom relies on static prototypes that are built lazily and then shared by every
 * instance. equals, hashCode and display all cover the same seven fields.
 */
package com.duowan.AdExtServer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AdMaterial extends JceStruct implements Cloneable, Parcelable {

    // Prototype values that tell the Jce stream which element types to decode
    public static Map<String, String> cache_env;
    /**
     * Single empty instance used as the struct template for tag 4; readFrom creates it on first
     * use.
     */
    public static AdMaterialProps cache_props;
    /**
     * Holds one 0 entry; readFrom creates it on first use.
     */
    public static ArrayList<Integer> cache_dataSource;
    /**
     * Reverses writeToParcel. The bytes are wrapped in a JceInputStream, and readFrom then fills a
     * freshly constructed instance, so the parcel and Jce formats stay identical.
     */
    public static final Parcelable.Creator<AdMaterial> CREATOR = new Parcelable.Creator<AdMaterial>() {
        public AdMaterial createFromParcel(Parcel parcel) {
            byte[] stream = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(stream);
            AdMaterial adMaterial = new AdMaterial();
            adMaterial.readFrom(jceInputStream);
            return adMaterial;
        }

        public AdMaterial[] newArray(int size) {
            return new AdMaterial[size];
        }
    };

    /**
     * Returns 0 because the parcel only gets a byte array and never a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a new JceOutputStream and stores the whole result with one
     * writeByteArray call; flags is not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.AdExtServer.AdMaterial";
    }

    public String className() {
        return "AdExtServer.AdMaterial";
    }

    public String uri = "";
    public Map<String, String> env = null;
    public int type = 0;
    public String cacheKey = "";
    public AdMaterialProps props = null;
    public String origionUrl = "";
    public ArrayList<Integer> dataSource = null;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (AdMaterial.class != o.getClass()) {
            return false;
        }
        AdMaterial other = (AdMaterial) o;
        return (JceUtil.equals(this.uri, other.uri)
                && JceUtil.equals(this.env, other.env)
                && JceUtil.equals(this.type, other.type)
                && JceUtil.equals(this.cacheKey, other.cacheKey)
                && JceUtil.equals(this.props, other.props)
                && JceUtil.equals(this.origionUrl, other.origionUrl)
                && JceUtil.equals(this.dataSource, other.dataSource));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the values as 31·acc + h, starting from 1, so field order matters.
        // If two objects differ only in the hash of type, by d, their results differ by d·31^4 =
        // d·923521 modulo 2^32, because four fields follow type.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.uri), JceUtil.hashCode(this.env), JceUtil.hashCode(this.type), JceUtil.hashCode(this.cacheKey), JceUtil.hashCode(this.props), JceUtil.hashCode(this.origionUrl), JceUtil.hashCode(this.dataSource)});
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.uri, "uri");
        jceDisplayer.display(this.env, "env");
        jceDisplayer.display(this.type, "type");
        jceDisplayer.display(this.cacheKey, "cacheKey");
        jceDisplayer.display(this.props, "props");
        jceDisplayer.display(this.origionUrl, "origionUrl");
        jceDisplayer.display(this.dataSource, "dataSource");
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    /**
     * Passes each field's initializer value back through its setter, so the new object keeps those
     * initial values: null for env, props and dataSource, and 0 for type.
     */
    public AdMaterial() {
        setUri(this.uri);
        setEnv(this.env);
        setType(this.type);
        setCacheKey(this.cacheKey);
        setProps(this.props);
        setOrigionUrl(this.origionUrl);
        setDataSource(this.dataSource);
    }

    /**
     * Stores every argument as given, nulls included. A null here later makes writeTo omit that
     * field's tag.
     */
    public AdMaterial(String uri, Map<String, String> env, int type, String cacheKey, AdMaterialProps props, String origionUrl, ArrayList<Integer> dataSource) {
        setUri(uri);
        setEnv(env);
        setType(type);
        setCacheKey(cacheKey);
        setProps(props);
        setOrigionUrl(origionUrl);
        setDataSource(dataSource);
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return this.uri;
    }

    public void setEnv(Map<String, String> env) {
        this.env = env;
    }

    public Map<String, String> getEnv() {
        return this.env;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getCacheKey() {
        return this.cacheKey;
    }

    public void setProps(AdMaterialProps props) {
        this.props = props;
    }

    public AdMaterialProps getProps() {
        return this.props;
    }

    public void setOrigionUrl(String origionUrl) {
        this.origionUrl = origionUrl;
    }

    public String getOrigionUrl() {
        return this.origionUrl;
    }

    public void setDataSource(ArrayList<Integer> dataSource) {
        this.dataSource = dataSource;
    }

    public ArrayList<Integer> getDataSource() {
        return this.dataSource;
    }

    /**
     * Each reference field is written only when non-null. For example, a null uri leaves tag 0 out
     * of the stream, and the stream then starts at tag 1 or 2.
     */
    @Override
    public void writeTo(JceOutputStream oos) {
        String uri = this.uri;
        if (uri != null) {
            oos.write(uri, 0);
        }
        Map<String, String> env = this.env;
        if (env != null) {
            oos.write(env, 1);
        }
        // type is primitive, so tag 2 is written every time, even when its value is 0.
        oos.write(this.type, 2);
        String cacheKey = this.cacheKey;
        if (cacheKey != null) {
            oos.write(cacheKey, 3);
        }
        AdMaterialProps props = this.props;
        if (props != null) {
            oos.write(props, 4);
        }
        String origionUrl = this.origionUrl;
        if (origionUrl != null) {
            oos.write(origionUrl, 5);
        }
        ArrayList<Integer> dataSource = this.dataSource;
        if (dataSource != null) {
            oos.write(dataSource, 6);
        }
    }

    /**
     * Reads tags 0 to 6 in the same ascending order writeTo uses. The false argument marks each
     * field as one that may be absent.
     */
    @Override
    public void readFrom(JceInputStream ois) {
        setUri(ois.readString(0, false));
        // The single "" to "" entry only marks String as the key and value type. It is created
        // once and reused by later calls on any instance.
        if (cache_env == null) {
            cache_env = new HashMap<>();
            cache_env.put("", "");
        }
        setEnv((Map) ois.read(cache_env, 1, false));
        // Passing the current type selects the int read for tag 2.
        setType(ois.read(this.type, 2, false));
        setCacheKey(ois.readString(3, false));
        if (cache_props == null) {
            cache_props = new AdMaterialProps();
        }
        setProps(ois.read(cache_props, 4, false));
        setOrigionUrl(ois.readString(5, false));
        // The single 0 marks Integer as the element type of the tag 6 list.
        if (cache_dataSource == null) {
            cache_dataSource = new ArrayList<>();
            cache_dataSource.add(0);
        }
        setDataSource((ArrayList) ois.read(cache_dataSource, 6, false));
    }
}
