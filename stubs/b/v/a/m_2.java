// Stand-in for the renamed Storefront QueryGraphCall.
package b.v.a;

public interface m_2 {
}
