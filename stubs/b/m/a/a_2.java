// Stand-in for unknown outside code that registers type adapters on a GsonBuilder: it registers none.
package b.m.a;

public class a_2 {
    public static void a(b.q.c.e_2 builder) {
    }
}
