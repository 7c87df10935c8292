/*
 * Empty class with no fields or methods; only its type can carry meaning.
 */
package com.duowan.kiwi.base.homepage.api;

public class NewUserDialogShowEvent {
}
