/*
 * Mutable, serializable box around one float, whose text form is that float.
 */
package unnamed;

import java.io.Serializable;

public final class FloatHolder implements Serializable
{
    public float value;
    
    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
