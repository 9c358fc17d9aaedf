/* Stand-in for the androidwm-light library's Watermark (not served): draws the text or image, once or tiled, on a copy of the background. */
package com.watermark.androidwm_light;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import com.watermark.androidwm_light.bean.WatermarkImage;
import com.watermark.androidwm_light.bean.WatermarkText;

public class Watermark {
    /**
     * Only setToImageView reads this here; the library also returns it from getOutputImage.
     */
    private final Bitmap output;

    Watermark(Context context, Bitmap background, WatermarkText text, WatermarkImage image, boolean tile) {
        output = background.copy(Bitmap.Config.ARGB_8888, true);
        int w = output.getWidth(), h = output.getHeight();
        // With an image set, the text is left out here, while the library draws both.
        Bitmap mark = image != null ? image.render(w) : text.render(w);
        float x = (float) ((image != null ? 0 : text.positionX) * w), y = (float) ((image != null ? 0 : text.positionY) * h);
        float rotation = image != null ? 0 : (float) text.rotation;
        Canvas canvas = new Canvas(output);
        if (tile) {
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(mark, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            Matrix matrix = new Matrix();
            matrix.setRotate(rotation, x, y);
            matrix.preTranslate(x, y);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            canvas.drawRect(0, 0, w, h, paint);
        } else {
            canvas.rotate(rotation, x, y);
            canvas.drawBitmap(mark, x, y, null);
        }
    }

    public void setToImageView(ImageView target) {
        target.setImageBitmap(output);
    }
}
