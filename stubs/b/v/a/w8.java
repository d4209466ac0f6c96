// Stand-in for the renamed Storefront query root builder: appends fields to the query text it is given.
package b.v.a;

public class w8 {
    public final StringBuilder a;

    public w8(StringBuilder query) {
        a = query;
    }

    /** startField(name) */
    public void b(String field) {
        char last = a.length() == 0 ? '{' : a.charAt(a.length() - 1);
        if (last != '{') {
            a.append(' ');
        }
        a.append(field);
    }
}
