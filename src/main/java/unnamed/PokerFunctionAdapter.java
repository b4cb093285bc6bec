/*
 * A Function1 whose behaviour is fixed by the opcode given at construction. invoke switches on it
 * and casts the argument to the type that branch expects, so a wrong type fails with
 * ClassCastException. Branches derive card-label keys through PokerGameState, format a byte as two
 * hex digits, accept and drop a throwable, test a character, format a benchmark route runtime,
 * kill a process, draw a random int or test for null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import android.graphics.Bitmap;
import android.view.Display;

import com.velvitix.pokerrecorder.PokerRecorderApplication;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCandidateBuilder;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCoordinator;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCoordinatorKt;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkRouteRuntime;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkRunner;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkStageEvent;
import com.velvitix.pokerrecorder.runtime.benchmark.ipc.RuntimeBenchmarkProcessController;
import com.velvitix.pokerrecorder.runtime.preprocess.PreprocessLuaScriptLoader;
import com.velvitix.pokerrecorder.service.ModelFreshnessResult;
import com.velvitix.pokerrecorder.service.PokerCardLabel;
import com.velvitix.pokerrecorder.service.PokerGameState;
import com.velvitix.pokerrecorder.service.RuntimeDisplayDiagnostics;
import com.velvitix.pokerrecorder.service.ScreenCaptureService;

import java.util.Arrays;

public final class PokerFunctionAdapter implements Function1 {
    /**
     * Opcodes without their own case, for example 29, fall to the default branch and format a byte
     * in upper-case hex.
     */
    public final int opcode;

    public PokerFunctionAdapter(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.opcode) {
            // Opcodes 5 to 12, 17, 19, 25 and 26, which nothing constructs, stand in
            // PokerFunctionAdapter.orphans.lib.java.
            case 0:
                return PokerGameState.cardKeyPrimary((PokerCardLabel) obj);
            case 1:
                return PokerGameState.cardKeySecondary((PokerCardLabel) obj);
            case 2:
                return PokerGameState.cardKeyTertiary((PokerCardLabel) obj);
            case 3:
                return PokerGameState.cardKeyQuaternary((PokerCardLabel) obj);
            case 4: {
                // Lower-case, two-digit hex; negative bytes wrap, so a Byte of 10 gives 0a and one
                // of -1 gives ff.
                Byte value = (Byte) obj;
                value.byteValue();
                return String.format("%02x", Arrays.copyOf(new Object[]{value}, 1));
            }
            case 13:
                // The throwable is only checked for null and then dropped, and opcode 14 behaves
                // the same way.
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return unit;
            case 14:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return unit;
            case 15:
                // Delegates to a fresh opcode-4 adapter, so the result is the lower-case hex form.
                return new PokerFunctionAdapter(4).invoke(obj);
            case 16: {
                // Letters, digits and '_', '-', '.', ':' are accepted
                char c = (Character) obj;
                // Each upper bound is exclusive and sits one past z, Z or 9, so 'z' passes while
                // '{' fails; a space or any other character gives false.
                return Boolean.valueOf(('a' <= c && c < '{') || ('A' <= c && c < '[') || ('0' <= c && c < ':')
                        || c == '_' || c == '-' || c == '.' || c == ':');
            }
            case 18: {
                Object itemScope = obj;
                return unit;
            }
            case 20:
                { RuntimeBenchmarkRouteRuntime r = (RuntimeBenchmarkRouteRuntime) obj; return r.getRouteKey().value + "=" + r.getRuntimeId(); }
            case 21:
                { RuntimeBenchmarkRouteRuntime r = (RuntimeBenchmarkRouteRuntime) obj; return r.getRouteKey().value + ":" + r.getRuntimeId() + "/" + r.getFramework() + "/" + r.getBackend() + "/" + (r.getPrecision() != null ? r.getPrecision() : ""); }
            case 22:
                return RuntimeBenchmarkCoordinatorKt.formatHexByte((Byte) obj);
            case 23:
                // Kills the process whose id is the Integer argument, then returns Unit.
                android.os.Process.killProcess((Integer) obj); return unit;
            case 24:
                return RuntimeBenchmarkRunner.ignoreStageEvent((RuntimeBenchmarkStageEvent) obj);
            case 27:
                // Random value of at least 65536
                Intrinsics.checkNotNullParameter(obj, "it");
                // (kotlin.random.Random.Default: the platform's thread-local generator)
                // nextInt gives 0 to 2147418111, and adding 65536 gives at most 2147483647
                // (Integer.MAX_VALUE). The sum never overflows.
                return java.util.concurrent.ThreadLocalRandom.current().nextInt(2147418112) + 65536;
            case 28:
                // True only for a null argument.
                return Boolean.valueOf(obj == null);
            default: {
                Byte value = (Byte) obj;
                value.byteValue();
                // Upper-case counterpart of opcode 4, so a Byte of -1 gives FF.
                return String.format("%02X", Arrays.copyOf(new Object[]{value}, 1));
            }
        }
    }
}
