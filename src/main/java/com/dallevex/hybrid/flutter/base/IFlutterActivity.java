/*
 * Interface whose only member is a shared string key constant.
 */
package com.dallevex.hybrid.flutter.base;

public interface IFlutterActivity {

    public static final String KEY_EXTRA_FRAGMENT_KEY = "key_flutter_fragment";
}
