/*
 * Emulates View transform properties below API 11 by attaching a zero-duration, fill-after
 * Animation to a view; the view is then drawn with the stored alpha and matrix. obtain keeps one
 * instance per view in a weak map and replaces it whenever the view's current animation is some
 * other object. Each setter records the old on-screen bounds, stores the new value, then
 * invalidates the union of old and new bounds in the parent. applyTransformation rebuilds the
 * matrix from pivot, rotation, scale and translation on every draw.
 */
package com.renmenia.browser.utils.compat;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * An animation that specifies the alpha, scale, translation, rotation, and pivot point of a view.
 * Each of these components can be changed using the setter and getter methods found in each
 * property. The scroll setters change the actual scroll position of the View, while the
 * translation is applied on top of the View's own layout position by this class.
 */
public final class ViewTransformAnimation extends Animation {

    /**
     * Whether the platform version is below Android 3.0 (API 11), where View has no
     * transform properties of its own.
     */
    public final static boolean IS_PRE_HONEYCOMB = Integer.valueOf(Build.VERSION.SDK).intValue() < 11;

    /**
     * A map of all View Transform Animation objects for Views.
     */
    private static final WeakHashMap<View, ViewTransformAnimation> ANIMATORS_BY_VIEW = new WeakHashMap<View, ViewTransformAnimation>();

    /**
     * Reused by applyTransformMatrix to build 3D rotation matrices.
     */
    private final Camera camera = new Camera();
    /**
     * False until a pivot setter runs; until then the pivot is the view's centre.
     */
    private boolean hasPivot;
    /**
     * Alpha and scale start at 1, so a fresh instance draws the view unchanged.
     */
    private float alpha = 1;
    private float pivotX;
    private float pivotY;
    private float rotationX;
    private float rotationY;
    private float rotationZ;
    private float scaleX = 1;
    private float scaleY = 1;
    private float translationX;
    private float translationY;
    /**
     * Scratch rectangles in the parent's coordinates, holding the bounds before a change and after
     * it.
     */
    private final RectF previousBounds = new RectF();
    private final RectF currentBounds = new RectF();
    private final Matrix matrix = new Matrix();
    /**
     * Weak so the animation does not keep its view alive; every access tolerates a cleared
     * reference.
     */
    private final WeakReference<View> viewRef;

    /**
     * Creates and returns a View Transform Animation for {@code view}.
     *
     * @param view view to animate
     * @return an instance of this class
     */
    public static ViewTransformAnimation obtain(View view) {
        ViewTransformAnimation animator = ANIMATORS_BY_VIEW.get(view);
        // A cached instance is reused only while it is still the view's animation; if other code
        // set a different animation, a new instance with default values replaces it.
        if (animator == null || animator != view.getAnimation()) {
            animator = new ViewTransformAnimation(view);
            ANIMATORS_BY_VIEW.put(view, animator);
        }
        return animator;
    }

    private ViewTransformAnimation(View view) {
        // Zero duration with fill-after keeps the final transformation applied on every later
        // draw, so the stored values act as persistent properties.
        setDuration(0);
        setFillAfter(true);
        view.setAnimation(this);
        viewRef = new WeakReference<View>(view);
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        if (this.alpha != alpha) {
            this.alpha = alpha;
            View view = viewRef.get();
            if (view != null) {
                view.invalidate();
            }
        }
    }

    public float getPivotX() {
        return pivotX;
    }

    public void setPivotX(float pivotX) {
        // The first call always applies, even for 0, because it also switches the pivot away from
        // the centre default; on a 100x50 view, setPivotX(10) alone gives pivot (10, 0), not (10,
        // 25).
        if (!hasPivot || this.pivotX != pivotX) {
            // Old bounds must be captured before the change so invalidateBounds can redraw both
            // the area the view leaves and the one it now covers.
            saveOldBounds();
            hasPivot = true;
            this.pivotX = pivotX;
            invalidateBounds();
        }
    }

    public float getPivotY() {
        return pivotY;
    }

    public void setPivotY(float pivotY) {
        if (!hasPivot || this.pivotY != pivotY) {
            saveOldBounds();
            hasPivot = true;
            this.pivotY = pivotY;
            invalidateBounds();
        }
    }

    public float getRotationZ() {
        return rotationZ;
    }

    public void setRotationZ(float rotationZ) {
        if (this.rotationZ != rotationZ) {
            saveOldBounds();
            this.rotationZ = rotationZ;
            invalidateBounds();
        }
    }

    public float getRotationX() {
        return rotationX;
    }

    public void setRotationX(float rotationX) {
        if (this.rotationX != rotationX) {
            saveOldBounds();
            this.rotationX = rotationX;
            invalidateBounds();
        }
    }

    public float getRotationY() {
        return rotationY;
    }

    public void setRotationY(float rotationY) {
        if (this.rotationY != rotationY) {
            saveOldBounds();
            this.rotationY = rotationY;
            invalidateBounds();
        }
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float scaleX) {
        if (this.scaleX != scaleX) {
            saveOldBounds();
            this.scaleX = scaleX;
            invalidateBounds();
        }
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float scaleY) {
        if (this.scaleY != scaleY) {
            saveOldBounds();
            this.scaleY = scaleY;
            invalidateBounds();
        }
    }

    public int getScrollX() {
        View view = viewRef.get();
        return view == null ? 0 : view.getScrollX();
    }

    public void setScrollX(int value) {
        View view = viewRef.get();
        if (view != null) {
            // Unlike translation, this scrolls the view's content through the view itself and
            // keeps the other axis.
            view.scrollTo(value, view.getScrollY());
        }
    }

    public int getScrollY() {
        View view = viewRef.get();
        return view == null ? 0 : view.getScrollY();
    }

    public void setScrollY(int value) {
        View view = viewRef.get();
        if (view != null) {
            view.scrollTo(view.getScrollX(), value);
        }
    }

    public float getTranslationX() {
        return translationX;
    }

    public void setTranslationX(float translationX) {
        if (this.translationX != translationX) {
            saveOldBounds();
            this.translationX = translationX;
            invalidateBounds();
        }
    }

    public float getTranslationY() {
        return translationY;
    }

    public void setTranslationY(float translationY) {
        if (this.translationY != translationY) {
            saveOldBounds();
            this.translationY = translationY;
            invalidateBounds();
        }
    }

    public float getX() {
        View view = viewRef.get();
        // Position is layout left plus translation, e.g. left 40 and translationX 10 give 50.
        return view == null ? 0 : view.getLeft() + translationX;
    }

    public void setX(float x) {
        View view = viewRef.get();
        if (view != null) {
            // Converted back to a translation: x 70 with left 40 stores 30.
            setTranslationX(x - view.getLeft());
        }
    }

    public float getY() {
        View view = viewRef.get();
        return view == null ? 0 : view.getTop() + translationY;
    }

    public void setY(float y) {
        View view = viewRef.get();
        if (view != null) {
            setTranslationY(y - view.getTop());
        }
    }

    private void saveOldBounds() {
        View view = viewRef.get();
        if (view != null) {
            computeBounds(previousBounds, view);
        }
    }

    private void invalidateBounds() {
        View view = viewRef.get();
        // Bounds are in the parent's coordinates, so a detached view has nothing to invalidate.
        if (view != null && view.getParent() != null) {
            // The floor and ceil below round the float rectangle outward so partly covered pixels
            // are redrawn too.
            RectF bounds = currentBounds;
            computeBounds(bounds, view);
            // Union with the pre-change bounds so the old image is erased as well.
            bounds.union(previousBounds);
            ((View) view.getParent()).invalidate(
                    (int) Math.floor(bounds.left),
                    (int) Math.floor(bounds.top),
                    (int) Math.ceil(bounds.right),
                    (int) Math.ceil(bounds.bottom));
        }
    }

    private void computeBounds(RectF bounds, View view) {
        // Starts from the view's local rectangle, maps it through the current transform, then
        // offsets by left/top into parent coordinates.
        bounds.set(0, 0, view.getWidth(), view.getHeight());
        matrix.reset();
        applyTransformMatrix(matrix, view);
        matrix.mapRect(bounds);
        bounds.offset(view.getLeft(), view.getTop());
        // Keeps left <= right and top <= bottom so union and invalidate get an ordered rectangle.
        if (bounds.right < bounds.left) {
            float swap = bounds.right;
            bounds.right = bounds.left;
            bounds.left = swap;
        }
        if (bounds.bottom < bounds.top) {
            float swap = bounds.top;
            bounds.top = bounds.bottom;
            bounds.bottom = swap;
        }
    }

    private void applyTransformMatrix(Matrix m, View view) {
        float w = view.getWidth();
        float h = view.getHeight();
        // Without an explicit pivot, rotation and scale happen about the centre.
        float px = hasPivot ? pivotX : w / 2;
        float py = hasPivot ? pivotY : h / 2;
        float rx = rotationX;
        float ry = rotationY;
        float rz = rotationZ;
        // Camera rotation is about the origin, so the pre and post translations move the pivot to
        // the origin and back.
        if (rx != 0 || ry != 0 || rz != 0) {
            Camera camera = this.camera;
            camera.save();
            camera.rotateX(rx);
            camera.rotateY(ry);
            camera.rotateZ(-rz);
            camera.getMatrix(m);
            camera.restore();
            m.preTranslate(-px, -py);
            m.postTranslate(px, py);
        }
        float sx = scaleX;
        float sy = scaleY;
        if (sx != 1.0f || sy != 1.0f) {
            m.postScale(sx, sy);
            // postScale scales about the origin, so this shift keeps the pivot fixed: w 100, px
            // 50, sx 2 gives spx = -(50/100)*(200-100) = -50, which moves the scaled pivot from
            // 100 back to 50.
            float spx = -(px / w) * ((w * sx) - w);
            float spy = -(py / h) * ((h * sy) - h);
            m.postTranslate(spx, spy);
        }
        // Translation comes last, so it is neither scaled nor rotated.
        m.postTranslate(translationX, translationY);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Called by the animation framework on each draw; writes alpha and the matrix into that
        // frame's Transformation.
        View view = viewRef.get();
        if (view != null) {
            t.setAlpha(alpha);
            applyTransformMatrix(t.getMatrix(), view);
        }
    }
}
