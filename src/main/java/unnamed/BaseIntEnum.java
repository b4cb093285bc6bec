/*
 * Abstract base whose constructor hands its int straight to ComposeUiUtils.
 */
package unnamed;

public abstract class BaseIntEnum extends ComposeUiUtils {
    public BaseIntEnum(int i) {
        super(i);
    }
}
