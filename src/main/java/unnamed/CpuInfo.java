/*
 * Value pair of two lists with structural equality, a 31-based hash and a readable toString; EMPTY
 * holds two empty lists.
 */
package unnamed;

import java.util.List;

public final class CpuInfo {
    /**
     * Typed as Object, but only Lists are stored, and equality and hashing defer to those lists.
     */
    public final Object commonInfo;
    public final Object perProcessorInfo;
    public static final CpuInfo EMPTY = new CpuInfo(kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList());

    public CpuInfo(List list, List list2) {
        this.commonInfo = list;
        this.perProcessorInfo = list2;

    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CpuInfo)) {
            return false;
        }
        CpuInfo cpuInfo = (CpuInfo) obj;
        return this.commonInfo.equals(cpuInfo.commonInfo) && this.perProcessorInfo.equals(cpuInfo.perProcessorInfo);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Equals 31 times commonInfo's hash plus perProcessorInfo's hash, so swapping the two
        // lists changes the hash.
        return this.perProcessorInfo.hashCode() + (this.commonInfo.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {

        return "CpuInfo(commonInfo=" + this.commonInfo + ", perProcessorInfo=" + this.perProcessorInfo + ")";
    }
}
