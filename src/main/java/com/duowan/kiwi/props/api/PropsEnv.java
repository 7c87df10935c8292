/*
 * Holds immutable send settings for a prop: an origin type, a from-package flag, custom text, a
 * source string and an optional map of extra parameters. Instances are created only through
 * Builder, whose setters return the builder for chaining. build passes the builder to the private
 * constructor, which copies each field once.
 */
package com.duowan.kiwi.props.api;

import com.duowan.kiwi.props.api.bean.PropsSendFrom;

import java.util.Map;

public class PropsEnv {

    public final int fromType;

    public final boolean fromPackage;

    public final String customText;

    /**
     * 赠送来源
     */
    public final String fromSource;

    /**
     * 额外参数
     */
    public final Map<String, String> mapParam;

    /**
     * Private, so Builder.build is the only way to obtain an instance.
     */
    private PropsEnv(Builder builder) {
        fromType = builder.fromType;
        fromPackage = builder.fromPackage;
        customText = builder.customText;
        // Stores the map reference as given; final fixes the reference, not the map's contents.
        mapParam = builder.mapParam;
        fromSource = builder.fromSource;
    }

    public static final class Builder {
        /**
         * Defaults apply when a setter is not called: type 0, not from a package, empty text, the
         * DEFAULT source, and a null map, so readers of mapParam must handle null.
         */
        public int fromType = 0;
        public boolean fromPackage = false;
        public String customText = "";
        public String fromSource = PropsSendFrom.DEFAULT.getSource();
        public Map<String, String> mapParam = null;

        public Builder fromType(int fromType) {
            this.fromType = fromType;
            return this;
        }

        public Builder fromPackage(boolean fromPackage) {
            this.fromPackage = fromPackage;
            return this;
        }

        public Builder customText(String customText) {
            this.customText = customText;
            return this;
        }

        public Builder mapParam(Map<String, String> mapParam) {
            this.mapParam = mapParam;
            return this;
        }

        public Builder fromSource(String source) {
            this.fromSource = source;
            return this;
        }

        /**
         * Each call returns a new PropsEnv, so one builder can yield several instances, and later
         * setter calls do not change instances already built.
         */
        public PropsEnv build() {
            return new PropsEnv(this);
        }
    }
}
