package unnamed;

import kotlin.Result;

/** Result.exceptionOrNull for Java code that holds a kotlin.Result value unboxed (its value or a Result.Failure). */
public final class ResultValue {
    private ResultValue() {
    }

    public static Throwable exceptionOrNull(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }
}
