// Stand-in for the stock-photo (Unsplash) service: lists the photos it holds, shipped as raw resources, with their URLs.
package stock;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.data.editor.stock.StockPhotoItem;

public final class StockPhotoService {
    private static final int[] PHOTOS = {R.raw.stock_photo_1, R.raw.stock_photo_2, R.raw.stock_photo_3};

    private StockPhotoService() {
    }

    /** Every photo held, with its size read from the image. */
    public static List<StockPhotoItem> photos(Context context) {
        List<StockPhotoItem> photos = new ArrayList<>();
        for (int id : PHOTOS) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getResources().openRawResource(id)) {
                BitmapFactory.decodeStream(in, null, bounds);
            } catch (IOException e) {
                continue;
            }
            String name = context.getResources().getResourceEntryName(id);
            String url = "android.resource://" + context.getPackageName() + "/" + id;
            photos.add(new StockPhotoItem(name, url, url, bounds.outWidth, bounds.outHeight, name));
        }
        return photos;
    }
}
