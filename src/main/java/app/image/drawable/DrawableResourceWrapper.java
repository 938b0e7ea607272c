/*
 * Glide resource whose behaviour follows type. A plain drawable (0) reports its runtime class and
 * an estimated size and is not recycled. A GIF drawable (1) reports its own size and is stopped
 * and recycled.
 */
package app.image.drawable;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class DrawableResourceWrapper extends DrawableResource<Drawable> {
    // 0 wraps any drawable, 1 wraps a GIF drawable
    public final int type;

    public DrawableResourceWrapper(Drawable drawable) {
        super(drawable);
        type = 0;
    }

    public DrawableResourceWrapper(GifDrawable gif) {
        super(gif);
        type = 1;
    }

    @Override
    public void initialize() {
        switch (type) {
            case 1:
                ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
                return;
            default:
                super.initialize();
                return;
        }
    }

    @Override
    public Class getResourceClass() {
        switch (type) {
            case 0:
                return drawable.getClass();
            default:
                return GifDrawable.class;
        }
    }

    @Override
    public int getSize() {
        switch (type) {
            case 0:
                // Assumes 4 bytes per pixel, so 10×20 gives 800; a product of 0 is raised to 1.
                return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
            default: {
                GifDrawable gif = (GifDrawable) drawable;
                return gif.getSize();
            }
        }
    }

    @Override
    public void recycle() {
			switch (type) {
				case 0:
					return;
				default: {
				((GifDrawable) drawable).stop();
				GifDrawable gif = (GifDrawable) drawable;
				gif.recycle();				
				return;
				}
			}		
		}
    
}
