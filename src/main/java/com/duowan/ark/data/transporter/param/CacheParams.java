/*
 * Joins the file and memory parameter interfaces for requests using both.
 */
package com.duowan.ark.data.transporter.param;

public interface CacheParams extends FileParams, MemoryParams {
}
