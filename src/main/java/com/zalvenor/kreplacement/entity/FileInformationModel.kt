package com.zalvenor.kreplacement.entity

/**
 * 描述: 文件信息类
 */
data class FileInformationModel(
    // 图标
    val icon: Int,
    // 类名
    val fileName: String,
    // 个数
    val fileFrom: String,
    // 文件大小 字符串 为了显示
    val fileSize: String,
    // 是否选择
    var isSelect: Boolean,
    // 文件大小 Long 为了计算
    var fileLongSize: Long = 0
)
