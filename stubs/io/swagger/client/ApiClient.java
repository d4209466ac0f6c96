// Stand-in for the generated client of the maker's integration server: holds the server's address.
package io.swagger.client;

public class ApiClient {
    public String basePath;

    public ApiClient setBasePath(String path) {
        basePath = path;
        return this;
    }
}
