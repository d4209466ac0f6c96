// Stand-in for the renamed Glide 3 NoAnimation factory.
package b.f.a.t.h;

public class e_2 {
    public static final e_2 b_4 = new e_2();
}
