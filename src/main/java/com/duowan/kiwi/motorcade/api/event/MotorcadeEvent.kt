/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.duowan.kiwi.motorcade.api.event

class MotorcadeEvent
