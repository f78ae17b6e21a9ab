package aghajari.retrofit;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the Retrofit wrapper's builder: the server address and the headers every request carries. */
public class Builder {
    String baseUrl;
    final Map<String, String> headers = new LinkedHashMap<String, String>();

    public void BaseUrl(String url) {
        baseUrl = url;
    }

    public void AddHeader(String name, String value) {
        headers.put(name, value);
    }
}
