/*
 * Loads the value and version from the store; on PreferenceException, recoverValue sets the
 * version instead.
 */
package unnamed

private suspend fun retrying(
    store: DataStoreImpl,
    value: BooleanRef2,
    version: IntRef
){
    try{
        value.data = store.readValue()
        version.element = store.versionSource().fetchVersion()
    }catch(e : PreferenceException) {
        version.element = store.recoverValue(value.data, true)
    }
}
