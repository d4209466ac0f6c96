// Stand-in for the renamed Storefront product query builder.
package b.v.a;

public class g8 extends w8 {
    public g8(StringBuilder query) {
        super(query);
    }
}
