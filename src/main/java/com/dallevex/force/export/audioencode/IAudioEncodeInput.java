/*
 * Declares no methods; it serves only as a type.
 */
package com.dallevex.force.export.audioencode;

public interface IAudioEncodeInput {
}
