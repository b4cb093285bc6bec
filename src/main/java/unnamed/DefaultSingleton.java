/*
 * Exposes one shared instance of this LocaleValue subclass through a static field.
 */
package unnamed;

public final class DefaultSingleton extends LocaleValue {
    public static final DefaultSingleton instance = new DefaultSingleton();
}
