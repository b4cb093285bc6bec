/*
 * A single Function0 whose invoke() runs one of many small callbacks, chosen by the kind fixed at
 * construction, over two captured objects whose types depend on that kind. Most kinds update
 * Compose state, dismiss a dialog, log, or call a captured callback, then return Unit. Kinds 13,
 * 17 and 25 return a computed value instead. Any kind with no case of its own falls to the default
 * branch. Every throwable raised inside is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;
import android.text.Editable;

import androidx.compose.ui.platform.ComposeView;

import com.velvitix.pokerrecorder.PokerRecorderApplication;
import com.velvitix.pokerrecorder.di.AppInjectionRegistry;
import com.velvitix.pokerrecorder.network.model.task.TaskInfo;
import com.velvitix.pokerrecorder.service.DirectionConfigProcessor;
import com.velvitix.pokerrecorder.service.DynamicShowCardSnapshot;
import com.velvitix.pokerrecorder.service.DynamicShowCards;
import com.velvitix.pokerrecorder.service.MnnSessionGroupLoadConfig;
import com.velvitix.pokerrecorder.service.MnnSessionRuntimeGroup;
import com.velvitix.pokerrecorder.service.NetworkMonitorService;
import com.velvitix.pokerrecorder.service.PlayerPosition;
import com.velvitix.pokerrecorder.service.PokerCardLabel;
import com.velvitix.pokerrecorder.service.TaskManager;
import com.velvitix.pokerrecorder.ui.auth.CodeInputEditText;
import com.velvitix.pokerrecorder.ui.auth.VerificationCodeActivity;

import java.nio.ByteBuffer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

// Lambda bodies selected by kind.
public final class SwitchLambda implements Function0 {
	/**
	 * Picks the branch in invoke(). The casts of first and second follow from it, so a pair of the
	 * wrong types fails with ClassCastException when invoked.
	 */
	public final int kind;
	public final Object first;
	public final Object second;

	public SwitchLambda(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	/**
	 * Always builds kind 19, with the application as first and the dialog as second.
	 */
	public SwitchLambda(PokerRecorderApplication application, ComposeView composeView, Dialog dialog) {
		this.kind = 19;
		this.first = application;
		this.second = dialog;
	}

	@Override
	public final Object invoke() {
		try {
			switch (kind) {
				case 2:
					((MutableState) second).setValue((PokerCardLabel) first);
					return Unit.INSTANCE;
				case 3: {
					// A null Integer skips the callback entirely.
					Integer value = (Integer) first;
					if (value != null) {
						((Function1) second).invoke(value);
					}
					return Unit.INSTANCE;
				}
				case 5: {
					((Function0) second).invoke();

					return Unit.INSTANCE;
				}
				case 7:
					((DynamicShowCards) ((DataStore) first).source).toggle((PlayerPosition) second);
					return Unit.INSTANCE;
				// The submitted flag is cleared before the callback runs, so the callback sees it
				// already false.
				case 9:
					((MutableState) ((FeedbackViewModel) first).isSubmitted).setValue(Boolean.FALSE);
					((Function0) second).invoke();

					return Unit.INSTANCE;
				case 11:
					// The dialog closes only when the network is available; otherwise nothing
					// changes and the user can retry.
					if (((NetworkMonitorService) first).isNetworkAvailable()) {
						((MutableState) second).setValue(Boolean.FALSE);
						AppLogger.logger.log("网络重试成功，关闭弹窗");
					}
					return Unit.INSTANCE;
				case 13:
					return MnnSessionRuntimeGroup.access$load$lambda$15((MnnSessionGroupLoadConfig) first, (MnnSessionRuntimeGroup) second);
				// Kind 14 (the Navigation back-stack pop, R8-merged library code) stands in SwitchLambda.lib.java.
				// Kinds 0, 12, 22 and 24, which nothing constructs, stand in SwitchLambda.orphans.lib.java.
				case 15: {
					// Counts taps in the shared state. Starting from 0, the fifth call reaches 5,
					// sets the second state to true and resets the counter to 0, so the sixth call
					// starts again at 1.
					MutableState mutableValue = (MutableState) first;
					mutableValue.setValue(Integer.valueOf(((Number) mutableValue.getValue()).intValue() + 1));
					if (((Number) mutableValue.getValue()).intValue() >= 5) {
						((MutableState) second).setValue(Boolean.TRUE);
						mutableValue.setValue(0);
					}
					return Unit.INSTANCE;
				}
				case 16:
					((Dialog) first).dismiss();
					((SwitchLambda) second).invoke();
					return Unit.INSTANCE;
				case 17: {
					// Yields true only when the pipeline's current token still equals the metadata
					// token and the show-card generation has not moved. This resolves the lazy
					// direction processor on first use.
					MetadataState metadataState = (MetadataState) second;
					PackedRecognitionPipeline packedRecognitionPipeline = (PackedRecognitionPipeline) first;

					boolean matches = packedRecognitionPipeline.currentToken.get() == metadataState.token
							&& ((DynamicShowCardSnapshot) ((DirectionConfigProcessor) ((Lazy) packedRecognitionPipeline.directionConfigProcessor).getValue()).getDynamicShowCards().getState().getValue()).getGeneration() == metadataState.generation;

					return Boolean.valueOf(matches);
				}
				case 18: {
					PokerRecorderApplication pokerRecorderApplication = (PokerRecorderApplication) first;
					// Logs out first, then launches the restart job.
					pokerRecorderApplication.authManager.logout2();
					// The dialog is closed: a later kick-out shows it again.
					pokerRecorderApplication.setOtherDeviceDialogShowing(false);

					CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();

					// The restart job runs on the main dispatcher in a new scope built for this
					// call.
					CoroutineScope viewModelScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
					ActivityRestartJob restartJob = new ActivityRestartJob(pokerRecorderApplication, (Activity) second);
					BuildersKt.launch(viewModelScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> restartJob.invoke(scope, continuation));
					return Unit.INSTANCE;
				}
				case 19: {
					PokerRecorderApplication pokerRecorderApplication2 = (PokerRecorderApplication) first;

					try {
						// The status is refreshed before it is read below. Any failure here,
						// including a missing registry, is ignored so the check still runs.
						pokerRecorderApplication2.ensureLateRegistry();
						AppInjectionRegistry appInjectionRegistry = pokerRecorderApplication2.lateRegistry;
						if (appInjectionRegistry == null) {
							Intrinsics.throwUninitializedPropertyAccessException("lateRegistry");
							throw null;
						}
						((NetworkMonitorService) appInjectionRegistry.getNetworkMonitorService().get()).refreshNetworkStatus();
					} catch (Exception ignored) {
					}

					boolean available = false;
					Object result;
					try {
						pokerRecorderApplication2.ensureLateRegistry();
						AppInjectionRegistry appInjectionRegistry2 = pokerRecorderApplication2.lateRegistry;
						if (appInjectionRegistry2 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("lateRegistry");
							throw null;
						}

						// When the strict check fails, the looser "probably available" check
						// decides.
						if (((NetworkMonitorService) appInjectionRegistry2.getNetworkMonitorService().get()).isNetworkAvailable()) {
							available = true;
						} else {
							AppInjectionRegistry appInjectionRegistry3 = pokerRecorderApplication2.lateRegistry;
							if (appInjectionRegistry3 == null) {
								Intrinsics.throwUninitializedPropertyAccessException("lateRegistry");
								throw null;
							}
							available = ((NetworkMonitorService) appInjectionRegistry3.getNetworkMonitorService().get()).isNetworkProbablyAvailable();
						}
						result = Boolean.valueOf(available);
					} catch (Throwable th2) {
						result = kotlin.ResultKt.createFailure(th2);
					}

					// Any throwable in the check is turned into false, so the dialog stays open.
					Boolean bool = (Boolean) (result instanceof Result.Failure ? Boolean.FALSE : result);
					if (bool != null && bool.booleanValue()) {
						((Dialog) second).dismiss();
						// The flag is cleared along with the dismissal so that a later outage can
						// show the dialog again.
						pokerRecorderApplication2.isNetworkDialogShowing = false;
					}

					return Unit.INSTANCE;
				}
				case 20:
					((Function1) first).invoke(((UserInfo) second).userId);
					return Unit.INSTANCE;
				case 21: {
					String source;
					// Ordinals 0 to 4 map to source labels, and 3 and 4 both log
					// "ProfileHeader_Expired". Any other ordinal throws NoWhenBranchMatchedException.
					int ordinal = ((SubscriptionTier) first).ordinal();
					if (ordinal == 0) {
						source = "ProfileHeader_Purchase";
					} else if (ordinal == 1) {
						source = "ProfileHeader_Upgrade";
					} else if (ordinal == 2) {
						source = "ProfileHeader_Renew";
					} else {
						if (ordinal != 3) {
							if (ordinal != 4) {
								throw new NoWhenBranchMatchedException();
							}

							Analytics.logEvent("Purchase_Entry_Clicked", MapsKt.mapOf(new Pair("source", "ProfileHeader_Expired")));
							((Function0) second).invoke();

							return Unit.INSTANCE;
						}
						source = "ProfileHeader_Expired";
					}
					// Every listed tier logs one Purchase_Entry_Clicked event before running the
					// same callback.
					Analytics.logEvent("Purchase_Entry_Clicked", MapsKt.mapOf(new Pair("source", source)));
					((Function0) second).invoke();

					return Unit.INSTANCE;
				}
				case 23: {
					Boolean boolValueOf;
					MutableIntState mutableIntStateImpl = (MutableIntState) second;

					// Fires only for a positive count, and the flag is true from 2 up. A count of
					// 1 gives (1, false), 3 gives (3, true), and 0 calls nothing.
					if (mutableIntStateImpl.getIntValue() > 0) {
						if (mutableIntStateImpl.getIntValue() >= 2) {
							boolValueOf = Boolean.TRUE;
						} else {
							boolValueOf = Boolean.FALSE;
						}
						((Function2) first).invoke(Integer.valueOf(mutableIntStateImpl.getIntValue()), boolValueOf);
					}

					return Unit.INSTANCE;
				}
				case 25:
					return TaskManager.processTask((TaskManager) first, (TaskInfo) second);
				case 26: {
					// Handles backspace in a code field. A field with text only logs. An empty
					// field that is not the first clears the previous field, focuses it, puts the
					// caret at 0 and restyles the inputs.
					VerificationCodeActivity verificationCodeActivity = (VerificationCodeActivity) first;
					CodeInputEditText codeInputEditText = (CodeInputEditText) second;
					Object stability = VerificationCodeActivity.Companion;

					List arrayList3 = verificationCodeActivity.codeInputs;
					// If the field is not in the list, indexOf returns -1, which fails index > 0,
					// so it takes the first-field branch.
					int index = arrayList3.indexOf(codeInputEditText);

					Editable text = codeInputEditText.getText();

					// A null Editable is read as an empty string, which counts as an empty field.
					String string = text != null ? text.toString() : "";
					if (string == null) {
						string = "";
					}

					if (string.length() > 0) {
						Logger2 logger2 = AppLogger.logger;
						logger2.tag("VerificationCodeActivity");
						logger2.log("⌫ Deleting content from field " + index);

					} else if (index > 0) {
						int length = index - 1;
						CodeInputEditText codeInputEditText2 = (CodeInputEditText) arrayList3.get(length);

						// 重置为空并获取焦点，让用户可以重新输入
						codeInputEditText2.setText("");
						codeInputEditText2.requestFocus();
						codeInputEditText2.setSelection(0);

						verificationCodeActivity.refreshInputStyles();

						Logger2 logger3 = AppLogger.logger;
						logger3.tag("VerificationCodeActivity");
						logger3.log("⌫ Moved to previous field " + length + " and cleared");
					} else {
						Logger2 logger4 = AppLogger.logger;

						logger4.tag("VerificationCodeActivity");
						logger4.log("⌫ Already at first field, cannot delete further");

					}

					return Unit.INSTANCE;
				}
				default: {
					Analytics eventTracker = (Analytics) first;
					// The event is skipped when there is no tracker, but the state below is set to
					// true either way.
					if (eventTracker != null) {
						Long timestamp = System.currentTimeMillis();
						eventTracker.logEvent("welcome_show_disagree_dialog", MapsKt.mapOf(new Pair("timestamp", timestamp)));
					}
					((MutableState) second).setValue(Boolean.TRUE);
					return Unit.INSTANCE;
				}
			}
		} catch (Throwable thrown) {
			// Checked exceptions pass through without being wrapped, even though invoke() declares
			// none.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
