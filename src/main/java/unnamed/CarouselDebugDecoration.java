/*
 * Draws a line over a carousel RecyclerView for each keyline item in its list, after the items
 * themselves are drawn. For each item it first sets the paint color. It then reads the carousel
 * layout manager's orientation and padding to decide whether the line runs vertically at x = 0 or
 * horizontally at y = 0, and where the line starts and ends.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.velvitix.pokerrecorder.R;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends ListDecoration
{
    public final Paint paint;
    public final List items;
    
    public CarouselDebugDecoration() {
        this.paint = new Paint();
        this.items = Collections.unmodifiableList((List<?>)new ArrayList<Object>());
        // The 5-pixel stroke is only a starting value, because drawOver overwrites it from the
        // keyline-width dimension on every pass.
        this.paint.setStrokeWidth(5.0f);
        this.paint.setColor(-65281);
    }
    
    @Override
    public final void drawOver(final Canvas canvas, final RecyclerView recyclerView) {
        final Paint paint = this.paint;
        paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (final KeylineItem item : (List<KeylineItem>)this.items) {
            item.getClass();
            final ThreadLocal tempValues = ColorMath.TEMP_VALUES;
            // Each channel is blended as first*0 + second*fraction with fraction 1, so the result
            // is the second color's channel. For example, a channel of 255 gives 0 + 255*1 = 255,
            // and the int casts then truncate.
            final float fraction = 1.0f - 0.0f;
            final float alpha = Color.alpha(-16776961) * 0.0f + Color.alpha(-65281) * fraction;
            final float red = Color.red(-16776961) * 0.0f + Color.red(-65281) * fraction;
            final float green = Color.green(-16776961) * 0.0f + Color.green(-65281) * fraction;
            final float blue = Color.blue(-16776961) * 0.0f + Color.blue(-65281) * fraction;
            paint.setColor(Color.argb((int)alpha, (int)red, (int)green, (int)blue));
            int left;
            // When ba() returns true the line is vertical at x = 0, otherwise horizontal at y = 0;
            // the variable left is reused to hold the end coordinate.
            if (((CarouselLayoutManager)recyclerView.getLayoutManager()).ba()) {
                final CarouselOrientation q = ((CarouselLayoutManager)recyclerView.getLayoutManager()).q;
                // Start of the vertical line: orientation 0 starts at 0, and any other orientation
                // starts below the top padding.
                switch (q.orientation) {
                    default: {
                        left = q.layoutManager.topPadding();
                        break;
                    }
                    case 0: {
                        left = 0;
                        break;
                    }
                }
                final float lineStart = left;
                final CarouselOrientation q2 = ((CarouselLayoutManager)recyclerView.getLayoutManager()).q;
                // End of the vertical line: orientation 0 runs to the full height, and any other
                // orientation stops above the bottom padding. For example, height 800 with bottom
                // padding 40 ends at 760.
                switch (q2.orientation) {
                    default: {
                        final LayoutManagerCompat c = q2.layoutManager;
                        left = c.height - c.bottomPadding();
                        break;
                    }
                    case 0: {
                        left = q2.layoutManager.height;
                        break;
                    }
                }
                canvas.drawLine(0.0f, lineStart, 0.0f, (float)left, paint);
            }
            else {
                final CarouselOrientation q3 = ((CarouselLayoutManager)recyclerView.getLayoutManager()).q;
                // Mirror of the vertical case along x: orientation 0 starts after the left padding
                // and ends before the right padding, while other orientations span 0 to the full
                // width.
                switch (q3.orientation) {
                    default: {
                        left = 0;
                        break;
                    }
                    case 0: {
                        left = q3.layoutManager.leftPadding();
                        break;
                    }
                }
                final float lineStart = left;
                final CarouselOrientation q4 = ((CarouselLayoutManager)recyclerView.getLayoutManager()).q;
                switch (q4.orientation) {
                    default: {
                        left = q4.layoutManager.width;
                        break;
                    }
                    case 0: {
                        final LayoutManagerCompat c2 = q4.layoutManager;
                        left = c2.width - c2.rightPadding();
                        break;
                    }
                }
                canvas.drawLine(lineStart, 0.0f, (float)left, 0.0f, paint);
            }
        }
    }
}
