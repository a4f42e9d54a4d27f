/*
 * Builds styled text in a chain: append adds a piece, and each style call that follows applies to
 * the piece appended last, until the next append. create returns the text.
 * Example: new SpanUtils().append("共").append("12条").setForegroundColor(red).create() colours
 * only "12条".
 */
package com.quavoro.dxb.utils.span;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class SpanUtils {
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private int mStart;

    public SpanUtils append(CharSequence text) {
        mStart = mBuilder.length();
        mBuilder.append(text);
        return this;
    }

    /**
     * Appends the text and a line break; styles cover both.
     */
    public SpanUtils appendLine(CharSequence text) {
        mStart = mBuilder.length();
        mBuilder.append(text).append("\n");
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    /**
     * Text size in dp when isDp is true, in pixels otherwise.
     */
    public SpanUtils setFontSize(int size, boolean isDp) {
        return span(new AbsoluteSizeSpan(size, isDp));
    }

    public SpanUtils setBold() {
        return span(new StyleSpan(Typeface.BOLD));
    }

    public SpannableStringBuilder create() {
        return mBuilder;
    }

    private SpanUtils span(Object what) {
        mBuilder.setSpan(what, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
