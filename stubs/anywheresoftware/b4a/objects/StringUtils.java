package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

/** Stand-in for B4A's string utilities. */
public class StringUtils {
    /** The height the text takes when the view wraps it at its width, with its font, spacing and padding. */
    public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
        int width = view.getLayoutParams().width - view.getPaddingLeft() - view.getPaddingRight();
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), Math.max(0, width))
                .setLineSpacing(view.getLineSpacingExtra(), view.getLineSpacingMultiplier())
                .setIncludePad(view.getIncludeFontPadding()).setBreakStrategy(view.getBreakStrategy())
                .setUseLineSpacingFromFallbacks(view.isFallbackLineSpacing()).build();
        return layout.getHeight() + view.getPaddingTop() + view.getPaddingBottom();
    }
}
