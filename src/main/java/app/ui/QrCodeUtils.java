/*
 * Turns a string into a square QR code bitmap and stamps an app logo in its centre. createQrCode
 * encodes the text with ZXing into a bit matrix and paints it black on a transparent background.
 * It then reads the logo from a raw resource and passes both bitmaps to overlayLogo, which draws
 * the code first and then the logo shrunk to one sixth of the code's width. A missing logo leaves
 * the plain code.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.zenmeren.retailers.R;

import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * desc: 二维码工具类
 */
public class QrCodeUtils {


    /**
     * 生成二维码图片
     *
     * @param context 上下文
     * @param url     二维码的内容
     * @param width   二维码的边长
     * @return 叠加了logo的二维码
     * @throws WriterException
     */
    public static Bitmap createQrCode(Context context, String url, int width) throws WriterException {
        // UTF-8 lets non-ASCII text be encoded, and error correction level H, the highest level,
        // tolerates the most damage, which is what lets the code survive a logo covering its
        // centre.
        Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, "H");
        BitMatrix matrix = new MultiFormatWriter().encode(url, BarcodeFormat.QR_CODE,
                width, width, hints);
        // The pixel buffer is sized from the matrix that was returned, not from the requested
        // width.
        int width2 = matrix.getWidth();
        int height = matrix.getHeight();
        // New int arrays are all zero, which is fully transparent in ARGB_8888. Only cells where
        // matrix.get(x, y) is true become opaque black, so the background stays transparent.
        int[] pixels = new int[width2 * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width2; x++) {
                if (matrix.get(x, y)) {
                    pixels[y * width2 + x] = 0xff000000;
                }
            }
        }
        // setPixels copies the buffer row by row, with a stride of width2 that matches the y *
        // width2 + x indexing above.
        Bitmap bitmap = Bitmap.createBitmap(width2, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width2, 0, 0, width2, height);

        Bitmap logo = null;
        // try-with-resources closes the stream. An IOException is ignored, so logo may stay null,
        // and overlayLogo then returns the bare code.
        try (InputStream logoStream = context.getResources().openRawResource(R.raw.ic_launcher)) {
            logo = BitmapFactory.decodeStream(logoStream);
        } catch (IOException ignored) {
        }
        return overlayLogo(bitmap, logo);
    }


    /**
     * 在二维码上叠加logo
     *
     * @param qrCodeBmp 二维码
     * @param logoBmp   logo
     * @return 叠加失败时返回 null
     */
    public static Bitmap overlayLogo(Bitmap qrCodeBmp, Bitmap logoBmp) {
        // A null code gives null and a null logo gives the code unchanged, so callers get
        // something usable whenever a code exists.
        if (qrCodeBmp == null) {
            return null;
        }
        if (logoBmp == null) {
            return qrCodeBmp;
        }
        int qrCodeWidth = qrCodeBmp.getWidth();
        int qrCodeHeight = qrCodeBmp.getHeight();
        int logoWidth = logoBmp.getWidth();
        int logoHeight = logoBmp.getHeight();
        // A zero-sized code counts as a failure and gives null, while a zero-sized logo is
        // skipped.
        if (qrCodeWidth == 0 || qrCodeHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return qrCodeBmp;
        }

        // logo 缩放到二维码宽度的 1/6
        float scaleFactor =qrCodeWidth *1.0f / 6 / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(qrCodeWidth, qrCodeHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            // The code is drawn before scale() so that only the logo is shrunk.
            canvas.drawBitmap(qrCodeBmp, 0, 0, null);
            // Scaling about the centre (300, 300 for a 600 px code) keeps a centred drawing
            // centred after shrinking.
            canvas.scale(scaleFactor, scaleFactor, qrCodeWidth / 2, qrCodeHeight / 2);
            // In unscaled coordinates, (600 - 192) / 2 = 204 places the logo's centre at 300. The
            // pivoted scale then pulls it to roughly 250..350.
            canvas.drawBitmap(logoBmp, (qrCodeWidth - logoWidth) / 2, (qrCodeHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any drawing failure gives null, as the Javadoc promises.
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }
}
