// Stand-in for the renamed Glide 3 FileDescriptorBitmapDecoder: is Glide's.
package b.f.a.p.k.d;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.FileDescriptorBitmapDecoder;

public class h_2 extends FileDescriptorBitmapDecoder {
    public h_2(p videoDecoder, BitmapPool pool, b.f.a.p.a_2 format) {
        super(videoDecoder, pool, DecodeFormat.valueOf(format.name()));
    }
}
