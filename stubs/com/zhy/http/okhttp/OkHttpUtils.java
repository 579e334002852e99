// Stand-in for okhttputils' OkHttpUtils (com.zhy:okhttputils is not served): the GET entry point,
// backed by OkHttp 3.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;

public class OkHttpUtils {

    public static GetBuilder get() {
        return new GetBuilder();
    }
}
