// Stand-in for the renamed Glide 3 FileToStreamDecoder: is Glide's.
package b.f.a.p.k.f;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.resource.file.FileToStreamDecoder;

import java.io.InputStream;

public class c_2<T> extends FileToStreamDecoder<T> {
    public c_2(ResourceDecoder<InputStream, T> streamDecoder) {
        super(streamDecoder);
    }
}
