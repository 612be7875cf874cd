/*
 * Child entry held in SimilarFatherSmsModel.mList; only isSelected can change after construction.
 */
package com.zalvenor.kreplacement.entity

data class SmsChildModel(
    val id:String,
    val smsContent:String,
    val smsDate:String,
    var isSelected: Boolean
)
