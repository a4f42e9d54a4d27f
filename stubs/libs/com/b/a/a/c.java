/*
 * Stand-in for OkGo's adapter Call (what request.adapt() returns). a() is execute: it runs the
 * request on the calling thread and returns the reply, or a reply holding the failure.
 */
package com.b.a.a;

import com.b.a.j.f;
import com.b.a.k.a.e;

public class c<T> {
    private final e<T, ?> mRequest;

    public c(e<T, ?> request) {
        mRequest = request;
    }

    /** execute */
    public f<T> a() {
        return mRequest.execute(mRequest.getConverter());
    }
}
