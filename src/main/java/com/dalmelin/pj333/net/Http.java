/*
 * Runs backend requests off the main thread and hands their results back on it. call wraps a
 * blocking piece of work, usually get or post. Those join the configured base address and a path,
 * send the request through fetch and parse the JSON into a DataResponse of the requested data
 * type. Any exception thrown by the work becomes a failure DataResponse before the callback runs,
 * so callbacks only check isSuccess.
 */
package com.dalmelin.pj333.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dalmelin.pj333.net.util.PublicUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Talks to the backend whose address is the manifest meta-data BACKEND_URL. Requests run on a
 * background thread and the answer is handed over on the main thread; a request that fails (no
 * connection, HTTP error, unreadable answer) is handed over as a DataResponse with code -1.
 */
final class Http {
    static final Gson GSON = new Gson();
    /**
     * Cached pool: idle threads are reused and new ones are made as needed, each named net and
     * marked daemon.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "net");
        thread.setDaemon(true);
        return thread;
    });

    static <T> void call(Callable<DataResponse<T>> work, Consumer<DataResponse<T>> onMainThread) {
        EXECUTOR.execute(() -> {
            DataResponse<T> response;
            try {
                response = work.call();
            } catch (Exception e) {
                Log.w("Http", "request failed", e);
                // The exception is only logged; the callback gets this fixed message as the
                // reason.
                response = new DataResponse<>(-1, "网络连接失败，请稍后重试", null);
            }
            // Copied to a final local because the lambda cannot capture the reassigned response.
            DataResponse<T> answer = response;
            new Handler(Looper.getMainLooper()).post(() -> onMainThread.accept(answer));
        });
    }

    static <T> DataResponse<T> get(String path, Type dataType) throws IOException {
        // Plain concatenation: with a base ending in '/', the path api/config gives base +
        // api/config.
        return parse(fetch(baseUrl() + path, null), dataType);
    }

    static <T> DataResponse<T> post(String path, Object body, Type dataType) throws IOException {
        return parse(fetch(baseUrl() + path, GSON.toJson(body)), dataType);
    }

    /**
     * Body of the answer to a GET (jsonBody null) or a JSON POST. Characters outside ASCII in url
     * are sent percent-encoded as UTF-8.
     */
    static String fetch(String url, String jsonBody) throws IOException {
        HttpURLConnection conn;
        try {
            // A character the URI parser rejects, such as a space, raises URISyntaxException,
            // which is rethrown as IOException so that call treats it like any network failure.
            conn = (HttpURLConnection) new URL(new URI(url).toASCIIString()).openConnection();
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            if (jsonBody != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(jsonBody.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Only 200 is accepted; any other status, 204 included, becomes an IOException.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " from " + url);
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                // The whole body is buffered before decoding, so a multi-byte character split
                // between two reads still decodes intact.
                return bytes.toString("UTF-8");
            }
        } finally {
            conn.disconnect();
        }
    }

    private static String baseUrl() {
        return PublicUtil.metadata(CacheUtils.application, "BACKEND_URL");
    }

    private static <T> DataResponse<T> parse(String json, Type dataType) throws IOException {
        // Builds DataResponse<dataType> at runtime; for example, dataType Map<String,String> gives
        // DataResponse<Map<String,String>>.
        DataResponse<T> response = GSON.fromJson(json, TypeToken.getParameterized(DataResponse.class, dataType).getType());
        if (response == null) {
            // Gson returns null for an empty body, and throwing here sends that case down the
            // failure path in call.
            throw new IOException("empty answer");
        }
        return response;
    }
}
