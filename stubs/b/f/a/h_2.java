// Stand-in for the renamed Glide 3 request manager: hands on to Glide 3.7.0.
package b.f.a;

import android.content.Context;

public class h_2 {
    final Context context;

    h_2(Context context) {
        this.context = context;
    }

    public static h_2 h(Context context) {
        return new h_2(context);
    }

    public static h_2 i(Context context) {
        return new h_2(context);
    }

    /** load(url) */
    public d_2 j(String url) {
        d_2 request = new d_2(context);
        request.h = url;
        request.j = true;
        return request;
    }

    /** from(modelClass) */
    public d_2 k(Class<?> modelClass) {
        return new d_2(context);
    }
}
