package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvitix.pokerrecorder.network.model.order.Order
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The order history page's state: the user's orders, whether they are loading, and the last error. */
class OrderHistoryViewModel @Inject constructor(val source: OrderDataSource) : ViewModel() {
    val loading = MutableStateFlow(false)
    val errorMessage = MutableStateFlow<String?>(null)
    val state = MutableStateFlow<List<Order>>(emptyList())

    /** Fetches the orders again (the page loads them when it opens and on retry). */
    fun loadOrders() {
        viewModelScope.launch(block = LoadOrderListCoroutine(this))
    }
}
