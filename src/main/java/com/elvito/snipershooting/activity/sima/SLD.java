/*
 * Frame layout that slides its second child sideways to uncover its first child, tracked by a
 * state of collapsed, animating or expanded and by a horizontal offsetX. open and close snapshot
 * the second child into a bitmap and start a ProgressAnimation from the start offset to the end
 * offset, each with its own listener. While animating, dispatchDraw draws the first child clipped
 * to the uncovered strip, with the snapshot drawn at offsetX in place of the live second child.
 * onLayout places both children from the state and offset, then runs any open or close requests
 * that were queued while the view had no size. snapOpen and snapClosed set the final offset
 * directly and post follow-up runnables.
 */
package com.elvito.snipershooting.activity.sima;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import java.util.LinkedList;
import java.util.Queue;

public class SLD extends FrameLayout {
    private static final int STATE_COLLAPSED = 0;
    private static final int STATE_ANIMATING = 1;
    private static final int STATE_EXPANDED = 2;
    /**
     * direction multiplies the first child's width: -1 moves the content left and keeps the first
     * child at the right edge, while 1 moves it right and keeps the first child at the left edge.
     */
    private static final int SCROLL_DIRECTION_LEFT = -1;
    private static final int SCROLL_DIRECTION_RIGHT = 1;
    /**
     * Both offsets are recomputed by prepareSnapshot for every transition.
     */
    private int endOffset;
    private int startOffset;
    int offsetX = 0;
    int state = STATE_COLLAPSED;
    int direction = SCROLL_DIRECTION_LEFT;

    private Canvas snapshotCanvas;
    private Paint paint;
    private Bitmap snapshot;
    private boolean enabled = true;
    private boolean animating = false;
    /**
     * Holds open and close requests made while the width or height is zero; onLayout drains it.
     */
    private Queue<Runnable> pendingActions = new LinkedList<Runnable>();
    /**
     * Used only below API 11, where the snapshot is redrawn every fifth frame. As a byte it wraps
     * from 127 to -128, and Java's % keeps the sign, so negative multiples of five still give 0.
     */
    private byte frameCounter = 0;
    private Animation.AnimationListener openListener = new FirstAnimationEndDelegate(this);
    private Animation.AnimationListener closeListener = new SecondAnimationEndDelegate(this);
    /**
     * Cached in onMeasure, then used by snapOpen and to show or hide the uncovered child.
     */
    View firstChild;
    
    public SLD(final Context context) {
        super(context);
        initPaint();
    }

    public SLD(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public SLD(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    // Moves the content to the fully opened offset.
    static void snapOpen(final SLD layout) {
        // With direction -1 and a first child 200 px wide, offsetX becomes -200. The state field
        // is left unchanged here.
        layout.offsetX = layout.direction * layout.firstChild.getWidth();
        layout.requestLayout();
        layout.post(new SldOpenedRunnable(layout));
    }

    // Moves the content back to its resting offset.
    static void snapClosed(final SLD layout) {
        layout.offsetX = 0;
        layout.requestLayout();
        layout.post(new SldClosedRunnable(layout));
    }

    private void initPaint() { this.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    }

    private boolean hasSize() { return this.getWidth() > 0 && this.getHeight() > 0; }
    
    /**
     * Takes the start and end offsets from the current state, renders the second child into an
     * ARGB_8888 bitmap, then switches to the animating state and shows the first child. For
     * example, collapsed with direction -1 and a first child 200 px wide gives start 0 and end
     * -200.
     */
    private void prepareSnapshot() {
        View normal = this.getChildAt(1);
        if (this.state == STATE_COLLAPSED) {
            this.startOffset = 0;
            this.endOffset = this.direction * this.getChildAt(0).getWidth();
        } else {
            this.startOffset = this.direction * this.getChildAt(0).getWidth();
            this.endOffset = 0;
        }
        this.offsetX = this.startOffset;
        // The existing bitmap is cleared and reused only if it exists, is not recycled and matches
        // the child's width; otherwise a new bitmap and canvas are made at the child's size.
        if (this.snapshot != null && !this.snapshot.isRecycled() && this.snapshot.getWidth() == normal.getWidth()) {
            this.snapshotCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        } else {
            this.snapshot = Bitmap.createBitmap(normal.getWidth(), normal.getHeight(), Bitmap.Config.ARGB_8888);
            this.snapshotCanvas = new Canvas(this.snapshot);
        }
        normal.setVisibility(View.VISIBLE);
        this.snapshotCanvas.translate(-normal.getScrollX(), -normal.getScrollY());
        normal.draw(this.snapshotCanvas);
        this.state = STATE_ANIMATING;
        firstChild.setVisibility(View.VISIBLE);
    }

    public final boolean isOpen() { return this.state == STATE_EXPANDED; }

    public final void toggle() {
        if (this.isOpen()) {
            this.close();
        } else {
            this.open();
        }
    }

    public final boolean open() {
        // Returns false if already open or mid-transition; true means an animation started or the
        // request was queued.
        if (isOpen() || this.state == STATE_ANIMATING) {
            return false;
        }
        // With no size yet, opening waits until onLayout runs the queued SldOpenRunnable.
        if (!this.hasSize()) {
            this.pendingActions.add(new SldOpenRunnable(this));
            return true;
        }
        this.prepareSnapshot();
        final Animation animation = new ProgressAnimation(this, this.offsetX, this.endOffset);
        animation.setAnimationListener(this.openListener);
        this.startAnimation(animation);
        this.invalidate();
        return true;
    }

    public final boolean close() {
        // Only an expanded layout can close; a collapsed or animating one returns false.
        if (!isOpen() || this.state == STATE_ANIMATING) {
            return false;
        }
        if (!this.hasSize()) {
            this.pendingActions.add(new SldCloseRunnable(this));
            return true;
        }
        this.prepareSnapshot();
        final Animation animation = new ProgressAnimation(this, this.offsetX, this.endOffset);
        animation.setAnimationListener(this.closeListener);
        this.startAnimation(animation);
        this.invalidate();
        return true;
    }

    @Override
    protected void dispatchDraw(final Canvas canvas) {
        // An IndexOutOfBoundsException, such as with fewer than two children, is caught, and the
        // rest of that frame's drawing is skipped.
        try {
            if (this.state == SLD.STATE_ANIMATING) {
                final View normal = this.getChildAt(1);
                // On API 11 and above the snapshot is refreshed only when the second child reports
                // itself dirty; older versions refresh it on every fifth frame.
                if (Build.VERSION.SDK_INT >= 11) {
                    if (normal.isDirty()) {
                        this.snapshotCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                        normal.draw(snapshotCanvas);
                    }
                } else if (++this.frameCounter % 5 == 0) {
                    this.snapshotCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    normal.draw(snapshotCanvas);
                }
                final View accessory = this.getChildAt(0);
                final int accessoryScrollX = accessory.getScrollX();
                final int accessoryScrollY = accessory.getScrollY();
                canvas.save();
                // Direction 1 clips to the strip from 0 to offsetX. For direction -1, offsetX is
                // negative, so with left 600, width 200 and offsetX -80 the clip spans x 720 to
                // 800.
                if (this.direction == SLD.SCROLL_DIRECTION_RIGHT) {
                    canvas.clipRect(0.0f, 0.0f, this.offsetX, accessory.getHeight(), Region.Op.REPLACE);
                } else {
                    final int accessoryWidth = accessory.getWidth();
                    final int accessoryLeft = accessory.getLeft();
                    canvas.clipRect(accessoryLeft + accessoryWidth + this.offsetX, 0, accessoryWidth + accessoryLeft, accessory.getHeight());
                }
                // The child is drawn directly rather than through super.dispatchDraw, so its
                // position and scroll must be applied to the canvas by hand.
                canvas.translate(accessory.getLeft(), accessory.getTop());
                canvas.translate(-accessoryScrollX, -accessoryScrollY);
                accessory.draw(canvas);
                canvas.restore();
                canvas.drawBitmap(this.snapshot, this.offsetX, 0.0f, this.paint);
            } else {
                // Once collapsed, the first child is hidden so that only the second child draws
                // normally.
                if (this.state == SLD.STATE_COLLAPSED) {
                    firstChild.setVisibility(View.GONE);
                }
                super.dispatchDraw(canvas);
            }
        } catch (final IndexOutOfBoundsException ex) {}
    }

    @Override
    public boolean isEnabled() { return this.enabled; }
    
    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        final int right = r - l;
        final int bottom = b - t;
        final View accessory = this.getChildAt(0);
        final int accessoryWidth = accessory.getMeasuredWidth();
        // The first child hugs the left edge for direction 1 and the right edge for direction -1.
        if (this.direction == SLD.SCROLL_DIRECTION_RIGHT) {
            accessory.layout(0, 0, accessoryWidth, bottom);
        } else {
            accessory.layout(right - accessoryWidth, 0, right, bottom);
        }
        // Expanded and collapsed states fix offsetX, while during animation offsetX keeps its
        // current value.
        if (this.state == STATE_EXPANDED) {
            this.offsetX = this.direction * accessoryWidth;
        } else if (this.state == STATE_COLLAPSED) {
            this.offsetX = 0;
        }
        final View normal = this.getChildAt(1);
        normal.layout(this.offsetX, 0, this.offsetX + normal.getMeasuredWidth(), bottom);
        this.invalidate();
        Runnable action;
        // Each queued request is polled, so it runs once; now that the view has a size, open or
        // close proceeds to animate.
        while ((action = this.pendingActions.poll()) != null) {
            action.run();
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Cached before measuring so that firstChild is set ahead of the first layout and draw.
        firstChild = this.getChildAt(0);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setEnabled(final boolean enabled) { this.enabled = enabled; }
}
