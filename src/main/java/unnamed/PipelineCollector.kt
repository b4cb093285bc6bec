package unnamed

// Runs every step whose check accepts the current value and records each step that ran.
class PipelineCollector(
    val steps: List<SuspendStep>,
    val output: ArrayList<StepResult>
) : suspend (Any?) -> Any? {

    override suspend fun invoke(initial: Any?): Any? {
        var value = initial
        for (step in steps) {
            val before = value
            // Each accepted step gets the previous step's result, so the order of steps matters.
            if (step.accepts(value)) {
                output.add(StepResult(step, null))
                value = step.process(before)
            } else {
                value = before
            }
        }
        return value
    }
}
