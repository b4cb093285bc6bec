/*
 * Packs several unrelated callbacks into one Function1. The callback is chosen by $kind when the
 * object is built and dispatched in invoke. Each kind reads the three Object fields as different
 * types, so a constructor and the kind it sets must agree with the casts in the matching case.
 * Kinds 0, 1, 2 and 5 react to a UI event or an activity result and return Unit. Kinds 3, 6 and 9
 * add items to a lazy list scope. Kind 4 builds a settings intent for an accessibility candidate,
 * records it in a map and returns null if it can be launched, or a short reason string if not.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import com.velvitix.pokerrecorder.service.InferenceEngineManager;
import com.velvitix.pokerrecorder.service.MediaProjectionHolder;
import com.velvitix.pokerrecorder.service.ScreenCaptureHelper;
import com.velvitix.pokerrecorder.service.ScreenCaptureManager;
import com.velvitix.pokerrecorder.service.ScreenCaptureService;
import com.velvitix.pokerrecorder.service.TaskManager;

import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.pager.PagerState;

/**
 * Function1 whose behaviour is selected by $kind; the three captured values are interpreted per kind.
 */
public final class ActionHandler implements Function1 {
    /**
     * Selects the branch in invoke; only 0 to 6 and 9 are handled, and any other value throws
     * IllegalArgumentException.
     */
    public final int $kind;

    /**
     * The three captured slots are typed per kind and their names don't describe their content;
     * for example, kind 4 keeps a ComponentName here and kind 3 a List of names.
     */
    public final Object capturedContext;
    public final Object capturedViewModel;
    public final Object capturedPopupState;

    /**
     * Kind 4 constructor. The values are swapped relative to the field names: the Context goes
     * into capturedViewModel and the ComponentName into capturedContext, which is where case 4
     * reads them. The map collects each candidate's built intent.
     */
    public ActionHandler(Context capturedContext, ComponentName capturedComponent, LinkedHashMap capturedSuccessfulKeys) {
        this.capturedViewModel = capturedContext;
        this.capturedContext = capturedComponent;
        this.capturedPopupState = capturedSuccessfulKeys;
        this.$kind = 4;
    }

    /**
     * Kind 1 constructor. The check function goes to capturedContext, and the two states are
     * cross-placed, with isPreparing in capturedPopupState and progress in capturedViewModel. Case
     * 1 clears both, so this placement has no effect.
     */
    public ActionHandler(Function0 capturedForceUpdate, MutableState capturedIsPreparing, MutableState capturedProgress) {
        this.capturedContext = capturedForceUpdate;
        this.capturedPopupState = capturedIsPreparing;
        this.capturedViewModel = capturedProgress;
        this.$kind = 1;
    }

    /**
     * General constructor for the other kinds; the caller must pass values whose types match the
     * casts of the chosen kind.
     */
    public ActionHandler(Object capturedContext, Object capturedViewModel, Object capturedPopupState, int kind) {
        this.capturedContext = capturedContext;
        this.capturedViewModel = capturedViewModel;
        this.capturedPopupState = capturedPopupState;
        this.$kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$kind) {
            // A game was chosen from the picker. The handler logs an analytics event, selects the
            // game as the platform, closes the popup by setting its state false, then records the
            // name as input through TaskManager with the captured Context.
            case 0: {
                String selectedGameName = (String) obj;
                // A null name throws here, before any side effect happens.
                Intrinsics.checkNotNullParameter(selectedGameName, "name");
                Analytics.trackEvent("Home_Game_Add", MapUtils.mapOf(new Pair("game", selectedGameName)));
                ((GameRecordViewModel) this.capturedContext).selectPlatform(selectedGameName);
                ((MutableState) this.capturedPopupState).setValue(Boolean.FALSE);
                TaskManager.Companion.recordGameNameInput((Context) this.capturedViewModel, selectedGameName);
                return Unit.INSTANCE;
            }

            // The activity result itself is not used. Only when the captured check returns true
            // are both flags reset to false; otherwise both states keep their values.
            case 1: {
                Intrinsics.checkNotNullParameter((ActivityResult) obj, "result");
                if (((Boolean) ((Function0) this.capturedContext).invoke()).booleanValue()) {
                    Boolean bool = Boolean.FALSE;
                    ((MutableState) this.capturedPopupState).setValue(bool);
                    ((MutableState) this.capturedViewModel).setValue(bool);
                }
                return Unit.INSTANCE;
            }

            // Screen-capture permission result; every outcome is logged before it is handled.
            case 2: {
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                AppLogger.INSTANCE.info("🎮 [AIRecordScreen] 屏幕录制权限请求结果: resultCode=" + result.getResultCode() + ", data=" + result.getData());

                // -1 is Activity.RESULT_OK; any other code, such as 0 for a cancelled dialog, is
                // treated as a denial.
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    if (data != null) {
                        AppLogger.INSTANCE.info("🎮 [AIRecordScreen] 权限授权成功，处理结果");
                        ((ScreenCaptureManager) this.capturedContext).handlePermissionResult(result.getResultCode(), data);
                    } else {
                        AppLogger.INSTANCE.warn("🎮 [AIRecordScreen] 权限授权成功但data为null");
                        // A granted result without data cannot be passed on, so the inference
                        // engine is told the recording start has finished, with a reason string,
                        // just as on denial.
                        InferenceEngineManager.Companion.getInstance((Context) this.capturedViewModel).onRecordingStartFinished("capture_permission_result_data_null");
                    }
                } else {
                    AppLogger.INSTANCE.error(HttpStatusFormatter.format(result.getResultCode(), "🎮 [AIRecordScreen] 屏幕录制权限被拒绝，resultCode="));
                    // A denial reports its reason to the inference engine and then sets the popup
                    // state true; this is the only branch that changes that state.
                    InferenceEngineManager.Companion.getInstance((Context) this.capturedViewModel).onRecordingStartFinished("capture_permission_denied");
                    ((MutableState) this.capturedPopupState).setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }

            case 3: {
                LazyListScope LazyRow = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(LazyRow, "$this$LazyRow");
                List gameNames = (List) this.capturedContext;
                // Adds one row item per game name. Keys are null, so items are identified by
                // position, and ItemProvider fills the content-type slot. Each item is drawn by
                // ChoiceItemContent with the selected name and the selection callback.
                LazyRow.items(gameNames.size(), null, new ItemProvider(gameNames, 3), (Function4) new ComposableLambdaImpl(-632812321, true, new ChoiceItemContent(gameNames, (String) this.capturedViewModel, (Function1) this.capturedPopupState, 1)));
                return Unit.INSTANCE;
            }

            case 4: {
                CandidateType candidate = (CandidateType) obj;
                Intrinsics.checkNotNullParameter(candidate, "candidate");
                // The candidate's ordinal picks how the intent is built, so reordering the
                // CandidateType constants changes which screen each one maps to. Ordinals 0 and 1
                // use the accessibility detail builder with a vendor-specific or the stock
                // SubSettings activity. Ordinal 2 builds a vendor download-settings intent.
                // Ordinals 3 and 4 use the generic accessibility and settings screens.
                int ordinal = candidate.ordinal();
                ComponentName componentName = (ComponentName) this.capturedContext;
                Context context = (Context) this.capturedViewModel;
                Intent intent;
                switch (ordinal) {
                    case 0:
                        // The builder may return null, which is reported below as
                        // own_service_not_found.
                        intent = AccessibilityOverlayNavigator.buildAccessibilityDetailIntent(context, componentName, new ComponentName("com.android.settings", "com.vivo.settings.VivoSubSettings"));
                        break;
                    case 1:
                        intent = AccessibilityOverlayNavigator.buildAccessibilityDetailIntent(context, componentName, new ComponentName("com.android.settings", "com.android.settings.SubSettings"));
                        break;
                    case 2: {
                        String flattenToString = componentName.flattenToString();
                        String[] highlightKeys = new String[]{flattenToString};
                        Intrinsics.checkNotNullExpressionValue(flattenToString, "flattenToString(...)");
                        // The flattened component name is used three ways: as a direct
                        // fragment-args-key extra, inside the show_fragment_args Bundle, and as
                        // the single entry of the highlight list.
                        Intent downloadIntent = new Intent("oplus.intent.action.settings.ACCESSIBILITY_DOWNLOAD").setComponent(new ComponentName("com.android.settings", "com.oplus.settings.OplusSettingsActivity$OplusAccessibilityDownloadedSettingsActivity")).putExtra(":settings:fragment_args_key", flattenToString);
                        Bundle fragmentArgs = new Bundle();
                        fragmentArgs.putString(":settings:fragment_args_key", flattenToString);
                        intent = downloadIntent.putExtra(":settings:show_fragment_args", fragmentArgs).putStringArrayListExtra("fragment_args_highlight_list", LibraryHelpers.arrayListOf(highlightKeys));
                        Intrinsics.checkNotNullExpressionValue(intent, "putStringArrayListExtra(...)");
                        break;
                    }
                    case 3:
                        intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                        break;
                    case 4:
                        intent = new Intent("android.settings.SETTINGS");
                        break;
                    default:
                        throw new UnmatchedBranchException(0);
                }
                String validateIntentByType;
                // A null intent gives own_service_not_found without touching the map. Any other
                // intent is put into the map first, even if it then fails the checks below, and it
                // replaces any earlier intent for the same candidate.
                if (intent == null) {
                    validateIntentByType = "own_service_not_found";
                } else {
                    ((LinkedHashMap) this.capturedPopupState).put(candidate, intent);
                    // 65536 = PackageManager.MATCH_DEFAULT_ONLY
                    ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 65536);
                    // If no activity matches by default, the result is activity_not_found.
                    ActivityInfo activityInfo = resolveInfo != null ? resolveInfo.activityInfo : null;
                    if (activityInfo == null) {
                        validateIntentByType = "activity_not_found";
                    } else {
                        // This app's own uid exempts its own activities from the export and
                        // permission checks.
                        int ownUid = context.getApplicationInfo().uid;
                        // If either the activity or its application is disabled, control falls
                        // through to activity_disabled.
                        if (activityInfo.enabled) {
                            ApplicationInfo applicationInfo = activityInfo.applicationInfo;
                            if (applicationInfo.enabled) {
                                // The returns inside this block give their reason directly, and
                                // null means every check passed.
                                if (!activityInfo.exported && applicationInfo.uid != ownUid) {
                                    return "activity_not_exported";
                                }
                                // 0x81 = FLAG_SYSTEM | FLAG_UPDATED_SYSTEM_APP
                                if ((applicationInfo.flags & 0x81) == 0) {
                                    return "not_system_settings";
                                }
                                if (applicationInfo.uid != ownUid) {
                                    String permission = activityInfo.permission;
                                    if (permission != null && !StringChecks.isBlank(permission)) {
                                        String requiredPermission = activityInfo.permission;
                                        Intrinsics.checkNotNullExpressionValue(requiredPermission, "permission");
                                        // 0 is PackageManager.PERMISSION_GRANTED. If this app
                                        // lacks the permission that the activity requires, the
                                        // reason carries that permission's name; for example,
                                        // permission P gives permission_denied:P. A null or blank
                                        // permission skips this check.
                                        if (context.checkSelfPermission(requiredPermission) != 0) {
                                            return StringConcat.concat("permission_denied:", activityInfo.permission);
                                        }
                                    }
                                }
                                // Null tells the caller the intent passed every check.
                                return null;
                            }
                        }
                        validateIntentByType = "activity_disabled";
                    }
                }
                return validateIntentByType;
            }

            // Switches the view model's tab first, then launches a CoroutineJob in the captured
            // scope with the pager state and the chosen tier.
            case 5: {
                SubscriptionTier type = (SubscriptionTier) obj;
                Intrinsics.checkNotNullParameter(type, "type");
                ((SubscriptionPlansViewModel) this.capturedContext).switchTab(type);
                CoroutineJob job = new CoroutineJob((PagerState) this.capturedPopupState, type, null);
                LibraryHelpers.launch((CoroutineScope) this.capturedViewModel, null, null, job, 3);
                return Unit.INSTANCE;
            }

            case 6: {
                LazyListScope LazyColumn = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
                // The captured range is expanded into a list, so 1..5 becomes the five items [1,
                // 2, 3, 4, 5]; an empty range adds no items.
                List<Integer> intList = CollectionsKt.toList((IntRange) this.capturedContext);
                LazyColumn.items(intList.size(), null, new ItemProvider(intList, 5), (Function4) new ComposableLambdaImpl(-632812321, true, new ChoiceItemContent(intList, (Integer) this.capturedViewModel, (Function1) this.capturedPopupState, 2)));
                return Unit.INSTANCE;
            }

            case 9: {
                LazyListScope LazyColumn = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
                // The help list: the start-recording card, then one card per help question.
                return RecorderUiParts.helpList((String) this.capturedContext, (Function0) this.capturedViewModel, (MutableState) this.capturedPopupState).invoke(LazyColumn);
            }

            default:
                // Kinds 7, 8, 10, 11 and above went to ActionHandler.lib.java / ActionHandler.orphans.lib.java.
                throw new IllegalArgumentException("kind " + this.$kind);
        }
    }
}
