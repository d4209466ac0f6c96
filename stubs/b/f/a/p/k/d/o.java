// Stand-in for the renamed Glide 3 StreamBitmapDecoder: is Glide's.
package b.f.a.p.k.d;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;

public class o extends StreamBitmapDecoder {
    public o(Downsampler downsampler, BitmapPool pool, b.f.a.p.a_2 format) {
        super(downsampler, pool, DecodeFormat.valueOf(format.name()));
    }
}
