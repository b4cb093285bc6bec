/*
 * Runs viewModel.checkDataUploadConfig with the two stored strings and count, ignoring the
 * coroutine scope argument.
 */
package unnamed

class ResetTask(
    private val viewModel: GameRecordViewModel,
    private val first: String,
    private val second: String,
    private val count: Int
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.checkDataUploadConfig(first, second, count)
    }
}
