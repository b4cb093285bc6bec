/*
 * Abstract property reference whose getter and delegate lookups go to getReflected() cast to
 * ReadableProperty. invoke reads the value through get(receiver).
 */
package unnamed;

public abstract class ReflectedPropertyAccessor extends PropertyRef implements ReadableProperty {
   public PropertyGetter getBaseGetter() {
      return getGetter();
   }

   @Override
   public Property1Getter getGetter() {
      return ((ReadableProperty) this.getReflected()).getGetter();
   }

   @Override
   public CallableRef computeReflected() {
      ReflectionFactoryHolder.factory.getClass();
      // The reflected object is this instance itself; the factory is only touched, not asked for
      // anything.
      return this;
   }

   @Override
   public Object getDelegate(Object receiver) {
      return ((ReadableProperty) this.getReflected()).getDelegate(receiver);
   }

   @Override
   public Object invoke(Object receiver) {
      return this.get(receiver);
   }

   public ReflectedPropertyAccessor(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }
}
