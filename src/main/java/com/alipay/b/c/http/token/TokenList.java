/*
 * Contract for a string value that can be matched against comma-separated token lists.
 */
package com.alipay.b.c.http.token;

/**
 * 可在逗号分隔的列表中匹配的标记。
 */
public interface TokenList {
    String getValue();

    boolean containsToken(String token);

    TokenList copy();

    public String toString();
}
