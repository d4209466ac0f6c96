// Stand-in for the renamed Glide 3 ImageVideoBitmapDecoder: is Glide's.
package b.f.a.p.k.d;

import com.bumptech.glide.load.resource.bitmap.ImageVideoBitmapDecoder;

public class l_2 extends ImageVideoBitmapDecoder {
    public l_2(o streamDecoder, h_2 fileDescriptorDecoder) {
        super(streamDecoder, fileDescriptorDecoder);
    }
}
