// Stand-in for the renamed Glide 3 VideoBitmapDecoder: is Glide's.
package b.f.a.p.k.d;

public class p extends com.bumptech.glide.load.resource.bitmap.VideoBitmapDecoder {
}
