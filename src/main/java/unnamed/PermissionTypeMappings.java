/*
 * Maps each PermissionType ordinal to a small int so that code branching on the enum can switch on
 * an int.
 */
package unnamed;

import com.velvitix.pokerrecorder.network.model.config.PermissionType;

/** The switch map the permission rows index by PermissionType ordinal: 1 overlay, 2 battery, 3 app start, 4 background lock. */
public final class PermissionTypeMappings {
    /**
     * The array is sized to every enum constant. Any type not set below keeps 0, which is outside
     * the codes 1 to 4.
     */
    public static final int[] $SwitchMap$com$velvitix$pokerrecorder$network$model$config$PermissionType = new int[PermissionType.values().length];

    static {
        // Indexing by ordinal ties the table to the enum's declaration order as loaded at run
        // time.
        $SwitchMap$com$velvitix$pokerrecorder$network$model$config$PermissionType[PermissionType.OVERLAY_PERMISSION.ordinal()] = 1;
        $SwitchMap$com$velvitix$pokerrecorder$network$model$config$PermissionType[PermissionType.BATTERY_OPTIMIZATION.ordinal()] = 2;
        $SwitchMap$com$velvitix$pokerrecorder$network$model$config$PermissionType[PermissionType.APP_START_MANAGEMENT.ordinal()] = 3;
        $SwitchMap$com$velvitix$pokerrecorder$network$model$config$PermissionType[PermissionType.BACKGROUND_APP_LOCK.ordinal()] = 4;
    }

    private PermissionTypeMappings() {
    }
}
