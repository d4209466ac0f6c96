// Stand-in for the generated integration API with its review server: the summary of a product's reviews,
// computed from the "reviews" of the data file at the client's base path; no reviews is a failed call.
package io.swagger.client.api;

import com.belrito.base.model.ReviewSummary;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;

import java.io.FileReader;
import java.io.Reader;

public class IntegrationEndpointsApi {
    private final ApiClient apiClient;

    public IntegrationEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    /** review summary of a product, by numeric id, answered on a background thread */
    public void c(String productId, ApiCallback<ReviewSummary> callback) {
        new Thread(() -> {
            // Reads the base path as a local file, unlike a swagger-generated client, which sends
            // an HTTP request to that address.
            try (Reader reader = new FileReader(apiClient.basePath)) {
                JsonArray ratings = JsonParser.parseReader(reader).getAsJsonObject()
                        .getAsJsonObject("reviews").getAsJsonArray(productId);
                if (ratings.size() == 0) {
                    throw new IllegalStateException("no reviews");
                }
                float sum = 0;
                for (int i = 0; i < ratings.size(); i++) {
                    sum += ratings.get(i).getAsFloat();
                }
                callback.onSuccess(new ReviewSummary(ratings.size(), sum / ratings.size()));
            } catch (Exception e) {
                callback.onFailure(e);
            }
        }).start();
    }
}
