/*
 * Immutable holder of ten long values. selectColor returns one of four of them based on two flags.
 * equals compares all ten pairwise with Color2.valuesEqual, and hashCode folds them in declaration
 * order through HashUtils.mix.
 */
package unnamed;

public final class CpuFrequencyTable {
    public final long valueA;
    public final long valueB;
    public final long valueC;
    public final long valueD;
    public final long valueE;
    public final long valueF;
    public final long valueG;
    public final long valueH;
    public final long valueI;
    public final long valueJ;

    public CpuFrequencyTable(long valueA, long valueB, long valueC, long valueD, long valueE, long valueF, long valueG, long valueH, long valueI, long valueJ) {
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
        this.valueD = valueD;
        this.valueE = valueE;
        this.valueF = valueF;
        this.valueG = valueG;
        this.valueH = valueH;
        this.valueI = valueI;
        this.valueJ = valueJ;
    }

    /**
     * Selected and checked give valueB, selected only gives valueD, checked only gives valueG, and
     * neither gives valueI; the other six values are not read here.
     */
    public final long selectColor(boolean isSelected, boolean isChecked) {
        return isSelected ?
                (isChecked ? this.valueB : this.valueD) :
                (isChecked ? this.valueG : this.valueI);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof CpuFrequencyTable)) {
            return false;
        }
        CpuFrequencyTable cpuFrequencyTable = (CpuFrequencyTable) obj;
        // Pairs are compared in declaration order, and the first mismatch returns false.
        if (!Color2.valuesEqual(this.valueA, cpuFrequencyTable.valueA)) {
            return false;
        }
        if (!Color2.valuesEqual(this.valueB, cpuFrequencyTable.valueB)) {
            return false;
        }
        if (!Color2.valuesEqual(this.valueC, cpuFrequencyTable.valueC)) {
            return false;
        }
        if (!Color2.valuesEqual(this.valueD, cpuFrequencyTable.valueD)) {
            return false;
        }
        if (!Color2.valuesEqual(this.valueE, cpuFrequencyTable.valueE)) {
            return false;
        }
        if (!Color2.valuesEqual(this.valueF, cpuFrequencyTable.valueF)) {
            return false;
        }
        if (!Color2.valuesEqual(this.valueG, cpuFrequencyTable.valueG)) {
            return false;
        }
        if (!Color2.valuesEqual(this.valueH, cpuFrequencyTable.valueH)) {
            return false;
        }
        if (!Color2.valuesEqual(this.valueI, cpuFrequencyTable.valueI)) {
            return false;
        }
        return Color2.valuesEqual(this.valueJ, cpuFrequencyTable.valueJ);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int unspecified = Color2.Unspecified;
        // Starts from valueA's hash times 31, then mixes in valueB through valueI in order, each
        // with 31.
        int hash = HashUtils.mix(HashUtils.mix(HashUtils.mix(HashUtils.mix(HashUtils.mix(HashUtils.mix(HashUtils.mix(HashUtils.mix(Long.hashCode(this.valueA) * 31, this.valueB, 31), this.valueC, 31), this.valueD, 31), this.valueE, 31), this.valueF, 31), this.valueG, 31), this.valueH, 31), this.valueI, 31);
        // valueJ's hash is added last without a multiplier.
        return Long.hashCode(this.valueJ) + hash;
    }
}
