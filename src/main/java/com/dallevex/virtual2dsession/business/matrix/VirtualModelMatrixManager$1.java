/*
 * Gson TypeToken subclass fixing the type argument List<Object>, so getType() returns that
 * parameterized type.
 */
package com.dallevex.virtual2dsession.business.matrix;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class VirtualModelMatrixManager$1 extends TypeToken<List<Object>> {
}
