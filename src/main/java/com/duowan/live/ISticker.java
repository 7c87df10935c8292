/*
 * Declares only an empty nested Callback interface, so both are marker types.
 */
package com.duowan.live;

public interface ISticker  {
    interface Callback {}
}
