/*
 * Wraps one config token and turns it into a config value. A literal value token is returned as
 * its value. Unquoted text becomes an unquoted string, and a substitution becomes a reference
 * built from its parsed path and optional flag. Any other token type throws.
 */
package app.core;

import com.typesafe.config.ConfigException;
import com.typesafe.config.impl.AbstractConfigValue;
import com.typesafe.config.impl.ConfigString;

import java.util.Collection;
import java.util.Collections;

/**
 * Representation of a simple value in the config, including substitutions
 */
public final class ConfigValueNode extends BaseChatPresenter {

    public final ConfigToken token;

    public ConfigValueNode(ConfigToken token) {
        this.token = token;
    }

    public ConfigToken getToken() {
        return token;
    }

    @Override
    public Collection<ConfigToken> tokens() {
        // The node always consists of exactly its one token.
        return Collections.singletonList(token);
    }

    public AbstractConfigValue toConfigValue() {
        if (ConfigTokens.isValue(token)) {
            return ConfigTokens.getValue(token);
        } else if (ConfigTokens.isUnquotedText(token)) {
            return new ConfigString.Unquoted(token.origin(), ConfigTokens.getUnquotedText(token));
        } else if (ConfigTokens.isSubstitution(token)) {
            // The substitution's path-expression tokens are parsed into a path, and the token's
            // origin is carried into the resulting reference.
            ConfigPath path = PathParser.parsePathExpression(
                    ConfigTokens.getSubstitutionPathExpression(token).iterator(),
                    token.origin());
            boolean optional = ConfigTokens.isSubstitutionOptional(token);
            return new ConfigReference(token.origin(),
                    new SubstitutionExpression(path, optional));
        } else {
            // Reached for any token that is not a value, unquoted text or a substitution.
            throw new ConfigException.BugOrBroken("ConfigNodeSimpleValue did not contain a valid value token");
        }
    }
}
