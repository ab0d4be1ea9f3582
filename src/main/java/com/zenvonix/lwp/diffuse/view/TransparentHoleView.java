/*
 * Draws a semi-transparent overlay with a fully transparent rectangle cut out over another view.
 * The overlay is painted into an offscreen bitmap sized in onSizeChanged, so the CLEAR-mode paint
 * wipes only overlay pixels. cutRect holds the target view's bounds converted into this view's
 * coordinates; the target is set through setCutView, and the rectangle is refreshed on resize or
 * by getCutViewRect.
 */
package com.zenvonix.lwp.diffuse.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.zenvonix.lwp.diffuse.R;

import app.util.AppLog;

public class TransparentHoleView extends View {

    private Bitmap overlayBitmap;
    private Canvas overlayCanvas;
    private Rect cutRect;
    private View cutView;
    /**
     * The CLEAR mode sets every covered pixel, colour and alpha, to zero, which is what opens the
     * hole.
     */
    private Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TransparentHoleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        cutRect = AppLog.convertRect(new Rect(0, 0, getWidth(), getHeight()), this, this);
    }

    public Rect getCutViewRect() {
        this.cutRect = AppLog.convertRect(new Rect(0, 0, cutView.getWidth(), cutView.getHeight()), cutView, this);
        AppLog.log("convertRect " + this.cutRect);
        return this.cutRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until onSizeChanged has created the bitmap and its canvas.
        if (overlayCanvas != null && overlayBitmap != null) {
            // The whole bitmap is refilled on each draw, so a hole cut for an earlier cutRect does
            // not linger.
            overlayCanvas.drawColor(getContext().getColor(R.color.semiTransparent));
            overlayCanvas.drawRect(cutRect, clearPaint);
            canvas.drawBitmap(overlayBitmap, 0, 0, null);
        }
    }

    @Override
    protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        if (overlayCanvas != null) {
            // The old canvas is detached before its bitmap is recycled, and then both are replaced
            // with ones of the new size.
            overlayCanvas.setBitmap(null);
            overlayCanvas = null;
        }
        if (overlayBitmap != null) {
            overlayBitmap.recycle();
            overlayBitmap = null;
        }

        overlayBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        overlayCanvas = new Canvas(overlayBitmap);

        if (this.cutView != null) {
            this.cutRect = AppLog.convertRect(new Rect(0, 0, cutView.getWidth(), cutView.getHeight()), cutView, this);
        }
    }

    public void setCutView(View view) {
        this.cutView = view;
        this.requestLayout();
        this.invalidate();
    }
}
