package aghajari.retrofit;

import anywheresoftware.b4a.BA;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Retrofit wrapper library: Json posts the body to the builder's address plus
 * the path, with its headers, off the main thread, and raises "<prefix>_onnext(body)" or
 * "<prefix>_onerror(message)" on the main thread.
 */
public class Retrofit {
    private BA ba;
    private Builder builder;

    public void Initialize(BA ba, Builder builder) {
        this.ba = ba;
        this.builder = builder;
    }

    public String toJson(Object map) {
        return new JSONObject((Map<?, ?>) map).toString();
    }

    public void Json(final String prefix, String path, final String json) {
        final String url = builder.baseUrl + path;
        final Map<String, String> headers = new LinkedHashMap<String, String>(builder.headers);
        new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                for (Map.Entry<String, String> h : headers.entrySet())
                    c.setRequestProperty(h.getKey(), h.getValue());
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
                if (c.getResponseCode() / 100 != 2)
                    throw new IOException("HTTP " + c.getResponseCode());
                String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                ba.raiseEventFromDifferentThread(this, null, 0, prefix + "_onnext", false, new Object[] {new Amir_ResponseBody(body)});
            } catch (Exception e) {
                ba.raiseEventFromDifferentThread(this, null, 0, prefix + "_onerror", false, new Object[] {String.valueOf(e)});
            }
        }).start();
    }
}
