/*
 * Wraps a chained HTTP request API behind a lazily created singleton. It offers asynchronous get
 * and post calls, a synchronous post, a cache-backed post, a file download, and a post over a
 * client built with the platform's default trust manager. Each asynchronous string call attaches
 * an anonymous callback that checks the response string first: a body containing the re-login
 * marker calls ActivityUtils.exitAccount() and stops there. Otherwise the string is parsed into
 * the type recorded in HttpCallBack.mType, or passed through unchanged when that type is String.
 * Errors and completion reach the caller's callback only when it is non-null.
 */
package com.quavoro.dxb.helper.httpHelper;

import com.b.a.b.b_2;
import com.b.a.c.e;
import com.b.a.d.d_2;
import com.b.a.j.c_2;
import com.b.a.j.f;
import com.quavoro.dxb.listener.http.HttpCallBack;
import com.quavoro.dxb.utils.ActivityUtils;
import com.quavoro.dxb.utils.DataUtils;
import com.quavoro.dxb.utils.ToastUtils;

import java.io.File;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class OkHttpHelper {
    /**
     * Created on the first getsInstance call and never reset.
     */
    private static volatile OkHttpHelper sInstance;

    private OkHttpHelper() {
        //无参构造
    }

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test keeps two threads that both saw null from creating two instances.
     */
    public static OkHttpHelper getsInstance() {
        if (sInstance == null) {
            synchronized (OkHttpHelper.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * 网络请求post方法，返回数据略加处理直接返回给调用者
     *
     * @param url      请求地址
     * @param params   请求参数
     * @param tag      请求的tag
     * @param callBack 自定义的Callback回调，包含成功，异常和完成几个回调函数
     */
    public <T> void post(final String url, c_2 params, Object tag, final HttpCallBack<T> callBack) {
        // Results arrive only through the overrides of the callback handed to the chain, so this
        // method returns nothing and callers must act inside HttpCallBack.
        com.b.a.b_2.<String>b(url)
                .a(tag)
                .a(b_2.
                        //NO_CACHE:不使用缓存
                        NO_CACHE)
                .a(params)
                .b(new e() {
                    @Override
                    public void onSuccess(f<String> response) {
                        boolean delivered = false;
                        try {
                            String body = response.e();
                            // The re-login check runs before the callback null check, so it ends
                            // the session even when no callback was given. In that case the caller
                            // gets neither onSuccess nor onError, only onFinish from the override
                            // below.
                            if (body.contains("重新登录")) {
                                ActivityUtils.exitAccount();
                                return;
                            }
                            if (null == callBack) return;
                            // mType is the type argument HttpCallBack captured from the subclass;
                            // e.g. for new HttpCallBack<UserBean>(){} the body is parsed into
                            // UserBean. A null parse result is reported as onError, not onSuccess.
                            if (String.class != callBack.mType) {
                                T t = new com.google.gson.Gson().fromJson(body, callBack.mType);
                                if (t == null) {
                                    callBack.onError(new NullPointerException("response null"));
                                    return;
                                }
                                delivered = true;
                                callBack.onSuccess(t);
                            } else {
                                // The unchecked cast holds because this branch runs only when T is
                                // String.
                                delivered = true;
                                callBack.onSuccess((T) body);
                            }
                        } catch (Exception e) {
                            // Reached when anything above throws, including a null body or a parse
                            // failure. Unless onSuccess was already called, for non-String types
                            // the caller gets onSuccess with an object parsed from a fixed
                            // default JSON (isOk true, info 0, data and datas null, pagecount 1),
                            // so a malformed reply looks like an empty successful one.
                            if (null == callBack || delivered) return;
                            if (String.class != callBack.mType) {
                                T t = new com.google.gson.Gson().fromJson("{isOk:true,info:0,data:null,datas:null,type:info,pagecount:1}", callBack.mType);
                                if (t == null) {
                                    callBack.onError(new NullPointerException("response null"));
                                    return;
                                }
                                callBack.onSuccess(t);
                            } else {
                                callBack.onSuccess((T) response.e());
                            }
                        }
                    }

                    @Override
                    public void onError(f<String> response) {
                        super.onError(response);
                        // The failure is forwarded only when both the response and response.f()
                        // are non-empty per DataUtils.isEmpty; otherwise the caller's onError
                        // isn't called from here.
                        if (!DataUtils.isEmpty(response) && !DataUtils.isEmpty(response.f())) {
                            if (callBack == null) return;
                            callBack.onError(response.f());
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The caller's onFinish is forwarded whatever branch onSuccess took,
                        // including the re-login return.
                        super.onFinish();
                        if (null == callBack) return;
                        callBack.onFinish();
                    }
                });
    }

    /**
     * 网络请求get方法，返回数据略加处理直接返回给调用者
     *
     * @param url      请求地址
     * @param params   请求参数
     * @param tag      请求的tag
     * @param callBack 自定义的Callback回调，包含成功，异常和完成几个回调函数
     */
    public <T> void get(final String url, c_2 params, Object tag, final HttpCallBack<T> callBack) {
        // Handling matches post exactly; only the first call of the chain differs, a(url) instead
        // of b(url).
        com.b.a.b_2.<String>a(url).a(tag)
                //缓存模式
                .a(b_2.NO_CACHE)
                //请求参数
                .a(params)
                .b(new e() {
                    @Override
                    public void onSuccess(f<String> response) {
                        boolean delivered = false;
                        try {
                            String body = response.e();
                            if (body.contains("重新登录")) {
                                ActivityUtils.exitAccount();
                                return;
                            }
                            if (null == callBack) return;
                            if (String.class != callBack.mType) {
                                T t = new com.google.gson.Gson().fromJson(body, callBack.mType);
                                if (t == null) {
                                    callBack.onError(new NullPointerException("response null"));
                                    return;
                                }
                                delivered = true;
                                callBack.onSuccess(t);
                            } else {
                                delivered = true;
                                callBack.onSuccess((T) body);
                            }
                        } catch (Exception e) {
                            if (null == callBack || delivered) return;
                            if (String.class != callBack.mType) {
                                T t = new com.google.gson.Gson().fromJson("{isOk:true,info:0,data:null,datas:null,type:info,pagecount:1}", callBack.mType);
                                if (t == null) {
                                    callBack.onError(new NullPointerException("response null"));
                                    return;
                                }
                                callBack.onSuccess(t);
                            } else {
                                callBack.onSuccess((T) response.e());
                            }
                        }
                    }

                    @Override
                    public void onError(f<String> response) {
                        super.onError(response);
                        if (!DataUtils.isEmpty(response) && !DataUtils.isEmpty(response.f())) {
                            if (callBack == null) return;
                            callBack.onError(response.f());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (null == callBack) return;
                        callBack.onFinish();
                    }
                });
    }

    /**
     * Returns whatever the chain's r().a() yields, on the calling thread, with no re-login check
     * or parsing. Any exception is printed and turned into a null return, so callers must
     * null-check the result.
     */
    public f<String> postSync(final String url, c_2 params, Object tag) {
        try {
            return com.b.a.b_2.<String>b(url).a(tag)
                    .a(b_2.NO_CACHE)
                    .a(params)
                    .a(new d_2())
                    .r().a();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike post, tag heads the chain and url goes to e(...) with cHashMap in between, and the
     * cache mode is REQUEST_FAILED_READ_CACHE. Replies read from cache arrive through the
     * onCacheSuccess override below, not onSuccess.
     */
    public <T> void postCache(final String url, String tag, c_2 params, String cHashMap, final HttpCallBack<T> callBack) {
        com.b.a.b_2.<String>a(tag)
                .a(cHashMap)
                //该请求的cacheKey
                .e(url)
                //缓存模式
                .a(b_2.REQUEST_FAILED_READ_CACHE)
                //请求参数
                .a(params)
                .b(new e() {
                    @Override
                    public void onSuccess(f<String> response) {
                        try {
                            String body = response.e();
                            if (body.contains("重新登录")) {
                                ActivityUtils.exitAccount();
                                return;
                            }
                            if (null == callBack) return;
                            if (String.class != callBack.mType) {
                                T t = new com.google.gson.Gson().fromJson(body, callBack.mType);
                                if (t == null) {
                                    callBack.onError(new NullPointerException("response null"));
                                    return;
                                }
                                callBack.onSuccess(t);
                            } else {
                                callBack.onSuccess((T) body);
                            }
                        } catch (Exception e) {
                            // Unlike post and get, a failure here only shows a toast. The caller
                            // gets no fallback object, and neither its onSuccess nor its onError
                            // runs.
                            ToastUtils.showShort("网络异常，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(f<String> response) {
                        super.onError(response);
                        if (!DataUtils.isEmpty(response) && !DataUtils.isEmpty(response.f())) {
                            if (callBack == null) return;
                            callBack.onError(response.f());
                        }
                    }

                    //读取缓存成功的回调
                    @Override
                    public void onCacheSuccess(f<String> response) {
                        // Mirrors onSuccess but sends parsed results to the caller's
                        // onCacheSuccess. Its default in HttpCallBack does nothing, so callers
                        // that want cached data must override it.
                        try {
                            String body = response.e();
                            if (body.contains("重新登录")) {
                                ActivityUtils.exitAccount();
                                return;
                            }
                            if (null == callBack) return;
                            if (String.class != callBack.mType) {
                                T t = new com.google.gson.Gson().fromJson(body, callBack.mType);
                                if (t == null) {
                                    callBack.onError(new NullPointerException("response null"));
                                    return;
                                }
                                callBack.onCacheSuccess(t);
                            } else {
                                callBack.onCacheSuccess((T) body);
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort("网络异常，请稍后重试");
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Unlike the other callbacks here, super.onFinish() isn't called before
                        // forwarding.
                        if (null == callBack) return;
                        callBack.onFinish();
                    }
                });
    }

    /**
     * The file callback is built with fileName. The File from response.e() and each progress
     * update are forwarded as they arrive, and there is no re-login check on this path.
     */
    public void downLoad(Object tag, String url, String fileName, final HttpCallBack<File> callBack) {
        com.b.a.b_2.<File>a(url).a(tag).b(new com.b.a.c.d_2(fileName) {
            @Override
            public void onStart(com.b.a.k.a.e<File, ? extends com.b.a.k.a.e> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(f<File> response) {
                if (callBack == null) return;
                // response.e() here is the File value the callback is typed for.
                callBack.onSuccess(response.e());
            }

            @Override
            public void downloadProgress(com.b.a.j.e progress) {
                super.downloadProgress(progress);
                if (callBack == null) return;
                callBack.downloadProgress(progress);
            }

            @Override
            public void onError(f<File> response) {
                super.onError(response);
                if (!DataUtils.isEmpty(response) && !DataUtils.isEmpty(response.f())) {
                    if (callBack == null) return;
                    callBack.onError(response.f());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (callBack == null) return;
                callBack.onFinish();
            }
        });
    }

    /**
     * Instance fields used by postSSL: the first X509 trust manager from the platform factory,
     * HttpsURLConnection's default hostname verifier, and a context replaced on every postSSL
     * call.
     */
    X509TrustManager xtm = defaultTrustManager();
    HostnameVerifier DO_NOT_VERIFY = HttpsURLConnection.getDefaultHostnameVerifier();
    SSLContext sslContext = null;

    /**
     * Initialising the factory with a null KeyStore makes it use the platform's default trusted
     * certificates, and the first X509TrustManager found is returned. Failures, or no X509 manager
     * at all, become IllegalStateException; because xtm is a field initializer, that surfaces from
     * the first getsInstance call.
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    public <T> void postSSL(final String url, String tag, final HttpCallBack<T> callBack) {
        try {
            // A fresh context and OkHttpClient are built on every call, and the context trusts
            // only xtm.
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{xtm}, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.sslSocketFactory(sslContext.getSocketFactory(), xtm);
        builder.hostnameVerifier(DO_NOT_VERIFY);
        OkHttpClient okHttpClient = builder.build();  //创建OkHttpClient对象
        // The client goes to the object returned by com.b.a.b_2.a(), not to the request chain
        // below.
        com.b.a.b_2.a().a(okHttpClient);
        com.b.a.b_2.<String>b(url)
                .a(tag)
                .b(new e() {
                    @Override
                    public void onSuccess(f<String> response) {
                        String body = response.e();
                        if (body.contains("重新登录")) {
                            ActivityUtils.exitAccount();
                            return;
                        }
                        if (null == callBack) return;
                        // The body is cast to T without parsing, unlike post, so callers should
                        // declare HttpCallBack<String>.
                        callBack.onSuccess((T) body);
                    }

                    @Override
                    public void onError(f<String> response) {
                        super.onError(response);
                        if (!DataUtils.isEmpty(response) && !DataUtils.isEmpty(response.f())) {
                            if (callBack == null) return;
                            callBack.onError(response.f());
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (null == callBack) return;
                        callBack.onFinish();
                    }
                });
    }
}
