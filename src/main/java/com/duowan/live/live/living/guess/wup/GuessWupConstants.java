/*
 * Empty constants holder for the guess request package; it declares no members.
 */
package com.duowan.live.live.living.guess.wup;

public interface GuessWupConstants {

}
