package com.zalvenor.kreplacement.entity

import androidx.annotation.Keep
import formats.TimeFormats
import java.io.Serializable

/** One travel memo; modifyTime is 0 until it is edited. */
@Keep
data class TravelMemoBean(
    val title: String,
    val content: String,
    val createTime: Long,
    val modifyTime: Long,
) : Serializable {
    /** The time that the list and the memo's page show: its last edit, else its creation. */
    val shownTime: String get() = TimeFormats.DATE_FORMAT.value.format(if (modifyTime > 0) modifyTime else createTime)
}
