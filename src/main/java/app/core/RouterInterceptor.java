/*
 * A hook that is consulted with the context and router builder for a navigation.
 */
package app.core;

import android.content.Context;

import com.draviria.krouter.KRBuilder;

/**
 * 路由拦截器
 */
public interface RouterInterceptor {
    boolean onIntercepting(Context context, KRBuilder kr);
}
