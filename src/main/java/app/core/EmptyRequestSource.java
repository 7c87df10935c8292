/*
 * Supplies a RequestSource that never yields requests, returning an empty immutable set on every
 * call.
 */
package app.core;

import com.hpplay.glide.q;

import java.util.Collections;
import java.util.Set;

/**
 * Empty request source
 *
 */
public final class EmptyRequestSource implements RequestSource {
    @Override
    public Set<q> getRequests() {
        return Collections.emptySet();
    }
}
