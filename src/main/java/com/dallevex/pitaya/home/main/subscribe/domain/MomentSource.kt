/*
 * Two values, Subscribe and Recommend, that tell which moment feed is in use.
 */
package com.dallevex.pitaya.home.main.subscribe.domain

enum class MomentSource {
    Subscribe,
    Recommend
}
