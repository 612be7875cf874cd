package com.zalvenor.kreplacement.entity

import androidx.annotation.Keep
import java.io.Serializable

/** One travel memo; modifyTime is 0 until it is edited. */
@Keep
data class TravelMemoBean(
    val title: String,
    val content: String,
    val createTime: Long,
    val modifyTime: Long,
) : Serializable
