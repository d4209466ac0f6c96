// Stand-in for the renamed Glide 3 load provider: the cache and source decoders of a bitmap request.
package b.f.a.s;

import android.graphics.Bitmap;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.model.ImageVideoWrapper;

import java.io.File;

public class a_2 {
    public ResourceDecoder<File, Bitmap> b;
    public ResourceDecoder<ImageVideoWrapper, Bitmap> c;
}
