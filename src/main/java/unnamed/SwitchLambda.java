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
	 * The kind selects the branch in invoke. That branch casts first and second, so a mismatched
	 * type throws ClassCastException.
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
	 * The view is not stored. Only the application and the dialog reach kind 19.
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
				case 0: {
					RecordingTelemetry.trackVideoEntryClick("top_entry");

					EntryItemLink entryItemLink = (EntryItemLink) second;
					((SuspendFunction2) first).invoke(entryItemLink.value, entryItemLink.key);

					return Unit.INSTANCE;
				}
				case 1: {
					BooleanRef booleanRef = (BooleanRef) second;

					AnimatedDrawableLoader animatedDrawableLoader = (AnimatedDrawableLoader) first;
					ImageSourceRef imageSourceRef = animatedDrawableLoader.source;

					// The GIF is rewrapped only when the flag is set and the header starts with a
					// GIF87a or GIF89a signature.
					if (animatedDrawableLoader.normalizeGif) {
						ByteSource header = imageSourceRef.source();
						if (header.rangeEquals(0L, ImageSignatures.GIF89A_SIGNATURE) || header.rangeEquals(0L, ImageSignatures.GIF87A_SIGNATURE)) {
							GifFrameSource gifFrameSource = new GifFrameSource(imageSourceRef.source());
							imageSourceRef = RecorderUiUtils.createSimpleNode(RectUtils.buffer(gifFrameSource), imageSourceRef.metadata());
						}
					}

					ImageDecoder.Source createImageSource;
					Drawable decodeDrawable;
					try {
						createImageSource = ComposeUiUtils.createImageSource(imageSourceRef, animatedDrawableLoader.options, true);

						// With no direct decoder source, the whole stream is buffered first. The
						// buffered size then sets the capacity of the direct buffer.
						if (createImageSource == null) {
							ByteSource byteSource = imageSourceRef.source();
							ByteBuffer allocateDirect;
							try {
								byteSource.require(Long.MAX_VALUE);

								Sink sink = byteSource.buffer();
								allocateDirect = ByteBuffer.allocateDirect((int) sink.size);

								while (true) {
									Sink current = byteSource.buffer();
									if (!current.exhausted()) {
										current.read(allocateDirect);
									} else {
										// The flip makes the filled bytes readable from position
										// 0.
										allocateDirect.flip();
										break;
									}
								}
							} catch (Throwable th) {
								// The source is closed with the pending failure, and then that
								// failure is rethrown.
								RecorderUiUtils.closeFinally(byteSource, th);
								throw th;
							}

							byteSource.close();
							createImageSource = ImageDecoder.createSource(allocateDirect);
						}

						decodeDrawable = ImageDecoder.decodeDrawable(createImageSource, new DecodeHeaderListener(animatedDrawableLoader, booleanRef, 0));
					}
					catch (Throwable th) {
						// On failure the image source is closed while the error propagates. On
						// success it is closed below.
						try {
							throw th;
						}
						finally {
							DrawableLoader.closeFinally(imageSourceRef, th);
						}
					}

					DrawableLoader.closeFinally(imageSourceRef, null);
					return decodeDrawable;
				}
				case 2:
					((MutableValue) second).setValue((PokerCardLabel) first);
					return Unit.INSTANCE;
				case 3: {
					Integer value = (Integer) first;
					// A null value skips the callback.
					if (value != null) {
						((Function1) second).invoke(value);
					}
					return Unit.INSTANCE;
				}
				case 4: {
					EntryKey entryKey = (EntryKey) first;
					EntryValue entryValue = (EntryValue) second;
					return CoroutineLauncher.wrapPair(new Pair(entryKey, entryValue));
				}
				case 5: {
					((Function0) second).invoke();

					return Unit.INSTANCE;
				}
				case 6:
					((Owner) first).handle((ComposableInfo) second, false);
					return Unit.INSTANCE;
				case 7:
					((DynamicShowCards) ((DataStore) first).source).toggle((PlayerPosition) second);
					return Unit.INSTANCE;
				case 8: {
					EnumSerializer enumSerializer = (EnumSerializer) first;
					PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = enumSerializer.descriptor;
					// With no cached descriptor, a new one is built on each call. Its elements are
					// the enum constant names in declaration order.
					if (pluginGeneratedSerialDescriptor == null) {
						String serialName = (String) second;
						Enum[] enumArr = enumSerializer.values;
						pluginGeneratedSerialDescriptor = new ReverseSource(serialName, enumArr.length);
						for (Enum value : enumArr) {
							pluginGeneratedSerialDescriptor.addElement(value.name(), false);
						}
					}
					return pluginGeneratedSerialDescriptor;
				}
				case 9:
					((MutableStateImpl) ((FeedbackViewModel) first).isSubmitted).setValue(Boolean.FALSE);
					((Function0) second).invoke();

					return Unit.INSTANCE;
				case 10: {
					SerialDescriptor2 serialDescriptor2 = (SerialDescriptor2) first;
					SerialFormat serialFormat = (SerialFormat) second;
					FormatConfiguration configuration = serialFormat.configuration;

					NamingChecks.validate(serialFormat, serialDescriptor2);
					LinkedHashMap linkedHashMap = new LinkedHashMap();
					int elementCount = serialDescriptor2.elementCount();
					// This builds a map from each alternative name to its element index. An
					// element with more than one AlternativeNames annotation gets null from
					// singleOrNull and adds no names. If element 0 has names "a" and "b" and
					// element 1 has "b", it throws on "b" and names both elements.
					for (int i = 0; i < elementCount; i++) {
						ArrayList arrayList = new ArrayList();
						for (Object obj : (Iterable) serialDescriptor2.elementAnnotations(i)) {
							if (obj instanceof AlternativeNames) {
								arrayList.add(obj);
							}
						}

						AlternativeNames alternativeNames = (AlternativeNames) CollectionUtils2.singleOrNull(arrayList);

						String[] names = alternativeNames == null ? null : alternativeNames.names();
						if (names != null) {
							for (String name : names) {
								String target = Intrinsics.areEqual(serialDescriptor2.getKind(), EnumSerialKind.INSTANCE) ? "enum value" : "property";

								if (linkedHashMap.containsKey(name)) {
									throw new UnknownFieldException("The suggested name '" + name + "' for " + target + ' ' + serialDescriptor2.elementName(i) + " is already one of the names for " + target + ' ' + serialDescriptor2.elementName(((Number) MapsKt__MapsKt.getValue(linkedHashMap, name)).intValue()) + " in " + serialDescriptor2);
								}
								linkedHashMap.put(name, Integer.valueOf(i));
							}
						}
					}

					// An empty result is replaced by the shared empty map.
					return linkedHashMap.isEmpty() ? EmptyMap.INSTANCE : linkedHashMap;
				}
				case 11:
					// The flag is cleared only when the network is back. Otherwise nothing
					// changes.
					if (((NetworkMonitorService) first).isNetworkAvailable()) {
						((MutableValue) second).setValue(Boolean.FALSE);
						AppLogger.logger.log("网络重试成功，关闭弹窗");
					}
					return Unit.INSTANCE;
				case 12:
					SizeStates sizeStates = (SizeStates) second;
					Density density = sizeStates.density;
					long firstSize = ((SizeUtils) ((MutableStateImpl) sizeStates.firstSize).getValue()).value;
					long secondSize = ((SizeUtils) ((MutableStateImpl) sizeStates.secondSize).getValue()).value;
					((SizeScope) first).getClass();

					return DrawableLoader.fromSizes(density, firstSize, secondSize);
				case 13:
					return MnnSessionRuntimeGroup.loadRoutesNative((MnnSessionGroupLoadConfig) first, (MnnSessionRuntimeGroup) second);
				// Kind 14 (the Navigation back-stack pop, R8-merged library code) stands in SwitchLambda.lib.java.
				case 15: {
					MutableValue mutableValue = (MutableValue) first;
					// The counter trips on every fifth call. Calls 1 to 4 do nothing, call 5 sets
					// the flag and resets the counter to 0.
					mutableValue.setValue(Integer.valueOf(((Number) mutableValue.getValue()).intValue() + 1));
					if (((Number) mutableValue.getValue()).intValue() >= 5) {
						((MutableValue) second).setValue(Boolean.TRUE);
						mutableValue.setValue(0);
					}
					return Unit.INSTANCE;
				}
				case 16:
					((Dialog) first).dismiss();
					((SwitchLambda) second).invoke();
					return Unit.INSTANCE;
				case 17: {
					MetadataState metadataState = (MetadataState) second;
					PackedRecognitionPipeline packedRecognitionPipeline = (PackedRecognitionPipeline) first;

					// This is true only when both the token and the show-card generation still
					// equal the values captured in metadataState.
					boolean matches = packedRecognitionPipeline.currentToken.get() == metadataState.token
							&& ((DynamicShowCardSnapshot) ((DirectionConfigProcessor) ((LazyValue) packedRecognitionPipeline.directionConfigProcessor).getValue()).getDynamicShowCards().getState().getValue()).getGeneration() == metadataState.generation;

					return Boolean.valueOf(matches);
				}
				case 18: {
					PokerRecorderApplication pokerRecorderApplication = (PokerRecorderApplication) first;
					// The session is cleared before the restart job is launched on a
					// main-dispatcher scope.
					pokerRecorderApplication.getAuthManager().clearSession();

					CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();

					CoroutineScope viewModelScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
					ActivityRestartJob restartJob = new ActivityRestartJob(pokerRecorderApplication, (Activity) second);
					BuildersKt.launch(viewModelScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> restartJob.invoke(scope, continuation));
					return Unit.INSTANCE;
				}
				case 19: {
					PokerRecorderApplication pokerRecorderApplication2 = (PokerRecorderApplication) first;

					// A failed refresh is ignored, and availability is still checked below.
					try {
						pokerRecorderApplication2.ensureLateRegistry();
						AppInjectionRegistry appInjectionRegistry = pokerRecorderApplication2.lateRegistry;
						if (appInjectionRegistry == null) {
							Intrinsics.throwUninitialized("lateRegistry");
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
							Intrinsics.throwUninitialized("lateRegistry");
							throw null;
						}

						// If the network is not available, isNetworkProbablyAvailable is used as a
						// fallback.
						if (((NetworkMonitorService) appInjectionRegistry2.getNetworkMonitorService().get()).isNetworkAvailable()) {
							available = true;
						} else {
							AppInjectionRegistry appInjectionRegistry3 = pokerRecorderApplication2.lateRegistry;
							if (appInjectionRegistry3 == null) {
								Intrinsics.throwUninitialized("lateRegistry");
								throw null;
							}
							available = ((NetworkMonitorService) appInjectionRegistry3.getNetworkMonitorService().get()).isNetworkProbablyAvailable();
						}
						result = Boolean.valueOf(available);
					} catch (Throwable th2) {
						result = ResultUtils.createFailure(th2);
					}

					// Any failure counts as unavailable. The dialog then stays open and the
					// showing flag is unchanged.
					Boolean bool = (Boolean) (result instanceof Failure ? Boolean.FALSE : result);
					if (bool != null && bool.booleanValue()) {
						((Dialog) second).dismiss();
						pokerRecorderApplication2.isNetworkDialogShowing = false;
					}

					return Unit.INSTANCE;
				}
				case 20:
					((Function1) first).invoke(((UserInfo) second).name);
					return Unit.INSTANCE;
				case 21: {
					String source;
					// Ordinals 0 to 4 map to source labels, and 3 and 4 both log
					// "ProfileHeader_Expired". Any other ordinal throws HttpException.
					int ordinal = ((DateRange) first).ordinal();
					if (ordinal == 0) {
						source = "ProfileHeader_Purchase";
					} else if (ordinal == 1) {
						source = "ProfileHeader_Upgrade";
					} else if (ordinal == 2) {
						source = "ProfileHeader_Renew";
					} else {
						if (ordinal != 3) {
							if (ordinal != 4) {
								throw new HttpException(0);
							}

							Analytics.logEvent("Purchase_Entry_Clicked", MapsKt__MapsKt.mapOf(new Pair("source", "ProfileHeader_Expired")));
							((Function0) second).invoke();

							return Unit.INSTANCE;
						}
						source = "ProfileHeader_Expired";
					}
					Analytics.logEvent("Purchase_Entry_Clicked", MapsKt__MapsKt.mapOf(new Pair("source", source)));
					((Function0) second).invoke();

					return Unit.INSTANCE;
				}
				case 22:
					((Function1) first).invoke(((SelectedIndex) second).value);
					return Unit.INSTANCE;
				case 23: {
					Boolean boolValueOf;
					List defaults = PresetValues.DEFAULTS;
					MutableIntStateImpl mutableIntStateImpl = (MutableIntStateImpl) second;

					// A count of 0 or less does nothing. The flag is true from 2 upward, so 1
					// gives false and 3 gives true.
					if (mutableIntStateImpl.intValue() > 0) {
						if (mutableIntStateImpl.intValue() >= 2) {
							boolValueOf = Boolean.TRUE;
						} else {
							boolValueOf = Boolean.FALSE;
						}
						((SuspendFunction2) first).invoke(Integer.valueOf(mutableIntStateImpl.intValue()), boolValueOf);
					}

					return Unit.INSTANCE;
				}
				case 24:
					return ((TraceIdCompanion) first).parse((CharSequence) second);
				case 25:
					return TaskManager.processTask((TaskManager) first, (TaskInfo) second);
				case 26: {
					VerificationCodeActivity verificationCodeActivity = (VerificationCodeActivity) first;
					CodeInputEditText codeInputEditText = (CodeInputEditText) second;
					int stability = VerificationCodeActivity.STABILITY;

					ArrayList arrayList3 = verificationCodeActivity.codeFields;
					// If the field is not in the list, indexOf gives -1 and the first-field branch
					// runs.
					int index = arrayList3.indexOf(codeInputEditText);

					Editable text = codeInputEditText.getText();

					// Null text is treated as empty.
					String string = text != null ? text.toString() : "";
					if (string == null) {
						string = "";
					}

					// A non-empty field is only logged. Nothing is cleared here.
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
						verificationCodeActivity.selectField(codeInputEditText2);

						verificationCodeActivity.refreshCode();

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
				// This catches every kind not listed above. A null tracker skips the event, but
				// the flag is still set.
				default: {
					EventTracker eventTracker = (EventTracker) first;
					if (eventTracker != null) {
						Long timestamp = System.currentTimeMillis();
						eventTracker.logEvent("welcome_show_disagree_dialog", MapsKt__MapsKt.mapOf(new Pair("timestamp", timestamp)));
					}
					((MutableValue) second).setValue(Boolean.TRUE);
					return Unit.INSTANCE;
				}
			}
		} catch (Throwable thrown) {
			// Checked exceptions pass through unwrapped, since invoke declares none.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked, so the original throwable is thrown as-is.
		throw (T) thrown;
	}
}
