package com.dallevex.mint.decode;

/**
 * Declares no methods, so it only serves as a marker type.
 */
public interface MediaPlayer$Callback {

}
