/*
 * Immutable value holding a work spec id with its generation and system id, compared and hashed on
 * all three fields.
 */
package unnamed;

public final class SystemIdInfo {
    public final String workSpecId;
    public final int generation;
    public final int systemId;

    public SystemIdInfo(String workSpecId, int generation, int systemId) {
        FR.r(workSpecId, "workSpecId");
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }

    /**
     * Equal when the other object is a SystemIdInfo whose workSpecId passes FR.i and whose
     * generation and systemId match. hashCode must keep using the same three fields so that equal
     * objects hash alike.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SystemIdInfo)) {
            return false;
        }
        SystemIdInfo other = (SystemIdInfo) o;
        String otherWorkSpecId = other.workSpecId;
        if (!FR.i(this.workSpecId, otherWorkSpecId)) {
            return false;
        }
        if (this.generation != other.generation) {
            return false;
        }
        if (this.systemId != other.systemId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds workSpecId's hash times 31 with generation through HashUtils.b, then adds
        // systemId's hash, which for an int is the value itself.
        return Integer.hashCode(this.systemId) + HashUtils.b(this.generation, this.workSpecId.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("SystemIdInfo(workSpecId=");
        sb2.append(this.workSpecId);
        sb2.append(", generation=");
        sb2.append(this.generation);
        sb2.append(", systemId=");
        return StringHelper.n(sb2, this.systemId, ')');
    }
}
