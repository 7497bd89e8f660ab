/*
 * Stand-in for the CC SDK's API request helper (the real SDK is not served). Not the real SDK: it
 * sends the parameters, sorted, with the time and an MD5 hash of them and the API key, and returns
 * the JSON reply. CC's server can't be had here: setServer points the requests at another host
 * (the stand-in server) by replacing the scheme, host and port of each URL.
 */
package com.bokecc.sdk.mobile.util;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class HttpUtil {
    private static String server;

    /** e.g. "http://127.0.0.1:8080"; null sends requests where their URL says. */
    public static void setServer(String baseUrl) {
        server = baseUrl;
    }

    /**
     * GETs url with the signed parameters (POST is not offered). Returns the reply, or null when
     * the server can't be reached; a reply that is not JSON throws JSONException.
     */
    public static String getResult(String url, Map<String, String> params, String apiKey, boolean post) throws JSONException {
        if (post) {
            throw new IllegalArgumentException("only GET is offered");
        }
        try {
            String query = signedQuery(params, apiKey);
            if (server != null) {
                url = server + new URL(url).getFile();
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url + "?" + query).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while (in != null && (n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            String reply = out.toString("UTF-8");
            new JSONTokener(reply).nextValue();
            return reply;
        } catch (IOException e) {
            return null;
        }
    }

    static String signedQuery(Map<String, String> params, String apiKey) throws UnsupportedEncodingException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8")).append('&');
        }
        query.append("time=").append(System.currentTimeMillis() / 1000);
        return query + "&hash=" + md5(query + "&salt=" + apiKey);
    }

    private static String md5(String text) throws UnsupportedEncodingException {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
