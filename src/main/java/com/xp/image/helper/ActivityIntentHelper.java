/*
 * Builds Intents for picking an image, capturing a photo and cropping an avatar. The capture
 * output is TempFileProvider.CONTENT_URI_CAPTURE_IMAGE, which stays null until
 * TempFileProvider.init has run. Cropping targets CropImageActivity at a fixed square size. The
 * car-avatar variant simply delegates to the user-avatar one.
 */
package com.xp.image.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.xp.image.cropimage.CropImageActivity;

public final class ActivityIntentHelper {

    public static final String IMAGE_UNSPECIFIED = "image/*";
    public static final String IMAGE_JPEG = "image/jpeg";

    /**
     * 选择图片
     */
    public static Intent getSelectImageIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(IMAGE_UNSPECIFIED);
        // Wrapping the request in a chooser lets the user pick which app handles it each time.
        return Intent.createChooser(intent, null);
    }

    /**
     * 拍照
     */
    public static Intent getCaptureImageIntent(Context context) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera app writes the full photo to this content URI instead
        // of returning only a thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, TempFileProvider.CONTENT_URI_CAPTURE_IMAGE);
        return Intent.createChooser(intent, null);
    }

    /**
     * 裁剪车的头像，目前与crop user的操作一样
     *
     * @param input    Uri of the image to crop
     * @param output   Uri to save the cropped image
     * @return Intent
     */
    public static Intent getCropCarAvatarIntent(Context context, Uri input,
            Uri output) {
        // Delegates with the same arguments, so any change to the user crop settings also applies
        // here.
        return getCropUserAvatarIntent(context, input, output);
    }

    /**
     * 裁剪用户的头像
     *
     * @param input   Uri of the image to crop
     * @param output  Uri to save the cropped image
     * @return Intent
     */
    public static Intent getCropUserAvatarIntent(Context context, Uri input,
            Uri output) {
        // The input image travels as the intent data, and the destination is the "output" extra;
        // the format is passed by its enum name, "JPEG".
        Intent intent = new Intent(context, CropImageActivity.class);
        intent.setData(input);
        intent.putExtra("output", output);
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.name());
        intent.putExtra("noFaceDetection", true);

        // 裁剪区域是正方形的
        intent.putExtra("aspectX", CONFIG_CROPIMAGE_USER_AVATAR_WIDTH);
        // Aspect 192:192 gives a square frame, outputX/outputY ask for 192 by 192 pixels, and
        // scaleUpIfNeeded lets smaller crops be enlarged to that size.
        intent.putExtra("aspectY", CONFIG_CROPIMAGE_USER_AVATAR_HEIGHT);
        intent.putExtra("outputX", CONFIG_CROPIMAGE_USER_AVATAR_WIDTH);
        intent.putExtra("outputY", CONFIG_CROPIMAGE_USER_AVATAR_HEIGHT);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded",true);
        return intent;
    }

    /**
     * crop image时车和司机的头像的长和宽规格要求
     */
    private static final int CONFIG_CROPIMAGE_USER_AVATAR_WIDTH = 192;
    /**
     * Equal to the width, which keeps the crop square; changing only one of them changes the
     * aspect ratio as well.
     */
    private static final int CONFIG_CROPIMAGE_USER_AVATAR_HEIGHT = 192;

}
