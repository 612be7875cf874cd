package com.zalvenor.kreplacement.entity

/**
 * Description: 父条目类型
 */
data class SimilarFatherSmsModel(
    // 手机号
    val phone: String,
    // 是否选中所有子条目
    var isSelected: Boolean,
    // 是否展开子条目
    var isExpand: Boolean,
    // 是选中状态，还是取显示状态的id拼装
    var isSelectedNum: String,
    // 子条目类型
    var mList: List<SmsChildModel>
)
