/*
 * Extends BaseCacheApi with one library-restricted call that sets the no-more-data state.
 */
package app.core;

import androidx.annotation.RestrictTo;

public interface LoadMoreFooter extends BaseCacheApi {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);
}
