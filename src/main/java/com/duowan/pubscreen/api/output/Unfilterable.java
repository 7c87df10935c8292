package com.duowan.pubscreen.api.output;

/**
 * Interface for unfiltered chat message<br>
 */
public interface Unfilterable {

}
