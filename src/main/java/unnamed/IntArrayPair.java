/*
 * Bundles two int arrays by reference; the constructor stores them uncopied.
 */
package unnamed;

public final class IntArrayPair {
   public final int[] firstValues;
   public final int[] secondValues;

   public IntArrayPair(int[] first, int[] second) {
      this.firstValues = first;
      this.secondValues = second;
   }
}
