/*
 * Empty interface that declares no constants and no methods.
 */
package com.duowan.live.one.module.live.link;

public interface LinkContext$TagConst {
}
