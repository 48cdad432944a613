package unnamed;

import android.content.Context;

import com.squareup.picasso.Picasso;

/** The image loader the screens call: Picasso 2.5.x. */
public final class ImageLoader {
  private ImageLoader() {
  }

  public static Picasso with(Context context) {
    return Picasso.with(context);
  }
}
