/*
 * Predicate that is true for every StateEvent except a TerminalItem.
 */
package unnamed

class NonTerminalCheckLambda {
    suspend operator fun invoke(event: StateEvent): Boolean = event !is TerminalItem
}
