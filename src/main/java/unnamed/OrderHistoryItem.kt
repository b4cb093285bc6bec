/*
 * Renders the order history page from the view model's three flows, orders, loading and
 * errorMessage. A spinner shows during the first load, and a message shows when there are no
 * orders, with a retry button only after an error. Otherwise a list of order cards appears, each
 * formatting its amount, time, status and order number.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvitix.pokerrecorder.network.model.order.Order
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * AppColors holds packed Long values, and toULong keeps the bit pattern, so Color receives them
 * unchanged.
 */
private fun color(packed: Long) = Color(packed.toULong())

/**
 * The order history page (route order_history): loads the user's VIP orders when it opens, shows
 * them newest first (amounts in thousandths of a yuan, as the plan prices), and copies an order number on tap (ActionRunner3 kind 9). The orders come
 * from OrderDataSource, which answers only for a logged-in user.
 */
@Composable
fun OrderHistoryContent(onBack: () -> Unit, viewModel: OrderHistoryViewModel) {
    // While this page is in composition, a system back press calls onBack.
    BackHandler(onBack = onBack)
    // Keyed on viewModel, so the load runs once per view model and not on every recomposition.
    LaunchedEffect(viewModel) { viewModel.loadOrders() }
    val orders by viewModel.state.collectAsState()
    val loading by viewModel.loading.collectAsState()
    val error by viewModel.errorMessage.collectAsState()
    Box(Modifier.fillMaxSize().background(color(AppColors.background))) {
        when {
            // The spinner shows only while no orders are listed, so a reload with orders already
            // on screen keeps the list visible.
            loading && orders.isEmpty() ->
                CircularProgressIndicator(Modifier.align(Alignment.Center), color = color(AppColors.accent))
            orders.isEmpty() -> Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                // With no orders, an error message replaces the empty-state text, and only then is
                // a retry button offered.
                Text(error ?: "暂无订单", color = color(AppColors.secondaryText), fontSize = 15.sp)
                if (error != null) {
                    TextButton(onClick = { viewModel.loadOrders() }) { Text("重试", color = color(AppColors.accent)) }
                }
            }
            else -> LazyColumn(
                contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Sorting runs on every composition, and keying by id lets the list keep each
                // item's state when positions change.
                items(orders.sortedByDescending { it.createdAt }, key = { it.id }) { OrderHistoryItem(it) }
            }
        }
    }
}

@Composable
private fun OrderHistoryItem(order: Order) {
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    val copy = ActionRunner3(clipboard, order, context, 9)
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(color(AppColors.cardBackground))
            .clickable { copy() }.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(order.planName, color = color(AppColors.textPrimary), fontSize = 16.sp, fontWeight = FontWeight.Medium)
            // Amounts are in thousandths, so 12990 / 1000.0 formats as ¥12.99, with Locale.CHINA
            // fixing the decimal point.
            Text("¥" + String.format(Locale.CHINA, "%.2f", order.amount / 1000.0), color = color(AppColors.accent), fontSize = 16.sp)
        }
        // createdAt is formatted in the device's default time zone to the minute, followed by two
        // spaces and the payment status.
        Text(
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(order.createdAt) + "  " + order.paymentStatus,
            color = color(AppColors.secondaryText), fontSize = 13.sp,
        )
        Text("订单号：" + order.tradeNo + "（点击复制）", color = color(AppColors.hintText), fontSize = 12.sp)
    }
}
