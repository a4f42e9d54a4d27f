/*
 * Stand-in for the Hyphenate helpdesk ISO8601DateFormat: formats and parses ISO 8601 times such
 * as 2018-05-04T10:20:30.000+08:00, 2018-05-04T02:20:30Z or 2018-05-04T10:20:30 (local time).
 */
package com.hyphenate.helpdesk.util;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ISO8601DateFormat extends DateFormat {

    /** Tried in order when parsing; the first one is also the written form. */
    private static final String[] PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss"
    };

    public ISO8601DateFormat() {
        calendar = Calendar.getInstance();
        numberFormat = NumberFormat.getInstance(Locale.US);
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        return new SimpleDateFormat(PATTERNS[0], Locale.US).format(date, toAppendTo, fieldPosition);
    }

    @Override
    public Date parse(String source, ParsePosition pos) {
        int start = pos.getIndex();
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            ParsePosition tryPos = new ParsePosition(start);
            Date date = format.parse(source, tryPos);
            if (date != null) {
                pos.setIndex(tryPos.getIndex());
                return date;
            }
        }
        pos.setErrorIndex(start);
        return null;
    }
}
