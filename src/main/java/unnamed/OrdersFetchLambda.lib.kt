// The order fetch now stands in OrderDataSource.getOrderHistory; kept verbatim, not compiled.
package unnamed

/**
 * Returns the untyped result of orderApi.getOrders; callers must cast it.
 */
private suspend fun OrderDataSource.fetchOrders(): Any? {
    return orderApi.getOrders()
}
