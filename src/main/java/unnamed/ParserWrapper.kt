// Read-only view of a MutableStateFlow under the call sites' name (what MutableStateFlow.asStateFlow() returns).
package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ParserWrapper<T>(flow: MutableStateFlow<T>) : StateFlow<T> by flow
