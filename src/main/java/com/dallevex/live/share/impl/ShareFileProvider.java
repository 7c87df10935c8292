/*
 * Declares a FileProvider subclass with no added behavior, used for shared files.
 */
package com.dallevex.live.share.impl;

import androidx.core.content.FileProvider;

public class ShareFileProvider extends FileProvider {

}
