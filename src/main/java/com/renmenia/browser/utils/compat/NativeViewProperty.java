/*
 * Static forwarders that pass each read or write of alpha, pivot, rotation, scale, scroll,
 * translation and position straight to the View method of the same name. They do no checks,
 * caching or conversion beyond Java's own widening. So a value set here is exactly what the view's
 * own getter reports back.
 */
package com.renmenia.browser.utils.compat;

import android.view.View;

/**
 * The View's own transform properties (API 11+), as ViewPropertyCompat calls them when the
 * platform has them.
 */
final class NativeViewProperty {

    /**
     * Private, so the class is only a namespace for its static forwarders.
     */
    private NativeViewProperty() {
    }

    /**
     * Alpha runs from 0 (transparent) to 1 (opaque) on the platform View.
     */
    static float getAlpha(View view) {
        return view.getAlpha();
    }

    static void setAlpha(View view, float value) {
        view.setAlpha(value);
    }

    static float getPivotX(View view) {
        return view.getPivotX();
    }

    static void setPivotX(View view, float value) {
        // Once a pivot is set explicitly, the view keeps it instead of centring it on its size.
        view.setPivotX(value);
    }

    static float getPivotY(View view) {
        return view.getPivotY();
    }

    static void setPivotY(View view, float value) {
        view.setPivotY(value);
    }

    static float getRotation(View view) {
        return view.getRotation();
    }

    static void setRotation(View view, float value) {
        // Rotation is in degrees around the pivot, clockwise for positive values.
        view.setRotation(value);
    }

    static float getRotationX(View view) {
        return view.getRotationX();
    }

    static void setRotationX(View view, float value) {
        view.setRotationX(value);
    }

    static float getRotationY(View view) {
        return view.getRotationY();
    }

    static void setRotationY(View view, float value) {
        view.setRotationY(value);
    }

    static float getScaleX(View view) {
        return view.getScaleX();
    }

    static void setScaleX(View view, float value) {
        view.setScaleX(value);
    }

    static float getScaleY(View view) {
        return view.getScaleY();
    }

    static void setScaleY(View view, float value) {
        view.setScaleY(value);
    }

    /**
     * View.getScrollX returns an int, widened here to float so every getter shares the same float
     * return type.
     */
    static float getScrollX(View view) {
        return view.getScrollX();
    }

    /**
     * Scroll offsets are whole pixels, hence int, unlike the float transform setters.
     */
    static void setScrollX(View view, int value) {
        view.setScrollX(value);
    }

    static float getScrollY(View view) {
        return view.getScrollY();
    }

    static void setScrollY(View view, int value) {
        view.setScrollY(value);
    }

    static float getTranslationX(View view) {
        return view.getTranslationX();
    }

    /**
     * Translation moves the drawn view relative to its layout position without changing its layout
     * bounds.
     */
    static void setTranslationX(View view, float value) {
        view.setTranslationX(value);
    }

    static float getTranslationY(View view) {
        return view.getTranslationY();
    }

    static void setTranslationY(View view, float value) {
        view.setTranslationY(value);
    }

    static float getX(View view) {
        return view.getX();
    }

    /**
     * View.setX adjusts translationX so that left plus translation equals the value, so this and
     * setTranslationX overwrite each other.
     */
    static void setX(View view, float value) {
        view.setX(value);
    }

    static float getY(View view) {
        return view.getY();
    }

    static void setY(View view, float value) {
        view.setY(value);
    }
}
