package com.velvitix.pokerrecorder.network.model.task

import com.google.gson.annotations.SerializedName

/**
 * 自定义条件项（用于构建条件树）
 *
 * 该对象可表示两类节点：
 * 1. 叶子节点：包含字段、比较符和目标值
 * 2. 复合节点：包含子节点和链接逻辑（logic），用于表达嵌套结构的 AND/OR 判断
 *
 * @param field 字段名（叶子节点专用）
 * @param operator 比较操作符（叶子节点专用）
 * @param value 比较值（叶子节点专用）
 * @param logic 运算逻辑 AND/OR（复合节点专用）
 * @param children 子条件列表（复合节点专用）
 */
data class ConditionItem(
    // 叶子节点字段
    val field: String? = null,
    @SerializedName("operator")
    val operator: String? = null,
    val value: String? = null,

    // 复合节点逻辑
    val logic: String? = null,
    val children: List<ConditionItem>? = null
) {
    /**
     * 是否为复合节点
     */
    fun isCompositeNode(): Boolean = logic != null && !children.isNullOrEmpty()

    /**
     * 是否为叶子节点
     */
    fun isLeafNode(): Boolean = field != null && operator != null && value != null

    /**
     * 是否合法
     */
    fun isValid(): Boolean = isLeafNode() || isCompositeNode()

    companion object {
        // Non-null parameters guarantee isLeafNode() is true for the result, so a leaf built here
        // always passes isValid().
        fun leaf(field: String, operator: String, value: String): ConditionItem =
            ConditionItem(field = field, operator = operator, value = value)

        // Passing an empty children list yields a node where isCompositeNode() and isValid() are
        // both false, since no leaf fields are set.
        fun composite(logic: String, children: List<ConditionItem>): ConditionItem =
            ConditionItem(logic = logic, children = children)
    }
}
