package com.zalvenor.kreplacement.entity

/**
 * @Description:     文件路径
 * @Property: isData 是否过滤之类型    path 路径   suffix 后缀名
 */
data class FilePath(
    val isData: Boolean,
    val path: String,
    val suffix: List<String>?
)
