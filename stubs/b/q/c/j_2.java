// Stand-in for the renamed Gson: hands on to Gson.
package b.q.c;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class j_2 {
    final Gson gson;

    j_2(Gson gson) {
        this.gson = gson;
    }

    /** fromJson(json, type) */
    public <T> T d(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
