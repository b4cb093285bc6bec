package unnamed

class ResetStateAfterDelay(private val state: MutableValue<Boolean>) {
    suspend fun run() {
        Jw.b(2000L)
        // Set false only once Jw.b(2000L) returns, and only once per run.
        state.value = false
    }
}
