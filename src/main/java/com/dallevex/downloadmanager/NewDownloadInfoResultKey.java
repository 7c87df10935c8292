/*
 * Declares an empty interface with no constants or methods.
 */
package com.dallevex.downloadmanager;

public interface NewDownloadInfoResultKey {
}
