// Stand-in for the Android Image Cropper library (com.theartofdev.edmodo.cropper.CropImageView): loads an image, rotates it, and crops it to a movable crop window.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The image is shown fitted to the view; the crop window starts at the image less 10% on each side
 * and can be dragged. Loading and cropping run off the main thread; the listeners are called on it.
 */
public class CropImageView extends View {

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Bitmap bitmap;
        private final Uri uri;
        private final Exception error;

        CropResult(Bitmap bitmap, Uri uri, Exception error) {
            this.bitmap = bitmap;
            this.uri = uri;
            this.error = error;
        }

        public boolean isSuccessful() {
            return error == null;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Uri getOriginalUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }

    private static final int MAX_SIDE = 2048;
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "crop-image");
        t.setDaemon(true);
        return t;
    });

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix fit = new Matrix();
    private final RectF cropRect = new RectF();  // in image pixels
    private Bitmap bitmap;
    private Uri imageUri;
    private OnSetImageUriCompleteListener onSetImageUriComplete;
    private OnCropImageCompleteListener onCropImageComplete;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(Color.argb(119, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        onSetImageUriComplete = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageComplete = listener;
    }

    /** Decodes the image at {@code uri} off the main thread and shows it. */
    public void setImageUriAsync(Uri uri) {
        imageUri = uri;
        Context context = getContext().getApplicationContext();
        WORKER.execute(() -> {
            Bitmap decoded = null;
            Exception error = null;
            try {
                decoded = decode(context, uri);
            } catch (Exception e) {
                error = e;
            }
            Bitmap result = decoded;
            Exception failure = error;
            main.post(() -> {
                if (uri != imageUri) return;  // a newer image was requested
                if (result != null) setBitmap(result);
                if (onSetImageUriComplete != null) onSetImageUriComplete.onSetImageUriComplete(this, uri, failure);
            });
        });
    }

    /** Rotates the image clockwise by {@code degrees}; the crop window is reset. */
    public void rotateImage(int degrees) {
        if (bitmap == null || degrees % 360 == 0) return;
        Matrix rotation = new Matrix();
        rotation.postRotate(degrees);
        // The crop window goes back to the 10% inset here, whereas the library turns the existing
        // crop window with the image.
        setBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true));
    }

    /** Crops off the main thread; the result goes to the OnCropImageCompleteListener. */
    public void getCroppedImageAsync() {
        Bitmap source = bitmap;
        RectF rect = new RectF(cropRect);
        Uri uri = imageUri;
        WORKER.execute(() -> {
            CropResult result;
            try {
                if (source == null) throw new IllegalStateException("no image to crop");
                int left = Math.round(rect.left);
                int top = Math.round(rect.top);
                int width = Math.max(1, Math.min(source.getWidth() - left, Math.round(rect.width())));
                int height = Math.max(1, Math.min(source.getHeight() - top, Math.round(rect.height())));
                // Cuts from the decoded bitmap, which decode may have sampled down to 2048 px a
                // side, so the crop loses resolution; the library re-reads a sampled image from
                // its URI at full size to crop it.
                result = new CropResult(Bitmap.createBitmap(source, left, top, width, height), uri, null);
            } catch (Exception e) {
                result = new CropResult(null, uri, e);
            }
            CropResult done = result;
            main.post(() -> {
                if (onCropImageComplete != null) onCropImageComplete.onCropImageComplete(this, done);
            });
        });
    }

    private void setBitmap(Bitmap newBitmap) {
        bitmap = newBitmap;
        float padX = bitmap.getWidth() * 0.1f;
        float padY = bitmap.getHeight() * 0.1f;
        cropRect.set(padX, padY, bitmap.getWidth() - padX, bitmap.getHeight() - padY);
        invalidate();
    }

    private static Bitmap decode(Context context, Uri uri) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap decoded;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // No EXIF orientation is applied, so a photo can appear sideways; the library rotates
            // the decoded image by its EXIF tag.
            decoded = BitmapFactory.decodeStream(in, null, options);
        }
        if (decoded == null) throw new IllegalArgumentException("cannot decode image " + uri);
        return decoded;
    }

    private void updateFit() {
        fit.reset();
        if (bitmap == null) return;
        fit.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                        getHeight() - getPaddingBottom()),
                Matrix.ScaleToFit.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        updateFit();
        canvas.drawBitmap(bitmap, fit, bitmapPaint);
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF window = new RectF(cropRect);
        fit.mapRect(image);
        fit.mapRect(window);
        Path dim = new Path();
        dim.setFillType(Path.FillType.EVEN_ODD);
        dim.addRect(image, Path.Direction.CW);
        dim.addRect(window, Path.Direction.CW);
        canvas.drawPath(dim, dimPaint);
        canvas.drawRect(window, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                updateFit();
                RectF window = new RectF(cropRect);
                fit.mapRect(window);
                // Only a touch inside the window moves it, and its size never changes; the library
                // also resizes the window from its edges and corners.
                dragging = window.contains(event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                if (dragging && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                float[] scale = new float[9];
                fit.getValues(scale);
                float dx = (event.getX() - lastX) / scale[Matrix.MSCALE_X];
                float dy = (event.getY() - lastY) / scale[Matrix.MSCALE_Y];
                dx = Math.max(-cropRect.left, Math.min(bitmap.getWidth() - cropRect.right, dx));
                dy = Math.max(-cropRect.top, Math.min(bitmap.getHeight() - cropRect.bottom, dy));
                cropRect.offset(dx, dy);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return dragging;
        }
    }
}
