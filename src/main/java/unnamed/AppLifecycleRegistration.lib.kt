/*
 * Adds the owner's connection listener to the app lifecycle, then logs a confirmation message.
 */
package unnamed

class AppLifecycleRegistration(private val owner: ActivityConfigManager) {
    suspend operator fun invoke(scope: TaskScope) {
        AppLifecycleOwner.INSTANCE.lifecycle.addListener(owner.connectionListener);
        AppLogger.instance.log("\ud83c\udf89 已注册应用生命周期监听");
    }
}
