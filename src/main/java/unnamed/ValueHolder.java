/*
 * setValue stores a value both here and in the paired ValueSlot and marks that slot as set.
 */
package unnamed;

public final class ValueHolder {
    public final ValueSlot holder = new ValueSlot();
    
    public Object value;
    
    public final void setValue(Object value) {
	this.value = value;
	this.holder.value = value;
	this.holder.isSet = true;
    }
}
