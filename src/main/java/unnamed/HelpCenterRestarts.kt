package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.semantics.Role

/** Restart lambda of HelpCenterSection.ContactSupportButton: recomposes it with the same click handler. */
class ContactSupportButtonRestart(private val onContactClick: () -> Unit, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        HelpCenterSection.ContactSupportButton(onContactClick, composer, IdGenerator.changedFlags(changed or 1))
}

/** Java interop bridge: a semantics Role from its int value (0 Button ... 6 DropdownList), boxed for Java callers. */
object Roles {
    @JvmStatic @JvmName("role") fun role(value: Int): Role? =
        listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)[value]
}
