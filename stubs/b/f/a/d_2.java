// Stand-in for the renamed Glide 3 request builder: hands on to Glide 3.7.0.
package b.f.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class d_2 {
    final Context context;
    /** model, model set, disk cache strategy */
    public Object h;
    public boolean j;
    public b.f.a.p.i.b_2 u = b.f.a.p.i.b_2.RESULT;
    boolean animate = true;

    d_2(Context context) {
        this.context = context;
    }

    /** animate(animation): the no-animation factory turns animation off */
    public d_2 a(b.f.a.t.h.e_2 animation) {
        animate = animation != b.f.a.t.h.e_2.b_4;
        return this;
    }

    /** into(imageView) */
    public void k(ImageView view) {
        DrawableRequestBuilder<Object> request = Glide.with(context).load(h)
                .diskCacheStrategy(DiskCacheStrategy.valueOf(u.name()));
        (animate ? request : request.dontAnimate()).into(view);
    }

    /** asBitmap() */
    public b_2 o() {
        return new b_2(this);
    }
}
