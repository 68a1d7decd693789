/*
 * Static facade for reading and writing a View's transform properties across platform versions.
 * Every accessor checks ViewTransformAnimation.IS_PRE_HONEYCOMB. On older platforms it goes
 * through ViewTransformAnimation.obtain(view), which keeps the values in an Animation attached to
 * the view; otherwise it delegates to NativeViewProperty. Because obtain replaces an attached
 * animation it did not create, setting another animation on the view on old platforms resets the
 * stored values.
 */
package com.renmenia.browser.utils.compat;

import android.view.View;

/**
 * Reads and writes View transform properties, falling back to {@link ViewTransformAnimation}
 * on pre-Honeycomb devices.
 */
public final class ViewPropertyCompat {

    private ViewPropertyCompat() {
    }

    /**
     * On the old path the value comes from the attached animation, which starts at 1 until
     * setAlpha is called.
     */
    public static float getAlpha(View view) {
        return ViewTransformAnimation.IS_PRE_HONEYCOMB
                ? ViewTransformAnimation.obtain(view).getAlpha()
                : NativeViewProperty.getAlpha(view);
    }

    /**
     * On the old path only the animation's alpha changes, and it invalidates the view itself.
     */
    public static void setAlpha(View view, float value) {
        if (ViewTransformAnimation.IS_PRE_HONEYCOMB) {
            ViewTransformAnimation.obtain(view).setAlpha(value);
        } else {
            NativeViewProperty.setAlpha(view, value);
        }
    }

    /**
     * Before a pivot is set on the old path this returns 0, although drawing then uses the view's
     * centre.
     */
    public static float getPivotX(View view) {
        return ViewTransformAnimation.IS_PRE_HONEYCOMB
                ? ViewTransformAnimation.obtain(view).getPivotX()
                : NativeViewProperty.getPivotX(view);
    }

    /**
     * Setting either pivot on the old path switches both axes from the centre default to the
     * stored values, so the other axis becomes 0 unless it is also set.
     */
    public static void setPivotX(View view, float value) {
        if (ViewTransformAnimation.IS_PRE_HONEYCOMB) {
            ViewTransformAnimation.obtain(view).setPivotX(value);
        } else {
            NativeViewProperty.setPivotX(view, value);
        }
    }

    public static float getPivotY(View view) {
        return ViewTransformAnimation.IS_PRE_HONEYCOMB
                ? ViewTransformAnimation.obtain(view).getPivotY()
                : NativeViewProperty.getPivotY(view);
    }

    public static void setPivotY(View view, float value) {
        if (ViewTransformAnimation.IS_PRE_HONEYCOMB) {
            ViewTransformAnimation.obtain(view).setPivotY(value);
        } else {
            NativeViewProperty.setPivotY(view, value);
        }
    }

    /**
     * Z rotation maps to the platform's plain rotation property on newer platforms.
     */
    public static float getRotationZ(View view) {
        return ViewTransformAnimation.IS_PRE_HONEYCOMB
                ? ViewTransformAnimation.obtain(view).getRotationZ()
                : NativeViewProperty.getRotation(view);
    }

    public static void setRotationZ(View view, float value) {
        if (ViewTransformAnimation.IS_PRE_HONEYCOMB) {
            ViewTransformAnimation.obtain(view).setRotationZ(value);
        } else {
            NativeViewProperty.setRotation(view, value);
        }
    }

    /**
     * X and Y rotations are tilts rendered with a Camera on the old path.
     */
    public static float getRotationX(View view) {
        return ViewTransformAnimation.IS_PRE_HONEYCOMB
                ? ViewTransformAnimation.obtain(view).getRotationX()
                : NativeViewProperty.getRotationX(view);
    }

    public static void setRotationX(View view, float value) {
        if (ViewTransformAnimation.IS_PRE_HONEYCOMB) {
            ViewTransformAnimation.obtain(view).setRotationX(value);
        } else {
            NativeViewProperty.setRotationX(view, value);
        }
    }

    public static float getRotationY(View view) {
        return ViewTransformAnimation.IS_PRE_HONEYCOMB
                ? ViewTransformAnimation.obtain(view).getRotationY()
                : NativeViewProperty.getRotationY(view);
    }

    public static void setRotationY(View view, float value) {
        if (ViewTransformAnimation.IS_PRE_HONEYCOMB) {
            ViewTransformAnimation.obtain(view).setRotationY(value);
        } else {
            NativeViewProperty.setRotationY(view, value);
        }
    }

    /**
     * Scale defaults to 1 on the old path; the pivot decides which point stays fixed while
     * scaling.
     */
    public static float getScaleX(View view) {
        return ViewTransformAnimation.IS_PRE_HONEYCOMB
                ? ViewTransformAnimation.obtain(view).getScaleX()
                : NativeViewProperty.getScaleX(view);
    }

    public static void setScaleX(View view, float value) {
        if (ViewTransformAnimation.IS_PRE_HONEYCOMB) {
            ViewTransformAnimation.obtain(view).setScaleX(value);
        } else {
            NativeViewProperty.setScaleX(view, value);
        }
    }

    public static float getScaleY(View view) {
        return ViewTransformAnimation.IS_PRE_HONEYCOMB
                ? ViewTransformAnimation.obtain(view).getScaleY()
                : NativeViewProperty.getScaleY(view);
    }

    public static void setScaleY(View view, float value) {
        if (ViewTransformAnimation.IS_PRE_HONEYCOMB) {
            ViewTransformAnimation.obtain(view).setScaleY(value);
        } else {
            NativeViewProperty.setScaleY(view, value);
        }
    }

    /**
     * The old path returns the view's actual scroll offset, widened to float.
     */
    public static float getScrollX(View view) {
        return ViewTransformAnimation.IS_PRE_HONEYCOMB
                ? ViewTransformAnimation.obtain(view).getScrollX()
                : NativeViewProperty.getScrollX(view);
    }

    /**
     * Scrolling moves the view's content for real instead of transforming its drawing, and keeps
     * the current Y offset.
     */
    public static void setScrollX(View view, int value) {
        if (ViewTransformAnimation.IS_PRE_HONEYCOMB) {
            ViewTransformAnimation.obtain(view).setScrollX(value);
        } else {
            NativeViewProperty.setScrollX(view, value);
        }
    }

    public static float getScrollY(View view) {
        return ViewTransformAnimation.IS_PRE_HONEYCOMB
                ? ViewTransformAnimation.obtain(view).getScrollY()
                : NativeViewProperty.getScrollY(view);
    }

    /**
     * Keeps the current X offset while changing Y.
     */
    public static void setScrollY(View view, int value) {
        if (ViewTransformAnimation.IS_PRE_HONEYCOMB) {
            ViewTransformAnimation.obtain(view).setScrollY(value);
        } else {
            NativeViewProperty.setScrollY(view, value);
        }
    }

    /**
     * Translation is an offset in pixels from the view's layout position, applied after rotation
     * and scale on the old path.
     */
    public static float getTranslationX(View view) {
        return ViewTransformAnimation.IS_PRE_HONEYCOMB
                ? ViewTransformAnimation.obtain(view).getTranslationX()
                : NativeViewProperty.getTranslationX(view);
    }

    public static void setTranslationX(View view, float value) {
        if (ViewTransformAnimation.IS_PRE_HONEYCOMB) {
            ViewTransformAnimation.obtain(view).setTranslationX(value);
        } else {
            NativeViewProperty.setTranslationX(view, value);
        }
    }

    public static float getTranslationY(View view) {
        return ViewTransformAnimation.IS_PRE_HONEYCOMB
                ? ViewTransformAnimation.obtain(view).getTranslationY()
                : NativeViewProperty.getTranslationY(view);
    }

    public static void setTranslationY(View view, float value) {
        if (ViewTransformAnimation.IS_PRE_HONEYCOMB) {
            ViewTransformAnimation.obtain(view).setTranslationY(value);
        } else {
            NativeViewProperty.setTranslationY(view, value);
        }
    }

    public static float getX(View view) {
        // Only this accessor guards against a null view; it returns 0.
        if (view == null) {
            return 0;
        }
        // The old path computes layout left plus translationX.
        return ViewTransformAnimation.IS_PRE_HONEYCOMB
                ? ViewTransformAnimation.obtain(view).getX()
                : NativeViewProperty.getX(view);
    }

    /**
     * On the old path the absolute X is turned into a translation: setX(70) on a view whose left
     * is 40 stores translationX 30.
     */
    public static void setX(View view, float value) {
        if (ViewTransformAnimation.IS_PRE_HONEYCOMB) {
            ViewTransformAnimation.obtain(view).setX(value);
        } else {
            NativeViewProperty.setX(view, value);
        }
    }

    /**
     * Same as getX but from layout top plus translationY, without the null guard.
     */
    public static float getY(View view) {
        return ViewTransformAnimation.IS_PRE_HONEYCOMB
                ? ViewTransformAnimation.obtain(view).getY()
                : NativeViewProperty.getY(view);
    }

    /**
     * On the old path the absolute Y becomes translationY = y - top.
     */
    public static void setY(View view, float value) {
        if (ViewTransformAnimation.IS_PRE_HONEYCOMB) {
            ViewTransformAnimation.obtain(view).setY(value);
        } else {
            NativeViewProperty.setY(view, value);
        }
    }
}
