package org.tensorflow.lite;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;

import unnamed.IntArrayProvider;
import unnamed.InterpreterOptions;

public final class a implements AutoCloseable {

    public NativeInterpreterWrapperExperimental a;

    public a(ByteBuffer byteBuffer, InterpreterOptions interpreterOptions) {
        this.a = new NativeInterpreterWrapperExperimental(byteBuffer, interpreterOptions);
        // The wrapper is assigned first, so this check passes here and e() can be called right
        // away.
        b();
        this.a.e();
    }

    /**
     * Every public call goes through this check, so use after close() fails with
     * IllegalStateException instead of reaching a closed wrapper.
     */
    public final void b() {
        if (this.a == null) {
            throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
        }
    }

    public final IntArrayProvider c(int i) {
        b();
        return this.a.b(i);
    }

    public final int e() {
        b();
        return this.a.e.length;
    }

    public final IntArrayProvider o(int i) {
        b();
        return this.a.c(i);
    }

    public final int p() {
        b();
        return this.a.f.length;
    }

    /**
     * Wraps the single input in a one-element array and maps the single output to index 0.
     */
    public final void v(Object input, Object output) {
        Object[] inputs = {input};
        HashMap outputs = new HashMap();
        outputs.put(0, output);
        b();
        this.a.o(inputs, outputs);
    }

    @Override
    public final void close() throws IOException {
        NativeInterpreterWrapper nativeInterpreterWrapper = this.a;
        if (nativeInterpreterWrapper != null) {
            nativeInterpreterWrapper.close();
            // Nulling the field makes close() idempotent, so the call from finalize() after an
            // explicit close does nothing.
            this.a = null;
        }
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            close();
        } finally {
            super.finalize();
        }
    }
}
