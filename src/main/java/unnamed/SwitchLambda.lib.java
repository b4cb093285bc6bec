// R8-merged library code moved out of SwitchLambda.java (not compiled): kind 14, Navigation's
// back-stack pop under the state lock, and the constructor that selected it.
package unnamed;

final class SwitchLambdaLib {
	/**
	 * The flag is ignored, and this constructor always sets kind 14.
	 */
	public SwitchLambda(ComposableStack ch, ComposableInfo bufferSize, boolean z) {
		this.kind = 14;
		this.first = ch;
		this.second = bufferSize;
	}

	public final Object invoke() {
		switch (kind) {
				case 14: {
					ComposableStack stack = (ComposableStack) first;
					ComposableInfo entry = (ComposableInfo) second;
					// Under the stack lock, the list is cut to the entries before the first one
					// equal to entry. If there is no match, the whole list is kept.
					synchronized (stack.lock) {
						ConfigState configState = stack.entries;
						Iterable iterable = (Iterable) configState.getValue();
						ArrayList arrayList2 = new ArrayList();
						// Keeps only the entries before the given one.
						for (Object obj2 : iterable) {
							if (Intrinsics.areEqual((ComposableInfo) obj2, entry)) {
								break;
							}
							arrayList2.add(obj2);
						}
						configState.update(null, arrayList2);
					}
					return Unit.INSTANCE;
				}
		}
	}

	// Kind 1: coil-gif's AnimatedImageDecoder decode step (R8-merged library code), moved out of SwitchLambda.java.
	public final Object invokeKind1() {
		switch (kind) {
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
		}
	}

	// Kinds 4, 6, 8 and 10: coroutines/Compose/kotlinx.serialization internals (R8-merged library code),
	// moved out of SwitchLambda.java.
	public final Object invokeLibraryKinds() {
		switch (kind) {
				case 4: {
					EntryKey entryKey = (EntryKey) first;
					EntryValue entryValue = (EntryValue) second;
					return CoroutineLauncher.wrapPair(new Pair(entryKey, entryValue));
				}
				case 6:
					((Owner) first).handle((ComposableInfo) second, false);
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
		}
	}
}
