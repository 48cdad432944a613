package unnamed;

import com.squareup.picasso.Callback;

/** Picasso's load callback (onSuccess, onError). */
public interface ImageLoadCallback extends Callback {
}
