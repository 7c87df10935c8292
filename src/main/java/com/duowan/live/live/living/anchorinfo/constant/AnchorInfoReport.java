/*
 * Empty interface in the constant package that declares no members.
 */
package com.duowan.live.live.living.anchorinfo.constant;

public interface AnchorInfoReport {
}
