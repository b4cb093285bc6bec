/*
 * Lets implementers hand out their ResultRegistry through one getter.
 */
package unnamed;

public interface ActivityResultProvider {
    ResultRegistry getActivityResultRegistry();
}
