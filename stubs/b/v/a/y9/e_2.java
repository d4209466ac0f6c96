// Stand-in for the renamed Storefront GraphClient: the server lives at a path that an application setting names.
package b.v.a.y9;

public class e_2 {
    final String serverPath;

    public e_2(String serverPath) {
        this.serverPath = serverPath;
    }

    /** queryGraph(query) */
    public b.v.a.m_2 c(b.v.a.w8 query) {
        return new f_2(serverPath, query.a.toString());
    }
}
