// Stand-in for OkGo's PostRequest (com.lzy.okgo:okgo): a JSON body or a given RequestBody.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private RequestBody body;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        body = RequestBody.create(JSON, json == null ? "" : json);
        return this;
    }

    public PostRequest<T> upRequestBody(RequestBody requestBody) {
        body = requestBody;
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest(okhttp3.Request.Builder builder) {
        // Without a body, zero untyped bytes go out; OkGo sends a form body instead.
        return builder.post(body != null ? body : RequestBody.create(null, new byte[0])).build();
    }
}
