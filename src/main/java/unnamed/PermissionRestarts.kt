/*
 * Holds five restart lambdas, one per PermissionComposables composable. Each stores its call's
 * arguments and changed flags, and calls the same composable again through ArgUtils.changedFlags.
 * The force int that Compose passes to invoke is never read, so the stored changed value is the
 * only source of flags.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.velvitix.pokerrecorder.network.model.config.PermissionItem
import com.velvitix.pokerrecorder.network.model.config.Tutorial

// Restart blocks of the PermissionComposables composables: each runs the call again with the
// same arguments and the caller's flags plus the force bit.

class PermissionItemRowRestart(
    private val item: PermissionItem, private val isGranted: Boolean, private val onAction: Function1<Any?, Any?>,
    private val onClick: Function0<Any?>, private val hasTutorial: Boolean, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * PermissionItemRow is called without a default mask, so every argument it took is replayed as
     * stored.
     */
    override fun invoke(composer: Composer, force: Int) =
        PermissionComposables.PermissionItemRow(item, isGranted, onAction, onClick, hasTutorial, composer, ArgUtils.changedFlags(changed or 1))
}

/** kind 0 is the early return while the item is disabled, 1 the normal end; both re-run the card. */
class PermissionItemCardRestart(
    private val item: PermissionItem, private val modifier: Modifier, private val changed: Int, @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * changed or 1 keeps the caller's bits and sets bit 0. For example, changed = 6 becomes 7
     * before ArgUtils.changedFlags adjusts it.
     */
    override fun invoke(composer: Composer, force: Int) =
        PermissionComposables.PermissionItemCard(item, modifier, composer, ArgUtils.changedFlags(changed or 1))
}

class TutorialRestart(
    private val tutorial: Tutorial, private val expanded: Boolean, private val onToggle: Function0<Any?>, private val changed: Int,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * onToggle is passed back as the same instance, so the rerun section's toggle still calls the
     * caller's function.
     */
    override fun invoke(composer: Composer, force: Int) =
        PermissionComposables.TutorialSection(tutorial, expanded, onToggle, composer, ArgUtils.changedFlags(changed or 1))
}

class TutorialImageRestart(
    private val url: String, private val modifier: Modifier, private val onAction: Function1<Any?, Any?>, private val changed: Int,
    @Suppress("unused") private val kind: Int, @Suppress("unused") private val flag: Boolean,
) : (Composer, Int) -> Unit {
    /**
     * url, modifier and onAction go back as the same references, so the rerun image keeps its
     * caller's handler.
     */
    override fun invoke(composer: Composer, force: Int) =
        PermissionComposables.TutorialImage(url, modifier, onAction, composer, ArgUtils.changedFlags(changed or 1))
}

class ImageGridRestart(
    private val images: List<*>, private val arrangement: String, private val onAction: Function1<Any?, Any?>, private val changed: Int,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * images is a star-projected List, so the grid receives the list object itself, with no copy
     * or element typing here.
     */
    override fun invoke(composer: Composer, force: Int) =
        PermissionComposables.TutorialImageGrid(images, arrangement, onAction, composer, ArgUtils.changedFlags(changed or 1))
}
