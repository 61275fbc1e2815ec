/*
 * Decodes the source image at reduced size, hands it to CropView, and on save cuts the frame's
 * region out of that decoded bitmap. It then optionally scales the region and writes it to the
 * output Uri. CropView keeps two rectangles in view coordinates: where the fitted image is drawn,
 * and the frame. It converts the frame to bitmap pixels only when saving, so the region is
 * measured in the downsampled bitmap, not in the file's full resolution. The flow runs from
 * onCreate (read extras, decode, setImage), through touch events that move or resize the frame, to
 * saveCrop, which always finishes the activity.
 */
package com.xp.image.cropimage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.belravel.schooleducation.R;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the image of the intent's data Uri, as ActivityIntentHelper's crop intents ask: the user
 * moves the frame (drag inside it) and sizes it (drag its lower right corner), keeping the
 * "aspectX":"aspectY" ratio; on save the region is scaled to "outputX" x "outputY", compressed in
 * "outputFormat" into the "output" Uri, and the result is RESULT_OK. Cancel gives RESULT_CANCELED.
 */
public class CropImageActivity extends Activity {

    /**
     * The source is decoded no larger than this on its longer side.
     */
    private static final int MAX_SOURCE_SIDE = 1280;

    private Bitmap mBitmap;

    private CropView mCropView;

    private Uri mOutputUri;

    /**
     * Used when the intent gives no "outputFormat".
     */
    private Bitmap.CompressFormat mOutputFormat = Bitmap.CompressFormat.JPEG;

    /**
     * mOutputX and mOutputY stay 0 when absent, which means the crop is saved at its own pixel
     * size without scaling.
     */
    private int mOutputX;

    private int mOutputY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        Bundle extras = getIntent().getExtras();
        int aspectX = 0;
        int aspectY = 0;
        if (extras != null) {
            mOutputUri = extras.getParcelable("output");
            String format = extras.getString("outputFormat");
            if (format != null) {
                // valueOf needs the exact name of a CompressFormat constant, such as "JPEG" or
                // "PNG".
                mOutputFormat = Bitmap.CompressFormat.valueOf(format);
            }
            // getInt returns 0 for a missing key, and setImage treats 0 as a square frame.
            aspectX = extras.getInt("aspectX");
            aspectY = extras.getInt("aspectY");
            mOutputX = extras.getInt("outputX");
            mOutputY = extras.getInt("outputY");
        }
        mBitmap = decodeSource(getIntent().getData());
        // decodeSource returns null for a missing Uri, an unreadable stream or data that can't be
        // decoded.
        if (mBitmap == null) {
            Toast.makeText(this, R.string.ic_crop_load_fail, Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        mCropView = (CropView) findViewById(R.id.crop_image_view);
        mCropView.setImage(mBitmap, aspectX, aspectY);
        findViewById(R.id.crop_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        findViewById(R.id.crop_save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCrop();
            }
        });
    }

    private Bitmap decodeSource(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sampleSize = 1;
            // The sample size doubles until the longer side fits. For example, 4000x3000: 4000 >
            // 1280, 2000 > 1280, 1000 fits, so the sample size is 4 and the result is about
            // 1000x750.
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SOURCE_SIDE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void saveCrop() {
        Rect region = mCropView.getCropRectInImage();
        // getCropRectInImage always returns a rectangle inside the bitmap and at least 1x1, which
        // createBitmap requires.
        Bitmap cropped = Bitmap.createBitmap(mBitmap, region.left, region.top, region.width(), region.height());
        if (mOutputX > 0 && mOutputY > 0) {
            // Scales to exactly outputX by outputY, even if that ratio differs from the frame's
            // ratio.
            cropped = Bitmap.createScaledBitmap(cropped, mOutputX, mOutputY, true);
        }
        try {
            OutputStream out = getContentResolver().openOutputStream(mOutputUri);
            try {
                // 90 is the quality setting; PNG output is lossless and ignores it.
                cropped.compress(mOutputFormat, 90, out);
            } finally {
                out.close();
            }
            setResult(RESULT_OK);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.ic_crop_save_fail, Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
        }
        // Reached after both success and failure, so saving always closes the screen.
        finish();
    }

    /**
     * Shows the image fitted in the view with the crop frame over it; outside the frame is dimmed.
     */
    public static class CropView extends View {

        private final float mDensity = getResources().getDisplayMetrics().density;
        private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final Paint mDimPaint = new Paint();
        private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * mImageRect is where the bitmap is drawn in view coordinates. mCropRect is the frame; the
         * touch handling keeps it inside mImageRect.
         */
        private final RectF mImageRect = new RectF();
        private final RectF mCropRect = new RectF();
        private Bitmap mBitmap;
        /**
         * The frame's width divided by its height.
         */
        private float mAspect = 1f;
        private boolean mMoving;
        private boolean mResizing;
        private float mLastX;
        private float mLastY;

        public CropView(Context context, AttributeSet attrs) {
            super(context, attrs);
            mDimPaint.setColor(0x99000000);
            mFramePaint.setColor(Color.WHITE);
            mFramePaint.setStyle(Paint.Style.STROKE);
            mFramePaint.setStrokeWidth(2 * mDensity);
        }

        /**
         * aspectX/aspectY of 0 keep the frame square.
         */
        void setImage(Bitmap bitmap, int aspectX, int aspectY) {
            mBitmap = bitmap;
            mAspect = aspectX > 0 && aspectY > 0 ? (float) aspectX / aspectY : 1f;
            // Before layout the view's size is 0 and layoutImage returns at once; onSizeChanged
            // places the image later.
            layoutImage(getWidth(), getHeight());
            invalidate();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Every size change re-centres a new frame, so the user's frame is discarded.
            layoutImage(w, h);
        }

        private void layoutImage(int w, int h) {
            if (mBitmap == null || w == 0 || h == 0) {
                return;
            }
            // Fits the whole bitmap in the view. For example, a 1080x1500 view and a 1000x750
            // bitmap give min(1.08, 2.0) = 1.08, so the image is drawn at 1080x810 from top 345.
            float scale = Math.min((float) w / mBitmap.getWidth(), (float) h / mBitmap.getHeight());
            float iw = mBitmap.getWidth() * scale;
            float ih = mBitmap.getHeight() * scale;
            mImageRect.set((w - iw) / 2, (h - ih) / 2, (w + iw) / 2, (h + ih) / 2);
            // The frame is 80% of the widest frame with this ratio that fits. With ratio 1 and the
            // image above: min(1080, 810) * 0.8 = 648, so the frame is 648x648.
            float cw = Math.min(mImageRect.width(), mImageRect.height() * mAspect) * 0.8f;
            float ch = cw / mAspect;
            mCropRect.set(mImageRect.centerX() - cw / 2, mImageRect.centerY() - ch / 2,
                    mImageRect.centerX() + cw / 2, mImageRect.centerY() + ch / 2);
        }

        /**
         * The frame in the bitmap's pixels; before the view is laid out, the centred square.
         */
        Rect getCropRectInImage() {
            if (mImageRect.width() <= 0) {
                // This fallback square ignores the requested ratio.
                int side = Math.min(mBitmap.getWidth(), mBitmap.getHeight());
                int left = (mBitmap.getWidth() - side) / 2;
                int top = (mBitmap.getHeight() - side) / 2;
                return new Rect(left, top, left + side, top + side);
            }
            // The fit uses one scale for both axes, so one factor converts back. For example, 1000
            // / 1080 ≈ 0.926 turns a frame left of 216 into pixel 200.
            float scale = mBitmap.getWidth() / mImageRect.width();
            Rect rect = new Rect(Math.round((mCropRect.left - mImageRect.left) * scale),
                    Math.round((mCropRect.top - mImageRect.top) * scale),
                    Math.round((mCropRect.right - mImageRect.left) * scale),
                    Math.round((mCropRect.bottom - mImageRect.top) * scale));
            // Clipping stops rounding from reaching past the bitmap's edge. The 1x1 fallback keeps
            // createBitmap from getting a zero width or height.
            rect.intersect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            if (rect.isEmpty()) {
                rect.set(0, 0, 1, 1);
            }
            return rect;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mBitmap == null) {
                return;
            }
            canvas.drawBitmap(mBitmap, null, mImageRect, mBitmapPaint);
            // The four dim bands cover the image above, below, left and right of the frame,
            // leaving the frame clear.
            canvas.drawRect(mImageRect.left, mImageRect.top, mImageRect.right, mCropRect.top, mDimPaint);
            canvas.drawRect(mImageRect.left, mCropRect.bottom, mImageRect.right, mImageRect.bottom, mDimPaint);
            canvas.drawRect(mImageRect.left, mCropRect.top, mCropRect.left, mCropRect.bottom, mDimPaint);
            canvas.drawRect(mCropRect.right, mCropRect.top, mImageRect.right, mCropRect.bottom, mDimPaint);
            canvas.drawRect(mCropRect, mFramePaint);
            // The resize handle is a 16 dp square centred on the frame's lower right corner.
            float handle = 8 * mDensity;
            canvas.drawRect(mCropRect.right - handle, mCropRect.bottom - handle,
                    mCropRect.right + handle, mCropRect.bottom + handle, mFramePaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    float touch = 24 * mDensity;
                    // A touch within 24 dp of the lower right corner resizes; this is checked
                    // first, so the corner wins over a move.
                    mResizing = Math.abs(x - mCropRect.right) < touch && Math.abs(y - mCropRect.bottom) < touch;
                    mMoving = !mResizing && mCropRect.contains(x, y);
                    mLastX = x;
                    mLastY = y;
                    // Returning false for a touch away from the frame means this view gets no more
                    // events for that gesture.
                    return mResizing || mMoving;
                case MotionEvent.ACTION_MOVE:
                    if (mMoving) {
                        // The step is clamped so the frame can't leave the image. For example,
                        // with the frame 50 px from the image's left edge, a drag of -80 gives dx
                        // = -50.
                        float dx = Math.max(mImageRect.left - mCropRect.left,
                                Math.min(x - mLastX, mImageRect.right - mCropRect.right));
                        float dy = Math.max(mImageRect.top - mCropRect.top,
                                Math.min(y - mLastY, mImageRect.bottom - mCropRect.bottom));
                        mCropRect.offset(dx, dy);
                    } else if (mResizing) {
                        float minWidth = 48 * mDensity;
                        // The top left corner stays fixed. The width is at least 48 dp, then
                        // capped by the image's right edge and, through the ratio, by its bottom
                        // edge. Because the caps come after the minimum, the frame can end up
                        // narrower than 48 dp near an edge.
                        float width = Math.max(minWidth, x - mCropRect.left);
                        width = Math.min(width, mImageRect.right - mCropRect.left);
                        width = Math.min(width, (mImageRect.bottom - mCropRect.top) * mAspect);
                        mCropRect.right = mCropRect.left + width;
                        // Height is derived from width, so the frame always keeps mAspect.
                        mCropRect.bottom = mCropRect.top + width / mAspect;
                    }
                    mLastX = x;
                    mLastY = y;
                    invalidate();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mMoving = false;
                    mResizing = false;
                    return true;
                default:
                    return true;
            }
        }
    }
}
