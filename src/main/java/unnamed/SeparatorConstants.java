package unnamed;

public abstract class SeparatorConstants {
   public static final String line = NumberParser.repeat(10, "H");
   /**
    * Two copies of line joined by a single newline.
    */
   public static final String doubleLine = SeparatorConstants.line + "\n" + SeparatorConstants.line;
}
