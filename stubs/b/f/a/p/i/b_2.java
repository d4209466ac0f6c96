// Stand-in for the renamed Glide 3 DiskCacheStrategy.
package b.f.a.p.i;

public enum b_2 {
    ALL, NONE, SOURCE, RESULT
}
