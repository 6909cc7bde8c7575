package markup;

import androidx.core.text.HtmlCompat;

/** HTML text as styled text (HtmlCompat). */
public final class HtmlFormatter {
    private HtmlFormatter() {
    }

    public static CharSequence fromHtml(String html, int flags) {
        return HtmlCompat.fromHtml(html, flags);
    }
}
