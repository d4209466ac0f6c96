// Stand-in for the renamed Glide 3 DecodeFormat.
package b.f.a.p;

public enum a_2 {
    PREFER_ARGB_8888, PREFER_RGB_565
}
