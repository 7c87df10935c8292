/*
 * Empty type returned by IPassageComponent.module for the carousel logic.
 */
package com.duowan.kiwi.passage.api

interface IPassageModule {
}
