/*
 * Collects path keys in a stack and turns them once into a linked ConfigPath chain. After build
 * caches the result, any further append throws, and repeated build calls return the same cached
 * chain.
 */
package app.core;

import com.typesafe.config.ConfigException;

import java.util.Stack;

public final class ConfigPathBuilder {
    public final Stack<String> segments = new Stack<String>();
    public ConfigPath result = null;

    public ConfigPathBuilder() {
    }

    public void append(String key) {
        checkCanAppend();
        this.segments.push(key);
    }

    public void appendPath(ConfigPath path) {
        checkCanAppend();
        ConfigPath remaining = path;

        while(true) {
            this.segments.push(remaining.first());
            remaining = remaining.remainder();
            if(remaining == null) {
                return;
            }
        }
    }

    public final void checkCanAppend() {
        if(this.result != null) {
            throw new ConfigException.BugOrBroken("Adding to PathBuilder after getting result");
        }
    }

    /**
     * Popping from the top and prepending restores the original order: after append a, b, c the
     * pops give c, then (b, c), then (a, b, c). With no segments the result stays null, so
     * appending is still allowed.
     */
    public ConfigPath build() {
        if(this.result == null) {
            ConfigPath next = null;

            while(!this.segments.isEmpty()) {
                String key = this.segments.pop();
                next = new ConfigPath(key, next);
            }

            this.result = next;
        }

        return this.result;
    }
}
