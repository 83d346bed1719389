/*
 * Static view helpers: bitmap scaling, screen size lookup, toasts, and a short bouncing slide that
 * runs at once or is posted a second later through SlideInTask.
 */
package com.teltalia.floatingplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

public class ViewUtils {

    public static Bitmap scaleBitmap(Bitmap src, int maxWidth, int maxHeight) {
        int width = src.getWidth();
        int height = src.getHeight();

        Matrix matrix = new Matrix();
        // Each axis is scaled independently to the exact target, so aspect ratio is not kept; e.g.
        // 200x100 to 100x100 gives factors 0.5 and 1.
        matrix.postScale((float) maxWidth / (float) width, (float) maxHeight / (float) height);

        Bitmap scaledBitmap = Bitmap.createBitmap(src, 0, 0, width, height, matrix, false);
        // The source is recycled only when a new bitmap came back, so callers must not use src
        // afterwards in that case.
        if (scaledBitmap != src) {
            src.recycle();
        }

        return scaledBitmap;
    }

    public static Point getScreenSize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    public static void showToast(Context context, int messageResId) {
        if (context != null) {
            try {
                // The purchase-info message stays longer; exceptions from showing the toast are
                // ignored.
                Toast.makeText(context, messageResId, messageResId == R.string.info_buy ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            } catch (Exception ex) {
            }
        }
    }

    public static void slideInDelayed(View view) {
        // The Handler binds to the calling thread's looper, so this must run on a thread that has
        // one, such as the UI thread.
        new Handler().postDelayed(new SlideInTask(view), 1000L);
    }

    public static void animateSlide(View view, int startOffset, int duration, int distance) {
        if (view != null) {
            view.clearAnimation();
            // Moves the view down by distance pixels and, with fill-after off, lets it snap back
            // when done.
            TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, distance);
            animation.setStartOffset(startOffset < 0 ? 0L : startOffset);
            animation.setDuration(duration);
            animation.setFillAfter(false);
            animation.setInterpolator(new BounceInterpolator());
            view.startAnimation(animation);
        }
    }

    public static void slideIn(View view) {
        animateSlide(view, 0, 250, 10);
    }
}
