/*
 * Immutable data class carrying one integer index; equality compares only that index.
 */
package com.zalvenor.kreplacement.entity

data class MainIndexEvent(
    val index: Int,
)
