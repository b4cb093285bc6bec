package unnamed;

public abstract class LayoutDefaults4 {
   public static final float horizontalPadding = Dimens2.value;
   public static final float verticalPadding = Spacing2.value;
   public static final PaddingValuesImpl defaultInsets;

   static {
      float padding = ComposeFactory.padding;
      float zero = (float)0;
      // Only start and end get padding, while top and bottom stay at zero.
      defaultInsets = new PaddingValuesImpl(padding, zero, padding, zero);
   }
}
