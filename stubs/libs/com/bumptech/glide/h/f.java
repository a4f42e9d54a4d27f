/*
 * Stand-in for Glide's RequestOptions under its obfuscated name `h.f`; all members come from
 * com.bumptech.glide.request.RequestOptions.
 */
package com.bumptech.glide.h;

import com.bumptech.glide.request.RequestOptions;

public class f extends RequestOptions {
}
