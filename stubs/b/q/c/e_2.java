// Stand-in for the renamed GsonBuilder: hands on to Gson.
package b.q.c;

import com.google.gson.GsonBuilder;

public class e_2 {
    public final GsonBuilder builder = new GsonBuilder();

    /** create() */
    public j_2 a() {
        return new j_2(builder.create());
    }
}
