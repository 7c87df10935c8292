/*
 * Adds no members of its own; every method comes from BaseCacheApi.
 */
package app.core;

public interface CacheContract extends BaseCacheApi {
}
