package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.BoxScopeInstance;

import com.velvitix.pokerrecorder.R;
import com.velvitix.pokerrecorder.service.SubscriptionService;

import java.util.Date;

public abstract class SubscriptionComposables {
    // Its members (the membership-expiry notice, called by nothing) moved to SubscriptionComposables.orphans.lib.java.
}
