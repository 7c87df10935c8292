/*
 * Wraps a Parseable as a ConfigSource and delegates lookups to that Parseable. Its origin is
 * either derived at construction or supplied directly.
 */
package app.core;

import com.typesafe.config.impl.ConfigImpl;
import com.typesafe.config.impl.Parseable;

public class RelativeConfigSource implements ConfigSource {
    public final ConfigOrigin origin;
    public final Parseable source;

    public RelativeConfigSource(Parseable parseable) {
        this.source = parseable;
        this.origin = ConfigOriginFactory.createOrigin(parseable.b());
    }

    @Override // app.core.ConfigSource
    public ConfigLookupResult findNode(String str) {
        // The trace message is built only when ConfigImpl.s() returns true.
        if (ConfigImpl.s()) {
            ConfigImpl.r("Looking for '" + str + "' relative to " + this.source);
        }
        Parseable parseable = this.source;
        if (parseable != null) {
            return parseable.a(str);
        }
        return null;
    }

    @Override // app.core.ConfigSource
    public ConfigOrigin getRootNode() {
        return this.origin;
    }

    @Override // app.core.ConfigSource
    public ConfigSource attachNode(ConfigOrigin configOrigin) {
        // The copy shares the same Parseable but takes the given origin, with its syntax and
        // description both reset to null.
        return new RelativeConfigSource(this.source, configOrigin.withSyntax(null).withOriginDescription(null));
    }

    public RelativeConfigSource(Parseable parseable, ConfigOrigin configOrigin) {
        this.source = parseable;
        this.origin = configOrigin;
    }
}
