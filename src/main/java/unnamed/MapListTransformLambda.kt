/*
 * Passes playerPosition, both collections, both ints and BranchingLambda(24, this) to
 * LuaTables.buildState.
 */
package unnamed

private fun PlayerPositionViewModel.mapListTransform(
    values: Map<*, *>,
    items : List<*>,
    first: Int,
    second: Int
) = LuaTables.buildState(
    playerPosition,
    values,
    items,
    first,
    second,
    BranchingLambda(24, this)
)
