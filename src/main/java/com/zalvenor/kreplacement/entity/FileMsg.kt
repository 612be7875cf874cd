package com.zalvenor.kreplacement.entity

/**
 * @Description : 显示数据实体类
 * key -> 这一类的文件名 name ->当前的文件名 sizeFile -> 当前文件的大小
 */


 data class FileMsg (
    val key: String,
    val name: String,
    val sizeFile: Long
)
