package unnamed;

import kotlin.Result;

/**
 * A kotlin.Result as Java code holds it (Result's box and unbox members are not callable from Java): `value` is
 * the success value or a Result.Failure.
 */
public final class ResultBox {
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }

    public static Throwable exceptionOrNull(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }
}
