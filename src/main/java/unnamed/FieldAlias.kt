package unnamed

/** A telemetry field under its canonical key, with every spelling a record may carry it under. */
data class FieldAlias(val canonicalKey: String, val spellings: List<String>)
