/*
 * Supplies Compose content lambdas of three arguments: a receiver scope, the Composer and an int
 * of change flags, all passed in as untyped Objects, with invoke choosing a body by kind. Kind 26
 * builds a styled notice inside a lazy-list item. It writes the whole text under one base color,
 * overlays underlined spans on phrases found by searching that same text, and hands the result to
 * TextFactory.annotatedText. Every other kind, 29 included, draws one fixed label inside a
 * button's row scope. Both bodies skip their work when Compose reports nothing changed, and both
 * return Unit.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.velvitix.pokerrecorder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Function3 directly so one class can back more than one composable body. Its only
 * state is the final kind, so the static instances can be shared.
 */
public final class ComposableLambda3 implements kotlin.jvm.functions.Function3 {

   /**
    * Kind 26 sends this instance to the notice-text branch, which expects a LazyItemScope
    * receiver.
    */
   public static final ComposableLambda3 agreeButtonLambda = new ComposableLambda3(26);
   /**
    * No case matches 29, so this instance falls through to the default branch and draws the button
    * label.
    */
   public static final ComposableLambda3 agreeHeaderLambda = new ComposableLambda3(29);

   // Selects which lambda body invoke runs.
   public final int kind;

   /**
    * Any int is accepted. Only 26 has its own branch, so every other value ends in the default
    * label body.
    */
   public ComposableLambda3(int kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke(Object arg1, Object arg2, Object arg3) {
      switch (this.kind) {
         // Kinds 0 to 25, 27 and 28, which nothing in the tree constructs, stand in ComposableLambda3.orphans.lib.java.
         case 26 -> {
            // The arguments come in untyped through Function3, so these casts throw
            // ClassCastException if a caller passes anything but the scope, a Composer and a
            // Number.
            LazyItemScope $this$item = (LazyItemScope) arg1;
            Composer $composer = (Composer) arg2;
            int $changed = ((Number) arg3).intValue();
            Intrinsics.checkNotNullParameter($this$item, "$this$item");
            // When the change flags give no reason to recompose and the composer is skipping,
            // skipToGroupEnd keeps the previous output and none of the text is rebuilt.
            if (($changed & 17) == 16 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               // Opens a replace group with a fixed key. It must be closed by endReplaceGroup
               // below on every path that reaches it, or the composer's group structure goes out
               // of balance.
               $composer.startReplaceGroup(913368728);
               AnnotatedString.Builder $this$buildAnnotatedString = new AnnotatedString.Builder();
               // Only the color argument is passed here. The final mask 65534 leaves bit 0 clear
               // to match it, while every other bit is set, one for each argument left at its
               // placeholder.
               int styleIndex = $this$buildAnnotatedString.pushStyle(SpanStyles.of(AppColors.textColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));

               // The finally block pops the style even if append throws, so the base span's range
               // ends exactly where the appended text ends.
               try {
                  $this$buildAnnotatedString.append("\u672c\u5e94\u7528\u662f\u57fa\u4e8eOCR\u7684\u6587\u5b57\u8bc6\u522b\u5de5\u5177\uff0c\u4ec5\u901a\u8fc7\u8bc6\u522b\u548c\u63d0\u53d6\u5c4f\u5e55\u4e0a\u7684\u6570\u5b57\u548c\u6587\u5b57\u8fdb\u884c\u8bb0\u5f55\uff0c\u5176\u6280\u672f\u539f\u7406\u4e0e\u7528\u6237\u4f7f\u7528\u7eb8\u7b14\u8bb0\u5f55\u6216\u622a\u56fe\u4fdd\u5b58\u884c\u4e3a\u5b8c\u5168\u4e00\u81f4\uff0c\u4e0d\u5177\u5907\u4efb\u4f55\u81ea\u52a8\u5316\u51b3\u7b56\u3001\u884c\u4e3a\u9884\u6d4b\u6216\u6e38\u620f\u4ea4\u4e92\u529f\u80fd\u3002\n\n\u672c\u5e94\u7528\u5c5e\u4e8e\u5de5\u5177\uff0c\u4e0d\u5c5e\u4e8e\"\u6e38\u620f\"\u3001\u66f4\u4e0d\u5c5e\u4e8e\"\u771f\u5b9e\u8d27\u5e01\u6e38\u620f\"\uff0c\u4e5f\u4e0d\u6d89\u53ca\"\u771f\u5b9e\u8d27\u5e01\u7684\u4ea4\u6613\"\u3002\u60a8\u53ea\u80fd\u5728\u6b63\u5e38\u5a31\u4e50\u573a\u5408\u4f7f\u7528\u672c\u5e94\u7528\uff0c\u987b\u9075\u5b88\u8f6f\u4ef6\u53ca\u6e38\u620f\u534f\u8bae\u4e0e\u76f8\u5173\u89c4\u5b9a\uff0c\u4e25\u7981\u5c06\u672c\u5e94\u7528\u7528\u4e8e\u8d4c\u535a\u7b49\u975e\u6cd5\u573a\u5408\uff0c\u5982\u53d1\u73b0\u8d4c\u535a\u7b49\u975e\u6cd5\u884c\u4e3a\uff0c\u5c06\u5c01\u53f7\u5904\u7406\u3002\u56e0\u4e0d\u5f53\u884c\u4e3a\u88ab\u7981\u6b62\u767b\u5f55\u6240\u9020\u6210\u7684\u4e00\u5207\u635f\u5931\u7531\u7528\u6237\u81ea\u5df1\u627f\u62c5\u3002\n\n\u672c\u5e94\u7528\u4e0d\u5177\u5907\u4efb\u4f55\u8bfb\u53d6\u3001\u4fee\u6539\u6216\u7be1\u6539\u6e38\u620f\u5185\u6570\u636e\u3001\u635f\u574f\u6e38\u620f\u7684\u529f\u80fd\u3002\u4e0d\u6d89\u53ca\u4efb\u4f55\u5f62\u5f0f\u7684\u6e38\u620f\u6e90\u4ee3\u7801\u3001\u5ba2\u6237\u7aef\u3001\u6570\u636e\u5c01\u5305\u6216\u5185\u5b58\u7684\u7834\u8bd1\u548c\u4fee\u6539\uff0c\u4e0e\u5916\u6302\u8f6f\u4ef6\u5728\u6280\u672f\u539f\u7406\u4e0a\u6709\u672c\u8d28\u533a\u522b\uff0c\u4e5f\u4e0d\u4f1a\u5728\u6e38\u620f\u5185\u81ea\u52a8\u70b9\u51fb\u6216\u5e72\u6270\u6e38\u620f\u6b63\u5e38\u8fd0\u884c\u3002\u7edf\u8ba1\u7ed3\u679c\u4ec5\u4f9b\u53c2\u8003\uff0c\u8bf7\u52ff\u8fc7\u5ea6\u4f9d\u8d56\u3002\u672c\u5e94\u7528\u5bf9\u56e0\u53c2\u8003\u7edf\u8ba1\u7ed3\u679c\u6216\u8fdd\u53cd\u6e38\u620f\u534f\u8bae\u3001\u76f8\u5173\u89c4\u5b9a\u6240\u5bfc\u81f4\u7684\u635f\u5931\u6982\u4e0d\u8d1f\u8d23\u3002");
               } finally {
                  $this$buildAnnotatedString.pop(styleIndex);
               }

               // Holds the phrase and style pairs. They are applied in array order, so a later
               // pair's span is added after an earlier one's.
               Pair[] highlights = new Pair[5];
               long highlightColor = AppColors.highlight;
               TextDecoration decoration = TextDecoration.Companion.getUnderline();
               // The mask 61438 clears bits 0 and 12, matching the two supplied arguments: the
               // color in position 0 and the underline in position 12.
               SpanStyle firstStyle = SpanStyles.of(highlightColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, decoration, null, 61438);
               highlights[0] = new Pair("\u6587\u5b57\u8bc6\u522b", firstStyle);
               SpanStyle secondStyle = SpanStyles.of(highlightColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, decoration, null, 61438);
               highlights[1] = new Pair("\u4e0d\u5c5e\u4e8e\"\u6e38\u620f\"\u3001\u66f4\u4e0d\u5c5e\u4e8e\"\u771f\u5b9e\u8d27\u5e01\u6e38\u620f\"\uff0c\u4e5f\u4e0d\u6d89\u53ca\"\u771f\u5b9e\u8d27\u5e01\u7684\u4ea4\u6613\"",
                     secondStyle);
               long warningColor = AppColors.WARNING;
               long warningSize = TextUnitKt.getSp(16);
               FontWeight warningWeight = FontWeight.Companion.getBold();
               // The mask 61432 also clears bits 1 and 2, for the 16sp size and the bold weight.
               // This makes this phrase larger and heavier than the other four.
               SpanStyle warningStyle = SpanStyles.of(warningColor, warningSize, warningWeight, null, null, null, null, 0L, null, null, null, 0L, decoration, null, 61432);
               highlights[2] = new Pair("\u4e25\u7981\u5c06\u672c\u5e94\u7528\u7528\u4e8e\u8d4c\u535a\u7b49\u975e\u6cd5\u573a\u5408\uff0c\u5982\u53d1\u73b0\u8d4c\u535a\u7b49\u975e\u6cd5\u884c\u4e3a\uff0c\u5c06\u5c01\u53f7\u5904\u7406",
                     warningStyle);
               SpanStyle fourthStyle = SpanStyles.of(highlightColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, decoration, null, 61438);
               Pair fourthHighlight = new Pair("\u4e0d\u5177\u5907\u4efb\u4f55\u8bfb\u53d6\u3001\u4fee\u6539\u6216\u7be1\u6539\u6e38\u620f\u5185\u6570\u636e\u3001\u635f\u574f\u6e38\u620f\u7684\u529f\u80fd",
                     fourthStyle);
               SpanStyle fifthStyle = SpanStyles.of(highlightColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, decoration, null, 61438);
               // The fourth pair is built before the fifth style but is stored here at index 3, so
               // the order of application is still first through fifth.
               highlights[3] = fourthHighlight;
               highlights[4] = new Pair("\u4e0d\u4f1a\u5728\u6e38\u620f\u5185\u81ea\u52a8\u70b9\u51fb\u6216\u5e72\u6270\u6e38\u620f\u6b63\u5e38\u8fd0\u884c",
                     fifthStyle);

               // Applies each highlight in turn. No new text is appended; spans are only laid over
               // the text already written.
               for (Pair pair : (List<Pair>) CollectionsKt.listOf(highlights)) {
                  String target = (String) pair.getFirst();
                  SpanStyle spanStyle = (SpanStyle) pair.getSecond();
                  // Searches the same literal that was appended above, starting at 0 and
                  // case-sensitive, so only the first match of each phrase is styled. If that
                  // literal is edited without the targets, a phrase no longer matches and silently
                  // stays unstyled.
                  int startIndex = StringsKt.indexOf("\u672c\u5e94\u7528\u662f\u57fa\u4e8eOCR\u7684\u6587\u5b57\u8bc6\u522b\u5de5\u5177\uff0c\u4ec5\u901a\u8fc7\u8bc6\u522b\u548c\u63d0\u53d6\u5c4f\u5e55\u4e0a\u7684\u6570\u5b57\u548c\u6587\u5b57\u8fdb\u884c\u8bb0\u5f55\uff0c\u5176\u6280\u672f\u539f\u7406\u4e0e\u7528\u6237\u4f7f\u7528\u7eb8\u7b14\u8bb0\u5f55\u6216\u622a\u56fe\u4fdd\u5b58\u884c\u4e3a\u5b8c\u5168\u4e00\u81f4\uff0c\u4e0d\u5177\u5907\u4efb\u4f55\u81ea\u52a8\u5316\u51b3\u7b56\u3001\u884c\u4e3a\u9884\u6d4b\u6216\u6e38\u620f\u4ea4\u4e92\u529f\u80fd\u3002\n\n\u672c\u5e94\u7528\u5c5e\u4e8e\u5de5\u5177\uff0c\u4e0d\u5c5e\u4e8e\"\u6e38\u620f\"\u3001\u66f4\u4e0d\u5c5e\u4e8e\"\u771f\u5b9e\u8d27\u5e01\u6e38\u620f\"\uff0c\u4e5f\u4e0d\u6d89\u53ca\"\u771f\u5b9e\u8d27\u5e01\u7684\u4ea4\u6613\"\u3002\u60a8\u53ea\u80fd\u5728\u6b63\u5e38\u5a31\u4e50\u573a\u5408\u4f7f\u7528\u672c\u5e94\u7528\uff0c\u987b\u9075\u5b88\u8f6f\u4ef6\u53ca\u6e38\u620f\u534f\u8bae\u4e0e\u76f8\u5173\u89c4\u5b9a\uff0c\u4e25\u7981\u5c06\u672c\u5e94\u7528\u7528\u4e8e\u8d4c\u535a\u7b49\u975e\u6cd5\u573a\u5408\uff0c\u5982\u53d1\u73b0\u8d4c\u535a\u7b49\u975e\u6cd5\u884c\u4e3a\uff0c\u5c06\u5c01\u53f7\u5904\u7406\u3002\u56e0\u4e0d\u5f53\u884c\u4e3a\u88ab\u7981\u6b62\u767b\u5f55\u6240\u9020\u6210\u7684\u4e00\u5207\u635f\u5931\u7531\u7528\u6237\u81ea\u5df1\u627f\u62c5\u3002\n\n\u672c\u5e94\u7528\u4e0d\u5177\u5907\u4efb\u4f55\u8bfb\u53d6\u3001\u4fee\u6539\u6216\u7be1\u6539\u6e38\u620f\u5185\u6570\u636e\u3001\u635f\u574f\u6e38\u620f\u7684\u529f\u80fd\u3002\u4e0d\u6d89\u53ca\u4efb\u4f55\u5f62\u5f0f\u7684\u6e38\u620f\u6e90\u4ee3\u7801\u3001\u5ba2\u6237\u7aef\u3001\u6570\u636e\u5c01\u5305\u6216\u5185\u5b58\u7684\u7834\u8bd1\u548c\u4fee\u6539\uff0c\u4e0e\u5916\u6302\u8f6f\u4ef6\u5728\u6280\u672f\u539f\u7406\u4e0a\u6709\u672c\u8d28\u533a\u522b\uff0c\u4e5f\u4e0d\u4f1a\u5728\u6e38\u620f\u5185\u81ea\u52a8\u70b9\u51fb\u6216\u5e72\u6270\u6e38\u620f\u6b63\u5e38\u8fd0\u884c\u3002\u7edf\u8ba1\u7ed3\u679c\u4ec5\u4f9b\u53c2\u8003\uff0c\u8bf7\u52ff\u8fc7\u5ea6\u4f9d\u8d56\u3002\u672c\u5e94\u7528\u5bf9\u56e0\u53c2\u8003\u7edf\u8ba1\u7ed3\u679c\u6216\u8fdd\u53cd\u6e38\u620f\u534f\u8bae\u3001\u76f8\u5173\u89c4\u5b9a\u6240\u5bfc\u81f4\u7684\u635f\u5931\u6982\u4e0d\u8d1f\u8d23\u3002",
                        target, 0, false);
                  if (startIndex != -1) {
                     // The end index is exclusive. For example, a match at 10 with a target 4
                     // characters long styles the range 10 to 14, which lies inside the base span.
                     $this$buildAnnotatedString.addStyle(spanStyle, startIndex, target.length() + startIndex);
                  }
               }

               // Produces the finished text with the base span and the up to five highlight spans.
               AnnotatedString text = $this$buildAnnotatedString.toAnnotatedString();
               // Closes the group opened at 53 before the text is emitted, so the annotatedText
               // call sits outside that group.
               $composer.endReplaceGroup();
               long fontSize = TextUnitKt.getSp(14);
               long lineHeight = TextUnitKt.getSp(22);
               // Shows the text at the full available width, with a 14sp font on a 22sp line
               // height.
               TextFactory.annotatedText(text, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0L, fontSize, null, 0L, null, lineHeight, 0, false, 0, 0, null, null, null, $composer, 3120, 6, 261108);
            }

            // Both the skip path and the draw path return Unit, as Function3 requires an Object
            // result.
            return Unit.INSTANCE;
         }
         // Handles every kind except 26. It expects a RowScope receiver, such as the content scope
         // of an OutlinedButton.
         default -> {
            RowScope $this$OutlinedButton = (RowScope) arg1;
            Composer $composer = (Composer) arg2;
            int $changed = ((Number) arg3).intValue();
            Intrinsics.checkNotNullParameter($this$OutlinedButton, "$this$OutlinedButton");
            // Follows the same skip rule as the notice branch, so the label is only emitted when
            // the flags or the composer call for it.
            if (($changed & 17) == 16 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               long fontSize = TextUnitKt.getSp(16);
               FontWeight fontWeight = FontWeight.Companion.getMedium();
               // Draws the fixed label in the secondary text color, at 16sp with a medium weight.
               TextFactory.text("不同意", null, AppColors.secondaryText, fontSize, fontWeight, null, 0L, null, 0L, 3, false, 1, 0, null, $composer, 200070, 3504, 116690);
            }

            // Returns Unit on both paths, as in the notice branch.
            return Unit.INSTANCE;
         }
      }
   }
}
