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
}
