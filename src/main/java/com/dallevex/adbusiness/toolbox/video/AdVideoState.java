/*
 * Declares an interface with no members, so it carries no behaviour itself.
 */
package com.dallevex.adbusiness.toolbox.video;

public interface AdVideoState {
}
