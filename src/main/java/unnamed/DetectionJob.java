package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import android.graphics.Bitmap;

import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCancellationToken;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCancelledException;
import com.velvitix.pokerrecorder.service.ConfigurableImageProcessor;
import com.velvitix.pokerrecorder.service.DetectionLetterboxTransform;
import com.velvitix.pokerrecorder.service.DetectionResult;
import com.velvitix.pokerrecorder.service.InferenceEngineSelectionSignature;
import com.velvitix.pokerrecorder.service.PokerImageProcessor;
import com.velvitix.pokerrecorder.service.OcrNativeRuntime;
import com.equationl.ncnnandroidppocr.bean.DrawModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One task type serves four jobs chosen by kind, and the meaning of subject, payload and extra
 * depends on it. Kind 0 is detection by class id with options, 1 is a benchmarked MNN session run,
 * 2 is OCR, and any other value is a warmup run.
 */
public final class DetectionJob implements Function0 {
   public final int kind;
   public final Object subject;
   public final long startTime;
   public final Object payload;
   public final Object extra;

   /**
    * Fixes kind 2. The OCR path in invoke casts subject, payload and extra back to these exact
    * types.
    */
   public DetectionJob(OcrNativeRuntime runtime, long startTime, Bitmap bitmap, DrawModel drawModel) {
      this.kind = 2;
      this.subject = runtime;
      this.startTime = startTime;
      this.payload = bitmap;
      this.extra = drawModel;
   }

   /**
    * The caller must pass objects matching the casts of the chosen kind, or invoke throws
    * ClassCastException.
    */
   public DetectionJob(Object subject, Object payload, Object extra, long startTime, int kind) {
      this.kind = kind;
      this.subject = subject;
      this.payload = payload;
      this.extra = extra;
      this.startTime = startTime;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 1: {
            RuntimeBenchmarkCancellationToken token = (RuntimeBenchmarkCancellationToken) this.subject;
            MnnDetectionProcessor session = (MnnDetectionProcessor) this.payload;
            Bitmap bitmap = (Bitmap) this.extra;
            long startedAt = this.startTime;

            try {
               // The token is checked before and after each costly stage so a cancelled run stops
               // early instead of finishing its work.
               token.throwIfCancelled();
               LetterboxPreprocessor letterbox = session.resultHolder;
               RouteKey modelConfig = session.routeKey;
               Map options = session.sessions;
               LetterboxResult prepared = letterbox.letterbox(bitmap, session.modelSpec);
               token.throwIfCancelled();
               long inferenceStart = System.currentTimeMillis();
               // The 0.5 confidence and 0.1 NMS thresholds are repeated in the metadata below and
               // must be kept in step with it.
               List<DetectionResult> detections = session.runner.detect(modelConfig.value, prepared.modelInput, 0.5F, 0.1F, token);
               token.throwIfCancelled();
               long inferenceMs = System.currentTimeMillis() - inferenceStart;
               Function3 timingCallback = session.frameHolder;

               // Values from the options map win over the engine signature
               Object gpuOption = options.get("useGpu");
               // A useGpu option that is not a Boolean is ignored, not treated as an error. The
               // value stays null when there is neither an option nor a signature.
               Boolean useGpu;
               if (gpuOption instanceof Boolean) {
                  useGpu = (Boolean) gpuOption;
               } else {
                  useGpu = null;
               }

               InferenceEngineSelectionSignature signature = session.selectionSignature;
               if (useGpu == null) {
                  if (signature != null) {
                     useGpu = signature.getUseGpu();
                  } else {
                     useGpu = null;
                  }
               }

               Object threadsOption = options.get("threads");
               Number threadsNumber;
               if (threadsOption instanceof Number) {
                  threadsNumber = (Number) threadsOption;
               } else {
                  threadsNumber = null;
               }

               // Any Number is accepted and truncated by intValue, so an option of 4.7 becomes 4
               // threads.
               Integer threads = threadsNumber != null ? Integer.valueOf(threadsNumber.intValue())
                     : signature != null ? Integer.valueOf(signature.getThreads()) : null;

               Object precisionOption = options.get("precision");
               // Any non-null option is turned into text, so a non-string value still overrides
               // the signature.
               String precision = precisionOption != null ? precisionOption.toString() : null;
               if (precision == null) {
                  if (signature != null) {
                     precision = signature.getPrecision();
                  } else {
                     precision = null;
                  }
               }

               Object backendOption = options.get("backend");
               String backend = backendOption != null ? backendOption.toString() : null;
               if (backend == null) {
                  if (signature != null) {
                     backend = signature.getBackend();
                  } else {
                     backend = null;
                  }
               }

               // Null fields go through as is when neither the options nor the signature supply
               // them.
               DetectorConfig config = new DetectorConfig("MNN", useGpu, threads, precision, backend, null);
               timingCallback.invoke(config, inferenceMs, MapsKt.mapOf(new Pair[]{
                     new Pair("threshold", 0.5F),
                     new Pair("nms_threshold", 0.1F),
                     new Pair("detections_count", detections.size())}));

               long postProcessStart = System.currentTimeMillis();
               ArrayList<RecognizedCardModel> cards = new ArrayList<>();
               for (DetectionResult result : detections) {
                  // Class ids without a label are dropped rather than failing the run.
                  String label = (String) ((Map) CardTable.cards).get(result.getClassId());
                  RecognizedCardModel card;
                  if (label == null) {
                     card = null;
                  } else {
                     float confidence = result.getConfidence();
                     DetectionLetterboxTransform transform = prepared.transform;
                     // Boxes are mapped through the transform returned by prepare, so they must
                     // come from this same prepared input.
                     PokerImageProcessor.Bounds rect = LetterboxPreprocessor.toOriginalRect(result, transform);
                     int classId = result.getClassId();
                     card = new RecognizedCardModel(label, confidence, rect, classId, null, null, null, null);
                  }

                  if (card != null) {
                     cards.add(card);
                  }
               }

               // Joker analysis reads the original bitmap, not the letterboxed one.
               ProcessedResult analysis = JokerColorClassifier.reclassify(bitmap, cards);
               JokerColorStats stats = analysis.stats;
               stats.logAll(modelConfig.value);
               List analyzed = analysis.cards;
               // Post-processing time covers label mapping and joker analysis, but not conversion
               // to results.
               long postProcessMs = System.currentTimeMillis() - postProcessStart;
               ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(analyzed, 10));
               int size = analyzed.size();
               for (int index = 0; index < size; index++) {
                  results.add(toRecognizedCard((RecognizedCardModel) analyzed.get(index)));
               }

               int width = bitmap.getWidth();
               int height = bitmap.getHeight();
               // Total time is measured from startTime, not from invoke, so it includes any wait
               // before the job ran. inferenceMs is passed for two fields.
               RouteProcessorTiming timing = new RouteProcessorTiming(System.currentTimeMillis() - startedAt, inferenceMs, inferenceMs,
                     prepared.elapsedMs, postProcessMs, session.processorInstanceId, stats.totalCount > 0 ? stats : null);
               return new DetectionResponse(results, width, height, timing);
            } catch (RuntimeBenchmarkCancelledException cancelled) {
               throw cancelled;
            } catch (Exception failure) {
               String message = failure.getMessage();
               // An exception without a message is reported by its simple class name, e.g.
               // "NullPointerException".
               String reason = message == null ? failure.getClass().getSimpleName() : message;
               return new ErrorResponse("processor_exception", reason);
            }
         }
         case 2:
            return OcrNativeRuntime.runDetectBitmap((OcrNativeRuntime) this.subject, this.startTime, (Bitmap) this.payload, (DrawModel) this.extra);
         // The warmup path reads no options and reports nothing through a timing callback.
         // Otherwise it matches kind 1.
         default: {
            RuntimeBenchmarkCancellationToken token = (RuntimeBenchmarkCancellationToken) this.subject;
            WarmupRequest request = (WarmupRequest) this.payload;
            Bitmap bitmap = (Bitmap) this.extra;
            long startedAt = this.startTime;

            try {
               token.throwIfCancelled();
               LetterboxResult prepared = request.letterbox.letterbox(bitmap, request.modelSpec);
               token.throwIfCancelled();
               long inferenceStart = System.currentTimeMillis();
               RuntimeBenchmarkCancellationToken none = RuntimeBenchmarkCancellationToken.Companion.getNONE();
               Bitmap input = prepared.modelInput;
               ConfigurableImageProcessor processor = request.processor;
               // Outside a benchmark run the plain detection path is used
               List<DetectionResult> detections = token == none ? processor.detectObjects(input, 0.5F, 0.1F)
                     : processor.detectObjectsForBenchmark(input, 0.5F, 0.1F, token);
               // Checked again after inference, because the plain detection path does not receive
               // the token.
               token.throwIfCancelled();
               long inferenceMs = System.currentTimeMillis() - inferenceStart;
               long postProcessStart = System.currentTimeMillis();
               ArrayList<RecognizedCardModel> cards = new ArrayList<>();
               for (DetectionResult result : detections) {
                  String label = (String) ((Map) CardTable.cards).get(result.getClassId());
                  RecognizedCardModel card;
                  if (label == null) {
                     card = null;
                  } else {
                     float confidence = result.getConfidence();
                     DetectionLetterboxTransform transform = prepared.transform;
                     PokerImageProcessor.Bounds rect = LetterboxPreprocessor.toOriginalRect(result, transform);
                     int classId = result.getClassId();
                     card = new RecognizedCardModel(label, confidence, rect, classId, null, null, null, null);
                  }

                  if (card != null) {
                     cards.add(card);
                  }
               }

               ProcessedResult analysis = JokerColorClassifier.reclassify(bitmap, cards);
               JokerColorStats stats = analysis.stats;
               stats.logAll(request.modelConfig.value);
               List analyzed = analysis.cards;
               long postProcessMs = System.currentTimeMillis() - postProcessStart;
               ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(analyzed, 10));
               int size = analyzed.size();
               for (int index = 0; index < size; index++) {
                  results.add(toRecognizedCard((RecognizedCardModel) analyzed.get(index)));
               }

               int width = bitmap.getWidth();
               int height = bitmap.getHeight();
               RouteProcessorTiming timing = new RouteProcessorTiming(System.currentTimeMillis() - startedAt, inferenceMs, inferenceMs,
                     prepared.elapsedMs, postProcessMs, request.engineLabel, stats.totalCount > 0 ? stats : null);
               return new DetectionResponse(results, width, height, timing);
            } catch (RuntimeBenchmarkCancelledException cancelled) {
               throw cancelled;
            } catch (Exception failure) {
               String message = failure.getMessage();
               String reason = message == null ? failure.getClass().getSimpleName() : message;
               return new ErrorResponse("processor_exception", reason);
            }
         }
      }
   }

   // A recognised card as the detection response carries it; the reclassified label is also the original one.
   private static PokerImageProcessor.RecognizedCard toRecognizedCard(RecognizedCardModel card) {
      return new PokerImageProcessor.RecognizedCard(card.rawLabel, card.confidence, card.bounds, card.classId, card.rawLabel, card.suit, false, null,
            card.sourceTrackId, card.sourceRegionId, card.sourceAreaType);
   }
}
