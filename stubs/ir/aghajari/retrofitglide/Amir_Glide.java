package ir.aghajari.retrofitglide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the Glide image loader: loads an image from an http address, a file or an asset
 * ("file:///android_asset/name") off the main thread and shows it, circle-cropped on request.
 */
public class Amir_Glide {
    private static final String ASSET = "file:///android_asset/";

    public Request Load(Object uri) {
        return new Request().URI(String.valueOf(uri));
    }

    public Request LoadWith() {
        return new Request();
    }

    public Options getRO() {
        return new Options();
    }

    public static class Options {
        boolean circleCrop;

        public Options CircleCrop() {
            circleCrop = true;
            return this;
        }
    }

    public static class Request {
        private String uri;
        private Request thumbnail;
        private Options options = new Options();

        public Request URI(String uri) {
            this.uri = uri;
            return this;
        }

        public Request ThumbnailRequest(Request thumbnail) {
            this.thumbnail = thumbnail;
            return this;
        }

        public Request Apply(Options options) {
            this.options = options;
            return this;
        }

        /** Shows the thumbnail's image first, then the requested one. */
        public void Into(final ImageView view) {
            // Unlike Glide, which caches images and cancels a view's earlier request, each Into
            // here downloads anew on its own thread.
            new Thread(() -> {
                // Glide loads thumbnail and full image together; here the thumbnail loads first,
                // delaying the full one.
                if (thumbnail != null)
                    show(view, thumbnail.uri);
                show(view, uri);
            }).start();
        }

        private void show(final ImageView view, String from) {
            try (InputStream in = from.startsWith(ASSET) ? Common.File.open(Common.File.getDirAssets(), from.substring(ASSET.length()))
                    : new URL(from.startsWith("/") ? "file://" + from : from).openStream()) {
                Bitmap b = BitmapFactory.decodeStream(in);
                final Bitmap shown = options.circleCrop ? circleCrop(b) : b;
                BA.handler.post(() -> view.setImageBitmap(shown));
            } catch (Exception e) {
                Log.w("Amir_Glide", "cannot load " + from, e);
            }
        }
    }

    static Bitmap circleCrop(Bitmap source) {
        int d = Math.min(source.getWidth(), source.getHeight());
        Bitmap out = Bitmap.createBitmap(d, d, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(d / 2f, d / 2f, d / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, (d - source.getWidth()) / 2f, (d - source.getHeight()) / 2f, paint);
        return out;
    }
}
