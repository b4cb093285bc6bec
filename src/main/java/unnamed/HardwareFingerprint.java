/*
 * Derives a hardware fingerprint string from the device. A lazily loaded source set supplies six
 * hardware descriptors and a camera list. Sensors that are filtered, deduplicated and sorted, plus
 * the front and back cameras, are added to these; the eight parts are joined and digested. That
 * digest is then combined with labeled build and feature fields into a versioned text, which is
 * digested again. sanitize normalizes each build string so that missing or blank values become
 * "unknown", and a failed source load or an empty first digest surfaces as an
 * IllegalStateException.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.comparisons.ComparisonsKt;

public abstract class HardwareFingerprint {
    /**
     * Only sensors whose type id is in this set contribute to the fingerprint; all other sensors
     * are ignored.
     */
    public static final Set sensorTypes = SetsKt.setOf(new Integer[]{1, 4, 2, 5, 8, 6, 12, 13});

    public static final String buildFingerprint(Context context) {
        Context applicationContext = context.getApplicationContext();
        SourceLoader loader = new SourceLoader(applicationContext, 7);
        SourceHolder holder = new SourceHolder();
        holder.loader = loader;
        holder.result = LazyKt.lazy(new SwitchSupplier(17, holder));
        Lazy lazyResult = (Lazy) holder.result;
        // The lazy value is a ResultBox. A failure passes through unchanged; otherwise the loaded
        // sources are taken from it.
        Object loaded = ((ResultBox) lazyResult.getValue()).value;
        if (!(loaded instanceof Result.Failure)) {
            loaded = ((LoadedSources) loaded).sources;
        }
        ResultBox.exceptionOrNull(loaded);
        // A failed load becomes null here and is reported by the IllegalStateException below, not
        // as the original exception.
        HardwareSourceSet source = (HardwareSourceSet) (loaded instanceof Result.Failure ? null : loaded);
        if (source == null) {
            throw new IllegalStateException("Required value was null.");
        }
        SensorManager sensorManager = context.getSystemService(SensorManager.class);
        HardwareInfo hardwareInfo = (HardwareInfo) source.hardwareInfo.getValue();
        HardwareDetails hardwareDetails = (HardwareDetails) source.hardwareDetails.getValue();
        HardwareTraits hardwareTraits = (HardwareTraits) source.hardwareTraits.getValue();
        HardwareProfile hardwareProfile = (HardwareProfile) source.hardwareProfile.getValue();
        StringValue2 stringValue2 = (StringValue2) source.stringValue.getValue();
        HardwareSpec hardwareSpec = (HardwareSpec) source.hardwareSpec.getValue();
        // A missing SensorManager yields an empty list, so no sensor contributes.
        List<Sensor> sensorList = sensorManager != null ? sensorManager.getSensorList(-1) : null;
        Iterable sensors = (Iterable) (sensorList == null ? CollectionsKt.emptyList() : sensorList);
        ArrayList arrayList = new ArrayList();
        for (Object obj : sensors) {
            if (sensorTypes.contains(((Sensor) obj).getType())) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionMapping.sizeOrDefault(arrayList, 10));
        for (Object obj : arrayList) {
            Sensor sensor = (Sensor) obj;
            // Each sensor becomes a "type:name" key paired with its vendor; for example, type 4
            // named "Gyro" gives "4:Gyro".
            arrayList2.add(new Pair(sensor.getType() + ":" + sensor.getName(), sensor.getVendor()));
        }
        // Converting to a set drops pairs whose key and vendor are both equal. Sorting with the
        // two compareBy selectors then makes the order independent of how the sensor manager
        // enumerates its sensors.
        Iterable sortedPairs = (Iterable) CollectionsKt.sortedWith((Iterable) CollectionsKt.toList(CollectionsKt.toMutableSet(arrayList2)), ComparisonsKt.compareBy(new SwitchFunction(12), new SwitchFunction(13)));
        ArrayList arrayList3 = new ArrayList(CollectionMapping.sizeOrDefault(sortedPairs, 10));
        for (Pair pair : (Iterable<Pair>) sortedPairs) {
            arrayList3.add(new SensorInfo((String) pair.getFirst(), (String) pair.getSecond()));
        }
        ConcatenatedText concatenatedText = new ConcatenatedText(arrayList3);
        Iterable cameras = (Iterable) ((CameraList) source.cameras.getValue()).cameras;
        ArrayList arrayList4 = new ArrayList();
        for (Object obj2 : cameras) {
            CameraInfo cameraInfo = (CameraInfo) obj2;
            if (cameraInfo.facing.equals("back") || cameraInfo.facing.equals("front")) {
                arrayList4.add(obj2);
            }
        }
        ArrayList arrayList5 = new ArrayList(CollectionMapping.sizeOrDefault(arrayList4, 10));
        for (Object obj2 : arrayList4) {
            String facing = ((CameraInfo) obj2).facing;
            // Only the facing is kept and the other fields are emptied, so camera details never
            // affect the fingerprint; two back cameras still give two entries.
            arrayList5.add(new CameraInfo("", facing, ""));
        }
        List sortedCameras = CollectionsKt.sortedWith(arrayList5, new SortKey(26));
        // The order of these eight parts is fixed; reordering them changes the joined string and
        // therefore every digest.
        List parts = CoroutineLauncher.listOf(new EnumValue[]{hardwareInfo, hardwareDetails, hardwareTraits, hardwareProfile, stringValue2, hardwareSpec, concatenatedText, new CameraList(sortedCameras)});
        // The digest is computed only when the lazy source load succeeded; a stored failure is
        // carried forward as it is.
        Object digestResult = ((ResultBox) lazyResult.getValue()).value;
        if (!(digestResult instanceof Result.Failure)) {
            Object digest;
            try {
                // Empty separator, prefix and postfix with limit -1 concatenate every part, each
                // transformed by TextTransforms.part.
                digest = LuaTables.digest(CollectionsKt.joinToString((Iterable) parts, "", "", "", -1, "...", TextTransforms.part));
            } catch (Throwable e) {
                // Any exception from joining or digesting is captured as a failure value instead
                // of propagating.
                digest = ResultKt.createFailure(e);
            }
            digestResult = new ResultBox(digest);
        }
        boolean failed = digestResult instanceof Result.Failure;
        Object outcome;
        if (!failed) {
            ResultKt.throwOnFailure(digestResult);
            outcome = ((ResultBox) digestResult).value;
        } else {
            if (!failed) {
                throw new NoWhenBranchMatchedException();
            }
            Throwable error = ResultBox.exceptionOrNull(digestResult);
            outcome = ResultKt.createFailure(error);
        }
        ResultBox.exceptionOrNull(outcome);
        // A failure becomes the empty string, which the blank check below turns into an
        // IllegalStateException.
        String str3 = (String) (!(outcome instanceof Result.Failure) ? outcome : "");
        if (StringUtils.isBlank(str3)) {
            throw new IllegalStateException("八项硬件指纹读取失败");
        }
        PackageManager packageManager = context.getPackageManager();
        // SOC_MODEL, SKU and ODM_SKU exist only from API 31; below that, null is passed and
        // sanitize records "unknown".
        boolean aboveApi31 = Build.VERSION.SDK_INT >= 31;
        String sanitize = sanitize(aboveApi31 ? Build.SOC_MODEL : null);
        String sanitize2 = sanitize(aboveApi31 ? Build.SKU : null);
        // The linked map keeps insertion order, so fields are always written in this order; the
        // feature flags are "1" or "0".
        LinkedHashMap fields = MapUtils.linkedMapOf(new Pair("socModel", sanitize), new Pair("sku", sanitize2), new Pair("odmSku", sanitize(aboveApi31 ? Build.ODM_SKU : null)), new Pair("device", sanitize(Build.DEVICE)), new Pair("board", sanitize(Build.BOARD)), new Pair("nfc", packageManager.hasSystemFeature("android.hardware.nfc") ? "1" : "0"), new Pair("uwb", packageManager.hasSystemFeature("android.hardware.uwb") ? "1" : "0"), new Pair("esim", packageManager.hasSystemFeature("android.hardware.telephony.euicc") ? "1" : "0"));
        // The header line tags the format; changing it, or the layout below it, changes every
        // resulting fingerprint.
        StringBuilder builder = new StringBuilder("hardware-16-v1\n");
        builder.append(str3);
        builder.append('\n');
        // Each field is written as key=length:value
        for (Map.Entry entry : (Set<Map.Entry>) fields.entrySet()) {
            String key = (String) entry.getKey();
            String fieldValue = (String) entry.getValue();
            builder.append(key);
            builder.append('=');
            // The length prefix keeps values that contain '=' or newlines unambiguous; for
            // example, a board named "abc" writes board=3:abc.
            builder.append(fieldValue.length());
            builder.append(':');
            builder.append(fieldValue);
            builder.append('\n');
        }
        // The returned value is a digest of the whole text, and that text includes the first
        // digest.
        return LuaTables.digest(builder.toString());
    }

    /**
     * Trims the input with StringUtils.trim. A null input, an empty result or any casing of
     * "unknown" returns "unknown"; otherwise the trimmed text is returned, so "Unknown" gives
     * "unknown".
     */
    public static final String sanitize(String str) {
        String aequor;
        if (str != null && (aequor = StringUtils.trim(str).toString()) != null) {
            if (!(aequor.length() > 0) || aequor.equalsIgnoreCase("unknown")) {
                aequor = null;
            }
            if (aequor != null) {
                return aequor;
            }
        }
        return "unknown";
    }
}
