/*
 * Wraps one non-null token string and reports whether it appears in a comma-separated list passed
 * to containsToken; equality and hashing use only that string.
 */
package com.alipay.b.c.http.token;

import java.util.regex.Pattern;

/**
 * 简单的标记实现，标记使用空格和逗号分隔。
 */
public class SpaceCommaTokenList implements TokenList {
    private static final Pattern SPACE_PATTERN = Pattern.compile(" ");
    private static final Pattern COMMA_PATTERN = Pattern.compile(",");
    private final String value;

    public SpaceCommaTokenList(String value) {
        super();
        if (value == null) {
            throw new IllegalArgumentException();
        }
        this.value = value;
    }

    @Override
    public boolean containsToken(String target) {
        // All spaces are removed before splitting, so for value "gzip" the target "deflate, gzip"
        // becomes "deflate,gzip", splits to "deflate" and "gzip", and returns true; the comparison
        // is exact and case-sensitive.
        String[] tokens = COMMA_PATTERN.split(SPACE_PATTERN.matcher(target).replaceAll(""));
        for (String t : tokens) {
            if (value.equals(t)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public TokenList copy() {
        return new SpaceCommaTokenList(getValue());
    }

    @Override
    public String toString() {
        return getValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // instance of this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SpaceCommaTokenList that = (SpaceCommaTokenList) obj;
        return value.equals(that.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
