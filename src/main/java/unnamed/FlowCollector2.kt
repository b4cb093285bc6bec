/*
 * One flow collector whose emit behaviour is picked by an integer kind fixed at construction, with
 * three untyped slots whose meaning depends on that kind. The constructors store their arguments
 * in the slots in differing orders, so each emit branch casts the slots back to what its
 * constructor put there. The kinds cover forwarding only changed values, dropping values until a
 * predicate fails, evaluating a predicate behind a boolean gate, driving an animation from a
 * measurement, and running emission inside a coroutine context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class FlowCollector2<T> : FlowCollector4<T> {
    val kind: Int
    val first: Any
    val second: Any
    val third: Any

    constructor(first: MutableValue<Any>, second: MutableValue<Any>, third: AnimatableFloat) {
        this.kind = 3
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Used for kinds 0 and 1 or any caller-chosen kind; the arguments rotate, with the first going
     * to second, the second to third and the third to first.
     */
    constructor(first: Any, second: Any, third: Any, kind: Int) {
        this.kind = kind
        this.second = first
        this.third = second
        this.first = third
    }

    constructor(first: BooleanRef, second: FlowCollector4<T>, third: suspend (T) -> Boolean) {
        this.kind = 2
        this.second = first
        this.third = second
        this.first = third
    }

    /**
     * Kind 4 keeps the context and its precomputed elements and wraps the downstream collector in
     * a ScopeLambda; the else branch passes all three to runInContext.
     */
    constructor(first: FlowCollector4<T>, second: CoroutineContext) {
        this.kind = 4
        this.second = second
        this.third = ContextUtils.contextElements(second)
        this.first = ScopeLambda(first, null)
    }

    override suspend fun emit(value: T) {
        val result: Any
        when (this.kind) {
            0 -> {
                val pairValue = value as Any
                if (pairValue as Boolean) {
                    val predicateFn = (this.first as MutableValue<*>).value as (Any?, Any?) -> Boolean
                    val ctrl = this.third as TimelineController
                    result = predicateFn(
                        ctrl.first.currentValue(),
                        (ctrl.second as MutableStateImpl<*>).value
                    )
                } else {
                    result = false
                }
                (this.second as Emitter).setValue(result)
            }
            1 -> {
                val previousRef = this.third as BooleanRef2
                val lastValue = previousRef.value
                // Only forward values that differ from the previous one
                if (lastValue === ComposeUtils.NULL_SENTINEL || lastValue != value) {
                    previousRef.value = value
                    (this.first as FlowCollector4<T>).emit(value)
                }
            }
            // Values are skipped while the predicate holds; the first value that fails it flips
            // the flag and is emitted, and every later value passes unchecked.
            2 -> {
                val filterOnce = this.second as BooleanRef
                val passedOnce = filterOnce.value
                if (passedOnce) {
                    (this.third as FlowCollector4<T>).emit(value)
                } else {
                    val consumer = value
                    val predicate = (this.first as suspend (T) -> Boolean)(consumer)
                    if (!predicate) {
                        filterOnce.value = true
                        (this.third as FlowCollector4<T>).emit(consumer)
                    }
                }
            }
            3 -> {
                val measurement = value as Measurement
                // The flag and the animated scale change only when the list holds two or more
                // entries; with zero or one entry the measurement is ignored.
                if (((this.first as MutableValue<*>).value as List<*>).size > 1) {
                    (this.second as MutableValue<Any>).value = true
                    val scale: Float = measurement.value
                    (this.third as AnimatableFloat).setFloatValue(scale)
                }
            }
            else -> {
                ExceptionHandler.runInContext(
                    this.second as CoroutineContext,
                    value,
                    this.third,
                    this.first as ScopeLambda
                )
            }
        }
    }
}
