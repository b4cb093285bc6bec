/*
 * Static wrappers that parse a comma-separated language-tag string into a LocaleList and apply a
 * LocaleList to a TextView.
 */
package unnamed;

import android.os.LocaleList;
import android.widget.TextView;

public abstract class TextLocaleHelper {
  public static LocaleList parseLocaleList(String currentLocales) {
    return LocaleList.forLanguageTags(currentLocales);
  }

  public static void setTextLocales(TextView textView, LocaleList locales) {
    textView.setTextLocales(locales);
  }
}
