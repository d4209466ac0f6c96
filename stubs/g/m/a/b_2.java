// Stand-in for the callback of a Storefront call.
package g.m.a;

public interface b_2 {
    void a(Object result);
}
