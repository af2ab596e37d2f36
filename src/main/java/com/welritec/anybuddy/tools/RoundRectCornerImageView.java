/*
 * ImageView that draws its image clipped to a rounded rectangle the size of the view. The Path is
 * allocated once; onDraw rebuilds the rectangle from the current width and height, so the clip
 * follows size changes.
 */
package com.welritec.anybuddy.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundRectCornerImageView extends AppCompatImageView {

    /**
     * In canvas pixels, not dp.
     */
    private float cornerRadius = 18;
    private Path path;
    private RectF rect;

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPath();
    }

    private void initPath() {
        path = new Path();
    }

    // Clips the image to a rounded rectangle covering the whole view
    @Override
    protected void onDraw(Canvas canvas) {
        rect = new RectF(0, 0, this.getWidth(), this.getHeight());

        // Without reset, each draw would add another rounded rectangle to the same path.
        path.reset();
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
