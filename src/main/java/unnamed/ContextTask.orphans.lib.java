// App code moved verbatim out of ContextTask.java (not compiled, not library code): case 6, which
// nothing in the tree constructs (no ContextTask(context, 6)), and whose target
// (CoordinateConverter.describeContext) exists nowhere in the tree.
package unnamed;

final class ContextTaskOrphans {
	public final Object invoke() {
		switch (this.caseId) {
            case 6:
                return CoordinateConverter.describeContext(this.context);
		}
	}
}
