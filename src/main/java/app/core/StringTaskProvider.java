/*
 * Contract that returns a co of String for a type code, context and bundle.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;

import pelmelix.dual.co;

/**
 * 字符串求取接口
 */
public interface StringTaskProvider {

    co<String> fetchString(int type, Context context, Bundle bundle);

}
