/*
 * Declares a cache of HttpResponse3 that is looked up and removed by HttpRequest3. put returns a
 * CacheEditor, update pairs a conditional hit with its network response, and two methods record
 * statistics.
 */
package app.core;

import java.io.IOException;

public interface ResponseCache {
    CacheEditor put( HttpResponse3 response) throws IOException;

    HttpResponse3 get(HttpRequest3 request) throws IOException;

    void remove(HttpRequest3 request) throws IOException;

    void update(HttpResponse3 conditionalCacheHit, HttpResponse3 networkResponse);

    void trackConditionalCacheHit();

    void recordStats(CacheStatistics stats);
}
