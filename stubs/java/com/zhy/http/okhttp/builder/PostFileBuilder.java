// Stand-in for com.zhy.http.okhttp.builder.PostFileBuilder (okhttputils, not on Maven Central):
// a POST whose body is the bytes of one file.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFileBuilder extends OkHttpRequestBuilder<PostFileBuilder> {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private File file;

    public PostFileBuilder file(File file) {
        this.file = file;
        return this;
    }

    @Override
    public RequestCall build() {
        if (file == null) {
            throw new IllegalArgumentException("the file can not be null");
        }
        return new RequestCall(new Request.Builder().url(url)
                .post(RequestBody.create(OCTET_STREAM, file)).build());
    }
}
