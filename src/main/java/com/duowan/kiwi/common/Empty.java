/*
 * Serializable class with no fields and no methods.
 */
package com.duowan.kiwi.common;

import java.io.Serializable;

public class Empty implements Serializable {

}
