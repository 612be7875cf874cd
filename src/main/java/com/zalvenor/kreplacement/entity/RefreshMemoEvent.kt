/*
 * Carries one integer type; androidx @Keep marks the class for retention when code is shrunk.
 */
package com.zalvenor.kreplacement.entity

import androidx.annotation.Keep

@Keep
data class RefreshMemoEvent(
    val type: Int
)
