/*
 * Declares an abstract subclass of TokenSequence2 that adds no members.
 */
package app.core;

public abstract class BaseChatPresenter extends TokenSequence2 {
}
