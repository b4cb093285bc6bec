/*
 * Runs a config request through the repository and publishes the outcome. With a process runner,
 * the runner produces the result directly. Without one, the request source is executed as a
 * ResultLoader and its image result is converted into a DataHolder.
 */
package unnamed

class ConfigLoadLambda(
    private val repository: ConfigRepository,
    private val request: ConfigRequest
) {

    suspend operator fun invoke() {
        val runner = repository.processRunner
        if (runner != null) {
            val input = repository.buildProcessState(request.params, true)
            val result = runner.run(request.source, input)
            repository.publishResult(result)
        } else {
            val input = repository.buildProcessState(request.params, false)
            val result = (request.source as ResultLoader).execute(input)
            repository.publishResult(repository.toDataHolder(result))
        }
    }

    /**
     * Success results carry a rendered image, and Meta results carry an optional rendered error;
     * any other result type throws Wm(0).
     */
    private fun ConfigRepository.toDataHolder(result: ImageResult): DataHolder =
        when (result) {
            is SuccessImageResult -> {
                val image = ExceptionHandler.render(result.image, result.request.context, mapper)
                SuccessDataHolder(image, result)
            }
            is Meta -> {
                val error = result.renderable?.let { ExceptionHandler.render(it, result.request.context, mapper) }
                ErrorState(error, result)
            }
            else -> throw Wm(0)
        }
}
