package com.velvitix.pokerrecorder.network.model.search

// 模糊搜索响应
data class FuzzySearchResponse(
    val query: String,
    val results: List<String>
)
