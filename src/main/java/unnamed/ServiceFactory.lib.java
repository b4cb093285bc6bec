// R8-merged library code moved out of ServiceFactory.java (not compiled): the lazy initializers of
// kotlinx.serialization built-in serializers, Compose dimension/material defaults, the coroutines IO
// dispatcher, a composition-local registry key and a composable config.
package unnamed;

final class ServiceFactoryLib {
    public final Object invoke() {
        Object result = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                IntValueSerializer intSerializer = IntValueSerializer.instance;
                StringValueSerializer stringSerializer = StringValueSerializer.instance;
                return new WrappedSerializer(stringSerializer);
            }
            case 9: {
                float baseValue = DimensionDefaults.baseValue;
                return result;
            }
            case 14: {
                IoDispatcher ioDispatcher = DispatcherDefaults.io;
                return DispatcherHolder.INSTANCE.dispatcher;
            }
            case 15:
                return (LayoutState) ServiceHolder.instanceDelegate.getValue();
            case 16:
                return SpacingDefaults.INSTANCE;
            case 17:
                return PaddingDefaults.INSTANCE;
            case 18:
                return LayoutDefaults.INSTANCE;
            case 19:
                return TextDefaults.INSTANCE;
            case 20:
                return ShapeDefaults.INSTANCE;
            case 23: {
                RegistryKey registryKey = LocalRegistry.defaultKey;
                return ValueHolder.instance;
            }
            case 24:
                return ProcessRunner.instance;
            case 28: {
                ComposableConfig config = ComposableDefaults.config;
                // Kind 28 yields null, so callers of this kind must accept null.
                return null;
            }
        }
    }
}
