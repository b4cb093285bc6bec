// App code moved verbatim out of SwitchLambda.java (not compiled, not library code): cases 0, 12, 22
// and 24, which nothing in the tree constructs any more (no SwitchLambda(0|12|22|24, ...)), and whose
// types (EntryItemLink, SuspendFunction2, SizeStates, SizeScope, SelectedIndex, TraceIdCompanion)
// exist nowhere in the tree.
package unnamed;

final class SwitchLambdaOrphans {
	public final Object invoke() {
		switch (kind) {
				case 0: {
					RecordingTelemetry.trackVideoEntryClick("top_entry");

					EntryItemLink entryItemLink = (EntryItemLink) second;
					((SuspendFunction2) first).invoke(entryItemLink.value, entryItemLink.key);

					return Unit.INSTANCE;
				}
				case 12:
					SizeStates sizeStates = (SizeStates) second;
					Density density = sizeStates.density;
					long firstSize = ((SizeUtils) ((MutableStateImpl) sizeStates.firstSize).getValue()).value;
					long secondSize = ((SizeUtils) ((MutableStateImpl) sizeStates.secondSize).getValue()).value;
					((SizeScope) first).getClass();

					return DrawableLoader.fromSizes(density, firstSize, secondSize);
				case 22:
					((Function1) first).invoke(((SelectedIndex) second).value);
					return Unit.INSTANCE;
				case 24:
					return ((TraceIdCompanion) first).parse((CharSequence) second);
		}
	}
}
