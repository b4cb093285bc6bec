// Case 5 of ActionRunner3.invoke, moved out verbatim: nothing constructs kind 5, and UpdatingPayload
// and InferenceEngineManager.invokeProductionRuntimeMutation exist nowhere in the tree.
            5 -> {
                val updatePayload = primary as UpdatingPayload
                val inferenceManager = tertiary as InferenceEngineManager
                val callback = secondary as () -> Any?
                // The mutation's result is returned instead of Unit.
                return InferenceEngineManager.invokeProductionRuntimeMutation(inferenceManager, updatePayload, callback)
            }

