/*
 * Abstract DataSource whose FocusNode state subclasses can both read and replace.
 */
package unnamed;

public abstract class StateHolder2 implements DataSource {

    public abstract FocusNode getState();

    public abstract void setState(FocusNode focusNode);
}
