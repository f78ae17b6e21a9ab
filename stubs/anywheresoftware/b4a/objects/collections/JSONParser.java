package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/** Stand-in for B4A's JSON parser: objects become java.util.Map, arrays java.util.List. */
public class JSONParser {
    private String text;

    public void Initialize(String text) {
        this.text = text;
    }

    public Map NextObject() throws JSONException {
        Map m = new Map();
        m.setObject(convert(new JSONObject(text)));
        return m;
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(Object o) throws JSONException {
        if (o instanceof JSONObject) {
            JSONObject j = (JSONObject) o;
            java.util.Map<Object, Object> m = new LinkedHashMap<Object, Object>();
            for (Iterator<String> keys = j.keys(); keys.hasNext(); ) {
                String key = keys.next();
                m.put(key, convert(j.get(key)));
            }
            return (T) m;
        }
        if (o instanceof JSONArray) {
            JSONArray a = (JSONArray) o;
            java.util.List<Object> l = new ArrayList<Object>();
            for (int i = 0; i < a.length(); i++)
                l.add(convert(a.get(i)));
            return (T) l;
        }
        return o == JSONObject.NULL ? null : (T) o;
    }
}
