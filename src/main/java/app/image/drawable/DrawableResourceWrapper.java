package app.image.drawable;

import android.graphics.drawable.Drawable;

public class DrawableResourceWrapper extends DrawableResource<Drawable> {
    // 0 wraps any drawable, 1 wraps a GIF drawable
    public final int type;

    public DrawableResourceWrapper(Drawable drawable) {
        super(drawable);
        type = 0;
    }

    public DrawableResourceWrapper(h4.c_2 gif) {
        super(gif);
        type = 1;
    }

    @Override
    public void a() {
        // Type 1 prepares the GIF's bitmap directly; every other type uses the base handling.
        switch (type) {
            case 1:
                ((h4.c_2) drawable).b().prepareToDraw();
                return;
            default:
                super.a();
                return;
        }
    }

    @Override
    public Class c() {
        switch (type) {
            case 0:
                return drawable.getClass();
            default:
                // Any non-zero type reports the GIF class.
                return h4.c_2.class;
        }
    }

    @Override
    public int b() {
        switch (type) {
            case 0:
                // Estimate of 4 bytes per pixel at intrinsic size: 100×50 gives 20000. Negative
                // products clamp to 1.
                return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
            default: {
                // The GIF's size is taken from its internal state, not its intrinsic bounds.
                h4.e_2 state = ((h4.c_2) drawable).a.a;
                return state.a.f() + state.o;
            }
        }
    }

    @Override
    public void d() {
			switch (type) {
				// A plain drawable holds nothing to release.
				case 0:
					return;
				// The GIF is stopped first, then its held state is released. Each field is nulled
				// after release, so a repeat call skips it.
				default: {
				((h4.c_2) drawable).stop();
				h4.c_2 gif = (h4.c_2) drawable;
				gif.d_4 = true;				
				h4.e_2 state = gif.a.a;
				
				state.c.clear();
				if (state.l != null) {
					state.e.e(state.l);
					state.l = null;
				}
				
				state.f = false;
				h4.e_2.a_2 first = state.i;
				if (first != null) {
					state.d.i(first);
					state.i = null;
				}
				
				first = state.k;
				if (first != null) {
						state.d.i(first);
            state.k = null;
      	}

				first = state.n;
      if (first != null) {
						state.d.i(first);
            state.n = null;
        }
				
				state.a.clear();
				state.j = true;				
				return;
				}
			}		
		}
    
}
