/*
 * Stand-in for UMeng share's UMWeb under the obfuscated name the app imports
 * (com.umeng.socialize.media.g): a web link to share, with its title, thumbnail and description.
 * A plain stand-in (sharing always reports the platform unavailable).
 */
package com.umeng.socialize.media;

public class g {

    private final String mUrl;
    private String mTitle;
    private String mDescription;
    private d_2 mThumb;

    public g(String url) {
        mUrl = url;
    }

    /** setTitle */
    public void b(String title) {
        mTitle = title;
    }

    /** setThumb */
    public void a(d_2 thumb) {
        mThumb = thumb;
    }

    /** setDescription */
    public void a(String description) {
        mDescription = description;
    }
}
