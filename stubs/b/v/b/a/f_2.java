// Stand-in for the renamed GraphQL query helper that writes a quoted string.
package b.v.b.a;

public class f_2 {
    public static void a(StringBuilder query, String value) {
        query.append('"').append(value.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
    }
}
