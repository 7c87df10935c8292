/*
 * Describes one prop resource to download: its id, download URL, kind and the directory name it is
 * stored under. PropType gives each kind a suffix string, which is empty for BASIC. Both toString
 * methods build JSON-like text, and the outer one nests the enum's object form unquoted.
 */
package com.duowan.live.one.module.props.prop;

public class PropDownloadItem {
    public enum PropType {
        BASIC(""),
        FACEU("faceU"),
        EXTEND("ex");

        public String mSuffix;
        PropType(String suffix){
            mSuffix = suffix;
        }

        public String getSuffix() {
            return mSuffix;
        }

        @Override
        public String toString() {
            // For FACEU this yields {"mSuffix":"faceU"}, and for BASIC {"mSuffix":""}.
            return "{" +
                    "\"mSuffix\":" + '\"' +
                    mSuffix + '\"' +
                    '}';
        }
    }

    public int id;
    public String url;
    public PropType propType;
    public String propDirName;

    /**
     * The propName argument is stored as propDirName.
     */
    public PropDownloadItem(int id, String url, PropType propType, String propName) {
        this.id = id;
        this.url = url;
        this.propType = propType;
        this.propDirName = propName;
    }

    public int getId() {
        return id;
    }

    public String getPropDirName() {
        return propDirName;
    }

    public PropType getPropType() {
        return propType;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "{" +
                "\"mId\":" + id +
                ", \"mUrl\":" + '\"' +
                url + '\"' +
                ", \"mPropType\":" + propType +
                ", \"mPropDirName\":" + '\"' +
                propDirName + '\"' +
                '}';
    }
}
