/*
 * An empty interface that declares no methods or constants.
 */
package com.duowan.kiwi.base.moment;

public interface CommentOptionDialogFragmentConstants {
}
