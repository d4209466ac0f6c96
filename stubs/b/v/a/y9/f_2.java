// Stand-in for the renamed Storefront call and its server: answers productRecommendations(productId:"<id>") with the
// other products of that product's type among the data file's "products".
package b.v.a.y9;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.Reader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class f_2 implements b.v.a.m_2 {
    private static final Pattern QUERY =
            Pattern.compile("\\{productRecommendations\\(productId:\"([^\"]*)\"\\)\\{[^{}]*\\}\\}");
    final String serverPath;
    final String query;

    f_2(String serverPath, String query) {
        this.serverPath = serverPath;
        this.query = query;
    }

    /** enqueue(callback): answered on a background thread */
    public void d(g.m.a.b_2 callback) {
        new Thread(() -> {
            // Answers from the local JSON file at serverPath and accepts only the one
            // productRecommendations query shape, unlike a GraphQL client call, which sends its
            // query to a server.
            try (Reader reader = new FileReader(serverPath)) {
                Matcher request = QUERY.matcher(query);
                if (!request.matches()) {
                    throw new IllegalArgumentException("unsupported query " + query);
                }
                String id = request.group(1);
                JsonArray products = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("products");
                String type = null;
                for (JsonElement product : products) {
                    if (id.equals(product.getAsJsonObject().get("id").getAsString())) {
                        type = product.getAsJsonObject().get("productType").getAsString();
                    }
                }
                JsonArray related = new JsonArray();
                for (JsonElement product : products) {
                    JsonObject full = product.getAsJsonObject();
                    if (type != null && !id.equals(full.get("id").getAsString())
                            && type.equals(full.get("productType").getAsString())) {
                        related.add(full);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("productRecommendations", related);
                callback.a(new b.v.a.c_2(data, null));
            } catch (Exception e) {
                callback.a(new b.v.a.c_2(null, e));
            }
        }).start();
    }
}
