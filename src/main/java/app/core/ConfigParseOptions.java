/*
 * Holds the settings used when parsing configuration: syntax, an origin description, whether a
 * missing source is tolerated, a resolver for includes, and a class loader. All fields are final.
 * Each with/set method returns this when the requested value already matches; otherwise it returns
 * a new instance that copies the other four fields. Options are therefore built by chaining calls
 * that start from defaults(). appendIncluder combines a new resolver with any existing one instead
 * of replacing it.
 */
package app.core;

import com.typesafe.config.ConfigSyntax;

/**
 * This is simply a value object.
 */
public final class ConfigParseOptions {
    final public ConfigSyntax syntax;
    final public String originDescription;
    final public boolean allowMissing;
    final public ConfigResolver includer;
    final public ClassLoader classLoader;

    public ConfigParseOptions(ConfigSyntax syntax,
                               String originDescription, boolean allowMissing, ConfigResolver includer,
                               ClassLoader classLoader) {
        this.syntax = syntax;
        this.originDescription = originDescription;
        this.allowMissing = allowMissing;
        this.includer = includer;
        this.classLoader = classLoader;
    }

    /**
     * All fields start null except allowMissing, which starts true; the null class loader makes
     * getClassLoader resolve a loader on every call.
     */
    public static ConfigParseOptions defaults() {
        return new ConfigParseOptions(null /* syntax */,
                null /* originDescription */,
                true /* allowMissing */,
                null /* includer */,
                null /* classLoader */);
    }

    /**
     * Null throws at once, and the same resolver instance returns this unchanged. If a different
     * resolver is already set, the result of this.includer.merge(includer) is stored. With none
     * set, the new one is stored as it is.
     */
    public ConfigParseOptions appendIncluder(ConfigResolver includer) {
        if (includer == null) {
            throw new NullPointerException("null includer passed to appendIncluder");
        } else if (this.includer == includer) {
            return this; // the new includer is identical to our existing one
        } else if (this.includer != null) {
            // we already had an includer so merge them.
            return withIncluder(this.includer.merge(includer));
        } else {
            // append the new includer to nothing.
            return withIncluder(includer);
        }
    }

    public boolean isAllowMissing() {
        return allowMissing;
    }

    /**
     * With no loader set, this returns the context loader of whichever thread calls it, so the
     * result can differ between threads and over time.
     */
    public ClassLoader getClassLoader() {
        if (classLoader == null) {
            return Thread.currentThread().getContextClassLoader();
        } else {
            return classLoader;
        }
    }

    public ConfigResolver getIncluder() {
        return includer;
    }

    public String getOriginDescription() {
        return originDescription;
    }

    public ConfigSyntax getSyntax() {
        return syntax;
    }

    /**
     * For example, defaults().setAllowMissing(true) returns the same object, while
     * setAllowMissing(false) returns a copy differing only in this flag.
     */
    public ConfigParseOptions setAllowMissing(boolean allowMissing) {
        if (this.allowMissing == allowMissing) {
            return this;
        } else {
            return new ConfigParseOptions(syntax, originDescription, allowMissing,
                    includer, classLoader);
        }
    }

    /**
     * Loaders are compared by reference, and withIncluder and withSyntax do the same; only a
     * different reference builds a new instance.
     */
    public ConfigParseOptions withClassLoader(ClassLoader newClassLoader) {
        if (classLoader == newClassLoader) {
            return this;
        }
        return new ConfigParseOptions(syntax, originDescription, allowMissing, includer, newClassLoader);
    }

    public ConfigParseOptions withIncluder(ConfigResolver includer) {
        if (this.includer == includer) {
            return this;
        } else {
            return new ConfigParseOptions(syntax, originDescription, allowMissing,
                    includer, classLoader);
        }
    }

    /**
     * Compares by reference first and then with equals, so an equal but distinct string still
     * returns this. A change from null to a value, or from a value to null, builds a new instance.
     */
    public ConfigParseOptions withOriginDescription(String originDescription) {
        if (this.originDescription == originDescription) {
            return this;
        } else if (this.originDescription != null &&
                originDescription != null &&
                this.originDescription.equals(originDescription)) {
            return this;
        } else {
            return new ConfigParseOptions(syntax, originDescription, allowMissing,
                    includer, classLoader);
        }
    }

    public ConfigParseOptions withSyntax(ConfigSyntax syntax) {
        if (this.syntax == syntax) {
            return this;
        } else {
            return new ConfigParseOptions(syntax, originDescription, allowMissing,
                    includer, classLoader);
        }
    }
}
