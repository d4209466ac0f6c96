// Stand-in for the renamed Glide 3 bitmap request builder: hands on to Glide 3.7.0.
package b.f.a;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.request.target.Target;

public class b_2 {
    final d_2 request;
    public b.f.a.p.a_2 z = b.f.a.p.a_2.PREFER_RGB_565;
    public Downsampler y = Downsampler.AT_LEAST;
    public BitmapPool x;
    public b.f.a.p.k.d.o A;
    public b.f.a.p.k.d.h_2 B;
    public b.f.a.s.a_2 g = new b.f.a.s.a_2();
    public b.f.a.p.i.b_2 u;

    b_2(d_2 request) {
        this.request = request;
        this.u = request.u;
        this.x = Glide.get(request.context).getBitmapPool();
    }

    /** into(target) */
    @SuppressWarnings("unchecked")
    public void d(Target target) {
        com.bumptech.glide.BitmapRequestBuilder<Object, ?> builder = Glide.with(request.context).load(request.h).asBitmap()
                .format(DecodeFormat.valueOf(z.name()))
                .diskCacheStrategy(DiskCacheStrategy.valueOf(u.name()));
        builder.cacheDecoder(g.b).decoder(g.c).into(target);
    }
}
