// Stand-in for the renamed Storefront GraphCallResult: success with the response data, or failure.
package b.v.a;

import com.google.gson.JsonObject;

public class c_2 {
    public final JsonObject data;
    public final Exception error;

    public c_2(JsonObject data, Exception error) {
        this.data = data;
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }
}
