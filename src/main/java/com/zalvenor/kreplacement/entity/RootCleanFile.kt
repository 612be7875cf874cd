package com.zalvenor.kreplacement.entity

/**
 * description : 删除残留文件
 */
data class RootCleanFile(
    val path: String,
    val length: Long,
    var isSelect :Boolean = true,//多次使用，选择性删除
)
