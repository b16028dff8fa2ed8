/*
 * intercept builds one message for the outgoing request and one for the response or the failure.
 * print maps colorLevel to the matching RcLog call. Both settings are plain mutable fields that
 * are read on every call.
 */
package com.prirarex.rainbowstone.retrofit.interceptor;

import java.io.IOException;

import app.log.RcLog;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request and its response through RcLog: nothing at NONE, the request line and status at
 * BASIC, plus the headers at HEADERS, plus the bodies at BODY. colorLevel picks the log priority.
 */
public class LogInterceptor implements Interceptor {

    public enum ColorLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

    public enum LogLevel { NONE, BASIC, HEADERS, BODY }

    private static final String TAG = "LogInterceptor";

    private ColorLevel colorLevel = ColorLevel.DEBUG;
    /**
     * NONE is the default, so a new interceptor passes requests straight through until setLogLevel
     * changes it.
     */
    private LogLevel logLevel = LogLevel.NONE;

    public ColorLevel getColorLevel() { return colorLevel; }

    public void setColorLevel(ColorLevel colorLevel) { this.colorLevel = colorLevel; }

    public LogLevel getLogLevel() { return logLevel; }

    public void setLogLevel(LogLevel logLevel) { this.logLevel = logLevel; }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (logLevel == LogLevel.NONE) return chain.proceed(request);
        StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        // HEADERS and BODY both add the headers; only BASIC leaves them out.
        if (logLevel != LogLevel.BASIC) sb.append('\n').append(request.headers());
        if (logLevel == LogLevel.BODY && request.body() != null) {
            // writeTo serializes the request body into a local Buffer so that it can be appended
            // as UTF-8 text.
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            sb.append(buffer.readUtf8());
        }
        print(sb.toString());
        // Timing starts after the request is logged and covers only chain.proceed. For example,
        // 1,250,000,000 ns minus 1,000,000,000 ns is 250,000,000 ns, which is shown as 250ms.
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // The failure is logged, then rethrown unchanged, so the caller still sees the same
            // IOException.
            print("<-- HTTP FAILED: " + e);
            throw e;
        }
        sb = new StringBuilder("<-- ").append(response.code()).append(' ').append(request.url())
                .append(" (").append((System.nanoTime() - start) / 1000000).append("ms)");
        if (logLevel != LogLevel.BASIC) sb.append('\n').append(response.headers());
        // peekBody copies the body without consuming it, so the returned response can still be
        // read. Long.MAX_VALUE puts no size cap on the copy.
        if (logLevel == LogLevel.BODY) sb.append(response.peekBody(Long.MAX_VALUE).string());
        print(sb.toString());
        return response;
    }

    private void print(String msg) {
        switch (colorLevel) {
            case VERBOSE: RcLog.INSTANCE.logVerbose(TAG, msg); break;
            case INFO: RcLog.INSTANCE.logInfo(TAG, msg); break;
            case WARN: RcLog.INSTANCE.logWarn(TAG, msg); break;
            case ERROR: RcLog.INSTANCE.logError(TAG, msg); break;
            default: RcLog.INSTANCE.logDebug(TAG, msg);
        }
    }
}
