/*
 * A Retrofit converter that parses a JSON response body with a Gson TypeAdapter and returns it as
 * a BasicResponse.
 */
package com.mirezo.mall.net.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.mirezo.mall.net.bean.BasicResponse;

import java.io.IOException;
import java.io.Reader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 类说明：自定义Response Body Json解析器
 */
public class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final TypeAdapter<T> adapter;
    private final Gson mGson;

    JsonResponseBodyConverter(TypeAdapter<T> adapter, Gson gson) {
        this.adapter = adapter;
        this.mGson = gson;
    }

    /**
     * T must be BasicResponse or a subtype, or the cast throws; the finally block closes the body
     * even when parsing fails.
     */
    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            Reader reader = value.charStream();
            BasicResponse response = (BasicResponse) adapter.fromJson(reader);
            response.getData();
            return (T) response;
        } finally {
            value.close();
        }
    }
}
