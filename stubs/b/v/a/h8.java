// Stand-in for the renamed Storefront product query definition.
package b.v.a;

public interface h8 {
    void a(g8 query);
}
