// Stand-in for unknown outside code that registers type adapters on a GsonBuilder: it registers none.
package b.m.a;

import com.google.gson.GsonBuilder;

public class a_2 {
    public static void a(GsonBuilder builder) {
    }
}
