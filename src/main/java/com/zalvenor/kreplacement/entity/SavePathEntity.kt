/*
 * Immutable triple of an integer icon plus title and content strings.
 */
package com.zalvenor.kreplacement.entity

data class SavePathEntity(
    val icon: Int,
    val title: String,
    val content: String,
)
